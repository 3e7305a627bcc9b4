/*
 * Describes one category cell as three strings: a photo path, a display value and a code.
 */
package wb.welfarebuy.com.wb.wbnet.entity;

/**
 * A goods category cell.
 */
public class GoodsClassNewList {
    private String PHOTO;
    private String value;
    private String code;

    public String getPHOTO() {
        return PHOTO;
    }

    public String getValue() {
        return value;
    }

    public String getCode() {
        return code;
    }
}
