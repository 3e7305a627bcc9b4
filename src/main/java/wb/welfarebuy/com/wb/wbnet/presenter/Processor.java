/*
 * Turns JSON response strings from the shop server into typed BaseEntity wrappers with Gson, then
 * passes each result to a SuccessAndFailed listener, with one public method per kind of request.
 * Most methods follow the same path. They parse the string and compare the status with "1001". On
 * success they call view.Success with the payload and a tag string that names the request.
 * Otherwise they toast the server message and in some cases also call view.Failed. Several methods
 * copy the response's extendRst value into static WBApplication fields, so image paths are shared
 * across screens and the last response to write a field decides its value. The class holds no
 * other state, and its methods do not depend on being called in any order.
 */
package wb.welfarebuy.com.wb.wbnet.presenter;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import wb.welfarebuy.com.wb.wbmethods.utils.StringUtils;
import wb.welfarebuy.com.wb.wbmethods.utils.ToastUtils;
import wb.welfarebuy.com.wb.wbnet.base.WBApplication;
import wb.welfarebuy.com.wb.wbnet.entity.Address;
import wb.welfarebuy.com.wb.wbnet.entity.AppUpdate;
import wb.welfarebuy.com.wb.wbnet.entity.ApplyOrderList;
import wb.welfarebuy.com.wb.wbnet.entity.ApplyStatusOrderList;
import wb.welfarebuy.com.wb.wbnet.entity.BaseEntity;
import wb.welfarebuy.com.wb.wbnet.entity.ClassGoodsBanner;
import wb.welfarebuy.com.wb.wbnet.entity.Distribution;
import wb.welfarebuy.com.wb.wbnet.entity.Good;
import wb.welfarebuy.com.wb.wbnet.entity.GoodsClassList;
import wb.welfarebuy.com.wb.wbnet.entity.GoodsClassNewList;
import wb.welfarebuy.com.wb.wbnet.entity.GoodsCollection;
import wb.welfarebuy.com.wb.wbnet.entity.HomeSendCoupon;
import wb.welfarebuy.com.wb.wbnet.entity.Homepage;
import wb.welfarebuy.com.wb.wbnet.entity.Invalid;
import wb.welfarebuy.com.wb.wbnet.entity.InvitingFriends;
import wb.welfarebuy.com.wb.wbnet.entity.Logistics;
import wb.welfarebuy.com.wb.wbnet.entity.Message;
import wb.welfarebuy.com.wb.wbnet.entity.MyInfo;
import wb.welfarebuy.com.wb.wbnet.entity.NameAuthen;
import wb.welfarebuy.com.wb.wbnet.entity.NameAuthentication;
import wb.welfarebuy.com.wb.wbnet.entity.Order;
import wb.welfarebuy.com.wb.wbnet.entity.OrderCancleUsing;
import wb.welfarebuy.com.wb.wbnet.entity.OrderDetails;
import wb.welfarebuy.com.wb.wbnet.entity.OrderDetailsData;
import wb.welfarebuy.com.wb.wbnet.entity.OrderLineReturnGoodsHistory;
import wb.welfarebuy.com.wb.wbnet.entity.OrderList;
import wb.welfarebuy.com.wb.wbnet.entity.PaymentCode;
import wb.welfarebuy.com.wb.wbnet.entity.PaymentCoupon;
import wb.welfarebuy.com.wb.wbnet.entity.ProductInfo;
import wb.welfarebuy.com.wb.wbnet.entity.RechargeDetails;
import wb.welfarebuy.com.wb.wbnet.entity.Screening;
import wb.welfarebuy.com.wb.wbnet.entity.SendCoupon;
import wb.welfarebuy.com.wb.wbnet.entity.ShoppingCart;
import wb.welfarebuy.com.wb.wbnet.entity.TransportPrice;
import wb.welfarebuy.com.wb.wbnet.entity.UserInfo;
import wb.welfarebuy.com.wb.wbnet.entity.UserIntegral;
import wb.welfarebuy.com.wb.wbnet.entity.ValidateAge;
import wb.welfarebuy.com.wb.wbnet.entity.Voucher;
import wb.welfarebuy.com.wb.wbnet.entity.VoucherShowInfo;
import wb.welfarebuy.com.wb.wbnet.entity.WxBind;
import wb.welfarebuy.com.wb.wbnet.entity.information.Information;
import wb.welfarebuy.com.wb.wbnet.entity.mycoupon.CouponCenter;
import wb.welfarebuy.com.wb.wbnet.entity.mycoupon.CouponInfoList;
import wb.welfarebuy.com.wb.wbnet.entity.mycoupon.UseCouponReturn;
import wb.welfarebuy.com.wb.wbnet.entity.myintegral.IntegralExchangeCoupon;
import wb.welfarebuy.com.wb.wbnet.entity.myintegral.IntegralList;
import wb.welfarebuy.com.wb.wbnet.entity.myintegral.IntegralReturn;
import wb.welfarebuy.com.wb.wbnet.entity.pay.BalanceAgreement;
import wb.welfarebuy.com.wb.wbnet.entity.pay.HbPays;
import wb.welfarebuy.com.wb.wbnet.entity.pay.WeiXinPays;
import wb.welfarebuy.com.wb.wbnet.entity.shop.LineShop;
import wb.welfarebuy.com.wb.wbnet.entity.shop.Product;
import wb.welfarebuy.com.wb.wbnet.entity.shop.ShopHome;
import wb.welfarebuy.com.wb.wbnet.entity.task.TaskList;
import wb.welfarebuy.com.wb.wbnet.entity.user.User;

public class Processor {

    /**
     * Receives decoded results. The second argument of Success is a tag such as URL_APPLOGIN,
     * which lets one listener tell which request finished. Failed receives a server message, a
     * bare tag, or a tag combined with a code or message, depending on the method.
     */
    private SuccessAndFailed view;
    /**
     * Used only as the context passed to ToastUtils.show; no method here reads it for anything
     * else.
     */
    private Context mContext;
    /**
     * Both arguments are kept exactly as given. A method that reaches Success or Failed needs view
     * to be non-null, and any method that toasts needs mContext.
     */
    public Processor(Context context, SuccessAndFailed view){
        this.view = view;
        this.mContext = context;

    }

    //登录
    public void userLogin(String result){
        // Starts as null so the catch below can return before the variable is used. The generic
        // type declared here decides what Gson builds for rst.
        BaseEntity<User> dataBase = null;
        try {
            // The anonymous TypeToken subclass keeps the full generic type BaseEntity<User> at
            // runtime, so Gson builds a User for rst instead of an untyped map. Malformed JSON
            // throws here and lands in the catch.
            dataBase = new Gson().fromJson(result,new TypeToken<BaseEntity<User>>(){}.getType());
        } catch (Exception e) {
            // On a parse failure only a toast is shown and the method returns. The view gets
            // neither Success nor Failed for this response, so a screen waiting on a callback
            // hears nothing.
            ToastUtils.show(mContext,"服务器数据解析失败！");
            return;
        }
        // Gson returns null instead of throwing when the input is empty, so this guard turns an
        // empty body into the same parse-failure toast.
        if(dataBase == null){
            ToastUtils.show(mContext,"服务器数据解析失败！");
            return;
        }

        // The constant sits on the left, so a missing status (null) compares false and goes to the
        // message toast instead of throwing. For example, status "1001" with a user object reaches
        // Success, while any other code shows the msg text.
        if("1001".equals(dataBase.getStatus())){
            // A success status without rst is still handled as an error and shown as the
            // data-error toast. The listener is told only when a User was actually decoded.
            if(dataBase.getRst() != null){
                view.Success(dataBase.getRst(),"URL_APPLOGIN");
            }else{
                ToastUtils.show(mContext,"数据错误！");
            }
        }else{
            // Any non-success status shows the server's msg text and does not notify the view, so
            // login failures are visible only as a toast.
            ToastUtils.show(mContext,dataBase.getMsg());
        }
    }

    //注册
    public void userRegister(String result){
        BaseEntity<User> dataBase = null;
        try {
            dataBase = new Gson().fromJson(result,new TypeToken<BaseEntity<User>>(){}.getType());
        } catch (Exception e) {
            ToastUtils.show(mContext,"服务器数据解析失败！");
            return;
        }
        // Same status and rst checks as userLogin. The decoded User goes to the listener under
        // URL_APPREGISTER.
        if("1001".equals(dataBase.getStatus())){
            if(dataBase.getRst() != null){
                view.Success(dataBase.getRst(),"URL_APPREGISTER");
            }else{
                ToastUtils.show(mContext,"数据错误！");
            }
        }else{
            ToastUtils.show(mContext,dataBase.getMsg());
        }
    }

    //判断该手机号是否存在
    public void userIsexsistmobile(String result){
        BaseEntity dataBase = null;
        try {
            // No type argument is given, so rst is left untyped. This method uses only the status
            // field.
            dataBase = new Gson().fromJson(result,new TypeToken<BaseEntity>(){}.getType());
        } catch (Exception e) {
            ToastUtils.show(mContext,"服务器数据解析失败！");
            return;
        }
        // The status string itself is the payload and is passed on whatever its value. The
        // listener interprets the code, and nothing is toasted here.
        view.Success(dataBase.getStatus(),"URL_APPISEXSISTMOBILE");
    }

    //根据手机号发送验证码
    public void userSendCode(String result){
        BaseEntity dataBase = null;
        try {
            dataBase = new Gson().fromJson(result,new TypeToken<BaseEntity>(){}.getType());
        } catch (Exception e) {
            ToastUtils.show(mContext,"服务器数据解析失败！");
            return;
        }

        // The server message is toasted before the status check, so the user sees it on both
        // success and failure.
        ToastUtils.show(mContext,dataBase.getMsg());
        if("1001".equals(dataBase.getStatus())){
            // Only a success status notifies the view. The rst passed on is untyped because the
            // entity was parsed without a type argument.
            view.Success(dataBase.getRst(),"URL_APPSENDCODE");
        }
    }

    //获取用户资料
    public void MyInfo(String result){
        BaseEntity<MyInfo> dataBase = null;
        try {
            dataBase = new Gson().fromJson(result,new TypeToken<BaseEntity<MyInfo>>(){}.getType());
        } catch (Exception e) {
            ToastUtils.show(mContext,"服务器数据解析失败！");
            return;
        }
        // Delivers the decoded MyInfo under URL_APPSHOWUSERDATA. showUserInformation decodes the
        // same type but uses its own tag, so the listener can tell the two apart.
        if("1001".equals(dataBase.getStatus())){
            if(dataBase.getRst() != null){
                view.Success(dataBase.getRst(),"URL_APPSHOWUSERDATA");
            }else{
                ToastUtils.show(mContext,"数据错误！");
            }
        }else{
            ToastUtils.show(mContext,dataBase.getMsg());
        }
    }

    //添加收货地址
    public void addAddressData(String result){
        BaseEntity dataBase = null;
        try {
            dataBase = new Gson().fromJson(result,new TypeToken<BaseEntity>(){}.getType());
        } catch (Exception e) {
            ToastUtils.show(mContext,"服务器数据解析失败！");
            return;
        }
        // Success passes rst even when it is null, unlike the typed handlers that reject a missing
        // rst with the data-error toast.
        if("1001".equals(dataBase.getStatus())){
            view.Success(dataBase.getRst(),"URL_APPADDDELIVERYADDRESS");
        }else{
            // Failure only toasts the msg; Failed is not called.
            ToastUtils.show(mContext,dataBase.getMsg());
        }
    }

    //修改收货地址
    public void updateAddressData(String result){
        BaseEntity dataBase = null;
        try {
            dataBase = new Gson().fromJson(result,new TypeToken<BaseEntity>(){}.getType());
        } catch (Exception e) {
            ToastUtils.show(mContext,"服务器数据解析失败！");
            return;
        }
        // The null guard catches an empty response. When the entity exists its msg is toasted
        // first, and the view is then told only on status 1001.
        if(dataBase != null){
            ToastUtils.show(mContext,dataBase.getMsg());
            if("1001".equals(dataBase.getStatus())){
                view.Success(dataBase.getRst(),"URL_APPUPDATEDELIVERYADDRESS");
            }
        }else{
            // An empty body here shows the data-error text, not the parse-failure text used when
            // Gson throws.
            ToastUtils.show(mContext,"数据错误！");
        }
    }

