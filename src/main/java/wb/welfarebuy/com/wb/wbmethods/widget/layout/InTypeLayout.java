/*
 * Shows one centred grey message in place of an empty list. init builds the single TextView child
 * and starts the layout GONE. Each public showXxxNull() passes its fixed text to show(), and
 * clearShow() only hides the layout, leaving the old text in place until the next show.
 */
package wb.welfarebuy.com.wb.wbmethods.widget.layout;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Empty-state placeholder: each showXxxNull() shows the message for that empty list,
 * clearShow() hides it again. Hidden until asked.
 */
public class InTypeLayout extends LinearLayout {

    private TextView messageView;

    public InTypeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public InTypeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        // 48dp converted to pixels for the current density; e.g. at density 2.0 this gives 96 px,
        // so the text gets 96 px above and below and 48 px at each side.
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 48,
                getResources().getDisplayMetrics());
        messageView = new TextView(context);
        messageView.setGravity(Gravity.CENTER);
        messageView.setTextColor(Color.parseColor("#999999"));
        messageView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        messageView.setPadding(pad / 2, pad, pad / 2, pad);
        addView(messageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        setVisibility(GONE);
    }

    /**
     * Shared by every showXxxNull(); a later call just replaces the text, so the last call decides
     * what is shown.
     */
    private void show(String message) {
        messageView.setText(message);
        setVisibility(VISIBLE);
    }

    public void showCouponNull() {
        show("暂无优惠券");
    }

    public void showNewsNull() {
        show("暂无资讯");
    }

    public void showInformationNull() {
        show("暂无消息");
    }

    public void showOrderNull() {
        show("暂无订单");
    }

    public void showShoppingNull() {
        show("购物车还是空的");
    }

    public void showIntegralNull() {
        show("暂无积分任务");
    }

    public void clearShow() {
        setVisibility(GONE);
    }
}
