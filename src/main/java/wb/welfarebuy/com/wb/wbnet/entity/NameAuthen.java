/*
 * Holds the sex and name returned by an ID card check.
 */
package wb.welfarebuy.com.wb.wbnet.entity;

/**
 * ID card check result.
 */
public class NameAuthen {
    private String sex;
    private String name;

    public String getSex() {
        return sex;
    }

    public String getName() {
        return name;
    }
}
