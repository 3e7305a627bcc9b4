package wb.welfarebuy.com.wb.wbnet.entity;

/**
 * Order after its coupon was given back.
 */
public class OrderCancleUsing {
    private String orderId;
    private String orderCode;

    public String getOrderId() {
        return orderId;
    }

    public String getOrderCode() {
        return orderCode;
    }
}
