/*
 * Carries whether a coupon exists and its face amount, as a nullable Boolean and a string.
 */
package wb.welfarebuy.com.wb.wbnet.entity;

public class HomeSendCoupon {
    /**
     * This is a boxed Boolean, so it is null when unset, and unboxing it in a condition throws
     * NullPointerException.
     */
    Boolean isExists;
    String amount;//优惠券面值

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public Boolean getExists() {
        return isExists;
    }

    public void setExists(Boolean exists) {
        isExists = exists;
    }
}
