/*
 * Models a shopping cart with one class at three levels. An instance can wrap another in result,
 * carry the cart totals allBuyNum, allPrice and discount, and list its items in rows. Each row
 * instance fills the per-item fields, such as buyNum, priceSell, totalPrice and sellStatus. All
 * values are strings and every field starts null, so callers must parse numbers and check for
 * null. toString prints every field, walking into result and each row.
 */
package wb.welfarebuy.com.wb.wbnet.entity;

import java.util.List;

public class ShoppingCart {
    /**
     * These are cart-wide totals. Nothing here recomputes them from rows, so they change only when
     * the setters are called.
     */
    private String allBuyNum;
    private String allPrice;
    /**
     * An item list of the same type. The getter returns this very list, so adding or removing
     * through it changes the cart.
     */
    private List<ShoppingCart> rows;
    public ShoppingCart getResult() {
        return result;
    }

    public void setResult(ShoppingCart result) {
        this.result = result;
    }

    /**
     * A nested instance of the same type, so a cart can be reached one level below the object that
     * holds it. Null until set.
     */
    private ShoppingCart result;

    public String getDiscount() {
        return discount;
    }

    public void setDiscount(String discount) {
        this.discount = discount;
    }

    /**
     * The cart-level discount sits beside allPrice. This class does not subtract it, so the caller
     * works out any payable amount.
     */
    private String discount;//活动优惠金额

    /**
     * The per-item fields start here. On an instance used only as a wrapper, they stay null.
     */
    private String id;
    private String addTime;
    private String buyNum;
    private String priceSell;
    private String productId;
    private String bpiId;
    private String carId;
    /**
     * The item total is kept as given. No code here multiplies buyNum by priceSell or actPrice, so
     * it can disagree with them if they are set separately.
     */
    private String totalPrice;
    private String kyStatus;
    private String actPrice;
    /**
     * The creation, update and add times are unparsed text, so sorting by them is a string
     * comparison unless the caller parses them.
     */
    private String createTime;
    private String createUserId;
    /**
     * Two detail texts are kept side by side; this class does not choose between them.
     */
    private String detailAdditional;
    private String detailAdditionalMobile;
    /**
     * Stock and sales are strings, so comparing buyNum with inventory needs both values parsed
     * first.
     */
    private String inventory;
    private String productType;
    private String sales;
    private String selectAttr;
    private String status;
    private String subTitle;
    private String title;
    private String transportId;
    private String updateTime;
    private String updateUserId;
    private String businessArea;
    /**
     * The accessors are named getpProductId and setpProductId, keeping the lower-case p from the
     * field name.
     */
    private String pProductId;
    private String imgPath;//商品图片路径
    /**
     * Compare as text against "0" or "1" from the note. A null value matches neither.
     */
    private String sellStatus;//商品可售状态,0不可售，1可售


    public List<ShoppingCart> getRows() {
        return rows;
    }

