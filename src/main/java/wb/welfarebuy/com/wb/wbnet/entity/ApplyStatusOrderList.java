/*
 * Describes after-sale orders whose order and product beans implement Serializable, so they can be
 * written out whole. An order holds its code, ids, times and a list of product lines. The outer
 * list wrapper is not Serializable, so only the inner beans can be handed on this way.
 */
package wb.welfarebuy.com.wb.wbnet.entity;

import java.io.Serializable;
import java.util.List;

/**
 * After-sale order list; the beans travel in Intents.
 */
public class ApplyStatusOrderList {
    private List<OrderInfoListBean> orderInfoList;

    public List<OrderInfoListBean> getOrderInfoList() {
        return orderInfoList;
    }

    /**
     * No serialVersionUID is declared, so the JVM computes one from the class shape. Adding,
     * removing or renaming a field changes it, and a bean written before the change cannot be read
     * back after it.
     */
    public static class OrderInfoListBean implements Serializable {
        private String totalSize;
        /**
         * The upper-case field name is matched exactly by its getter getAFTER_TIME.
         */
        private String AFTER_TIME;
        private String orderCode;
        private String payTime;
        private String orderId;
        /**
         * Serializing an order also writes this list. That requires the list object and every
         * product bean in it to be serializable.
         */
        private List<ProductInfolistBean> productInfolist;

        public String getTotalSize() {
            return totalSize;
        }

        public String getAFTER_TIME() {
            return AFTER_TIME;
        }

        public String getOrderCode() {
            return orderCode;
        }

        public String getPayTime() {
            return payTime;
        }

        public String getOrderId() {
            return orderId;
        }

        public List<ProductInfolistBean> getProductInfolist() {
            return productInfolist;
        }

        /**
         * Implements Serializable because it sits inside the order's list. Without it, writing a
         * non-empty order would throw NotSerializableException.
         */
        public static class ProductInfolistBean implements Serializable {
            private String status;
            private String id;
            private String imgPath;
            private String buyPrice;
            private String property;
            private String title;
            private String buyNum;

            public String getStatus() {
                return status;
            }

            public String getId() {
                return id;
            }

            public String getImgPath() {
                return imgPath;
            }

            public String getBuyPrice() {
                return buyPrice;
            }

            public String getProperty() {
                return property;
            }

            public String getTitle() {
                return title;
            }

            public String getBuyNum() {
                return buyNum;
            }
        }
    }
}
