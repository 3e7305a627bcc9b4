/*
 * Groups one user's invite data: coupon counts, an amount, the invite link and the invite code,
 * all kept as strings with plain accessors.
 */
package wb.welfarebuy.com.wb.wbnet.entity;

public class InvitingFriends {
    /**
     * Counts arrive as strings, so arithmetic on them needs parsing first.
     */
    String canGetCoupon;//可领取张数
    String getatableCoupon;//可获得金额
    String getCoupon;//已获得张数

    public String getCanGetCoupon() {
        return canGetCoupon;
    }

    public void setCanGetCoupon(String canGetCoupon) {
        this.canGetCoupon = canGetCoupon;
    }

    public String getGetatableCoupon() {
        return getatableCoupon;
    }

    public void setGetatableCoupon(String getatableCoupon) {
        this.getatableCoupon = getatableCoupon;
    }

    public String getInvitedUrl() {
        return invitedUrl;
    }

    public void setInvitedUrl(String invitedUrl) {
        this.invitedUrl = invitedUrl;
    }

    public String getGetCoupon() {
        return getCoupon;
    }

    public void setGetCoupon(String getCoupon) {
        this.getCoupon = getCoupon;
    }

    public String getPersonalCode() {
        return personalCode;
    }

    public void setPersonalCode(String personalCode) {
        this.personalCode = personalCode;
    }

    /**
     * These two fields are declared after the accessors but behave like the others:
     * package-private and null until set.
     */
    String invitedUrl;//邀请链接
    String personalCode;//邀请码
}
