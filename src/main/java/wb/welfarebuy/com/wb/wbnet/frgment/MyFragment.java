/*
 * Shows the account page: login state, profile, balance, points, level progress, order shortcuts
 * with pending counts, a feature grid and a rolling list of recent deliveries. onCreateView binds
 * the views, builds the grid and sets the notch spacer's visibility from the flag read in
 * onAttach. Each onResume reloads the logged-in user and, if there is one, requests user data.
 * Replies come back through Success, which switches on the request flag string and fills the
 * views. It also sets the sign flag, level fields and scroller rows that later clicks read. Most
 * navigation passes OtherUtils.JudgeLogin first, and click handlers return early when AntiShake
 * reports the id.
 */
package wb.welfarebuy.com.wb.wbnet.frgment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import me.zhouzhuo.zzhorizontalprogressbar.ZzHorizontalProgressBar;

import wb.welfarebuy.com.wb.MainActivity;
import wb.welfarebuy.com.wb.R;
import wb.welfarebuy.com.wb.wbmethods.utils.CacheUtils;
import wb.welfarebuy.com.wb.wbmethods.utils.DecimalUtil;
import wb.welfarebuy.com.wb.wbmethods.utils.ImgUtils;
import wb.welfarebuy.com.wb.wbmethods.utils.OtherUtils;
import wb.welfarebuy.com.wb.wbmethods.utils.StringUtils;
import wb.welfarebuy.com.wb.wbmethods.utils.ToastUtils;
import wb.welfarebuy.com.wb.wbmethods.utils.ViewUtils;
import wb.welfarebuy.com.wb.wbmethods.utils.click.AntiShake;
import wb.welfarebuy.com.wb.wbmethods.utils.http.ExtendRstHelp;
import wb.welfarebuy.com.wb.wbmethods.widget.layout.LimitScrollerView;
import wb.welfarebuy.com.wb.wbnet.activity.address.MyAddressActivity;
import wb.welfarebuy.com.wb.wbnet.activity.collection.GoodsCollectionActivity;
import wb.welfarebuy.com.wb.wbnet.activity.coupon.MyCouponActivity;
import wb.welfarebuy.com.wb.wbnet.activity.invitation.InvitingFriendsActivity;
import wb.welfarebuy.com.wb.wbnet.activity.logistics.MyLogisticsActivity;
import wb.welfarebuy.com.wb.wbnet.activity.message.NoticeMessageActivity;
import wb.welfarebuy.com.wb.wbnet.activity.my.CooperativeFranchiseActivity;
import wb.welfarebuy.com.wb.wbnet.activity.my.FeedBackActivity;
import wb.welfarebuy.com.wb.wbnet.activity.my.MySetActivity;
import wb.welfarebuy.com.wb.wbnet.activity.my.UserGuideActivity;
import wb.welfarebuy.com.wb.wbnet.activity.my.UserLevelActivity;
import wb.welfarebuy.com.wb.wbnet.activity.my.VoucherCenterActivity;
import wb.welfarebuy.com.wb.wbnet.activity.myintegral.MyIntegralActivity;
import wb.welfarebuy.com.wb.wbnet.activity.order.AfterSaleActivity;
import wb.welfarebuy.com.wb.wbnet.activity.order.OrderListActivity;
import wb.welfarebuy.com.wb.wbnet.activity.set.NameAuthenticationActivity;
import wb.welfarebuy.com.wb.wbnet.activity.set.PerfectInformationActivity;
import wb.welfarebuy.com.wb.wbnet.activity.shop.DailySelectionActivity;
import wb.welfarebuy.com.wb.wbnet.activity.task.SignActivity;
import wb.welfarebuy.com.wb.wbnet.activity.user.WeChatBindActivity;
import wb.welfarebuy.com.wb.wbnet.adapter.MyGridAdapter;
import wb.welfarebuy.com.wb.wbnet.base.WBApplication;
import wb.welfarebuy.com.wb.wbnet.base.WBBaseFragment;
import wb.welfarebuy.com.wb.wbnet.config.Config;
import wb.welfarebuy.com.wb.wbnet.entity.BaseEntity;
import wb.welfarebuy.com.wb.wbnet.entity.MyInfo;
import wb.welfarebuy.com.wb.wbnet.entity.MyItem;
import wb.welfarebuy.com.wb.wbnet.entity.MyRollLogistics;
import wb.welfarebuy.com.wb.wbnet.entity.WxBind;
import wb.welfarebuy.com.wb.wbnet.entity.user.User;
import wb.welfarebuy.com.wb.wbnet.presenter.HttpRequest;
import wb.welfarebuy.com.wb.wbnet.presenter.SuccessAndFailed;

