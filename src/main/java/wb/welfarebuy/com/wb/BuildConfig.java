package wb.welfarebuy.com.wb;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "wb.welfarebuy.com.wb";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = 38;
  public static final String VERSION_NAME = "2.0.17";
  // Fields from build type: release
  public static final String NODEJS_ADDRESS = "http://m.shop.example/";
  public static final String NODEJS_ADDRESS_PAY = "http://m.shop.example/";
  public static final String NODEJS_ADDRESS_STOREMONITOR = "http://control.shop.example/storeMonitor/";
  public static final String IS_RELEASE = "true";
  public static final String APP_VERSION = "2.0.17";
  public static final String APP_VERSION_CODE = "38";
  public static final boolean TINKER_ENABLE = true;
}
