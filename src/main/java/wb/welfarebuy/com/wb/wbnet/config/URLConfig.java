/*
 * Holds the fixed HTTP addresses of the app's server endpoints. Almost all of them are built by
 * appending a path to basehost, so changing that one constant moves them together. Each endpoint
 * constant ends in a question mark, so a query string can be appended directly after it. A few
 * addresses do not start from basehost: URL_APPSCANINTOSTORE and URL_RETRUNPAYNUM are complete
 * literals, and URL_APPUSECOUPON is produced by useCoupon when the class is initialized. Fields
 * built only from basehost and string literals are compile-time constants, which Java copies into
 * every class that reads them, so classes that use them must be recompiled after basehost is
 * edited.
 */
package wb.welfarebuy.com.wb.wbnet.config;

import wb.welfarebuy.com.wb.wbmethods.utils.StringUtils;

/**
 * Declares only static members, so every address is read through the class name and no instance is
 * needed.
 */
public class URLConfig {
	private static final boolean DEBUG = false;
	public static final String basehost = "https://m.store.example/";
	private static final int isdebughost = 3;

	/**
	 * Returns basehost for any ishost and isPay, so the result already carries the https scheme
	 * and the trailing slash.
	 */
	private static String setDomainName(int ishost, String isPay){
		// Nothing runs inside this branch, so control reaches the return whether or not isPay is
		// empty.
		if(StringUtils.isEmpty(isPay)){

		}
		return basehost;
	}

	private static String useCoupon(boolean isPay){
		// URL_APPUSECOUPON passes false, so this branch is not taken while the class is being
		// initialized.
		if(isPay){
			return "http://"+setDomainName(3,"pay")+"/useCoupon?";
		}else{
			// Spells out its own scheme and host instead of using basehost, so this address stays
			// the same when basehost changes.
			return "http://m.store.example/pay/useCoupon?";
		}
	}

	/**
	 * Not final, so it is assigned when the class is initialized rather than inlined into readers,
	 * and any code may reassign it at run time; it starts equal to basehost.
	 */
	public static String IMG_URL = basehost;


	/**
	 * 首页
	 */
	public static final String URL_APPAPPHOME = basehost + "appHome?";

	/**
	 * 登陆
	 */
	public static final String URL_APPLOGIN = basehost + "appLogin?";
	/**
	 * 第三方登录
	 */
	public static final String URL_APPFASTLOGIN = basehost + "fastLogin?";
	/**
	 * 注册
	 */
	public static final String URL_APPREGISTER = basehost + "appRegister?";
	/**
	 * 发送验证码
	 */
	public static final String URL_APPSENDCODE = basehost + "sendCode?";
	/**
	 * 取商品类型
	 */
	public static final String URL_APPSELECTISMMESSAGELIST = basehost + "selectIsmMessageList?";
	/**
	 * 取商品列表-冠亚军和保底-根据tag
	 */
	public static final String URL_SELECTPRODUCTBYGROUP = basehost + "selectProductByGroup?";
	/**
	 * 取商品list
	 */
	public static final String URL_APPPRODUCTLIST = basehost + "productList?";
	/**
	 * 取商品详情
	 */
	public static final String URL_APPPINFODATA = basehost + "infoData?";
	/**
	 * 添加到购物车
	 */
	public static final String URL_APPADDPRODUCTTOSHOPPINGCART = basehost + "addProductToShoppingCar?";
	/**
	 * 查询购物车
	 */
	public static final String URL_APPQUERYMYSHOPPINGCART = basehost + "queryMyShoppingCar?";
	/**
	 * 删除购物车
	 */
	public static final String URL_APPDELSHOPPINGCART = basehost + "delShoppingCar?";
	/**
	 * 上传文件
	 */
	public static final String URL_APPFILEUPLOAD = basehost + "fileUpload?";
	/**
	 * 修改用户信息
	 */
	public static final String URL_APPCOMPLETEINFO = basehost + "completeInfo?";
	/**
	 * 用户信息展示
	 */
	public static final String URL_APPSHOWUSERINFORMATION = basehost + "showUserInformation?";
	/**
	 * 密码修改（原密码密码修改）
	 */
	public static final String URL_APPCHANGPWD = basehost + "changePwd?";
	/**
	 * 提交订单
	 */
	public static final String URL_APPADDORDERINFO = basehost + "orders/createOrderInfo?";
	/**
	 * 反馈意见
	 */
	public static final String URL_APPFEEDBACK = basehost + "feedBack?";

