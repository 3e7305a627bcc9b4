/*
 * One class models an information reply at every level. A detail wraps the article in infoData, a
 * list reply holds articles in infoList or rows, and each article row is again an Information.
 */
package wb.welfarebuy.com.wb.wbnet.entity.information;

import java.util.List;

/**
 * Information reply: detail, list page, and an article row.
 */
public class Information {
    private Information infoData;
    private List<Information> infoList;
    /**
     * infoList and rows are separate fields with the same element type. Which one is filled
     * depends on the reply, and the other stays null.
     */
    private List<Information> rows;
    private String title;
    private String subTitle;
    private String createTime;
    private String wapContent;
    private String imgTitle;
    /**
     * The page view count is a string, so a missing value is null rather than 0.
     */
    private String pageViews;
    private String aiId;

    public Information getInfoData() {
        return infoData;
    }

    public List<Information> getInfoList() {
        return infoList;
    }

    public List<Information> getRows() {
        return rows;
    }

    public String getTitle() {
        return title;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getWapContent() {
        return wapContent;
    }

    public String getImgTitle() {
        return imgTitle;
    }

    public String getPageViews() {
        return pageViews;
    }

    public String getAiId() {
        return aiId;
    }
}
