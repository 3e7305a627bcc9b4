/*
 * Turns screen actions into HTTP POST calls to the shop backend and routes each reply to a
 * Processor. Each request method fills an xUtils RequestParams, sometimes raises the app-wide
 * loading dialog, and passes the call to HttpUtil with this object as callback and a fixed string
 * tag. getIOAuthCallBack receives a result string and a tag. A tag of "-1" clears the stored user
 * and reopens LoginActivity. Any other tag is parsed through an HttpJsonUtils subclass whose
 * jsonAnalysis calls the Processor method for that tag and then closes the dialog. The dialog is
 * kept in a static WBApplication field, so every presenter shares one.
 */
package wb.welfarebuy.com.wb.wbnet.presenter;

import android.content.Context;
import android.content.Intent;

import cn.jpush.android.api.JPushInterface;

import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.client.HttpRequest.HttpMethod;

import java.io.File;
import java.util.HashSet;
import java.util.Set;

import wb.welfarebuy.com.wb.wbmethods.utils.DBUserUtils;
import wb.welfarebuy.com.wb.wbmethods.utils.MD5Utils;
import wb.welfarebuy.com.wb.wbmethods.utils.StringUtils;
import wb.welfarebuy.com.wb.wbmethods.utils.ToastUtils;
import wb.welfarebuy.com.wb.wbmethods.utils.http.HttpJsonUtils;
import wb.welfarebuy.com.wb.wbmethods.utils.http.HttpUtil;
import wb.welfarebuy.com.wb.wbmethods.utils.http.IOAuthCallBack;
import wb.welfarebuy.com.wb.wbmethods.widget.dialog.LodingProgressDialog;
import wb.welfarebuy.com.wb.wbnet.activity.user.LoginActivity;
import wb.welfarebuy.com.wb.wbnet.base.WBApplication;
import wb.welfarebuy.com.wb.wbnet.config.URLConfig;
import wb.welfarebuy.com.wb.wbnet.entity.user.User;
import wb.welfarebuy.com.wb.wbnet.presenter.model.ShareModel;

/**
 * MVP模式中P 业务逻辑处理层
 */
public class Presenter<T> implements ShareModel, IOAuthCallBack {
    /**
     * Used for every HttpUtil call, for creating the shared loading dialog, and as the context
     * reLogin receives; it is set once in the constructor and never replaced.
     */
    private Context mContext;
    /**
     * Gets the raw result for each routed tag from jsonAnalysis; it is built once around the same
     * context and the view callback, so every parsed reply reaches the screen through it.
     */
    private Processor processor;
    //实现类构造参数必须含有V类
    public Presenter(Context mContext, SuccessAndFailed<T> disposeDataView) {
        // Both fields must be set before any request or reply can be handled, because every
        // request method and getIOAuthCallBack read them without null checks.
        this.mContext = mContext;
        // The presenter never keeps the view itself; only Processor holds it, so a new result type
        // needs a Processor method and a branch in jsonAnalysis.
        processor = new Processor(mContext, disposeDataView);
    }

