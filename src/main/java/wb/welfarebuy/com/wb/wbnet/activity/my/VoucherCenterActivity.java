/*
 * Runs the balance top-up screen: the user picks a preset amount or types one, picks a payment
 * method, and the screen asks the server for an order and hands it to the Alipay or WeChat SDK.
 * Every network reply comes back through Success, which branches on the request flag. The amount
 * configuration builds the grid adapter, stores the bonus tiers and installs the text watcher; a
 * top-up reply starts the matching payment request; payment replies start the SDK; any other reply
 * is read as user data and shows the balance. The chosen amount lives in voucherNum and the method
 * in isPay, while showInput and edInput track the custom-amount panel and whether its text is
 * valid; onClick, the watcher, the grid listener and PaySuccess all update these together with the
 * button backgrounds.
 */
package wb.welfarebuy.com.wb.wbnet.activity.my;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import wb.welfarebuy.com.wb.R;
import wb.welfarebuy.com.wb.wbmethods.utils.KeybordUtils;
import wb.welfarebuy.com.wb.wbmethods.utils.StringUtils;
import wb.welfarebuy.com.wb.wbmethods.utils.VersionUtils;
import wb.welfarebuy.com.wb.wbmethods.utils.click.AntiShake;
import wb.welfarebuy.com.wb.wbmethods.widget.radiogrops.IdeaRadioGroup;
import wb.welfarebuy.com.wb.wbnet.adapter.VoucherCenterAdapter;
import wb.welfarebuy.com.wb.wbnet.base.WBApplication;
import wb.welfarebuy.com.wb.wbnet.base.WBBaseActivity;
import wb.welfarebuy.com.wb.wbnet.entity.MyInfo;
import wb.welfarebuy.com.wb.wbnet.entity.Voucher;
import wb.welfarebuy.com.wb.wbnet.entity.VoucherShowInfo;
import wb.welfarebuy.com.wb.wbnet.entity.pay.WeiXinPays;
import wb.welfarebuy.com.wb.wbnet.pay.alipay.PayResult;
import wb.welfarebuy.com.wb.wbnet.presenter.HttpRequest;
import wb.welfarebuy.com.wb.wbnet.presenter.SuccessAndFailed;
import wb.welfarebuy.com.wb.wxapi.Constant;

/**
 * 充值
 */

public class VoucherCenterActivity extends WBBaseActivity implements SuccessAndFailed {
    /**
     * These fields are filled by the view binder from these ids and have no access modifier, so
     * the binder can write them directly.
     */
    @Bind(R.id.tv_titlebar_back_icon)
    TextView tvTitlebarBackIcon;
    @Bind(R.id.voucher_center_gridview)
    GridView voucherCenterGridview;
    @Bind(R.id.voucher_center_edtext)
    EditText voucherCenterEdtext;
    @Bind(R.id.voucher_center_edtext_btn)
    TextView voucherCenterEdtextBtn;
    @Bind(R.id.voucher_center_edtext_ly)
    RelativeLayout voucherCenterEdtextLy;
    @Bind(R.id.voucher_center_pay_weiuxin_radiobutton)
    RadioButton voucherCenterPayWeiuxinRadiobutton;
    @Bind(R.id.tv_weixin)
    ImageView tvWeixin;
    @Bind(R.id.voucher_center_pay_wx)
    RelativeLayout voucherCenterPayWx;
    @Bind(R.id.tv_zhifubao)
    ImageView tvZhifubao;
    @Bind(R.id.voucher_center_pay_zhifubao_radiobutton)
    RadioButton voucherCenterPayZhifubaoRadiobutton;
    @Bind(R.id.voucher_center_pay_zhifubao)
    RelativeLayout voucherCenterPayZhifubao;
    @Bind(R.id.voucher_center_pay_gendergroup)
    IdeaRadioGroup voucherCenterPayGendergroup;
    @Bind(R.id.voucher_center_btn)
    TextView voucherCenterBtn;
    @Bind(R.id.voucher_center_edtext_show)
    TextView voucherCenterEdtextShow;
    @Bind(R.id.voucher_center_edtext_correct_tx)
    TextView voucherCenterEdtextCorrectTx;
    @Bind(R.id.voucher_center_edtext_correct)
    LinearLayout voucherCenterEdtextCorrect;
    @Bind(R.id.voucher_center_edtext_error)
    TextView voucherCenterEdtextError;
    @Bind(R.id.tv_titlebar_title_bill)
    TextView tvTitlebarTitleBill;
    @Bind(R.id.voucher_center_balance)
    TextView voucherCenterBalance;
    @Bind(R.id.voucher_center_edtext_show2)
    TextView voucherCenterEdtextShow2;
    /**
     * adapter stays null until the amount configuration arrives in Success; the edtext_show branch
     * of onClick checks for that.
     */
    VoucherCenterAdapter adapter;
    /**
     * The inflated root is kept so the title bar helper can find its views inside it.
     */
    View view = null;
    /**
     * drawable marks the custom-amount label as idle and drawable2 as selected. Both are loaded
     * and given bounds in Success, because setCompoundDrawables shows nothing for a drawable
     * without bounds.
     */
    Drawable drawable;
    Drawable drawable2;
    /**
     * showInput is true while the custom-amount panel is open. edInput is true only while the
     * typed text passes the watcher's checks, and the confirm branch of onClick acts only then.
     */
    Boolean showInput = false;
    Boolean edInput = false;
    /**
     * voucherNum is the amount sent as rechargeAmount. Null or empty means no amount is chosen,
     * which keeps the pay button from sending a request.
     */
    String voucherNum = null;
    /**
     * Bonus tiers from the amount configuration, each with a threshold and a rate; amountWithBonus
     * and bonusAmount read them.
     */
    private List<VoucherShowInfo> conditionList;
    /**
     * 微信支付
     */
    private IWXAPI msgApi;