    //获取收货地址列表
    public void addressInfo(String result){
        BaseEntity<List<Address>> dataBase = null;
        try {
            // The List type inside the TypeToken makes Gson build a List of Address objects for
            // rst. An empty JSON array gives an empty list, which is non-null and so still reaches
            // Success.
            dataBase = new Gson().fromJson(result,new TypeToken<BaseEntity<List<Address>>>(){}.getType());
        } catch (Exception e) {
            ToastUtils.show(mContext,"服务器数据解析失败！");
            return;
        }
        if("1001".equals(dataBase.getStatus())){
            if(dataBase.getRst() != null){
                view.Success(dataBase.getRst(),"URL_APPQUERYDELIVERYADDRESSLIST");
            }else{
                ToastUtils.show(mContext,"数据错误！");
            }
        }else{
            ToastUtils.show(mContext,dataBase.getMsg());
        }
    }

    //设置默认收货地址
    public void defaultAddress(String result){
        BaseEntity<String> dataBase = null;
        try {
            dataBase = new Gson().fromJson(result,new TypeToken<BaseEntity<String>>(){}.getType());
        } catch (Exception e) {
            ToastUtils.show(mContext,"服务器数据解析失败！");
            return;
        }
        // Same shape as updateAddressData, except that an empty body shows the parse-failure text
        // instead of the data-error text.
        if(dataBase != null){
            ToastUtils.show(mContext,dataBase.getMsg());
            if("1001".equals(dataBase.getStatus())){
                view.Success(dataBase.getRst(),"URL_APPDEFAULTADDRESSSET");
            }
        }else{
            ToastUtils.show(mContext,"服务器数据解析失败！");
        }
    }


    //删除地址信息
    public void deleteAddress(String result){
        BaseEntity<String> dataBase = null;
        try {
            dataBase = new Gson().fromJson(result,new TypeToken<BaseEntity<String>>(){}.getType());
        } catch (Exception e) {
            ToastUtils.show(mContext,"服务器数据解析失败！");
            return;
        }
        // Same flow as defaultAddress, reported under the tag URL_APPDELETEDELIVERTADDRESS; a
        // listener must match this string exactly as spelled.
        if(dataBase != null){
            ToastUtils.show(mContext,dataBase.getMsg());
            if("1001".equals(dataBase.getStatus())){
                view.Success(dataBase.getRst(),"URL_APPDELETEDELIVERTADDRESS");
            }
        }else{
            ToastUtils.show(mContext,"服务器数据解析失败！");
        }
    }


    //我的资质信息
    public void infoData(String result){
        BaseEntity<Information> dataBase = null;
        try {
            dataBase = new Gson().fromJson(result,new TypeToken<BaseEntity<Information>>(){}.getType());
        } catch (Exception e) {
            ToastUtils.show(mContext,"服务器数据解析失败！");
            return;
        }
        // Decodes an Information payload. informationAndNoticeList decodes the same type but also
        // writes homepageImgUrl and reports failures through Failed instead of a toast.
        if("1001".equals(dataBase.getStatus())){
            if(dataBase.getRst() != null){
                view.Success(dataBase.getRst(),"URL_APPPINFODATA");
            }else{
                ToastUtils.show(mContext,"数据错误！");
            }
        }else{
            ToastUtils.show(mContext,dataBase.getMsg());
        }
    }

    //查询消息
    public void selectIsmMessageListData(String result){
        BaseEntity<Message> dataBase = null;
        try {
            dataBase = new Gson().fromJson(result,new TypeToken<BaseEntity<Message>>(){}.getType());
        } catch (Exception e) {
            ToastUtils.show(mContext,"服务器数据解析失败！");
            return;
        }
        if("1001".equals(dataBase.getStatus())){
            if(dataBase.getRst() != null){
                // The tag is null here, so a listener that switches on the tag must also handle
                // null for this response.
                view.Success(dataBase.getRst(),null);
            }else{
                ToastUtils.show(mContext,"数据错误！");
            }
        }else{
            // Failed is called with null before the toast, so the listener gets no message text;
            // the server's msg appears only in the toast.
            view.Failed(null);
            ToastUtils.show(mContext,dataBase.getMsg());
        }
    }

    //图片上传
    public void appFileUpload(String result){
        BaseEntity<String> dataBase = null;
        try {
            dataBase = new Gson().fromJson(result,new TypeToken<BaseEntity<String>>(){}.getType());
        } catch (Exception e) {
            ToastUtils.show(mContext,"服务器数据解析失败！");
            return;
        }
        if("1001".equals(dataBase.getStatus())){
            // rst is passed on even when null, because this branch has no rst check. For a String
            // payload, Gson leaves rst null when the field is absent.
            view.Success(dataBase.getRst(),"URL_APPFILEUPLOAD");
        }else{
            // Failure both toasts the msg and passes the same text to Failed, so the listener
            // receives the reason as well.
            ToastUtils.show(mContext,dataBase.getMsg());
            view.Failed(dataBase.getMsg());
        }
    }

    //意见反馈
    public void appFeedBack(String result){
        BaseEntity<String> dataBase = null;
        try {
            dataBase = new Gson().fromJson(result,new TypeToken<BaseEntity<String>>(){}.getType());
        } catch (Exception e) {
            ToastUtils.show(mContext,"服务器数据解析失败！");
            return;
        }
        if("1001".equals(dataBase.getStatus())){
            // Feedback success forwards the String rst as it is, null included; failure only
            // toasts.
            view.Success(dataBase.getRst(),"URL_APPFEEDBACK");
        }else{
            ToastUtils.show(mContext,dataBase.getMsg());
        }
    }

    //获取购物车数据
    public void getGoods(String result){
        BaseEntity<ShoppingCart> dataBase = null;
        try {
            dataBase = new Gson().fromJson(result,new TypeToken<BaseEntity<ShoppingCart>>(){}.getType());
        } catch (Exception e) {
            ToastUtils.show(mContext,"服务器数据解析失败！");
            return;
        }
        if("1001".equals(dataBase.getStatus())){
            if(dataBase.getRst() != null){
                // Shares the tag URL_APPQUERYMYSHOPPINGCART with shoppingCartInfo, so the listener
                // cannot tell these two apart by tag. Only shoppingCartInfo also updates
                // goodsImgUrl and calls Failed.
                view.Success(dataBase.getRst(),"URL_APPQUERYMYSHOPPINGCART");
            }else{
                ToastUtils.show(mContext,"数据错误！");
            }
        }else{
            ToastUtils.show(mContext,dataBase.getMsg());
        }
    }

    //提交订单
    public void sendOrder(String result){
        BaseEntity<Order> dataBase = null;
        try {
            dataBase = new Gson().fromJson(result,new TypeToken<BaseEntity<Order>>(){}.getType());
        } catch (Exception e) {
            ToastUtils.show(mContext,"服务器数据解析失败！");
            return;
        }
        if("1001".equals(dataBase.getStatus())){
            if(dataBase.getRst() != null){
                // The created Order is handed on under URL_APPADDORDERINFO. A non-success status
                // only toasts.
                view.Success(dataBase.getRst(),"URL_APPADDORDERINFO");
            }else{
                ToastUtils.show(mContext,"数据错误！");
            }
        }else{
            ToastUtils.show(mContext,dataBase.getMsg());
        }
    }

    //获取配送方式及价格
    public void getDistribution(String result){
        BaseEntity<Distribution> dataBase = null;
        try {
            dataBase = new Gson().fromJson(result,new TypeToken<BaseEntity<Distribution>>(){}.getType());
        } catch (Exception e) {
            ToastUtils.show(mContext,"服务器数据解析失败！");
            return;
        }
        if("1001".equals(dataBase.getStatus())){
            if(dataBase.getRst() != null){
                view.Success(dataBase.getRst(),"URL_APPDISTRIBUTIONINFO");
            }else{
                ToastUtils.show(mContext,"数据错误！");
            }
        }else{
            // Failure skips the toast and hands msg to Failed, leaving the display to the
            // listener.
            view.Failed(dataBase.getMsg());
        }
    }

    //获取订单详情
    public void orderDetails(String result){
        BaseEntity<OrderDetails> dataBase = null;
        try {
            dataBase = new Gson().fromJson(result,new TypeToken<BaseEntity<OrderDetails>>(){}.getType());
        } catch (Exception e) {
            ToastUtils.show(mContext,"服务器数据解析失败！");
            return;
        }
        if("1001".equals(dataBase.getStatus())){
            // extendRst is cast to String and stored in the static WBApplication.goodsImgUrl
            // before rst is checked. Even a success without rst replaces the shared image path,
            // and a null extendRst sets it to null.
            WBApplication.goodsImgUrl = (String)dataBase.getExtendRst();
            if(dataBase.getRst() != null){
                view.Success(dataBase.getRst(),"URL_APPORDERDETAILS");
            }else{
                ToastUtils.show(mContext,"数据错误！");
            }
        }else{
            ToastUtils.show(mContext,dataBase.getMsg());
        }
    }

    //订单支付信息
    public void queryOrderDetail(String result){
        BaseEntity<OrderDetails> dataBase = null;
        try {
            dataBase = new Gson().fromJson(result,new TypeToken<BaseEntity<OrderDetails>>(){}.getType());
        } catch (Exception e) {
            ToastUtils.show(mContext,"服务器数据解析失败！");
            return;
        }
        if("1001".equals(dataBase.getStatus())){
            if(dataBase.getRst() != null){
                view.Success(dataBase.getRst(),"URL_APPQUERYORDERDETAIL");
            }else{
                ToastUtils.show(mContext,"数据错误！");
            }

        }else if("1003".equals(dataBase.getStatus())){
            // Status 1003 is reported by putting the code and the tag in front of msg. For
            // example, msg "x" gives "1003URL_APPQUERYORDERDETAILx", which lets the listener spot
            // this case by prefix. Other statuses pass msg alone.
            view.Failed("1003URL_APPQUERYORDERDETAIL"+dataBase.getMsg());
        }else {
            view.Failed(dataBase.getMsg());
        }
    }

    //支付宝支付
    public void aliPay(String result){
        BaseEntity<String> dataBase = null;
        try {
            dataBase = new Gson().fromJson(result,new TypeToken<BaseEntity<String>>(){}.getType());
        } catch (Exception e) {
            ToastUtils.show(mContext,"服务器数据解析失败！");
            return;
        }
        if("1001".equals(dataBase.getStatus())){
            if(dataBase.getRst() != null){
                // The payload is a String and the tag is the short literal "ali". isAliPay handles
                // the same type under URL_APPALIPAY and also calls Failed.
                view.Success(dataBase.getRst(),"ali");
            }else{
                ToastUtils.show(mContext,"数据错误！");
            }
        }else{
            ToastUtils.show(mContext,dataBase.getMsg());
        }
    }

    //微信支付
    public void weiXinPay(String result){
        BaseEntity<WeiXinPays> dataBase = null;
        try {
            dataBase = new Gson().fromJson(result,new TypeToken<BaseEntity<WeiXinPays>>(){}.getType());
        } catch (Exception e) {
            ToastUtils.show(mContext,"服务器数据解析失败！");
            return;
        }
        if("1001".equals(dataBase.getStatus())){
            if(dataBase.getRst() != null){
                // The WeiXinPays payload goes out under the tag "weixin". The counterpart
                // isWeiXinPay uses URL_APPWXPAY and also reports failure through Failed.
                view.Success(dataBase.getRst(),"weixin");
            }else{
                ToastUtils.show(mContext,"数据错误！");
            }
        }else{
            ToastUtils.show(mContext,dataBase.getMsg());
        }
    }

    //商品列表查询
    public void productlist(String result){
        BaseEntity<Product> dataBase = null;
        try {
            dataBase = new Gson().fromJson(result,new TypeToken<BaseEntity<Product>>(){}.getType());
        } catch (Exception e) {
            ToastUtils.show(mContext,"服务器数据解析失败！");
            return;
        }
        if("1001".equals(dataBase.getStatus())){
            // Writes the shared goodsImgUrl from extendRst before the rst check, the same way
            // orderDetails does.
            WBApplication.goodsImgUrl = (String)dataBase.getExtendRst();
            if(dataBase.getRst() != null){
                view.Success(dataBase.getRst(),"URL_APPPRODUCTLIST");
            }else{
                ToastUtils.show(mContext,"数据错误！");
            }
        }else{
            ToastUtils.show(mContext,dataBase.getMsg());
        }
    }