	public static final String URL_APPINFOLISTBYTYPE = basehost + "infoListByType?";
	/**
	 * 实名认证是否
	 */
	public static final String URL_APPISREALNAME = basehost + "isRealName?";
	/**
	 * 实名认证
	 */
	public static final String URL_APPREALNAME = basehost + "realName?";
	/**
	 * 实名认证完整信息
	 */
	public static final String URL_APPSHOWUSERDATA = basehost + "showUserData?";
	/**
	 * 商店管理
	 */
	public static final String URL_APPSHOPMANAGEMENTLIST = basehost + "shopManagementList?";
	/**
	 * 添加收货地址
	 */
	public static final String URL_APPADDDELIVERYADDRESS = basehost + "addDeliveryAddress?";
	/**
	 * 编辑收货地址
	 */
	public static final String URL_APPUPDATEDELIVERYADDRESS = basehost + "updateDeliveryAddress?";
	/**
	 * 订单列表
	 */
	public static final String URL_APPORDERINFOLIST = basehost + "orderInfolist?";
	/**
	 * 取消商品订单
	 */
	public static final String URL_CANCLEPRODUCTORDER = basehost + "order/cancelProductOrder?";
	/**
	 * 订单详情
	 */
	public static final String URL_APPQUERYORDERDETAIL = basehost + "order/queryOrderDetail?";

	public static final String URL_APPORDERDETAILS = basehost + "order/orderDetail?";

	public static final String URL_APPQUERYORDERINFODATA = basehost + "order/queryOrderInfoData?";

	/**
	 * 收货地址列表
	 */
	public static final String URL_APPQUERYDELIVERYADDRESSLIST = basehost + "queryDeliveryAddressList?";
	/**
	 * 设置默认地址
	 */
	public static final String URL_APPDEFAULTADDRESSSET = basehost + "defaultAddressSet?";
	/**
	 * 删除收货地址
	 */
	public static final String URL_APPDELETEDELIVERTADDRESS = basehost + "deleteDeliveryAddress?";

	/**
	 * 登陆
	 */
	public static final String URL_APPWXLOGIN = basehost + "wxLogin?";
	/**
	 * 登陆（已有账号绑定）
	 */
	public static final String URL_APPWXOLDLOGIN = basehost + "wxOldLogin?";
	/**
	 * 验证(判断)入参微信信息是否被绑定
	 */
	public static final String URL_APPWXLOGINVALIDATE = basehost + "wxLoginValidate?";
	/**
	 * 判断手机号是否存在
	 */
	public static final String URL_APPISEXSISTMOBILE = basehost + "isExsistMobile?";
	/**
	 * 判断手机号是否有效(状态)
	 */
	public static final String URL_APPWXPHONEVALIDATE = basehost + "isPhoneValidate?";

	/**
	 * 公用下单
	 */
	public static final String URL_CREATEORDERPAY = basehost + "pay/hebao/createOrderPay.htm?";
	/**
	 * 微信
	 */
	public static final String URL_APPWXPAY = basehost + "pay/getAPPWxPay?";

	/**
	 * 支付宝
	 */
	public static final String URL_APPALIPAY = basehost + "pay/getAPPAliPay?";

	/**
	 * app获取配送信息
	 */
	public static final String URL_APPDISTRIBUTIONINFO = basehost + "order/distributionInfo?";
	/**
	 * app差价支付
	 */
	public static final String URL_APPDIFFERENTUSERCONFIRMPAY = basehost + "order/differentUserConfirmPay?";