    public void setRows(List<ShoppingCart> rows) {
        this.rows = rows;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getAddTime() {
        return addTime;
    }

    public void setAddTime(String addTime) {
        this.addTime = addTime;
    }

    public String getBuyNum() {
        return buyNum;
    }

    public void setBuyNum(String buyNum) {
        this.buyNum = buyNum;
    }

    public String getPriceSell() {
        return priceSell;
    }

    public void setPriceSell(String priceSell) {
        this.priceSell = priceSell;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getBpiId() {
        return bpiId;
    }

    public void setBpiId(String bpiId) {
        this.bpiId = bpiId;
    }

    public String getActPrice() {
        return actPrice;
    }

    public void setActPrice(String actPrice) {
        this.actPrice = actPrice;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getCreateUserId() {
        return createUserId;
    }

    public void setCreateUserId(String createUserId) {
        this.createUserId = createUserId;
    }

    public String getDetailAdditional() {
        return detailAdditional;
    }

    public void setDetailAdditional(String detailAdditional) {
        this.detailAdditional = detailAdditional;
    }

    public String getDetailAdditionalMobile() {
        return detailAdditionalMobile;
    }

    public void setDetailAdditionalMobile(String detailAdditionalMobile) {
        this.detailAdditionalMobile = detailAdditionalMobile;
    }

    public String getInventory() {
        return inventory;
    }

    public void setInventory(String inventory) {
        this.inventory = inventory;
    }

    public String getProductType() {
        return productType;
    }

    public void setProductType(String productType) {
        this.productType = productType;
    }

    public String getSales() {
        return sales;
    }

    public void setSales(String sales) {
        this.sales = sales;
    }

    public String getSelectAttr() {
        return selectAttr;
    }

    public void setSelectAttr(String selectAttr) {
        this.selectAttr = selectAttr;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTransportId() {
        return transportId;
    }

    public void setTransportId(String transportId) {
        this.transportId = transportId;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public String getUpdateUserId() {
        return updateUserId;
    }

    public void setUpdateUserId(String updateUserId) {
        this.updateUserId = updateUserId;
    }

    public String getBusinessArea() {
        return businessArea;
    }

    public void setBusinessArea(String businessArea) {
        this.businessArea = businessArea;
    }

    public String getpProductId() {
        return pProductId;
    }

    public void setpProductId(String pProductId) {
        this.pProductId = pProductId;
    }

    public String getKyStatus() {
        return kyStatus;
    }

    public void setKyStatus(String kyStatus) {
        this.kyStatus = kyStatus;
    }


    public String getCarId() {
        return carId;
    }

    public void setCarId(String carId) {
        this.carId = carId;
    }

    public String getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(String totalPrice) {
        this.totalPrice = totalPrice;
    }

    public String getSellStatus() {
        return sellStatus;
    }

    public void setSellStatus(String sellStatus) {
        this.sellStatus = sellStatus;
    }

    public String getImgPath() {
        return imgPath;
    }

    public void setImgPath(String imgPath) {
        this.imgPath = imgPath;
    }

    public String getAllBuyNum() {
        return allBuyNum;
    }

    public void setAllBuyNum(String allBuyNum) {
        this.allBuyNum = allBuyNum;
    }

    public String getAllPrice() {
        return allPrice;
    }

    public void setAllPrice(String allPrice) {
        this.allPrice = allPrice;
    }

    /**
     * Concatenates every field. result and rows print through their own toString calls, so the
     * cost grows with the whole nested tree. An instance must not be reachable from its own result
     * or rows, or the recursion never ends.
     */
    @Override
    public String toString() {
        // String fields print inside single quotes, so a null one shows as 'null', the same as the
        // text null. result and rows print unquoted, and a null list shows as null.
        return "ShoppingCart{" +
                "result=" + result +
                ", allPrice='" + allPrice + '\'' +
                ", discount='" + discount + '\'' +
                ", allBuyNum='" + allBuyNum + '\'' +
                ", rows=" + rows +
                ", id='" + id + '\'' +
                ", addTime='" + addTime + '\'' +
                ", buyNum='" + buyNum + '\'' +
                ", priceSell='" + priceSell + '\'' +
                ", productId='" + productId + '\'' +
                ", bpiId='" + bpiId + '\'' +
                ", carId='" + carId + '\'' +
                ", totalPrice='" + totalPrice + '\'' +
                ", kyStatus='" + kyStatus + '\'' +
                ", actPrice='" + actPrice + '\'' +
                ", createTime='" + createTime + '\'' +
                ", createUserId='" + createUserId + '\'' +
                ", detailAdditional='" + detailAdditional + '\'' +
                ", detailAdditionalMobile='" + detailAdditionalMobile + '\'' +
                ", inventory='" + inventory + '\'' +
                ", productType='" + productType + '\'' +
                ", sales='" + sales + '\'' +
                ", selectAttr='" + selectAttr + '\'' +
                ", status='" + status + '\'' +
                ", subTitle='" + subTitle + '\'' +
                ", title='" + title + '\'' +
                ", transportId='" + transportId + '\'' +
                ", updateTime='" + updateTime + '\'' +
                ", updateUserId='" + updateUserId + '\'' +
                ", businessArea='" + businessArea + '\'' +
                ", pProductId='" + pProductId + '\'' +
                ", imgPath='" + imgPath + '\'' +
                ", sellStatus='" + sellStatus + '\'' +
                '}';
    }
}