    /**
     * The layout is inflated by hand so the same root can go to both setContentView and the title
     * bar helper. ButterKnife.bind must come after setContentView, or the required-view lookups
     * fail.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        view = LayoutInflater.from(this).inflate(R.layout.activity_voucher_center_ly, null);
        setContentView(view);
        setTitle.updateTitlebar(this, view, true, "充值", "充值明细", true, 0x00, null);
        // The WeChat API is registered under Constant.APP_ID here; a WeChat pay reply later
        // replaces that shared value.
        msgApi = WXAPIFactory.createWXAPI(getApplicationContext(), null);
        msgApi.registerApp(Constant.APP_ID);
        ButterKnife.bind(this);
        // The reply reaches Success with this flag. Until then the grid, tiers, watcher and
        // drawables are not set up.
        HttpRequest.requestHttpFailed("URL_QUERAMOUNTCONFIGURATION", mContext, this, "https://m.shop.example/order/querAmountConfiguration?", null);
    }

    /**
     * onClick sets isPay to "1001" for a WeChat choice and "1002" for an Alipay choice. Success
     * reads it to pick the payment request once the top-up order comes back.
     */
    String isPay = null;

    @Override
    protected void onResume() {
        super.onResume();
        // User data is requested again on every resume, so the balance is refreshed, for example
        // after coming back from a payment app. The reply falls into the final else of Success.
        HttpRequest.requestHttpFailed("URL_APPSHOWUSERDATA", mContext, this, "https://m.shop.example/showUserData?", null);
    }

    /**
     * Returns the amount plus amount times rate for the last tier in list order whose threshold
     * the amount reaches, or "0.0" when none matches. With tiers 100 at 0.1 and 200 at 0.5, "250"
     * matches both and gives 250 + 125.0 = "375.0", while "80" gives "0.0". amount must parse as
     * an int, which the watcher checks before calling this.
     */
    private String amountWithBonus(String amount) {
        String correct = "0.0";
        for (int i = 0; i < conditionList.size(); i++) {
            if (Integer.valueOf(amount) >= Integer.valueOf(conditionList.get(i).getConditions())) {
                correct = "" + (Integer.valueOf(amount) + (Integer.valueOf(amount) * Float.valueOf(conditionList.get(i).getRate())));
            }
        }
        return correct;
    }

