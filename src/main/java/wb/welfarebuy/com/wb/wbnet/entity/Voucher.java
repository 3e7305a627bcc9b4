/*
 * Holds the code of a top-up order.
 */
package wb.welfarebuy.com.wb.wbnet.entity;

/**
 * A top-up order.
 */
public class Voucher {
    private String orderCode;

    public String getOrderCode() {
        return orderCode;
    }
}
