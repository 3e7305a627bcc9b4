package wb.welfarebuy.com.wb.wbnet.entity;

import java.util.List;

/**
 * A page of collected goods.
 */
public class GoodsCollection {
    /**
     * Holds one page of collected goods, not the whole collection.
     */
    private List<RowsBean> rows;
    /**
     * An int, unlike most counts in these beans, so a missing total reads as 0 rather than null.
     * It can exceed the size of rows when more pages remain.
     */
    private int total;

    public List<RowsBean> getRows() {
        return rows;
    }

    public int getTotal() {
        return total;
    }

    public static class RowsBean {
        /**
         * Upper-case field names are matched exactly by getters such as getID and getSET_TOP.
         */
        private String ID;
        private String STATUS;
        private String SET_TOP;
        private String IMG_PATH;
        private String NAME;
        private String PRICE_SELL;

        public String getID() {
            return ID;
        }

        public String getSTATUS() {
            return STATUS;
        }

        public String getSET_TOP() {
            return SET_TOP;
        }

        public String getIMG_PATH() {
            return IMG_PATH;
        }

        public String getNAME() {
            return NAME;
        }

        public String getPRICE_SELL() {
            return PRICE_SELL;
        }
    }
}
