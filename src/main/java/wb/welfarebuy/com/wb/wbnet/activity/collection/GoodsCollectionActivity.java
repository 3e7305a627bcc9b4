/*
 * Shows the user's collected goods as a paged list with load-more, a cart badge and per-item
 * actions. onResume requests the cart and page 1 of the collection. Every response arrives in
 * Success, which dispatches on the flag string sent with its request. Pin, unpin and delete
 * actions from a long-press dialog each lead to a reload from page 1, and adding an item to the
 * cart plays an animation that ends by querying the cart again. The page, list and adapter fields
 * are shared by the requests and these callbacks, so page must be set before each list request is
 * sent. Failed shows any error message as a toast.
 */
package wb.welfarebuy.com.wb.wbnet.activity.collection;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cjj.MaterialRefreshLayout;
import com.cjj.loadmore.RecyclerViewWithFooter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import wb.welfarebuy.com.wb.R;
import wb.welfarebuy.com.wb.wbmethods.animation.AddCartAnimation;
import wb.welfarebuy.com.wb.wbmethods.interfaces.ListItemClickHelp;
import wb.welfarebuy.com.wb.wbmethods.method.topdown.ShareListUtil;
import wb.welfarebuy.com.wb.wbmethods.utils.BadgeView;
import wb.welfarebuy.com.wb.wbmethods.utils.ToastUtils;
import wb.welfarebuy.com.wb.wbmethods.widget.dialog.GoodsCollectionCancleDialog;
import wb.welfarebuy.com.wb.wbnet.activity.shop.CommodityDetailsActivity;
import wb.welfarebuy.com.wb.wbnet.activity.shop.GoodsClassActivity;
import wb.welfarebuy.com.wb.wbnet.activity.shoppingcart.ShoppingCartActivity;
import wb.welfarebuy.com.wb.wbnet.adapter.order.GoodsCollectListAdapter;
import wb.welfarebuy.com.wb.wbnet.base.WBApplication;
import wb.welfarebuy.com.wb.wbnet.base.WBBaseActivity;
import wb.welfarebuy.com.wb.wbnet.entity.GoodsCollection;
import wb.welfarebuy.com.wb.wbnet.entity.ShoppingCart;
import wb.welfarebuy.com.wb.wbnet.presenter.HttpRequest;
import wb.welfarebuy.com.wb.wbnet.presenter.SuccessAndFailed;

public class GoodsCollectionActivity extends WBBaseActivity implements SuccessAndFailed {

    @Bind(R.id.tv_titlebar_back_icon)
    TextView tvTitlebarBackIcon;
    @Bind(R.id.tv_titlebar_title)
    TextView tvTitlebarTitle;
    @Bind(R.id.iv_titlebar_title_shoppingcart)
    ImageView ivTitlebarTitleShoppingcart;
    @Bind(R.id.titlebar_title_shoppingcart_num)
    TextView titlebarTitleShoppingcartNum;
    @Bind(R.id.rl_titlebar)
    RelativeLayout rlTitlebar;
    @Bind(R.id.activity_goods_collection_iv_null)
    ImageView activityGoodsCollectionIvNull;
    @Bind(R.id.activity_goods_collection_tv_null)
    TextView activityGoodsCollectionTvNull;
    @Bind(R.id.activity_goods_collection_go_shopping)
    TextView activityGoodsCollectionGoShopping;
    @Bind(R.id.activity_goods_collection_rl_null)
    RelativeLayout activityGoodsCollectionRlNull;
    @Bind(R.id.list_recyclerview)
    RecyclerViewWithFooter listRecyclerview;
    @Bind(R.id.list_materialLayout)
    MaterialRefreshLayout listMaterialLayout;
    @Bind(R.id.activity_collection)
    RelativeLayout activityCollection;

