/*
 * Wraps a single payNum string with a getter and setter and no validation.
 */
package wb.welfarebuy.com.wb.wbnet.entity;

public class Invalid {
    String payNum;

    public String getPayNum() {
        return payNum;
    }

    public void setPayNum(String payNum) {
        this.payNum = payNum;
    }
}