    /**
     * This is the same matching rule as amountWithBonus, but it returns only the bonus: "120"
     * with rate 0.2 gives "24.0".
     */
    private String bonusAmount(String amount) {
        String correct = "0.0";
        for (int i = 0; i < conditionList.size(); i++) {
            if (Integer.valueOf(amount) >= Integer.valueOf(conditionList.get(i).getConditions())) {
                // An Integer times a Float is a float, so the returned text always has a decimal
                // part.
                correct = "" + ((Integer.valueOf(amount)) * Float.valueOf(conditionList.get(i).getRate()));
            }
        }
        return correct;
    }


    /**
     * Handles the nine ids listed in the annotation. AntiShake.check is asked first, and the
     * switch runs only when it returns false.
     */
    @OnClick({R.id.tv_titlebar_back_icon, R.id.tv_titlebar_title_bill, R.id.voucher_center_pay_weiuxin_radiobutton, R.id.voucher_center_pay_wx, R.id.voucher_center_pay_zhifubao_radiobutton, R.id.voucher_center_pay_zhifubao, R.id.voucher_center_btn, R.id.voucher_center_edtext_show, R.id.voucher_center_edtext_btn})
    public void onClick(View view) {
        if (!AntiShake.check(view.getId())) {
            switch (view.getId()) {
                case R.id.tv_titlebar_back_icon:
                    finish();
                    break;
                case R.id.tv_titlebar_title_bill:
                    //充值明细
                    Intent intent = new Intent(mContext, RechargeDetailsActivity.class);
                    startActivity(intent);
                    break;
                // Toggles the custom-amount panel. Either way it clears voucherNum and the typed
                // text and greys both buttons, so opening or closing the panel always drops the
                // current amount.
                case R.id.voucher_center_edtext_show:
                    voucherNum = null;
                    voucherCenterBtn.setBackgroundResource(R.drawable.yuanjiao_hui4);
                    voucherCenterEdtextBtn.setBackgroundResource(R.drawable.yuanjiao_hui4);
                    voucherCenterEdtext.setText("");
                    voucherCenterEdtextCorrect.setVisibility(View.VISIBLE);
                    voucherCenterEdtextCorrectTx.setText(" --元");
                    voucherCenterEdtextError.setVisibility(View.GONE);
                    // When closing, the label returns to its idle text and look. When opening, the
                    // grid selection is cleared with -1 and the keyboard is shown.
                    if (showInput) {
                        voucherCenterEdtextShow.setText("其他金额");
                        voucherCenterEdtextShow.setBackgroundResource(R.drawable.biankuang_lan_yuanjiao2);
                        voucherCenterEdtextShow.setTextColor(VersionUtils.getColor(mContext, R.color.titlebg));
                        voucherCenterEdtextShow.setCompoundDrawables(null, null, null, drawable);
                        voucherCenterEdtextShow2.setVisibility(View.GONE);
                        voucherCenterEdtextLy.setVisibility(View.GONE);
                        showInput = false;
                        edInput = false;
                        KeybordUtils.closeKeybord(voucherCenterEdtext, mContext);
                    } else {
                        voucherCenterEdtextShow.setBackgroundResource(R.drawable.biankuang_huang_yuanjiao);
                        voucherCenterEdtextShow.setTextColor(VersionUtils.getColor(mContext, R.color.titlebg));
                        voucherCenterEdtextShow.setCompoundDrawables(null, null, null, drawable2);
                        if (adapter != null) {
                            adapter.setSeclection(-1);
                            adapter.notifyDataSetChanged();
                        }
                        voucherCenterEdtextLy.setVisibility(View.VISIBLE);
                        showInput = true;
                        KeybordUtils.edTextOpenKeybord(voucherCenterEdtext, mContext);
                    }
                    break;
                // Confirms the typed amount, but only when edInput shows the watcher accepted it.
                // With empty text the branch only clears edInput and voucherNum.
                case R.id.voucher_center_edtext_btn:
                    if (voucherCenterEdtext.getText().length() != 0) {
                        if (edInput) {
                            adapter.setSeclection(-1);
                            adapter.notifyDataSetChanged();
                            voucherCenterEdtextLy.setVisibility(View.GONE);
                            showInput = false;
                            // The typed text becomes voucherNum and its bonus goes to the second
                            // label. The pay button turns active only if a method is already
                            // checked.
                            voucherNum = voucherCenterEdtext.getText().toString();
                            voucherCenterEdtextShow.setText(voucherNum + "元");
                            voucherCenterEdtextShow2.setVisibility(View.VISIBLE);
                            voucherCenterEdtextShow2.setText("赠送: " + bonusAmount(voucherCenterEdtext.getText().toString()) + "元");
                            voucherCenterEdtextShow.setBackgroundResource(R.drawable.biankuang_huang_yuanjiao);
                            voucherCenterEdtextShow.setTextColor(VersionUtils.getColor(mContext, R.color.titlebg));
                            voucherCenterEdtextShow.setCompoundDrawables(null, null, null, drawable2);
                            KeybordUtils.closeKeybord(voucherCenterEdtext, mContext);
                            if (voucherCenterPayWeiuxinRadiobutton.isChecked() || voucherCenterPayZhifubaoRadiobutton.isChecked())
                                voucherCenterBtn.setBackgroundResource(R.drawable.yuanjiao_lan3);
                            else
                                voucherCenterBtn.setBackgroundResource(R.drawable.yuanjiao_hui4);
                        }
                    } else {
                        edInput = false;
                        voucherNum = null;
                    }
                    break;
                // The row and its radio button act alike: set the method code, check the button,
                // and activate the pay button when an amount is already chosen.
                case R.id.voucher_center_pay_wx:
                    isPay = "1001";
                    voucherCenterPayWeiuxinRadiobutton.setChecked(true);
                    if (!StringUtils.isEmpty(voucherNum)) {
                        voucherCenterBtn.setBackgroundResource(R.drawable.yuanjiao_lan3);
                    }
                    break;
                case R.id.voucher_center_pay_weiuxin_radiobutton:
                    isPay = "1001";
                    voucherCenterPayWeiuxinRadiobutton.setChecked(true);
                    if (!StringUtils.isEmpty(voucherNum)) {
                        voucherCenterBtn.setBackgroundResource(R.drawable.yuanjiao_lan3);
                    }
                    break;
                case R.id.voucher_center_pay_zhifubao:
                    isPay = "1002";
                    voucherCenterPayZhifubaoRadiobutton.setChecked(true);
                    if (!StringUtils.isEmpty(voucherNum)) {
                        voucherCenterBtn.setBackgroundResource(R.drawable.yuanjiao_lan3);
                    }
                    break;
                case R.id.voucher_center_pay_zhifubao_radiobutton:
                    isPay = "1002";
                    voucherCenterPayZhifubaoRadiobutton.setChecked(true);
                    if (!StringUtils.isEmpty(voucherNum)) {
                        voucherCenterBtn.setBackgroundResource(R.drawable.yuanjiao_lan3);
                    }
                    break;
                // Sends the top-up request only when there is an amount and a checked method. The
                // reply, flag URL_BALANCETOPUP, carries the order code that Success passes to the
                // payment request chosen by isPay.
                case R.id.voucher_center_btn:
                    if (!StringUtils.isEmpty(voucherNum)) {
                        if (voucherCenterPayWeiuxinRadiobutton.isChecked() || voucherCenterPayZhifubaoRadiobutton.isChecked()) {
                            HashMap<String, Object> info = new HashMap<>();
                            info.put("rechargeAmount", voucherNum);
                            HttpRequest.requestHttpFailed("URL_BALANCETOPUP", mContext, this, "https://m.shop.example/balanceTopUp?", info);
                        }
                    }

                    break;
            }
        }

    }

