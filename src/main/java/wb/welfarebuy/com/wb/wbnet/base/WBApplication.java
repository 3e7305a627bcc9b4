/*
 * Application entry point that installs MultiDex, starts hot-patch polling and, in the app's main
 * process only, initialises image loading, location, vibration, logging, the map SDK and push. It
 * also serves as a global store: public static fields hold the cart badge view and count, location
 * text, image URL prefixes that adapters put in front of relative paths, and UI flags. User
 * persistence goes through DBUserUtils with the instance from getInstance, so those helpers rely
 * on onCreate having set appContext.
 */
package wb.welfarebuy.com.wb.wbnet.base;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Service;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Vibrator;
import android.support.multidex.MultiDex;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import cn.finalteam.galleryfinal.CoreConfig;
import cn.finalteam.galleryfinal.FunctionConfig;
import cn.finalteam.galleryfinal.GalleryFinal;
import cn.finalteam.galleryfinal.ImageLoader;
import cn.finalteam.galleryfinal.ThemeConfig;
import cn.jpush.android.api.JPushInterface;

import com.baidu.mapapi.SDKInitializer;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.core.ImagePipelineConfig;
import com.tencent.tinker.loader.app.ApplicationLike;
import com.tinkerpatch.sdk.TinkerPatch;
import com.tinkerpatch.sdk.loader.TinkerPatchApplicationLike;
import com.umeng.socialize.PlatformConfig;

import java.util.ArrayList;
import java.util.List;

import wb.welfarebuy.com.wb.R;
import wb.welfarebuy.com.wb.wbmethods.structure.SystemApplication;
import wb.welfarebuy.com.wb.wbmethods.structure.WriteLog;
import wb.welfarebuy.com.wb.wbmethods.structure.XUtils2ImageLoader;
import wb.welfarebuy.com.wb.wbmethods.utils.DBUserUtils;
import wb.welfarebuy.com.wb.wbmethods.widget.dialog.LodingProgressDialog;
import wb.welfarebuy.com.wb.wbnet.carsh.CrashHandler;
import wb.welfarebuy.com.wb.wbnet.config.Config;
import wb.welfarebuy.com.wb.wbnet.entity.shop.ShopHome;
import wb.welfarebuy.com.wb.wbnet.entity.user.DaoSession;
import wb.welfarebuy.com.wb.wbnet.entity.user.User;
import wb.welfarebuy.com.wb.wbnet.entity.user.UserDao;
import wb.welfarebuy.com.wb.wbnet.server.LocationService;

public class WBApplication extends SystemApplication {


    public Vibrator mVibrator;
    private ApplicationLike tinkerApplicationLike;

    public static WBApplication appContext;
    public static DaoSession daoSession;

    /**
     * Records the cart count and shows the badge only for non-zero counts: 0 hides it, 3 shows
     * "3". shopNum must already hold a view before this runs.
     */
    public static void getShopNum(int num) {
        shoppingcartNum = num;
        if (num == 0) {
            shopNum.setVisibility(View.GONE);
        } else {
            shopNum.setVisibility(View.VISIBLE);
            shopNum.setText(num + "");
        }
    }

    /**
     * 需要显示购物车数量的控件
     */
    public static TextView shopNum;
    /**
     * 商品购买数量
     */
    public static int goodsBuyNum = 0;
    /**
     * 定位城市
     */
    public static String locationCity = "";
    /**
     * Y坐标
     */
    public static String locationLatY = "";
    /**
     * X坐标
     */
    public static String locationLonX = "";
    /**
     * 详细地址
     */
    public static String locationAddress = "";

    /**
     * 我的头像
     */
    public static String myHeadportrait = "";
    /**
     * 商品图片路径
     */
    public static String goodsImgUrl = "";
    /**
     * 商品分类图片路径
     */
    public static String goodsClassImgUrl = "";
    /**
     * 商品分类广告图片路径
     */
    public static String goodsClassBannerImgUrl = "";
    /**
     * 首页图片路径
     */
    public static String homepageImgUrl = "";

    /**
     * 用户图片路径
     */
    public static String imgUrl = "";

