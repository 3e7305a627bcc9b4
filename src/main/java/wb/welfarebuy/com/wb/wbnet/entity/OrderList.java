/*
 * Models an order list reply with a single class reused at three levels. The reply lists orders in
 * orderInfoList, each order lists its products in productInfolist, and each of those is again an
 * OrderList. The same num field serves as the reply's total and as each order's count. Fields not
 * supplied at a level stay null, so callers must check for null on any getter.
 */
package wb.welfarebuy.com.wb.wbnet.entity;

import java.util.List;

/**
 * Order list reply, an order and its product lines (one class for all three).
 * num is the total on the reply and on each order (read there as getnum()).
 */
public class OrderList {
    /**
     * Elements are orders. Each one's own productInfolist holds its lines, and an order's
     * orderInfoList stays null.
     */
    private List<OrderList> orderInfoList;
    /**
     * A string, so a missing count reads as null, not zero.
     */
    private String num;
    private String orderId;
    private String orderSource;
    private String orderStatus;
    private String payType;
    private String createTime;
    private String shopName;
    private String orderCode;
    /**
     * Prices, including payPrice, totalPrice and transportPrice, are strings and need parsing
     * before any arithmetic.
     */
    private String payPrice;
    private String orderTime;
    private String orderdate;
    private String totalPrice;
    private String transportPrice;
    private List<OrderList> productInfolist;
    private String productId;
    private String buyNum;
    private String imgPath;
    private String title;
    private String subTitle;
    private String property;
    private String buyPrice;

    public List<OrderList> getOrderInfoList() {
        return orderInfoList;
    }

    public String getNum() {
        return num;
    }

    /**
     * Returns the same num as getNum. The two getters differ only in letter case and read one
     * field, so they can never disagree.
     */
    public String getnum() {
        return num;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getOrderSource() {
        return orderSource;
    }

    public String getOrderStatus() {
        return orderStatus;
    }

    public String getPayType() {
        return payType;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getShopName() {
        return shopName;
    }

    public String getOrderCode() {
        return orderCode;
    }

    public String getPayPrice() {
        return payPrice;
    }

    public String getOrderTime() {
        return orderTime;
    }

    public String getOrderdate() {
        return orderdate;
    }

    public String getTotalPrice() {
        return totalPrice;
    }

    public String getTransportPrice() {
        return transportPrice;
    }

    public List<OrderList> getProductInfolist() {
        return productInfolist;
    }

    public String getProductId() {
        return productId;
    }

    public String getBuyNum() {
        return buyNum;
    }

    public String getImgPath() {
        return imgPath;
    }

    public String getTitle() {
        return title;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public String getProperty() {
        return property;
    }

    public String getBuyPrice() {
        return buyPrice;
    }
}