	/**
	 * 余额支付
	 */
	public static final String URL_BALANCEPAY = basehost + "pay/balancePay?";
	/**
	 * 处理抵扣
	 */
	public static final String URL_DISPOSEDEDUCTIBLEPAY = basehost + "pay/disposeDeductiblePay?";
	/**
	 * 是否存在支付密码
	 */
	public static final String URL_EXISTPAYPWD = basehost + "existPayPwd?";
	/**
	 * 设置支付密码
	 */
	public static final String URL_SETPAYPWD = basehost + "setPayPwd?";
	/**
	 * 忘记支付密码
	 */
	public static final String URL_APPSENDCODEFORUPDATECHANGEPWD = basehost + "sendCodeForUpdateChangePwd?";
	/**
	 * 修改支付密码
	 */
	public static final String URL_CHANGEPAYPWD = basehost + "changePayPwd?";
	/**
	 * 余额协议
	 */
	public static final String URL_BALANCEAGREEMENT = basehost + "/balanceAgreement?";
	/**
	 * 余额充值
	 */
	public static final String URL_BALANCETOPUP = basehost + "balanceTopUp?";
	/**
	 * 余额充值补录
	 */
	public static final String URL_BALANCETOPUPDETAILS = basehost + "balanceTopUpDetails?";
	/**
	 * 验证支付密码
	 */
	public static final String URL_VERIFYPAYPWD = basehost + "verifyPayPwd?";
	/**
	 * 微信流水号
	 */
	public static final String URL_APPCREATETIMESTAMP= basehost + "createTimeStamp?";
	/**
	 * 我的钱包
	 */
	public static final String URL_PERSONALMONEY= basehost + "personalMoney?";
	/**
	 * 获取会员折扣
	 */
	public static final String URL_APPQUERYMEMBERSHIPDISCOUNTS= basehost + "orders/queryMembershipDiscounts?";
	/**
	 * 验证扫码进入
	 */
	public static final String URL_APPSCANINTOSTORE= "http://control.store.example/storeMonitor/scanIntoStore?";
	/**
	 * 是否完善信息
	 */
	public static final String URL_APPISCOMPLETEINFO= basehost + "isCompleteInfo?";
	/**
	 * 获取 积分
	 */
	public static final String URL_APPQUERYUSERREBATEINFOLIST = basehost + "queryUserRebateInfoList?";
	/**
	 * 可用抵扣劵
	 */
	public static final String URL_APPQUERYUSERCOUPONINFOLIST = basehost + "queryUserCouponInfoList?";
	/**
	 * 可用支付劵
	 */
	public static final String URL_APPUSECOUPON = useCoupon(false);
	/**
	 * 获取支付次数
	 */
	public static final String URL_USERINTEGRAL = basehost + "pay/userIntegral?";
	/**
	 * 获取发送验证码
	 */
	public static final String URL_APPSENDCODEFORCHANGPWD= basehost + "sendCodeForChangePwd?";

	/**
	 * 测试
	 */
	public static final String URL_RETRUNPAYNUM = "http://m.store.example//retrunPayNum?";
	/**
	 * 增加推荐
	 */
	public static final String URL_APPADDRECOMMEND= basehost + "app/addRecommend?";
	/**
	 * 验证免费劵
	 */
	public static final String URL_APPFREECOUPON= basehost + "coupon/appFreeCoupon?";
	/**
	 * 获取新人免费卷
	 */
	public static final String URL_APPISEXISTSREGISTERCOUPON= basehost + "coupon/isExistsRegisterCoupon?";
	/**
	 * 获取验证码
	 */
	public static final String URL_SENDCODEFORUSERCHANGEPWD= basehost + "sendCodeForUserChangePwd?";

	/**
	 * 初始化信息
	 */
	public static final String URL_APPGETASSETSINFORMATION= basehost + "app/getAssetsInformation?";

	public static final String URL_APPQUERYUSERORDERCOUPONINFOLIST= basehost + "queryUserOrderCouponInfoList?";
	/**
	 * 固定是否使用优惠卷
	 */
	public static final String URL_QUERYCONFIRMORDERUSERCOUPONINFOLIST= basehost + "queryConfirmOrderUserCouponInfoList?";

	/**
	 * 取消订单使用的卷
	 */
	public static final String URL_CANCELORDERINFOUSECOUPON= basehost + "order/cancelOrderInfoUseCoupon?";

	/**
	 * 取消使用劵
	 */
	public static final String URL_USERCANCELUSINGCOUPON= basehost + "pay/userCancelUsingCoupon?";
	/**
	 * 显示所有类型品牌商
	 */
	public static final String URL_APPRODUCTLISTID= basehost + "productListID?";

	public static final String URL_UPDATEORDERINFO= basehost + "updeteOrderInfo?";

	/**
	 * Differs from the field above only by the Apply suffix, so the two addresses share everything
	 * up to that suffix.
	 */
	public static final String URL_UPDATEORDERINFOAPPLY= basehost + "updeteOrderInfoApply?";
	/**
	 * 确认支付
	 */
	public static final String URL_CONFIRMPAYBUTTON= basehost + "pay/confirmPayButton?";
	/**
	 * 获取运费
	 */
	public static final String URL_UPGETTRANSPORTPRICE= basehost+"order/getTransportPrice?";
	/**
	 * 获取价格参数
	 */
	public static final String URL_QUERAMOUNTCONFIGURATION= basehost+"order/querAmountConfiguration?";



	/** 确认收货 */
	public static final String URL_CONFIRMATIONRECEIPT = basehost
			+ "order/confirmationReceipt?";
	/** 删除order */
	public static final String URL_DELETEPRODUCTORDER = basehost
			+ "order/deleteProductOrder?";


