/*
 * Lists the orders returned for an after-sale request. Each order carries its code, pay time,
 * total price, status and product lines. All values are read-only strings or lists that stay null
 * until filled from outside.
 */
package wb.welfarebuy.com.wb.wbnet.entity;

import java.util.List;

/**
 * Orders that can apply for after-sale.
 */
public class ApplyOrderList {
    /**
     * A null list and an empty list differ here: with no data supplied, the getter returns null.
     */
    private List<OrderInfoListBean> orderInfoList;

    public List<OrderInfoListBean> getOrderInfoList() {
        return orderInfoList;
    }

    public static class OrderInfoListBean {
        private String orderCode;
        private String payTime;
        private List<ProductInfolistBean> productInfolist;
        private String totalPrice;
        private String orderStatus;

        public String getOrderCode() {
            return orderCode;
        }

        public String getPayTime() {
            return payTime;
        }

        public List<ProductInfolistBean> getProductInfolist() {
            return productInfolist;
        }

        public String getTotalPrice() {
            return totalPrice;
        }

        public String getOrderStatus() {
            return orderStatus;
        }

        /** A product of an order under review, bound by ApplyAfterSaleDetailAdapter as a returned product. */
        public static class ProductInfolistBean extends OrderLineReturnGoodsHistory.OrderInfoListBean.ProductInfolistBean {
            /**
             * This quantity is the only member added here. Every other product member comes from
             * the inherited bean, so changes to that parent class change what this type carries.
             */
            private String buyNum;

            public String getBuyNum() {
                return buyNum;
            }
        }
    }
}
