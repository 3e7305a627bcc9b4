package wb.welfarebuy.com.wb.wbnet.entity;

import java.util.List;

import wb.welfarebuy.com.wb.wbnet.entity.information.Information;
import wb.welfarebuy.com.wb.wbnet.entity.shop.Shop;

/**
 * Home page reply, also used for its banner items and the online-shop block.
 * A banner item is handed to WebActivity as JSON and read there as ShopHome, so adTitle,
 * adSubTitle and adSharedAddressUrl ride along for the share.
 */
public class Homepage {
    private String loginName;
    private List<Homepage> adList;
    private List<Information> infoList;
    private Shop shopMenagementData;
    private Homepage onlineShopData;
    private String adImgUrl;
    private String targetUrl;
    private String adTitle;
    private String adSubTitle;
    private String adSharedAddressUrl;
    private String img;
    private String title;
    private String subTitle;

    public String getLoginName() {
        return loginName;
    }

    public List<Homepage> getAdList() {
        return adList;
    }

    public List<Information> getInfoList() {
        return infoList;
    }

    public Shop getShopMenagementData() {
        return shopMenagementData;
    }

    public Homepage getOnlineShopData() {
        return onlineShopData;
    }

    public String getAdImgUrl() {
        return adImgUrl;
    }

    public String getTargetUrl() {
        return targetUrl;
    }

    public String getImg() {
        return img;
    }

    public String getTitle() {
        return title;
    }

    public String getSubTitle() {
        return subTitle;
    }
}
