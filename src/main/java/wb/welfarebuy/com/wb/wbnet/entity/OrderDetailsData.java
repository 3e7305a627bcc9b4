/*
 * Pairs an order identifier with its check status, both as strings, with plain getters and setters
 * and no validation.
 */
package wb.welfarebuy.com.wb.wbnet.entity;

public class OrderDetailsData {
    String OID;
    String checkStatus;

    public String getOID() {
        return OID;
    }

    public void setOID(String OID) {
        this.OID = OID;
    }

    public String getCheckStatus() {
        return checkStatus;
    }

    public void setCheckStatus(String checkStatus) {
        this.checkStatus = checkStatus;
    }
}
