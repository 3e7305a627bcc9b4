/*
 * Carries an account summary as Strings: integral, login name, a pay-password flag, phone, profit
 * and a value total, each with a plain getter and setter. Numeric-looking values such as profit
 * and valueTotal stay text, so callers convert them before doing arithmetic.
 */
package wb.welfarebuy.com.wb.wbnet.entity.myintegral;

public class IntegralReturn {
    private String integral;
    private String login_name;
    private String payPwdFalg;
    private String phone;
    private String profit;
    private String valueTotal;

    public String getIntegral() {
        return integral;
    }

    public void setIntegral(String integral) {
        this.integral = integral;
    }

    public String getLogin_name() {
        return login_name;
    }

    public void setLogin_name(String login_name) {
        this.login_name = login_name;
    }

    public String getPayPwdFalg() {
        return payPwdFalg;
    }

    public void setPayPwdFalg(String payPwdFalg) {
        this.payPwdFalg = payPwdFalg;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getProfit() {
        return profit;
    }

    public void setProfit(String profit) {
        this.profit = profit;
    }

    public String getValueTotal() {
        return valueTotal;
    }

    public void setValueTotal(String valueTotal) {
        this.valueTotal = valueTotal;
    }
}
