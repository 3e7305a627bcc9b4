/*
 * Wraps one primitive boolean, which cannot be null and reads false until the setter is called.
 */
package wb.welfarebuy.com.wb.wbnet.entity;

public class ValidateAge {
    boolean validateAge;

    public boolean isValidateAge() {
        return validateAge;
    }

    public void setValidateAge(boolean validateAge) {
        this.validateAge = validateAge;
    }
}