	/** 优惠券列表 */
	public static final String URL_QUERYSCREENINGLIST = basehost+
			"app/queryScreeningList?";
			/** 优惠信息 */
	public static final String URL_QUERYCOUPONDELIVERY = basehost+
			"app/queryCouponDelivery?";
	/** 限量购 */
	public static final String URL_APPQUERYPRODUCTINVETORYDETAILS = basehost+
			"app/queryProductInventoryDetails?";
	//限购列表
	public static final String URL_APPQUERYPRODUCTINVENTORYDETAILS = basehost+
			"app/queryProductInventoryList?";

	public static final String URL_QUERYPRODUCTINVENTORYLIST = basehost+
			"app/queryProductInventoryList?";
	/** 物流信息 */
	public static final String URL_QUERYORDERPRODUCTLIST = basehost+
			"queryOrderProductList?";
			/** 物流列表 */
	public static final String URL_QUERYEXPRESSLIST = basehost+
			"app/queryExpressList?";
	/** A押金 */
	public static final String URL_QUERTSTATUSORDERLIST = basehost+
			"quertStatusOrderList?";
	/** B押金 */
	public static final String URL_QUERTAPPLYORDERLIST = basehost+
			"quertApplyOrderList?";

	public static final String URL_QUERYLINERETURNGOODS = basehost
			+ "app/queryLineReturnGoods?";

	public static final String URL_QUERYVERSIONAPPLIST = basehost
			+ "/app/queryVersionAppList?";

	public static final String URL_APPQUERYCLIFSS = basehost
			+ "app/queryClifss?";

	public static final String URL_ADDPRODUCTTOSHOPINGCARREBUY = basehost
			+ "addProductToShoppingCarReBuy?";

	/**
	 * Joined to basehost like the others; the capitalised path segment is sent as written, because
	 * concatenation does not change letter case.
	 */
	public static final String URL_GETCHECKQR = basehost + "PhoneLogin?";

	/**
	 * 插入错误日志
	 */
	public static final String URL_ADDERRORLOGINFO = basehost
			+ "/app/addErrorLogInfo?";

	/** 排期产品 */
	public static final String URL_APPDAILYPRODUCTLIST = basehost
			+ "app/home/dailyProductList?";

	/** 邀请码 */
	public static final String URL_TOINVITEDUSER = basehost
			+ "/toInvitedUser?";
			/** 新人福利 */
	public static final String URL_VERIFYCARDINFO = basehost + "/verifyCardInfo?";

	/**
	 * This run of fields has no doc comments, but each one is still basehost followed by its path
	 * and a trailing question mark, fixed at compile time.
	 */
	public static final String URL_DELETETOPCOLLECTION = basehost + "/app/deleteTopCollection?";
	public static final String URL_DELETEUSERCOLLECT = basehost + "/app/deleteUserCollect?";
	public static final String URL_SAVEORUPDATEUSERCOLLECT = basehost + "/app/saveOrUpdateUserCollect?";
	public static final String URL_UPDATEUSERCOLLECTLIST = basehost + "/app/updateUserCollectList?";
	public static final String URL_USERCOLLECTLISTPAGE = basehost + "/app/userCollectListPage?";
	/**
	 * Built the same way, so it changes together with basehost and needs the reading classes to be
	 * recompiled after an edit.
	 */
	public static final String URL_TOSIGN = basehost + "/toSign?";
	public static final String URL_QUERYTASKCONFIGLIST = basehost + "/queryTaskConfigList?";
	public static final String URL_ISINVALID = basehost + "/isInvalid?";
	/**
	 * Like the three coupon-related fields after it, this one sits outside the app/ segment that
	 * the preceding collection fields use.
	 */
	public static final String URL_EXCHANGESHOPPINGCOUPONINFO = basehost + "/exchangeShoppingCouponInfo?";
	public static final String URL_QUERYEXCHANGECOUPONINFOLIST = basehost + "/queryExchangeCouponInfoList?";
	public static final String URL_RECEIVESHOPCOUPONINFO = basehost + "/receiveShopCouponInfo?";
	/**
	 * The last field in this group; its value is fixed at compile time, like those before it.
	 */
	public static final String URL_QUERYSHOPCOUPONINFOLIST = basehost + "/queryShopCouponInfoList?";
	/**
	 * 插入订单满意度：
	 */
	public static final String URL_ADDLINERETURNGOODS = basehost + "app/addLineReturnGoods?";

	/** 到账 */
	public static final String URL_APPAMOUNTRECEIVE = basehost + "amount/amountReceive?";

}
