/*
 * Shows the investment store screen: a back icon plus four images, each opening a different
 * investment activity. onCreate inflates the layout, sets the title bar and binds the views.
 * onClick first runs a repeat-tap check and then routes each tap by view id.
 */
package wb.welfarebuy.com.wb.wbnet.activity.my;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import wb.welfarebuy.com.wb.R;
import wb.welfarebuy.com.wb.wbmethods.utils.click.AntiShake;
import wb.welfarebuy.com.wb.wbnet.activity.investment.AnalysisReturnsActivity;
import wb.welfarebuy.com.wb.wbnet.activity.investment.InvestmentApplyActivity;
import wb.welfarebuy.com.wb.wbnet.activity.investment.InvestmentProblemActivity;
import wb.welfarebuy.com.wb.wbnet.activity.investment.InvestmentProcessActivity;
import wb.welfarebuy.com.wb.wbnet.base.WBBaseActivity;

/**
 * 合作加盟
 */
public class CooperativeFranchiseActivity extends WBBaseActivity {
    @Bind(R.id.tv_titlebar_back_icon)
    TextView tvTitlebarBackIcon;
    @Bind(R.id.cooperative_img)
    ImageView cooperativeImg;
    @Bind(R.id.cooperative_img2)
    ImageView cooperativeImg2;
    @Bind(R.id.cooperative_img3)
    ImageView cooperativeImg3;
    @Bind(R.id.cooperative_img4)
    ImageView cooperativeImg4;

    /**
     * Root view inflated in onCreate and passed to the title bar setup.
     */
    View view = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        view = LayoutInflater.from(this).inflate(R.layout.activity_cooperative_franchise, null);
        setContentView(view);
        setTitle.updateTitlebar(this, view, true, "投资门店", "", false, 0, null);
        // Binding runs after setContentView, so the views already exist when they are looked up.
        ButterKnife.bind(this);
    }


    @OnClick({R.id.tv_titlebar_back_icon, R.id.cooperative_img, R.id.cooperative_img2, R.id.cooperative_img3, R.id.cooperative_img4})
    public void onClick(View view) {
        // AntiShake.check is called with the view id. When it returns true, the tap is dropped
        // before any navigation, on top of the listener's own debouncing.
        if (AntiShake.check(view.getId())) {
            return;
        }
        // Any id not listed here falls through with no action.
        switch (view.getId()) {
            case R.id.tv_titlebar_back_icon:
                finish();
                break;
            case R.id.cooperative_img://分析收益
                // Each image starts its activity with no extras and keeps this screen on the back
                // stack. Only the back icon finishes this screen.
                Intent intent = new Intent(mContext, AnalysisReturnsActivity.class);
                startActivity(intent);
                break;
            case R.id.cooperative_img2://投资流程
                Intent intent2 = new Intent(mContext, InvestmentProcessActivity.class);
                startActivity(intent2);
                break;
            case R.id.cooperative_img3:
                Intent intent3 = new Intent(mContext, InvestmentProblemActivity.class);
                startActivity(intent3);
                break;
            case R.id.cooperative_img4://投资申请
                Intent intent4 = new Intent(mContext, InvestmentApplyActivity.class);
                startActivity(intent4);
                break;
        }
    }


}
