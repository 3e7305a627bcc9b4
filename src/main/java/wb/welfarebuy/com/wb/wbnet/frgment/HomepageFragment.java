/*
 * Drives the home tab. Creating the view binds the layout and sends the app-version query. Each
 * resume, pull-to-refresh or press of the locate button checks location permission and starts a
 * one-shot Baidu location fix. That fix's listener requests the home data with the device
 * coordinates. Every network result arrives in Success keyed by a flag string: the home response
 * fills the greeting, banner, news ticker and nearest shop, while the version response shows an
 * update dialog. That dialog's cancel path, like a failed version query, leads on to the coupon
 * requests. Instance state shared across these paths includes the shop coordinates used by the
 * navigation popup, the image URL prefix and the greeting-width prefix, alongside WBApplication's
 * static location and dialog fields.
 */
package wb.welfarebuy.com.wb.wbnet.frgment;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.view.ViewPager;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.xys.libzxing.zxing.activity.CaptureActivity;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.OnShowRationale;
import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.RuntimePermissions;

import wb.welfarebuy.com.wb.MainActivity;
import wb.welfarebuy.com.wb.R;
import wb.welfarebuy.com.wb.wbmethods.interfaces.ListItemClickHelp;
import wb.welfarebuy.com.wb.wbmethods.utils.ImgUtils;
import wb.welfarebuy.com.wb.wbmethods.utils.Logg;
import wb.welfarebuy.com.wb.wbmethods.utils.OtherUtils;
import wb.welfarebuy.com.wb.wbmethods.utils.StringUtils;
import wb.welfarebuy.com.wb.wbmethods.utils.ToastUtils;
import wb.welfarebuy.com.wb.wbmethods.utils.click.AntiShake;
import wb.welfarebuy.com.wb.wbmethods.utils.http.ExtendRstHelp;
import wb.welfarebuy.com.wb.wbmethods.utils.http.HttpUtil;
import wb.welfarebuy.com.wb.wbmethods.widget.Parallax.ParallaxPtrFrameLayout;
import wb.welfarebuy.com.wb.wbmethods.widget.dialog.CustomDialog;
import wb.welfarebuy.com.wb.wbmethods.widget.dialog.InHomePageDialog;
import wb.welfarebuy.com.wb.wbmethods.widget.dialog.RegisterSendDialog;
import wb.welfarebuy.com.wb.wbmethods.widget.dialog.ZYDownLoadDialog;
import wb.welfarebuy.com.wb.wbmethods.widget.layout.LimitScrollerView;
import wb.welfarebuy.com.wb.wbmethods.widget.popwindow.BottomItemPopuwindows;
import wb.welfarebuy.com.wb.wbmethods.widget.relativelayou.SquareLayout;
import wb.welfarebuy.com.wb.wbmethods.widget.viewpage.IndexViewPager;
import wb.welfarebuy.com.wb.wbnet.activity.information.InformationListActivity;
import wb.welfarebuy.com.wb.wbnet.activity.message.NoticeMessageActivity;
import wb.welfarebuy.com.wb.wbnet.activity.my.CooperativeFranchiseActivity;
import wb.welfarebuy.com.wb.wbnet.activity.my.UserGuideActivity;
import wb.welfarebuy.com.wb.wbnet.activity.my.VoucherCenterActivity;
import wb.welfarebuy.com.wb.wbnet.activity.pay.PaymentCodeActivity;
import wb.welfarebuy.com.wb.wbnet.activity.shop.OtherShopActivity;
import wb.welfarebuy.com.wb.wbnet.activity.user.RegisterActivity;
import wb.welfarebuy.com.wb.wbnet.activity.user.WeChatBindActivity;
import wb.welfarebuy.com.wb.wbnet.activity.web.WebActivity;
import wb.welfarebuy.com.wb.wbnet.base.WBApplication;
import wb.welfarebuy.com.wb.wbnet.base.WBBaseFragment;
import wb.welfarebuy.com.wb.wbnet.config.Config;
import wb.welfarebuy.com.wb.wbnet.config.ScanningCode;
import wb.welfarebuy.com.wb.wbnet.entity.AppUpdate;
import wb.welfarebuy.com.wb.wbnet.entity.BaseEntity;
import wb.welfarebuy.com.wb.wbnet.entity.HomeSendCoupon;
import wb.welfarebuy.com.wb.wbnet.entity.Homepage;
import wb.welfarebuy.com.wb.wbnet.entity.SendCoupon;
import wb.welfarebuy.com.wb.wbnet.entity.WxBind;
import wb.welfarebuy.com.wb.wbnet.entity.information.Information;
import wb.welfarebuy.com.wb.wbnet.entity.location.BaiduLocation;
import wb.welfarebuy.com.wb.wbnet.entity.shop.Shop;
import wb.welfarebuy.com.wb.wbnet.entity.user.User;
import wb.welfarebuy.com.wb.wbnet.map.MapNavigation;
import wb.welfarebuy.com.wb.wbnet.presenter.HttpRequest;
import wb.welfarebuy.com.wb.wbnet.presenter.SuccessAndFailed;
import wb.welfarebuy.com.wb.wbnet.server.LocationService;

/**
 * 首页
 */
