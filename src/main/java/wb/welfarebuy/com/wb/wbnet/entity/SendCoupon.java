/*
 * Describes one coupon issued to a user: id, name, type codes, amounts, claim and expiry times,
 * and a discount. All are kept as strings with plain accessors and no checks.
 */
package wb.welfarebuy.com.wb.wbnet.entity;

public class SendCoupon {
    String ID;
    String CP_NAME;//优惠券名称
    /**
     * The code fields are strings, so matching the listed codes means comparing text, such as "0"
     * against "0", and a missing value reads as null.
     */
    String CP_BEHAVIOR_TYPE;//优惠券行为类型(0 平台自动发放优惠券, 1邀请好友, 2商品分享, 3红包分享, 4修改个人资料, 5修改收货地址)必填
    String USABLE_RANGE;//优惠券使用类型(0 全部商品, 1 指定商品, 2 指定分类)必填
    String CP_TYPE;//优惠券发放类型(1 致众抵用券, 2 消费全返券, 3 福利赠送券, 4 提现卷类型)必填
    /**
     * Another amount held as text. No relation to CP_DENOMINATION_AMOUNT is enforced here, so any
     * comparison between the two belongs to the caller.
     */
    String CP_FULL_AMOUNT;
    String CP_DENOMINATION_AMOUNT;//金额
    /**
     * The expiry and claim times are unparsed strings, so ordering or expiry checks need the
     * caller to parse them first.
     */
    String CU_EXPIRY_DATE;//到期时间
    String CU_CREATE_TIME;//优惠券领取时间

    public String getCU_CREATE_TIME() {
        return CU_CREATE_TIME;
    }

    public void setCU_CREATE_TIME(String CU_CREATE_TIME) {
        this.CU_CREATE_TIME = CU_CREATE_TIME;
    }

    public String getID() {
        return ID;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public String getCP_NAME() {
        return CP_NAME;
    }

    public void setCP_NAME(String CP_NAME) {
        this.CP_NAME = CP_NAME;
    }

    public String getCP_BEHAVIOR_TYPE() {
        return CP_BEHAVIOR_TYPE;
    }

    public void setCP_BEHAVIOR_TYPE(String CP_BEHAVIOR_TYPE) {
        this.CP_BEHAVIOR_TYPE = CP_BEHAVIOR_TYPE;
    }

    public String getUSABLE_RANGE() {
        return USABLE_RANGE;
    }

    public void setUSABLE_RANGE(String USABLE_RANGE) {
        this.USABLE_RANGE = USABLE_RANGE;
    }

    public String getCP_TYPE() {
        return CP_TYPE;
    }

    public void setCP_TYPE(String CP_TYPE) {
        this.CP_TYPE = CP_TYPE;
    }

    public String getCP_FULL_AMOUNT() {
        return CP_FULL_AMOUNT;
    }

    public void setCP_FULL_AMOUNT(String CP_FULL_AMOUNT) {
        this.CP_FULL_AMOUNT = CP_FULL_AMOUNT;
    }

    public String getCP_DENOMINATION_AMOUNT() {
        return CP_DENOMINATION_AMOUNT;
    }

    public void setCP_DENOMINATION_AMOUNT(String CP_DENOMINATION_AMOUNT) {
        this.CP_DENOMINATION_AMOUNT = CP_DENOMINATION_AMOUNT;
    }

    public String getCU_EXPIRY_DATE() {
        return CU_EXPIRY_DATE;
    }

    public void setCU_EXPIRY_DATE(String CU_EXPIRY_DATE) {
        this.CU_EXPIRY_DATE = CU_EXPIRY_DATE;
    }

    public String getDISCOUNT() {
        return DISCOUNT;
    }

    public void setDISCOUNT(String DISCOUNT) {
        this.DISCOUNT = DISCOUNT;
    }

    /**
     * Declared last but used like the others; null until setDISCOUNT is called.
     */
    String DISCOUNT;//折扣
}
