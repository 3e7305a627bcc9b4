package wb.welfarebuy.com.wb.wbnet.config;

/**
 * 全局配置
 */
public class Config {

    /**
     * 调试日志：true prints request URLs (Logg.url); false installs the crash handler instead.
     */
    public static final boolean DEBUG_LOG = false;

    /**
     * 数据库目录（外部存储下），deleted on first launch
     */
    public static final String sys_file_db = "/wb/db";

    /**
     * 数据库文件名
     */
    public static final String sys_file_dbname = "wb_user.db";

    /**
     * 轮播间隔（秒），0 turns autoplay off
     */
    public static final int BANNER_TIME = 4;

    /**
     * 首页资讯滚动间隔（毫秒）
     */
    public static final int HONEPAGE_INFORMATION_TIME = 3000;

    /**
     * 我的-物流滚动间隔（毫秒）
     */
    public static final int MYROLLLOGISTICS_TIME = 3000;

    /**
     * 拍照/相册请求码
     */
    public static final int REQUEST_CODE_CAMERA = 1000;
}
