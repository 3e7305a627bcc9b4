/*
 * Holds three strings for a delivery quote, named integral, deductible and transportPrice, each
 * with a plain getter and setter. No arithmetic links them here, so computing any total is left to
 * the caller.
 */
package wb.welfarebuy.com.wb.wbnet.entity;

public class TransportPrice {
    private String integral;

    public String getIntegral() {
        return integral;
    }

    public void setIntegral(String integral) {
        this.integral = integral;
    }

    public String getDeductible() {
        return deductible;
    }

    public void setDeductible(String deductible) {
        this.deductible = deductible;
    }

    public String getTransportPrice() {
        return transportPrice;
    }

    public void setTransportPrice(String transportPrice) {
        this.transportPrice = transportPrice;
    }

    private String deductible;
    private String transportPrice;
}
