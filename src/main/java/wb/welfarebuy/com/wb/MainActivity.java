/*
 * Hosts the main screen: four bottom tabs switch one container between fragments that are created
 * lazily and then hidden and shown rather than replaced. onCreate picks up any fragments the
 * FragmentManager restored by tag, wires the tab views and makes the status bar transparent with
 * dark icons. Each onResume requests the cart count while a user is logged in, until one request
 * succeeds. It then re-selects the tab stored in showCartCenter, falling back to home when the
 * order tab would need a login. Back needs a second press within about two seconds to broadcast an
 * exit.
 */
package wb.welfarebuy.com.wb;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.gson.reflect.TypeToken;

import wb.welfarebuy.com.wb.wbmethods.structure.LoadView;
import wb.welfarebuy.com.wb.wbmethods.utils.AdaptationUtils;
import wb.welfarebuy.com.wb.wbmethods.utils.http.ExtendRstHelp;
import wb.welfarebuy.com.wb.wbnet.activity.user.LoginActivity;
import wb.welfarebuy.com.wb.wbnet.base.WBApplication;
import wb.welfarebuy.com.wb.wbnet.base.WBFragmentBaseActivity;
import wb.welfarebuy.com.wb.wbnet.entity.BaseEntity;
import wb.welfarebuy.com.wb.wbnet.entity.ShoppingCart;
import wb.welfarebuy.com.wb.wbnet.entity.user.User;
import wb.welfarebuy.com.wb.wbnet.frgment.HomepageFragment;
import wb.welfarebuy.com.wb.wbnet.frgment.MyFragment;
import wb.welfarebuy.com.wb.wbnet.frgment.ShopFragment;
import wb.welfarebuy.com.wb.wbnet.frgment.ShoppingCartFragment;
import wb.welfarebuy.com.wb.wbnet.presenter.HttpRequest;
import wb.welfarebuy.com.wb.wbnet.presenter.SuccessAndFailed;

public class MainActivity extends WBFragmentBaseActivity implements View.OnClickListener, SuccessAndFailed, ExtendRstHelp {

    /**
     * Time of the last unconfirmed back press in whole seconds; 0 means none, and every resume
     * resets it.
     */
    private long outTime = 0;
    private boolean isIgnore = false;
    /**
     * Logged-in user read from the application, re-read before each use; null when logged out.
     */
    private User mUser = null;
    private FragmentManager fragmentManager;
    /**
     * 4个Fragment
     */
    private Fragment[] fragments;
    private Fragment tempFragment;
    /**
     * Cached tab fragments, null until first shown. onCreate fills them from restored fragments by
     * tag, so those tags must match the ones used in setTabSelection.
     */
    HomepageFragment homepageFragment;
    ShopFragment shopFragment;
    ShoppingCartFragment shoppingCartFragment;
    MyFragment myFragment;
    /**
     * Tab views in fixed order: home, shop, order, my.
     */
    private TextView[] textViews;
    @Bind(R.id.tv_shop_num)
    TextView tvShopNum;

    String pid;
    /**
     * Tab request from the launching intent: 1 opens the shop tab, and -1 is the default when the
     * extra is absent.
     */
    int id;

    protected LoadView loadView;

    int goShoppingCartflag = 0;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Must follow setContentView, because binding looks up tv_shop_num in the inflated layout.
        ButterKnife.bind(this);

        // Publishes the badge view in a static field of the application class, so code outside
        // this activity can reach it.
        WBApplication.shopNum = tvShopNum;
        fragmentManager = getSupportFragmentManager();
        // After recreation the FragmentManager re-adds fragments by itself; these lookups keep the
        // fields pointing at them, so setTabSelection shows them instead of adding second copies.
        homepageFragment = (HomepageFragment) fragmentManager.findFragmentByTag("homepage");
        shopFragment = (ShopFragment) fragmentManager.findFragmentByTag("shop");
        shoppingCartFragment = (ShoppingCartFragment) fragmentManager.findFragmentByTag("shoppingCart");
        myFragment = (MyFragment) fragmentManager.findFragmentByTag("my");
        init();

