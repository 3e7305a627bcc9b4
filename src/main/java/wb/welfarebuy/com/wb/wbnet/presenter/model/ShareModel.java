package wb.welfarebuy.com.wb.wbnet.presenter.model;

/*
 *
 * 网络请求model层
 * */
public interface ShareModel {

    /**
     * 获取验证码
     * @param phone
     * */
    void getPhoneCode(String phone);

    /**
     * 登录
     * @param phone
     * @param password
     * */
    void login(String phone, String password);

    /**
     * 用户注册
     * @param phone 手机号
     * @param code 验证码
     * @param password 密码
     * @param invite_code 邀请码（可不传）
     * */
    void register(String phone, String code,
                  String password, String invite_code, String nickname);

    /**
     * 首页
     * */
    void appHomepage(String latitude, String longitude);

    /**
     * 检查注册手机号是否已存在
     * @param phone
     * <p>
     * TRUE                         是
     * FALSE                        不是
     * */
    void isexsistMobile(String phone);

    /**
     * 获取商品种类
     * @param parentid 父级ID（父级为空，通过parentid为空来判断）
     * @param typeid 种类类型： 0 商品分类 1 大家电、小家电分类 2商家分类
     * */
    void queryScreeningList(String parentid, String typeid);

    /**
     * 获取商品列表
     * @param typeid 排序类别
     * @param parentid 父级ID（父级为空，通过parentid为空来判断）
     * */
    void queryClifss(String typeid, String parentid);

    /**
     * 快递列表
     * @param type 分类
     * */
    void queryExpressList(String type);

    /**
     * 商品库存列表
     * @param categoryId 分类ID
     * @param page 第几页
     * @param pageSize 每页条数
     * */
    void queryProductInventoryList(String categoryId, String page, String pageSize);


    /**
     * 商品库存列表
     * @param categoryId categoryId
     * @param latitude latitude
     * @param longitude longitude
     * @param keyword keyword
     * @param sort sort
     * @param pageSize pageSize
     * @param page page
     * @param minPrice minPrice
     * @param maxPrice maxPrice
     * */
    void queryProductInventoryList1(String categoryId, String keyword
            , String latitude, String longitude
            , String sort, String pageSize, String page
    ,String minPrice,String maxPrice);

    /**
     * 商品库存详情
     * @param productId 商品ID
     * */
    void queryProductInventoryDetails(String productId);

    /**
     * 公告信息
     * @param type 1 公告 2 详情
     * * */
    void informationAndNoticeInfo(String type);

    /**
     * 获取资产信息
     * */
     void getAssetsInformation();

    /**
     * 我的订单
     * @param page 第几页
     * @param status 订单状态
     * @param orderId orderId
     * @param userId userId
     * */
    void orderInfo(String orderId, String userId, String status, String page, boolean isRefresh);

    /**
     * 扫商品码
     * @param qrCode 二维码
     * */
    void getcheckQr(String qrCode);

    /**
     * 商品信息
     * @param createTime 创建时间
     * */
    void getGoodsInfo(String createTime);

    /**
     * 与系统时间是否同步，用于验证二维码
     * */
    void createTimeStamp();

    /**
     * 余额提现
     * */
    void personalMoney();


    /**
     * 退货订单详情
     * @param orderId 订单ID
     * */
    void queryOrderDetail(String orderId);


    /**
     * 订单商品list
     * @param orderId 订单ID
     * */
    void queryOrderProductList(String orderId);

    /**
     * 余额支付
     * @param orderId 订单ID
     * @param pwd 支付密码
     * */
    void balancePay(String orderId,String pwd);

    /**
     * 微信支付
     * @param payNo 订单ID
     * @param amount 订单金额
     * */
    void isWeiXinPay(String payNo, String amount);

    /**
     * 支付宝支付
     * @param payNo 订单ID
     * @param amount 订单金额
     * */
    void isAliPay(String payNo, String amount);

    /**
     * 余额充值
     * @param amount 充值金额
     * */
    void balanceTopUp(String amount);

    /**
     * 送货地址列表
     * */
    void getAddressInfo();

    /**
     * 送货地址列表
     * @param customerId customerId
     * */
    void getDistributionInfo(String customerId);

    /**
     * 修改默认地址
     * @param id 地址ID
     * */
    void setDefaultAddress(String id);

    /**
     * 修改地址
     * @param addressId id
     * @param address address
     * @param cityName cityName
     * @param contactor contactor
     * @param customerId customerId
     * @param isDefault isDefault
     * @param lat lat
     * @param lng lng
     * @param mobile mobile
     * @param provineName provineName
     * @param zipcode zipcode
     * */
    void updateAddress(String addressId, String address, String cityName, String contactor,
                       String customerId, String isDefault, String lat,
                       String lng, String mobile, String provineName, String zipcode);

    /**
     * 删除地址
     * @param addressId 地址ID
     * */
    void deleteDeliveryAddress(String addressId);