/**
 * Serves as its own SuccessAndFailed callback for every request it sends, so replies from
 * different calls are told apart only by the flag string passed to HttpRequest. Through
 * ExtendRstHelp it receives the image base URL in getImgUrl.
 */
public class MyFragment extends WBBaseFragment implements SuccessAndFailed, ExtendRstHelp {
    @Bind(R.id.frgment_my_logon_img_bg)
    FrameLayout frgmentMyLogonImgBg;
    @Bind(R.id.frgment_my_logon_img)
    SimpleDraweeView frgmentMyLogonImg;
    @Bind(R.id.frgment_my_logon_tx)
    TextView frgmentMyLogonTx;
    @Bind(R.id.frgment_my_message)
    ImageView frgmentMyMessage;
    @Bind(R.id.frgment_my_all_order)
    TextView frgmentMyAllOrder;
    @Bind(R.id.frgment_my_line_order)
    TextView frgmentMyLineOrder;
    @Bind(R.id.frgment_my_pending_payment_order)
    TextView frgmentMyPendingPaymentOrder;
    @Bind(R.id.frgment_my_pending_goodsreceipt_order)
    TextView frgmentMyPendingGoodsreceiptOrder;
    @Bind(R.id.frgment_my_finished_order)
    TextView frgmentMyFinishedOrder;
    @Bind(R.id.frgment_my_refund_order)
    TextView frgmentMyRefundOrder;
    @Bind(R.id.frgment_my_limitscrollerview)
    LimitScrollerView frgmentMyLimitscrollerview;
    @Bind(R.id.frgment_my_logon_balance)
    TextView frgmentMyLogonBalance;
    @Bind(R.id.frgment_my_set)
    ImageView frgmentMySet;
    @Bind(R.id.frgment_my_logon_authentication)
    TextView frgmentMyLogonAuthentication;
    @Bind(R.id.frgment_my_logon_sign)
    TextView frgmentMyLogonSign;
    @Bind(R.id.frgment_my_logon_integral)
    TextView frgmentMyLogonIntegral;
    @Bind(R.id.frgment_my_gridview)
    GridView frgmentMyGridview;
    @Bind(R.id.frgment_my_advertisement)
    SimpleDraweeView frgmentMyAdvertisement;
    @Bind(R.id.frgment_my_pending_payment_order_num)
    TextView frgmentMyPendingPaymentOrderNum;
    @Bind(R.id.frgment_my_pending_goodsreceipt_order_num)
    TextView frgmentMyPendingGoodsreceiptOrderNum;
    @Bind(R.id.frgment_my_advertisement_ly)
    RelativeLayout frgmentMyAdvertisementLy;
    @Bind(R.id.frgment_my_no_login)
    RelativeLayout frgmentMyNoLogin;
    @Bind(R.id.frgment_my_login)
    RelativeLayout frgmentMyLogin;
    @Bind(R.id.frgment_my_level_progressbar)
    ZzHorizontalProgressBar frgmentMyLevelProgressbar;
    @Bind(R.id.frgment_my_logon_level)
    SimpleDraweeView frgmentMyLogonLevel;
    @Bind(R.id.frgment_my_level_progressbar_info)
    TextView frgmentMyLevelProgressbarInfo;
    @Bind(R.id.frgment_my_main)
    ScrollView frgmentMyMain;
    @Bind(R.id.rl_hasnotchscreen)
    View rlHasnotchscreen;

    /**
     * Current login, read again on every onResume; null means logged out. It is the value that
     * every guarded click passes to JudgeLogin.
     */
    private User mUser = null;
    /**
     * Whether today's sign-in is done. A successful URL_TOSIGN reply sets it to true, and each
     * user-data reply overwrites it with the server value. The sign click reads it to avoid
     * sending a second request.
     */
    private Boolean sign = false;
    /**
     * Created with the fragment and attached to the scroller in onCreateView. Its list stays null,
     * so getCount returns 0, until the first user-data reply calls setDatas.
     */
    private MyLimitScrollAdapter adapter = new MyLimitScrollAdapter();
    private CacheUtils aCache;//缓存器
    /**
     * Taken from the host in onAttach; Success checks it with isActivityAlive before touching any
     * views.
     */
    MainActivity mainActivity;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with attachToRoot false because the fragment manager adds the returned view to
        // container itself.
        View main_layout = getActivity().getLayoutInflater().inflate(R.layout.fragment_my, container, false);
        ButterKnife.bind(this, main_layout);

