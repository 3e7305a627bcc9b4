/*
 * Declares a class with one private String field, bane, and no accessors.
 */
package wb.welfarebuy.com.wb.wbnet.entity.user;

public class Test {
    private String bane;
}
