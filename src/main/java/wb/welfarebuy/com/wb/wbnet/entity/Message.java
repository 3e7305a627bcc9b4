/*
 * One class serves both as a page of notice messages and as each message row in that page.
 */
package wb.welfarebuy.com.wb.wbnet.entity;

import java.util.List;

/**
 * Notice message page, and a message row.
 */
public class Message {
    /**
     * Rows are Message objects too. On a row, rows and total stay null, and on the page, the row
     * fields do.
     */
    private List<Message> rows;
    /**
     * The total is a string, so a missing value is null, not zero.
     */
    private String total;
    private String createTime;
    private String title;
    private String messagecontent;

    public List<Message> getRows() {
        return rows;
    }

    public String getTotal() {
        return total;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getTitle() {
        return title;
    }

    public String getMessagecontent() {
        return messagecontent;
    }
}