    /**
     * Entry point for every reply: result is the server text and requestTag is the tag given to
     * HttpUtil when the request was sent. Both parameters are final because the anonymous parser
     * below reads them after this method has set it up.
     */
    @Override
    public void getIOAuthCallBack(final String result, final String requestTag) {
        // equals is called on requestTag, so the tag must never be null. "-1" is the one value
        // that skips JSON handling entirely.
        if (requestTag.equals("-1")) {
            // The dialog is closed before leaving for the login screen; otherwise a dialog opened
            // by the failed request would stay up, because this path never reaches the dismiss at
            // the end of jsonAnalysis.
            dismissDialog();
            // result becomes the toast text inside reLogin, and the toast only appears when a
            // stored user was found.
            reLogin(mContext, result);
        } else {
            // Anonymous HttpJsonUtils subclass: the tag routing sits in its jsonAnalysis override,
            // and the raw result is handed to the object through receiveServerJson at the end of
            // this branch.
            HttpJsonUtils httpJsonToSelectUtils = new HttpJsonUtils() {
                // Each tag has its own if rather than an else-if, so every comparison runs on each
                // reply. Every tag string appears in exactly one branch, so at most one Processor
                // method is called. Example: a reply tagged URL_APPLOGIN fails all the other
                // checks and calls processor.userLogin(result) once. A tag with no branch calls
                // nothing and only reaches the final dismissDialog.
                @Override
                protected void jsonAnalysis() {
                    // Matching is exact and case-sensitive, so each string here must equal,
                    // character for character, the tag passed in the request method that sends it.
                    if (requestTag.equals("URL_APPLOGIN")) {
                        processor.userLogin(result);
                    }
                    if (requestTag.equals("URL_APPFASTLOGIN")) {
                        processor.fastLogin(result);
                    }
                    // Reply to register, which sends the MD5-encoded password and the referral
                    // code.
                    if (requestTag.equals("URL_APPREGISTER")) {
                        processor.userRegister(result);
                    }
                    if (requestTag.equals("URL_APPISEXSISTMOBILE")) {
                        processor.userIsexsistmobile(result);
                    }
                    // Because equals is exact, URL_APPSENDCODEFORCHANGPWD and
                    // URL_APPSENDCODEFORUPDATECHANGEPWD do not match this branch, even though they
                    // start with the same text.
                    if (requestTag.equals("URL_APPSENDCODE")) {
                        processor.userSendCode(result);
                    }
                    if (requestTag.equals("URL_APPSHOWUSERDATA")) {
                        processor.MyInfo(result);
                    }
                    // The add and update address replies go to separate handlers, even though both
                    // requests carry nearly the same fields.
                    if (requestTag.equals("URL_APPADDDELIVERYADDRESS")) {
                        processor.addAddressData(result);
                    }
                    if (requestTag.equals("URL_APPUPDATEDELIVERYADDRESS")) {
                        processor.updateAddressData(result);
                    }
                    if (requestTag.equals("URL_APPQUERYDELIVERYADDRESSLIST")) {
                        processor.addressInfo(result);
                    }
                    if (requestTag.equals("URL_APPDEFAULTADDRESSSET")) {
                        processor.defaultAddress(result);
                    }
                    if (requestTag.equals("URL_APPDELETEDELIVERTADDRESS")) {
                        processor.deleteAddress(result);
                    }
                    if (requestTag.equals("URL_APPPINFODATA")) {
                        processor.infoData(result);
                    }
                    if (requestTag.equals("URL_APPSELECTISMMESSAGELIST")) {
                        processor.selectIsmMessageListData(result);
                    }
                    // Reply to fileUpload, whose request body holds a File part rather than query
                    // parameters.
                    if (requestTag.equals("URL_APPFILEUPLOAD")) {
                        processor.appFileUpload(result);
                    }
                    if (requestTag.equals("URL_APPFEEDBACK")) {
                        processor.appFeedBack(result);
                    }
                    if (requestTag.equals("URL_APPDISTRIBUTIONINFO")) {
                        processor.getDistribution(result);
                    }
                    // getGoodsInfo and appShoppingcart call the same cart endpoint, but their
                    // different tags send the reply to getGoods or to shoppingCartInfo
                    // respectively.
                    if (requestTag.equals("URL_APPQUERYMYSHOPPINGCARTGOODS")) {
                        processor.getGoods(result);
                    }
                    if (requestTag.equals("URL_APPADDORDERINFO")) {
                        processor.sendOrder(result);
                    }
                    if (requestTag.equals("URL_APPORDERDETAILS")) {
                        processor.orderDetails(result);
                    }
                    if (requestTag.equals("URL_APPQUERYORDERDETAIL")) {
                        processor.queryOrderDetail(result);
                    }
                    // Reply to appProductlist, one of the calls sent through sendTokenNullRequest.
                    if (requestTag.equals("URL_APPPRODUCTLIST")) {
                        processor.productlist(result);
                    }
                    if (requestTag.equals("URL_APPQUERYMYSHOPPINGCART")) {
                        processor.shoppingCartInfo(result);
                    }
                    if (requestTag.equals("URL_APPDELSHOPPINGCART")) {
                        processor.shoppingCartInfoDel(result);
                    }

                    // Reply to addShoppingCart; the rebuy variant has its own tag further down and
                    // goes to addProductToShoppingCarReBuy instead.
                    if (requestTag.equals("URL_APPADDPRODUCTTOSHOPPINGCART")) {
                        processor.addShoppingCartData(result);
                    }
                    if (requestTag.equals("URL_APPSHOPMANAGEMENTLIST")) {
                        processor.shopInfoList(result);
                    }
                    if (requestTag.equals("URL_APPSENDCODEFORCHANGPWD")) {
                        processor.phoneCode(result);
                    }
                    if (requestTag.equals("URL_APPCHANGPWD")) {
                        processor.changPwd(result);
                    }
                    if (requestTag.equals("URL_APPISREALNAME")) {
                        processor.judgeRealName(result);
                    }
                    if (requestTag.equals("URL_APPREALNAME")) {
                        processor.realName(result);
                    }
                    if (requestTag.equals("URL_APPISCOMPLETEINFO")) {
                        processor.isCompleteInfo(result);
                    }
                    if (requestTag.equals("URL_APPCOMPLETEINFO")) {
                        processor.completeInfo(result);
                    }
                    // Home screen reply from appHomepage, which sends only the two location
                    // coordinates.
                    if (requestTag.equals("URL_APPAPPHOME")) {
                        processor.appHome(result);
                    }
                    if (requestTag.equals("URL_APPORDERINFOLIST")) {
                        processor.getOrderInfo(result);
                    }
                    if (requestTag.equals("URL_APPINFOLISTBYTYPE")) {
                        processor.informationAndNoticeList(result);
                    }

                    // The WeChat and Alipay payment replies go to separate handlers, although the
                    // two requests send identical parameters.
                    if (requestTag.equals("URL_APPWXPAY")) {
                        processor.isWeiXinPay(result);
                    }
                    if (requestTag.equals("URL_APPALIPAY")) {
                        processor.isAliPay(result);
                    }
                    if (requestTag.equals("URL_APPWXLOGIN")) {
                        processor.weiXinLogin(result);
                    }
                    if (requestTag.equals("URL_APPWXPHONEVALIDATE")) {
                        processor.isPhoneValidate(result);
                    }
                    if (requestTag.equals("URL_APPWXLOGINVALIDATE")) {
                        processor.wxLoginValidate(result);
                    }
                    if (requestTag.equals("URL_APPADDRECOMMEND")) {
                        processor.addRecommend(result);
                    }

                    // The three coupon-list tags below this branch (user, user-order and
                    // confirm-order) all route to the same processor.queryUserCouponInfoList, so
                    // that handler has to accept all three reply shapes.
                    if (requestTag.equals("URL_APPISEXISTSREGISTERCOUPON")) {
                        processor.isExistsRegisterCoupon(result);
                    }
                    if (requestTag.equals("URL_APPQUERYUSERCOUPONINFOLIST")) {
                        processor.queryUserCouponInfoList(result);
                    }
                    if (requestTag.equals("URL_APPQUERYUSERORDERCOUPONINFOLIST")) {
                        processor.queryUserCouponInfoList(result);
                    }

                    // The handler name is spelled uesCoupon, and the tag comes from useCoupon.
                    if (requestTag.equals("URL_APPUSECOUPON")) {
                        processor.uesCoupon(result);
                    }

                    if (requestTag.equals("URL_APPGETASSETSINFORMATION")) {
                        processor.getAssetsInformation(result);
                    }
                    if (requestTag.equals("URL_APPQUERYUSERREBATEINFOLIST")) {
                        processor.queryUserRebateInfoList(result);
                    }

                    // dailyProductListHome and dailyProductList call the same endpoint; only the
                    // tag, and the extra type parameter on the home call, decide which handler
                    // runs.
                    if (requestTag.equals("URL_APPDAILYPRODUCTLISTHOME")) {
                        processor.dailyProductListHome(result);
                    }
                    if (requestTag.equals("URL_APPDAILYPRODUCTLIST")) {
                        processor.dailyProductList(result);
                    }
                    // The request side is queryProductInventoryDetails, whose tag uses this exact
                    // spelling; the similar-looking tag in the next branch belongs to a different
                    // request.
                    if (requestTag.equals("URL_APPQUERYPRODUCTINVETORYDETAILS")) {
                        processor.queryProductInventoryDetails(result);
                    }

                    // queryProductInventoryList sends its reply under this tag, so this string
                    // leads to the list handler, not the details handler.
                    if (requestTag.equals("URL_APPQUERYPRODUCTINVENTORYDETAILS")) {
                        processor.queryProductInventoryList(result);
                    }

                    // Reply to queryProductInventoryList1, which shares its endpoint with the
                    // branch above but reports under its own tag to reach
                    // queryProductInventoryList1.
                    if (requestTag.equals("URL_QUERYPRODUCTINVENTORYLIST")) {
                        processor.queryProductInventoryList1(result);
                    }
                    if (requestTag.equals("URL_QUERYSCREENINGLIST")) {
                        processor.queryScreeningList(result);
                    }

                    if (requestTag.equals("URL_SELECTPRODUCTBYGROUP")) {
                        processor.selectProductByGroup(result);
                    }

                    // The apply-order and status-order lists use separate tags and handlers,
                    // although both requests send only currentPage and pageSize.
                    if (requestTag.equals("URL_QUERTAPPLYORDERLIST")) {
                        processor.quertApplyOrderList(result);
                    }
                    if (requestTag.equals("URL_QUERTSTATUSORDERLIST")) {
                        processor.quertStatusOrderList(result);
                    }

                    if (requestTag.equals("URL_CANCLEPRODUCTORDER")) {
                        processor.cancelProductOrder(result);
                    }
                    if (requestTag.equals("URL_UPDATEORDERINFO")) {
                        processor.updeteOrderInfo(result);
                    }
                    if (requestTag.equals("URL_ADDPRODUCTTOSHOPINGCARREBUY")) {
                        processor.addProductToShoppingCarReBuy(result);
                    }
                    if (requestTag.equals("URL_QUERYEXPRESSLIST")) {
                        processor.queryExpressList(result);
                    }
                    if (requestTag.equals("URL_UPDATEORDERINFOAPPLY")) {
                        processor.updeteOrderInfoApply(result);
                    }
                    if (requestTag.equals("URL_UPGETTRANSPORTPRICE")) {
                        processor.getTransportPrice(result);
                    }

                    // Third tag that goes to queryUserCouponInfoList; it comes from
                    // queryConfirmOrderUserCouponInfoList, which also sends carIds.
                    if (requestTag.equals("URL_QUERYCONFIRMORDERUSERCOUPONINFOLIST")) {
                        processor.queryUserCouponInfoList(result);
                    }

                    if (requestTag.equals("URL_DELETEPRODUCTORDER")) {
                        processor.deleteProductOrder(result);
                    }

                    // The pay-password group (exists, send code, change, set, verify) uses one tag
                    // per request, and each is handled separately.
                    if (requestTag.equals("URL_EXISTPAYPWD")) {
                        processor.existPayPwd(result);
                    }
                    if (requestTag.equals("URL_SENDCODEFORUSERCHANGEPWD")) {
                        processor.sendCodeForUserChangePwd(result);
                    }

                    if (requestTag.equals("URL_CHANGEPAYPWD")) {
                        processor.changePayPwd(result);
                    }

                    if (requestTag.equals("URL_SETPAYPWD")) {
                        processor.setPayPwd(result);
                    }

                    // Reply to balancePay, whose request carries the MD5-encoded pay password
                    // along with the order code.
                    if (requestTag.equals("URL_BALANCEPAY")) {
                        processor.balancePay(result);
                    }
                    if (requestTag.equals("URL_PERSONALMONEY")) {
                        processor.personalMoney(result);
                    }
                    if (requestTag.equals("URL_GETCHECKQR")) {
                        processor.getcheckQr(result);
                    }
                    if (requestTag.equals("URL_BALANCETOPUP")) {
                        processor.balanceTopUp(result);
                    }
                    if (requestTag.equals("URL_BALANCETOPUPDETAILS")) {
                        processor.balanceTopUpDetails(result);
                    }

                    if (requestTag.equals("URL_ADDERRORLOGINFO")) {
                        processor.addErrorLogInfo(result);
                    }

                    // Reply to queryVersionAppList, which sends a fixed appType alongside the
                    // caller's numberCode.
                    if (requestTag.equals("URL_QUERYVERSIONAPPLIST")) {
                        processor.queryVersionAppList(result);
                    }

                    if (requestTag.equals("URL_USERCANCELUSINGCOUPON")) {
                        processor.userCancelUsingCoupon(result);
                    }
                    if (requestTag.equals("URL_APPQUERYCLIFSS")) {
                        processor.queryClifss(result);
                    }

                    if (requestTag.equals("URL_QUERYSHOPCOUPONINFOLIST")) {
                        processor.queryShopCouponInfoList(result);
                    }
                    if (requestTag.equals("URL_RECEIVESHOPCOUPONINFO")) {
                        processor.receiveShopCouponInfo(result);
                    }
                    if (requestTag.equals("URL_QUERYEXCHANGECOUPONINFOLIST")) {
                        processor.queryExchangeCouponInfoList(result);
                    }
                    if (requestTag.equals("URL_EXCHANGESHOPPINGCOUPONINFO")) {
                        processor.exchangeShoppingCouponInfo(result);
                    }
                    if (requestTag.equals("URL_TOINVITEDUSER")) {
                        processor.toInvitedUser(result);
                    }
                    if (requestTag.equals("URL_QUERYTASKCONFIGLIST")) {
                        processor.queryTaskConfigList(result);
                    }
                    if (requestTag.equals("URL_TOSIGN")) {
                        processor.toSign(result);
                    }
                    if (requestTag.equals("URL_QUERAMOUNTCONFIGURATION")) {
                        processor.querAmountConfiguration(result);
                    }
                    // Reply to createTimeStamp, the only request here that sends no parameters and
                    // shows no dialog and whose result feeds the stamp argument of the
                    // code-sending calls.
                    if (requestTag.equals("URL_APPCREATETIMESTAMP")) {
                        processor.createTimeStamp(result);
                    }
                    if (requestTag.equals("URL_APPSENDCODEFORUPDATECHANGEPWD")) {
                        processor.sendCodeForUpdateChangePwd(result);
                    }
                    if (requestTag.equals("URL_RETRUNPAYNUM")) {
                        processor.retrunPayNum(result);
                    }
                    // Reply to isInvalid, which checks a payNum of the kind that retrunPayNum asks
                    // for.
                    if (requestTag.equals("URL_ISINVALID")) {
                        processor.isInvalid(result);
                    }
                    if (requestTag.equals("URL_BALANCEAGREEMENT")) {
                        processor.balanceAgreement(result);
                    }
                    if (requestTag.equals("URL_VERIFYPAYPWD")) {
                        processor.verifyPayPwd(result);
                    }
                    if (requestTag.equals("URL_USERCOLLECTLISTPAGE")) {
                        processor.userCollectListPage(result);
                    }
                    if (requestTag.equals("URL_UPDATEUSERCOLLECTLIST")) {
                        processor.updateUserCollectList(result);
                    }
                    // There are two add-favourite and two remove-favourite requests, each with its
                    // own tag; the handlers do not share replies.
                    if (requestTag.equals("URL_DELETETOPCOLLECTION")) {
                        processor.deleteTopCollection(result);
                    }
                    if (requestTag.equals("URL_SAVEORUPDATEUSERCOLLECT")) {
                        processor.saveOrUpdateUserCollect(result);
                    }
                    if (requestTag.equals("URL_ADDLINERETURNGOODS")) {
                        processor.addLineReturnGoods(result);
                    }
                    if (requestTag.equals("URL_QUERYLINERETURNGOODS")) {
                        processor.queryLineReturnGoods(result);
                    }
                    if (requestTag.equals("URL_DELETEUSERCOLLECT")) {
                        processor.deleteUserCollect(result);
                    }
                    // Runs after the branch checks for every reply whose tag is not "-1". The
                    // shared dialog is therefore closed whether or not this request opened it and
                    // whether or not a branch matched. The call is qualified with Presenter.this
                    // so that the outer presenter's private method is the one used.
                    Presenter.this.dismissDialog();
                }
            };
            // Passes the raw reply to the helper. The routing is not run directly here; it lives
            // in the overridden jsonAnalysis above.
            httpJsonToSelectUtils.receiveServerJson(mContext, result);
        }
    }

