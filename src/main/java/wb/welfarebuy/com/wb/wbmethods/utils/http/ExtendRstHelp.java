package wb.welfarebuy.com.wb.wbmethods.utils.http;

/**
 * Callback that receives two URL strings, url and oldUrl, exactly as the caller passes them.
 */
public interface ExtendRstHelp {
    void getImgUrl(String url, String oldUrl);
}