@RuntimePermissions
public class HomepageFragment extends WBBaseFragment implements SuccessAndFailed, ExtendRstHelp, ListItemClickHelp {
    /**
     * Shows the district from the latest location fix. It is emptied when a fix has no city or
     * address, and set to a fixed default city when location permission is denied.
     */
    @Bind(R.id.fragment_homepage_location)
    TextView fragmentHomepageLocation;
    @Bind(R.id.fragment_homepage_title_img2)
    SimpleDraweeView fragmentHomepageTitleImg2;
    @Bind(R.id.fragment_homepage_title_img3)
    SimpleDraweeView fragmentHomepageTitleImg3;
    @Bind(R.id.refresh_layout)
    ParallaxPtrFrameLayout refreshLayout;
    @Bind(R.id.fragment_homepage_item1)
    RelativeLayout fragmentHomepageItem1;
    @Bind(R.id.fragment_homepage_item2)
    RelativeLayout fragmentHomepageItem2;
    @Bind(R.id.fragment_homepage_item3)
    RelativeLayout fragmentHomepageItem3;
    @Bind(R.id.fragment_homepage_item4)
    RelativeLayout fragmentHomepageItem4;
    @Bind(R.id.fragment_homepage_Online)
    LinearLayout fragmentHomepageOnline;
    @Bind(R.id.fragment_homepage_Line)
    LinearLayout fragmentHomepageLine;
    @Bind(R.id.fragment_homepage_shop_name)
    TextView fragmentHomepageShopName;
    @Bind(R.id.fragment_homepage_shop_type)
    TextView fragmentHomepageShopType;
    @Bind(R.id.fragment_homepage_shop_subnameanddistance)
    TextView fragmentHomepageShopSubnameanddistance;
    @Bind(R.id.fragment_homepage_appshop_title)
    TextView fragmentHomepageAppshopTitle;
    @Bind(R.id.fragment_homepage_appshop_subtitle)
    TextView fragmentHomepageAppshopSubtitle;
    @Bind(R.id.fragment_homepage_message)
    ImageView fragmentHomepageMessage;
    @Bind(R.id.fragment_homepage_shop_go)
    RelativeLayout fragmentHomepageShopGo;
    @Bind(R.id.fragment_homepage_title_img)
    SquareLayout fragmentHomepageTitleImg;
    @Bind(R.id.vp_index_top)
    ViewPager vpIndexTop;
    @Bind(R.id.fragmenthomepagetitlerollingview_ly)
    RelativeLayout fragmenthomepagetitlerollingviewLy;

    /**
     * Not bound from the layout; carouselFigure creates it on the first home response that carries
     * an ad list and never replaces it afterwards.
     */
    IndexViewPager homepageViewpPage;
    @Bind(R.id.fragment_homepage_fragmenthomepagetitle)
    LimitScrollerView fragmentHomepageFragmenthomepagetitle;
    @Bind(R.id.fragment_homepage_user_islogin)
    TextView fragmentHomepageUserIslogin;
    @Bind(R.id.fragment_homepage_user_islogin_btn)
    TextView fragmentHomepageUserIsloginBtn;
    @Bind(R.id.fragment_homepage_location_islocation)
    TextView fragmentHomepageLocationIslocation;
    @Bind(R.id.fragment_homepage_location_islocation_btn)
    TextView fragmentHomepageLocationIslocationBtn;
    @Bind(R.id.fragment_homepage_all_shop)
    RelativeLayout fragmentHomepageAllShop;
    @Bind(R.id.fragment_homepage_userlocation)
    RelativeLayout fragmentHomepageUserlocation;
    @Bind(R.id.rl_hasnotchscreen)
    View rlHasnotchscreen;

    /**
     * Taken from the host in onAttach; Success uses it as a liveness check before touching any
     * view.
     */
    MainActivity mainActivity;
    /**
     * Reloaded in inView and on every onResume; null means no logged-in user. It selects between
     * the two coupon requests and is passed to JudgeLogin and to the scan handler.
     */
    private User mUser = null;


    String[] mStrs;

    /**
     * At most one live instance: getLocation stops and replaces the previous one, and the listener
     * stops it after each handled fix.
     */
    private LocationService locationService;
    /**
     * Incremented only when a fix has no address string, and reset to 0 in that same branch before
     * returning. So it is always 1 at the check and every such fix takes that branch.
     */
    private int locationFlag = 0;
    /**
     * Shop coordinates copied from the home response by lineShop. Both stay empty until then, and
     * while either is empty the navigation clicks only show a toast.
     */
    private String shopLocationX = "";
    private String shopLocationY = "";
    /**
     * Device coordinates recorded by the first successful fix, compared against later fixes to
     * decide whether the home data needs re-fetching.
     */
    private String locationFlagX = "";
    private String locationFlagY = "";
    /**
     * 0 means the next fix with a city records coordinates and requests the home data; it becomes
     * 1 after that request and returns to 0 only when a later fix moves in both coordinates.
     */
    private int locationFlagNum = 0;

    /**
     * One adapter instance for the news ticker; inInfoList gives it new data only while
     * WBApplication.inAppFlag is set.
     */
    private MyLimitScrollAdapter adapter = new MyLimitScrollAdapter();


    /**
     * Prefix from getImgUrl that carouselFigure, lineShop and onLineShop put in front of every
     * relative image path; while still empty, those paths are used as they are.
     */
    private String homepageImgUrl = "";

    private View main_layout;
    /**
     * Set in onAttach, which the fragment lifecycle runs before onCreateView reads it.
     */
    boolean hasNotchScreen = false;