    /**
     * Shows the shared loading dialog. It is created with this presenter's context on first use.
     * If any presenter already created one, that instance is shown only when it is hidden, so
     * repeated calls never stack dialogs.
     */
    private void showDialog() {
        // A null field means no dialog exists, either because none was ever created or because
        // dismissDialog cleared it.
        if (WBApplication.lodingdialog == null) {
            WBApplication.lodingdialog = new LodingProgressDialog(mContext);
            WBApplication.lodingdialog.show();
        } else if (!WBApplication.lodingdialog.isShowing()) {
            WBApplication.lodingdialog.show();
        }
    }

    /**
     * Hides the shared dialog and clears the static field, so the next showDialog builds a fresh
     * one bound to the calling presenter's context. It does nothing when no dialog exists.
     */
    private void dismissDialog() {
        if (WBApplication.lodingdialog != null) {
            if (WBApplication.lodingdialog.isShowing()) {
                WBApplication.lodingdialog.dismiss();
            }
            // The field is cleared even when the dialog was not showing, so an old instance tied
            // to an earlier context is never reused.
            WBApplication.lodingdialog = null;
        }
    }

    /**
     * Logs the user out on the device and opens the login screen, in this order: delete the stored
     * user, reset the push tags, close any running LoginActivity, then start a new one. It is
     * static, so it relies only on the context passed in.
     */
    private static void reLogin(final Context context, String msg) {
        DBUserUtils userUtils = DBUserUtils.getInstance(context);
        WBApplication.getInstance();
        // getLoginUser is called with a null second argument. When it returns null there is
        // nothing to delete and no toast is shown, but the tag reset and the navigation below
        // still happen.
        User users = WBApplication.getLoginUser(context, null);
        if (users != null) {
            userUtils.deleteSingleUserInfo(users);
            // Concatenating with an empty string always produces a String, even when msg is null.
            ToastUtils.show(context, "" + msg);
        }
        // The push tags are set to a one-element set holding the fixed tag freego; the null third
        // argument means no callback receives the outcome.
        Set<String> set = new HashSet<String>();
        set.add("freego");
        JPushInterface.setTags(context, set, null);
        // Closing an already running LoginActivity through its static instance field prevents a
        // second login screen once the new Intent starts.
        if (LoginActivity.instance != null) {
            LoginActivity.instance.finish();
        }
        Intent exintent = new Intent(context, LoginActivity.class);
        // Marks the launch with a backMain extra whose value equals its key.
        exintent.putExtra("backMain", "backMain");
        // FLAG_ACTIVITY_CLEAR_TOP removes the activities above an existing LoginActivity in the
        // task instead of stacking another one on top.
        exintent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(exintent);
    }

    /**
     * 用户登录
     */
    @Override
    public void login(String loginname, String password) {
        // The dialog raised here stays up until the URL_APPLOGIN reply reaches jsonAnalysis, or
        // until a "-1" reply closes it.
        showDialog();
        RequestParams requestParams = new RequestParams();
        requestParams.addQueryStringParameter("loginName", loginname);
        // Only the output of MD5Utils.encode is sent, never the password as typed. Example:
        // login("user1", "pw") sends loginName=user1 and password=encode("pw").
        requestParams.addQueryStringParameter("password", MD5Utils.encode(password));
        // Every request passes this presenter as the IOAuthCallBack, together with a tag equal to
        // a string matched in jsonAnalysis. Changing the tag on only one side leaves the reply
        // without a handler.
        HttpUtil.sendRequest(mContext, HttpMethod.POST, "http://m.shop.example/appLogin?", requestParams, this, "URL_APPLOGIN");
    }

    /**
     * 用户快速登录 接口
     */
    @Override
    public void fastLogin(String vilidateCode, String phone, String phoneVilidateCode) {
        // Login with SMS code instead of password: the image code, the phone and the phone code
        // are all sent as given, with no hashing.
        showDialog();
        RequestParams requestParams = new RequestParams();
        requestParams.addQueryStringParameter("vilidateCode", vilidateCode);
        requestParams.addQueryStringParameter("phone", phone);
        requestParams.addQueryStringParameter("phoneVilidateCode", phoneVilidateCode);
        HttpUtil.sendRequest(mContext, HttpMethod.POST, "http://m.shop.example/fastLogin?", requestParams, this, "URL_APPFASTLOGIN");
    }

    /**
     * 用户注册 接口
     */
    @Override
    public void register(String loginname, String password, String code, String codeFlag, String referralCode) {
        // Registration opens the shared dialog, which the URL_APPREGISTER reply closes.
        showDialog();
        RequestParams requestParams = new RequestParams();
        requestParams.addQueryStringParameter("loginName", loginname);
        // The login name doubles as the phone number, so both fields carry the same value.
        requestParams.addQueryStringParameter("phone", loginname);
        requestParams.addQueryStringParameter("password", MD5Utils.encode(password));
        // Argument names and sent keys cross over: codeFlag goes out as phoneVilidateCode and code
        // as vilidateCode. Callers must pass them in the declared order.
        requestParams.addQueryStringParameter("phoneVilidateCode", codeFlag);
        requestParams.addQueryStringParameter("vilidateCode", code);
        // referralCode is forwarded unchanged, whatever its value.
        requestParams.addQueryStringParameter("referralCode", referralCode);
        HttpUtil.sendRequest(mContext, HttpMethod.POST, "http://m.shop.example/appRegister?", requestParams, this, "URL_APPREGISTER");
    }

    /**
     * 获取时间戳 接口
     */
    @Override
    public void createTimeStamp() {
        // No dialog and no parameters; the reply goes to processor.createTimeStamp.
        RequestParams requestParams = new RequestParams();
        HttpUtil.sendRequest(mContext, HttpMethod.POST, "http://m.shop.example/createTimeStamp?", requestParams, this, "URL_APPCREATETIMESTAMP");
    }

    /**
     * 注册手机号码是否存在 接口
     */
    @Override
    public void isexsistMobile(String phone) {
        // Asks whether a phone is already registered. No dialog is shown, but the shared dialog is
        // still closed when the reply arrives.
        RequestParams requestParams = new RequestParams();
        requestParams.addQueryStringParameter("phone", phone);
        HttpUtil.sendRequest(mContext, HttpMethod.POST, "http://m.shop.example/isExsistMobile?", requestParams, this, "URL_APPISEXSISTMOBILE");
    }

    /**
     * 注册发送验证码 接口
     */
    @Override
    public void sendCode(String phone, String codeFlag, String code, String stamp) {
        RequestParams requestParams = new RequestParams();
        requestParams.addQueryStringParameter("phone", phone);
        requestParams.addQueryStringParameter("phoneVilidateCode", codeFlag);
        // source is fixed to android on every call, independent of the arguments.
        requestParams.addQueryStringParameter("source", "android");
        requestParams.addQueryStringParameter("code", code);
        // stamp is forwarded unchanged; createTimeStamp is the request in this class that asks the
        // server for one.
        requestParams.addQueryStringParameter("stamp", stamp);
        HttpUtil.sendRequest(mContext, HttpMethod.POST, "http://m.shop.example/sendCode?", requestParams, this, "URL_APPSENDCODE");
    }


    /**
     * Requests the user data endpoint with an empty parameter set; the reply is handled by
     * processor.MyInfo.
     */
    @Override
    public void myInfo() {
        RequestParams requestParams = new RequestParams();
        HttpUtil.sendRequest(mContext, HttpMethod.POST, "http://m.shop.example/showUserData?", requestParams, this, "URL_APPSHOWUSERDATA");
    }

    /**
     * Creates a delivery address from nine fields, all sent as query parameters. Unlike
     * updateAddress, it always sends cityName and never a cityCode.
     */
    @Override
    public void addAddress(String linkman, String phone, String lng, String lat, String addressTag, String cityName, String sex,
                           String address, String addressDetails) {
        RequestParams requestParams = new RequestParams();
        requestParams.addQueryStringParameter("linkman", linkman);
        requestParams.addQueryStringParameter("phone", phone);
        requestParams.addQueryStringParameter("lng", lng);
        requestParams.addQueryStringParameter("lat", lat);
        requestParams.addQueryStringParameter("addressTag", addressTag);
        requestParams.addQueryStringParameter("cityName", cityName);
        requestParams.addQueryStringParameter("sex", sex);
        requestParams.addQueryStringParameter("address", address);
        requestParams.addQueryStringParameter("addressDetails", addressDetails);
        HttpUtil.sendRequest(mContext, HttpMethod.POST, "http://m.shop.example/addDeliveryAddress?", requestParams, this, "URL_APPADDDELIVERYADDRESS");
    }

    /**
     * Carries the same fields as addAddress plus the address id, but sends exactly one of cityName
     * or cityCode.
     */
    @Override
    public void updateAddress(String addressId, String linkman, String phone, String lng, String lat, String addressTag, String cityName, String sex, String address, String addressDetails, String cityCode) {
        RequestParams requestParams = new RequestParams();
        requestParams.addQueryStringParameter("id", addressId);
        requestParams.addQueryStringParameter("linkman", linkman);
        requestParams.addQueryStringParameter("phone", phone);
        requestParams.addQueryStringParameter("lng", lng);
        requestParams.addQueryStringParameter("lat", lat);
        requestParams.addQueryStringParameter("addressTag", addressTag);
        // Example: with cityName empty and cityCode "A1", only cityCode=A1 is sent. A non-empty
        // cityName suppresses cityCode even when a code is also given.
        if (!StringUtils.isEmpty(cityName)) {
            requestParams.addQueryStringParameter("cityName", cityName);
        } else {
            requestParams.addQueryStringParameter("cityCode", cityCode);
        }

        requestParams.addQueryStringParameter("sex", sex);
        requestParams.addQueryStringParameter("address", address);
        requestParams.addQueryStringParameter("addressDetails", addressDetails);
        HttpUtil.sendRequest(mContext, HttpMethod.POST, "http://m.shop.example/updateDeliveryAddress?", requestParams, this, "URL_APPUPDATEDELIVERYADDRESS");
    }

