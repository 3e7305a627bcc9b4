/*
 * Carries the single nearest offline shop for the home page: name, distance, map coordinates and
 * image as strings. It uses the same field names as a LineShop row but has no list and no business
 * hours.
 */
package wb.welfarebuy.com.wb.wbnet.entity.shop;

/**
 * The nearest offline shop on the home page.
 */
public class Shop {
    private String shopName;
    private String shopDistance;
    private String shopLocationX;
    private String shopLocationY;
    private String shopImg;

    public String getShopName() {
        return shopName;
    }

    public String getShopDistance() {
        return shopDistance;
    }

    public String getShopLocationX() {
        return shopLocationX;
    }

    public String getShopLocationY() {
        return shopLocationY;
    }

    public String getShopImg() {
        return shopImg;
    }
}
