/*
 * Describes voucher display data with a condition, an amount and a rate. It reuses itself for two
 * lists, amountList and ratioList, whose entries are further VoucherShowInfo instances.
 */
package wb.welfarebuy.com.wb.wbnet.entity;

import java.util.List;

public class VoucherShowInfo {
    String conditions;//注册人数
    String amount;//新客券
    String rate;
    List<VoucherShowInfo> amountList;//单位平台红包，注册人数
    /**
     * Both lists are null until set, and the getters return them without copying. Nothing stops an
     * entry from holding lists of its own, so walking them can go more than one level deep.
     */
    List<VoucherShowInfo> ratioList;

    public List<VoucherShowInfo> getRatioList() {
        return ratioList;
    }

    public void setRatioList(List<VoucherShowInfo> ratioList) {
        this.ratioList = ratioList;
    }

    public String getRate() {
        return rate;
    }

    public void setRate(String rate) {
        this.rate = rate;
    }

    public String getConditions() {
        return conditions;
    }

    public void setConditions(String conditions) {
        this.conditions = conditions;
    }

    public List<VoucherShowInfo> getAmountList() {
        return amountList;
    }

    public void setAmountList(List<VoucherShowInfo> amountList) {
        this.amountList = amountList;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }
}
