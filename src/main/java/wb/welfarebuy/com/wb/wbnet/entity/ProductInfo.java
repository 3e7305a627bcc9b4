/*
 * Wraps a list of products, each with a name, a sell price, an image path, a template id and a
 * supply price, all held as strings.
 */
package wb.welfarebuy.com.wb.wbnet.entity;

import java.util.List;

/**
 * Product list (group products / inventory search).
 */
public class ProductInfo {
    private List<ProductListBean> productList;

    public List<ProductListBean> getProductList() {
        return productList;
    }

    public static class ProductListBean {
        private String name;
        private String price_sell;
        private String img_path;
        private String templet_id;
        private String price_supply;

        /**
         * Declaring the five-argument constructor removes Java's implicit default one. This
         * explicit no-argument constructor keeps creation without arguments possible.
         */
        public ProductListBean() {
        }

        /**
         * Arguments are all strings in a fixed order, so swapping two compiles without error but
         * stores the values in the wrong fields.
         */
        public ProductListBean(String name, String price_sell, String img_path, String templet_id, String price_supply) {
            this.name = name;
            this.price_sell = price_sell;
            this.img_path = img_path;
            this.templet_id = templet_id;
            this.price_supply = price_supply;
        }

        public String getName() {
            return name;
        }

        public String getPrice_sell() {
            return price_sell;
        }

        public String getImg_path() {
            return img_path;
        }

        /**
         * price_supply has no getter, so a value given to the constructor cannot be read back from
         * outside.
         */
        public String getTemplet_id() {
            return templet_id;
        }
    }
}
