package wb.welfarebuy.com.wb.wbnet.config;

/**
 * 固定数据
 */
public class Model {

    /**
     * 用户指南标题，same order as userguide_text
     */
    public static String[] userguide_title = {"如何注册登录", "如何下单", "如何支付", "如何申请售后"};

    /**
     * 用户指南内容（HTML）
     */
    public static String[] userguide_text = {
            "<p>在“我的”页点击头像进入登录页，可用手机号和密码登录，也可用短信验证码快捷登录；没有账号时点击“注册”，填写手机号、验证码和密码即可。</p>",
            "<p>在商城中选择商品加入购物车，在购物车勾选商品后点击“结算”，确认收货地址后提交订单。</p>",
            "<p>提交订单后选择支付方式：余额、微信或支付宝。余额支付需要先设置支付密码。待付款订单可在“我的订单”中继续支付。</p>",
            "<p>在“我的”页进入“退换/售后”，选择订单和商品，填写原因并上传照片后提交，可在申请记录中查看处理进度。</p>"
    };

    /**
     * 协议标题，index 0 is the user agreement
     */
    public static String[] agreement = {"用户协议"};

    /**
     * 协议地址，parallel to agreement
     */
    public static String[] agreementUrl = {"file:///android_asset/serviceAgreement.html"};

    /**
     * 热门搜索
     */
    public static String[] hotSearch = {"水果", "牛奶", "面包", "饮料", "零食", "纸巾", "方便面", "鸡蛋"};

    /**
     * 订单分类：全部、线下订单、待付款、待收货、已完成、已取消（index 5 is used after an unpaid order expires）
     */
    public static String[] orderList = {"全部", "线下订单", "待付款", "待收货", "已完成", "已取消"};

    /**
     * 订单来源 orderSource, per tab: "" all, 1001 online, 1002 offline
     */
    public static String[] orderCodeline = {"", "1002", "1001", "1001", "1001", "1001"};

    /**
     * 订单状态 orderStatus, per tab: "" all, 1001 待付款, 1002/1003 待收货, 1005 完成, 1009 取消
     */
    public static String[] orderCode = {"", "", "1001", "1002,1003", "1005", "1009"};

    /**
     * 商品分类名称
     */
    public static String[] toolsList = {"全部", "水果", "零食", "饮料", "日用"};

    /**
     * 商品分类编码, parallel to toolsList ("" = all)
     */
    public static String[] toolsListcode = {"", "C01", "C02", "C03", "C05"};
}