    /**
     * Puts the form back to its starting state: no amount, both methods unchecked, no grid
     * selection, panel closed. Success calls it when the configuration first arrives, and mHandler
     * calls it after an Alipay success. It uses adapter, drawable and drawable2, so it can only
     * run once Success has set them. isPay is left unchanged.
     */
    private void PaySuccess() {

        voucherNum = "";
        edInput = false;
        voucherCenterEdtextCorrect.setVisibility(View.VISIBLE);
        voucherCenterEdtextCorrectTx.setText(" --元");
        voucherCenterEdtextError.setVisibility(View.GONE);
        voucherNum = null;
        voucherCenterBtn.setBackgroundResource(R.drawable.yuanjiao_hui4);
        voucherCenterEdtextBtn.setBackgroundResource(R.drawable.yuanjiao_hui4);
        voucherCenterPayZhifubaoRadiobutton.setChecked(false);
        voucherCenterPayWeiuxinRadiobutton.setChecked(false);
        adapter.setSeclection(-1);
        adapter.notifyDataSetChanged();
        voucherCenterEdtextShow.setText("其他金额");
        voucherCenterEdtextShow.setBackgroundResource(R.drawable.biankuang_lan_yuanjiao2);
        voucherCenterEdtextShow.setTextColor(VersionUtils.getColor(mContext, R.color.titlebg));
        voucherCenterEdtextShow.setCompoundDrawables(null, null, null, drawable);
        voucherCenterEdtextShow2.setVisibility(View.GONE);
        voucherCenterEdtextLy.setVisibility(View.GONE);
        showInput = false;
        KeybordUtils.closeKeybord(voucherCenterEdtext, mContext);

    }