    //购物车查询
    public void shoppingCartInfo(String result){
        BaseEntity<ShoppingCart> dataBase = null;
        try {
            dataBase = new Gson().fromJson(result,new TypeToken<BaseEntity<ShoppingCart>>(){}.getType());
        } catch (Exception e) {
            ToastUtils.show(mContext,"服务器数据解析失败！");
            return;
        }
        if("1001".equals(dataBase.getStatus())){
            // Overwrites goodsImgUrl with this response's extendRst, so product image paths built
            // afterwards use the cart response's base.
            WBApplication.goodsImgUrl = (String)dataBase.getExtendRst();
            if(dataBase.getRst() != null){
                view.Success(dataBase.getRst(),"URL_APPQUERYMYSHOPPINGCART");
            }else{
                ToastUtils.show(mContext,"数据错误！");
            }
        }else{
            ToastUtils.show(mContext,dataBase.getMsg());
            // Unlike getGoods, a failed cart query also calls Failed with the msg after the toast.
            view.Failed(dataBase.getMsg());
        }
    }

    //购物车删除
    public void shoppingCartInfoDel(String result){
        BaseEntity dataBase = null;
        try {
            dataBase = new Gson().fromJson(result,new TypeToken<BaseEntity>(){}.getType());
        } catch (Exception e) {
            ToastUtils.show(mContext,"服务器数据解析失败！");
            return;
        }
        if("1001".equals(dataBase.getStatus())){
            // rst is untyped because no type argument was given, and it is forwarded even if null.
            view.Success(dataBase.getRst(),"URL_APPDELSHOPPINGCART");
        }else{
            ToastUtils.show(mContext,dataBase.getMsg());
        }
    }

    //添加购物车
    public void addShoppingCartData(String result){
        BaseEntity dataBase = null;
        try {
            dataBase = new Gson().fromJson(result,new TypeToken<BaseEntity>(){}.getType());
        } catch (Exception e) {
            ToastUtils.show(mContext,"服务器数据解析失败！");
            return;
        }
        if("1001".equals(dataBase.getStatus())){
            // Adding to the cart forwards the untyped rst. On failure both a toast and Failed
            // carry the server msg.
            view.Success(dataBase.getRst(),"URL_APPADDPRODUCTTOSHOPPINGCART");
        }else{
            ToastUtils.show(mContext,dataBase.getMsg());
            view.Failed(dataBase.getMsg());
        }
    }

    //门店列表
    public void shopInfoList(String result){
        BaseEntity<LineShop> dataBase = null;
        try {
            dataBase = new Gson().fromJson(result,new TypeToken<BaseEntity<LineShop>>(){}.getType());
        } catch (Exception e) {
            ToastUtils.show(mContext,"服务器数据解析失败！");
            return;
        }
        if("1001".equals(dataBase.getStatus())){
            if(dataBase.getRst() != null){
                // homepageImgUrl is overwritten only when rst is present, so a success with no
                // store data keeps the earlier value.
                WBApplication.homepageImgUrl = (String)dataBase.getExtendRst();
                view.Success(dataBase.getRst(),"URL_APPSHOPMANAGEMENTLIST");
            }else{
                ToastUtils.show(mContext,"数据错误！");
            }
        }else{
            ToastUtils.show(mContext,dataBase.getMsg());
        }
    }

    //修改密码时根据手机号发送验证码
    public void phoneCode(String result){
        BaseEntity dataBase = null;
        try {
            dataBase = new Gson().fromJson(result,new TypeToken<BaseEntity>(){}.getType());
        } catch (Exception e) {
            ToastUtils.show(mContext,"服务器数据解析失败！");
            return;
        }
        // An empty body goes to the data-error toast. Otherwise msg is toasted first and the view
        // is notified only on 1001.
        if(dataBase != null){
            ToastUtils.show(mContext,dataBase.getMsg());
            if("1001".equals(dataBase.getStatus())){
                view.Success(dataBase.getRst(),"URL_APPSENDCODEFORCHANGPWD");
            }
        }else{
            ToastUtils.show(mContext,"数据错误！");
        }
    }

    //修改密码
    public void changPwd(String result){
        BaseEntity dataBase = null;
        try {
            dataBase = new Gson().fromJson(result,new TypeToken<BaseEntity>(){}.getType());
        } catch (Exception e) {
            ToastUtils.show(mContext,"服务器数据解析失败！");
            return;
        }
        // Same flow as phoneCode, reported under URL_APPCHANGPWD.
        if(dataBase != null){
            ToastUtils.show(mContext,dataBase.getMsg());
            if("1001".equals(dataBase.getStatus())){
                view.Success(dataBase.getRst(),"URL_APPCHANGPWD");
            }
        }else{
            ToastUtils.show(mContext,"数据错误！");
        }
    }

    //判断当前身份证号码是否已被实名
    public void judgeRealName(String result){
        BaseEntity<NameAuthentication> dataBase = null;
        try {
            dataBase = new Gson().fromJson(result,new TypeToken<BaseEntity<NameAuthentication>>(){}.getType());
        } catch (Exception e) {
            ToastUtils.show(mContext,"服务器数据解析失败！");
            return;
        }
        if(dataBase != null){
            // Any status other than 1001 is dropped silently, with no toast and no callback.
            if("1001".equals(dataBase.getStatus())){
                // The whole BaseEntity is passed on, not rst, so the listener reads status, msg
                // and the NameAuthentication itself.
                view.Success(dataBase,"URL_APPISREALNAME");
            }
        }else{
            ToastUtils.show(mContext,"数据错误！");
        }
    }

    //实名认证
    public void realName(String result){
        BaseEntity<ValidateAge> dataBase = null;
        try {
            dataBase = new Gson().fromJson(result,new TypeToken<BaseEntity<ValidateAge>>(){}.getType());
        } catch (Exception e) {
            ToastUtils.show(mContext,"服务器数据解析失败！");
            return;
        }
        if(dataBase != null){
            // The msg is toasted whatever the status. The decoded ValidateAge reaches the view
            // only on 1001, possibly as null.
            ToastUtils.show(mContext,dataBase.getMsg());
            if("1001".equals(dataBase.getStatus())){
                view.Success(dataBase.getRst(),"URL_APPREALNAME");
            }
        }else{
            ToastUtils.show(mContext,"数据错误！");
        }
    }

    //判断是否需要完善资料
    public void isCompleteInfo(String result){
        BaseEntity<UserInfo> dataBase = null;
        try {
            dataBase = new Gson().fromJson(result,new TypeToken<BaseEntity<UserInfo>>(){}.getType());
        } catch (Exception e) {
            ToastUtils.show(mContext,"服务器数据解析失败！");
            return;
        }
        if("1001".equals(dataBase.getStatus())){
            // homepageImgUrl is set from extendRst before rst is checked, so a success without rst
            // still replaces it.
            WBApplication.homepageImgUrl = (String)dataBase.getExtendRst();
            if(dataBase.getRst() != null){

                view.Success(dataBase.getRst(),"URL_APPISCOMPLETEINFO");
            }else{
                ToastUtils.show(mContext,"数据错误！");
            }
        }else{
            ToastUtils.show(mContext,dataBase.getMsg());
        }

    }

    //完善资料
    public void completeInfo(String result){
        BaseEntity<String> dataBase = null;
        try {
            dataBase = new Gson().fromJson(result,new TypeToken<BaseEntity<String>>(){}.getType());
        } catch (Exception e) {
            ToastUtils.show(mContext,"服务器数据解析失败！");
            return;
        }
        if("1001".equals(dataBase.getStatus())){
            // Success forwards the String rst without a null check; failure only toasts.
            view.Success(dataBase.getRst(),"URL_APPCOMPLETEINFO");
        }else{
            ToastUtils.show(mContext,dataBase.getMsg());
        }
    }

    //获取首页
    public void appHome(String result){
        BaseEntity<Homepage> dataBase = null;
        try {
            dataBase = new Gson().fromJson(result,new TypeToken<BaseEntity<Homepage>>(){}.getType());
        } catch (Exception e) {
            ToastUtils.show(mContext,"服务器数据解析失败！");
            return;
        }
        if("1001".equals(dataBase.getStatus())){
            if(dataBase.getRst() != null){
                // homepageImgUrl is written only when extendRst is non-null, so a home page
                // response without it keeps the path set earlier by another handler.
                if(dataBase.getExtendRst() != null){
                    WBApplication.homepageImgUrl = (String)dataBase.getExtendRst();
                }
                view.Success(dataBase.getRst(),"URL_APPAPPHOME");
            }else{
                ToastUtils.show(mContext,"数据错误！");
            }
        }else{
            ToastUtils.show(mContext,dataBase.getMsg());
        }
    }

    //我的订单信息
    public void getOrderInfo(String result){
        BaseEntity<OrderList> dataBase = null;
        try {
            dataBase = new Gson().fromJson(result,new TypeToken<BaseEntity<OrderList>>(){}.getType());
        } catch (Exception e) {
            ToastUtils.show(mContext,"服务器数据解析失败！");
            return;
        }
        if("1001".equals(dataBase.getStatus())){
            if(dataBase.getRst() != null){
                view.Success(dataBase.getRst(),"URL_APPORDERINFOLIST");
            }else{
                ToastUtils.show(mContext,"数据错误！");
            }
        }else{
            // Failure goes to Failed with the msg and shows no toast, so the listener decides how
            // to display it.
            view.Failed(dataBase.getMsg());
        }
    }

    //获取资讯及通知列表
    public void informationAndNoticeList(String result){
        BaseEntity<Information> dataBase = null;
        try {
            dataBase = new Gson().fromJson(result,new TypeToken<BaseEntity<Information>>(){}.getType());
        } catch (Exception e) {
            ToastUtils.show(mContext,"服务器数据解析失败！");
            return;
        }
        if("1001".equals(dataBase.getStatus())){
            if(dataBase.getRst() != null){
                // homepageImgUrl is updated only inside the rst-present branch; a failure goes to
                // Failed without a toast.
                WBApplication.homepageImgUrl = (String)dataBase.getExtendRst();
                view.Success(dataBase.getRst(),"URL_APPINFOLISTBYTYPE");
            }else{
                ToastUtils.show(mContext,"数据错误！");
            }
        }else{
            view.Failed(dataBase.getMsg());
        }
    }

    //微信支付
    public void isWeiXinPay(String result){
        BaseEntity<WeiXinPays> dataBase = null;
        try {
            dataBase = new Gson().fromJson(result,new TypeToken<BaseEntity<WeiXinPays>>(){}.getType());
        } catch (Exception e) {
            ToastUtils.show(mContext,"服务器数据解析失败！");
            return;
        }
        if("1001".equals(dataBase.getStatus())){
            if(dataBase.getRst() != null){
                // The WeiXinPays payload is delivered under URL_APPWXPAY. Failure both toasts and
                // calls Failed with the same msg.
                view.Success(dataBase.getRst(),"URL_APPWXPAY");
            }else{
                ToastUtils.show(mContext,"数据错误！");
            }
        }else{
            ToastUtils.show(mContext,dataBase.getMsg());
            view.Failed(dataBase.getMsg());
        }
    }

    //支付宝支付
    public void isAliPay(String result){
        BaseEntity<String> dataBase = null;
        try {
            dataBase = new Gson().fromJson(result,new TypeToken<BaseEntity<String>>(){}.getType());
        } catch (Exception e) {
            ToastUtils.show(mContext,"服务器数据解析失败！");
            return;
        }
        if("1001".equals(dataBase.getStatus())){
            if(dataBase.getRst() != null){
                // Same as isWeiXinPay for a String payload under URL_APPALIPAY.
                view.Success(dataBase.getRst(),"URL_APPALIPAY");
            }else{
                ToastUtils.show(mContext,"数据错误！");
            }
        }else{
            ToastUtils.show(mContext,dataBase.getMsg());
            view.Failed(dataBase.getMsg());
        }
    }