    /**
     * Fetches the address list with no parameters; the reply goes to processor.addressInfo.
     */
    @Override
    public void getAddressInfo() {
        RequestParams requestParams = new RequestParams();
        HttpUtil.sendRequest(mContext, HttpMethod.POST, "http://m.shop.example/queryDeliveryAddressList?", requestParams, this, "URL_APPQUERYDELIVERYADDRESSLIST");
    }

    /**
     * Only the address id is sent; which address becomes the default is decided entirely by the
     * server reply that defaultAddress handles.
     */
    @Override
    public void setDefaultAddress(String id) {
        RequestParams requestParams = new RequestParams();
        requestParams.addQueryStringParameter("id", id);

        HttpUtil.sendRequest(mContext, HttpMethod.POST, "http://m.shop.example/defaultAddressSet?", requestParams, this, "URL_APPDEFAULTADDRESSSET");
    }

    /**
     * The tag string must keep the exact spelling used in its jsonAnalysis branch, or the delete
     * reply reaches no handler.
     */
    @Override
    public void deleteDeliveryAddress(String id) {
        RequestParams requestParams = new RequestParams();
        requestParams.addQueryStringParameter("id", id);

        HttpUtil.sendRequest(mContext, HttpMethod.POST, "http://m.shop.example/deleteDeliveryAddress?", requestParams, this, "URL_APPDELETEDELIVERTADDRESS");
    }

    /**
     * Sends only aiId; the reply is routed by URL_APPPINFODATA to processor.infoData.
     */
    @Override
    public void appInformationDetails(String aiId) {
        RequestParams requestParams = new RequestParams();
        requestParams.addQueryStringParameter("aiId", aiId);
        HttpUtil.sendRequest(mContext, HttpMethod.POST, "http://m.shop.example/infoData?", requestParams, this, "URL_APPPINFODATA");
    }

    /**
     * Paging values are passed as strings and are not checked here. For example, currentPage "1"
     * with pageSize "10" goes out exactly as given.
     */
    @Override
    public void selectIsmMessageList(String currentPage, String pageSize) {
        RequestParams requestParams = new RequestParams();
        requestParams.addQueryStringParameter("currentPage", currentPage);
        requestParams.addQueryStringParameter("pageSize", pageSize);
        HttpUtil.sendRequest(mContext, HttpMethod.POST, "http://m.shop.example/selectIsmMessageList?", requestParams, this, "URL_APPSELECTISMMESSAGELIST");
    }

    @Override
    public void fileUpload(String file) {
        RequestParams requestParams = new RequestParams();
        // The path becomes a File sent as a multipart body part named file rather than a query
        // parameter. The path is not checked here before the request is built.
        File fi = new File(file);
        requestParams.addBodyParameter("file", fi);
        HttpUtil.sendRequest(mContext, HttpMethod.POST, "http://m.shop.example/fileUpload?", requestParams, this, "URL_APPFILEUPLOAD");
    }

    @Override
    public void feedBack(String content, String imgUrl) {
        // Feedback shows the dialog; imgUrl is sent as a plain string, separate from the file part
        // that fileUpload sends.
        showDialog();
        RequestParams requestParams = new RequestParams();
        requestParams.addQueryStringParameter("content", content);
        requestParams.addQueryStringParameter("imgUrl", imgUrl);
        HttpUtil.sendRequest(mContext, HttpMethod.POST, "http://m.shop.example/feedBack?", requestParams, this, "URL_APPFEEDBACK");
    }

    /**
     * Uses the same cart endpoint as appShoppingcart but adds productId and a different tag, so
     * processor.getGoods handles the reply instead of shoppingCartInfo.
     */
    @Override
    public void getGoodsInfo(String productId) {
        RequestParams requestParams = new RequestParams();
        requestParams.addQueryStringParameter("productId", productId);
        HttpUtil.sendRequest(mContext, HttpMethod.POST, "http://m.shop.example/queryMyShoppingCar?", requestParams, this, "URL_APPQUERYMYSHOPPINGCARTGOODS");
    }

    /**
     * Sends only the chosen delivery address id; the reply is handled by
     * processor.getDistribution.
     */
    @Override
    public void getDistributionInfo(String deliveryAddressId) {
        RequestParams requestParams = new RequestParams();
        requestParams.addQueryStringParameter("deliveryAddressId", deliveryAddressId);
        HttpUtil.sendRequest(mContext, HttpMethod.POST, "http://m.shop.example/order/distributionInfo?", requestParams, this, "URL_APPDISTRIBUTIONINFO");
    }

    /**
     * carIds is one string holding all selected cart entries; userCouponId is sent as given, even
     * when empty.
     */
    @Override
    public void sendOrderInfo(String deliveryAddressId, String carIds, String userCouponId) {
        RequestParams requestParams = new RequestParams();
        requestParams.addQueryStringParameter("deliveryAddressId", deliveryAddressId);
        requestParams.addQueryStringParameter("carIds", carIds);
        requestParams.addQueryStringParameter("userCouponId", userCouponId);
        HttpUtil.sendRequest(mContext, HttpMethod.POST, "http://m.shop.example/orders/createOrderInfo?", requestParams, this, "URL_APPADDORDERINFO");
    }

    /**
     * Shows the dialog, unlike queryOrderDetail below, which calls a different endpoint with the
     * same orderId parameter.
     */
    @Override
    public void appOrderDetails(String orderId) {
        showDialog();
        RequestParams requestParams = new RequestParams();
        requestParams.addQueryStringParameter("orderId", orderId);
        HttpUtil.sendRequest(mContext, HttpMethod.POST, "http://m.shop.example/order/orderDetail?", requestParams, this, "URL_APPORDERDETAILS");
    }

    /**
     * No dialog is shown; the reply goes to processor.queryOrderDetail under its own tag.
     */
    @Override
    public void queryOrderDetail(String orderId) {
        RequestParams requestParams = new RequestParams();
        requestParams.addQueryStringParameter("orderId", orderId);
        HttpUtil.sendRequest(mContext, HttpMethod.POST, "http://m.shop.example/order/queryOrderDetail?", requestParams, this, "URL_APPQUERYORDERDETAIL");
    }

    @Override
    public void isAliPay(String orderId, String orderCode) {
        // Besides the order id and code, this reads WBApplication's static location fields at call
        // time, so whatever values they hold at that moment are sent.
        showDialog();
        RequestParams requestParams = new RequestParams();
        requestParams.addQueryStringParameter("orderId", orderId);
        requestParams.addQueryStringParameter("orderCode", orderCode);
        requestParams.addQueryStringParameter("longX", WBApplication.locationLonX);
        requestParams.addQueryStringParameter("latY", WBApplication.locationLatY);
        requestParams.addQueryStringParameter("userAddress", WBApplication.locationAddress);
        HttpUtil.sendRequest(mContext, HttpMethod.POST, "http://m.shop.example/pay/getAPPAliPay?", requestParams, this, "URL_APPALIPAY");

    }

    @Override
    public void isWeiXinPay(String orderId, String orderCode) {
        // Sends the same parameters as isAliPay, including the stored location, but to the WeChat
        // pay endpoint and under the URL_APPWXPAY tag.
        showDialog();
        RequestParams requestParams = new RequestParams();
        requestParams.addQueryStringParameter("orderId", orderId);
        requestParams.addQueryStringParameter("orderCode", orderCode);
        requestParams.addQueryStringParameter("longX", WBApplication.locationLonX);
        requestParams.addQueryStringParameter("latY", WBApplication.locationLatY);
        requestParams.addQueryStringParameter("userAddress", WBApplication.locationAddress);
        HttpUtil.sendRequest(mContext, HttpMethod.POST, "http://m.shop.example/pay/getAPPWxPay?", requestParams, this, "URL_APPWXPAY");
    }

    @Override
    public void appProductlist(String page, String count, String code, final String productName, String city) {
        // Goes through sendTokenNullRequest rather than sendRequest, as do the other catalogue and
        // home listings in this class.
        showDialog();
        RequestParams requestParams = new RequestParams();
        requestParams.addQueryStringParameter("page", page);
        requestParams.addQueryStringParameter("count", count);
        requestParams.addQueryStringParameter("code", code);
        requestParams.addQueryStringParameter("productName", productName);
        requestParams.addQueryStringParameter("city", city);
        HttpUtil.sendTokenNullRequest(mContext, HttpMethod.POST, "http://m.shop.example/productList?", requestParams, this, "URL_APPPRODUCTLIST");
    }

    @Override
    public void appShoppingcart() {
        // Fetches the whole cart with no parameters; the reply goes to shoppingCartInfo.
        showDialog();
        RequestParams requestParams = new RequestParams();
        HttpUtil.sendRequest(mContext, HttpMethod.POST, "http://m.shop.example/queryMyShoppingCar?", requestParams, this, "URL_APPQUERYMYSHOPPINGCART");
    }

    @Override
    public void appShoppingcartDel(String id, String clearFlag) {
        // Sends both the entry id and clearFlag; the two are forwarded together unchanged.
        showDialog();
        RequestParams requestParams = new RequestParams();
        requestParams.addQueryStringParameter("id", id);
        requestParams.addQueryStringParameter("clearFlag", clearFlag);
        HttpUtil.sendRequest(mContext, HttpMethod.POST, "http://m.shop.example/delShoppingCar?", requestParams, this, "URL_APPDELSHOPPINGCART");
    }

