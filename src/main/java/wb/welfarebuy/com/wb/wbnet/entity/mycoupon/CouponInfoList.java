/*
 * Holds one page of a coupon list as read from JSON: paging counters (current, last and next page,
 * page size, total and total pages) next to the coupon records in rows. ExtParamMapBean binds the
 * numeric JSON keys "1001" to "1003" onto int fields through SerializedName. Each RowsBean is one
 * coupon record, with every value held as a String. Only RowsBean implements Serializable, so a
 * single record can go through Java serialization but the page wrapper cannot.
 */
package wb.welfarebuy.com.wb.wbnet.entity.mycoupon;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class CouponInfoList {
    /**
     * Unlike the other fields this one is protected, so subclasses can read and write it without
     * the accessors.
     */
    protected int currentPage;
    /**
     * Kept as an unparsed string; nothing in this class reads its contents.
     */
    private String extJson;
    private ExtParamMapBean extParamMap;
    private int last;
    private int next;
    private int pageSize;
    private int total;
    private int totalPage;
    /**
     * The wildcard element type means callers can read entries only as Object and can add nothing
     * but null.
     */
    private List<?> datas;
    /**
     * The coupon records of this page; null when the JSON has no rows key.
     */
    private List<RowsBean> rows;

    public int getCurrentPage() {
        return currentPage;
    }

    public void setCurrentPage(int currentPage) {
        this.currentPage = currentPage;
    }

    public String getExtJson() {
        return extJson;
    }

    public void setExtJson(String extJson) {
        this.extJson = extJson;
    }

    public ExtParamMapBean getExtParamMap() {
        return extParamMap;
    }

    public void setExtParamMap(ExtParamMapBean extParamMap) {
        this.extParamMap = extParamMap;
    }

    public int getLast() {
        return last;
    }

    public void setLast(int last) {
        this.last = last;
    }

    public int getNext() {
        return next;
    }

    public void setNext(int next) {
        this.next = next;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public int getTotalPage() {
        return totalPage;
    }

    public void setTotalPage(int totalPage) {
        this.totalPage = totalPage;
    }

    public List<?> getDatas() {
        return datas;
    }

    public void setDatas(List<?> datas) {
        this.datas = datas;
    }

    public List<RowsBean> getRows() {
        return rows;
    }

    public void setRows(List<RowsBean> rows) {
        this.rows = rows;
    }

    /**
     * A Java field name cannot begin with a digit, so each SerializedName maps a numeric JSON key
     * onto a valueNNNN field; a key missing from the JSON leaves its int at 0.
     */
    public static class ExtParamMapBean {
        @SerializedName("1001")
        private int value1001;
        @SerializedName("1002")
        private int value1002;
        @SerializedName("1003")
        private int value1003;

        /**
         * The get_$ and set_$ accessors read and write the matching valueNNNN field directly.
         */
        public int get_$1001() {
            return value1001;
        }

        public void set_$1001(int value1001) {
            this.value1001 = value1001;
        }

        public int get_$1002() {
            return value1002;
        }

        public void set_$1002(int value1002) {
            this.value1002 = value1002;
        }

        public int get_$1003() {
            return value1003;
        }

        public void set_$1003(int value1003) {
            this.value1003 = value1003;
        }
    }

    /**
     * Amounts, dates, status and type are all Strings, so callers must parse them before comparing
     * or doing arithmetic, and each is null when its key is absent.
     */
    public static class RowsBean implements Serializable {
        private String id;
        private String cuCouponId;
        private String cuCreateTime;
        private String cuExpiryDate;
        private String cuStatus;
        private String cuUserId;
        private String cpName;
        /**
         * Denomination and full amount arrive as text; a value such as "10" has to be converted
         * before it can be summed.
         */
        private String cpDenominationAmount;
        private String cpType;
        private String cpFullAmount;
        private String cpBehaviorType;
        private String discount;

        /**
         * Every accessor below only reads or assigns its field, with no checks.
         */
        public String getCpBehaviorType() {
            return cpBehaviorType;
        }

        public void setCpBehaviorType(String cpBehaviorType) {
            this.cpBehaviorType = cpBehaviorType;
        }

        public String getDiscount() {
            return discount;
        }

        public void setDiscount(String discount) {
            this.discount = discount;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getCuCouponId() {
            return cuCouponId;
        }

        public void setCuCouponId(String cuCouponId) {
            this.cuCouponId = cuCouponId;
        }

        public String getCuCreateTime() {
            return cuCreateTime;
        }

        public void setCuCreateTime(String cuCreateTime) {
            this.cuCreateTime = cuCreateTime;
        }

        public String getCuExpiryDate() {
            return cuExpiryDate;
        }

        public void setCuExpiryDate(String cuExpiryDate) {
            this.cuExpiryDate = cuExpiryDate;
        }

        public String getCuStatus() {
            return cuStatus;
        }

        public void setCuStatus(String cuStatus) {
            this.cuStatus = cuStatus;
        }

        public String getCuUserId() {
            return cuUserId;
        }

        public void setCuUserId(String cuUserId) {
            this.cuUserId = cuUserId;
        }

        public String getCpName() {
            return cpName;
        }

        public void setCpName(String cpName) {
            this.cpName = cpName;
        }

        public String getCpDenominationAmount() {
            return cpDenominationAmount;
        }

        public void setCpDenominationAmount(String cpDenominationAmount) {
            this.cpDenominationAmount = cpDenominationAmount;
        }

        public String getCpType() {
            return cpType;
        }

        public void setCpType(String cpType) {
            this.cpType = cpType;
        }

        public String getCpFullAmount() {
            return cpFullAmount;
        }

        public void setCpFullAmount(String cpFullAmount) {
            this.cpFullAmount = cpFullAmount;
        }
    }
}
