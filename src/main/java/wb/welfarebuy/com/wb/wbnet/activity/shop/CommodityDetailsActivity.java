/*
 * Shows one product's detail page and lets the user buy it, add it to the cart, favourite it or
 * call support. onCreate reads the product id from the intent and requests the product's details.
 * Success dispatches on each request's tag: it fills the page through setGoodImg, setGoodsData,
 * showGoodsData and buyGoods, then requests a recommended list for the grid. A single onClick
 * switches on view id to open and close the buy and parameter panels and to send cart and
 * favourite requests. Those branches set flags such as buyFlag and isCollection, which Success
 * reads when the reply arrives. The support call first goes through a runtime CALL_PHONE check.
 */
package wb.welfarebuy.com.wb.wbnet.activity.shop;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cjj.loadmore.RecyclerViewWithFooter;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.OnShowRationale;
import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.RuntimePermissions;

import wb.welfarebuy.com.wb.R;
import wb.welfarebuy.com.wb.wbmethods.interfaces.ListItemClickHelp;
import wb.welfarebuy.com.wb.wbmethods.utils.ImgUtils;
import wb.welfarebuy.com.wb.wbmethods.utils.OtherUtils;
import wb.welfarebuy.com.wb.wbmethods.utils.StringUtils;
import wb.welfarebuy.com.wb.wbmethods.utils.ToastUtils;
import wb.welfarebuy.com.wb.wbmethods.utils.click.AntiShake;
import wb.welfarebuy.com.wb.wbmethods.widget.dialog.CurrencyStyleDialog;
import wb.welfarebuy.com.wb.wbmethods.widget.layout.MyGridLayoutManager;
import wb.welfarebuy.com.wb.wbmethods.widget.viewpage.IndexViewPager;
import wb.welfarebuy.com.wb.wbnet.activity.order.ConfirmOrderActivity;
import wb.welfarebuy.com.wb.wbnet.activity.shoppingcart.ShoppingCartActivity;
import wb.welfarebuy.com.wb.wbnet.adapter.CommodityDetailsGridAdapter;
import wb.welfarebuy.com.wb.wbnet.adapter.CommodityDetailsParameterAdapter;
import wb.welfarebuy.com.wb.wbnet.base.WBApplication;
import wb.welfarebuy.com.wb.wbnet.base.WBBaseActivity;
import wb.welfarebuy.com.wb.wbnet.entity.Good;
import wb.welfarebuy.com.wb.wbnet.entity.shop.ShopHome;
import wb.welfarebuy.com.wb.wbnet.presenter.HttpRequest;
import wb.welfarebuy.com.wb.wbnet.presenter.SuccessAndFailed;

/**
 * The annotation lets the permissions dispatcher named after this activity route the CALL_PHONE
 * request and its outcomes to the annotated methods at the end. As ListItemClickHelp the activity
 * receives taps from the recommended grid. As SuccessAndFailed it receives the replies to its HTTP
 * requests.
 */
@RuntimePermissions
public class CommodityDetailsActivity extends WBBaseActivity implements ListItemClickHelp, SuccessAndFailed {

    @Bind(R.id.commodity_details_name)
    TextView commodityDetailsName;
    @Bind(R.id.commodity_details_price)
    TextView commodityDetailsPrice;
    @Bind(R.id.commodity_details_choice)
    TextView commodityDetailsChoice;
    @Bind(R.id.commodity_details_parameter)
    TextView commodityDetailsParameter;
    @Bind(R.id.commodity_details_recyclerview)
    RecyclerView commodityDetailsRecyclerview;
    @Bind(R.id.commodity_details_call)
    LinearLayout commodityDetailsCall;
    @Bind(R.id.commodity_details_go_shoppingcart)
    RelativeLayout commodityDetailsGoShoppingcart;
    @Bind(R.id.commodity_details_add_shoppingcart)
    TextView commodityDetailsAddShoppingcart;
    @Bind(R.id.commodity_details_buy)
    TextView commodityDetailsBuy;
    @Bind(R.id.commodity_details_buy_ly)
    LinearLayout commodityDetailsBuyLy;
    @Bind(R.id.commodity_details_parameter_ly)
    LinearLayout commodityDetailsParameterLy;