    /**
     * 新增地址
     * @param address address
     * @param cityName cityName
     * @param contactor contactor
     * @param isDefault isDefault
     * @param lat lat
     * @param lng lng
     * @param mobile mobile
     * @param provineName provineName
     * @param zipcode zipcode
     * */
    void addAddress       (String address, String cityName, String contactor,
                           String isDefault, String lat,
                           String lng, String mobile, String provineName, String zipcode);



    /**
     * 收藏商品保存或更新列表
     * @param productIds productIds
     * */
    void saveOrUpdateUserCollect(String productIds);

    /**
     * 更新收藏
     * @param id 渠道ID
     * */
    void updateUserCollectList(String id);

    /**
     * 删除收藏
     * @param id
     * */
    void deleteUserCollect(String id);

    /**
     * 删除置顶收藏
     * @param id
     * */
    void deleteTopCollection(String id);


    /**
     * 我的积分
     * */
    void queryUserRebateInfoList();

    /**
     * 我的积分
     * @param currentPage
     * @param pageSize
     * */
    void queryUserRebateInfoList(String currentPage, String pageSize);

    /**
     * 判断 是否是支付密码
     * */
    void existPayPwd();


    /**
     * 设置 支付密码
     * @param payPwd 支付密码
     * */
    void setPayPwd(String payPwd);

    /**
     * 修改 支付密码
     * @param oldPwd
     * @param newPwd
     * @param verifyCode
     * */
    void changePayPwd(String oldPwd, String newPwd, String verifyCode);

    /**
     * 用户收藏列表
     * @param currentPage 第几页
     * @param pageSize 每页条数
     * */
    void userCollectListPage(String currentPage, String pageSize);

    /**
     * 申请列表
     * @param currentPage 第几页
     * @param pageSize 每页条数
     * */
    void quertApplyOrderList(String currentPage, String pageSize);

    /**
     * 申请详情
     * @param orderId orderId
     * */
    void updeteOrderInfo(String orderId);

    /**
     * 确认更新信息
     * @param orderId orderId
     * @param orderReturns orderReturns
     * @param reasons reasons
     * */
    void updeteOrderInfoApply(String orderId, String orderReturns, String reasons);

    /**
     * 返现
     * */
    void retrunPayNum();

    /**
     * 快递 发货
     * @param waybillNo waybillNo
     * @param expressCode expressCode
     * @param orderIds orderId
     * */
    void sendOrderInfo               (String waybillNo, String expressCode,
                                      String orderIds);

    /**
     *  发送邮箱地址请求验证码
     * @param contactPhone
     * */
    void sendCode(String contactPhone,
                  String type,
                  String postion,
                  String address);

    /**
     *  修改密码 请求验证码
     * @param contactPhone
     * */
    void sendCodeForUserChangePwd(String contactPhone, String type);

    /**
     *  请求验证码
     * @param contactPhone
     * */
    void sendCodeForUpdateChangePwd(String contactPhone, String type);

    /**
     * @param amount
     * @param shopId
     * @param goodsId
     * @param userId
     * */
    void queryUserOrderCouponInfoList(String amount,
                                      String shopId,
                                      String goodsId,
                                      String userId);

    /**
     * 根据组Id 查全部产品
     * @param group_id group_id
     * @param page     page
     * */
    void selectProductByGroup(String group_id,String page);

    /**
     * 修改密码
     * @param contactPhone contactPhone
     * @param pwd pwd
     * */
    void sendChangPwd(String contactPhone,
                      String pwd, String verifyCode);


    /**
     * 是否验证手机号
     * */
    void isPhoneValidate();
    /**
     * 用户完善基本信息
     * @param nickname 昵称
     * @param face 头像
     * */
    void appCompleteInfo(String nickname,
                         String face);

    /**
     * 文件上传
     * @param fileName
     * */
    void fileUpload(String fileName);

    /**
     * 获取快递价格
     * @param province
     * @param addressId
     * */
    void getTransportPrice(String province, String addressId);

    /**
     * 是否有新手券
     * */
    void isExistsRegisterCoupon();

    /**
     * @param orderAmount
     * @param orderGoodsId
     * @param shopId
     * @param userId
     * */
    void queryConfirmOrderUserCouponInfoList(String orderAmount, String orderGoodsId, String shopId, String userId);

    /**
     * @param couponId
     * */
    void receiveShopCouponInfo(String couponId);

    /**
     * 验证 支付密码是否正确
     * @param orderId orderId
     * @param payPwd payPwd
     * */
    void verifyPayPwd(String orderId,String payPwd);

    /**
     * 退货申请列表
     * @param orderId
     * @param goodsId
     * */
    void queryLineReturnGoods(String orderId, String goodsId);

    /**
     * 提交退货申请
     * @param amount
     * @param reason
     * @param orderImgUrls
     * @param goodsId
     * @param num
     * @param orderId
     * */
    void addLineReturnGoods(String amount, String reason, String orderImgUrls, String goodsId, String num, String orderId);

