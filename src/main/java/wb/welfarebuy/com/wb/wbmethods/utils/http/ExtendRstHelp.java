package wb.welfarebuy.com.wb.wbmethods.utils.http;

/**
 * Callback that receives the request tag and the image URL, exactly as the caller passes them.
 */
public interface ExtendRstHelp {
    void getImgUrl(String tag, String imgUrl);
}
