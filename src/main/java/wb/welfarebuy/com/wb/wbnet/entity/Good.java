/*
 * Carries the product detail shown for one item: a photo list, the product's name, weight, sales
 * and two prices, a parameter block and a list of attribute strings. Nested beans group these
 * parts. Every value is a string or list with no setter, so each stays null when the incoming data
 * omits it.
 */
package wb.welfarebuy.com.wb.wbnet.entity;

import java.util.List;

/**
 * Product detail: photos, product, parameters, attributes and the collection flag ("Y"/"N").
 */
public class Good {
    private List<PhotoListBean> photoList;
    private ProductBean product;
    private String collection;
    private ProductParameterBean productParameter;
    /**
     * Attributes are plain strings, not beans, so any structure inside an entry has to be parsed
     * by the caller.
     */
    private List<String> attrList;

    public List<PhotoListBean> getPhotoList() {
        return photoList;
    }

    public ProductBean getProduct() {
        return product;
    }

    public String getCollection() {
        return collection;
    }

    public ProductParameterBean getProductParameter() {
        return productParameter;
    }

    public List<String> getAttrList() {
        return attrList;
    }

    /**
     * Each photo is only a path string. Building a full image address is left to the caller.
     */
    public static class PhotoListBean {
        private String img_path;

        public String getImg_path() {
            return img_path;
        }
    }

    public static class ProductBean {
        private String name;
        private String weight;
        private String sales;
        /**
         * Both prices are strings under their odd spellings activityPric and price_sell. A missing
         * activity price reads as null, so callers should check it before preferring it over the
         * sell price.
         */
        private String activityPric;
        private String price_sell;

        public String getName() {
            return name;
        }

        public String getWeight() {
            return weight;
        }

        public String getSales() {
            return sales;
        }

        public String getActivityPric() {
            return activityPric;
        }

        public String getPrice_sell() {
            return price_sell;
        }
    }

    public static class ProductParameterBean {
        private String value;
        private String product_attr;
        /**
         * Weight appears here and also on ProductBean. The two are separate fields and are never
         * copied into each other.
         */
        private String weight;
        private String brand;
        private String address;

        public String getValue() {
            return value;
        }

        public String getProduct_attr() {
            return product_attr;
        }

        public String getWeight() {
            return weight;
        }

        public String getBrand() {
            return brand;
        }

        public String getAddress() {
            return address;
        }
    }
}