    /**
     * 申请列表
     * @param currentPage
     * @param pageSize
     * */
    void quertStatusOrderList(String currentPage, String pageSize);

    /**
     * 取消快递订单
     * @param orderId
     * */
    void cancelProductOrder(String orderId);

    /**
     * 删除快递订单
     * @param orderId
     * */
    void deleteProductOrder(String orderId);

    /**
     * 签到
     * */
    void toSign();

    /**
     * 邀请记录
     * */
    void toInvitedUser();

    /**
     * 我的信息
     * */
    void myInfo();

    /**
     * 意见反馈
     * @param content
     * @param contactPhone
     * */
    void feedBack(String content, String contactPhone);

    /**
     * 查询金额配置
     * */
    void querAmountConfiguration();

    /**
     * 商家活动页
     * @param pageNum
     * @param pageSize
     * */
    void selectIsmMessageList(String pageNum,String pageSize);

    /**
     * 添加再次购买的认购
     * @param orderId
     * @param orderGoodsId
     * */
    void addProductToShoppingCarReBuy(String orderId, String orderGoodsId);

    /**
     * 添加推荐
     * @param shopId
     * @param picUrl
     * @param content
     * @param userId
     * @param sort
     * */
    void addRecommend(String shopId, String picUrl, String content, String userId, String sort);

    /**
     * 添加错误日志
     * @param softwareType
     * @param phoneBrand
     * @param phoneModel
     * @param errorLog
     * */
    void addErrorLogInfo(String softwareType, String phoneBrand, String phoneModel, String errorLog);

    /**
     * 我的认证
     * */
    void isRealName();

    /**
     * 添加我的认证
     * @param backPhoto
     * @param front_photo
     * @param idcard_no
     * @param realname
     * @param customerId 我的ID
     * */
    void sendRealName(String backPhoto, String front_photo, String idcard_no, String realname
                      ,String customerId
    );

    /**
     * 同意协议
     * */
    void balanceAgreement();

    /**
     * 充值详情
     * @param balanceRechargeId
     * */
    void balanceTopUpDetails(String balanceRechargeId, String pageNum);

    /**
     * 快递价格
     * @param zipcode
     * */
    void dailyProductList(String zipcode,String type);

    /**
     * 立即购买
     * @param num
     * @param type
     * */
    void dailyProductListHome(String num, String type);

    /**
     * 更新版本
     * @param type
     * */
    void queryVersionAppList(String type);

    /**
     * 商家详情
     * @param customerId
     * @param percentage
     * @param noServiceProduct
     * */
    void getShopInfo(String customerId, String percentage, String noServiceProduct,String type);

    /**
     * @param userId
     * @param productId
     * @param categoryId
     * */
    void addShoppingCart(String userId, String productId, String categoryId);

    /**
     * @param userId
     * */
    void userCancelUsingCoupon(String userId);

    /**
     * @param couponId
     * @param orderId
     * */
    void useCoupon(String couponId, String orderId);

    /**
     * 购物车
     * */
    void appShoppingcart();

    /**
     * 删除购物车
     * @param userId
     * @param shopId
     * */
    void appShoppingcartDel(String userId, String shopId);

    /**
     * 我的优惠券
     * @param page
     * @param userId
     * */
    void queryUserCouponInfoList(String userId, String status, String page);

    /**
     * 兑换卷积码
     * @param couponCode
     * @param userId
     * */
    void exchangeShoppingCouponInfo(String userId, String couponCode);

    /**
     * 优惠券列表
     * */
    void queryExchangeCouponInfoList(String pageNum, String pageSize);

    /**
     * 订单详情
     * @param orderId
     * */
    void appOrderDetails(String orderId);

    /**
     * 获取配置信息
     * @param type
     * @param page
     * */
    void queryTaskConfigList(String type,String page);

    /**
     * 查询店铺可用的购物卷
     * @param customerId
     * @param productId
     * */
    void queryShopCouponInfoList(String customerId, String productId);

    /**
     * 是否登录
     * @param id
     * */
    void isInvalid(String id);

    /**
     * 消息详情
     * @param id
     * */
    void appInformationDetails(String id);

    /**
     * 商品列表
     * @param productId
     * @param keyword
     * @param sort
     * @param pageNum
     * @param pageSize
     * */
    void appProductlist(String productId,String keyword,String sort,String pageNum,String pageSize);

    /**
     *  验证个人信息是否完整
     * */
    void appIsCompleteInfo();

    /**
     * 微信登录是否绑定手机号
     * @param code
     * */
    void weiXinLogin(String code,String avatar,String nick_name,String type);

    /**
     *  微信登录是否绑定手机号
     * @param customerId
     * @param mobile
     * @param verifyCode
     * */
    void fastLogin(String customerId, String mobile, String verifyCode);

    /**
     * 微信登录 检查手机号
     * @param customerId
     * @param mobile
     * @param code
     * */
    void wxLoginValidate(String customerId,String mobile,String code);
}
