/*
 * ProcessorUtils parses server JSON replies and routes them. analysisStandard and analysisImgUrl
 * use Gson to turn the reply into a BaseEntity of the given Type. When the status is "1001" and
 * rst is present, they pass rst and the request tag to SuccessAndFailed.Success; every other
 * outcome ends in a toast instead. analysisImgUrl also hands the extendRst string to ExtendRstHelp
 * before the success callback. analysisStandardFailed builds a Processor for the context and
 * callback, then forwards the raw reply to the Processor method chosen by the tag. No state is
 * kept between calls, because each call creates its own Gson or Processor.
 */
package wb.welfarebuy.com.wb.wbmethods.utils.http;

import android.content.Context;

import com.google.gson.Gson;

import java.lang.reflect.Type;

import wb.welfarebuy.com.wb.wbmethods.utils.ToastUtils;
import wb.welfarebuy.com.wb.wbnet.entity.BaseEntity;
import wb.welfarebuy.com.wb.wbnet.presenter.Processor;
import wb.welfarebuy.com.wb.wbnet.presenter.SuccessAndFailed;

/**
 * 描述：数据解析 结果成功后通用操作
 *
 */

public class ProcessorUtils {

    /**
     * 解析json数据
     *
     * @param urlTag             请求的标识
     * @param mContext           上下文
     * @param successAndFailed 回调
     * @param type               数据类型
     * @param result             进行解析的数据
     */
    public static void analysisStandard(String urlTag, Context mContext, SuccessAndFailed successAndFailed, Type type, String result) {

        // Declared outside the try so the checks below can use it. The caller's Type decides the
        // generic shape of rst, so that Type must describe a BaseEntity.
        BaseEntity data;
        try {
            // The result of fromJson is cast to BaseEntity inside the try. If the Type describes
            // some other class, the ClassCastException is caught below like a parse error.
            data = new Gson().fromJson(result, type);
            // Gson returns null for a null or empty input string. That case gets the same toast as
            // malformed JSON, and the callback is skipped.
            if (data == null) {
                ToastUtils.show(mContext, "服务器数据解析失败！");
                return;
            }
        } catch (Exception e) {
            // Any exception here, such as malformed JSON or a shape mismatch, shows one generic
            // toast and returns. SuccessAndFailed is never told about the failure.
            ToastUtils.show(mContext, "服务器数据解析失败！");
            return;
        }

        // The literal comes first, so a missing status gives false instead of a
        // NullPointerException. Only the exact string "1001" counts as success. For example,
        // status "1002" or "1001 " falls through to the message toast.
        if ("1001".equals(data.getStatus())) {
            // A success status with a null rst is still treated as an error. Success is called
            // only when both conditions hold, so callers can rely on a non-null first argument.
            if (data.getRst() != null)
                successAndFailed.Success(data.getRst(), urlTag);
            else {
                ToastUtils.show(mContext, "数据错误！");
            }
        } else {
            // The server's msg text is shown as is, and no callback fires. For any non-"1001"
            // status, the caller sees only the toast.
            ToastUtils.show(mContext, data.getMsg());
        }
    }