    /**
     * 商城轮播替换表1
     */
    public static String shopFragmentBanner = "";

    /**
     * App更新APK地址
     */
    public static String appUpdetalocation = "";
    /**
     * App更新类型
     */
    public static String appUpdetaType = "1";
    /**
     * App更新版本
     */
    public static String appUpdetaVersion = "0";
    //判断是否第一次打开微信支付页面
    public static int isWXPay = 0;

    public static boolean isWXPayOk = false;
    //判断App是否在前台运行
    public static Boolean inAppFlag = true;

    public static Boolean showDialog = false;

    public static Boolean registerDialog = false;
    /**
     * Holds the last count passed to getShopNum.
     */
    public static int shoppingcartNum = 0;
    public static List<ShopHome> shopitem = new ArrayList<>();

    public LocationService locationService;

    //菊花
    public static LodingProgressDialog lodingdialog;
    public static Activity isActivity;

    /**
     * Returns the instance stored by onCreate. If called before that, it builds a bare object with
     * new, which the system never attaches to a Context.
     */
    public static WBApplication getInstance() {
        if (appContext == null) {
            appContext = new WBApplication();
        }
        return appContext;
    }


    /**
     * Registers social sharing identifiers with Umeng's PlatformConfig; this runs when the system
     * constructs the application, before attachBaseContext and onCreate.
     */
    public WBApplication() {
        PlatformConfig.setWeixin("YOUR_WEIXIN_APP_ID", "YOUR_WEIXIN_APP_SECRET");
        PlatformConfig.setSinaWeibo("YOUR_SINA_APP_KEY", "YOUR_SINA_APP_SECRET");
        PlatformConfig.setQQZone("YOUR_QQ_APP_ID", "YOUR_QQ_APP_KEY");
    }

