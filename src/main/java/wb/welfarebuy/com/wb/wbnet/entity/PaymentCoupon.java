/*
 * Describes a coupon shown at payment: name, amount, validity window, behaviour type, status and
 * discount. It also acts as its own wrapper, with details holding further PaymentCoupon entries
 * while notEnoughMoney and surplusFrequency sit beside them. Every value is a string, so status
 * and type codes are compared as text, and the caller must parse times and amounts.
 */
package wb.welfarebuy.com.wb.wbnet.entity;

import java.util.List;

public class PaymentCoupon {
    String CP_NAME;//优惠券名称
    String CP_DENOMINATION_AMOUNT;//优惠券金额
    String CP_STARTTIME;//有效开始时间
    String CP_ENDTIME;//有效结束时间
    String CP_BEHAVIOR_TYPE;// 行为类型(1邀请好友,2商品分享,3红包分享,4修改个人资料,5修改收货地址)必填
    /**
     0	过期
     1	可使用
     2	冻结
     **/
    String status;//状态

    public String getDISCOUNT() {
        return DISCOUNT;
    }

    public void setDISCOUNT(String DISCOUNT) {
        this.DISCOUNT = DISCOUNT;
    }

    /**
     * Declared after its accessors; like the other fields, it is package-private and null until
     * set.
     */
    String DISCOUNT;//折扣

    public String getCP_BEHAVIOR_TYPE() {
        return CP_BEHAVIOR_TYPE;
    }

    public void setCP_BEHAVIOR_TYPE(String CP_BEHAVIOR_TYPE) {
        this.CP_BEHAVIOR_TYPE = CP_BEHAVIOR_TYPE;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getNotEnoughMoney() {
        return notEnoughMoney;
    }

    public void setNotEnoughMoney(String notEnoughMoney) {
        this.notEnoughMoney = notEnoughMoney;
    }

    public String getSurplusFrequency() {
        return surplusFrequency;
    }

    public void setSurplusFrequency(String surplusFrequency) {
        this.surplusFrequency = surplusFrequency;
    }

    String notEnoughMoney;// 金额
    String surplusFrequency;//剩余收取提现券次数

    public List<PaymentCoupon> getDetails() {
        return details;
    }

    public void setDetails(List<PaymentCoupon> details) {
        this.details = details;
    }

    /**
     * The list holds the same type, so one class covers both the outer response and each coupon in
     * it. It is null until set and returned without copying.
     */
    List<PaymentCoupon> details;

    public String getCP_STARTTIME() {
        return CP_STARTTIME;
    }

    public void setCP_STARTTIME(String CP_STARTTIME) {
        this.CP_STARTTIME = CP_STARTTIME;
    }

    public String getCP_ENDTIME() {
        return CP_ENDTIME;
    }

    public void setCP_ENDTIME(String CP_ENDTIME) {
        this.CP_ENDTIME = CP_ENDTIME;
    }



    public String getCP_NAME() {
        return CP_NAME;
    }

    public void setCP_NAME(String CP_NAME) {
        this.CP_NAME = CP_NAME;
    }

    public String getCP_DENOMINATION_AMOUNT() {
        return CP_DENOMINATION_AMOUNT;
    }

    public void setCP_DENOMINATION_AMOUNT(String CP_DENOMINATION_AMOUNT) {
        this.CP_DENOMINATION_AMOUNT = CP_DENOMINATION_AMOUNT;
    }
}
