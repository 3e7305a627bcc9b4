/*
 * Holds an order after integral deduction: its ids, the new pay price, and the integral used with
 * the amount it covered, all as strings.
 */
package wb.welfarebuy.com.wb.wbnet.entity;

/**
 * Order after integral deduction.
 */
public class UserIntegral {
    private String payPrice;
    private String orderId;
    private String orderCode;
    private String deductibleIntegral;
    private String deductibleAmount;

    public String getPayPrice() {
        return payPrice;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getOrderCode() {
        return orderCode;
    }

    public String getDeductibleIntegral() {
        return deductibleIntegral;
    }

    public String getDeductibleAmount() {
        return deductibleAmount;
    }
}