    //微信登录
    public void weiXinLogin(String result){
        BaseEntity<User> dataBase = null;
        try {
            dataBase = new Gson().fromJson(result,new TypeToken<BaseEntity<User>>(){}.getType());
        } catch (Exception e) {
            ToastUtils.show(mContext,"服务器数据解析失败！");
            return;
        }
        if("1001".equals(dataBase.getStatus())){
            if(dataBase.getRst() != null){
                view.Success(dataBase.getRst(),"URL_APPWXLOGIN");
            }else{
                ToastUtils.show(mContext,"数据错误！");
            }
        }else if("3001".equals(dataBase.getStatus())){
            if(dataBase.getRst() != null){
               // A 3001 response without rst falls back to the data-error toast, the same as a
               // 1001 response without rst.
               view.Success(dataBase.getRst(), "3001URL_APPWXLOGIN");
            }else{
                ToastUtils.show(mContext,"数据错误！");
            }
        } else{
            ToastUtils.show(mContext,dataBase.getMsg());
            view.Failed(dataBase.getMsg());
        }
    }

    //微信旧app登录不需要绑定 获取token对象
    public void weiXinOldLogin(String result){
        BaseEntity<User> dataBase = null;
        try {
            dataBase = new Gson().fromJson(result,new TypeToken<BaseEntity<User>>(){}.getType());
        } catch (Exception e) {
            ToastUtils.show(mContext,"服务器数据解析失败！");
            return;
        }
        if("1001".equals(dataBase.getStatus())){
            if(dataBase.getRst() != null){
                // The User from this login path is reported under URL_APPWXOLDLOGIN. Failure
                // toasts and calls Failed.
                view.Success(dataBase.getRst(),"URL_APPWXOLDLOGIN");
            }else{
                ToastUtils.show(mContext,"数据错误！");
            }
        }else{
            ToastUtils.show(mContext,dataBase.getMsg());
            view.Failed(dataBase.getMsg());
        }
    }

    //判断手机号是否存在
    public void isPhoneValidate(String result){
        BaseEntity<WxBind> dataBase = null;
        try {
            dataBase = new Gson().fromJson(result,new TypeToken<BaseEntity<WxBind>>(){}.getType());
        } catch (Exception e) {
            ToastUtils.show(mContext,"服务器数据解析失败！");
            return;
        }
        if("1001".equals(dataBase.getStatus())){
            if(dataBase.getRst() != null){
                // The WxBind result is forwarded under URL_APPWXPHONEVALIDATE. Failure toasts and
                // passes msg to Failed.
                view.Success(dataBase.getRst(),"URL_APPWXPHONEVALIDATE");
            }else{
                ToastUtils.show(mContext,"数据错误！");
            }
        }else{
            ToastUtils.show(mContext,dataBase.getMsg());
            view.Failed(dataBase.getMsg());
        }

    }

    //手机号验证码验证  没有账号的注册
    public void wxLoginValidate(String result){
        BaseEntity<User> dataBase = null;
        try {
            dataBase = new Gson().fromJson(result,new TypeToken<BaseEntity<User>>(){}.getType());
        } catch (Exception e) {
            ToastUtils.show(mContext,"服务器数据解析失败！");
            return;
        }
        if("1001".equals(dataBase.getStatus())){
            if(dataBase.getRst() != null){
                view.Success(dataBase.getRst(),"URL_APPWXLOGINVALIDATE");
            }else{
                ToastUtils.show(mContext,"数据错误！");
            }
        }else{
            // Failure is reported only through Failed, with no toast.
            view.Failed(dataBase.getMsg());
        }

    }

    //添加推荐人
    public void addRecommend(String result){
        BaseEntity dataBase = null;
        try {
            dataBase = new Gson().fromJson(result,new TypeToken<BaseEntity>(){}.getType());
        } catch (Exception e) {
            ToastUtils.show(mContext,"服务器数据解析失败！");
            return;
        }
        if("1001".equals(dataBase.getStatus())){
            // The server's rst and msg are ignored. A fixed success text goes to the listener in
            // place of a payload.
            view.Success("在线申请提交成功！","URL_APPADDRECOMMEND");
        }else{
            // Any non-success status shows a fixed failure text instead of the server msg.
            ToastUtils.show(mContext,"在线申请失败，请重新申请！");
        }
    }

    //判断是否存在新人优惠券
    public void isExistsRegisterCoupon(String result){
        BaseEntity<HomeSendCoupon> dataBase = null;
        try {
            dataBase = new Gson().fromJson(result,new TypeToken<BaseEntity<HomeSendCoupon>>(){}.getType());
        } catch (Exception e) {
            ToastUtils.show(mContext,"服务器数据解析失败！");
            return;
        }

        if("1001".equals(dataBase.getStatus())){
            if(dataBase.getRst() != null){
                view.Success(dataBase.getRst(),"URL_APPISEXISTSREGISTERCOUPON");
            }else{
                ToastUtils.show(mContext,"数据错误！");
            }
        }else{
            // Non-success statuses go to Failed with msg and no toast.
            view.Failed(dataBase.getMsg());
        }
    }

    //查询优惠卷信息列表
    public void queryUserCouponInfoList(String result){
        BaseEntity<CouponInfoList> dataBase = null;
        try {
            dataBase = new Gson().fromJson(result,new TypeToken<BaseEntity<CouponInfoList>>(){}.getType());
        } catch (Exception e) {
            ToastUtils.show(mContext,"服务器数据解析失败！");
            return;
        }

        if("1001".equals(dataBase.getStatus())){
            if(dataBase.getRst() != null){
                // The CouponInfoList is delivered when present. Failure goes to Failed without a
                // toast.
                view.Success(dataBase.getRst(),"URL_APPQUERYUSERCOUPONINFOLIST");
            }else{
                ToastUtils.show(mContext,"数据错误！");
            }
        }else{
            view.Failed(dataBase.getMsg());
        }
    }

    //生成订单使用
    public void uesCoupon(String result){
        BaseEntity<UseCouponReturn> dataBase = null;
        try {
            dataBase = new Gson().fromJson(result,new TypeToken<BaseEntity<UseCouponReturn>>(){}.getType());
        } catch (Exception e) {
            ToastUtils.show(mContext,"服务器数据解析失败！");
            return;
        }

        if("1001".equals(dataBase.getStatus())){
            if(dataBase.getRst() != null){
                view.Success(dataBase.getRst(),"URL_APPUSECOUPON");
            }else{
                ToastUtils.show(mContext,"数据错误！");
            }
        }else if("1002".equals(dataBase.getStatus())){
            // Status 1002 is marked by putting the tag in front of msg. For example, msg "y" gives
            // "URL_APPUSECOUPONy"; other failures pass msg alone.
            view.Failed("URL_APPUSECOUPON"+dataBase.getMsg());
        }else{
            view.Failed(dataBase.getMsg());
        }
    }

    //查询用户返现信息列表
    public void queryUserRebateInfoList(String result){
        BaseEntity<IntegralList> dataBase = null;
        try {
            dataBase = new Gson().fromJson(result,new TypeToken<BaseEntity<IntegralList>>(){}.getType());
        } catch (Exception e) {
            ToastUtils.show(mContext,"服务器数据解析失败！");
            return;
        }

        if("1001".equals(dataBase.getStatus())){
            if(dataBase.getRst() != null){
                // The rebate list is decoded as IntegralList and forwarded under
                // URL_APPQUERYUSERREBATEINFOLIST. Failure goes only to Failed.
                view.Success(dataBase.getRst(),"URL_APPQUERYUSERREBATEINFOLIST");
            }else{
                ToastUtils.show(mContext,"数据错误！");
            }
        }else{
            view.Failed(dataBase.getMsg());
        }
    }

    //我的积分
    public void getAssetsInformation(String result){
        BaseEntity<IntegralReturn> dataBase = null;
        try {
            dataBase = new Gson().fromJson(result,new TypeToken<BaseEntity<IntegralReturn>>(){}.getType());
        } catch (Exception e) {
            ToastUtils.show(mContext,"服务器数据解析失败！");
            return;
        }

        if("1001".equals(dataBase.getStatus())){
            if(dataBase.getRst() != null){
                // The IntegralReturn payload goes out under URL_APPGETASSETSINFORMATION. A failure
                // status reaches Failed without a toast.
                view.Success(dataBase.getRst(),"URL_APPGETASSETSINFORMATION");
            }else{
                ToastUtils.show(mContext,"数据错误！");
            }
        }else{
            view.Failed(dataBase.getMsg());
        }

    }

    //商城首页商品列表
    public void dailyProductListHome(String result){
        BaseEntity<ShopHome> dataBase = null;
        try {
            dataBase = new Gson().fromJson(result,new TypeToken<BaseEntity<ShopHome>>(){}.getType());
        } catch (Exception e) {
            ToastUtils.show(mContext,"服务器数据解析失败！");
            return;
        }

        if("1001".equals(dataBase.getStatus())){
            // shopFragmentBanner is taken from extendRst before rst is checked, so it is replaced
            // even when the data-error toast follows.
            WBApplication.shopFragmentBanner = (String)dataBase.getExtendRst();
            if(dataBase.getRst() != null){
                // imgUrl comes from the decoded ShopHome's productFile, not from extendRst. It
                // therefore needs rst to be non-null and is set only in this branch.
                WBApplication.imgUrl = dataBase.getRst().getProductFile();
                view.Success(dataBase.getRst(),"URL_APPDAILYPRODUCTLISTHOME");
            }else{
                ToastUtils.show(mContext,"数据错误！");
            }

        }else{
            ToastUtils.show(mContext,dataBase.getMsg());
        }
    }

    //商品分页查询列表
    public void dailyProductList(String result){
        BaseEntity<ShopHome> dataBase = null;
        try {
            dataBase = new Gson().fromJson(result,new TypeToken<BaseEntity<ShopHome>>(){}.getType());
        } catch (Exception e) {
            ToastUtils.show(mContext,"服务器数据解析失败！");
            return;
        }

        if("1001".equals(dataBase.getStatus())){
            // Same updates as dailyProductListHome, reported under URL_APPDAILYPRODUCTLIST so the
            // listener can tell paged loads from the home load.
            WBApplication.shopFragmentBanner = (String)dataBase.getExtendRst();
            if(dataBase.getRst() != null){
                WBApplication.imgUrl = dataBase.getRst().getProductFile();
                view.Success(dataBase.getRst(),"URL_APPDAILYPRODUCTLIST");
            }else{
                ToastUtils.show(mContext,"数据错误！");
            }

        }else{
            ToastUtils.show(mContext,dataBase.getMsg());
        }
    }

    //商品信息详情
    public void queryProductInventoryDetails(String result){
        BaseEntity<Good> dataBase = null;
        try {
            dataBase = new Gson().fromJson(result,new TypeToken<BaseEntity<Good>>(){}.getType());
        } catch (Exception e) {
            ToastUtils.show(mContext,"服务器数据解析失败！");
            return;
        }

        if("1001".equals(dataBase.getStatus())){
            // imgUrl is overwritten from extendRst here, while the daily product handlers set it
            // from productFile. Whichever response arrives last decides the shared value.
            WBApplication.imgUrl = (String)dataBase.getExtendRst();
            if(dataBase.getRst() != null){
                view.Success(dataBase.getRst(),"URL_APPQUERYPRODUCTINVETORYDETAILS");
            }else{
                ToastUtils.show(mContext,"数据错误！");
            }

        }else{
            ToastUtils.show(mContext,dataBase.getMsg());
        }
    }

    //商品库存查询
    public void queryProductInventoryList(String result){
        BaseEntity<GoodsClassList> dataBase = null;
        try {
            dataBase = new Gson().fromJson(result,new TypeToken<BaseEntity<GoodsClassList>>(){}.getType());
        } catch (Exception e) {
            ToastUtils.show(mContext,"服务器数据解析失败！");
            return;
        }

        if("1001".equals(dataBase.getStatus())){
            WBApplication.imgUrl = (String)dataBase.getExtendRst();
            if(dataBase.getRst() != null){
                // This tag differs from the one queryProductInventoryDetails sends only in
                // spelling, so a listener that switches on tags must match each string exactly.
                view.Success(dataBase.getRst(),"URL_APPQUERYPRODUCTINVENTORYDETAILS");
            }else{
                ToastUtils.show(mContext,"数据错误！");
            }

        }else{
            ToastUtils.show(mContext,dataBase.getMsg());
        }
    }

