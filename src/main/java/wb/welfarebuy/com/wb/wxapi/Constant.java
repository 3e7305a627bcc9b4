package wb.welfarebuy.com.wb.wxapi;

/**
 * 微信常量
 */
public class Constant {

    /**
     * 微信 AppID; replaced by the appid of each prepay answer before the pay request is sent.
     */
    public static String APP_ID = "YOUR_WEIXIN_APP_ID";
}
