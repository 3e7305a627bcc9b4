/*
 * Holds the search filter facets: a list of cities, a list of brands and a list of classification
 * options.
 */
package wb.welfarebuy.com.wb.wbnet.entity;

import java.util.List;

/**
 * Search filter facets.
 */
public class Screening {
    private List<AddressBean> address;
    private List<BrandBean> brand;
    private List<ClassifyBean> classify;

    public List<AddressBean> getAddress() {
        return address;
    }

    public List<BrandBean> getBrand() {
        return brand;
    }

    public List<ClassifyBean> getClassify() {
        return classify;
    }

    /**
     * Each facet entry is its own small bean wrapping one string, so the three lists cannot hold
     * each other's items.
     */
    public static class AddressBean {
        private String city_name;

        public String getCity_name() {
            return city_name;
        }
    }

    public static class BrandBean {
        private String brand;

        public String getBrand() {
            return brand;
        }
    }

    public static class ClassifyBean {
        private String code;
        private String value;
        /**
         * A primitive boolean, so it is false when not supplied. With no setter, the selection
         * state can only come from the incoming data.
         */
        private boolean checked;

        public String getCode() {
            return code;
        }

        public String getValue() {
            return value;
        }

        public boolean isChecked() {
            return checked;
        }
    }
}
