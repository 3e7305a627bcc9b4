/*
 * A frameless action dialog for a favourited item, centred and lifted 100 pixels. It offers a pin
 * or unpin option, a cancel-favourite option and a close icon, all handled by one onClick. That
 * handler dismisses first and then dispatches on view id, and the close icon has no case of its
 * own. The pin label depends on beTop, which is read only when the view is built.
 */
package wb.welfarebuy.com.wb.wbmethods.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import wb.welfarebuy.com.wb.R;

/**
 * 收藏弹窗
 */

public abstract class GoodsCollectionCancleDialog extends Dialog implements View.OnClickListener {

    private String beTop;

    public GoodsCollectionCancleDialog(Context context, String beTop) {
        super(context, R.style.DialogNoFrame);
        setCanceledOnTouchOutside(true);
        this.beTop = beTop;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        dialogWindow.setGravity(Gravity.CENTER);
        lp.x = 0; // 新位置X坐标
        lp.y = -100; // 新位置Y坐标
        dialogWindow.setAttributes(lp);
    }

    /**
     * The label is chosen only in initView, which runs from onCreate on the first show, so a call
     * after that does not change the displayed text.
     */
    public void setBeTop(String beTop) {
        this.beTop = beTop;
    }

    private void initView() {
        setContentView(R.layout.dialog_goods_collection);
        final ImageView delete = (ImageView) findViewById(R.id.goods_collection_dialog_delete);
        final TextView cancel = (TextView) findViewById(R.id.goods_collection_dialog_cancel_collect);
        final TextView top = (TextView) findViewById(R.id.goods_collection_dialog_top);
        // Only the exact string 0 gives the pin label; any other value, including null, gives the
        // unpin label because equals is called on the literal.
        if ("0".equals(beTop)) {
            top.setText("置顶商品");
        } else {
            top.setText("取消置顶");
        }
        cancel.setText("取消收藏");
        delete.setOnClickListener(this);
        cancel.setOnClickListener(this);
        top.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Dismissing before the switch means every click closes the dialog, including the close
        // icon, which matches no case and triggers no callback.
        dismiss();
        switch (view.getId()) {
            case R.id.goods_collection_dialog_top:
                topOnclick();
                break;
            case R.id.goods_collection_dialog_cancel_collect:
                cancelOnclick();
                break;
        }
    }

    protected abstract void topOnclick();

    protected abstract void cancelOnclick();

}
