/*
 * Holds a count and a total value as strings, each with a plain getter and setter. Nothing ties
 * the two together or checks them.
 */
package wb.welfarebuy.com.wb.wbnet.entity;

public class PaymentCode {
    //数量
    String payNum;
    //获得的金额
    String valueTotal;

    public String getPayNum() {
        return payNum;
    }

    public void setPayNum(String payNum) {
        this.payNum = payNum;
    }

    public String getValueTotal() {
        return valueTotal;
    }

    public void setValueTotal(String valueTotal) {
        this.valueTotal = valueTotal;
    }
}
