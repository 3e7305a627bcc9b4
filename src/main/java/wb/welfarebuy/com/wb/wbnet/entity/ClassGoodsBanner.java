package wb.welfarebuy.com.wb.wbnet.entity;

/**
 * The extendRst object of the category reply: image base path and banner.
 */
public class ClassGoodsBanner {
    private String path;
    private String advPath;
    private AdvBean adv;

    public String getPath() {
        return path;
    }

    public String getAdvPath() {
        return advPath;
    }

    public AdvBean getAdv() {
        return adv;
    }

    public static class AdvBean {
        private String imgUrl;

        public String getImgUrl() {
            return imgUrl;
        }
    }
}
