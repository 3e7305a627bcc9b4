/*
 * Models a return history on three levels. The outer object holds a list of return requests. Each
 * request holds its audit state, amounts, remarks and a list of returned products, and each
 * product holds a name, price, image, attribute and returned quantity. The nested classes are
 * static, so each can be created on its own with its no-argument constructor. Every value is a
 * string and every list is null until set, so readers must check for null before iterating and
 * must parse numbers themselves.
 */
package wb.welfarebuy.com.wb.wbnet.entity;

import java.util.List;

public class OrderLineReturnGoodsHistory {

    /**
     * Null until setOrderInfoList is called. The getter returns the same list, so changes made
     * through it reach this object.
     */
    private List<OrderInfoListBean> orderInfoList;

    public List<OrderInfoListBean> getOrderInfoList() {
        return orderInfoList;
    }

    public void setOrderInfoList(List<OrderInfoListBean> orderInfoList) {
        this.orderInfoList = orderInfoList;
    }

    /**
     * One return request. Its fields are private, so the accessors are the only way in.
     */
    public static class OrderInfoListBean {

        private String applyTime;
        private String auditStatus;
        private String refundsMessage;
        /**
         * The amount is kept as text, so summing requests requires parsing each value, and the
         * caller must handle a null or empty value.
         */
        private String retreatingAmount;
        private String returnId;
        private String returnOpinion;
        private String returnRemarks;
        private String serviceCode;
        /**
         * The count is held on each request, not on the outer history object. As a string, it must
         * be parsed before use as a number.
         */
        private String totalSize;

        public String getTotalSize() {
            return totalSize;
        }

        public void setTotalSize(String totalSize) {
            this.totalSize = totalSize;
        }

        /**
         * The products returned in this request. The list is null until set, and the getter
         * returns it without copying.
         */
        private List<ProductInfolistBean> productInfolist;

        public String getReturnId() {
            return returnId;
        }

        public void setReturnId(String returnId) {
            this.returnId = returnId;
        }

        public String getServiceCode() {
            return serviceCode;
        }

        public void setServiceCode(String serviceCode) {
            this.serviceCode = serviceCode;
        }

        public String getAuditStatus() {
            return auditStatus;
        }

        public void setAuditStatus(String auditStatus) {
            this.auditStatus = auditStatus;
        }

        public String getApplyTime() {
            return applyTime;
        }

        public void setApplyTime(String applyTime) {
            this.applyTime = applyTime;
        }

        public String getReturnOpinion() {
            return returnOpinion;
        }

        public void setReturnOpinion(String returnOpinion) {
            this.returnOpinion = returnOpinion;
        }

        public String getRetreatingAmount() {
            return retreatingAmount;
        }

        public void setRetreatingAmount(String retreatingAmount) {
            this.retreatingAmount = retreatingAmount;
        }

        public String getReturnRemarks() {
            return returnRemarks;
        }

        public void setReturnRemarks(String returnRemarks) {
            this.returnRemarks = returnRemarks;
        }

        public String getRefundsMessage() {
            return refundsMessage;
        }

        public void setRefundsMessage(String refundsMessage) {
            this.refundsMessage = refundsMessage;
        }

        public List<ProductInfolistBean> getProductInfolist() {
            return productInfolist;
        }

        public void setProductInfolist(List<ProductInfolistBean> productInfolist) {
            this.productInfolist = productInfolist;
        }

        /**
         * One returned product line. It is static and nested inside the request class, so code
         * elsewhere names it OrderLineReturnGoodsHistory.OrderInfoListBean.ProductInfolistBean.
         */
        public static class ProductInfolistBean {

            private String imgPath;
            private String priceSell;
            private String productId;
            private String productName;
            private String property;
            /**
             * The quantity returned is a string, so multiplying it by priceSell for a line total
             * requires parsing both.
             */
            private String returnNum;

            public String getProductId() {
                return productId;
            }

            public void setProductId(String productId) {
                this.productId = productId;
            }

            public String getProductName() {
                return productName;
            }

            public void setProductName(String productName) {
                this.productName = productName;
            }

            public String getReturnNum() {
                return returnNum;
            }

            public void setReturnNum(String returnNum) {
                this.returnNum = returnNum;
            }

            public String getPriceSell() {
                return priceSell;
            }

            public void setPriceSell(String priceSell) {
                this.priceSell = priceSell;
            }

            public String getImgPath() {
                return imgPath;
            }

            public void setImgPath(String imgPath) {
                this.imgPath = imgPath;
            }

            public String getProperty() {
                return property;
            }

            public void setProperty(String property) {
                this.property = property;
            }
        }
    }
}