    /**
     * nowBuy is forwarded unchanged next to buyNum and productId, and the reply reaches
     * addShoppingCartData.
     */
    @Override
    public void addShoppingCart(String buyNum, String productId, String nowBuy) {
        RequestParams requestParams = new RequestParams();
        requestParams.addQueryStringParameter("buyNum", buyNum);
        requestParams.addQueryStringParameter("productId", productId);
        requestParams.addQueryStringParameter("nowBuy", nowBuy);
        HttpUtil.sendRequest(mContext, HttpMethod.POST, "http://m.shop.example/addProductToShoppingCar?", requestParams, this, "URL_APPADDPRODUCTTOSHOPPINGCART");
    }

    /**
     * Shop listing by position and page, sent through sendTokenNullRequest.
     */
    @Override
    public void getShopInfo(String locationX, String locationY, String currentPage, String pageSize) {
        RequestParams requestParams = new RequestParams();
        requestParams.addQueryStringParameter("locationX", locationX);
        requestParams.addQueryStringParameter("locationY", locationY);
        requestParams.addQueryStringParameter("currentPage", currentPage);
        requestParams.addQueryStringParameter("pageSize", pageSize);

        HttpUtil.sendTokenNullRequest(mContext, HttpMethod.POST, "http://m.shop.example/shopManagementList?", requestParams, this, "URL_APPSHOPMANAGEMENTLIST");
    }

    /**
     * Requests the code used by the password-change flow; its tag is distinct from the
     * registration sendCode tag.
     */
    @Override
    public void getPhoneCode(String phone) {
        RequestParams requestParams = new RequestParams();
        requestParams.addQueryStringParameter("phone", phone);
        HttpUtil.sendRequest(mContext, HttpMethod.POST, "http://m.shop.example/sendCodeForChangePwd?", requestParams, this, "URL_APPSENDCODEFORCHANGPWD");
    }

    @Override
    public void sendChangPwd(String phone, String phoneVilidateCode, String password) {
        RequestParams requestParams = new RequestParams();
        requestParams.addQueryStringParameter("phone", phone);
        requestParams.addQueryStringParameter("phoneVilidateCode", phoneVilidateCode);
        // As with login, only the MD5Utils.encode output of the new password is sent.
        requestParams.addQueryStringParameter("password", MD5Utils.encode(password));
        HttpUtil.sendRequest(mContext, HttpMethod.POST, "http://m.shop.example/changePwd?", requestParams, this, "URL_APPCHANGPWD");
    }

    /**
     * Asks for real-name status with no parameters; the reply goes to judgeRealName.
     */
    @Override
    public void isRealName() {
        RequestParams requestParams = new RequestParams();
        HttpUtil.sendRequest(mContext, HttpMethod.POST, "http://m.shop.example/isRealName?", requestParams, this, "URL_APPISREALNAME");
    }

    /**
     * ID card images and photo go out as path or URL strings in the query, not as file parts as in
     * fileUpload.
     */
    @Override
    public void sendRealName(String name, String sex, String idCardPathA, String idCardPathB, String photo) {
        RequestParams requestParams = new RequestParams();
        requestParams.addQueryStringParameter("name", name);
        requestParams.addQueryStringParameter("sex", sex);
        requestParams.addQueryStringParameter("idCardPathA", idCardPathA);
        requestParams.addQueryStringParameter("idCardPathB", idCardPathB);
        requestParams.addQueryStringParameter("photo", photo);
        HttpUtil.sendRequest(mContext, HttpMethod.POST, "http://m.shop.example/realName?", requestParams, this, "URL_APPREALNAME");
    }

    /**
     * No parameters; the reply is handled by processor.isCompleteInfo.
     */
    @Override
    public void appIsCompleteInfo() {
        RequestParams requestParams = new RequestParams();
        HttpUtil.sendRequest(mContext, HttpMethod.POST, "http://m.shop.example/isCompleteInfo?", requestParams, this, "URL_APPISCOMPLETEINFO");
    }

    /**
     * userName and photoPath are sent as strings; the reply goes to processor.completeInfo.
     */
    @Override
    public void appCompleteInfo(String userName, String photoPath) {
        RequestParams requestParams = new RequestParams();
        requestParams.addQueryStringParameter("userName", userName);
        requestParams.addQueryStringParameter("photoPath", photoPath);
        HttpUtil.sendRequest(mContext, HttpMethod.POST, "http://m.shop.example/completeInfo?", requestParams, this, "URL_APPCOMPLETEINFO");
    }

    /**
     * 首页
     */
    @Override
    public void appHomepage(String locationX, String locationY) {
        // Home data needs only the two coordinates and goes through sendTokenNullRequest.
        RequestParams requestParams = new RequestParams();
        requestParams.addQueryStringParameter("locationX", locationX);
        requestParams.addQueryStringParameter("locationY", locationY);
        HttpUtil.sendTokenNullRequest(mContext, HttpMethod.POST, "http://m.shop.example/appHome?", requestParams, this, "URL_APPAPPHOME");
    }

    /**
     * The show flag controls only whether the dialog opens; the reply always closes the shared
     * dialog regardless of the flag.
     */
    @Override
    public void orderInfo(String orderSource, String orderStatus, String currentPage, String pageSize, boolean show) {
        // Example: orderInfo(src, status, "2", "10", false) loads page 2 without a dialog.
        if (show) {
            showDialog();
        }
        RequestParams requestParams = new RequestParams();
        requestParams.addQueryStringParameter("orderSource", orderSource);
        requestParams.addQueryStringParameter("orderStatus", orderStatus);
        requestParams.addQueryStringParameter("currentPage", currentPage);
        requestParams.addQueryStringParameter("pageSize", pageSize);
        HttpUtil.sendRequest(mContext, HttpMethod.POST, "http://m.shop.example/orderInfolist?", requestParams, this, "URL_APPORDERINFOLIST");
    }

    /**
     * 信息公告
     */
    @Override
    public void informationAndNoticeInfo(String type) {
        // type is the only parameter, and the call is sent through sendTokenNullRequest.
        RequestParams requestParams = new RequestParams();
        requestParams.addQueryStringParameter("type", type);
        HttpUtil.sendTokenNullRequest(mContext, HttpMethod.POST, "http://m.shop.example/infoListByType?", requestParams, this, "URL_APPINFOLISTBYTYPE");
    }

    /**
     * The four WeChat credential values are forwarded unchanged; the reply goes to
     * processor.weiXinLogin.
     */
    @Override
    public void weiXinLogin(String openId, String accessToken, String refreshToken, String unionId) {
        RequestParams requestParams = new RequestParams();
        requestParams.addQueryStringParameter("openId", openId);
        requestParams.addQueryStringParameter("accessToken", accessToken);
        requestParams.addQueryStringParameter("refreshToken", refreshToken);
        requestParams.addQueryStringParameter("unionId", unionId);
        HttpUtil.sendRequest(mContext, HttpMethod.POST, "http://m.shop.example/wxLogin?", requestParams, this, "URL_APPWXLOGIN");
    }

    /**
     * The tag URL_APPWXPHONEVALIDATE routes the reply to processor.isPhoneValidate.
     */
    @Override
    public void isPhoneValidate() {
        RequestParams requestParams = new RequestParams();
        HttpUtil.sendRequest(mContext, HttpMethod.POST, "http://m.shop.example/isPhoneValidate?", requestParams, this, "URL_APPWXPHONEVALIDATE");
    }

    /**
     * Sends the same three keys as fastLogin, to the WeChat validation endpoint.
     */
    @Override
    public void wxLoginValidate(String phone, String vilidateCode, String phoneVilidateCode) {
        RequestParams requestParams = new RequestParams();
        requestParams.addQueryStringParameter("phone", phone);
        requestParams.addQueryStringParameter("phoneVilidateCode", phoneVilidateCode);
        requestParams.addQueryStringParameter("vilidateCode", vilidateCode);
        HttpUtil.sendRequest(mContext, HttpMethod.POST, "http://m.shop.example/wxLoginValidate?", requestParams, this, "URL_APPWXLOGINVALIDATE");
    }

    @Override
    public void addRecommend(String name, String phone, String location, String storeRent, String intention) {
        RequestParams requestParams = new RequestParams();
        requestParams.addQueryStringParameter("name", name);
        requestParams.addQueryStringParameter("phone", phone);
        requestParams.addQueryStringParameter("location", location);
        requestParams.addQueryStringParameter("storeRent", storeRent);
        requestParams.addQueryStringParameter("intention", intention);
        // type and status are fixed values sent on every call and are never taken from the
        // arguments.
        requestParams.addQueryStringParameter("type", "1007");
        requestParams.addQueryStringParameter("status", "1001");
        HttpUtil.sendTokenNullRequest(mContext, HttpMethod.POST, "http://m.shop.example/app/addRecommend?", requestParams, this, "URL_APPADDRECOMMEND");
    }


    /**
     * No parameters; the reply goes to processor.isExistsRegisterCoupon.
     */
    @Override
    public void isExistsRegisterCoupon() {
        RequestParams requestParams = new RequestParams();
        HttpUtil.sendRequest(mContext, HttpMethod.POST, "http://m.shop.example/coupon/isExistsRegisterCoupon?", requestParams, this, "URL_APPISEXISTSREGISTERCOUPON");
    }

    /**
     * Same endpoint and tag as the paged overload below, but without currentPage or pageSize.
     */
    @Override
    public void queryUserRebateInfoList() {
        RequestParams requestParams = new RequestParams();
        HttpUtil.sendRequest(mContext, HttpMethod.POST, "http://m.shop.example/queryUserRebateInfoList?", requestParams, this, "URL_APPQUERYUSERREBATEINFOLIST");
    }

    /**
     * 每日触屏
     */
    @Override
    public void dailyProductListHome(String page, String number) {
        // Only this home variant adds type "1000"; the endpoint is the same as dailyProductList,
        // and the separate tag keeps the two handlers apart.
        RequestParams requestParams = new RequestParams();
        requestParams.addQueryStringParameter("page", page);
        requestParams.addQueryStringParameter("number", number);
        requestParams.addQueryStringParameter("type", "1000");
        HttpUtil.sendTokenNullRequest(mContext, HttpMethod.POST, "http://m.shop.example/app/home/dailyProductList?", requestParams, this, "URL_APPDAILYPRODUCTLISTHOME");
    }

