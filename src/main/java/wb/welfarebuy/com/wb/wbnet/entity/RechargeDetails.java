/*
 * One class serves as a page of top-up history and as each row in it.
 */
package wb.welfarebuy.com.wb.wbnet.entity;

import java.util.List;

/**
 * Top-up history page, and a row.
 */
public class RechargeDetails {
    /**
     * Rows are RechargeDetails objects whose own rows and total stay null.
     */
    private List<RechargeDetails> rows;
    private String total;
    /**
     * The paid amount is a string and needs parsing for any sum.
     */
    private String payPrice;
    private String createTime;
    private String payType;

    public List<RechargeDetails> getRows() {
        return rows;
    }

    public String getTotal() {
        return total;
    }

    public String getPayPrice() {
        return payPrice;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getPayType() {
        return payType;
    }
}
