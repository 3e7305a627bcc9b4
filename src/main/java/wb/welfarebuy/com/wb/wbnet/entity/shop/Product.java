/*
 * Models the shop product reply with a single class nested in itself. The top object carries
 * productlist for the groups and advertisingMap for the adverts. Each group carries productList
 * for its products, and each product uses the scalar fields. Which fields are set depends on the
 * level an object sits at, and the rest stay null. Prices, totals, stock and buy counts are all
 * strings.
 */
package wb.welfarebuy.com.wb.wbnet.entity.shop;

import java.util.List;

/**
 * Shop product reply, its groups, adverts and products (one class for all).
 * productlist holds the groups, productList a group's products.
 */
public class Product {
    /**
     * productlist and productList differ only in the case of one letter. They are separate fields,
     * so calling the wrong getter reads the wrong level and usually returns null.
     */
    private List<Product> productlist;
    private List<Product> advertisingMap;
    private List<Product> productList;
    private String businessGivePrice;
    private String name;
    private String total;
    private String imgUrl;
    private String id;
    private String title;
    private String property;
    private String actPrice;
    private String priceSell;
    /**
     * imgPath and imagePath are also two distinct fields with their own getters; a caller must
     * read the one its level fills.
     */
    private String imgPath;
    private String imagePath;
    private String inventory;
    private String shoppingBuyNum;
    private String selectAttr;

    public List<Product> getProductlist() {
        return productlist;
    }

    public List<Product> getAdvertisingMap() {
        return advertisingMap;
    }

    public List<Product> getProductList() {
        return productList;
    }

    public String getBusinessGivePrice() {
        return businessGivePrice;
    }

    public String getName() {
        return name;
    }

    public String getTotal() {
        return total;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getProperty() {
        return property;
    }

    public String getActPrice() {
        return actPrice;
    }

    public String getPriceSell() {
        return priceSell;
    }

    public String getImgPath() {
        return imgPath;
    }

    public String getImagePath() {
        return imagePath;
    }

    public String getInventory() {
        return inventory;
    }

    public String getShoppingBuyNum() {
        return shoppingBuyNum;
    }

    public String getSelectAttr() {
        return selectAttr;
    }
}