        frgmentMyLimitscrollerview.setDataAdapter(adapter);
        aCache = CacheUtils.get(mContext);
        inView();
        // GONE rather than INVISIBLE, so the spacer takes no room on screens without a notch.
        if (hasNotchScreen) {
            rlHasnotchscreen.setVisibility(View.VISIBLE);
        } else {
            rlHasnotchscreen.setVisibility(View.GONE);
        }
        return main_layout;
    }

    /**
     * Grid entries in display order. An item's index here is the position that onItemClick
     * switches on, so reordering the setGridItem calls means reordering the branches too.
     */
    List<MyItem> myListItem = new ArrayList<>();

    /**
     * Fills myListItem, then attaches the grid adapter and item-click handler; it runs on each
     * onCreateView.
     */
    private void inView() {
        setGridItem(R.drawable.my_item_invitation, "邀请好友");
        setGridItem(R.drawable.my_item_integral, "积分商城");
        setGridItem(R.drawable.my_item_coupon, "优惠券");
        setGridItem(R.drawable.my_item_task, "今日任务");
        setGridItem(R.drawable.my_item_collection, "商品收藏");
        setGridItem(R.drawable.my_item_voucher, "充值中心");
        setGridItem(R.drawable.my_item1, "我的地址");
        setGridItem(R.drawable.my_item3, "用户指南");
        setGridItem(R.drawable.my_item4, "商家合作");
        setGridItem(R.drawable.my_item2, "意见反馈");

        frgmentMyGridview.setAdapter(new MyGridAdapter(mContext, R.layout.item_my_grid, myListItem));
        frgmentMyGridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Position n is the n-th setGridItem call above. Positions 7 and 8 open their
                // screens without the login check; every other position opens only when JudgeLogin
                // returns true.
                if (position == 0) {
                    if (OtherUtils.JudgeLogin(mContext, mUser)) {
                        Intent invitingFriends = new Intent(getActivity(), InvitingFriendsActivity.class);
                        startActivity(invitingFriends);
                    }
                } else if (position == 1) {
                    if (OtherUtils.JudgeLogin(mContext, mUser)) {
                        Intent integralIntent = new Intent(mContext, MyIntegralActivity.class);
                        startActivity(integralIntent);
                    }
                } else if (position == 2) {
                    if (OtherUtils.JudgeLogin(mContext, mUser)) {
                        Intent couponIntent = new Intent(mContext, MyCouponActivity.class);
                        startActivity(couponIntent);
                    }
                } else if (position == 3) {
                    if (OtherUtils.JudgeLogin(mContext, mUser)) {
                        Intent inSignActivity = new Intent(getActivity(), SignActivity.class);
                        startActivity(inSignActivity);
                    }
                } else if (position == 4) {
                    if (OtherUtils.JudgeLogin(mContext, mUser)) {
                        Intent goodsCollection = new Intent(getActivity(), GoodsCollectionActivity.class);
                        startActivity(goodsCollection);
                    }
                } else if (position == 5) {
                    if (OtherUtils.JudgeLogin(mContext, mUser)) {
                        Intent voucherCenter = new Intent(getActivity(), VoucherCenterActivity.class);
                        getActivity().startActivity(voucherCenter);
                    }
                } else if (position == 6) {
                    if (OtherUtils.JudgeLogin(mContext, mUser)) {
                        //地址管理
                        Intent intent = new Intent(mContext, MyAddressActivity.class);
                        startActivity(intent);
                    }
                } else if (position == 7) {
                    Intent userGuideIntent = new Intent(mContext, UserGuideActivity.class);
                    startActivity(userGuideIntent);
                } else if (position == 8) {
                    Intent cooperativeIntent = new Intent(getActivity(), CooperativeFranchiseActivity.class);
                    getActivity().startActivity(cooperativeIntent);
                } else if (position == 9) {
                    if (OtherUtils.JudgeLogin(mContext, mUser)) {
                        Intent feedBackIntent = new Intent(mContext, FeedBackActivity.class);
                        startActivity(feedBackIntent);
                    }
                }
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        // Scrolls back to the top each time the fragment is started.
        frgmentMyMain.smoothScrollTo(0, 0);
    }

    @Override
    public void onResume() {
        super.onResume();
        WBApplication.getInstance();
        // Reading the user here on each resume means a login or logout done in another screen
        // shows when this page returns.
        mUser = WBApplication.getLoginUser(mContext, null);
        if (mUser != null) {
            frgmentMyNoLogin.setVisibility(View.GONE);
            frgmentMyLogin.setVisibility(View.VISIBLE);
            // The reply reaches Success under flag URL_APPSHOWUSERDATA, parsed as
            // BaseEntity<MyInfo>. The logged-in panel is shown before the data arrives, holding
            // whatever values it last had.
            HttpRequest.requestHttpImg(this, "URL_APPSHOWUSERDATA", mContext, new
                            TypeToken<BaseEntity<MyInfo>>() {
                            }.getType(), this, "http://m.shop.example/showUserData?", null
            );
        } else {
            // No request is sent when logged out.
            frgmentMyNoLogin.setVisibility(View.VISIBLE);
            frgmentMyLogin.setVisibility(View.GONE);
        }
    }

    boolean hasNotchScreen = false;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The cast means the host must be a MainActivity; any other host throws ClassCastException
        // here.
        mainActivity = ((MainActivity) activity).getMainActivity();
        // onAttach runs before onCreateView, so hasNotchScreen is set by the time onCreateView
        // chooses the notch spacer's visibility.
        hasNotchScreen = ((MainActivity) activity).gethasNotchScreen();
    }

    @Override
    public void Success(Object dataBase, String flag) {
        // Every branch below runs only when OtherUtils.isActivityAlive(mainActivity) returns
        // true; otherwise the response is dropped and no view changes.
        if (OtherUtils.isActivityAlive(mainActivity)) {
            // Reply to the authentication click. A bound phone opens name authentication;
            // otherwise a toast is shown and the WeChat binding screen opens.
            if ("URL_APPWXPHONEVALIDATE".equals(flag)) {
                WxBind bean = (WxBind) dataBase;
                if (bean.getBoundPhone()) {
                    Intent nameAuthenticationIntent = new Intent(mContext, NameAuthenticationActivity.class);
                    startActivity(nameAuthenticationIntent);
                } else {
                    ToastUtils.show(mContext, "您还未绑定手机号");
                    //跳到微信绑定页面
                    Intent weChatBindIntent = new Intent(mContext, WeChatBindActivity.class);
                    startActivity(weChatBindIntent);
                }
            } else if ("URL_TOSIGN".equals(flag)) {
                // The sign reply body is a String and is shown as the number of points earned.
                // sign is set before the user-data request, so a tap during that request gets the
                // already-signed toast instead of a second sign call.
                String bean = (String) dataBase;
                ToastMessage("签到成功获得" + bean + "积分");
                sign = true;
                frgmentMyLogonSign.setText("已签到");
                frgmentMyLogonSign.setTextColor(ContextCompat.getColor(mContext, R.color.FFE2C3));
                //刷新用户数据
                HttpRequest.requestHttpImg(this, "URL_APPSHOWUSERDATA", mContext, new
                                TypeToken<BaseEntity<MyInfo>>() {
                                }.getType(), this, "http://m.shop.example/showUserData?",
                        null);
            } else if ("URL_APPSHOWUSERDATA".equals(flag) && frgmentMyAdvertisementLy != null) {
                // The null check matters because a reply can arrive after onDestroyView has
                // unbound the views.
                MyInfo bean = (MyInfo) dataBase;

                // The advert shows only when both adv and its image URL are present; otherwise the
                // whole layout is hidden. The image path is relative and gets the myImgUrl prefix.
                if (bean.getAdv() != null) {
                    if (bean.getAdv().getImgUrl() != null) {
                        frgmentMyAdvertisementLy.setVisibility(View.VISIBLE);
                        ImgUtils.set(myImgUrl + bean.getAdv().getImgUrl(), frgmentMyAdvertisement);
                        // The listener is set again on every reply, and each call replaces the
                        // previous one.
                        frgmentMyAdvertisementLy.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                //推荐商品
                                Intent intent = new Intent(mContext, DailySelectionActivity.class);
                                startActivity(intent);
                            }
                        });
                    } else {
                        frgmentMyAdvertisementLy.setVisibility(View.GONE);
                    }
                } else {
                    frgmentMyAdvertisementLy.setVisibility(View.GONE);
                }
                OtherUtils.isSetText(frgmentMyLogonTx, bean.getUserName());
                OtherUtils.isSetText(frgmentMyLogonBalance, bean.getMoney());
                OtherUtils.isSetText(frgmentMyLogonIntegral, bean.getIntegral());
                ImgUtils.set(bean.getMembershipGrade(), frgmentMyLogonLevel);
                // Kept in fields so the level clicks can pass them to UserLevelActivity; both stay
                // empty strings until the first reply.
                levelImg = bean.getMembershipGrade();
                growthValue = bean.getGrowthValue();
                try {
                    // Progress is the share of growth already earned, growth / (growth + still
                    // needed), as a whole percentage. Example: growth 40 and 60 still needed give
                    // a total of 100 and a ratio of 0.4. That becomes the number "40.0", and the
                    // text before the dot, 40, is the progress. Any exception from parsing or
                    // dividing is printed, and the bar keeps its previous value.
                    String all = DecimalUtil.add(bean.getUpgradeGrowthValue(), bean.getGrowthValue());
                    Double growthValue = Double.valueOf(DecimalUtil.divide(bean.getGrowthValue(), all));
                    String number = growthValue * 100 + "";
                    // Cutting at the dot truncates rather than rounds, so 87.9 becomes 87.
                    frgmentMyLevelProgressbar.setProgress(Integer.valueOf(number.substring(0, number.indexOf("."))));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                frgmentMyLevelProgressbarInfo.setText("升级还需" + bean.getUpgradeGrowthValue() + "成长值");
                // A non-empty photo path is stored with its prefix in
                // WBApplication.myHeadportrait, which the level clicks pass on. Without a photo,
                // sex "1" sets the R.drawable.user_women background, and any other value leaves
                // the image as it is.
                if (!StringUtils.isEmpty(bean.getPhotoPath())) {
                    WBApplication.myHeadportrait = myImgUrl + bean.getPhotoPath();
                    ImgUtils.set(myImgUrl + bean.getPhotoPath(), frgmentMyLogonImg);
                } else {
                    if (!StringUtils.isEmpty(bean.getSex())) {
                        if ("1".equals(bean.getSex())) {
                            frgmentMyLogonImg.setBackgroundResource(R.drawable.user_women);
                        }
                    }
                }

                // Only "1" changes the label; any other value leaves the previous text.
                if (!StringUtils.isEmpty(bean.getRealName())) {
                    if ("1".equals(bean.getRealName())) {
                        frgmentMyLogonAuthentication.setText("已实名认证");
                    }
                }

                // The server's flag decides; on a new day it clears the local one again.
                if (!StringUtils.isEmpty(bean.getSign())) {
                    // An empty or missing sign value leaves both the flag and the label unchanged.
                    if ("1".equals(bean.getSign())) {
                        sign = true;
                        frgmentMyLogonSign.setText("已签到");
                        frgmentMyLogonSign.setTextColor(ContextCompat.getColor(mContext, R.color.FFE2C3));
                    } else {
                        sign = false;
                        frgmentMyLogonSign.setText("签到");
                    }
                }

                // noPayNum and yesPayNum feed the two badges; showOrderNum holds the rules for
                // empty and zero values.
                showOrderNum(bean.getNoPayNum(), frgmentMyPendingPaymentOrderNum);
                showOrderNum(bean.getYesPayNum(), frgmentMyPendingGoodsreceiptOrderNum);

                if (frgmentMyLimitscrollerview != null) {
                    frgmentMyLimitscrollerview.setOnItemClickListener(new LimitScrollerView.OnItemClickListener() {
                        @Override
                        public void onItemClick(Object obj) {//点击事件
                            // Only MyRollLogistics objects open the logistics screen. getText4() +
                            // "" turns a null into the text "null", because Java string
                            // concatenation does that.
                            if (obj instanceof MyRollLogistics) {
                                if (OtherUtils.JudgeLogin(mContext, mUser)) {
                                    MyRollLogistics bean = (MyRollLogistics) obj;
                                    Intent myLogistic = new Intent(getActivity(), MyLogisticsActivity.class);
                                    myLogistic.putExtra("orderId", bean.getText4() + "");
                                    getActivity().startActivity(myLogistic);
                                }
                            }
                        }
                    });
                    // A fresh list is built on each reply. A null or empty express list gives an
                    // empty list, which still goes through setDatas and restarts scrolling.
                    List<MyRollLogistics> list = new ArrayList<>();
                    if (bean.getRecentExpressList() != null && bean.getRecentExpressList().size() > 0) {
                        for (int i = 0; i < bean.getRecentExpressList().size(); i++) {
                            // Each express entry becomes one row holding the image URL, a two-line
                            // time label, the type mapped by OtherUtils.getRecentExpress, the
                            // content text and the order id.
                            list.add(new MyRollLogistics(
                                    bean.getRecentExpressList().get(i).getIMG_URL(),
                                    "最新物流\n" + bean.getRecentExpressList().get(i).getTIME(),
                                    OtherUtils.getRecentExpress("" + bean.getRecentExpressList().get(i).getTYPE()),
                                    "" + bean.getRecentExpressList().get(i).getCONTENT(),
                                    bean.getRecentExpressList().get(i).getORDER_ID()
                            ));
                        }
                    }
                    adapter.setDatas(list);
                    // The same adapter object from onCreateView is handed to the scroller again
                    // after its list was replaced.
                    frgmentMyLimitscrollerview.setDataAdapter(adapter);
                }
            }
        }
    }

    @Override
    public void Failed(String errorMessage) {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls every @Bind field through the generated binder. Replies that arrive later must
        // check the fields before using them.
        ButterKnife.unbind(this);
    }

    String levelImg = "";
    String growthValue = "";

    /**
     * 点击事件
     *
     * @param view
     */
    @OnClick({R.id.frgment_my_logon_img_bg, R.id.frgment_my_logon_img, R.id.frgment_my_message,
            R.id.frgment_my_all_order, R.id.frgment_my_line_order, R.id.frgment_my_pending_payment_order,
            R.id.frgment_my_pending_goodsreceipt_order, R.id.frgment_my_finished_order,
            R.id.frgment_my_refund_order, R.id.frgment_my_set, R.id.frgment_my_logon_authentication,
            R.id.frgment_my_logon_sign, R.id.frgment_my_logon_integral, R.id.frgment_my_no_login,
            R.id.frgment_my_level_progressbar, R.id.frgment_my_logon_level})
    public void onClick(View view) {
        // Each case first returns when AntiShake.check is true for the view id, and most then
        // check login before starting an activity.
        switch (view.getId()) {
            case R.id.frgment_my_logon_img_bg:
                if (AntiShake.check(view.getId())) {
                    return;
                }
                if (!OtherUtils.JudgeLogin(mContext, mUser)) {

                }
                break;
            case R.id.frgment_my_logon_img:
                if (AntiShake.check(view.getId())) {
                    return;
                }
                if (OtherUtils.JudgeLogin(mContext, mUser)) {
                    Intent perfectInformationIntent = new Intent(getActivity(), PerfectInformationActivity.class);
                    getActivity().startActivity(perfectInformationIntent);
                }
                break;
            case R.id.frgment_my_message:
                if (AntiShake.check(view.getId())) {
                    return;
                }
                if (OtherUtils.JudgeLogin(mContext, mUser)) {
                    Intent noticeMessageIntent = new Intent(getActivity(), NoticeMessageActivity.class);
                    getActivity().startActivity(noticeMessageIntent);
                }
                break;
            case R.id.frgment_my_all_order:
                if (AntiShake.check(view.getId())) {
                    return;
                }
                if (OtherUtils.JudgeLogin(mContext, mUser)) {
                    Intent allOrderIntent = new Intent(getActivity(), OrderListActivity.class);
                    // The five order buttons all open OrderListActivity and differ only in the
                    // inFlag extra. The values are 0 for all, 1 for line, 2 for pending payment, 3
                    // for pending goods receipt and 4 for finished.
                    allOrderIntent.putExtra("inFlag", 0);
                    getActivity().startActivity(allOrderIntent);
                }
                break;
            case R.id.frgment_my_line_order:
                if (AntiShake.check(view.getId())) {
                    return;
                }
                if (OtherUtils.JudgeLogin(mContext, mUser)) {
                    Intent lineOrderIntent = new Intent(getActivity(), OrderListActivity.class);
                    lineOrderIntent.putExtra("inFlag", 1);
                    getActivity().startActivity(lineOrderIntent);
                }
                break;
            case R.id.frgment_my_pending_payment_order:
                if (AntiShake.check(view.getId())) {
                    return;
                }
                if (OtherUtils.JudgeLogin(mContext, mUser)) {
                    Intent pendingPaymentIntent = new Intent(getActivity(), OrderListActivity.class);
                    pendingPaymentIntent.putExtra("inFlag", 2);
                    getActivity().startActivity(pendingPaymentIntent);
                }
                break;
            case R.id.frgment_my_pending_goodsreceipt_order:
                if (AntiShake.check(view.getId())) {
                    return;
                }
                if (OtherUtils.JudgeLogin(mContext, mUser)) {
                    Intent pendingReceiptIntent = new Intent(getActivity(), OrderListActivity.class);
                    pendingReceiptIntent.putExtra("inFlag", 3);
                    getActivity().startActivity(pendingReceiptIntent);
                }
                break;
            case R.id.frgment_my_finished_order:
                if (AntiShake.check(view.getId())) {
                    return;
                }
                if (OtherUtils.JudgeLogin(mContext, mUser)) {
                    Intent finishedIntent = new Intent(getActivity(), OrderListActivity.class);
                    finishedIntent.putExtra("inFlag", 4);
                    getActivity().startActivity(finishedIntent);
                }
                break;
            case R.id.frgment_my_refund_order:
                if (AntiShake.check(view.getId())) {
                    return;
                }
                if (OtherUtils.JudgeLogin(mContext, mUser)) {
                    Intent afterIntent = new Intent(getActivity(), AfterSaleActivity.class);
                    startActivity(afterIntent);
                }
                break;
            case R.id.frgment_my_set:
                if (AntiShake.check(view.getId())) {
                    return;
                }
                if (OtherUtils.JudgeLogin(mContext, mUser)) {
                    Intent mySetIntent = new Intent(mContext, MySetActivity.class);
                    startActivity(mySetIntent);
                }
                break;
            case R.id.frgment_my_logon_authentication:
                if (AntiShake.check(view.getId())) {
                    return;
                }
                // This request is not login-guarded here; its reply comes back in Success under
                // flag URL_APPWXPHONEVALIDATE.
                HttpRequest.requestHttpFailed("URL_APPWXPHONEVALIDATE", mContext, this, "http://m.shop.example/isPhoneValidate?", null);
                break;
            case R.id.frgment_my_logon_sign:
                if (AntiShake.check(view.getId())) {
                    return;
                }
                // The scale effect runs before the login check, so it plays even for a logged-out
                // user.
                ViewUtils.scaleTo(view, 1.2f);
                //签到
                if (OtherUtils.JudgeLogin(mContext, mUser)) {
                    // sign comes from the last sign reply or user-data reply. When it is false, a
                    // URL_TOSIGN request is sent and its reply is handled in Success.
                    if (sign) {
                        ToastUtils.show(mContext, "今日已签到！");
                    } else {
                        HttpRequest.requestHttpFailed("URL_TOSIGN", mContext, this, "http://m.shop.example//toSign?", null);
                    }
                }
                break;
            case R.id.frgment_my_logon_integral:
                if (AntiShake.check(view.getId())) {
                    return;
                }
                if (OtherUtils.JudgeLogin(mContext, mUser)) {
                    Intent integralIntent = new Intent(mContext, MyIntegralActivity.class);
                    startActivity(integralIntent);
                }
                break;
            case R.id.frgment_my_no_login:
                if (AntiShake.check(view.getId())) {
                    return;
                }
                if (!OtherUtils.JudgeLogin(mContext, mUser)) {

                }
                break;
            case R.id.frgment_my_level_progressbar://进度条查看等级
                if (AntiShake.check(view.getId())) {
                    return;
                }
                if (OtherUtils.JudgeLogin(mContext, mUser)) {
                    Intent intent = new Intent(mContext, UserLevelActivity.class);
                    // Both level entries send the same extras: the name currently shown and the
                    // stored head portrait path. They also send levelImg and growthValue from the
                    // last user-data reply, which are empty strings before any reply.
                    intent.putExtra("name", frgmentMyLogonTx.getText().toString());
                    intent.putExtra("img", WBApplication.myHeadportrait);
                    intent.putExtra("level", levelImg);
                    intent.putExtra("growth", growthValue);
                    startActivity(intent);
                }
                break;
            case R.id.frgment_my_logon_level://等级图表查看等级
                if (AntiShake.check(view.getId())) {
                    return;
                }
                if (OtherUtils.JudgeLogin(mContext, mUser)) {
                    Intent intentlevel = new Intent(mContext, UserLevelActivity.class);
                    intentlevel.putExtra("name", frgmentMyLogonTx.getText().toString());
                    intentlevel.putExtra("img", WBApplication.myHeadportrait);
                    intentlevel.putExtra("level", levelImg);
                    intentlevel.putExtra("growth", growthValue);
                    startActivity(intentlevel);
                }
                break;
        }
    }

    /**
     * Prefix for relative image paths in user data. It stays empty until getImgUrl is called, so
     * paths are used as given until then.
     */
    public String myImgUrl = "";

    @Override
    public void getImgUrl(String tag, String imgUrl) {
        // tag is ignored, and each call overwrites the previous prefix.
        myImgUrl = imgUrl;
    }

    /**
     * 吐司
     *
     * @param messages
     */
    private void ToastMessage(String messages) {
        // A toast with a custom layout, inflated without a parent, centred with offsets 12 and 20
        // and shown for LENGTH_LONG. It needs getActivity() to be non-null, which holds while the
        // fragment is attached.
        View view = getActivity().getLayoutInflater().inflate(R.layout.toast_my_sign, null);
        TextView title = (TextView) view.findViewById(R.id.toast_my_sign_tx);
        title.setText(messages);
        Toast toast = new Toast(mContext);
        toast.setGravity(Gravity.CENTER, 12, 20);
        toast.setDuration(Toast.LENGTH_LONG);
        toast.setView(view);
        toast.show();
    }

    /**
     * Appends one entry, so the order of calls fixes each item's grid position.
     */
    private void setGridItem(int img, String tx) {
        MyItem myItem = new MyItem();
        myItem.setImg(img);
        myItem.setTitle(tx);
        myListItem.add(myItem);
    }

    /**
     * Hides the badge when the count is null, empty or exactly "0". Any other text, such as "3",
     * is shown as it is.
     */
    private void showOrderNum(String num, TextView textView) {
        if (!StringUtils.isEmpty(num)) {
            if ("0".equals(num)) {
                textView.setVisibility(View.GONE);
            } else {
                textView.setVisibility(View.VISIBLE);
                textView.setText(num);
            }
        } else {
            textView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Stops the scroller while the fragment is stopped; setDatas starts it again when the next
        // user-data reply arrives.
        frgmentMyLimitscrollerview.cancel();
    }

    /**
     * Supplies the scroller's rows from the latest MyRollLogistics list.
     */
    class MyLimitScrollAdapter implements LimitScrollerView.LimitScrollAdapter {
        private List<MyRollLogistics> datas;

        public void setDatas(List<MyRollLogistics> datas) {
            this.datas = datas;
            // Two or more rows use Config.MYROLLLOGISTICS_TIME, while zero or one row uses 360000;
            // either way scrolling restarts. datas must not be null, because size() is read here.
            if (datas.size() > 1) {
                frgmentMyLimitscrollerview.setDurationTime(Config.MYROLLLOGISTICS_TIME);
            } else {
                frgmentMyLimitscrollerview.setDurationTime(360000);
            }
            frgmentMyLimitscrollerview.startScroll();
        }

        @Override
        public int getCount() {
            return datas == null ? 0 : datas.size();
        }

        @Override
        public View getView(int index) {
            // Inflates a new row on every call without reusing views, and tags the row with its
            // data object.
            View itemView = LayoutInflater.from(mContext).inflate(R.layout.my_roll_logistics, null, false);
            TextView my_roll_logistics_time = (TextView) itemView.findViewById(R.id.my_roll_logistics_time);
            SimpleDraweeView my_roll_logistics_img = (SimpleDraweeView) itemView.findViewById(R.id.my_roll_logistics_img);
            TextView my_roll_logistics_type = (TextView) itemView.findViewById(R.id.my_roll_logistics_type);
            TextView my_roll_logistics_context = (TextView) itemView.findViewById(R.id.my_roll_logistics_context);
            MyRollLogistics data = datas.get(index);
            itemView.setTag(data);
            ImgUtils.set(data.getIcon(), my_roll_logistics_img);
            OtherUtils.isSetText(my_roll_logistics_time, data.getText());
            OtherUtils.isSetText(my_roll_logistics_type, data.getText2());
            OtherUtils.isSetText(my_roll_logistics_context, data.getText3());
            return itemView;
        }
    }
}
