/*
 * Describes a goods template with its lowest prices, image and attributes, and also serves as its
 * own container. One instance can carry a productList of further instances along with the total
 * match count of a search. All values stay strings, so callers must parse prices and the total
 * themselves.
 */
package wb.welfarebuy.com.wb.wbnet.entity;

import java.util.List;

public class GoodsClassList {
    String name;//模版1名称
    String templet_id;//模版id
    String price_sell;//最小福利价
    String price_supply;//最小供货价
    String activityPric;//最小活动价
    String img_path;//产品图片地址
    String total;//搜索总共匹配了多少条记录
    String product_attr;//产品属性

    /**
     * The attribute text is stored and returned exactly as given; this class does not split or
     * interpret it.
     */
    public String getProduct_attr() {
        return product_attr;
    }

    public void setProduct_attr(String product_attr) {
        this.product_attr = product_attr;
    }

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    /**
     * The list holds the same type, so one class describes both a page of results and each item in
     * it. It stays null until the setter is called, and the getter returns the same list, so
     * changes made through it reach this object.
     */
    List<GoodsClassList> productList;

    public List<GoodsClassList> getProductList() {
        return productList;
    }

    public void setProductList(List<GoodsClassList> productList) {
        this.productList = productList;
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

    public String getActivityPric() {
        return activityPric;
    }

    public void setActivityPric(String activityPric) {
        this.activityPric = activityPric;
    }

    public String getImg_path() {
        return img_path;
    }

    public void setImg_path(String img_path) {
        this.img_path = img_path;
    }
}
