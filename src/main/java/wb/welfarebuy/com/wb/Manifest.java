/*
 * Declares the app's custom message permission name as a string constant.
 */
package wb.welfarebuy.com.wb;

public final class Manifest {

  public static final class permission {
    public static final String JPUSH_MESSAGE = "wb.welfarebuy.com.wb.permission.JPUSH_MESSAGE";
  }
}