    @Override
    public void dailyProductList(String page, String number) {
        // Same endpoint as dailyProductListHome without the type parameter; the reply reaches
        // processor.dailyProductList.
        RequestParams requestParams = new RequestParams();
        requestParams.addQueryStringParameter("page", page);
        requestParams.addQueryStringParameter("number", number);
        HttpUtil.sendTokenNullRequest(mContext, HttpMethod.POST, "http://m.shop.example/app/home/dailyProductList?", requestParams, this, "URL_APPDAILYPRODUCTLIST");
    }

    @Override
    public void queryProductInventoryDetails(String productId) {
        // The tag sent here is the one matched by the processor.queryProductInventoryDetails
        // branch.
        RequestParams requestParams = new RequestParams();
        requestParams.addQueryStringParameter("productId", productId);
        HttpUtil.sendRequest(mContext, HttpMethod.POST, "http://m.shop.example/app/queryProductInventoryDetails?", requestParams, this, "URL_APPQUERYPRODUCTINVETORYDETAILS");
    }

    @Override
    public void queryProductInventoryList(String currentPage, String pageSize, String classified) {
        // Its tag leads to processor.queryProductInventoryList, not to the details handler.
        RequestParams requestParams = new RequestParams();
        requestParams.addQueryStringParameter("currentPage", currentPage);
        requestParams.addQueryStringParameter("pageSize", pageSize);
        requestParams.addQueryStringParameter("classified", classified);
        HttpUtil.sendTokenNullRequest(mContext, HttpMethod.POST, "http://m.shop.example/app/queryProductInventoryList?", requestParams, this, "URL_APPQUERYPRODUCTINVENTORYDETAILS");
    }

    @Override
    public void queryClifss(String code, String level) {
        // code and level are sent through sendTokenNullRequest; the reply goes to
        // processor.queryClifss.
        RequestParams requestParams = new RequestParams();
        requestParams.addQueryStringParameter("code", code);
        requestParams.addQueryStringParameter("level", level);
        HttpUtil.sendTokenNullRequest(mContext, HttpMethod.POST, "http://m.shop.example/app/queryClifss?", requestParams, this, "URL_APPQUERYCLIFSS");
    }

    @Override
    public void queryUserCouponInfoList(String status, String currentPage, String pageSize) {
        // status filters the coupon list, together with the paging values.
        RequestParams requestParams = new RequestParams();
        requestParams.addQueryStringParameter("status", status);
        requestParams.addQueryStringParameter("currentPage", currentPage);
        requestParams.addQueryStringParameter("pageSize", pageSize);
        HttpUtil.sendRequest(mContext, HttpMethod.POST, "http://m.shop.example/queryUserCouponInfoList?", requestParams, this, "URL_APPQUERYUSERCOUPONINFOLIST");
    }

    @Override
    public void queryUserOrderCouponInfoList(String status, String orderId, String currentPage, String pageSize) {
        // Adds orderId to the coupon query; the reply shares processor.queryUserCouponInfoList
        // with the plain coupon list.
        RequestParams requestParams = new RequestParams();
        requestParams.addQueryStringParameter("status", status);
        requestParams.addQueryStringParameter("orderId", orderId);
        requestParams.addQueryStringParameter("currentPage", currentPage);
        requestParams.addQueryStringParameter("pageSize", pageSize);
        HttpUtil.sendRequest(mContext, HttpMethod.POST, "http://m.shop.example/queryUserOrderCouponInfoList?", requestParams, this, "URL_APPQUERYUSERORDERCOUPONINFOLIST");
    }

    /**
     * 使用优惠券
     */
    @Override
    public void useCoupon(String orderCode, String couponId) {
        // The only request here whose address comes from URLConfig rather than a string literal;
        // the reply reaches processor.uesCoupon.
        RequestParams requestParams = new RequestParams();
        requestParams.addQueryStringParameter("orderCode", orderCode);
        requestParams.addQueryStringParameter("couponId", couponId);
        HttpUtil.sendRequest(mContext, HttpMethod.POST, URLConfig.URL_APPUSECOUPON, requestParams, this, "URL_APPUSECOUPON");
    }

    /**
     * 查询用户返点
     */
    @Override
    public void queryUserRebateInfoList(String currentPage, String pageSize) {
        // Shares its endpoint and tag with the no-argument overload; only the paging parameters
        // differ.
        RequestParams requestParams = new RequestParams();
        requestParams.addQueryStringParameter("currentPage", currentPage);
        requestParams.addQueryStringParameter("pageSize", pageSize);
        HttpUtil.sendRequest(mContext, HttpMethod.POST, "http://m.shop.example/queryUserRebateInfoList?", requestParams, this, "URL_APPQUERYUSERREBATEINFOLIST");
    }

    /**
     * 个人资产
     */
    @Override
    public void getAssetsInformation() {
        // No parameters; the reply goes to processor.getAssetsInformation.
        RequestParams requestParams = new RequestParams();
        HttpUtil.sendRequest(mContext, HttpMethod.POST, "http://m.shop.example/app/getAssetsInformation?", requestParams, this, "URL_APPGETASSETSINFORMATION");
    }

    /**
     * 商城
     */
    @Override
    public void queryProductInventoryList1(String currentPage, String pageSize, String sorting, final String productName, String productId, String classified, String address, String brand, String code) {
        // Calls the same endpoint as queryProductInventoryList with more filters and shows the
        // dialog; its own tag sends the reply to processor.queryProductInventoryList1.
        showDialog();
        RequestParams requestParams = new RequestParams();
        requestParams.addQueryStringParameter("currentPage", currentPage);
        requestParams.addQueryStringParameter("pageSize", pageSize);
        requestParams.addQueryStringParameter("sorting", sorting);
        requestParams.addQueryStringParameter("productName", productName);
        requestParams.addQueryStringParameter("productId", productId);
        requestParams.addQueryStringParameter("classified", classified);
        requestParams.addQueryStringParameter("brand", brand);
        requestParams.addQueryStringParameter("address", address);
        requestParams.addQueryStringParameter("code", code);
        HttpUtil.sendTokenNullRequest(mContext, HttpMethod.POST, "http://m.shop.example/app/queryProductInventoryList?", requestParams, this, "URL_QUERYPRODUCTINVENTORYLIST");
    }

    @Override
    public void queryScreeningList(String productName, String code) {
        // Shows the dialog and sends the search name and code; the reply goes to
        // processor.queryScreeningList.
        showDialog();
        RequestParams requestParams = new RequestParams();
        requestParams.addQueryStringParameter("productName", productName);
        requestParams.addQueryStringParameter("code", code);
        HttpUtil.sendTokenNullRequest(mContext, HttpMethod.POST, "http://m.shop.example/app/queryScreeningList?", requestParams, this, "URL_QUERYSCREENINGLIST");
    }

    @Override
    public void selectProductByGroup(String page, String pageSize) {
        // Paged group listing sent through sendTokenNullRequest.
        RequestParams requestParams = new RequestParams();
        requestParams.addQueryStringParameter("page", page);
        requestParams.addQueryStringParameter("pageSize", pageSize);
        HttpUtil.sendTokenNullRequest(mContext, HttpMethod.POST, "http://m.shop.example/selectProductByGroup?", requestParams, this, "URL_SELECTPRODUCTBYGROUP");
    }

    @Override
    public void quertApplyOrderList(String currentPage, String pageSize) {
        // Paged list; the reply goes to processor.quertApplyOrderList.
        RequestParams requestParams = new RequestParams();
        requestParams.addQueryStringParameter("currentPage", currentPage);
        requestParams.addQueryStringParameter("pageSize", pageSize);

        HttpUtil.sendRequest(mContext, HttpMethod.POST, "http://m.shop.example/quertApplyOrderList?", requestParams, this, "URL_QUERTAPPLYORDERLIST");

    }

    @Override
    public void quertStatusOrderList(String currentPage, String pageSize) {
        // Same paging keys as quertApplyOrderList but a different endpoint and handler.
        RequestParams requestParams = new RequestParams();
        requestParams.addQueryStringParameter("currentPage", currentPage);
        requestParams.addQueryStringParameter("pageSize", pageSize);
        HttpUtil.sendRequest(mContext, HttpMethod.POST, "http://m.shop.example/quertStatusOrderList?", requestParams, this, "URL_QUERTSTATUSORDERLIST");
    }

    @Override
    public void queryOrderProductList(String id) {
        // Sends only the id under the URL_QUERYORDERPRODUCTLIST tag.
        RequestParams requestParams = new RequestParams();
        requestParams.addQueryStringParameter("id", id);
        HttpUtil.sendRequest(mContext, HttpMethod.POST, "http://m.shop.example/queryOrderProductList?", requestParams, this, "URL_QUERYORDERPRODUCTLIST");
    }

    /**
     * 取消订单状态
     */
    @Override
    public void cancelProductOrder(String orderId) {
        // Only the order id is sent; the reply is routed to processor.cancelProductOrder.
        RequestParams requestParams = new RequestParams();
        requestParams.addQueryStringParameter("orderId", orderId);
        HttpUtil.sendRequest(mContext, HttpMethod.POST, "http://m.shop.example/order/cancelProductOrder?", requestParams, this, "URL_CANCLEPRODUCTORDER");
    }

    /**
     * 去付款
     */
    @Override
    public void updeteOrderInfo(String orderId) {
        // The reply is handled by processor.updeteOrderInfo.
        RequestParams requestParams = new RequestParams();
        requestParams.addQueryStringParameter("orderId", orderId);
        HttpUtil.sendRequest(mContext, HttpMethod.POST, "http://m.shop.example/updeteOrderInfo?", requestParams, this, "URL_UPDATEORDERINFO");
    }