    //商品库存查询
    public void queryProductInventoryList1(String result){
        BaseEntity<ProductInfo> dataBase = null;
        try {
            dataBase = new Gson().fromJson(result,new TypeToken<BaseEntity<ProductInfo>>(){}.getType());
        } catch (Exception e) {
            ToastUtils.show(mContext,"服务器数据解析失败！");
            return;
        }

        if("1001".equals(dataBase.getStatus())){
            // Same imgUrl update as the other inventory handlers. The extra parentheses around the
            // getter do not change the cast.
            WBApplication.imgUrl = (String)(dataBase.getExtendRst());
            if(dataBase.getRst() != null){
                // Delivers ProductInfo under URL_QUERYPRODUCTINVENTORYLIST. selectProductByGroup
                // decodes the same type but writes goodsImgUrl instead of imgUrl.
                view.Success(dataBase.getRst(),"URL_QUERYPRODUCTINVENTORYLIST");
            }else{
                ToastUtils.show(mContext,"数据错误！");
            }

        }else{
            ToastUtils.show(mContext,dataBase.getMsg());
        }
    }

    //查询筛选列表
    public void queryScreeningList(String result){
        BaseEntity<Screening> dataBase = null;
        try {
            dataBase = new Gson().fromJson(result,new TypeToken<BaseEntity<Screening>>(){}.getType());
        } catch (Exception e) {
            ToastUtils.show(mContext,"服务器数据解析失败！");
            return;
        }

        if("1001".equals(dataBase.getStatus())){
            if(dataBase.getRst() != null){
                view.Success(dataBase.getRst(),"URL_QUERYSCREENINGLIST");
            }else{
                ToastUtils.show(mContext,"数据错误！");
            }

        }else{
            // Filter-list failures go to Failed without a toast.
            view.Failed(dataBase.getMsg());
        }
    }

    //商品组查询商品
    public void selectProductByGroup(String result){
        BaseEntity<ProductInfo> dataBase = null;
        try {
            dataBase = new Gson().fromJson(result,new TypeToken<BaseEntity<ProductInfo>>(){}.getType());
        } catch (Exception e) {
            ToastUtils.show(mContext,"服务器数据解析失败！");
            return;
        }

        if("1001".equals(dataBase.getStatus())){
            // Writes goodsImgUrl, not imgUrl, from extendRst before the rst check.
            WBApplication.goodsImgUrl = (String)dataBase.getExtendRst();
            if(dataBase.getRst() != null){
                view.Success(dataBase.getRst(),"URL_SELECTPRODUCTBYGROUP");
            }else{
                ToastUtils.show(mContext,"数据错误！");
            }

        }else{
            view.Failed(dataBase.getMsg());
        }
    }

    //查询售后申请订单列表
    public void quertApplyOrderList(String result){
        BaseEntity<ApplyOrderList> dataBase = null;
        try {
            dataBase = new Gson().fromJson(result,new TypeToken<BaseEntity<ApplyOrderList>>(){}.getType());
        } catch (Exception e) {
            ToastUtils.show(mContext,"服务器数据解析失败！");
            return;
        }

        if("1001".equals(dataBase.getStatus())){
            // The after-sales order list refreshes goodsImgUrl and is forwarded under
            // URL_QUERTAPPLYORDERLIST. Failure goes to Failed.
            WBApplication.goodsImgUrl = (String)dataBase.getExtendRst();
            if(dataBase.getRst() != null){
                view.Success(dataBase.getRst(),"URL_QUERTAPPLYORDERLIST");
            }else{
                ToastUtils.show(mContext,"数据错误！");
            }

        }else{
            view.Failed(dataBase.getMsg());
        }
    }

    //查询各种状态的订单VO列表信息
    public void quertStatusOrderList(String result){
        BaseEntity<ApplyStatusOrderList> dataBase = null;
        try {
            dataBase = new Gson().fromJson(result,new TypeToken<BaseEntity<ApplyStatusOrderList>>(){}.getType());
        } catch (Exception e) {
            ToastUtils.show(mContext,"服务器数据解析失败！");
            return;
        }

        if("1001".equals(dataBase.getStatus())){
            // Same goodsImgUrl update as quertApplyOrderList. updeteOrderInfo decodes the same
            // ApplyStatusOrderList type but does not touch goodsImgUrl.
            WBApplication.goodsImgUrl = (String)dataBase.getExtendRst();
            if(dataBase.getRst() != null){
                view.Success(dataBase.getRst(),"URL_QUERTSTATUSORDERLIST");
            }else{
                ToastUtils.show(mContext,"数据错误！");
            }

        }else{
            view.Failed(dataBase.getMsg());
        }
    }

    //用户取消订单
    public void cancelProductOrder(String result){
        BaseEntity<Boolean> dataBase = null;
        try {
            dataBase = new Gson().fromJson(result,new TypeToken<BaseEntity<Boolean>>(){}.getType());
        } catch (Exception e) {
            ToastUtils.show(mContext,"服务器数据解析失败！");
            return;
        }
        if("1001".equals(dataBase.getStatus())){
            // A JSON false decodes to a non-null Boolean, so a false rst still reaches Success and
            // the listener must read the value itself.
            if(dataBase.getRst() != null){
                view.Success(dataBase.getRst(),"URL_CANCLEPRODUCTORDER");
            }else{
                ToastUtils.show(mContext,"数据错误！");
            }
        }else{
            ToastUtils.show(mContext,dataBase.getMsg());
            view.Failed(dataBase.getMsg());
        }
    }

    //用户更新当前状态的订单
    public void updeteOrderInfo(String result){
        BaseEntity<ApplyStatusOrderList> dataBase = null;
        try {
            dataBase = new Gson().fromJson(result,new TypeToken<BaseEntity<ApplyStatusOrderList>>(){}.getType());
        } catch (Exception e) {
            ToastUtils.show(mContext,"服务器数据解析失败！");
            return;
        }
        if("1001".equals(dataBase.getStatus())){
            if(dataBase.getRst() != null){
                // Delivers the updated ApplyStatusOrderList under URL_UPDATEORDERINFO. Failure
                // both toasts and calls Failed.
                view.Success(dataBase.getRst(),"URL_UPDATEORDERINFO");
            }else{
                ToastUtils.show(mContext,"数据错误！");
            }
        }else{
            ToastUtils.show(mContext,dataBase.getMsg());
            view.Failed(dataBase.getMsg());
        }
    }

    //再次购买添加商品
    public void addProductToShoppingCarReBuy(String result){
        BaseEntity<List<String>> dataBase = null;
        try {
            dataBase = new Gson().fromJson(result,new TypeToken<BaseEntity<List<String>>>(){}.getType());
        } catch (Exception e) {
            ToastUtils.show(mContext,"服务器数据解析失败！");
            return;
        }
        if("1001".equals(dataBase.getStatus())){
            if(dataBase.getRst() != null){
                // The List<String> payload comes from the TypeToken. An empty array is non-null
                // and is forwarded as an empty list.
                view.Success(dataBase.getRst(),"URL_ADDPRODUCTTOSHOPINGCARREBUY");
            }else{
                ToastUtils.show(mContext,"数据错误！");
            }
        }else{
            ToastUtils.show(mContext,dataBase.getMsg());
            view.Failed(dataBase.getMsg());
        }
    }

    //查询物流类型列表
    public void queryExpressList(String result){
        BaseEntity<Logistics> dataBase = null;
        try {
            dataBase = new Gson().fromJson(result,new TypeToken<BaseEntity<Logistics>>(){}.getType());
        } catch (Exception e) {
            ToastUtils.show(mContext,"服务器数据解析失败！");
            return;
        }
        if("1001".equals(dataBase.getStatus())){
            // The logistics list also replaces goodsImgUrl from extendRst before its rst check.
            WBApplication.goodsImgUrl = (String)dataBase.getExtendRst();
            if(dataBase.getRst() != null){
                view.Success(dataBase.getRst(),"URL_QUERYEXPRESSLIST");
            }else{
                ToastUtils.show(mContext,"数据错误！");
            }
        }else{
            ToastUtils.show(mContext,dataBase.getMsg());
            view.Failed(dataBase.getMsg());
        }
    }

    //更新申请售后订单
    public void updeteOrderInfoApply(String result){
        BaseEntity<String> dataBase = null;
        try {
            dataBase = new Gson().fromJson(result,new TypeToken<BaseEntity<String>>(){}.getType());
        } catch (Exception e) {
            ToastUtils.show(mContext,"服务器数据解析失败！");
            return;
        }
        if("1001".equals(dataBase.getStatus())){
            if(dataBase.getRst() != null){
                // The String rst must be non-null to reach Success; a missing value shows the
                // data-error toast.
                view.Success(dataBase.getRst(),"URL_UPDATEORDERINFOAPPLY");
            }else{
                ToastUtils.show(mContext,"数据错误！");
            }
        }else{
            ToastUtils.show(mContext,dataBase.getMsg());
            view.Failed(dataBase.getMsg());
        }
    }

    //获取运费价格
    public void getTransportPrice(String result){
        BaseEntity<TransportPrice> dataBase = null;
        try {
            dataBase = new Gson().fromJson(result,new TypeToken<BaseEntity<TransportPrice>>(){}.getType());
        } catch (Exception e) {
            ToastUtils.show(mContext,"服务器数据解析失败！");
            return;
        }
        if("1001".equals(dataBase.getStatus())){
            if(dataBase.getRst() != null){
                // The TransportPrice is forwarded under URL_UPGETTRANSPORTPRICE. Failure toasts
                // and calls Failed.
                view.Success(dataBase.getRst(),"URL_UPGETTRANSPORTPRICE");
            }else{
                ToastUtils.show(mContext,"数据错误！");
            }
        }else{
            ToastUtils.show(mContext,dataBase.getMsg());
            view.Failed(dataBase.getMsg());
        }
    }

    //删除订单
    public void deleteProductOrder(String result){
        BaseEntity<Boolean> dataBase = null;
        try {
            dataBase = new Gson().fromJson(result,new TypeToken<BaseEntity<Boolean>>(){}.getType());
        } catch (Exception e) {
            ToastUtils.show(mContext,"服务器数据解析失败！");
            return;
        }
        if("1001".equals(dataBase.getStatus())){
            if(dataBase.getRst() != null){
                // Same Boolean handling as cancelProductOrder: a false result still counts as a
                // delivered payload.
                view.Success(dataBase.getRst(),"URL_DELETEPRODUCTORDER");
            }else{
                ToastUtils.show(mContext,"数据错误！");
            }
        }else{
            ToastUtils.show(mContext,dataBase.getMsg());
            view.Failed(dataBase.getMsg());
        }
    }

    //判断用户支付密码是否已经存在
    public void existPayPwd(String result){
        BaseEntity<String> dataBase = null;
        try {
            dataBase = new Gson().fromJson(result,new TypeToken<BaseEntity<String>>(){}.getType());
        } catch (Exception e) {
            ToastUtils.show(mContext,"服务器数据解析失败！");
            return;
        }
        if("1001".equals(dataBase.getStatus())){
            if(dataBase.getRst() != null){
                // The String rst is forwarded only when non-null. A failure status only toasts and
                // never calls Failed.
                view.Success(dataBase.getRst(),"URL_EXISTPAYPWD");
            }else{
                ToastUtils.show(mContext,"数据错误！");
            }
        }else{
            ToastUtils.show(mContext,dataBase.getMsg());
        }
    }

