/*
 * Splits a raw Alipay result string into its resultStatus and result values. Every other key, memo
 * included, is dropped, and null input leaves both getters returning null.
 */
package wb.welfarebuy.com.wb.wbnet.pay.alipay;

/**
 * 支付宝支付结果，parsed from "resultStatus={9000};memo={...};result={...}".
 */
public class PayResult {

    private String resultStatus;
    private String result;

    public PayResult(String rawResult) {
        if (rawResult == null) {
            return;
        }
        // Example: "resultStatus={a};memo={};result={b}" splits into "resultStatus={a", "memo={"
        // and "result={b}". Key and value are cut at "={". Only the last part still ends in "}",
        // which is stripped, so the fields become a and b.
        for (String part : rawResult.split("\\};")) {
            int eq = part.indexOf("={");
            if (eq < 0) {
                continue;
            }
            String key = part.substring(0, eq).trim();
            String value = part.substring(eq + 2);
            if (value.endsWith("}")) {
                value = value.substring(0, value.length() - 1);
            }
            if ("resultStatus".equals(key)) {
                resultStatus = value;
            } else if ("result".equals(key)) {
                result = value;
            }
        }
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }
}
