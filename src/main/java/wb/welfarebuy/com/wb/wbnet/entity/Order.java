/*
 * Identifies a newly created order by its code and its id, both strings.
 */
package wb.welfarebuy.com.wb.wbnet.entity;

/**
 * A created order.
 */
public class Order {
    private String orderCode;
    private String orderId;

    public String getOrderCode() {
        return orderCode;
    }

    public String getOrderId() {
        return orderId;
    }
}
