/*
 * Models an order detail reply with one serializable class used at three levels. The reply wraps
 * the order in orderInfo, the order lists its product lines in productInfolist, and each line is
 * again an OrderDetails. At each level only the fields supplied for that level carry values, and
 * the rest stay null. A nested bean groups four counters kept as strings.
 */
package wb.welfarebuy.com.wb.wbnet.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Order detail reply, the order in it and its product lines (one class for all three).
 */
public class OrderDetails implements Serializable {
    /**
     * Serializing the reply also writes this order and, through it, the line list. Every object in
     * that graph must therefore be serializable. No serialVersionUID is declared, so any change to
     * the fields changes the computed one.
     */
    private OrderDetails orderInfo;
    private ActomaticOrderBean actomaticOrder;
    private String realName;
    private String validateAge;
    /**
     * The getter keeps the same spelling, orderStaus, as the recrivedName family does below.
     */
    private String orderStaus;
    private String orderCode;
    private String recrivedName;
    private String recrivedPhone;
    private String recrivedAddress;
    private String createTime;
    private String payTime;
    private String confirmationTime;
    private String endPayTime;
    private String expCode;
    /**
     * Every amount, from transport price to discount price, is a string. Any sum, such as total
     * price plus transport price minus coupon price, must parse each value first and treat null as
     * absent, not as zero.
     */
    private String transportPrice;
    private String payPrice;
    private String totalPrice;
    private String couponPrice;
    private String couponId;
    private String actTitle;
    private String integralType;
    private String deductibleAmount;
    private String deductibleIntegral;
    private String discountPrice;
    private String shopName;
    private String orderSource;
    private String checkStatus;
    /**
     * Elements are OrderDetails too. On a line, the fields from status down to buyPrice hold its
     * data, while the order-level fields above stay null.
     */
    private List<OrderDetails> productInfolist;
    private String status;
    private String productId;
    private String buyNum;
    private String id;
    private String imgPath;
    private String title;
    private String property;
    private String buyPrice;

    public OrderDetails getOrderInfo() {
        return orderInfo;
    }

    public ActomaticOrderBean getActomaticOrder() {
        return actomaticOrder;
    }

    public String getRealName() {
        return realName;
    }

    public String getValidateAge() {
        return validateAge;
    }

    public String getOrderStaus() {
        return orderStaus;
    }

    public String getOrderCode() {
        return orderCode;
    }

    public String getRecrivedName() {
        return recrivedName;
    }

    public String getRecrivedPhone() {
        return recrivedPhone;
    }

    public String getRecrivedAddress() {
        return recrivedAddress;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getPayTime() {
        return payTime;
    }

    public String getConfirmationTime() {
        return confirmationTime;
    }

    public String getEndPayTime() {
        return endPayTime;
    }

    public String getExpCode() {
        return expCode;
    }

    public String getTransportPrice() {
        return transportPrice;
    }

    public String getPayPrice() {
        return payPrice;
    }

    public String getTotalPrice() {
        return totalPrice;
    }

    public String getCouponPrice() {
        return couponPrice;
    }

    public String getCouponId() {
        return couponId;
    }

    public String getActTitle() {
        return actTitle;
    }

    public String getIntegralType() {
        return integralType;
    }

    public String getDeductibleAmount() {
        return deductibleAmount;
    }

    public String getDeductibleIntegral() {
        return deductibleIntegral;
    }

    public String getDiscountPrice() {
        return discountPrice;
    }

    public String getShopName() {
        return shopName;
    }

    public String getOrderSource() {
        return orderSource;
    }

    public String getCheckStatus() {
        return checkStatus;
    }

    public List<OrderDetails> getProductInfolist() {
        return productInfolist;
    }

    public String getStatus() {
        return status;
    }

    public String getProductId() {
        return productId;
    }

    public String getBuyNum() {
        return buyNum;
    }

    public String getId() {
        return id;
    }

    public String getImgPath() {
        return imgPath;
    }

    public String getTitle() {
        return title;
    }

    public String getProperty() {
        return property;
    }

    public String getBuyPrice() {
        return buyPrice;
    }

    /**
     * Implements Serializable because it is a field of a serializable class. Without it, writing
     * an OrderDetails whose actomaticOrder is non-null would throw NotSerializableException.
     */
    public static class ActomaticOrderBean implements Serializable {
        private String identification;
        private String totalNum;
        private String frequency;
        private String number;

        public String getIdentification() {
            return identification;
        }

        public String getTotalNum() {
            return totalNum;
        }

        public String getFrequency() {
            return frequency;
        }

        public String getNumber() {
            return number;
        }
    }
}
