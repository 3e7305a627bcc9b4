/*
 * Carries the server's answer to a wallet pay order: a return code, a pay URL and a user token,
 * all as strings.
 */
package wb.welfarebuy.com.wb.wbnet.entity.pay;

/**
 * Wallet pay order.
 */
public class HbPays {
    private String returnCode;
    private String payUrl;
    private String userToken;

    public String getReturnCode() {
        return returnCode;
    }

    public String getPayUrl() {
        return payUrl;
    }

    public String getUserToken() {
        return userToken;
    }
}
