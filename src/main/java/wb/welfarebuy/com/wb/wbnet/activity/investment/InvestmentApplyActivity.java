/*
 * Shows an online investment-application form and sends it to the server once every field is
 * filled. onCreate inflates the layout, sets the title bar and binds the views; onClick then
 * either closes the screen or checks the six inputs in a fixed order. When all are present it
 * builds a parameter map and hands it to HttpRequest, with this activity as the callback. Success
 * shows the returned text and closes the screen; Failed takes no action.
 */
package wb.welfarebuy.com.wb.wbnet.activity.investment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.HashMap;

import wb.welfarebuy.com.wb.R;
import wb.welfarebuy.com.wb.wbmethods.utils.StringUtils;
import wb.welfarebuy.com.wb.wbmethods.utils.ToastUtils;
import wb.welfarebuy.com.wb.wbmethods.utils.click.AntiShake;
import wb.welfarebuy.com.wb.wbmethods.widget.edittext.InputTypeEditText;
import wb.welfarebuy.com.wb.wbmethods.widget.radiogrops.IdeaRadioGroup;
import wb.welfarebuy.com.wb.wbnet.base.WBBaseActivity;
import wb.welfarebuy.com.wb.wbnet.presenter.HttpRequest;
import wb.welfarebuy.com.wb.wbnet.presenter.SuccessAndFailed;

public class InvestmentApplyActivity extends WBBaseActivity implements SuccessAndFailed {

    @Bind(R.id.tv_titlebar_back_icon)
    TextView tvTitlebarBackIcon;
    @Bind(R.id.apply_name)
    InputTypeEditText applyName;
    @Bind(R.id.apply_sex_man)
    RadioButton applySexMan;
    @Bind(R.id.apply_sex_woman)
    RadioButton applySexWoman;
    @Bind(R.id.apply_genderGroup)
    IdeaRadioGroup applyGenderGroup;
    @Bind(R.id.apply_phone)
    InputTypeEditText applyPhone;
    @Bind(R.id.apply_address)
    InputTypeEditText applyAddress;
    @Bind(R.id.apply_price)
    InputTypeEditText applyPrice;
    @Bind(R.id.apply_address2)
    InputTypeEditText applyAddress2;
    @Bind(R.id.apply_btn)
    TextView applyBtn;
    /**
     * Root of the inflated layout, kept so the title-bar helper can find its views inside it.
     */
    View view = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //绑定视图层
        view = LayoutInflater.from(this).inflate(R.layout.activity_investment_apply_ly, null);
        //设置内容
        setContentView(view);
        //绑定顶部标题头
        setTitle.updateTitlebar(this, view, true, "在线申请", "", false, 0, null);
        // Binding has to come after setContentView because ButterKnife.bind(Activity) searches the
        // activity's content for the required ids.
        ButterKnife.bind(this);
        inView();
    }

    private void inView() {

    }

    @OnClick({R.id.tv_titlebar_back_icon, R.id.apply_btn})
    public void onClick(View view) {
        //防止快速点击
        if (AntiShake.check(view.getId())) {  //判断是否多次点击
            // A repeated tap on the same view id is ignored here, on top of the debouncing done by
            // the view binder.
            return;
        }
        switch (view.getId()) {
            case R.id.tv_titlebar_back_icon:
                finish();
                break;
            case R.id.apply_btn:

                // Checks run in order and only the first failure is reported. For example, with
                // both name and phone empty the user sees only the name prompt, and the phone
                // prompt appears after the name is entered.
                if (StringUtils.isEmpty(applyName.getText().toString())) {
                    ToastUtils.show(mContext, "请输入姓名");
                } else if (applySexMan.isChecked() == false && applySexWoman.isChecked() == false) {
                    ToastUtils.show(mContext, "请选择性别！");
                } else if (StringUtils.isEmpty(applyPhone.getText().toString())) {
                    ToastUtils.show(mContext, "请输入联系方式");
                } else if (StringUtils.isEmpty(applyAddress.getText().toString())) {
                    ToastUtils.show(mContext, "请输入居住地");
                } else if (StringUtils.isEmpty(applyPrice.getText().toString())) {
                    ToastUtils.show(mContext, "请输入投资预算");
                } else if (StringUtils.isEmpty(applyAddress2.getText().toString())) {
                    ToastUtils.show(mContext, "请输入投资区域");
                } else {
                    // The values are the raw field texts. The budget is sent under "storeRent" and
                    // the region under "intention", and "type" and "status" are fixed strings sent
                    // with every application.
                    HashMap<String, Object> info = new HashMap<>();
                    info.put("name", applyName.getText().toString());
                    info.put("phone", applyPhone.getText().toString());
                    info.put("location", applyAddress.getText().toString());
                    info.put("storeRent", applyPrice.getText().toString());
                    info.put("intention", applyAddress2.getText().toString());
                    info.put("type", "1007");
                    info.put("status", "1001");
                    // The first argument is a string tag for the request. Passing this registers
                    // the activity for the Success and Failed callbacks.
                    HttpRequest.requestHttpFailed("URL_APPADDRECOMMEND", mContext, this, "https://m.store.example/app/addRecommend?", info);
                }
                break;
        }
    }

    /**
     * 成功回调
     *
     * @param dataBase
     */
    @Override
    public void Success(Object dataBase, String flag) {
        // The cast requires the response object to be a String, or to be null.
        String errorMessage = (String) dataBase;
        // The empty-string prefix turns a null message into the text "null" rather than throwing.
        ToastUtils.show(mContext, "" + errorMessage);
        // The screen closes after every successful response, whatever the message says.
        finish();
    }

    /**
     * 失败回调
     *
     * @param msg
     */
    @Override
    public void Failed(String msg) {

    }
}