    @Bind(R.id.commodity_details_buy_img)
    SimpleDraweeView commodityDetailsBuyImg;
    @Bind(R.id.commodity_details_buy_price)
    TextView commodityDetailsBuyPrice;
    @Bind(R.id.commodity_details_buy_close)
    ImageView commodityDetailsBuyClose;
    @Bind(R.id.commodity_details_buy_add)
    ImageView commodityDetailsBuyAdd;
    @Bind(R.id.commodity_details_buy_num)
    TextView commodityDetailsBuyNum;
    @Bind(R.id.commodity_details_buy_del)
    ImageView commodityDetailsBuyDel;
    @Bind(R.id.commodity_details_parameter_close)
    ImageView commodityDetailsParameterClose;
    @Bind(R.id.commodity_details_parameter_recyclerview)
    RecyclerViewWithFooter commodityDetailsParameterRecyclerview;
    @Bind(R.id.commodity_details_buy_ly_view)
    View commodityDetailsBuyLyView;
    @Bind(R.id.commodity_details_parameter_ly_view)
    View commodityDetailsParameterLyView;
    @Bind(R.id.commodity_details_buy_bootom_btn)
    TextView commodityDetailsBuyBootomBtn;
    @Bind(R.id.commodity_details_buy_bootom_add)
    TextView commodityDetailsBuyBootomAdd;
    @Bind(R.id.commodity_details_buy_bootom_buy)
    TextView commodityDetailsBuyBootomBuy;
    @Bind(R.id.commodity_details_parameter_btn_close)
    TextView commodityDetailsParameterBtnClose;
    @Bind(R.id.commodity_details_weight)
    TextView commodityDetailsWeight;
    @Bind(R.id.commodity_details_sale)
    TextView commodityDetailsSale;
    @Bind(R.id.commodity_details_buy_img_view)
    View commodityDetailsBuyImgView;
    @Bind(R.id.commodity_details_buy_img_ly)
    RelativeLayout commodityDetailsBuyImgLy;
    @Bind(R.id.commodity_details_buy_price_specifications)
    TextView commodityDetailsBuyPriceSpecifications;
    @Bind(R.id.commodity_details_collection_img)
    ImageView commodityDetailsCollectionImg;
    @Bind(R.id.commodity_details_collection)
    LinearLayout commodityDetailsCollection;
    @Bind(R.id.commodity_details_go_shoppingcart_num)
    TextView commodityDetailsGoShoppingcartNum;
    @Bind(R.id.commodity_details_bottom)
    LinearLayout commodityDetailsBottom;
    @Bind(R.id.commodity_details_back)
    ImageView commodityDetailsBack;

    /**
     * Image carousel, built once on the first details reply and given the inflated root held in
     * view.
     */
    IndexViewPager homepageViewpPage;
    /**
     * Root of the inflated layout, kept so the carousel can be built against it after
     * setContentView.
     */
    View view = null;

    //购买数量
    private int buyNum = 1;
    private int Inventory = 0;
    /**
     * Specification text shown in the choice line. It stays empty unless the product parameter
     * carries product_attr.
     */
    private String attr = "";
    /**
     * Product id from the launching intent, or null if the intent had no pid extra. It is sent
     * with the details, cart and favourite requests and passed on as buyid to the order screen.
     */
    private String pid = "";
    /**
     * Read when an add-to-cart reply arrives. True opens ConfirmOrderActivity and closes this
     * page; false keeps the page and raises the cart badge. Each cart branch in onClick sets it
     * before sending its request.
     */
    private boolean buyFlag = true;
    //true商品详情;false购物车
    private boolean buyDialogFlag = true;
    /**
     * Whether the product is currently favourited. It decides which favourite request a tap sends,
     * and it is set from the details reply and from each favourite reply.
     */
    private boolean isCollection = false;

