/*
 * Records whether phone and WeiXin accounts are bound, as boxed Booleans that stay null until set.
 */
package wb.welfarebuy.com.wb.wbnet.entity;

public class WxBind {
    /**
     * Unboxing a null value throws, so a condition on either getter result needs a null check
     * first.
     */
    Boolean isBoundPhone;
    Boolean isBoundWeiXin;

    public Boolean getBoundPhone() {
        return isBoundPhone;
    }

    public void setBoundPhone(Boolean boundPhone) {
        isBoundPhone = boundPhone;
    }

    public Boolean getBoundWeiXin() {
        return isBoundWeiXin;
    }

    public void setBoundWeiXin(Boolean boundWeiXin) {
        isBoundWeiXin = boundWeiXin;
    }
}