    /**
     * 再次购买
     */
    @Override
    public void addProductToShoppingCarReBuy(String productId, String buyNum) {
        // Argument order is productId then buyNum, the reverse of addShoppingCart's first two
        // parameters.
        RequestParams requestParams = new RequestParams();
        requestParams.addQueryStringParameter("productId", productId);
        requestParams.addQueryStringParameter("buyNum", buyNum);
        HttpUtil.sendRequest(mContext, HttpMethod.POST, "http://m.shop.example/addProductToShoppingCarReBuy?", requestParams, this, "URL_ADDPRODUCTTOSHOPINGCARREBUY");
    }

    /**
     * 物流
     */
    @Override
    public void queryExpressList(String orderId) {
        // Sends only orderId; the reply goes to processor.queryExpressList.
        RequestParams requestParams = new RequestParams();
        requestParams.addQueryStringParameter("orderId", orderId);
        HttpUtil.sendRequest(mContext, HttpMethod.POST, "http://m.shop.example/app/queryExpressList?", requestParams, this, "URL_QUERYEXPRESSLIST");

    }

    /**
     * 申请售后
     */
    @Override
    public void updeteOrderInfoApply(String orderId, String imgPath, String problem) {
        // imgPath is one string sent alongside the problem text, not a file upload.
        RequestParams requestParams = new RequestParams();
        requestParams.addQueryStringParameter("orderId", orderId);
        requestParams.addQueryStringParameter("imgPath", imgPath);
        requestParams.addQueryStringParameter("problem", problem);
        HttpUtil.sendRequest(mContext, HttpMethod.POST, "http://m.shop.example/updeteOrderInfoApply?", requestParams, this, "URL_UPDATEORDERINFOAPPLY");
    }

    /**
     * 获取运费
     */
    @Override
    public void getTransportPrice(String carIds, String deliveryAddressId) {
        // Takes carIds first and deliveryAddressId second, the opposite order to sendOrderInfo.
        RequestParams requestParams = new RequestParams();
        requestParams.addQueryStringParameter("carIds", carIds);
        requestParams.addQueryStringParameter("deliveryAddressId", deliveryAddressId);
        HttpUtil.sendRequest(mContext, HttpMethod.POST, "http://m.shop.example/order/getTransportPrice?", requestParams, this, "URL_UPGETTRANSPORTPRICE");
    }

    /**
     * 获取订单页面使用优惠券
     */
    @Override
    public void queryConfirmOrderUserCouponInfoList(String carIds, String status, String currentPage, String pageSize) {
        // Adds carIds to the coupon query; the reply is still handled by
        // processor.queryUserCouponInfoList.
        RequestParams requestParams = new RequestParams();
        requestParams.addQueryStringParameter("carIds", carIds);
        requestParams.addQueryStringParameter("status", status);
        requestParams.addQueryStringParameter("currentPage", currentPage);
        requestParams.addQueryStringParameter("pageSize", pageSize);
        HttpUtil.sendRequest(mContext, HttpMethod.POST, "http://m.shop.example/queryConfirmOrderUserCouponInfoList?", requestParams, this, "URL_QUERYCONFIRMORDERUSERCOUPONINFOLIST");
    }

    /**
     * 删除未付款订单
     */
    @Override
    public void deleteProductOrder(String orderId) {
        // The reply is routed to processor.deleteProductOrder.
        RequestParams requestParams = new RequestParams();
        requestParams.addQueryStringParameter("orderId", orderId);
        HttpUtil.sendRequest(mContext, HttpMethod.POST, "http://m.shop.example/order/deleteProductOrder?", requestParams, this, "URL_DELETEPRODUCTORDER");
    }

    /**
     * 判断支付密码是否存在
     */
    @Override
    public void existPayPwd() {
        // No parameters; the reply goes to processor.existPayPwd.
        RequestParams requestParams = new RequestParams();
        HttpUtil.sendRequest(mContext, HttpMethod.POST, "http://m.shop.example/existPayPwd?", requestParams, this, "URL_EXISTPAYPWD");
    }

    /**
     * 验证支付密码
     * balanceAgreement 框存在否
     */
    @Override
    public void verifyPayPwd(String payPwd, String balanceAgreement) {
        RequestParams requestParams = new RequestParams();
        // The pay password is sent only in MD5Utils.encode form, as in every pay-password call
        // here.
        requestParams.addQueryStringParameter("payPwd", MD5Utils.encode(payPwd));
        requestParams.addQueryStringParameter("balanceAgreement", balanceAgreement);
        HttpUtil.sendRequest(mContext, HttpMethod.POST, "http://m.shop.example/verifyPayPwd?", requestParams, this, "URL_VERIFYPAYPWD");
    }

    /**
     * 设置支付密码
     */
    @Override
    public void setPayPwd(String payPwd) {
        // The new pay password is encoded the same way before sending.
        RequestParams requestParams = new RequestParams();
        requestParams.addQueryStringParameter("payPwd", MD5Utils.encode(payPwd));
        HttpUtil.sendRequest(mContext, HttpMethod.POST, "http://m.shop.example/setPayPwd?", requestParams, this, "URL_SETPAYPWD");
    }

    /**
     * 修改支付密码
     */
    @Override
    public void changePayPwd(String payPwd, String phoneVilidateCode, String verifyType) {
        // Only payPwd is encoded; phoneVilidateCode and verifyType are sent as given.
        RequestParams requestParams = new RequestParams();
        requestParams.addQueryStringParameter("payPwd", MD5Utils.encode(payPwd));
        requestParams.addQueryStringParameter("phoneVilidateCode", phoneVilidateCode);
        requestParams.addQueryStringParameter("verifyType", verifyType);
        HttpUtil.sendRequest(mContext, HttpMethod.POST, "http://m.shop.example/changePayPwd?", requestParams, this, "URL_CHANGEPAYPWD");
    }

    /**
     * 发送验证码
     */
    @Override
    public void sendCodeForUserChangePwd(String type, String phone) {
        // type and phone are forwarded unchanged; the reply goes to
        // processor.sendCodeForUserChangePwd.
        RequestParams requestParams = new RequestParams();
        requestParams.addQueryStringParameter("type", type);
        requestParams.addQueryStringParameter("phone", phone);
        HttpUtil.sendRequest(mContext, HttpMethod.POST, "http://m.shop.example/sendCodeForUserChangePwd?", requestParams, this, "URL_SENDCODEFORUSERCHANGEPWD");
    }

    @Override
    public void sendCodeForUpdateChangePwd(String phone, String stamp) {
        // Needs a stamp like sendCode, but sends only the phone and the stamp.
        RequestParams requestParams = new RequestParams();
        requestParams.addQueryStringParameter("phone", phone);
        requestParams.addQueryStringParameter("stamp", stamp);
        HttpUtil.sendRequest(mContext, HttpMethod.POST, "http://m.shop.example/sendCodeForUpdateChangePwd?", requestParams, this, "URL_APPSENDCODEFORUPDATECHANGEPWD");
    }


    /**
     * 查询个人余额
     */
    @Override
    public void personalMoney() {
        // No parameters; the reply goes to processor.personalMoney.
        RequestParams requestParams = new RequestParams();
        HttpUtil.sendRequest(mContext, HttpMethod.POST, "http://m.shop.example/personalMoney?", requestParams, this, "URL_PERSONALMONEY");
    }

    /**
     * 余额支付
     */
    @Override
    public void balancePay(String orderCode, String payPwd) {
        // Pairs the order code with the encoded pay password; the reply reaches
        // processor.balancePay.
        RequestParams requestParams = new RequestParams();
        requestParams.addQueryStringParameter("orderCode", orderCode);
        requestParams.addQueryStringParameter("payPwd", MD5Utils.encode(payPwd));
        HttpUtil.sendRequest(mContext, HttpMethod.POST, "http://m.shop.example/pay/balancePay?", requestParams, this, "URL_BALANCEPAY");
    }

    /**
     * 扫码登录
     */
    @Override
    public void getcheckQr(String sid) {
        // Sends the scanned sid; the reply reaches processor.getcheckQr.
        RequestParams requestParams = new RequestParams();
        requestParams.addQueryStringParameter("sid", sid);
        HttpUtil.sendRequest(mContext, HttpMethod.POST, "http://m.shop.example/PhoneLogin?", requestParams, this, "URL_GETCHECKQR");
    }

    /**
     * 余额充值
     */
    @Override
    public void balanceTopUp(String rechargeAmount) {
        // The amount is a string passed on without validation.
        RequestParams requestParams = new RequestParams();
        requestParams.addQueryStringParameter("rechargeAmount", rechargeAmount);
        HttpUtil.sendRequest(mContext, HttpMethod.POST, "http://m.shop.example/balanceTopUp?", requestParams, this, "URL_BALANCETOPUP");
    }

    /**
     * 余额充值日志
     */
    @Override
    public void balanceTopUpDetails(String pageSize, String currentPage) {
        // The method's first argument is written under currentPage and its second under pageSize.
        RequestParams requestParams = new RequestParams();
        requestParams.addQueryStringParameter("currentPage", pageSize);
        requestParams.addQueryStringParameter("pageSize", currentPage);
        HttpUtil.sendRequest(mContext, HttpMethod.POST, "http://m.shop.example/balanceTopUpDetails?", requestParams, this, "URL_BALANCETOPUPDETAILS");
    }

    /**
     * 错误日志
     */
    @Override
    public void addErrorLogInfo(String softwareType, String phoneBrand, String phoneModel, String errorLog) {
        RequestParams requestParams = new RequestParams();
        // appType and terminalType are fixed values; only the device and log fields come from the
        // caller.
        requestParams.addQueryStringParameter("appType", "1001");
        requestParams.addQueryStringParameter("terminalType", "1001");
        requestParams.addQueryStringParameter("softwareType", softwareType);

        requestParams.addQueryStringParameter("phoneBrand", phoneBrand);
        requestParams.addQueryStringParameter("phoneModel", phoneModel);
        requestParams.addQueryStringParameter("errorLog", errorLog);
        HttpUtil.sendRequest(mContext, HttpMethod.POST, "http://m.shop.example//app/addErrorLogInfo?", requestParams, this, "URL_ADDERRORLOGINFO");
    }

