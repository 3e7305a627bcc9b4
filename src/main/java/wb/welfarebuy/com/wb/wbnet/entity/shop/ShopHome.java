/*
 * Models shop home-page content with one recursive type, so a product, an advertisement, a
 * category and the page container are all ShopHome objects. A container reaches its children
 * through advertisingMap, classify, productlist and the single advert, and those children can nest
 * further, so one JSON tree maps onto nested instances. Every scalar is a String, prices included.
 * The class implements Serializable, so a nested tree can go through Java serialization as long as
 * its lists are serializable.
 */
package wb.welfarebuy.com.wb.wbnet.entity.shop;

import java.io.Serializable;
import java.util.List;

public class ShopHome implements Serializable {
    String productId;//商品id
    String imgUrl;
    String activityPric;//活动价格
    /**
     * Despite the Map in its name this is a list of nested ShopHome entries, not a key-value map.
     */
    List<ShopHome> advertisingMap;
    String templet_id;
    String code;
    String value;
    String adTitle;
    String adSubTitle;
    String name;//商品名字
    /**
     * Sell and supply prices are text, so comparing or summing them needs a parse first.
     */
    String price_sell;
    String price_supply;//供货价
    String img_path;//图片路径
    List<ShopHome> classify;
    String productSeq;
    String productFile;
    /**
     * The image field backs both getImage/setImage and getImgSrc/setImgSrc, so a write through
     * either pair changes what the other returns.
     */
    String image;
    String targetUrl;
    String adSharedAddressUrl;

    public String getAdSharedAddressUrl() {
        return adSharedAddressUrl;
    }

    public void setAdSharedAddressUrl(String adSharedAddressUrl) {
        this.adSharedAddressUrl = adSharedAddressUrl;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getProductSeq() {
        return productSeq;
    }

    public void setProductSeq(String productSeq) {
        this.productSeq = productSeq;
    }

    public String getTargetUrl() {
        return targetUrl;
    }

    public void setTargetUrl(String targetUrl) {
        this.targetUrl = targetUrl;
    }

    public String getProductFile() {
        return productFile;
    }

    public void setProductFile(String productFile) {
        this.productFile = productFile;
    }

    public List<ShopHome> getClassify() {
        return classify;
    }

    public void setClassify(List<ShopHome> classify) {
        this.classify = classify;
    }

    /**
     * Another name for getImage, not a separate field.
     */
    public String getImgSrc() {
        return image;
    }

    public void setImgSrc(String imgSrc) {
        this.image = imgSrc;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getActivityPric() {
        return activityPric;
    }

    public void setActivityPric(String activityPric) {
        this.activityPric = activityPric;
    }

    public List<ShopHome> getAdvertisingMap() {
        return advertisingMap;
    }

    public void setAdvertisingMap(List<ShopHome> advertisingMap) {
        this.advertisingMap = advertisingMap;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getAdTitle() {
        return adTitle;
    }

    public void setAdTitle(String adTitle) {
        this.adTitle = adTitle;
    }

    public String getAdSubTitle() {
        return adSubTitle;
    }

    public void setAdSubTitle(String adSubTitle) {
        this.adSubTitle = adSubTitle;
    }

    /**
     * A container can hold at most one advert but any number of products in productlist.
     */
    ShopHome advert;
    List<ShopHome> productlist;

    public ShopHome getAdvert() {
        return advert;
    }

    public void setAdvert(ShopHome advert) {
        this.advert = advert;
    }

    public List<ShopHome> getProductlist() {
        return productlist;
    }

    public void setProductlist(List<ShopHome> productlist) {
        this.productlist = productlist;
    }

    public String getTemplet_id() {
        return templet_id;
    }

    public void setTemplet_id(String templet_id) {
        this.templet_id = templet_id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPrice_sell() {
        return price_sell;
    }

    public void setPrice_sell(String price_sell) {
        this.price_sell = price_sell;
    }

    public String getPrice_supply() {
        return price_supply;
    }

    public void setPrice_supply(String price_supply) {
        this.price_supply = price_supply;
    }

    public String getImg_path() {
        return img_path;
    }

    public void setImg_path(String img_path) {
        this.img_path = img_path;
    }
}
