/*
 * Holds the integral history as a list of rows, each with a type, a value and a creation time kept
 * as strings; unlike the coupon pages, it carries no total.
 */
package wb.welfarebuy.com.wb.wbnet.entity.myintegral;

import java.util.List;

/**
 * Integral history.
 */
public class IntegralList {
    private List<RowsBean> rows;

    public List<RowsBean> getRows() {
        return rows;
    }

    public static class RowsBean {
        private String TYPE;
        private String RB_VALUE;
        private String createTime;

        public String getTYPE() {
            return TYPE;
        }

        public String getRB_VALUE() {
            return RB_VALUE;
        }

        public String getCreateTime() {
            return createTime;
        }
    }
}