    /**
     * Order matters here: the layout is inflated into view and set as the content before
     * ButterKnife.bind, because binding looks the views up in the content view. Fields such as the
     * cart badge are usable only after that.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        view = LayoutInflater.from(this).inflate(R.layout.activity_commodity_details, null);
        setContentView(view);
        ButterKnife.bind(this);

        pid = getIntent().getStringExtra("pid");

        // The badge is touched only for a logged-in user with a non-zero
        // WBApplication.shoppingcartNum. Otherwise its visibility stays as the layout defines it.
        if (WBApplication.getLoginUser(mContext, null) != null) {
            if (0 != WBApplication.shoppingcartNum) {
                commodityDetailsGoShoppingcartNum.setVisibility(View.VISIBLE);
                commodityDetailsGoShoppingcartNum.setText("" + WBApplication.shoppingcartNum);
            }
        }
        // Details request. Its tag string is the one Success compares against, and the recommended
        // list is fetched only after this reply.
        HashMap<String, Object> h = new HashMap<>();
        h.put("productId", pid);
        HttpRequest.requestHttpFailed("URL_APPQUERYPRODUCTINVETORYDETAILS", mContext, this,
                "http://m.shop.example/app/queryProductInventoryDetails?", h);
    }

    /**
     * Callback from the recommended grid adapter. For like_ly, productId carries the tapped
     * product's id, and a new detail page opens on top of this one.
     */
    @Override
    public void OnClick(View v, int pos, int btnType, String productId) {
        Intent it;
        // Only like_ly is handled; any other btnType is ignored.
        switch (btnType) {
            case R.id.like_ly:
                // This page is not finished, so Back from the new page returns here.
                it = new Intent(mContext, CommodityDetailsActivity.class);
                it.putExtra("pid", productId);
                startActivity(it);
                break;
        }
    }