    @Override
    public void queryVersionAppList(String numberCode) {
        RequestParams requestParams = new RequestParams();
        // Uses the same fixed appType as addErrorLogInfo and goes through sendTokenNullRequest.
        requestParams.addQueryStringParameter("appType", "1001");
        requestParams.addQueryStringParameter("numberCode", numberCode);
        HttpUtil.sendTokenNullRequest(mContext, HttpMethod.POST, "http://m.shop.example//app/queryVersionAppList?", requestParams, this, "URL_QUERYVERSIONAPPLIST");
    }

    @Override
    public void userCancelUsingCoupon(String orderCode) {
        // Only the order code is sent; the reply goes to processor.userCancelUsingCoupon.
        RequestParams requestParams = new RequestParams();
        requestParams.addQueryStringParameter("orderCode", orderCode);
        HttpUtil.sendRequest(mContext, HttpMethod.POST, "http://m.shop.example/pay/userCancelUsingCoupon?", requestParams, this, "URL_USERCANCELUSINGCOUPON");
    }

    @Override
    public void queryShopCouponInfoList(String currentPage, String pageSize) {
        // Paged list; the reply goes to processor.queryShopCouponInfoList.
        RequestParams requestParams = new RequestParams();
        requestParams.addQueryStringParameter("currentPage", currentPage);
        requestParams.addQueryStringParameter("pageSize", pageSize);
        HttpUtil.sendRequest(mContext, HttpMethod.POST, "http://m.shop.example//queryShopCouponInfoList?", requestParams, this, "URL_QUERYSHOPCOUPONINFOLIST");
    }

    @Override
    public void receiveShopCouponInfo(String cuCouponId) {
        // Sends a single coupon id; the reply is routed to processor.receiveShopCouponInfo.
        RequestParams requestParams = new RequestParams();
        requestParams.addQueryStringParameter("cuCouponId", cuCouponId);
        HttpUtil.sendRequest(mContext, HttpMethod.POST, "http://m.shop.example//receiveShopCouponInfo?", requestParams, this, "URL_RECEIVESHOPCOUPONINFO");
    }

    @Override
    public void queryExchangeCouponInfoList(String currentPage, String pageSize) {
        // Same paging keys as the shop coupon list but a separate endpoint and tag.
        RequestParams requestParams = new RequestParams();
        requestParams.addQueryStringParameter("currentPage", currentPage);
        requestParams.addQueryStringParameter("pageSize", pageSize);
        HttpUtil.sendRequest(mContext, HttpMethod.POST, "http://m.shop.example//queryExchangeCouponInfoList?", requestParams, this, "URL_QUERYEXCHANGECOUPONINFOLIST");
    }

    @Override
    public void exchangeShoppingCouponInfo(String actId, String integral) {
        // actId and integral are sent as given; the reply goes to
        // processor.exchangeShoppingCouponInfo.
        RequestParams requestParams = new RequestParams();
        requestParams.addQueryStringParameter("actId", actId);
        requestParams.addQueryStringParameter("integral", integral);
        HttpUtil.sendRequest(mContext, HttpMethod.POST, "http://m.shop.example//exchangeShoppingCouponInfo?", requestParams, this, "URL_EXCHANGESHOPPINGCOUPONINFO");
    }

    @Override
    public void queryTaskConfigList(String currentPage, String pageSize) {
        // Paged task list; the reply goes to processor.queryTaskConfigList.
        RequestParams requestParams = new RequestParams();
        requestParams.addQueryStringParameter("currentPage", currentPage);
        requestParams.addQueryStringParameter("pageSize", pageSize);
        HttpUtil.sendRequest(mContext, HttpMethod.POST, "http://m.shop.example//queryTaskConfigList?", requestParams, this, "URL_QUERYTASKCONFIGLIST");
    }

    @Override
    public void toSign() {
        // No parameters; the reply goes to processor.toSign.
        RequestParams requestParams = new RequestParams();
        HttpUtil.sendRequest(mContext, HttpMethod.POST, "http://m.shop.example//toSign?", requestParams, this, "URL_TOSIGN");
    }

    @Override
    public void querAmountConfiguration() {
        // No parameters; the reply is handled by processor.querAmountConfiguration.
        RequestParams requestParams = new RequestParams();
        HttpUtil.sendRequest(mContext, HttpMethod.POST, "http://m.shop.example/order/querAmountConfiguration?", requestParams, this, "URL_QUERAMOUNTCONFIGURATION");
    }


    /**
     * 获取随机支付ID
     */
    @Override
    public void retrunPayNum() {
        // No parameters; the result goes to processor.retrunPayNum.
        RequestParams requestParams = new RequestParams();

        HttpUtil.sendRequest(mContext, HttpMethod.POST, "http://m.shop.example//retrunPayNum?", requestParams, this, "URL_RETRUNPAYNUM");
    }

    /**
     * 判断ID是否有效
     */
    @Override
    public void isInvalid(String payNum) {
        RequestParams requestParams = new RequestParams();

        // payNum is the single value checked; the reply goes to processor.isInvalid.
        requestParams.addQueryStringParameter("payNum", payNum);

        HttpUtil.sendRequest(mContext, HttpMethod.POST, "http://m.shop.example//isInvalid?", requestParams, this, "URL_ISINVALID");
    }

    @Override
    public void balanceAgreement() {
        // No parameters; the reply is routed to processor.balanceAgreement.
        RequestParams requestParams = new RequestParams();

        HttpUtil.sendRequest(mContext, HttpMethod.POST, "http://m.shop.example//balanceAgreement?", requestParams, this, "URL_BALANCEAGREEMENT");
    }

    /**
     * 获取收藏列表
     */
    @Override
    public void userCollectListPage(String currentPage, String pageSize) {
        // Paged favourites list, with no dialog.
        RequestParams requestParams = new RequestParams();
        requestParams.addQueryStringParameter("currentPage", currentPage);
        requestParams.addQueryStringParameter("pageSize", pageSize);

        HttpUtil.sendRequest(mContext, HttpMethod.POST, "http://m.shop.example//app/userCollectListPage?", requestParams, this, "URL_USERCOLLECTLISTPAGE");
    }

    /**
     * 添加收藏 产品在购物车
     */
    @Override
    public void updateUserCollectList(String productId) {
        // Shows the dialog, which the URL_UPDATEUSERCOLLECTLIST reply closes.
        showDialog();
        RequestParams requestParams = new RequestParams();
        requestParams.addQueryStringParameter("productId", productId);

        HttpUtil.sendRequest(mContext, HttpMethod.POST, "http://m.shop.example//app/updateUserCollectList?", requestParams, this, "URL_UPDATEUSERCOLLECTLIST");
    }

    /**
     * 取消收藏 产品在购物车
     */
    @Override
    public void deleteTopCollection(String productId) {
        // Shows the dialog, which the URL_DELETETOPCOLLECTION reply closes.
        showDialog();
        RequestParams requestParams = new RequestParams();
        requestParams.addQueryStringParameter("productId", productId);

        HttpUtil.sendRequest(mContext, HttpMethod.POST, "http://m.shop.example//app/deleteTopCollection?", requestParams, this, "URL_DELETETOPCOLLECTION");
    }

    /**
     * 添加收藏 首页
     */
    @Override
    public void saveOrUpdateUserCollect(String productId) {
        // Shows the dialog like the other single-product favourite calls, but uses its own
        // endpoint and tag.
        showDialog();

        RequestParams requestParams = new RequestParams();
        requestParams.addQueryStringParameter("productId", productId);
        HttpUtil.sendRequest(mContext, HttpMethod.POST, "http://m.shop.example//app/saveOrUpdateUserCollect?", requestParams, this, "URL_SAVEORUPDATEUSERCOLLECT");
    }

    /**
     * 取消收藏 列表
     */
    @Override
    public void deleteUserCollect(String productId) {
        // Unlike the other three favourite calls, this one shows no dialog.
        RequestParams requestParams = new RequestParams();
        requestParams.addQueryStringParameter("productId", productId);
        HttpUtil.sendRequest(mContext, HttpMethod.POST, "http://m.shop.example//app/deleteUserCollect?", requestParams, this, "URL_DELETEUSERCOLLECT");
    }

    @Override
    public void addLineReturnGoods(String product_Id, String orderCode, String returnOpinion, String ImgPathOne, String ImgPathTWO, String ImgPathThree) {
        // Each image path has its own key; all six values are sent as given, even when empty.
        showDialog();
        RequestParams requestParams = new RequestParams();
        requestParams.addQueryStringParameter("product_Id", product_Id);
        requestParams.addQueryStringParameter("orderCode", orderCode);
        requestParams.addQueryStringParameter("returnOpinion", returnOpinion);
        requestParams.addQueryStringParameter("ImgPathOne", ImgPathOne);
        requestParams.addQueryStringParameter("ImgPathTWO", ImgPathTWO);
        requestParams.addQueryStringParameter("ImgPathThree", ImgPathThree);
        HttpUtil.sendRequest(mContext, HttpMethod.POST, "http://m.shop.example/app/addLineReturnGoods?", requestParams, this, "URL_ADDLINERETURNGOODS");
    }

    @Override
    public void queryLineReturnGoods(String currentPage, String pageSize) {

        // Paged list; the reply goes to processor.queryLineReturnGoods.
        RequestParams requestParams = new RequestParams();
        requestParams.addQueryStringParameter("currentPage", currentPage);
        requestParams.addQueryStringParameter("pageSize", pageSize);

        HttpUtil.sendRequest(mContext, HttpMethod.POST, "http://m.shop.example/app/queryLineReturnGoods?", requestParams, this, "URL_QUERYLINERETURNGOODS");
    }


    @Override
    public void toInvitedUser() {
        // No parameters; the reply goes to processor.toInvitedUser.
        RequestParams requestParams = new RequestParams();

        HttpUtil.sendRequest(mContext, HttpMethod.POST, "http://m.shop.example//toInvitedUser?", requestParams, this, "URL_TOINVITEDUSER");
    }
}