    /**
     * 解析json数据
     *
     * @param extendRstHelp      带有imgUrl参数设置
     * @param urlTag             请求的标识
     * @param mContext           上下文
     * @param successAndFailed 回调
     * @param type               数据类型
     * @param result             进行解析的数据
     */
    public static void analysisImgUrl(ExtendRstHelp extendRstHelp, String urlTag, Context mContext, SuccessAndFailed successAndFailed, Type type, String result) {
        // Typed as BaseEntity<Object> so that rst and extendRst reach the callbacks as plain
        // objects. Their real classes depend on the Type given.
        BaseEntity<Object> data;
        try {
            // As in analysisStandard, a Type that does not produce a BaseEntity is caught below as
            // a parse failure.
            data = new Gson().fromJson(result, type);
            if (data == null) {
                ToastUtils.show(mContext, "服务器数据解析失败！");
                return;
            }
        } catch (Exception e) {
            ToastUtils.show(mContext, "服务器数据解析失败！");
            return;
        }

        // Same success rule as analysisStandard: the status must equal "1001" exactly, and rst
        // must be non-null.
        if ("1001".equals(data.getStatus())) {
            if (data.getRst() != null) {
                // The cast runs outside the try, so extendRst must be a JSON string or absent. A
                // JSON string gives a String here, and an absent field gives null, which is passed
                // on. A number or object would throw ClassCastException to the caller.
                String imgUrl = (String) data.getExtendRst();
                // The image URL is delivered before Success. Code in the success path can
                // therefore rely on ExtendRstHelp having already received it for this urlTag.
                extendRstHelp.getImgUrl(urlTag, imgUrl);
                // Reached only after getImgUrl returns normally. If that call throws, Success is
                // not invoked.
                successAndFailed.Success(data.getRst(), urlTag);
            } else {
                // A success status with no rst skips both getImgUrl and Success. extendRst is then
                // ignored even if present.
                ToastUtils.show(mContext, "数据错误！");
            }

        } else {
            // On any other status, neither ExtendRstHelp nor SuccessAndFailed is called.
            ToastUtils.show(mContext, data.getMsg());
        }


    }