    /**
     * MultiDex.install runs here, before onCreate, so classes in secondary dex files can be loaded
     * by the time any initialisation touches them.
     */
    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        MultiDex.install(base);
    }

    private void initTinkerPatch() {
        tinkerApplicationLike = TinkerPatchApplicationLike.getTinkerPatchApplicationLike();
        // Loads patched native libraries, rolls back or restarts into a patch when the screen
        // turns off, and sets a three-hour fetch interval; the poll call then starts periodic
        // fetching.
        TinkerPatch.init(tinkerApplicationLike)
                .reflectPatchLibrary()
                .setPatchRollbackOnScreenOff(true)
                .setPatchRestartOnSrceenOff(true)
                .setFetchPatchIntervalByHours(3);
        Log.d("Tinker.Application", "Current patch version is " + TinkerPatch.with().getPatchVersion());
        TinkerPatch.with().fetchPatchUpdateAndPollWithInterval();
    }

    //App初始化
    @Override
    public void onCreate() {
        super.onCreate();
        // Assigning appContext first makes every later getInstance call, including those from the
        // static user helpers, return this system-created instance.
        appContext = this;
        getInstance();
        initTinkerPatch();
        //初始化日志信息
        if (!Config.DEBUG_LOG) {
            CrashHandler crashHandler = CrashHandler.getInstance();
            // 注册crash全局异常处理
            crashHandler.init(this);
        }
        // A multi-process app runs onCreate once per process, so the setup below is limited to the
        // process whose name equals the package name.
        if (!isApplicationRepeat(this)) {
            //初始化图片加载框架
            initImg();
            //图片源
            Fresco.initialize(this);
            locationService = new LocationService(getApplicationContext());
            mVibrator = (Vibrator) getApplicationContext().getSystemService(Service.VIBRATOR_SERVICE);
            WriteLog.getInstance().init();
            // Map SDK initialisation is skipped when the device brand reports "generic", as stock
            // emulator images do.
            if (!"generic".equalsIgnoreCase(Build.BRAND)) {
                SDKInitializer.initialize(this);
            }
            JPushInterface.setDebugMode(false);
            JPushInterface.init(this);

            initTinkerPatch();
        }
    }

    private void initFresco() {

    }

    /**
     * 获取登录人员信息
     *
     * @param uId 登录用户ID
     */
    public static User getLoginUser(Context context, String uId) {
        //获取用户信息
        User user = DBUserUtils.getInstance(context).selectUserInfo();
        // Returns the single stored user, or null when none is saved; uId is not consulted.
        return user == null ? null : user;
    }


    private static UserDao userDao;

    /**
     * 插入User
     */
    public static boolean saveLoginUser(User user) {

        //插入用户信息
        DBUserUtils.getInstance(getInstance()).saveOrReplaceUser(user);
        // Returns true once saveOrReplaceUser returns; a failure surfaces as an exception, not as
        // false.
        return true;
    }

    /**
     * 更新Login_User
     */
    public static boolean updateLoginUser(User user) {
        // Same call as saveLoginUser, since insert-or-replace covers both a new and an existing
        // user.
        DBUserUtils.getInstance(getInstance()).saveOrReplaceUser(user);
        return true;
    }

    /**
     * 退出删除User
     */
    public boolean setLoginOut(Context context) {
        // Any exception from the delete is swallowed, so a false result is the only sign that
        // logout cleanup failed.
        boolean flag = false;
        try{
            DBUserUtils.getInstance(getInstance()).deleteUserInfo();
            flag = true;
        }catch(Exception e){

        }
        return flag;

    }

    /**
     * 描述：判断当前进程是否不是应用主进程.
     * @param context
     * @return true非主进程false主进程
     */
    public static boolean isApplicationRepeat(Context context) {
        // Finds the running process whose pid matches this one and compares its name with the
        // package name, ignoring case. The main process gives false. A process named with a suffix
        // such as ":remote", or one not found in the list, gives true.
        boolean isApplicationRepeat = false;
        int pid = android.os.Process.myPid();
        String processName = null;
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> procInfos = am.getRunningAppProcesses();
        for (ActivityManager.RunningAppProcessInfo procInfo : procInfos) {
            try {
                if (procInfo.pid == pid) {
                    processName = procInfo.processName;
                }
            } catch (Exception e) {
                Log.e("RunningAppProcessInfo", "RunningAppProcessInfo:" + e);
            }
        }
        if (processName == null || !processName.equalsIgnoreCase(context.getPackageName())) {
            isApplicationRepeat = true;
        }
        return isApplicationRepeat;
    }

    /**
     * 初始化图片loader
     */
    public void initImg() {

        //通过ThemeConfig类修改主题颜色。
        ThemeConfig theme = new ThemeConfig.Builder().setTitleBarBgColor(R.color.gallery_bg).build();

        // Fresco decodes bitmaps as ARGB_8888, four bytes per pixel.
        ImagePipelineConfig config = ImagePipelineConfig.newBuilder(this)
                .setBitmapsConfig(Bitmap.Config.ARGB_8888)
                .build();
        Fresco.initialize(this, config);

        //配置文件
        FunctionConfig.Builder functionConfigBuilder = new FunctionConfig.Builder();//builder
        ImageLoader imageloader = new XUtils2ImageLoader(getApplicationContext());

        //编辑功能打开与关闭
        functionConfigBuilder.setForceCrop(true)//能否裁剪
                .setEnableEdit(true)//开启编辑功能
                .setForceCrop(true)//能否强制裁剪（启用裁剪功能，这才是关键）
                .setEnableRotate(true)//是否可以旋转图片
                .setCropSquare(true)//裁剪图片是否为方形
                .setEnablePreview(true)//是否开启预览
                .setEnableCrop(true)//是否开启裁剪功能
                .setEnableRotate(true)//是否开启旋转图片功能
                .setCropSquare(false)//裁剪头像是否方形
                .setMutiSelectMaxSize(8)//设置选择的最大数
                .build();

        FunctionConfig functionConfig = functionConfigBuilder.build();
        // GalleryFinal gets the xUtils-based loader, the title-bar theme and a function config
        // that enables editing, cropping, rotation and preview and allows up to eight selected
        // images, with animations turned off.
        CoreConfig coreConfig = new CoreConfig.Builder(this, imageloader, theme)
                .setFunctionConfig(functionConfig)
                .setNoAnimcation(true)
                .build();
        GalleryFinal.init(coreConfig);
    }

}