    private View view;
    /**
     * Page number of the most recent list request. A response handled while it is 1 replaces the
     * rows, and any other value appends them.
     */
    private int page = 1;
    /**
     * All rows loaded so far, across pages. The adapter and the click handlers index into it by
     * position.
     */
    List<GoodsCollection.RowsBean> list = new ArrayList<>();
    private List<GoodsCollection.RowsBean> lastLoadData = new ArrayList<>();
    private GoodsCollectListAdapter collectListAdapter;
    private BadgeView mCartBdgeView;
    /**
     * The item view whose add-to-cart button was tapped, kept until the add response arrives to
     * serve as the animation's start point.
     */
    private View addShoppingcartViewBtn;
    private int cancelPosition;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        view = LayoutInflater.from(this).inflate(R.layout.activity_goods_collection, null);
        setContentView(view);
        // No data is requested here, because onResume also runs on first start and does the
        // loading.
        ButterKnife.bind(this);

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on each resume, so the badge and list reflect changes made in other screens. The
        // list restarts from page 1, which replaces the loaded rows.
        HttpRequest.requestHttpFailed("URL_APPQUERYMYSHOPPINGCART", mContext, this, "http://m.shop.example/queryMyShoppingCar?", null);
        // page is reset before the request is built so "currentPage" is "1" and the response
        // clears the old rows.
        page = 1;
        HashMap<String, Object> info = new HashMap<String, Object>();
        info.put("currentPage", page + "");
        // The size 8 matches the size passed to ShareListUtil.getData and used by the load-more
        // requests.
        info.put("pageSize", 8 + "");
        HttpRequest.requestHttpFailed("URL_USERCOLLECTLISTPAGE", mContext, this, "http://m.shop.example//app/userCollectListPage?", info);
    }

    //返回成功调用
    @Override
    public void Success(Object dataBase, String flag) {
        if ("URL_APPQUERYMYSHOPPINGCART".equals(flag)) {//查询购物车成功调用
            ShoppingCart shoppingCart = (ShoppingCart) dataBase;
            // A null rows list counts as an empty cart, so the app-wide count and the badge are
            // set to 0.
            if (shoppingCart.getResult().getRows() != null) {
                // The badge is created once and reused on later cart responses.
                if (mCartBdgeView == null) {
                    mCartBdgeView = new BadgeView(this);
                }
                mCartBdgeView.setTargetView(titlebarTitleShoppingcartNum);
                mCartBdgeView.setBadgeCount(shoppingCart.getAllBuyNum());
                // parseInt needs the count string to be a plain decimal integer; for example "3"
                // stores 3 app-wide.
                WBApplication.getShopNum(Integer.parseInt(shoppingCart.getAllBuyNum()));
            } else {
                //如果购物车空了，就修改角标
                if (mCartBdgeView != null) {
                    // If no badge was ever created, only the app-wide count is reset.
                    mCartBdgeView.setBadgeCount("0");
                }
                WBApplication.getShopNum(0);
            }
        } else if ("URL_USERCOLLECTLISTPAGE".equals(flag)) {

            GoodsCollection goodsCollection = (GoodsCollection) dataBase;
            try {
                // A null or empty row list shows the empty-state layout and hides the list.
                if (goodsCollection.getRows() != null && goodsCollection.getRows().size() > 0) {
                    activityGoodsCollectionRlNull.setVisibility(View.GONE);
                    listMaterialLayout.setVisibility(View.VISIBLE);
                    // For example, page 1 with 8 rows leaves 8 in list, and a following page 2
                    // with 8 rows makes 16.
                    if (page == 1) {
                        list.clear();
                    }
                    lastLoadData = goodsCollection.getRows();
                    list.addAll(goodsCollection.getRows());

                    //加载更多处理:页码,pageSize,总条数,上方总List集合,接口List集合,Adapter,上下文,Recyclerview,MaterialLayout
                    //分页处理合并到工具类中
                    ShareListUtil listdata = new ShareListUtil() {
                        @Override
                        protected void getUpLoad(int pageNum) {
                            GoodsCollectionActivity.this.page = pageNum;
                            HashMap<String, Object> info = new HashMap<String, Object>();
                            info.put("currentPage", GoodsCollectionActivity.this.page + "");
                            info.put("pageSize", 8 + "");
                            HttpRequest.requestHttpFailedNoDialog("URL_USERCOLLECTLISTPAGE", GoodsCollectionActivity.this.mContext, GoodsCollectionActivity.this, "http://m.shop.example//app/userCollectListPage?", info);
                        }
                    };
                    // The adapter is rebuilt over the full list on each list response. In the item
                    // callback, tag is sent as the product id with a quantity of 1.
                    collectListAdapter = new GoodsCollectListAdapter(mContext, list, R.layout.item_goods_collection, new ListItemClickHelp() {
                        @Override
                        public void OnClick(View v, int position, int which, String tag) {

                            addShoppingcartViewBtn = v;
                            HashMap<String, Object> info = new HashMap<>();
                            info.put("buyNum", "1");//参数名,值
                            info.put("productId", tag);//参数名,值
                            info.put("nowBuy", "");//参数名,值
                            HttpRequest.requestHttpFailed("URL_APPADDPRODUCTTOSHOPPINGCART", mContext, GoodsCollectionActivity.this, "http://m.shop.example/addProductToShoppingCar?", info);

                        }
                    });

                    listdata.getData(page, 8, goodsCollection.getTotal(), list, goodsCollection.getRows(), collectListAdapter, mContext, listRecyclerview, listMaterialLayout);

                    // Listeners are set again because the adapter object was just replaced.
                    recyclerViewClick();
                } else {
                    activityGoodsCollectionRlNull.setVisibility(View.VISIBLE);
                    listMaterialLayout.setVisibility(View.GONE);
                }
            } catch (Exception e) {
                activityGoodsCollectionRlNull.setVisibility(View.VISIBLE);
                listMaterialLayout.setVisibility(View.GONE);
            }
        } else if ("URL_UPDATEUSERCOLLECTLIST".equals(flag)) {

            // A successful pin reloads from page 1 so the list shows the server's new order.
            page = 1;
            HashMap<String, Object> info = new HashMap<String, Object>();
            info.put("currentPage", page + "");
            info.put("pageSize", 8 + "");
            HttpRequest.requestHttpFailed("URL_USERCOLLECTLISTPAGE", mContext, this, "http://m.shop.example//app/userCollectListPage?", info);

            // collectListAdapter is non-null here, because the dialog that sends this request only
            // exists after a list response created the adapter.
            collectListAdapter.notifyDataSetChanged();
        } else if ("URL_DELETETOPCOLLECTION".equals(flag)) {
            page = 1;
            HashMap<String, Object> info = new HashMap<String, Object>();
            info.put("currentPage", page + "");
            info.put("pageSize", 8 + "");
            HttpRequest.requestHttpFailed("URL_USERCOLLECTLISTPAGE", mContext, this, "http://m.shop.example//app/userCollectListPage?", info);
            collectListAdapter.notifyDataSetChanged();
        } else if ("URL_DELETEUSERCOLLECT".equals(flag)) {
            // A successful delete reloads from page 1 so the removed row disappears.
            page = 1;
            HashMap<String, Object> info = new HashMap<String, Object>();
            info.put("currentPage", page + "");
            info.put("pageSize", 8 + "");
            HttpRequest.requestHttpFailed("URL_USERCOLLECTLISTPAGE", mContext, this, "http://m.shop.example//app/userCollectListPage?", info);
        } else if ("URL_APPADDPRODUCTTOSHOPPINGCART".equals(flag)) {

            // The animation runs only if an item view was recorded. endView queries the cart again
            // so the badge updates once the animation finishes.
            if (addShoppingcartViewBtn != null) {
                AddCartAnimation addCart = new AddCartAnimation() {
                    @Override
                    protected void endView() {
                        HttpRequest.requestHttpFailed("URL_APPQUERYMYSHOPPINGCART", GoodsCollectionActivity.this.mContext, GoodsCollectionActivity.this, "http://m.shop.example/queryMyShoppingCar?", null);

                    }
                };
                addCart.addCartShopButton(mContext,addShoppingcartViewBtn,activityCollection,ivTitlebarTitleShoppingcart);
            }
        }
    }

    private void recyclerViewClick() {
        if (collectListAdapter != null) {
            collectListAdapter.setOnItemClickListener(new GoodsCollectListAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    // Only rows whose STATUS equals "1001" open the details screen, with the row's
                    // ID passed as "pid"; taps on other rows do nothing.
                    if (list.get(position) != null&&"1001".equals(list.get(position).getSTATUS())) {

                        Intent commodityDetailsIntent = new Intent(mContext, CommodityDetailsActivity.class);
                        commodityDetailsIntent.putExtra("pid", list.get(position).getID());
                        startActivity(commodityDetailsIntent);
                    }
                }
            });

            collectListAdapter.setOnItemLongClickListener(new GoodsCollectListAdapter.OnItemLongClickListener() {
                @Override
                public void onItemLongClick(View view, final int position) {

                    // The dialog gets the row's SET_TOP value to choose its pin or unpin label.
                    // Its buttons read list.get(position) when pressed, so they use the list as it
                    // is at that moment.
                    GoodsCollectionCancleDialog dialog = new GoodsCollectionCancleDialog(mContext, list.get(position).getSET_TOP()) {
                        @Override
                        protected void topOnclick() {
                            if ("1".equals(list.get(position).getSET_TOP())) {//已置顶则取消置顶，否则设置置顶
                                HashMap<String, Object> info = new HashMap<String, Object>();
                                info.put("productId", list.get(position).getID());
                                HttpRequest.requestHttpFailed("URL_DELETETOPCOLLECTION", GoodsCollectionActivity.this.mContext, GoodsCollectionActivity.this, "http://m.shop.example//app/deleteTopCollection?", info);
                            } else {
                                HashMap<String, Object> info = new HashMap<String, Object>();
                                info.put("productId", list.get(position).getID());
                                HttpRequest.requestHttpFailed("URL_UPDATEUSERCOLLECTLIST", GoodsCollectionActivity.this.mContext, GoodsCollectionActivity.this, "http://m.shop.example//app/updateUserCollectList?", info);
                            }
                        }

                        @Override
                        protected void cancelOnclick() {
                            HashMap<String, Object> info = new HashMap<String, Object>();
                            info.put("productId", list.get(position).getID());
                            // The delete response reloads page 1 in Success.
                            HttpRequest.requestHttpFailed("URL_DELETEUSERCOLLECT", GoodsCollectionActivity.this.mContext, GoodsCollectionActivity.this, "http://m.shop.example//app/deleteUserCollect?", info);
                        }
                    };

                    cancelPosition = position;
                    dialog.setBeTop(list.get(position).getSET_TOP());
                    dialog.show();
                }
            });
        }
    }


    //返回失败调用
    @Override
    public void Failed(String errorMessage) {
        ToastUtils.show(mContext, errorMessage);
    }


    @OnClick({R.id.tv_titlebar_back_icon, R.id.iv_titlebar_title_shoppingcart, R.id.activity_goods_collection_go_shopping})
    public void onViewClicked(View view) {
        // All three bound clicks arrive here, and the view's id selects the action.
        switch (view.getId()) {
            case R.id.tv_titlebar_back_icon:
                finish();
                break;
            case R.id.iv_titlebar_title_shoppingcart:
                Intent intent = new Intent(this, ShoppingCartActivity.class);
                startActivity(intent);
                break;
            case R.id.activity_goods_collection_go_shopping:
                Intent goodsClass = new Intent(mContext, GoodsClassActivity.class);
                // "item" is passed as an empty string to the goods class screen.
                goodsClass.putExtra("item", "");
                startActivity(goodsClass);
                break;
        }
    }

}
