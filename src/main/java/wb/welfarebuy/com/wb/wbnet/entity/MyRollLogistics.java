/*
 * Holds one row of the rolling recent-express strip: an icon string and four text strings, all set
 * in the constructor and never changed afterwards.
 */
package wb.welfarebuy.com.wb.wbnet.entity;

/**
 * A row of the rolling recent-express strip.
 */
public class MyRollLogistics {
    private String icon;
    private String text;
    private String text2;
    private String text3;
    private String text4;

    /**
     * All five arguments are strings in a fixed order, so swapping two of them compiles without
     * error but shows the text in the wrong slot.
     */
    public MyRollLogistics(String icon, String text, String text2, String text3, String text4) {
        this.icon = icon;
        this.text = text;
        this.text2 = text2;
        this.text3 = text3;
        this.text4 = text4;
    }

    public String getIcon() {
        return icon;
    }

    public String getText() {
        return text;
    }

    public String getText2() {
        return text2;
    }

    public String getText3() {
        return text3;
    }

    public String getText4() {
        return text4;
    }
}