        // setStatusBarColor and the other window status-bar calls exist only from API 21, hence
        // the guard.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            //透明状态栏
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            //内容延伸到状态栏下,状态栏使用深色图标
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            //由窗口绘制系统栏背景
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);

        }
        // Stored once so callers can read it through gethasNotchScreen without checking the device
        // again.
        if (AdaptationUtils.hasNotchScreen(this)) {
            //有刘海屏
            ishasNotchScreen = true;
        } else {
            //没有刘海屏
            ishasNotchScreen = false;
        }
        loadView = new LoadView(this);
    }

    boolean ishasNotchScreen;

    public boolean gethasNotchScreen() {
        return ishasNotchScreen;
    }

    public MainActivity getMainActivity() {
        return MainActivity.this;
    }

    /**
     * Must run after setContentView; before that, findViewById returns null and setting the
     * listeners would throw.
     */
    private void init() {
        textViews = new TextView[4];
        TextView tvHome = (TextView) findViewById(R.id.tv_home);
        tvHome.setOnClickListener(this);
        textViews[0] = tvHome;
        TextView tvShop = (TextView) findViewById(R.id.tv_shop);
        tvShop.setOnClickListener(this);
        textViews[1] = tvShop;
        TextView tvOrder = (TextView) findViewById(R.id.tv_order);
        tvOrder.setOnClickListener(this);
        textViews[2] = tvOrder;
        TextView tvMy = (TextView) findViewById(R.id.tv_my);
        tvMy.setOnClickListener(this);
        textViews[3] = tvMy;
        id = getIntent().getIntExtra("id", -1);

        if (id == 1) {
            //设置当前显示哪个页面
            setTabSelection(R.id.tv_shop);
            // showCartCenter is now 1, so the onResume that follows re-selects the shop tab
            // instead of home; clearing id means only this first pass acts on the extra.
            id = -1;
        }
    }

    boolean isFirst = true;

    /**
     * Maps showCartCenter 0 to 3 back to its tab; -1 and any other value open home. Example: on a
     * fresh launch showCartCenter is -1, so the first onResume shows home.
     */
    private void selecteTab() {
        if (showCartCenter == 0) {
            setTabSelection(R.id.tv_home);
        } else if (showCartCenter == 1) {
            setTabSelection(R.id.tv_shop);
        } else if (showCartCenter == 2) {
            setTabSelection(R.id.tv_order);
        } else if (showCartCenter == 3) {
            setTabSelection(R.id.tv_my);
        } else {
            setTabSelection(R.id.tv_home);
        }
    }

    @Override
    public void onClick(View v) {
        // Only the four tab views register this listener in init, so the default branch is just a
        // fallback to home.
        switch (v.getId()) {
            case R.id.tv_home:
                setTabSelection(R.id.tv_home);
                break;

            case R.id.tv_shop:
                setTabSelection(R.id.tv_shop);
                break;

            case R.id.tv_order:
                setTabSelection(R.id.tv_order);
                break;
            case R.id.tv_my:
                setTabSelection(R.id.tv_my);
                break;
            default:
                setTabSelection(R.id.tv_home);
                break;
        }
    }

    /**
     * Index of the selected tab (0 home, 1 shop, 2 order, 3 my, -1 before any selection).
     * selecteTab reads it on every resume, so setting it decides which tab the next resume shows.
     */
    public int showCartCenter = -1;

    /***
     * 切换到底部标签对应的页面
     */
    @SuppressLint("NewApi")
    private void setTabSelection(int res) {
        // One transaction per switch: all existing fragments are hidden first, then the target is
        // added the first time or shown later, so at most one stays visible.
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        hideFragments(transaction);
        switch (res) {
            case R.id.tv_home:
                showCartCenter = 0;
                if (homepageFragment == null) {
                    homepageFragment = new HomepageFragment();
                    // This tag must match the findFragmentByTag lookup in onCreate, or restored
                    // fragments would be duplicated.
                    transaction.add(R.id.view_main, homepageFragment, "homepage");
                } else {
                    transaction.show(homepageFragment);
                }
                break;
            case R.id.tv_shop:
                showCartCenter = 1;
                if (shopFragment == null) {
                    shopFragment = new ShopFragment();
                    transaction.add(R.id.view_main, shopFragment, "shop");
                } else {
                    transaction.show(shopFragment);
                }
                break;
            case R.id.tv_order:
                showCartCenter = 2;
                // The order tab needs a logged-in user. Without one, LoginActivity starts with the
                // "backMain" extra and no fragment is shown. showCartCenter is already 2, so the
                // onResume on return runs this check again, falling back to home if still logged out.
                mUser = WBApplication.getInstance().getLoginUser(mContext, null);
                if (mUser == null) {
                    Intent intent = new Intent(mContext, LoginActivity.class);
                    intent.putExtra("backMain", "backMain");
                    startActivity(intent);
                } else {
                    if (shoppingCartFragment == null) {
                        shoppingCartFragment = new ShoppingCartFragment();
                        transaction.add(R.id.view_main, shoppingCartFragment, "shoppingCart");
                    } else {
                        transaction.show(shoppingCartFragment);
                    }
                }
                break;
            case R.id.tv_my:
                showCartCenter = 3;
                if (myFragment == null) {
                    myFragment = new MyFragment();
                    transaction.add(R.id.view_main, myFragment, "my");
                } else {
                    transaction.show(myFragment);
                }
                break;
            default:
                break;
        }
        // 当前标签设为选中(不可用)状态,其余标签恢复可用
        for (TextView textView : textViews) {
            // A disabled view receives no clicks, so tapping the selected tab again does nothing;
            // the order tab is disabled even when the login screen was opened instead.
            if (textView.getId() == res) {
                textView.setEnabled(false);
            } else {
                if (!textView.isEnabled()) {
                    textView.setEnabled(true);
                }
            }
        }
        // Unlike commit, this does not throw after the state is saved. Such a change can be lost
        // on recreation, and the tag lookup in onCreate plus the re-selection in onResume rebuild
        // the tab state.
        transaction.commitAllowingStateLoss();

    }

    @SuppressLint("NewApi")
    private void hideFragments(FragmentTransaction transaction) {
        // A null field means that tab was never opened, so there is nothing to hide.
        if (homepageFragment != null) {
            transaction.hide(homepageFragment);
        }
        if (shopFragment != null) {
            transaction.hide(shopFragment);
        }
        if (shoppingCartFragment != null) {
            transaction.hide(shoppingCartFragment);
        }
        if (myFragment != null) {
            transaction.hide(myFragment);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) { // 重写监听返回事件
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                // With the soft input mode unspecified, the first back press only switches it to
                // hidden and is consumed. The mode then differs, so later presses reach the exit
                // check.
                if (getWindow().getAttributes().softInputMode == WindowManager.LayoutParams.SOFT_INPUT_STATE_UNSPECIFIED) {
                    getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
                    return true;
                } else {
                    // 获取当前时间
                    long nowTime = System.currentTimeMillis() / 1000;
                    // When outTime is 0, as after each resume, the difference is huge, so that
                    // first press only shows the toast.
                    if ((nowTime - outTime) <= 2) {
                        // 当两秒钟点击两次时就退出

                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                exitApp();
                            }
                        }, 100);
                    } else {// 第一次点击
                        Toast.makeText(getApplicationContext(), "再次点击，退出哇塔！", Toast.LENGTH_SHORT).show();
                        outTime = nowTime;// 获取当前时间
                    }
                }
                return true;
            default:
                break;
        }
        return super.onKeyDown(keyCode, event);
    }

    /***
     * 发送退出广播
     */
    private void exitApp() {
        // Any receiver registered for the "exit" action receives this broadcast; this method
        // finishes nothing itself.
        Intent intent = new Intent();
        intent.setAction("exit");
        this.sendBroadcast(intent);

    }

    /**
     * Set only by a successful cart response. A failure leaves it false, so every resume repeats
     * the request until one succeeds.
     */
    boolean cartCountLoaded = false;

    @Override
    public void onResume() {
        super.onResume();

        if (!cartCountLoaded) {
            mUser = WBApplication.getLoginUser(mContext, null);
            if (mUser != null) {
                // This flag string is matched against the flag in Success and the tag in
                // getImgUrl, which is how those callbacks recognise this response.
                HttpRequest.requestHttpImg(MainActivity.this, "URL_APPQUERYMYSHOPPINGCART", mContext, new TypeToken<BaseEntity<ShoppingCart>>() {
                }.getType(), this, "http://m.shop.example/queryMyShoppingCar?", null);
            }
        }

        outTime = 0;
        mUser = WBApplication.getInstance().getLoginUser(mContext, null);
        // Without this reset, selecteTab would start LoginActivity again on every return from it
        // while the user stays logged out.
        if (showCartCenter == 2 && mUser == null) {
            showCartCenter = 0;
        }
        // Runs on every resume, including the first, so it is what shows the initial tab.
        selecteTab();


    }


    @Override
    public void Success(Object dataBase, String flag) {
        if ("URL_APPQUERYMYSHOPPINGCART".equals(flag)) {
            // The cast relies on the TypeToken passed in onResume with this same flag.
            ShoppingCart shoppingCart = (ShoppingCart) dataBase;
            // A missing total is passed on as 0; in both cases the count goes to
            // WBApplication.getShopNum, and onResume stops requesting.
            if (shoppingCart.getAllBuyNum() != null) {
                WBApplication.getShopNum(Integer.valueOf(shoppingCart.getAllBuyNum()));
            } else {
                WBApplication.getShopNum(0);
            }
            cartCountLoaded = true;
        }
    }

    @Override
    public void Failed(String errorMessage) {

    }

    @Override
    public void getImgUrl(String tag, String imgUrl) {
        if ("URL_QUERYVERSIONAPPLIST".equals(tag)) {
            WBApplication.appUpdetalocation = imgUrl;
        }
        if ("URL_APPQUERYMYSHOPPINGCART".equals(tag)) {
            WBApplication.goodsImgUrl = imgUrl;
        }
    }
}