    /**
     * 解析失败的方法
     *
     * @param context
     * @param successAndFailed
     * @param result
     * @param urlTag
     */
    public static void analysisStandardFailed(Context context, SuccessAndFailed successAndFailed, String result, String
            urlTag) {
        // Each call builds a new Processor bound to this context and callback. No Processor
        // outlives the call, and no parsing happens here: the raw result string is passed on
        // unchanged.
        Processor processor = new Processor(context, successAndFailed);

        // urlTag must not be null, or this first equals call throws NullPointerException. The
        // tests are independent ifs rather than else-if, so every comparison runs even after a
        // match. A tag that matches none of them does nothing at all.
        if (urlTag.equals("URL_APPLOGIN")) {
            processor.userLogin(result);//登陆
        }
        // Tags are compared exactly and are case-sensitive. For example, "url_applogin" reaches no
        // branch.
        if (urlTag.equals("URL_APPFASTLOGIN")) {
            processor.fastLogin(result);//快捷登陆
        }
        if (urlTag.equals("URL_APPREGISTER")) {
            processor.userRegister(result);//注册
        }
        if (urlTag.equals("URL_APPISEXSISTMOBILE")) {
            processor.userIsexsistmobile(result);//判断用户是否存在并且已经注册
        }

        if (urlTag.equals("URL_APPSENDCODE")) {
            processor.userSendCode(result);//注册获取验证码
        }

        // The tag name and the Processor method name need not match. This tag calls MyInfo.
        if (urlTag.equals("URL_APPSHOWUSERDATA")) {
            processor.MyInfo(result);//获取消费金额信息
        }
        if (urlTag.equals("URL_APPADDDELIVERYADDRESS")) {
            processor.addAddressData(result);//增加新地址
        }
        if (urlTag.equals("URL_APPUPDATEDELIVERYADDRESS")) {
            processor.updateAddressData(result);//更新地址
        }

        if (urlTag.equals("URL_APPQUERYDELIVERYADDRESSLIST")) {
            processor.addressInfo(result);//我的地址
        }

        if (urlTag.equals("URL_APPDEFAULTADDRESSSET")) {
            processor.defaultAddress(result);//设置默认地址
        }

        if (urlTag.equals("URL_APPDELETEDELIVERTADDRESS")) {
            processor.deleteAddress(result);//删除地址
        }


        if (urlTag.equals("URL_APPPINFODATA")) {
            processor.infoData(result);//获得设置中的个人信息
        }


        if (urlTag.equals("URL_APPSELECTISMMESSAGELIST")) {
            processor.selectIsmMessageListData(result);//拿到动态列表
        }

        //文件上传列表
        if (urlTag.equals("URL_APPFILEUPLOAD")) {
            processor.appFileUpload(result);
        }

        // 生成意见反馈
        if (urlTag.equals("URL_APPFEEDBACK")) {
            processor.appFeedBack(result);
        }

        // 授权订单页面配送方式
        if (urlTag.equals("URL_APPDISTRIBUTIONINFO")) {
            processor.getDistribution(result);
        }

        if (urlTag.equals("URL_APPQUERYMYSHOPPINGCARTGOODS")) {
            processor.getGoods(result);
        }

        // 生成订单
        if (urlTag.equals("URL_APPADDORDERINFO")) {
            processor.sendOrder(result);
        }

        // 查询某个订单的配送的信息
        if (urlTag.equals("URL_APPORDERDETAILS")) {
            processor.orderDetails(result);
        }

        // 查询某个订单的详细内容订单详情页面商品列表
        if (urlTag.equals("URL_APPQUERYORDERDETAIL")) {
            processor.queryOrderDetail(result);
        }

        // 获取订单明细
        if (urlTag.equals("URL_APPQUERYORDERINFODATA")) {
            processor.queryOrderInfoData(result);
        }

        // The list-style tags below follow the same one-tag-to-one-method pattern. Adding a tag
        // means adding another if with its Processor method.
        if (urlTag.equals("URL_APPPRODUCTLIST")) {
            processor.productlist(result);
        }

        if (urlTag.equals("URL_APPQUERYMYSHOPPINGCART")) {
            processor.shoppingCartInfo(result);
        }


        if (urlTag.equals("URL_APPDELSHOPPINGCART")) {
            processor.shoppingCartInfoDel(result);
        }

        if (urlTag.equals("URL_APPADDPRODUCTTOSHOPPINGCART")) {
            processor.addShoppingCartData(result);
        }

        if (urlTag.equals("URL_APPSHOPMANAGEMENTLIST")) {
            processor.shopInfoList(result);
        }

        if (urlTag.equals("URL_APPSENDCODEFORCHANGPWD")) {
            processor.phoneCode(result);
        }
        if (urlTag.equals("URL_APPCHANGPWD")) {
            processor.changPwd(result);
        }
        if (urlTag.equals("URL_APPISREALNAME")) {
            processor.judgeRealName(result);
        }
        if (urlTag.equals("URL_APPREALNAME")) {
            processor.realName(result);
        }
        if (urlTag.equals("URL_APPISCOMPLETEINFO")) {
            processor.isCompleteInfo(result);
        }
        if (urlTag.equals("URL_APPCOMPLETEINFO")) {
            processor.completeInfo(result);
        }
        if (urlTag.equals("URL_APPAPPHOME")) {
            processor.appHome(result);
        }
        if (urlTag.equals("URL_APPORDERINFOLIST")) {
            processor.getOrderInfo(result);
        }

        if (urlTag.equals("URL_APPINFOLISTBYTYPE")) {
            processor.informationAndNoticeList(result);
        }

        if (urlTag.equals("URL_APPWXPAY")) {
            processor.isWeiXinPay(result);
        }
        if (urlTag.equals("URL_APPALIPAY")) {
            processor.isAliPay(result);
        }
        if (urlTag.equals("URL_APPWXLOGIN")) {
            processor.weiXinLogin(result);
        }
        if (urlTag.equals("URL_APPWXOLDLOGIN")) {
            processor.weiXinOldLogin(result);
        }
        if (urlTag.equals("URL_APPWXPHONEVALIDATE")) {
            processor.isPhoneValidate(result);
        }
        if (urlTag.equals("URL_APPWXLOGINVALIDATE")) {
            processor.wxLoginValidate(result);
        }
        if (urlTag.equals("URL_APPADDRECOMMEND")) {
            processor.addRecommend(result);
        }

        // 是否存在注冊優惠券
        if (urlTag.equals("URL_APPISEXISTSREGISTERCOUPON")) {
            processor.isExistsRegisterCoupon(result);
        }

        // 优惠券信息
        if (urlTag.equals("URL_APPQUERYUSERCOUPONINFOLIST")) {
            // queryUserCouponInfoList is shared by three tags: this one,
            // URL_APPQUERYUSERORDERCOUPONINFOLIST and URL_QUERYCONFIRMORDERUSERCOUPONINFOLIST. All
            // three replies must therefore fit the same handling.
            processor.queryUserCouponInfoList(result);
        }

        if (urlTag.equals("URL_APPQUERYUSERORDERCOUPONINFOLIST")) {
            processor.queryUserCouponInfoList(result);
        }

        // 使用优惠券
        if (urlTag.equals("URL_APPUSECOUPON")) {
            processor.uesCoupon(result);
        }
        //获取资产界面的信息
        if (urlTag.equals("URL_APPGETASSETSINFORMATION")) {
            processor.getAssetsInformation(result);
        }
        // 查询返利
        if (urlTag.equals("URL_APPQUERYUSERREBATEINFOLIST")) {
            processor.queryUserRebateInfoList(result);
        }

        if (urlTag.equals("URL_APPDAILYPRODUCTLISTHOME")) {
            processor.dailyProductListHome(result);
        }

        if (urlTag.equals("URL_APPDAILYPRODUCTLIST")) {
            processor.dailyProductList(result);
        }

        // This tag and the one tested next differ only in spelling ("INVETORY" versus
        // "INVENTORY"). They go to different methods, so the exact spelling sent by the caller
        // decides which handler runs.
        if (urlTag.equals("URL_APPQUERYPRODUCTINVETORYDETAILS")) {
            processor.queryProductInventoryDetails(result);
        }

        // The "INVENTORYDETAILS" tag is sent to queryProductInventoryList, not to a details
        // method. URL_QUERYPRODUCTINVENTORYLIST is sent to queryProductInventoryList1.
        if (urlTag.equals("URL_APPQUERYPRODUCTINVENTORYDETAILS")) {
            processor.queryProductInventoryList(result);
        }

        if (urlTag.equals("URL_QUERYPRODUCTINVENTORYLIST")) {
            processor.queryProductInventoryList1(result);
        }

        if (urlTag.equals("URL_QUERYSCREENINGLIST")) {
            processor.queryScreeningList(result);
        }

        if (urlTag.equals("URL_SELECTPRODUCTBYGROUP")) {
            processor.selectProductByGroup(result);
        }

        // Tags from here on mostly drop the "URL_APP" prefix and start with just "URL_". The
        // prefix is part of the compared string and must be sent exactly as written.
        if (urlTag.equals("URL_QUERTAPPLYORDERLIST")) {
            processor.quertApplyOrderList(result);
        }

        if (urlTag.equals("URL_QUERTSTATUSORDERLIST")) {
            processor.quertStatusOrderList(result);
        }

        if (urlTag.equals("URL_CANCLEPRODUCTORDER")) {
            processor.cancelProductOrder(result);
        }

        if (urlTag.equals("URL_UPDATEORDERINFO")) {
            processor.updeteOrderInfo(result);
        }

        if (urlTag.equals("URL_ADDPRODUCTTOSHOPINGCARREBUY")) {
            processor.addProductToShoppingCarReBuy(result);
        }

        if (urlTag.equals("URL_QUERYEXPRESSLIST")) {
            processor.queryExpressList(result);
        }
        if (urlTag.equals("URL_UPDATEORDERINFOAPPLY")) {
            processor.updeteOrderInfoApply(result);
        }

        if (urlTag.equals("URL_UPGETTRANSPORTPRICE")) {
            processor.getTransportPrice(result);
        }
        // A third tag that reuses queryUserCouponInfoList, for the coupon list on the
        // order-confirm step.
        if (urlTag.equals("URL_QUERYCONFIRMORDERUSERCOUPONINFOLIST")) {
            processor.queryUserCouponInfoList(result);
        }
        if (urlTag.equals("URL_DELETEPRODUCTORDER")) {
            processor.deleteProductOrder(result);
        }
        if (urlTag.equals("URL_EXISTPAYPWD")) {
            processor.existPayPwd(result);  //判断是否有支付密码
        }

        // The trailing comments in this area sit after the closing brace. Each one describes the
        // branch just above it, not the next one.
        if (urlTag.equals("URL_SENDCODEFORUSERCHANGEPWD")) {
            processor.sendCodeForUserChangePwd(result);
        }  //验证修改密码验证码

        if (urlTag.equals("URL_CHANGEPAYPWD")) {
            processor.changePayPwd(result);
        }      //修改支付密码

        if (urlTag.equals("URL_SETPAYPWD")) {
            processor.setPayPwd(result);
        }   //设置支付密码

        if (urlTag.equals("URL_BALANCEPAY")) {
            processor.balancePay(result);
        }      //余额支付数据
        if (urlTag.equals("URL_PERSONALMONEY")) {
            processor.personalMoney(result);
        }    //个人钱包余额数据

        // The reply for QR checking goes to getcheckQr, with that lower-case spelling. Renaming
        // the Processor method means changing this call too.
        if (urlTag.equals("URL_GETCHECKQR")) {
            processor.getcheckQr(result);  //验证二维码是否有效
        }

        if (urlTag.equals("URL_BALANCETOPUP")) {
            processor.balanceTopUp(result); //余额充值
        }
        if (urlTag.equals("URL_BALANCETOPUPDETAILS")) {
            processor.balanceTopUpDetails(result); //余额充值明细
        }

        // Despite the log-style tag name, the branch only forwards the reply to addErrorLogInfo,
        // like every other branch.
        if (urlTag.equals("URL_ADDERRORLOGINFO")) {
            processor.addErrorLogInfo(result); //启动接口
        }
        if (urlTag.equals("URL_QUERYVERSIONAPPLIST")) {
            processor.queryVersionAppList(result); //APP版本号
        }


        // Handles only the reply to a cancel request. Any cancel action has already happened on
        // the server before this method runs.
        if (urlTag.equals("URL_USERCANCELUSINGCOUPON")) {
            processor.userCancelUsingCoupon(result); //取消所有使用的代金券
        }
        if (urlTag.equals("URL_APPQUERYCLIFSS")) {
            processor.queryClifss(result); //券详情
        }


        if (urlTag.equals("URL_QUERYSHOPCOUPONINFOLIST")) {
            processor.queryShopCouponInfoList(result); //查询店铺优惠券
        }
        if (urlTag.equals("URL_RECEIVESHOPCOUPONINFO")) {
            processor.receiveShopCouponInfo(result); //领取优惠券
        }

        if (urlTag.equals("URL_QUERYEXCHANGECOUPONINFOLIST")) {
            processor.queryExchangeCouponInfoList(result); //兑换优惠券
        }
        if (urlTag.equals("URL_EXCHANGESHOPPINGCOUPONINFO")) {
            processor.exchangeShoppingCouponInfo(result); //代金券兑换
        }

        if (urlTag.equals("URL_TOINVITEDUSER")) {
            processor.toInvitedUser(result); //邀请好友
        }
        if (urlTag.equals("URL_QUERYTASKCONFIGLIST")) {
            processor.queryTaskConfigList(result); //任务配置列表
        }
        if (urlTag.equals("URL_TOSIGN")) {
            processor.toSign(result); //每日签到
        }

        if (urlTag.equals("URL_QUERAMOUNTCONFIGURATION")) {
            processor.querAmountConfiguration(result); //获取激活码的安全设置
        }
        // The reply carrying the generated timestamp is passed as raw text, like every other
        // branch. createTimeStamp is responsible for reading it.
        if (urlTag.equals("URL_APPCREATETIMESTAMP")) {
            processor.createTimeStamp(result); //生成加密的时间戳
        }

        if (urlTag.equals("URL_APPSENDCODEFORUPDATECHANGEPWD")) {
            processor.sendCodeForUpdateChangePwd(result); //验证码修改密码
        }

        // Tag and method keep the spelling "RETRUN"/"retrunPayNum". Both must match what the
        // sender and Processor use.
        if (urlTag.equals("URL_RETRUNPAYNUM")) {
            processor.retrunPayNum(result); //添加支付明细
        }
        if (urlTag.equals("URL_ISINVALID")) {
            processor.isInvalid(result); //判断数据是否作废
        }

        if (urlTag.equals("URL_BALANCEAGREEMENT")) {
            processor.balanceAgreement(result); //币付条约生成
        }
        if (urlTag.equals("URL_VERIFYPAYPWD")) {
            processor.verifyPayPwd(result); //验证支付密码
        }


        // The collection-group tags, from here to URL_DELETEUSERCOLLECT, each map to their own
        // method. A single reply reaches exactly one of them, because the tags are distinct.
        if (urlTag.equals("URL_USERCOLLECTLISTPAGE")) {
            processor.userCollectListPage(result); //分组收藏类型分组明细
        }
        if (urlTag.equals("URL_UPDATEUSERCOLLECTLIST")) {
            processor.updateUserCollectList(result); //我的收藏 分组
        }
        if (urlTag.equals("URL_DELETETOPCOLLECTION")) {
            processor.deleteTopCollection(result); //删除分组和收藏
        }
        if (urlTag.equals("URL_SAVEORUPDATEUSERCOLLECT")) {
            processor.saveOrUpdateUserCollect(result); //保存分组
        }
        if (urlTag.equals("URL_ADDLINERETURNGOODS")) {
            processor.addLineReturnGoods(result); //产生退货退款
        }
        if (urlTag.equals("URL_QUERYLINERETURNGOODS")) {
            processor.queryLineReturnGoods(result); //退货退款列表数据
        }
        if (urlTag.equals("URL_DELETEUSERCOLLECT")) {
            processor.deleteUserCollect(result); //删除收藏
        }
        if (urlTag.equals("URL_APPAMOUNTRECEIVE")) {
            processor.amountReceive(result); //生成收款码
        }

        if (urlTag.equals("URL_APPSCANINTOSTORE")) {
            processor.scanIntoStore(result); //扫码进店
        }
        if (urlTag.equals("URL_APPRODUCTLISTID")) {
            processor.productListID(result); //分组筛选
        }
        // No comment is given for this branch, but it follows the same pattern: an exact tag
        // match, then the raw reply passed to verifyCardInfo.
        if (urlTag.equals("URL_VERIFYCARDINFO")) {
            processor.verifyCardInfo(result);
        }

        if (urlTag.equals("URL_USERINTEGRAL")) {
            processor.userIntegral(result); //折扣信息
        }
        // Payment-step tags, down to URL_CREATEORDERPAY, are independent branches. The order in
        // which replies arrive is not enforced here.
        if (urlTag.equals("URL_DISPOSEDEDUCTIBLEPAY")) {
            processor.disposeDeductiblePay(result); //处理可抵扣的支付
        }
        if (urlTag.equals("URL_CONFIRMPAYBUTTON")) {
            processor.confirmPayButton(result);
        }
        if (urlTag.equals("URL_APPDIFFERENTUSERCONFIRMPAY")) {
            processor.differentUserConfirmPay(result);
        }
        if (urlTag.equals("URL_CONFIRMATIONRECEIPT")) {
            processor.confirmationReceipt(result); //确认收货
        }

        if (urlTag.equals("URL_APPSHOWUSERINFORMATION")) {
            processor.showUserInformation(result); //得到用户详情
        }
        if (urlTag.equals("URL_CREATEORDERPAY")) {
            processor.createOrderPay(result); //生成订单抵扣金额
        }


        if (urlTag.equals("URL_QUERYCOUPONDELIVERY")) {
            processor.queryCouponDelivery(result); //获取转发信息
        }

        // Last branch. A tag that reaches the end without any match returns silently, with no
        // toast and no callback.
        if (urlTag.equals("URL_APPFREECOUPON")) {
            processor.appFreeCoupon(result); //交易砸券
        }
        // Like every branch, this one runs after all earlier comparisons have been checked. Moving
        // branches around changes no behaviour, because each tag is distinct.
        if (urlTag.equals("URL_CANCELORDERINFOUSECOUPON")) {
            processor.cancelOrderInfoUseCoupon(result); //取消代金券
        }

    }
}
