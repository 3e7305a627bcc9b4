/*
 * Carries an order after a coupon was applied: its id and code, the price still to pay and the
 * coupon's share, all as strings that only reflection can fill.
 */
package wb.welfarebuy.com.wb.wbnet.entity.mycoupon;

/**
 * Order after a coupon was applied.
 */
public class UseCouponReturn {
    private String orderId;
    private String orderCode;
    private String payPrice;
    private String couponPrice;

    public String getOrderId() {
        return orderId;
    }

    public String getOrderCode() {
        return orderCode;
    }

    public String getPayPrice() {
        return payPrice;
    }

    public String getCouponPrice() {
        return couponPrice;
    }
}
