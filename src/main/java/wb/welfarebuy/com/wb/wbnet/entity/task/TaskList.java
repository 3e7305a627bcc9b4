/*
 * Holds the daily task list as rows of name, type, status and an INTEGRAL value, every one a
 * string that is filled only reflectively.
 */
package wb.welfarebuy.com.wb.wbnet.entity.task;

import java.util.List;

/**
 * Daily tasks.
 */
public class TaskList {
    private List<RowsBean> rows;

    public List<RowsBean> getRows() {
        return rows;
    }

    public static class RowsBean {
        private String NAME;
        private String TYPE;
        private String STATUS;
        private String INTEGRAL;

        public String getNAME() {
            return NAME;
        }

        public String getTYPE() {
            return TYPE;
        }

        public String getSTATUS() {
            return STATUS;
        }

        public String getINTEGRAL() {
            return INTEGRAL;
        }
    }
}
