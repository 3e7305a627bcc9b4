/*
 * Holds the user data for the "my" tab: profile fields, balance and integral, membership growth
 * values, order counts, an advert and a list of recent express entries. All values are read-only
 * strings or objects that stay null until filled from outside. The class refers to itself through
 * that list, so one type serves both the top level and each express entry.
 */
package wb.welfarebuy.com.wb.wbnet.entity;

import java.util.List;

/**
 * User data of the "my" tab; recentExpressList rows use the upper-case keys.
 */
public class MyInfo {
    private AdvBean adv;
    private String userName;
    /**
     * Money, integral and the growth values are strings. Arithmetic such as the growth still
     * needed, upgradeGrowthValue minus growthValue (for example 500 minus 320 gives 180), requires
     * parsing both first and handling null.
     */
    private String money;
    private String integral;
    private String membershipGrade;
    private String growthValue;
    private String upgradeGrowthValue;
    private String photoPath;
    private String sex;
    private String realName;
    private String sign;
    /**
     * Counts of unpaid and paid orders are also strings and read as null when absent.
     */
    private String noPayNum;
    private String yesPayNum;
    /**
     * Each entry is a MyInfo. On an entry, only the upper-case fields below are expected to carry
     * data, and the profile fields stay null.
     */
    private List<MyInfo> recentExpressList;
    /**
     * Upper-case names are matched exactly by their getters, for example getIMG_URL and
     * getORDER_ID.
     */
    private String IMG_URL;
    private String TIME;
    private String TYPE;
    private String CONTENT;
    private String ORDER_ID;
    private String phone;
    private String pathName;
    private String createTime;

    public AdvBean getAdv() {
        return adv;
    }

    public String getUserName() {
        return userName;
    }

    public String getMoney() {
        return money;
    }

    public String getIntegral() {
        return integral;
    }

    public String getMembershipGrade() {
        return membershipGrade;
    }

    public String getGrowthValue() {
        return growthValue;
    }

    public String getUpgradeGrowthValue() {
        return upgradeGrowthValue;
    }

    public String getPhotoPath() {
        return photoPath;
    }

    public String getSex() {
        return sex;
    }

    public String getRealName() {
        return realName;
    }

    public String getSign() {
        return sign;
    }

    public String getNoPayNum() {
        return noPayNum;
    }

    public String getYesPayNum() {
        return yesPayNum;
    }

    public List<MyInfo> getRecentExpressList() {
        return recentExpressList;
    }

    public String getIMG_URL() {
        return IMG_URL;
    }

    public String getTIME() {
        return TIME;
    }

    public String getTYPE() {
        return TYPE;
    }

    public String getCONTENT() {
        return CONTENT;
    }

    public String getORDER_ID() {
        return ORDER_ID;
    }

    public String getPhone() {
        return phone;
    }

    public String getPathName() {
        return pathName;
    }

    public String getCreateTime() {
        return createTime;
    }

    /**
     * A separate type from ClassGoodsBanner.AdvBean, although both hold only imgUrl. The two
     * cannot be assigned to each other.
     */
    public static class AdvBean {
        private String imgUrl;

        public String getImgUrl() {
            return imgUrl;
        }
    }
}
