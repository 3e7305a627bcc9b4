/*
 * Describes both an offline shop list reply and each shop in it: row holds further LineShop
 * objects whose shop fields are set. Distance, coordinates and business times are strings, so
 * callers parse them, and any field a level does not fill stays null.
 */
package wb.welfarebuy.com.wb.wbnet.entity.shop;

import java.util.List;

/**
 * Offline shop list reply (rows under "row"), and a shop row.
 */
public class LineShop {
    /**
     * The shop rows. This list stays null unless the reply fills it, so callers must check it
     * before iterating.
     */
    private List<LineShop> row;
    private String shopName;
    private String shopAddr;
    private String shopImg;
    private String shopDistance;
    private String shopLocationX;
    private String shopLocationY;
    private String nextBusinessTime;
    private String businessStatus;

    public List<LineShop> getRow() {
        return row;
    }

    public String getShopName() {
        return shopName;
    }

    public String getShopAddr() {
        return shopAddr;
    }

    public String getShopImg() {
        return shopImg;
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

    public String getNextBusinessTime() {
        return nextBusinessTime;
    }

    public String getBusinessStatus() {
        return businessStatus;
    }
}