    //修改支付密码时发送验证码
    public void sendCodeForUserChangePwd(String result){
        BaseEntity<String> dataBase = null;
        try {
            dataBase = new Gson().fromJson(result,new TypeToken<BaseEntity<String>>(){}.getType());
        } catch (Exception e) {
            ToastUtils.show(mContext,"服务器数据解析失败！");
            return;
        }
        if("1001".equals(dataBase.getStatus())){
            if(dataBase.getRst() != null){
                // Same pattern as existPayPwd under URL_SENDCODEFORUSERCHANGEPWD.
                view.Success(dataBase.getRst(),"URL_SENDCODEFORUSERCHANGEPWD");
            }else{
                ToastUtils.show(mContext,"数据错误！");
            }
        }else{
            ToastUtils.show(mContext,dataBase.getMsg());
        }
    }

    //修改支付密码
    public void changePayPwd(String result){
        BaseEntity<String> dataBase = null;
        try {
            dataBase = new Gson().fromJson(result,new TypeToken<BaseEntity<String>>(){}.getType());
        } catch (Exception e) {
            ToastUtils.show(mContext,"服务器数据解析失败！");
            return;
        }
        if("1001".equals(dataBase.getStatus())){
            if(dataBase.getRst() != null){
                // Same pattern as existPayPwd under URL_CHANGEPAYPWD.
                view.Success(dataBase.getRst(),"URL_CHANGEPAYPWD");
            }else{
                ToastUtils.show(mContext,"数据错误！");
            }
        }else{
            ToastUtils.show(mContext,dataBase.getMsg());
        }
    }

    //设置支付密码
    public void setPayPwd(String result){
        BaseEntity<String> dataBase = null;
        try {
            dataBase = new Gson().fromJson(result,new TypeToken<BaseEntity<String>>(){}.getType());
        } catch (Exception e) {
            ToastUtils.show(mContext,"服务器数据解析失败！");
            return;
        }
        if("1001".equals(dataBase.getStatus())){
            // Unlike changePayPwd, rst is forwarded even when null.
            view.Success(dataBase.getRst(),"URL_SETPAYPWD");
        }else{
            ToastUtils.show(mContext,dataBase.getMsg());
        }
    }

    //余额支付
    public void balancePay(String result){
        BaseEntity<String> dataBase = null;
        try {
            dataBase = new Gson().fromJson(result,new TypeToken<BaseEntity<String>>(){}.getType());
        } catch (Exception e) {
            ToastUtils.show(mContext,"服务器数据解析失败！");
            return;
        }
        if("1001".equals(dataBase.getStatus())){
            view.Success(dataBase.getRst(),"URL_BALANCEPAY");
        }else{
            ToastUtils.show(mContext,dataBase.getMsg());
            // Failed receives the tag itself, not the msg, so the listener identifies the failed
            // balance payment by comparing with URL_BALANCEPAY.
            view.Failed("URL_BALANCEPAY");
        }
    }

    //余额管理查询
    public void personalMoney(String result){
        BaseEntity<String> dataBase = null;
        try {
            dataBase = new Gson().fromJson(result,new TypeToken<BaseEntity<String>>(){}.getType());
        } catch (Exception e) {
            ToastUtils.show(mContext,"服务器数据解析失败！");
            return;
        }
        if("1001".equals(dataBase.getStatus())){
            if(dataBase.getRst() != null){
                // The balance arrives as a String payload and must be non-null to reach Success.
                view.Success(dataBase.getRst(),"URL_PERSONALMONEY");
            }else{
                ToastUtils.show(mContext,"数据错误！");
            }
        }else{
            ToastUtils.show(mContext,dataBase.getMsg());
        }
    }

    //校验二维码
    public void getcheckQr(String result){
        BaseEntity dataBase = null;
        try {
            dataBase = new Gson().fromJson(result,new TypeToken<BaseEntity>(){}.getType());
        } catch (Exception e) {
            ToastUtils.show(mContext,"服务器数据解析失败！");
            return;
        }
        if("1001".equals(dataBase.getStatus())){
            // The untyped rst is forwarded on success; failure only toasts.
            view.Success(dataBase.getRst(),"URL_GETCHECKQR");
        }else{
            ToastUtils.show(mContext,dataBase.getMsg());
        }
    }

    //充值卡卷校验
    public void balanceTopUp(String result){
        BaseEntity<Voucher> dataBase = null;
        try {
            dataBase = new Gson().fromJson(result,new TypeToken<BaseEntity<Voucher>>(){}.getType());
        } catch (Exception e) {
            ToastUtils.show(mContext,"服务器数据解析失败！");
            return;
        }
        if("1001".equals(dataBase.getStatus())){
            // The decoded Voucher is forwarded without a null check.
            view.Success(dataBase.getRst(),"URL_BALANCETOPUP");
        }else{
            ToastUtils.show(mContext,dataBase.getMsg());
        }
    }

    //充值卡卷详情
    public void balanceTopUpDetails(String result){
        BaseEntity<RechargeDetails> dataBase = null;
        try {
            dataBase = new Gson().fromJson(result,new TypeToken<BaseEntity<RechargeDetails>>(){}.getType());
        } catch (Exception e) {
            ToastUtils.show(mContext,"服务器数据解析失败！");
            return;
        }
        if("1001".equals(dataBase.getStatus())){
            // The RechargeDetails payload is forwarded as it is, possibly null.
            view.Success(dataBase.getRst(),"URL_BALANCETOPUPDETAILS");
        }else{
            ToastUtils.show(mContext,dataBase.getMsg());
        }
    }

    //错误日志上报结果不做处理
    public void addErrorLogInfo(String result){
    }

    //版本更新
    public void queryVersionAppList(String result){
        BaseEntity<AppUpdate> dataBase = null;
        try {
            dataBase = new Gson().fromJson(result,new TypeToken<BaseEntity<AppUpdate>>(){}.getType());
        } catch (Exception e) {
            ToastUtils.show(mContext,"服务器数据解析失败！");
            return;
        }
        // appUpdetalocation is set from extendRst before the status is read, so every successfully
        // parsed response replaces it, including error responses.
        WBApplication.appUpdetalocation = (String)dataBase.getExtendRst();
        if("1001".equals(dataBase.getStatus())){
            view.Success(dataBase.getRst(),"URL_QUERYVERSIONAPPLIST");
        }else if("1002".equals(dataBase.getStatus())){
            // Status 1002 reports only the tag through Failed, with no toast and no message.
            view.Failed("URL_QUERYVERSIONAPPLIST");
        }else{
            try {
                // The message is toasted only when StringUtils.isEmpty reports it as non-empty, so
                // other statuses with a blank msg show nothing.
                if(!StringUtils.isEmpty(dataBase.getMsg()) && dataBase.getMsg() != null){
                    ToastUtils.show(mContext,dataBase.getMsg());
                }
            } catch (Exception e) {
                // An exception while toasting is printed and swallowed, so this handler never
                // passes it to its caller.
                e.printStackTrace();
            }

        }
    }

    //生成订单取消使用优惠券
    public void userCancelUsingCoupon(String result){
        BaseEntity<OrderCancleUsing> dataBase = null;
        try {
            dataBase = new Gson().fromJson(result,new TypeToken<BaseEntity<OrderCancleUsing>>(){}.getType());
        } catch (Exception e) {
            ToastUtils.show(mContext,"服务器数据解析失败！");
            return;
        }
        if("1001".equals(dataBase.getStatus())){
            // The OrderCancleUsing payload is forwarded without a null check; failure only toasts.
            view.Success(dataBase.getRst(),"URL_USERCANCELUSINGCOUPON");
        }else{
            ToastUtils.show(mContext,dataBase.getMsg());
        }
    }

    //快捷登录
    public void fastLogin(String result){
        BaseEntity<User> dataBase = null;
        try {
            dataBase = new Gson().fromJson(result,new TypeToken<BaseEntity<User>>(){}.getType());
        } catch (Exception e) {
            ToastUtils.show(mContext,"服务器数据解析失败！");
            return;
        }
        if("1001".equals(dataBase.getStatus())){
            if(dataBase.getRst() != null){
                // Quick login delivers the User under URL_APPFASTLOGIN. Failure only toasts.
                view.Success(dataBase.getRst(),"URL_APPFASTLOGIN");
            }else{
                ToastUtils.show(mContext,"数据错误！");
            }
        }else{
            ToastUtils.show(mContext,dataBase.getMsg());
        }
    }

    //商家优惠券查询列表
    public void queryShopCouponInfoList(String result){
        BaseEntity<CouponCenter> dataBase = null;
        try {
            dataBase = new Gson().fromJson(result,new TypeToken<BaseEntity<CouponCenter>>(){}.getType());
        } catch (Exception e) {
            ToastUtils.show(mContext,"服务器数据解析失败！");
            return;
        }
        if("1001".equals(dataBase.getStatus())){
            if(dataBase.getRst() != null){
                // The CouponCenter list is forwarded when present. Failure toasts and calls
                // Failed.
                view.Success(dataBase.getRst(),"URL_QUERYSHOPCOUPONINFOLIST");
            }else{
                ToastUtils.show(mContext,"数据错误！");
            }
        }else{
            ToastUtils.show(mContext,dataBase.getMsg());
            view.Failed(dataBase.getMsg());
        }
    }

    //用户领取商家优惠券
    public void receiveShopCouponInfo(String result){
        BaseEntity dataBase = null;
        try {
            dataBase = new Gson().fromJson(result,new TypeToken<BaseEntity>(){}.getType());
        } catch (Exception e) {
            ToastUtils.show(mContext,"服务器数据解析失败！");
            return;
        }
        if("1001".equals(dataBase.getStatus())){
            // The untyped rst is forwarded on success. Failure toasts and calls Failed with the
            // same msg.
            view.Success(dataBase.getRst(),"URL_RECEIVESHOPCOUPONINFO");
        }else{
            ToastUtils.show(mContext,dataBase.getMsg());
            view.Failed(dataBase.getMsg());
        }
    }

    //积分优惠券兑换管理查询
    public void queryExchangeCouponInfoList(String result){
        BaseEntity<IntegralExchangeCoupon> dataBase = null;
        try {
            dataBase = new Gson().fromJson(result,new TypeToken<BaseEntity<IntegralExchangeCoupon>>(){}.getType());
        } catch (Exception e) {
            ToastUtils.show(mContext,"服务器数据解析失败！");
            return;
        }
        if("1001".equals(dataBase.getStatus())){
            if(dataBase.getRst() != null){
                // The IntegralExchangeCoupon payload must be non-null to reach Success.
                view.Success(dataBase.getRst(),"URL_QUERYEXCHANGECOUPONINFOLIST");
            }else{
                ToastUtils.show(mContext,"数据错误！");
            }
        }else{
            ToastUtils.show(mContext,dataBase.getMsg());
            view.Failed(dataBase.getMsg());
        }
    }

    //查询专区列表
    public void queryClifss(String result){
        BaseEntity<List<GoodsClassNewList>> dataBase = null;
        try {
            dataBase = new Gson().fromJson(result,new TypeToken<BaseEntity<List<GoodsClassNewList>>>(){}.getType());
        } catch (Exception e) {
            ToastUtils.show(mContext,"服务器数据解析失败！");
            return;
        }
        if("1001".equals(dataBase.getStatus())){
            if(dataBase.getRst() != null){
                // extendRst 为嵌套对象，先转回 JSON 再解析为横幅信息
                String extendRstJson = new Gson().toJson(dataBase.getExtendRst());
                ClassGoodsBanner banner = new Gson().fromJson(extendRstJson,new TypeToken<ClassGoodsBanner>(){}.getType());


                // When extendRst is null, toJson gives the text "null" and fromJson returns null,
                // so this guard skips both path updates.
                if(banner != null){
                    WBApplication.goodsClassImgUrl = banner.getPath();
                }
                if(banner != null && banner.getAdv() != null){
                    // The banner URL joins advPath and the advert's imgUrl with no separator. For
                    // example, "img/" plus "a.png" gives "img/a.png", so advPath must supply any
                    // slash.
                    WBApplication.goodsClassBannerImgUrl = banner.getAdvPath() + banner.getAdv().getImgUrl();
                }
                // The view is notified only after both shared paths are set, so a listener reading
                // them sees the values from this response.
                view.Success(dataBase.getRst(),"URL_APPQUERYCLIFSS");
            }else{
                ToastUtils.show(mContext,"数据错误！");
            }
        }else{
            ToastUtils.show(mContext,dataBase.getMsg());
        }
    }