    /**
     * Checks the typed amount on every change. It must parse as an int from 50 to 2000 and be a
     * multiple of 10: "120" shows the total with bonus and sets edInput, while "125" or "30" show
     * the error view and clear voucherNum. Empty text is skipped, so clearing the field with
     * setText("") leaves the views as the caller set them.
     */
    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (!StringUtils.isEmpty(voucherCenterEdtext.getText().toString())) {
                // Text that Integer.valueOf cannot parse, such as a number beyond the int range,
                // is treated as out of range.
                if (parseAmount(voucherCenterEdtext.getText().toString()) >= 50 && parseAmount(voucherCenterEdtext.getText().toString()) <= 2000) {
                    // Integer.valueOf cannot throw here, because parseAmount has already parsed
                    // the same text.
                    if (Integer.valueOf(voucherCenterEdtext.getText().toString()) % 10 == 0) {
                        voucherCenterEdtextCorrect.setVisibility(View.VISIBLE);
                        // This shows the total to be credited, amount plus bonus, from
                        // amountWithBonus.
                        voucherCenterEdtextCorrectTx.setText(" " + amountWithBonus(voucherCenterEdtext.getText().toString()) + "元");
                        voucherCenterEdtextError.setVisibility(View.GONE);
                        voucherCenterEdtextBtn.setBackgroundResource(R.drawable.yuanjiao_lan3);
                        edInput = true;
                    } else {
                        voucherCenterEdtextBtn.setBackgroundResource(R.drawable.yuanjiao_hui4);
                        edInput = false;
                        voucherCenterEdtextCorrect.setVisibility(View.GONE);
                        voucherCenterEdtextError.setVisibility(View.VISIBLE);
                        voucherNum = null;
                    }
                } else {
                    // Unlike the branch above, this one also greys the pay button.
                    voucherNum = null;
                    voucherCenterEdtextCorrect.setVisibility(View.GONE);
                    voucherCenterEdtextError.setVisibility(View.VISIBLE);
                    edInput = false;
                    voucherCenterEdtextBtn.setBackgroundResource(R.drawable.yuanjiao_hui4);
                    voucherCenterBtn.setBackgroundResource(R.drawable.yuanjiao_hui4);
                }
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    /**
     * -1 is returned because it lies below the watcher's 50 minimum.
     */
    private int parseAmount(String text) {
        try {
            return Integer.valueOf(text);
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    /**
     * Dispatches on flag, the name given to HttpRequest.requestHttpFailed, and casts dataBase to
     * the type that request returns. A new request name needs its own branch before the final
     * else, which treats every other flag as user data.
     */
    @Override
    public void Success(Object dataBase, String flag) {
        final List<String> list;
        if ("URL_QUERAMOUNTCONFIGURATION".equals(flag)) {
            VoucherShowInfo bean = (VoucherShowInfo) dataBase;
            list = new ArrayList<>();
            // The grid labels are the amount strings in server order. list is final so the item
            // listener can map a position back to its amount.
            for (int i = 0; i < bean.getAmountList().size(); i++) {
                list.add(bean.getAmountList().get(i).getAmount());
            }
            conditionList = bean.getRatioList();
            adapter = new VoucherCenterAdapter(mContext, R.layout.item_voucher_center_ly, list, bean.getRatioList());
            voucherCenterGridview.setAdapter(adapter);
            // Choosing a preset cancels any custom amount: the label and panel reset and
            // voucherNum takes the preset. The pay button is greyed, then turned active again only
            // if a method is already checked.
            voucherCenterGridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position,
                                        long id) {
                    voucherCenterEdtextShow.setText("其他金额");
                    voucherCenterEdtextShow.setBackgroundResource(R.drawable.biankuang_lan_yuanjiao2);
                    voucherCenterEdtextShow.setTextColor(VersionUtils.getColor(mContext, R.color.titlebg));
                    voucherCenterEdtextShow.setCompoundDrawables(null, null, null, drawable);
                    voucherCenterEdtextShow2.setVisibility(View.GONE);
                    voucherNum = list.get(position);
                    adapter.setSeclection(position);
                    adapter.notifyDataSetChanged();
                    voucherCenterEdtextLy.setVisibility(View.GONE);
                    showInput = false;
                    edInput = false;
                    voucherCenterEdtextCorrect.setVisibility(View.VISIBLE);
                    voucherCenterEdtextCorrectTx.setText(" --元");
                    voucherCenterEdtextError.setVisibility(View.GONE);
                    voucherCenterBtn.setBackgroundResource(R.drawable.yuanjiao_hui4);
                    voucherCenterEdtextBtn.setBackgroundResource(R.drawable.yuanjiao_hui4);
                    KeybordUtils.closeKeybord(voucherCenterEdtext, mContext);
                    if (voucherCenterPayWeiuxinRadiobutton.isChecked() || voucherCenterPayZhifubaoRadiobutton.isChecked())
                        voucherCenterBtn.setBackgroundResource(R.drawable.yuanjiao_lan3);
                }
            });
            // The watcher is added only here, so amountWithBonus never runs before
            // conditionList is set.
            voucherCenterEdtext.addTextChangedListener(textWatcher);
            drawable = VersionUtils.getDrawable(mContext, R.drawable.voucher_center_down);
            drawable2 = VersionUtils.getDrawable(mContext, R.drawable.voucher_center_down2);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            drawable2.setBounds(0, 0, drawable2.getMinimumWidth(), drawable2.getMinimumHeight());
            // PaySuccess runs last, after the drawables and adapter exist, to draw the idle state.
            PaySuccess();
        } else if ("URL_BALANCETOPUP".equals(flag)) {
            // Both methods send the same map, with an empty orderId, the order code and the
            // location held in WBApplication; only the request name differs. If isPay matches
            // neither code, no payment request is sent.
            Voucher bean = (Voucher) dataBase;
            if ("1001".equals(isPay)) {
                HashMap<String, Object> info = new HashMap<>();
                info.put("orderId", "");
                info.put("orderCode", bean.getOrderCode());
                info.put("longX", WBApplication.locationLonX);
                info.put("latY", WBApplication.locationLatY);
                info.put("userAddress", WBApplication.locationAddress);
                HttpRequest.requestHttpFailed("URL_APPWXPAY", mContext, this, "https://m.shop.example/pay/getAPPWxPay?", info);
            } else if ("1002".equals(isPay)) {
                HashMap<String, Object> info = new HashMap<>();
                info.put("orderId", "");
                info.put("orderCode", bean.getOrderCode());
                info.put("longX", WBApplication.locationLonX);
                info.put("latY", WBApplication.locationLatY);
                info.put("userAddress", WBApplication.locationAddress);
                HttpRequest.requestHttpFailed("URL_APPALIPAY", mContext, this, "https://m.shop.example/pay/getAPPAliPay?", info);
            }
        } else if ("URL_APPALIPAY".equals(flag)) {
            // For Alipay the reply is the order string that PayTask.pay takes.
            String bean = (String) dataBase;
            pays(bean);
        } else if ("URL_APPWXPAY".equals(flag)) {
            WeiXinPays bean = (WeiXinPays) dataBase;
            // The app id from the reply replaces the shared Constant.APP_ID, and
            // WBApplication.isWXPay is set to 0 before the request goes out. Both are static, so
            // any other reader sees the new values.
            Constant.APP_ID = bean.getAppid();
            WBApplication.isWXPay = 0;
            weixinpays(bean);
        }else{
            // Every other flag lands here, including URL_APPSHOWUSERDATA from onResume and from an
            // Alipay success.
            MyInfo bean = (MyInfo) dataBase;
            voucherCenterBalance.setText(""+bean.getMoney());
        }
    }

