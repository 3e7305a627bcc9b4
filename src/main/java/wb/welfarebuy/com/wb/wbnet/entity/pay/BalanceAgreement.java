/*
 * Wraps a single balanceAgreement string; the field is package-private, so classes in the same
 * package can also reach it without the accessors.
 */
package wb.welfarebuy.com.wb.wbnet.entity.pay;

public class BalanceAgreement {
    String balanceAgreement;

    public String getBalanceAgreement() {
        return balanceAgreement;
    }

    public void setBalanceAgreement(String balanceAgreement) {
        this.balanceAgreement = balanceAgreement;
    }
}
