/*
 * Holds a real-name record: name, ID number, sex, remark, two ID card image paths and a status
 * string, all read-only and null until filled.
 */
package wb.welfarebuy.com.wb.wbnet.entity;

/**
 * Real-name record; its state code comes in the envelope's extendRst.
 */
public class NameAuthentication {
    private String name;
    private String idCard;
    private String remark;
    private String sex;
    /**
     * Paths A and B are the two ID card images. Either can be null when only one image is present.
     */
    private String idCardPathA;
    private String idCardPathB;
    private String idCardStatus;

    public String getName() {
        return name;
    }

    public String getIdCard() {
        return idCard;
    }

    public String getRemark() {
        return remark;
    }

    public String getSex() {
        return sex;
    }

    public String getIdCardPathA() {
        return idCardPathA;
    }

    public String getIdCardPathB() {
        return idCardPathB;
    }

    public String getIdCardStatus() {
        return idCardStatus;
    }
}
