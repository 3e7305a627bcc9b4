/*
 * Shows an investment-store menu whose back icon closes the screen and whose four images each open
 * a further screen. onCreate inflates the layout, sets the title bar and then binds views. The
 * binder routes every click to onClick, which picks the target activity by view id.
 */
package wb.welfarebuy.com.wb.wbnet.activity.investment;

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
import wb.welfarebuy.com.wb.wbnet.base.WBBaseActivity;

public class InvestmentStoresActivity extends WBBaseActivity {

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
    View view = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //绑定视图层
        view = LayoutInflater.from(this).inflate(R.layout.activity_cooperative_franchise, null);
        //设置内容
        setContentView(view);
        //绑定顶部标题头
        setTitle.updateTitlebar(this, view, true, "投资门店", "", false, 0, null);
        // This follows setContentView, since binding looks up the ids in the activity's content
        // view.
        ButterKnife.bind(this);

    }

    @OnClick({R.id.tv_titlebar_back_icon, R.id.cooperative_img, R.id.cooperative_img2, R.id.cooperative_img3, R.id.cooperative_img4})
    public void onClick(View view) {
        // Only the image cases create an Intent; the back case finishes without one.
        Intent intent = null;
        // Unlike the application form, no AntiShake check runs here, so only the binder's
        // debouncing listener filters repeated taps.
        switch (view.getId()) {
            case R.id.tv_titlebar_back_icon:
                finish();
                break;
            // Each image case starts a new activity without extras and leaves this screen open
            // beneath it.
            case R.id.cooperative_img:  //盈利分析
                intent = new Intent(mContext, AnalysisReturnsActivity.class);
                startActivity(intent);
                break;
            case R.id.cooperative_img2: //投资流程
                intent = new Intent(mContext, InvestmentProcessActivity.class);
                startActivity(intent);
                break;
            case R.id.cooperative_img3: //常见投资问题
                intent = new Intent(mContext, InvestmentProblemActivity.class);
                startActivity(intent);
                break;
            // Opens the application form, which closes itself after a successful submission and
            // returns here.
            case R.id.cooperative_img4: //在线申请
                intent = new Intent(mContext, InvestmentApplyActivity.class);
                startActivity(intent);
                break;
        }
    }

}