    /**
     * Blank prefix built by isLogin and read by lineShop. Success calls isLogin first, so the shop
     * text is always padded for the current greeting.
     */
    String userLoginLength = "";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates with the activity's inflater instead of the parameter. attachToRoot is false
        // because the fragment returns the view and the framework adds it to container.
        main_layout = getActivity().getLayoutInflater().inflate(R.layout.fragment_homepage, container, false);
        // Binding must precede inView, which dereferences refreshLayout.
        ButterKnife.bind(this, main_layout);
        inView();
        // hasNotchScreen comes from the host activity in onAttach; the spacer view is shown only
        // on screens that flag reports as notched.
        if (hasNotchScreen) {
            rlHasnotchscreen.setVisibility(View.VISIBLE);
        } else {
            rlHasnotchscreen.setVisibility(View.GONE);
        }
        return main_layout;

    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Casts the host to MainActivity, so attaching this fragment to any other activity throws
        // ClassCastException here.
        mainActivity = ((MainActivity) activity).getMainActivity();
        hasNotchScreen = ((MainActivity) activity).gethasNotchScreen();
    }

    /**
     * 成功
     *
     * @param dataBase
     * @param flag
     */
    @Override
    public void Success(Object dataBase, String flag) {
        // Network callbacks can arrive after the host is gone, so every branch is skipped unless
        // MainActivity is still alive.
        if (OtherUtils.isActivityAlive(mainActivity)) {
            // Each branch matches the flag string that was passed to the corresponding HttpRequest
            // call, and casts dataBase to that request's result type.
            if ("URL_APPAPPHOME".equals(flag)) {
                Homepage bean = (Homepage) dataBase;
                fragmentHomepageUserlocation.setVisibility(View.VISIBLE);
                // Must run before lineShop below, because it rebuilds userLoginLength, which
                // lineShop puts at the front of the shop text.
                isLogin(bean.getLoginName());//登陆
                if (null != bean.getAdList()) {
                    carouselFigure(bean.getAdList());//轮播图
                }
                if (null != bean.getInfoList()) {
                    inInfoList(bean.getInfoList());//资讯
                }
                if (null != bean.getShopMenagementData()) {
                    lineShop(bean.getShopMenagementData());//线下门店
                }
                if (bean.getOnlineShopData() != null) {
                    //线上门店
                }
            } else if ("URL_APPWXPHONEVALIDATE".equals(flag)) {
                WxBind bean = (WxBind) dataBase;
                // With a bound phone it opens the scanner with request code 0, the same code
                // scanCode uses, so onActivityResult handles both paths. Without one it sends the
                // user to the WeChat binding screen instead.
                if (bean.getBoundPhone()) {
                    Intent intent = new Intent(getActivity(), CaptureActivity.class);
                    startActivityForResult(intent, 0);
                } else {
                    ToastUtils.show(mContext, "您还未绑定手机号");
                    Intent intent = new Intent(getActivity(), WeChatBindActivity.class);
                    startActivity(intent);
                }
            } else if ("URL_APPISEXISTSREGISTERCOUPON".equals(flag)) {

                HomeSendCoupon bean = (HomeSendCoupon) dataBase;
                // A dialog is shown only when the coupon exists and its amount parses to a
                // positive float. For example, "0" parses to 0.0 and returns, and "abc" throws
                // NumberFormatException and returns.
                if (null != bean && bean.getExists()) {
                    if (StringUtils.isEmpty(bean.getAmount())) {
                        return;
                    }
                    Float amount;
                    try {
                        amount = Float.valueOf(bean.getAmount());
                        if (amount <= 0) {
                            return;
                        }
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                        return;
                    }

                    // The dialog's button opens registration; sendClear is overridden with no
                    // action.
                    InHomePageDialog inHomePageDialog = new InHomePageDialog(mContext, bean.getAmount()) {
                        @Override
                        protected void sendBtn() {
                            Intent intent = new Intent(getActivity(), RegisterActivity.class);
                            getActivity().startActivity(intent);
                        }

                        @Override
                        protected void sendClear() {
                        }
                    };
                    inHomePageDialog.show();
                }
                // Marks the register-coupon dialog as handled, so later guest coupon checks are
                // skipped. The early returns above skip this line, so an empty, unparsable or
                // non-positive amount leaves the flag unset.
                WBApplication.showDialog = true;

            } else if ("URL_QUERYVERSIONAPPLIST".equals(flag)) {
                final AppUpdate bean = (AppUpdate) dataBase;
                //  normal type
                CustomDialog customDialog = new CustomDialog(mContext) {
                    @Override
                    protected void setData(TextView dialog_normal_btn_context, final TextView normal_version_show, View dialog_normal_btn_view, TextView dialog_normal_btn_update, TextView dialog_normal_btn_clear) {
                        if (!StringUtils.isEmpty(bean.getNOTE())) {
                            dialog_normal_btn_context.setText("" + bean.getNOTE());
                        }
                        if (!StringUtils.isEmpty(bean.getVERSION())) {
                            // Stored on WBApplication so other code can read the latest version
                            // and update type without this response.
                            WBApplication.appUpdetaVersion = bean.getVERSION();
                            normal_version_show.setText("" + bean.getVERSION());
                        }
                        //判断强制升级跟普通
                        if (!StringUtils.isEmpty(bean.getUPDATE_TYPE())) {
                            WBApplication.appUpdetaType = bean.getUPDATE_TYPE();
                            // Update type "1", or an empty type below, hides the cancel button and
                            // its divider, leaving only the update action.
                            if ("1".equals(bean.getUPDATE_TYPE())) {
                                dialog_normal_btn_clear.setVisibility(View.GONE);
                                dialog_normal_btn_view.setVisibility(View.GONE);
                            }
                        } else {
                            dialog_normal_btn_clear.setVisibility(View.GONE);
                            dialog_normal_btn_view.setVisibility(View.GONE);
                        }
                        dialog_normal_btn_update.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Downloads from WBApplication.appUpdetalocation followed by the
                                // record's FILE_PATH, and passes this fragment as the
                                // ListItemClickHelp callback, which OnClick handles.
                                new ZYDownLoadDialog(HomepageFragment.this.mContext, WBApplication.appUpdetalocation + bean.getFILE_PATH(), true, HomepageFragment.this).show();
                                dismiss();
                            }
                        });
                        dialog_normal_btn_clear.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Dismissing the update leads to the coupon step. A guest gets the
                                // register-coupon check only while WBApplication.showDialog is
                                // false, and a logged-in user gets the free-coupon request.
                                dismiss();
                                if (null == HomepageFragment.this.mUser) {

                                    if (!WBApplication.showDialog) {
                                        HttpRequest.requestHttpFailedNoDialog("URL_APPISEXISTSREGISTERCOUPON", HomepageFragment.this.mContext, HomepageFragment.this, "http://m.shop.example/coupon/isExistsRegisterCoupon?", null);
                                    }
                                } else {
                                    HttpRequest.requestHttpFailed("URL_APPFREECOUPON", HomepageFragment.this.mContext, HomepageFragment.this, "http://m.shop.example/coupon/appFreeCoupon?", null);
                                }
                            }
                        });
                    }
                };
                customDialog.show();

            } else if ("URL_APPFREECOUPON".equals(flag)) {
                List<SendCoupon> bean = (List<SendCoupon>) dataBase;
                // An empty coupon list shows nothing; any other size opens one dialog listing all
                // entries.
                if (bean.size() != 0) {
                    RegisterSendDialog registerSendDialog = new RegisterSendDialog(getActivity(), bean);
                    registerSendDialog.show();
                }
            }
        }
    }

    @OnClick({R.id.fragment_homepage_message, R.id.fragment_homepage_item1, R.id.fragment_homepage_item5, R.id.fragment_homepage_item3, R.id.fragment_homepage_item2, R.id.fragment_homepage_item4, R.id.fragment_homepage_all_shop, R.id.fragment_homepage_user_islogin_btn, R.id.fragment_homepage_location_islocation_btn, R.id.fragment_homepage_title_img2, R.id.fragment_homepage_shop_go, R.id.fragment_homepage_Online, R.id.fragment_homepage_Line})
    public void onClick(View view) {
        // AntiShake.check returns true for a repeat click on the same id, and the whole switch is
        // skipped in that case.
        if (!AntiShake.check(view.getId())) {
            switch (view.getId()) {
                case R.id.fragment_homepage_message:
                    // JudgeLogin decides from mUser whether to continue; the screen opens only
                    // when it returns true.
                    if (OtherUtils.JudgeLogin(mContext, mUser)) {
                        Intent intent5 = new Intent(getActivity(), NoticeMessageActivity.class);
                        getActivity().startActivity(intent5);
                    }

                    break;
                case R.id.fragment_homepage_item1:
                    //扫码曝光
                    HomepageFragmentPermissionsDispatcher.scanCodeWithCheck(this);
                    break;
                case R.id.fragment_homepage_item5:
                    if (OtherUtils.JudgeLogin(mContext, mUser)) {
                        Intent paymentCode = new Intent(getActivity(), PaymentCodeActivity.class);
                        getActivity().startActivity(paymentCode);
                    }
                    break;
                case R.id.fragment_homepage_item3:
                    if (OtherUtils.JudgeLogin(mContext, mUser)) {
                        Intent voucherCenter = new Intent(getActivity(), VoucherCenterActivity.class);
                        getActivity().startActivity(voucherCenter);
                    }
                    break;
                case R.id.fragment_homepage_item2:
                    Intent intent2 = new Intent(mContext, UserGuideActivity.class);
                    startActivity(intent2);
                    break;
                case R.id.fragment_homepage_item4:
                    Intent intent6 = new Intent(getActivity(), CooperativeFranchiseActivity.class);
                    getActivity().startActivity(intent6);
                    break;
                case R.id.fragment_homepage_all_shop:
                    Intent intent3 = new Intent(getActivity(), OtherShopActivity.class);
                    getActivity().startActivity(intent3);
                    break;
                case R.id.fragment_homepage_user_islogin_btn:
                    // Only JudgeLogin is called here, and nothing further happens when it returns
                    // true.
                    if (OtherUtils.JudgeLogin(mContext, mUser)) {

                    }
                    break;
                case R.id.fragment_homepage_location_islocation_btn:
                    // Re-runs the permission check and a fresh location fix, which can end in a
                    // new home request.
                    HomepageFragmentPermissionsDispatcher.getLocationWithCheck(this);
                    break;
                case R.id.fragment_homepage_title_img2:
                    // Navigation needs both the shop coordinates from the home response and the
                    // device coordinates stored by the location listener. Each missing piece gets
                    // its own toast.
                    if (!StringUtils.isEmpty(shopLocationX) && !StringUtils.isEmpty(shopLocationY)) {
                        if (StringUtils.isEmpty(WBApplication.locationLonX) || StringUtils.isEmpty(WBApplication.locationLatY)) {
                            ToastUtils.show(mContext, "请开启定位权限！");
                        } else {
                            //图片导航
                            tag = "MAP";
                            // Both this case and the one below anchor the popup on the
                            // fragment_homepage_shop_go view, found through the activity.
                            initPop(tag, R.id.fragment_homepage_shop_go);
                        }
                    } else {
                        ToastUtils.show(mContext, "线下体验店位置信息错误！");
                    }
                    break;
                case R.id.fragment_homepage_shop_go:
                    if (!StringUtils.isEmpty(shopLocationX) && !StringUtils.isEmpty(shopLocationY)) {
                        if (StringUtils.isEmpty(WBApplication.locationLonX) || StringUtils.isEmpty(WBApplication.locationLatY)) {
                            ToastUtils.show(mContext, "请开启定位权限！");
                        } else {
                            //按钮导航
                            tag = "MAP";
                            initPop(tag, R.id.fragment_homepage_shop_go);
                        }
                    } else {
                        ToastUtils.show(mContext, "线下体验店位置信息错误！");
                    }
                    break;
            }
        }
    }

    @Override
    public void Failed(String errorMessage) {
        // The failure string is compared with a request flag. Only a failed version query is
        // handled, and it runs the same coupon step as cancelling the update dialog.
        if ("URL_QUERYVERSIONAPPLIST".equals(errorMessage)) {
            if (null == mUser) {
                if (!WBApplication.showDialog) {
                    HttpRequest.requestHttpFailedNoDialog("URL_APPISEXISTSREGISTERCOUPON", mContext, HomepageFragment.this, "http://m.shop.example/coupon/isExistsRegisterCoupon?", null);
                }
            } else {
                HttpRequest.requestHttpFailed("URL_APPFREECOUPON", mContext, HomepageFragment.this, "http://m.shop.example/coupon/appFreeCoupon?", null);
            }
        }
    }

    /**
     * 线上门店
     *
     * @param onlineShopData
     */
    private void onLineShop(Homepage onlineShopData) {
        // Same prefix rule as the other image setters: homepageImgUrl plus the record's img path.
        ImgUtils.set(homepageImgUrl + onlineShopData.getImg(), fragmentHomepageTitleImg3);
        fragmentHomepageAppshopTitle.setText("" + onlineShopData.getTitle());
        fragmentHomepageAppshopSubtitle.setText("" + onlineShopData.getSubTitle());
    }

    /**
     * 判断登陆
     *
     * @param loginName
     */
    private void isLogin(String loginName) {
        // Builds userLoginLength from the greeting text. It starts with one full-width space, adds
        // one more per CJK ideograph, then two ASCII spaces per other character. For a guest,
        // "Hi~您还未登录, 立即登录" has 14 characters, 9 of them ideographs, giving 10 full-width spaces
        // followed by 10 ASCII spaces.
        userLoginLength = "　";
        String userLogin;
        if (!StringUtils.isEmpty(loginName)) {
            fragmentHomepageUserIslogin.setText("Hi~尊敬的" + loginName + ", ");
            fragmentHomepageUserIsloginBtn.setVisibility(View.GONE);
            // Reads the plain greeting before it is replaced by HTML. For a name "Tom",
            // "Hi~尊敬的Tom, " has 11 characters, 3 of them ideographs, giving 4 full-width spaces
            // and 16 ASCII spaces.
            userLogin = fragmentHomepageUserIslogin.getText().toString();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                // htmlEncode escapes the name before it is embedded in markup; the two branches
                // differ only in the fromHtml overload, which takes a mode flag from API 24 on.
                fragmentHomepageUserIslogin.setText(Html.fromHtml("Hi~尊敬的<b><tt>" + TextUtils.htmlEncode(loginName) + "</tt></b>", Html.FROM_HTML_MODE_LEGACY));
            } else {
                fragmentHomepageUserIslogin.setText(Html.fromHtml("Hi~尊敬的<b><tt>" + TextUtils.htmlEncode(loginName) + "</tt></b>"));
            }
        } else {
            fragmentHomepageUserIslogin.setText("Hi~您还未登录, ");
            fragmentHomepageUserIsloginBtn.setVisibility(View.VISIBLE);
            // The measured text adds the login button's label to the visible greeting, since that
            // button is shown in this case.
            userLogin = "Hi~您还未登录, 立即登录";
        }

        int chineseCharCount = 0;
        String regEx = "[\u4e00-\u9fa5]";
        Pattern p = Pattern.compile(regEx);
        Matcher m = p.matcher(userLogin);
        while (m.find()) {
            chineseCharCount++;
            userLoginLength = userLoginLength + "　";
        }
        // Counts in UTF-16 units; the ideograph range above lies in the Basic Multilingual Plane,
        // so each ideograph is one unit and the subtraction leaves exactly the non-ideograph
        // count.
        for (int i = 0; i < userLogin.length() - chineseCharCount; i++) {
            userLoginLength = userLoginLength + "  ";
        }
    }

    /**
     * 线下门店
     *
     * @param shopMenagementData
     */
    private void lineShop(Shop shopMenagementData) {

        // The padding prefix comes first, followed by the shop name and the distance converted by
        // OtherUtils.MToKm from the shop's distance value.
        fragmentHomepageLocationIslocation.setText(userLoginLength + "距离您最近的门店是"
                + shopMenagementData.getShopName() + ",距离约为"
                + OtherUtils.MToKm(shopMenagementData.getShopDistance()) + "，点击如下图片进行导航。" + "\n");

        // These become the navigation target and the gate checked in onClick and in the popup
        // listener.
        shopLocationX = shopMenagementData.getShopLocationX();
        shopLocationY = shopMenagementData.getShopLocationY();
        ImgUtils.setRounding(homepageImgUrl + shopMenagementData.getShopImg(), fragmentHomepageTitleImg2, mContext);

    }

    /**
     * 轮播图
     *
     * @param adList
     */
    private void carouselFigure(final List<Homepage> adList) {
        // Each ad path is prefixed with homepageImgUrl to form the page list handed to the pager.
        List<String> viewpagelist = new ArrayList<>();
        for (int i = 0; i < adList.size(); i++) {
            viewpagelist.add(homepageImgUrl + adList.get(i).getAdImgUrl());
        }
        // Built only once: later home responses leave the pager and its click callback, which
        // captures this first adList, unchanged.
        if (homepageViewpPage == null) {
            homepageViewpPage = new IndexViewPager(mContext, viewpagelist, main_layout, Config.BANNER_TIME, new IndexViewPager.BackViewPager() {
                @Override
                public void getPagerIndex(int index) {
                    // Only ads whose target URL contains "http" react to a tap. The whole ad
                    // record goes to WebActivity as JSON under the extra "webShareInfo".
                    if (adList.get(index).getTargetUrl() != null && adList.get(index).getTargetUrl().contains("http")) {
                        Intent intent = new Intent(mContext, WebActivity.class);
                        String stringIndex = new Gson().toJson(adList.get(index));
                        intent.putExtra("webShareInfo", stringIndex);
                        startActivity(intent);
                    }
                }
            });
            if (null != vpIndexTop) {
                // Hands the banner pager to the pull-to-refresh layout when it was bound.
                refreshLayout.setViewPager(vpIndexTop);
            }
        }
    }

    /**
     * 资讯
     *
     * @param information
     */
    private void inInfoList(List<Information> information) {
        // A null or empty list hides the ticker; otherwise it is shown and any tap opens the full
        // news list.
        if (information != null && information.size() != 0) {
            fragmentHomepageFragmenthomepagetitle.setVisibility(View.VISIBLE);
            fragmentHomepageFragmenthomepagetitle.setOnItemClickListener(new LimitScrollerView.OnItemClickListener() {
                @Override
                public void onItemClick(Object obj) {

                    Intent intent = new Intent(getActivity(), InformationListActivity.class);
                    getActivity().startActivity(intent);

                }
            });
            // The adapter receives data only while WBApplication.inAppFlag is set, and the flag is
            // cleared right after. Later home responses therefore keep the first list until
            // something sets the flag again.
            if (WBApplication.inAppFlag) {
                adapter.setDatas(information);
                fragmentHomepageFragmenthomepagetitle.setDataAdapter(adapter);
                WBApplication.inAppFlag = false;
            }
        } else {
            fragmentHomepageFragmenthomepagetitle.setVisibility(View.GONE);
        }

    }

    private void inView() {
        // Must come after ButterKnife.bind. It installs the pull handler, loads the user and
        // starts the version query whose result drives the update dialog.
        refreshLayout.setPtrHandler(mPtrHandler);

        mUser = WBApplication.getLoginUser(mContext, null);

        //查询版本升级
        HashMap<String, Object> info = new HashMap<>();
        // The request carries the fixed app type and the installed version code from HttpUtil.
        info.put("appType", "1001");
        info.put("numberCode", HttpUtil.getVersionCode(mContext));
        HttpRequest.requestHttpFailed("URL_QUERYVERSIONAPPLIST", mContext, this, "http://m.shop.example//app/queryVersionAppList?", info);

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops location first, because the listener writes into bound views that unbind clears.
        stopLocationService();
        ButterKnife.unbind(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // No requestCode check is made; both scanner launches use code 0. A non-OK result, such as
        // the user backing out, is ignored.
        if (resultCode == Activity.RESULT_OK) {
            // The scanner returns its text in the "result" extra. ScanningCode interprets a
            // non-empty value with the current user, and an empty value only shows a toast.
            String result = data.getExtras().getString("result");
            if (!StringUtils.isEmpty(result)) {
                ScanningCode s = new ScanningCode();
                s.scanningCode(result, mContext, mUser);
            } else {
                Toast.makeText(getActivity(), "扫描二维码错误！", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        WBApplication.getInstance();
        // Reloads the user on each resume so login changes made on other screens apply to clicks
        // here.
        mUser = WBApplication.getLoginUser(mContext, null);
        // Every resume requests a new location fix. Whether that leads to a home request depends
        // on locationFlagNum and the coordinate comparison in the listener.
        HomepageFragmentPermissionsDispatcher.getLocationWithCheck(this);
    }

    //图片弹出相关参数
    private BottomItemPopuwindows uPop;

    /**
     * Handles taps inside the bottom popup. The outer switch on tag lets the single listener serve
     * popup kinds other than "MAP".
     */
    private View.OnClickListener itemclicklistener = new View.OnClickListener() {
        public void onClick(View v) {
            // A switch on a String needs constant case labels; MAP qualifies only because it is
            // final and initialised with a literal.
            switch (tag) {
                case MAP:

                    MapNavigation mapNavigation = new MapNavigation();
                    switch (v.getId()) {
                        case R.id.tv_take_photo://百度地图
                            if (!StringUtils.isEmpty(shopLocationX) && !StringUtils.isEmpty(shopLocationY)) {
                                // Shop Y is passed before X, and this launcher gets no device
                                // coordinates, only an empty last argument.
                                mapNavigation.IntentBaiduMap(mContext, Double.parseDouble(shopLocationY), Double.parseDouble(shopLocationX), "");
                            } else {
                                ToastUtils.show(mContext, "定位信息错误，无法导航！");
                            }
                            uPop.dismiss();
                            break;
                        case R.id.tv_gallery: // 高德地图
                            if (!StringUtils.isEmpty(shopLocationX) && !StringUtils.isEmpty(shopLocationY)) {
                                // This launcher and the one below also pass the device latitude
                                // and longitude, which onClick already checked are non-empty
                                // before opening the popup.
                                mapNavigation.IntentGaodeMap(mContext, Double.parseDouble(shopLocationY), Double.parseDouble(shopLocationX),
                                        Double.parseDouble(WBApplication.locationLatY), Double.parseDouble(WBApplication.locationLonX));
                            } else {
                                ToastUtils.show(mContext, "定位信息错误，无法导航！");
                            }
                            uPop.dismiss();
                            break;
                        case R.id.tv_trhee: // 腾讯地图
                            if (!StringUtils.isEmpty(shopLocationX) && !StringUtils.isEmpty(shopLocationY)) {
                                mapNavigation.IntentTencentMap(mContext, Double.parseDouble(shopLocationY), Double.parseDouble(shopLocationX),
                                        Double.parseDouble(WBApplication.locationLatY), Double.parseDouble(WBApplication.locationLonX));
                            } else {
                                ToastUtils.show(mContext, "定位信息错误，无法导航！");
                            }
                            uPop.dismiss();
                            break;
                        // Every branch dismisses the popup, so a tap always closes it.
                        case R.id.tv_cancel: // 取消
                            uPop.dismiss();
                            break;
                        default:
                            break;
                    }

                    break;
            }

        }
    };

    /**
     * 图片导航连接
     */
    private String tag = "";
    private final String MAP = "MAP";

    private void initPop(String tag, int layoutId) {
        // A new popup is created on each open, and uPop always points at the most recent one,
        // which the listener dismisses.
        uPop = new BottomItemPopuwindows(mContext, itemclicklistener, tag);
        uPop.showAtLocation((View) getActivity().findViewById(layoutId),
                Gravity.BOTTOM, 0, 0);

    }

    @Override
    public void getImgUrl(String tag, String imgUrl) {
        // Receives the image URL prefix through the ExtendRstHelp callback of requestHttpImg; only
        // the URL is kept and tag is ignored.
        homepageImgUrl = imgUrl;
    }

    @Override
    public void OnClick(View convertView, int position, int which, String itemData) {
        // Only the dialog_normal_btn_clear id is handled, and it runs the same coupon step as the
        // update dialog's cancel button.
        switch (which) {
            case R.id.dialog_normal_btn_clear:
                if (null == mUser) {
                    if (!WBApplication.showDialog) {
                        HttpRequest.requestHttpFailedNoDialog("URL_APPISEXISTSREGISTERCOUPON", mContext, HomepageFragment.this, "http://m.shop.example/coupon/isExistsRegisterCoupon?", null);
                    }
                } else {
                    HttpRequest.requestHttpFailed("URL_APPFREECOUPON", mContext, HomepageFragment.this, "http://m.shop.example/coupon/appFreeCoupon?", null);
                }
                break;
        }
    }

    /**
     * 百度地图定位
     */
    @NeedsPermission(Manifest.permission.ACCESS_COARSE_LOCATION)
    public void getLocation() {

        // -----------location config ------------
        stopLocationService();
        // The listener is registered before the options are set and before start, so the first fix
        // already reaches mListener.
        locationService = new LocationService(mContext);
        //注册监听
        locationService.registerListener(mListener);
        //通过LocationClientOption设置LocationClient相关参数
        locationService.setLocationOption(locationService.getDefaultLocationClientOption());
        // 开始定位
        locationService.start();
    }

    private void stopLocationService() {
        // locationService is null until the first getLocation, so this is a no-op before location
        // has been requested.
        if (locationService != null) {
            locationService.unregisterListener(mListener);
            locationService.stop();
        }
    }

    @OnShowRationale({Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION})
    void showRationaleForRecord(PermissionRequest request) {
        // The rationale step proceeds immediately, so the system permission prompt appears without
        // any explanation screen.
        request.proceed();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarding the result lets the dispatcher call getLocation or scanCode, or the denied
        // handlers, once the user answers.
        HomepageFragmentPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    @OnNeverAskAgain({Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION})
    void onRecordNeverAskAgain() {
        // The dialog cannot be dismissed by tapping outside it. Its positive button opens this
        // app's system details page so the permission can be enabled there.
        new AlertDialog.Builder(getActivity())
                .setPositiveButton("好的",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.cancel();
                                Intent intent = new Intent(
                                        "android.settings.APPLICATION_DETAILS_SETTINGS");

                                Uri uri = Uri.fromParts("package", mContext
                                        .getPackageName(), null);
                                intent.setData(uri);
                                getActivity().startActivity(intent);
                            }
                        })
                .setNegativeButton("取消",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.cancel();
                            }
                        }).setCancelable(false).setMessage("拒绝定位权限将无法获取最近店铺位置,是否现在去开启").show();
    }

    @OnPermissionDenied(Manifest.permission.ACCESS_COARSE_LOCATION)
    void showRecordDenied() {
        // Falls back to a fixed city name and still loads the home data, so the page fills without
        // a fix.
        ToastUtils.show(mContext, "拒绝定位权限将无法当前位置");
        fragmentHomepageLocation.setText("长沙市");
        WBApplication.locationCity = "长沙市";
        HashMap<String, Object> info = new HashMap<>();
        // Sends whatever coordinates WBApplication already holds, which are empty after a failed
        // fix or left over from an earlier successful one.
        info.put("locationX", WBApplication.locationLonX);
        info.put("locationY", WBApplication.locationLatY);
        HttpRequest.requestHttpImg(this, "URL_APPAPPHOME", mContext, new TypeToken<BaseEntity<Homepage>>() {
        }.getType(), HomepageFragment.this, "http://m.shop.example/appHome?", info);

    }

    /**
     * 百度定位的回调
     */
    private BDLocationListener mListener = new BDLocationListener() {
        @Override
        public void onReceiveLocation(BDLocation location) {
            // A null location is ignored entirely, leaving the service running.
            if (null != location) {
                int errorCode = location.getLocType();
                try {
                    // Loc type 167 shows a toast and stops the service without sending any home
                    // request.
                    if (errorCode == 167) {
                        ToastUtils.show(mContext, "服务端网络定位失败");
                        stopLocationService();
                    } else {
                        if (location.getLocType() == 167) {
                            ToastUtils.show(mContext, "服务端网络定位失败");
                        } else if (location.getLocType() == 63) {
                            ToastUtils.show(mContext, "网络错误导致定位失败，请检查网络是否通畅");
                        } else if (location.getLocType() == 62) {
                            ToastUtils.show(mContext, "无法获取有效定位依据导致定位失败，请检查网络是否通畅");
                        }

                        new BaiduLocation(location.getLatitude(),
                                location.getAddrStr(),
                                location.getLocationDescribe(),
                                location.getStreet(),
                                location.getDistrict(),
                                location.getCity(),
                                location.getCountry(),
                                location.getLongitude(),
                                location.getCityCode());


                        // A fix without an address string clears the stored location and loads the
                        // home data with empty coordinates, then stops the service and returns.
                        if (location.getAddrStr() == null) {
                            locationFlag++;
                            if (locationFlag == 1) {
                                ToastUtils.show(mContext, "请检查应用定位权限是否开启！");
                                fragmentHomepageLocationIslocationBtn.setVisibility(View.VISIBLE);
                                fragmentHomepageLocation.setText(""); //定位
                                WBApplication.locationCity = "";
                                WBApplication.locationLonX = "";
                                WBApplication.locationLatY = "";
                                HashMap<String, Object> info = new HashMap<>();
                                info.put("locationX", WBApplication.locationLonX);
                                info.put("locationY", WBApplication.locationLatY);
                                HttpRequest.requestHttpImg(HomepageFragment.this, "URL_APPAPPHOME", mContext, new TypeToken<BaseEntity<Homepage>>() {
                                }.getType(), HomepageFragment.this, "http://m.shop.example/appHome?", info);

                                try {
                                    locationService.unregisterListener(mListener);
                                    locationService.stop();
                                } catch (Exception e) {
                                    System.out.println("home: " + e.getMessage());
                                }
                                // Reset before returning, which is why every null-address fix
                                // reaches the branch above.
                                locationFlag = 0;
                                return;
                            }
                        }
                        // A fix with a city updates the district label and the WBApplication
                        // location fields, which the navigation and later requests read.
                        if (!StringUtils.isEmpty(location.getCity())) {
                            //经纬度更改监听，防止多次调用
                            fragmentHomepageLocationIslocationBtn.setVisibility(View.GONE);
                            fragmentHomepageLocation.setText("" + location.getDistrict()); //定位
                            WBApplication.locationCity = location.getCity();
                            WBApplication.locationLonX = String.valueOf(location.getLongitude());
                            WBApplication.locationLatY = String.valueOf(location.getLatitude());
                            WBApplication.locationAddress = location.getAddrStr();
                            // On the first fix it records the coordinates and requests the home
                            // data; the check below then compares equal values and does nothing.
                            if (locationFlagNum == 0) {
                                locationFlagX = String.valueOf(location.getLongitude());
                                locationFlagY = String.valueOf(location.getLatitude());
                                HashMap<String, Object> info = new HashMap<>();
                                info.put("locationX", WBApplication.locationLonX);
                                info.put("locationY", WBApplication.locationLatY);
                                HttpRequest.requestHttpImg(HomepageFragment.this, "URL_APPAPPHOME", mContext, new TypeToken<BaseEntity<Homepage>>() {
                                }.getType(), HomepageFragment.this, "http://m.shop.example/appHome?", info);
                                locationFlagNum++;
                            }
                            // Both coordinates must differ from the recorded ones. For example, a
                            // first fix at (112.9, 28.2) followed by one at (113.0, 28.3) triggers
                            // a request, while a move in longitude only does not. Pulling to
                            // refresh at an unchanged position therefore sends no home request.
                            if (!locationFlagX.equals(WBApplication.locationLonX)
                                    && !locationFlagY.equals(WBApplication.locationLatY)) {

                                locationFlagNum = 0;
                                HashMap<String, Object> info = new HashMap<>();
                                info.put("locationX", WBApplication.locationLonX);
                                info.put("locationY", WBApplication.locationLatY);
                                HttpRequest.requestHttpImg(HomepageFragment.this, "URL_APPAPPHOME", mContext, new TypeToken<BaseEntity<Homepage>>() {
                                }.getType(), HomepageFragment.this, "http://m.shop.example/appHome?", info);
                            }


                        } else {
                            // A fix with no city clears the stored location and still loads the
                            // home data with empty coordinates.
                            fragmentHomepageLocationIslocationBtn.setVisibility(View.VISIBLE);
                            fragmentHomepageLocation.setText(""); //定位
                            WBApplication.locationCity = "";
                            WBApplication.locationLonX = "";
                            WBApplication.locationLatY = "";
                            HashMap<String, Object> info = new HashMap<>();
                            info.put("locationX", WBApplication.locationLonX);
                            info.put("locationY", WBApplication.locationLatY);
                            HttpRequest.requestHttpImg(HomepageFragment.this, "URL_APPAPPHOME", mContext, new TypeToken<BaseEntity<Homepage>>() {
                            }.getType(), HomepageFragment.this, "http://m.shop.example/appHome?", info);
                        }
                        // Stops after one handled fix, so each getLocation call yields at most one
                        // processed result.
                        locationService.unregisterListener(mListener); //注销掉监听
                        locationService.stop(); //停止定位服务
                    }
                } catch (Exception e) {
                    // Any exception while handling the fix is logged and the service is stopped.
                    Logg.url("home Exception: " + e.getMessage());
                    stopLocationService();
                }

            }

        }
    };

    /**
     * Feeds Information titles to the scrolling ticker; datas is null until setDatas is called.
     */
    class MyLimitScrollAdapter implements LimitScrollerView.LimitScrollAdapter {

        public void setDatas(List<Information> datas) {
            this.datas = datas;
            // With more than one item, the ticker uses Config.HONEPAGE_INFORMATION_TIME between
            // scrolls; a single item gets a fixed 360000 duration. Scrolling starts as soon as the
            // data is set.
            if (datas.size() > 1) {
                fragmentHomepageFragmenthomepagetitle.setDurationTime(Config.HONEPAGE_INFORMATION_TIME);
            } else {
                fragmentHomepageFragmenthomepagetitle.setDurationTime(360000);
            }
            fragmentHomepageFragmenthomepagetitle.startScroll();
        }

        private List<Information> datas;

        @Override
        public int getCount() {
            // Reports 0 before setDatas, so the ticker shows nothing.
            return datas == null ? 0 : datas.size();
        }

        @Override
        public View getView(int index) {
            // Inflates a new row on every call, with no view reuse.
            View itemView = LayoutInflater.from(mContext).inflate(R.layout.item_homepage_information, null, false);
            TextView item_homepage_information_tx = (TextView) itemView.findViewById(R.id.item_homepage_information_tx);
            final Information data = datas.get(index);
            // The Information record is stored as the view's tag; the click listener set in
            // inInfoList ignores the clicked object and always opens the news list.
            itemView.setTag(data);
            OtherUtils.isSetText(item_homepage_information_tx, data.getTitle());
            return itemView;
        }
    }

    /**
     * Pull-to-refresh re-runs the location permission check and fix instead of reloading the page
     * directly.
     */
    private PtrHandler mPtrHandler = new PtrDefaultHandler() {


        @Override
        public void onRefreshBegin(PtrFrameLayout frame) {

            HomepageFragmentPermissionsDispatcher.getLocationWithCheck(HomepageFragment.this);
            // Completes the refresh right away, so the header closes before any location fix or
            // home response arrives.
            refreshLayout.refreshComplete();

        }

        @Override
        public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
            // Keeps the library's default decision on whether the content allows a pull.
            return super.checkCanDoRefresh(frame, content, header);
        }
    };

    @NeedsPermission(Manifest.permission.CAMERA)
    public void scanCode() {
        // Request code 0 is shared with the WeChat-bound path in Success, and onActivityResult
        // treats both alike.
        Intent intent = new Intent(getActivity(), CaptureActivity.class);
        startActivityForResult(intent, 0);
    }

    @OnShowRationale(Manifest.permission.CAMERA)
    void showScanCodeForRecord(PermissionRequest request) {
        // Like the location rationale, this proceeds straight to the system prompt.
        request.proceed();
    }

    @OnNeverAskAgain(Manifest.permission.CAMERA)
    void onScanCodeAskAgain() {
        // Builds the dialog from mContext, while the location version uses getActivity(); both
        // open this app's system settings page.
        new AlertDialog.Builder(mContext)
                .setPositiveButton("好的",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.cancel();
                                Intent intent = new Intent(
                                        "android.settings.APPLICATION_DETAILS_SETTINGS");

                                Uri uri = Uri.fromParts("package", mContext
                                        .getPackageName(), null);
                                intent.setData(uri);
                                getActivity().startActivity(intent);
                            }
                        })
                .setNegativeButton("取消",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.cancel();
                            }
                        }).setCancelable(false).setMessage("拒绝相机权限将无法进行扫码功能,是否现在去开启").show();
    }

    @OnPermissionDenied(Manifest.permission.CAMERA)
    void showScanCodeDenied() {
        // Denial only shows a toast, and the scanner is not opened.
        ToastUtils.show(mContext, "拒绝相机权限将无法进行扫码功能");
    }
}
