/*
 * Holds one page of claimable shop coupons from a server reply, with rows for the coupons on this
 * page and total as an int count. There are no setters and only the default constructor, so the
 * private fields can only be filled reflectively. Every coupon value, amounts and times included,
 * stays a string for callers to parse.
 */
package wb.welfarebuy.com.wb.wbnet.entity.mycoupon;

import java.util.List;

/**
 * A page of shop coupons to claim.
 */
public class CouponCenter {
    private List<RowsBean> rows;
    private int total;

    public List<RowsBean> getRows() {
        return rows;
    }

    public int getTotal() {
        return total;
    }

    /**
     * One coupon row. A field that is never filled stays null, so callers should check for null
     * before parsing an amount or a time.
     */
    public static class RowsBean {
        private String ID;
        private String CU_COUPON_ID_STATUS;
        private String cpBehaviorType;
        private String discount;
        private String CP_DENOMINATION_AMOUNT;
        private String CP_NAME;
        private String CP_FULL_AMOUNT;
        private String CP_STARTTIME;
        private String CP_ENDTIME;

        public String getID() {
            return ID;
        }

        public String getCU_COUPON_ID_STATUS() {
            return CU_COUPON_ID_STATUS;
        }

        public String getCpBehaviorType() {
            return cpBehaviorType;
        }

        public String getDiscount() {
            return discount;
        }

        public String getCP_DENOMINATION_AMOUNT() {
            return CP_DENOMINATION_AMOUNT;
        }

        public String getCP_NAME() {
            return CP_NAME;
        }

        public String getCP_FULL_AMOUNT() {
            return CP_FULL_AMOUNT;
        }

        public String getCP_STARTTIME() {
            return CP_STARTTIME;
        }

        public String getCP_ENDTIME() {
            return CP_ENDTIME;
        }
    }
}