    /**
     * One handler for every clickable view the binder wires. Panels are opened and closed through
     * visibility alone. Each cart and favourite action first passes OtherUtils.JudgeLogin.
     */
    @OnClick({R.id.commodity_details_back, R.id.commodity_details_choice,
            R.id.commodity_details_parameter, R.id.commodity_details_call,
            R.id.commodity_details_go_shoppingcart, R.id.commodity_details_add_shoppingcart,
            R.id.commodity_details_buy, R.id.commodity_details_buy_img_ly,
            R.id.commodity_details_buy_ly_view, R.id.commodity_details_buy_img_view,
            R.id.commodity_details_buy_add, R.id.commodity_details_buy_del,
            R.id.commodity_details_buy_close, R.id.commodity_details_buy_bootom_btn,
            R.id.commodity_details_buy_bootom_add, R.id.commodity_details_buy_bootom_buy,
            R.id.commodity_details_parameter_ly_view, R.id.commodity_details_parameter_close,
            R.id.commodity_details_parameter_btn_close, R.id.commodity_details_collection})
    public void onClick(View view) {
        // This id-based AntiShake check comes on top of the debouncing listener that each bound
        // view already has.
        if (AntiShake.check(view.getId())) {   //判断是否多次点击
            return;
        }
        switch (view.getId()) {
            case R.id.commodity_details_back:
                finish();
                break;
            // Opens the buy panel with the add and buy pair instead of the single confirm button.
            // buyDialogFlag is left as it was, because each button of the pair sets nowBuy itself.
            case R.id.commodity_details_choice:
                //弹出选择
                commodityDetailsBuyBootomBtn.setVisibility(View.GONE);
                commodityDetailsBuyBootomAdd.setVisibility(View.VISIBLE);
                commodityDetailsBuyBootomBuy.setVisibility(View.VISIBLE);
                commodityDetailsBuyLy.setVisibility(View.VISIBLE);
                break;
            case R.id.commodity_details_parameter:
                //弹出参数详情
                commodityDetailsParameterLy.setVisibility(View.VISIBLE);
                break;
            // Only the dialog's confirm button starts the call. btn2Onclick has an empty body, so
            // the other button triggers nothing.
            case R.id.commodity_details_call:
                //客服
                //检查权限
                CurrencyStyleDialog currencyStyleDialog = new CurrencyStyleDialog(mContext, "拨打客服电话?", "确认", "取消") {
                    @Override
                    protected void btn2Onclick() {

                    }

                    @Override
                    protected void btnOnclick() {
                        // Goes through the dispatcher rather than calling commodityDetailsCall
                        // directly, so the call runs only once CALL_PHONE is granted.
                        CommodityDetailsActivityPermissionsDispatcher.commodityDetailsCallWithCheck(CommodityDetailsActivity.this);
                    }

                };
                currencyStyleDialog.show();
                break;
            case R.id.commodity_details_go_shoppingcart:
                //进入购物车;判断是否登录
                if (OtherUtils.JudgeLogin(mContext, WBApplication.getLoginUser(mContext, null))) {
                    Intent it = new Intent(mContext, ShoppingCartActivity.class);
                    startActivity(it);
                }
                break;
            // Sends the delete request when isCollection is true and the save request otherwise.
            // isCollection only flips in Success, so a request that does not succeed leaves both
            // the state and the icon unchanged.
            case R.id.commodity_details_collection:
                //收藏
                //判断是否登录
                if (OtherUtils.JudgeLogin(mContext, WBApplication.getLoginUser(mContext, null))) {
                    if (isCollection) {
                        //取消收藏
                        HashMap<String, Object> h = new HashMap<>();
                        h.put("productId", pid);
                        HttpRequest.requestHttpFailed("URL_DELETEUSERCOLLECT", mContext, this,
                                "http://m.shop.example//app/deleteUserCollect?", h);
                    } else {
                        //收藏
                        HashMap<String, Object> h = new HashMap<>();
                        h.put("productId", pid);
                        HttpRequest.requestHttpFailed("URL_SAVEORUPDATEUSERCOLLECT", mContext, this,
                                "http://m.shop.example//app/saveOrUpdateUserCollect?", h);
                    }
                }
                break;
            // Opens the buy panel in cart mode: with buyDialogFlag false, the single confirm
            // button adds to the cart instead of buying now.
            case R.id.commodity_details_add_shoppingcart:
                //加入购物车;判断是否登录
                if (OtherUtils.JudgeLogin(mContext, WBApplication.getLoginUser(mContext, null))) {
                    buyDialogFlag = false;
                    commodityDetailsBuyBootomBtn.setVisibility(View.VISIBLE);
                    commodityDetailsBuyBootomAdd.setVisibility(View.GONE);
                    commodityDetailsBuyBootomBuy.setVisibility(View.GONE);
                    commodityDetailsBuyLy.setVisibility(View.VISIBLE);
                }
                break;
            // Opens the same panel in buy-now mode. The confirm button then sends nowBuy "1", and
            // the reply leads to the order screen.
            case R.id.commodity_details_buy:
                //立即购买;判断是否登录
                if (OtherUtils.JudgeLogin(mContext, WBApplication.getLoginUser(mContext, null))) {
                    buyDialogFlag = true;
                    commodityDetailsBuyBootomBtn.setVisibility(View.VISIBLE);
                    commodityDetailsBuyBootomAdd.setVisibility(View.GONE);
                    commodityDetailsBuyBootomBuy.setVisibility(View.GONE);
                    commodityDetailsBuyLy.setVisibility(View.VISIBLE);
                }
                break;
            // Closing the buy panel only hides it; buyNum and buyDialogFlag keep their values for
            // the next time it opens.
            case R.id.commodity_details_buy_ly_view:
                //关闭购买界面
                commodityDetailsBuyLy.setVisibility(View.GONE);
                break;
            case R.id.commodity_details_buy_img_view:
                //关闭购买界面
                commodityDetailsBuyLy.setVisibility(View.GONE);
                break;
            // Raises the quantity and rewrites both the panel count and the choice line. For
            // example, buyNum 2 becomes 3, and the line shows the current attr with quantity 3.
            case R.id.commodity_details_buy_add:
                buyNum = buyNum + 1;
                commodityDetailsBuyNum.setText("" + buyNum);
                commodityDetailsChoice.setText("选择     规格: " + attr + " 数量: " + buyNum);
                break;
            case R.id.commodity_details_buy_del:
                // Keeps the quantity at 1 or more: at 1 the condition fails and nothing changes,
                // and at 2 it drops to 1.
                if (buyNum >= 2) {
                    buyNum = buyNum - 1;
                    commodityDetailsBuyNum.setText("" + buyNum);
                    commodityDetailsChoice.setText("选择     规格: " + attr + " 数量: " + buyNum);
                }
                break;
            case R.id.commodity_details_buy_close:
                //关闭对话框
                commodityDetailsBuyLy.setVisibility(View.GONE);
                break;
            // buyFlag is first set to true and then overwritten in the cart branch, so it always
            // matches the nowBuy sent: "1" with true for buy-now, empty with false for cart.
            case R.id.commodity_details_buy_bootom_btn:
                //购买
                if (OtherUtils.JudgeLogin(mContext, WBApplication.getLoginUser(mContext, null))) {
                    buyFlag = true;
                    if (buyDialogFlag) {
                        //从商品页上面购买
                        HashMap<String, Object> h = new HashMap<>();
                        h.put("buyNum", "" + buyNum);
                        h.put("productId", pid);
                        h.put("nowBuy", "1");
                        HttpRequest.requestHttpFailed("URL_APPADDPRODUCTTOSHOPPINGCART", mContext, this,
                                "http://m.shop.example/addProductToShoppingCar?", h);
                    } else {
                        //加入购物车
                        buyFlag = false;
                        HashMap<String, Object> h = new HashMap<>();
                        h.put("buyNum", "" + buyNum);
                        h.put("productId", pid);
                        h.put("nowBuy", "");
                        HttpRequest.requestHttpFailed("URL_APPADDPRODUCTTOSHOPPINGCART", mContext, this,
                                "http://m.shop.example/addProductToShoppingCar?", h);
                    }
                }
                break;
            // Add button of the pair. It sends the same cart request as the cart branch above,
            // with buyFlag false so the reply keeps this page open.
            case R.id.commodity_details_buy_bootom_add:
                if (OtherUtils.JudgeLogin(mContext, WBApplication.getLoginUser(mContext, null))) {
                    buyFlag = false;
                    //加入购物车
                    HashMap<String, Object> h = new HashMap<>();
                    h.put("buyNum", "" + buyNum);
                    h.put("productId", pid);
                    h.put("nowBuy", "");
                    HttpRequest.requestHttpFailed("URL_APPADDPRODUCTTOSHOPPINGCART", mContext, this,
                            "http://m.shop.example/addProductToShoppingCar?", h);
                }
                break;
            // Buy button of the pair. It sends nowBuy "1" with buyFlag true, so the reply opens
            // the order screen.
            case R.id.commodity_details_buy_bootom_buy:
                if (OtherUtils.JudgeLogin(mContext, WBApplication.getLoginUser(mContext, null))) {
                    buyFlag = true;
                    //直接购买
                    HashMap<String, Object> h = new HashMap<>();
                    h.put("buyNum", "" + buyNum);
                    h.put("productId", pid);
                    h.put("nowBuy", "1");
                    HttpRequest.requestHttpFailed("URL_APPADDPRODUCTTOSHOPPINGCART", mContext, this,
                            "http://m.shop.example/addProductToShoppingCar?", h);
                }
                break;
            // The overlay, the close icon and the close button all just hide the parameter panel;
            // no state is reset.
            case R.id.commodity_details_parameter_ly_view:
                //关闭规格详情
                commodityDetailsParameterLy.setVisibility(View.GONE);
                break;
            case R.id.commodity_details_parameter_close:
                //关闭规格详情
                commodityDetailsParameterLy.setVisibility(View.GONE);
                break;
            case R.id.commodity_details_parameter_btn_close:
                //关闭规格详情
                commodityDetailsParameterLy.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Dispatches on the tag the request was sent with. t is cast to the bean type for that tag, so
     * each tag must stay paired with its type. Tags not listed are ignored.
     */
    @Override
    public void Success(Object t, String flag) {
        if ("URL_APPQUERYPRODUCTINVETORYDETAILS".equals(flag)) {
            Good bean = (Good) t;
            // The four helpers each read a different part of the same bean. showGoodsData also
            // sets attr, which the quantity buttons reuse later in the choice line.
            setGoodImg(bean);
            setGoodsData(bean);
            showGoodsData(bean);
            buyGoods(bean);

            // The recommended list is requested only after the details arrive: page 1, 8 items.
            HashMap<String, Object> h = new HashMap<>();
            h.put("page", "1");
            h.put("number", "8");
            HttpRequest.requestHttpFailed("URL_APPDAILYPRODUCTLIST", mContext, this,
                    "http://m.shop.example/app/home/dailyProductList?", h);

        } else if ("URL_APPDAILYPRODUCTLIST".equals(flag)) {
            ShopHome bean = (ShopHome) t;
            // Two-column grid with scrolling turned off in MyGridLayoutManager. The adapter gets
            // this activity as its click helper, so a tapped item lands in OnClick above. Each
            // reply builds a new manager and adapter.
            MyGridLayoutManager myGridLayoutManager = new MyGridLayoutManager(this, 2);
            myGridLayoutManager.setScrollEnabled(false);
            commodityDetailsRecyclerview.setLayoutManager(myGridLayoutManager);
            CommodityDetailsGridAdapter commodityDetailsGridAdapter = new CommodityDetailsGridAdapter(mContext, bean.getProductlist(), R.layout.shoppingcart_guess_like_gridview_item, this);
            commodityDetailsRecyclerview.setAdapter(commodityDetailsGridAdapter);
        } else if ("URL_APPADDPRODUCTTOSHOPPINGCART".equals(flag)) {
            // Uses the buyFlag value set by the cart branch in onClick that sent the request.
            if (buyFlag) {
                Intent it = new Intent(mContext, ConfirmOrderActivity.class);
                it.putExtra("buyid", pid);
                startActivity(it);
                // finish removes this page, so Back from the order screen does not return to it.
                finish();
            } else {
                commodityDetailsBuyLy.setVisibility(View.GONE);
                commodityDetailsGoShoppingcartNum.setVisibility(View.VISIBLE);
                ToastUtils.show(mContext, "加入购物车成功");
                // The local count grows by the quantity just sent: for example, 3 in the cart plus
                // buyNum 2 gives 5. getShopNum is handed the new total before the badge shows it.
                WBApplication.shoppingcartNum += buyNum;
                WBApplication.getShopNum(WBApplication.shoppingcartNum);
                commodityDetailsGoShoppingcartNum.setText("" + WBApplication.shoppingcartNum);
            }
        } else if ("URL_SAVEORUPDATEUSERCOLLECT".equals(flag)) {
            // The icon changes only after the server confirms, which keeps isCollection and the
            // icon in step.
            isCollection = true;
            ToastUtils.show(mContext, "收藏成功！");
            commodityDetailsCollectionImg.setBackgroundResource(R.drawable.commodity_details_collection_yes);
        } else if ("URL_DELETEUSERCOLLECT".equals(flag)) {
            isCollection = false;
            ToastUtils.show(mContext, "已取消收藏！");
            commodityDetailsCollectionImg.setBackgroundResource(R.drawable.commodity_details_collection_no);
        }
    }

    @Override
    public void Failed(String str) {

    }

    //轮播图片
    private void setGoodImg(Good bean) {
        // Each photo path is prefixed with WBApplication.imgUrl. A null photo list leaves the list
        // empty, and the empty list is still passed to the carousel.
        List<String> imgs = new ArrayList<>();
        if (null != bean.getPhotoList()) {
            for (int i = 0; i < bean.getPhotoList().size(); i++) {
                imgs.add(WBApplication.imgUrl + bean.getPhotoList().get(i).getImg_path());
            }
        }
        // The carousel is created only once, so a later details reply does not rebuild it with new
        // images.
        if (null == homepageViewpPage) {
            homepageViewpPage = new IndexViewPager(mContext, imgs, view, 3, new IndexViewPager.BackViewPager() {
                @Override
                public void getPagerIndex(int i) {
                }
            });
        }
    }

    //商品数据
    private void setGoodsData(Good bean) {
        // Name, weight, sales and price are set only when the product part is present; the
        // favourite state below is set either way.
        if (null != bean.getProduct()) {
            commodityDetailsName.setText("" + bean.getProduct().getName());
            commodityDetailsWeight.setText("重量 " + bean.getProduct().getWeight() + "g");
            commodityDetailsSale.setText("月销 " + bean.getProduct().getSales());
            // An activity price of "0" shows the sell price. Any other value shows the activity
            // price, including null, because "0".equals(null) is false. Both prices pass through
            // OtherUtils.addDecimalPoint.
            if ("0".equals(bean.getProduct().getActivityPric())) {
                commodityDetailsPrice.setText("￥" + OtherUtils.addDecimalPoint(bean.getProduct().getPrice_sell()));
            } else {
                commodityDetailsPrice.setText("￥" + OtherUtils.addDecimalPoint(bean.getProduct().getActivityPric()));
            }
        }
        // Empty or "N" means not favourited, and "Y" means favourited. Any other value leaves
        // isCollection and the icon as they were.
        if (StringUtils.isEmpty(bean.getCollection())) {
            isCollection = false;
            commodityDetailsCollectionImg.setBackgroundResource(R.drawable.commodity_details_collection_no);
        } else {
            if ("N".equals(bean.getCollection())) {
                isCollection = false;
                commodityDetailsCollectionImg.setBackgroundResource(R.drawable.commodity_details_collection_no);
            } else if ("Y".equals(bean.getCollection())) {
                isCollection = true;
                commodityDetailsCollectionImg.setBackgroundResource(R.drawable.commodity_details_collection_yes);
            }
        }
    }

    //参数信息
    private void showGoodsData(Good bean) {
        // Two parallel lists: attrNames holds the labels and attrType the values at the same
        // index. Only non-null fields are added, so if weight is missing, the brand label and
        // value both move up one slot.
        List<String> attrNames = new ArrayList<>();
        List<String> attrType = new ArrayList<>();
        if (null != bean.getProductParameter()) {
            if (null != bean.getProductParameter().getValue()) {
                attrNames.add("分类: ");
                attrType.add(bean.getProductParameter().getValue());
            }
            if (null != bean.getProductParameter().getProduct_attr()) {
                attrNames.add("规格: ");
                attrType.add(bean.getProductParameter().getProduct_attr());
                // attr keeps its previous value, initially empty, when product_attr is null.
                attr = bean.getProductParameter().getProduct_attr();
            }
            if (null != bean.getProductParameter().getWeight()) {
                attrNames.add("重量: ");
                attrType.add(bean.getProductParameter().getWeight());
            }
            if (null != bean.getProductParameter().getBrand()) {
                attrNames.add("品牌: ");
                attrType.add(bean.getProductParameter().getBrand());
            }
            if (null != bean.getProductParameter().getAddress()) {
                attrNames.add("产地: ");
                attrType.add(bean.getProductParameter().getAddress());
            }
            // The choice line and the parameter list are updated only when productParameter is
            // present. The adapter is given no click helper.
            commodityDetailsChoice.setText("选择     规格: " + attr + "    数量: " + buyNum);
            commodityDetailsParameterRecyclerview.setAdapter(new CommodityDetailsParameterAdapter(mContext, attrType, R.layout.item_commodity_details_parameter, null, attrNames));
        }
    }

    //buy 显示
    private void buyGoods(Good bean) {
        // The panel thumbnail is the first photo, with the same imgUrl prefix as the carousel.
        // With no photos, the image is left unset.
        if (null != bean.getPhotoList()) {
            if (bean.getPhotoList().size() > 0) {
                ImgUtils.set(WBApplication.imgUrl + bean.getPhotoList().get(0).getImg_path(), commodityDetailsBuyImg);
            }
        }
        if (null != bean.getProduct()) {
            // Same price rule as in setGoodsData, applied to the buy panel's price label.
            if ("0".equals(bean.getProduct().getActivityPric())) {
                commodityDetailsBuyPrice.setText("￥" + OtherUtils.addDecimalPoint(bean.getProduct().getPrice_sell()));
            } else {
                commodityDetailsBuyPrice.setText("￥" + OtherUtils.addDecimalPoint(bean.getProduct().getActivityPric()));
            }
        }
        if (null != bean.getAttrList() && bean.getAttrList().size() > 0) {
            // Shows the first entry of attrList as text; the + "" turns a null entry into the text
            // "null".
            commodityDetailsBuyPriceSpecifications.setText(bean.getAttrList().get(0) + "");
        }
    }

    /**
     * Reached through the dispatcher once CALL_PHONE is granted; OtherUtils.call places the call.
     */
    @NeedsPermission(android.Manifest.permission.CALL_PHONE)
    public void commodityDetailsCall() {
        OtherUtils.call(this);
    }

    /**
     * Skips any explanation and continues the permission request straight away.
     */
    @OnShowRationale(android.Manifest.permission.CALL_PHONE)
    void showCallForRecord(final PermissionRequest request) {
        request.proceed();
    }

    /**
     * Shown after the user has chosen never to be asked again. setCancelable(false) means the
     * dialog closes only through one of its buttons, and both buttons just cancel it.
     */
    @OnNeverAskAgain(android.Manifest.permission.CALL_PHONE)
    void onCallAskAgain() {
        new AlertDialog.Builder(mContext)
                .setPositiveButton("好的", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                    }
                })
                .setCancelable(false)
                .setMessage("您已经禁止了电话权限,是否现在去开启")
                .show();
    }

    /**
     * Called when the user declines the request; the toast is its only effect.
     */
    @OnPermissionDenied(android.Manifest.permission.CALL_PHONE)
    void showCallDenied() {
        ToastUtils.show(mContext, "拒绝电话权限将无法进行拨打客服");
    }

    /**
     * Forwarding the result to the dispatcher is what triggers commodityDetailsCall,
     * showCallDenied or onCallAskAgain. Without it, none of them runs after the system prompt.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        CommodityDetailsActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

}
