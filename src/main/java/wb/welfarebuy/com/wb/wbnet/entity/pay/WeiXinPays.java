/*
 * Carries the fields of a WeChat pay request as strings taken from the prepay answer. The package
 * value sits in a field named packages, because package is a reserved word in Java and cannot name
 * a field.
 */
package wb.welfarebuy.com.wb.wbnet.entity.pay;

/**
 * WeChat pay request; the package value comes under the key "packages".
 */
public class WeiXinPays {
    private String appid;
    private String partnerid;
    private String prepayid;
    private String noncestr;
    private String timestamp;
    private String packages;
    private String sign;

    public String getAppid() {
        return appid;
    }

    public String getPartnerid() {
        return partnerid;
    }

    public String getPrepayid() {
        return prepayid;
    }

    public String getNoncestr() {
        return noncestr;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public String getPackages() {
        return packages;
    }

    public String getSign() {
        return sign;
    }
}