    /**
     * Failures are ignored, so the screen stays as it was.
     */
    @Override
    public void Failed(String errorMessage) {

    }

    private static final int SDK_PAY_FLAG = 1;
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    // msg.obj is the raw string returned by PayTask.pay, and PayResult supplies
                    // its status code.
                    PayResult payResult = new PayResult((String) msg.obj);
                    // 支付宝返回此次支付结果及加签，建议对支付宝签名信息拿签约时支付宝提供的公钥做验签
                    payResult.getResult();

                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为“9000”则代表支付成功，具体状态码代表含义可参考接口文档
                    if (TextUtils.equals(resultStatus, "9000")) {
                        Toast.makeText(mContext, "支付成功", Toast.LENGTH_SHORT).show();
                        // After a success the balance is reloaded and the form reset. Every other
                        // status only shows a toast and keeps the chosen amount and method.
                        HttpRequest.requestHttpFailed("URL_APPSHOWUSERDATA", mContext, VoucherCenterActivity.this, "https://m.shop.example/showUserData?", null);
                        PaySuccess();
                    } else {
                        // 判断resultStatus 为非“9000”则代表可能支付失败
                        // “8000”代表支付结果因为支付渠道原因或者系统原因还在等待支付结果确认，最终交易是否成功以服务端异步通知为准（小概率状态）
                        if (TextUtils.equals(resultStatus, "8000")) {
                            Toast.makeText(mContext, "支付结果确认中", Toast.LENGTH_SHORT).show();

                        } else {
                            // 其他值就可以判断为支付失败，包括用户主动取消支付，或者系统返回的错误
                            if (TextUtils.equals(resultStatus, "4000")) {
                                Toast.makeText(mContext, "订单支付失败", Toast.LENGTH_SHORT).show();
                            } else if (TextUtils.equals(resultStatus, "6001")) {
                                Toast.makeText(mContext, "用户中途取消", Toast.LENGTH_SHORT).show();
                            } else if (TextUtils.equals(resultStatus, "6002")) {
                                Toast.makeText(mContext, "网络连接出错", Toast.LENGTH_SHORT).show();
                            } else {
                                Toast.makeText(mContext, "支付失败", Toast.LENGTH_SHORT).show();

                            }
                        }
                    }
                    break;
                }

                default:
                    break;
            }
        }

    };

    /**
     * 使用支付宝支付
     *
     * @param payInfo
     */
    public void pays(final String payInfo) {

        // PayTask.pay returns only when the Alipay flow ends, so it runs on a new thread. Its
        // result comes back to mHandler as an SDK_PAY_FLAG message.
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(VoucherCenterActivity.this);
                // 调用支付接口，获取支付结果
                String result = alipay.pay(payInfo, true);
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }


    /**
     * 使用微信支付
     *
     * @param pays
     */
    public void weixinpays(final WeiXinPays pays) {
        // Copies the prepaid order fields from the server reply into a PayReq and sends it through
        // msgApi on a new thread. Any exception is only printed, and the return value of sendReq
        // is not read.
        new Thread(new Runnable() {

            @Override
            public void run() {
                try {
                    PayReq req = new PayReq();
                    req.appId = pays.getAppid();
                    req.partnerId = pays.getPartnerid();
                    req.prepayId = pays.getPrepayid();
                    req.nonceStr = pays.getNoncestr();
                    req.timeStamp = pays.getTimestamp();
                    req.packageValue = pays.getPackages();
                    req.sign = pays.getSign();
                    msgApi.sendReq(req);
                } catch (Exception e) {
                    System.out.println("WEIXIN_PAY_GET异常：" + e.getMessage());
                }
            }
        }).start();

    }
}