    //积分兑换优惠券
    public void exchangeShoppingCouponInfo(String result){
        BaseEntity dataBase = null;
        try {
            dataBase = new Gson().fromJson(result,new TypeToken<BaseEntity>(){}.getType());
        } catch (Exception e) {
            ToastUtils.show(mContext,"服务器数据解析失败！");
            return;
        }
        if("1001".equals(dataBase.getStatus())){
            // Exchanging points forwards the untyped rst. Failure toasts and calls Failed.
            view.Success(dataBase.getRst(),"URL_EXCHANGESHOPPINGCOUPONINFO");
        }else{
            ToastUtils.show(mContext,dataBase.getMsg());
            view.Failed(dataBase.getMsg());
        }
    }

    //邀请好友列表查询
    public void toInvitedUser(String result){
        BaseEntity<InvitingFriends> dataBase = null;
        try {
            dataBase = new Gson().fromJson(result,new TypeToken<BaseEntity<InvitingFriends>>(){}.getType());
        } catch (Exception e) {
            ToastUtils.show(mContext,"服务器数据解析失败！");
            return;
        }
        if("1001".equals(dataBase.getStatus())){
            // The InvitingFriends payload is forwarded without a null check.
            view.Success(dataBase.getRst(),"URL_TOINVITEDUSER");
        }else{
            ToastUtils.show(mContext,dataBase.getMsg());
            view.Failed(dataBase.getMsg());
        }
    }

    //任务列表查询
    public void queryTaskConfigList(String result){
        BaseEntity<TaskList> dataBase = null;
        try {
            dataBase = new Gson().fromJson(result,new TypeToken<BaseEntity<TaskList>>(){}.getType());
        } catch (Exception e) {
            ToastUtils.show(mContext,"服务器数据解析失败！");
            return;
        }
        if("1001".equals(dataBase.getStatus())){
            if(dataBase.getRst() != null){
                // The TaskList must be non-null to reach Success. Failure toasts and calls Failed.
                view.Success(dataBase.getRst(),"URL_QUERYTASKCONFIGLIST");
            }else{
                ToastUtils.show(mContext,"数据错误！");
            }
        }else{
            ToastUtils.show(mContext,dataBase.getMsg());
            view.Failed(dataBase.getMsg());
        }
    }

    //用户签到
    public void toSign(String result){
        BaseEntity<String> dataBase = null;
        try {
            dataBase = new Gson().fromJson(result,new TypeToken<BaseEntity<String>>(){}.getType());
        } catch (Exception e) {
            ToastUtils.show(mContext,"服务器数据解析失败！");
            return;
        }
        if("1001".equals(dataBase.getStatus())){
            // Sign-in forwards the String rst as it is. Failure reports the msg by toast and
            // through Failed.
            view.Success(dataBase.getRst(),"URL_TOSIGN");
        }else{
            ToastUtils.show(mContext,dataBase.getMsg());
            view.Failed(dataBase.getMsg());
        }
    }

    //查询金额配置
    public void querAmountConfiguration(String result) {
        BaseEntity<VoucherShowInfo> dataBase = null;
        try {
            dataBase = new Gson().fromJson(result, new TypeToken<BaseEntity<VoucherShowInfo>>() {
            }.getType());
        } catch (Exception e) {
            ToastUtils.show(mContext, "服务器数据解析失败！");
            return;
        }
        if ("1001".equals(dataBase.getStatus())) {
            // The VoucherShowInfo is forwarded without a null check.
            view.Success(dataBase.getRst(), "URL_QUERAMOUNTCONFIGURATION");
        } else {
            ToastUtils.show(mContext, dataBase.getMsg());
            view.Failed(dataBase.getMsg());
        }
    }

    //时间戳
    public void createTimeStamp(String result){
        BaseEntity<String> dataBase = null;
        try {
            dataBase = new Gson().fromJson(result,new TypeToken<BaseEntity<String>>(){}.getType());
        } catch (Exception e) {
            ToastUtils.show(mContext,"服务器数据解析失败！");
            return;
        }
        if("1001".equals(dataBase.getStatus())){
            // The String rst is forwarded as it is under URL_APPCREATETIMESTAMP.
            view.Success(dataBase.getRst(),"URL_APPCREATETIMESTAMP");
        }else{
            ToastUtils.show(mContext,dataBase.getMsg());
            view.Failed(dataBase.getMsg());
        }
    }

    //修改密码时根据手机号发送验证码
    public void sendCodeForUpdateChangePwd(String result){
        BaseEntity<String> dataBase = null;
        try {
            dataBase = new Gson().fromJson(result,new TypeToken<BaseEntity<String>>(){}.getType());
        } catch (Exception e) {
            ToastUtils.show(mContext,"服务器数据解析失败！");
            return;
        }
        if("1001".equals(dataBase.getStatus())){
            if(dataBase.getRst() != null){
                // Same pattern as sendCodeForUserChangePwd, reported under its own tag
                // URL_APPSENDCODEFORUPDATECHANGEPWD.
                view.Success(dataBase.getRst(),"URL_APPSENDCODEFORUPDATECHANGEPWD");
            }else{
                ToastUtils.show(mContext,"数据错误！");
            }
        }else{
            ToastUtils.show(mContext,dataBase.getMsg());
        }
    }

    //返回支付码
    public void retrunPayNum(String result){
        BaseEntity<PaymentCode> dataBase = null;
        try {
            dataBase = new Gson().fromJson(result,new TypeToken<BaseEntity<PaymentCode>>(){}.getType());
        } catch (Exception e) {
            ToastUtils.show(mContext,"服务器数据解析失败！");
            return;
        }
        if("1001".equals(dataBase.getStatus())){
            if(dataBase.getRst() != null){
                // The PaymentCode must be non-null to reach Success; failure only toasts.
                view.Success(dataBase.getRst(),"URL_RETRUNPAYNUM");
            }else{
                ToastUtils.show(mContext,"数据错误！");
            }
        }else{
            ToastUtils.show(mContext,dataBase.getMsg());
        }
    }

    //检查当前二维码是否已被使用或者检验当前二维码是否失效
    public void isInvalid(String result){
        BaseEntity<Invalid> dataBase = null;
        try {
            dataBase = new Gson().fromJson(result,new TypeToken<BaseEntity<Invalid>>(){}.getType());
        } catch (Exception e) {
            ToastUtils.show(mContext,"服务器数据解析失败！");
            return;
        }
        if("1001".equals(dataBase.getStatus())){
            view.Success(dataBase.getRst(),"URL_ISINVALID");
        }else if(!StringUtils.isEmpty(dataBase.getStatus())){
            // The status is appended to the tag. For example, status "1002" gives
            // "URL_ISINVALID1002", so the listener reads the code from the suffix.
            view.Failed("URL_ISINVALID"+dataBase.getStatus());
        }
    }

    //id查询余额协议
    public void balanceAgreement(String result){
        BaseEntity<BalanceAgreement> dataBase = null;
        try {
            dataBase = new Gson().fromJson(result,new TypeToken<BaseEntity<BalanceAgreement>>(){}.getType());
        } catch (Exception e) {
            ToastUtils.show(mContext,"服务器数据解析失败！");
            return;
        }
        if("1001".equals(dataBase.getStatus())){
            if(dataBase.getRst() != null){
                view.Success(dataBase.getRst(),"URL_BALANCEAGREEMENT");
            }else{
                ToastUtils.show(mContext,"数据错误！");
            }
        }else if("1002".equals(dataBase.getStatus())){
            if(dataBase.getRst() != null){
                // On 1002 the decoded payload is still used: its balanceAgreement text is appended
                // to the tag and sent through Failed.
                view.Failed("URL_BALANCEAGREEMENT"+dataBase.getRst().getBalanceAgreement());
            }else{
                ToastUtils.show(mContext,"数据错误！");
            }
        }else{
            ToastUtils.show(mContext,dataBase.getMsg());
        }
    }

    //为到店付款验证支付密码
    public void verifyPayPwd(String result){
        BaseEntity<String> dataBase = null;
        try {
            dataBase = new Gson().fromJson(result,new TypeToken<BaseEntity<String>>(){}.getType());
        } catch (Exception e) {
            ToastUtils.show(mContext,"服务器数据解析失败！");
            return;
        }
        if("1001".equals(dataBase.getStatus())){
            if(dataBase.getRst() != null){
                // The String rst must be non-null to reach Success; failure only toasts.
                view.Success(dataBase.getRst(),"URL_VERIFYPAYPWD");
            }else{
                ToastUtils.show(mContext,"数据错误！");
            }
        }else{
            ToastUtils.show(mContext,dataBase.getMsg());
        }
    }

    //查询用户收藏列表分页
    public void userCollectListPage(String result){
        BaseEntity<GoodsCollection> dataBase = null;
        try {
            dataBase = new Gson().fromJson(result,new TypeToken<BaseEntity<GoodsCollection>>(){}.getType());
        } catch (Exception e) {
            ToastUtils.show(mContext,"服务器数据解析失败！");
            return;
        }

        if("1001".equals(dataBase.getStatus())){
            // goodsImgUrl is replaced from extendRst, and the GoodsCollection page is forwarded
            // without a null check.
            WBApplication.goodsImgUrl = (String)dataBase.getExtendRst();
            view.Success(dataBase.getRst(),"URL_USERCOLLECTLISTPAGE");
        }else{
            ToastUtils.show(mContext,dataBase.getMsg());
        }
    }

    //收藏按钮 收藏商品
    public void saveOrUpdateUserCollect(String result){
        BaseEntity<String> dataBase = null;
        try {
            dataBase = new Gson().fromJson(result,new TypeToken<BaseEntity<String>>(){}.getType());
        } catch (Exception e) {
            ToastUtils.show(mContext,"服务器数据解析失败！");
            return;
        }
        if("1001".equals(dataBase.getStatus())){
            // The String rst is forwarded as it is; failure only toasts.
            view.Success(dataBase.getRst(),"URL_SAVEORUPDATEUSERCOLLECT");
        }else{
            ToastUtils.show(mContext,dataBase.getMsg());
        }
    }

    //删除收藏
    public void deleteUserCollect(String result){
        BaseEntity<String> dataBase = null;
        try {
            dataBase = new Gson().fromJson(result,new TypeToken<BaseEntity<String>>(){}.getType());
        } catch (Exception e) {
            ToastUtils.show(mContext,"服务器数据解析失败！");
            return;
        }
        if("1001".equals(dataBase.getStatus())){
            // Same flow as saveOrUpdateUserCollect under URL_DELETEUSERCOLLECT.
            view.Success(dataBase.getRst(),"URL_DELETEUSERCOLLECT");
        }else{
            ToastUtils.show(mContext,dataBase.getMsg());
        }
    }

    //更新收藏列表
    public void updateUserCollectList(String result){
        BaseEntity<String> dataBase = null;
        try {
            dataBase = new Gson().fromJson(result,new TypeToken<BaseEntity<String>>(){}.getType());
        } catch (Exception e) {
            ToastUtils.show(mContext,"服务器数据解析失败！");
            return;
        }
        if("1001".equals(dataBase.getStatus())){
            // Same flow under URL_UPDATEUSERCOLLECTLIST.
            view.Success(dataBase.getRst(),"URL_UPDATEUSERCOLLECTLIST");
        }else{
            ToastUtils.show(mContext,dataBase.getMsg());
        }
    }

    //顶端删除收藏
    public void deleteTopCollection(String result){
        BaseEntity<String> dataBase = null;
        try {
            dataBase = new Gson().fromJson(result,new TypeToken<BaseEntity<String>>(){}.getType());
        } catch (Exception e) {
            ToastUtils.show(mContext,"服务器数据解析失败！");
            return;
        }
        if("1001".equals(dataBase.getStatus())){
            // Same flow under URL_DELETETOPCOLLECTION.
            view.Success(dataBase.getRst(),"URL_DELETETOPCOLLECTION");
        }else{
            ToastUtils.show(mContext,dataBase.getMsg());
        }
    }

    //到店退款
    public void addLineReturnGoods(String result){
        BaseEntity<String> dataBase = null;
        try {
            dataBase = new Gson().fromJson(result,new TypeToken<BaseEntity<String>>(){}.getType());
        } catch (Exception e) {
            ToastUtils.show(mContext,"服务器数据解析失败！");
            return;
        }
        if("1001".equals(dataBase.getStatus())){
            // The in-store refund request forwards the String rst as it is.
            view.Success(dataBase.getRst(),"URL_ADDLINERETURNGOODS");
        }else{
            ToastUtils.show(mContext,dataBase.getMsg());
        }
    }

    //到店退款查询
    public void queryLineReturnGoods(String result){
        BaseEntity<OrderLineReturnGoodsHistory> dataBase = null;
        try {
            dataBase = new Gson().fromJson(result,new TypeToken<BaseEntity<OrderLineReturnGoodsHistory>>(){}.getType());
        } catch (Exception e) {
            ToastUtils.show(mContext,"服务器数据解析失败！");
            return;
        }
        if("1001".equals(dataBase.getStatus())){
            if(dataBase.getRst() != null){
                // The OrderLineReturnGoodsHistory must be non-null to reach Success.
                view.Success(dataBase.getRst(),"URL_QUERYLINERETURNGOODS");
            }else{
                ToastUtils.show(mContext,"数据错误！");
            }
        }else{
            ToastUtils.show(mContext,dataBase.getMsg());
        }
    }

    //到店支付收款
    public void amountReceive(String result){
        BaseEntity<String> dataBase = null;
        try {
            dataBase = new Gson().fromJson(result,new TypeToken<BaseEntity<String>>(){}.getType());
        } catch (Exception e) {
            ToastUtils.show(mContext,"服务器数据解析失败！");
            return;
        }
        if("1001".equals(dataBase.getStatus())){
            view.Success(dataBase.getRst(),"URL_APPAMOUNTRECEIVE");
        }else if("1002".equals(dataBase.getStatus())){
            // Status 1002 reports only the tag through Failed; other failures toast the msg.
            view.Failed("URL_APPAMOUNTRECEIVE");
        }else{
            ToastUtils.show(mContext,dataBase.getMsg());
        }
    }

    //扫码进店
    public void scanIntoStore(String result){
        BaseEntity dataBase = null;
        try {
            dataBase = new Gson().fromJson(result,new TypeToken<BaseEntity>(){}.getType());
        } catch (Exception e) {
            ToastUtils.show(mContext,"服务器数据解析失败！");
            return;
        }
        // No status is read here. A parsed response only toasts its msg, and the view is never
        // notified.
        if(dataBase != null){
            ToastUtils.show(mContext,dataBase.getMsg());
        }else{
            ToastUtils.show(mContext,"服务器数据错误！");
        }
    }

    //商品组件查询商品集合包括实时库存
    public void productListID(String result){
        BaseEntity<List<Product>> dataBase = null;
        try {
            // Decodes a List of Product. An empty array is still non-null and reaches Success.
            dataBase = new Gson().fromJson(result,new TypeToken<BaseEntity<List<Product>>>(){}.getType());
        } catch (Exception e) {
            ToastUtils.show(mContext,"服务器数据解析失败！");
            return;
        }
        if("1001".equals(dataBase.getStatus())){
            if(dataBase.getRst() != null){
                view.Success(dataBase.getRst(),"URL_APPRODUCTLISTID");
            }else{
                ToastUtils.show(mContext,"数据错误！");
            }
        }else{
            ToastUtils.show(mContext,dataBase.getMsg());
            view.Failed(dataBase.getMsg());
        }
    }

    //到店支付实名认证
    public void verifyCardInfo(String result){
        BaseEntity<NameAuthen> dataBase = null;
        try {
            dataBase = new Gson().fromJson(result,new TypeToken<BaseEntity<NameAuthen>>(){}.getType());
        } catch (Exception e) {
            ToastUtils.show(mContext,"服务器数据解析失败！");
            return;
        }
        if("1001".equals(dataBase.getStatus())){
            if(dataBase.getRst() != null){
                view.Success(dataBase.getRst(),"URL_VERIFYCARDINFO");
            }else{
                ToastUtils.show(mContext,"数据错误！");
            }
        }else if("1002".equals(dataBase.getStatus())){
            // Status 1002 goes to Failed with the msg and no toast; other failures only toast.
            view.Failed(dataBase.getMsg());
        } else{
            ToastUtils.show(mContext,dataBase.getMsg());
        }
    }

    //到店支付查询积分等级
    public void userIntegral(String result){
        BaseEntity<UserIntegral> dataBase = null;
        try {
            dataBase = new Gson().fromJson(result,new TypeToken<BaseEntity<UserIntegral>>(){}.getType());
        } catch (Exception e) {
            ToastUtils.show(mContext,"服务器数据解析失败！");
            return;
        }
        if("1001".equals(dataBase.getStatus())){
            if(dataBase.getRst() != null){
                // The UserIntegral must be non-null to reach Success.
                view.Success(dataBase.getRst(),"URL_USERINTEGRAL");
            }else{
                ToastUtils.show(mContext,"数据错误！");
            }
        }else{
            ToastUtils.show(mContext,dataBase.getMsg());
        }
    }

    //支付回调支付类型
    public void disposeDeductiblePay(String result){
        BaseEntity<String> dataBase = null;
        try {
            dataBase = new Gson().fromJson(result,new TypeToken<BaseEntity<String>>(){}.getType());
        } catch (Exception e) {
            ToastUtils.show(mContext,"服务器数据解析失败！");
            return;
        }
        if("1001".equals(dataBase.getStatus())){
            // The String rst is forwarded as it is; failure only toasts.
            view.Success(dataBase.getRst(),"URL_DISPOSEDEDUCTIBLEPAY");
        }else{
            ToastUtils.show(mContext,dataBase.getMsg());
        }
    }

    //查询订单信息
    public void queryOrderInfoData(String result){
        BaseEntity<OrderDetailsData> dataBase = null;
        try {
            dataBase = new Gson().fromJson(result,new TypeToken<BaseEntity<OrderDetailsData>>(){}.getType());
        } catch (Exception e) {
            ToastUtils.show(mContext,"服务器数据解析失败！");
            return;
        }
        if("1001".equals(dataBase.getStatus())){
            if(dataBase.getRst() != null){
                view.Success(dataBase.getRst(),"URL_APPQUERYORDERINFODATA");
            }else{
                ToastUtils.show(mContext,"数据错误！");
            }
        }else{
            // Failure goes to Failed with the msg and no toast.
            view.Failed(dataBase.getMsg());
        }
    }

    //确认付款按钮
    public void confirmPayButton(String result){
        BaseEntity<String> dataBase = null;
        try {
            dataBase = new Gson().fromJson(result,new TypeToken<BaseEntity<String>>(){}.getType());
        } catch (Exception e) {
            ToastUtils.show(mContext,"服务器数据解析失败！");
            return;
        }
        if("1001".equals(dataBase.getStatus())){
            view.Success(dataBase.getRst(),"URL_CONFIRMPAYBUTTON");
        }else if("1003".equals(dataBase.getStatus())){
            // Status 1003 is marked by a suffix on the tag, not a prefix, so the listener compares
            // against "URL_CONFIRMPAYBUTTON1003" exactly.
            view.Failed("URL_CONFIRMPAYBUTTON1003");
        }else{
            ToastUtils.show(mContext,dataBase.getMsg());
        }
    }

    //验证通过后的用户付款
    public void differentUserConfirmPay(String result){
        BaseEntity<String> dataBase = null;
        try {
            dataBase = new Gson().fromJson(result,new TypeToken<BaseEntity<String>>(){}.getType());
        } catch (Exception e) {
            ToastUtils.show(mContext,"服务器数据解析失败！");
            return;
        }
        if("1001".equals(dataBase.getStatus())){
            // The String rst is forwarded as it is; failure only toasts.
            view.Success(dataBase.getRst(),"URL_APPDIFFERENTUSERCONFIRMPAY");
        }else{
            ToastUtils.show(mContext,dataBase.getMsg());
        }
    }

    //确认收货
    public void confirmationReceipt(String result){
        BaseEntity<String> dataBase = null;
        try {
            dataBase = new Gson().fromJson(result,new TypeToken<BaseEntity<String>>(){}.getType());
        } catch (Exception e) {
            ToastUtils.show(mContext,"服务器数据解析失败！");
            return;
        }
        if("1001".equals(dataBase.getStatus())){
            // Same flow as differentUserConfirmPay under URL_CONFIRMATIONRECEIPT.
            view.Success(dataBase.getRst(),"URL_CONFIRMATIONRECEIPT");
        }else{
            ToastUtils.show(mContext,dataBase.getMsg());
        }
    }

    //查询会员信息
    public void showUserInformation(String result){
        BaseEntity<MyInfo> dataBase = null;
        try {
            dataBase = new Gson().fromJson(result,new TypeToken<BaseEntity<MyInfo>>(){}.getType());
        } catch (Exception e) {
            ToastUtils.show(mContext,"服务器数据解析失败！");
            return;
        }
        if("1001".equals(dataBase.getStatus())){
            if(dataBase.getRst() != null){
                // Decodes the same MyInfo type as MyInfo but reports it under
                // URL_APPSHOWUSERINFORMATION.
                view.Success(dataBase.getRst(),"URL_APPSHOWUSERINFORMATION");
            }else{
                ToastUtils.show(mContext,"数据错误！");
            }
        }else{
            ToastUtils.show(mContext,dataBase.getMsg());
        }
    }

    //创建订单支付
    public void createOrderPay(String result){
        BaseEntity<HbPays> dataBase = null;
        try {
            dataBase = new Gson().fromJson(result,new TypeToken<BaseEntity<HbPays>>(){}.getType());
        } catch (Exception e) {
            ToastUtils.show(mContext,"服务器数据解析失败！");
            return;
        }
        if("1001".equals(dataBase.getStatus())){
            // The HbPays payload is forwarded without a null check.
            view.Success(dataBase.getRst(),"URL_CREATEORDERPAY");
        }else{
            ToastUtils.show(mContext,dataBase.getMsg());
        }
    }

    //是否存在金额赠送信息返回赠送券信息
    public void queryCouponDelivery(String result){
        BaseEntity<PaymentCoupon> dataBase = null;
        try {
            dataBase = new Gson().fromJson(result,new TypeToken<BaseEntity<PaymentCoupon>>(){}.getType());
        } catch (Exception e) {
            ToastUtils.show(mContext,"服务器数据解析失败！");
            return;
        }
        if("1001".equals(dataBase.getStatus())){
            view.Success(dataBase.getRst(),"URL_QUERYCOUPONDELIVERY");
        }else if("1002".equals(dataBase.getStatus())){
            // Status 1002 is marked by the fixed string "URL_QUERYCOUPONDELIVERY1002" sent through
            // Failed; other failures toast.
            view.Failed("URL_QUERYCOUPONDELIVERY1002");
        }else{
            ToastUtils.show(mContext,dataBase.getMsg());
        }
    }

    //返回赠送券信息
    public void appFreeCoupon(String result){
        BaseEntity<List<SendCoupon>> dataBase = null;
        try {
            dataBase = new Gson().fromJson(result,new TypeToken<BaseEntity<List<SendCoupon>>>(){}.getType());
        } catch (Exception e) {
            ToastUtils.show(mContext,"服务器数据解析失败！");
            return;
        }
        if("1001".equals(dataBase.getStatus())){
            // The List of SendCoupon is forwarded as it is, possibly null.
            view.Success(dataBase.getRst(),"URL_APPFREECOUPON");
        }else{
            ToastUtils.show(mContext,dataBase.getMsg());
        }
    }

    //申请售后取消使用优惠券
    public void cancelOrderInfoUseCoupon(String result){
        BaseEntity<String> dataBase = null;
        try {
            dataBase = new Gson().fromJson(result,new TypeToken<BaseEntity<String>>(){}.getType());
        } catch (Exception e) {
            ToastUtils.show(mContext,"服务器数据解析失败！");
            return;
        }
        if("1001".equals(dataBase.getStatus())){
            // The String rst is forwarded as it is; failure only toasts the msg.
            view.Success(dataBase.getRst(),"URL_CANCELORDERINFOUSECOUPON");
        }else{
            ToastUtils.show(mContext,dataBase.getMsg());
        }
    }
}
