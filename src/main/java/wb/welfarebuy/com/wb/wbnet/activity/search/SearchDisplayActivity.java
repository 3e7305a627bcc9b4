/*
 * Lists products for a keyword or a category, page by page, with sort and filter options. Every
 * query goes through requestGoods, which reads the current sort, filter and search fields.
 * Changing any of them and calling requestGoods(1) therefore restarts from the first page. Success
 * merges each page into the shared list, builds a new adapter on page 1 and hands paging to
 * ShareListUtil, whose load-more callback calls requestGoods with the next page.
 * DisplaySelectFragment drives the drawer through setSelectData, setSelectColor and closeDrawer.
 * Switching between list and grid rebuilds the adapter over the same list.
 */
package wb.welfarebuy.com.wb.wbnet.activity.search;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.cjj.MaterialRefreshLayout;
import com.cjj.loadmore.RecyclerViewWithFooter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import wb.welfarebuy.com.wb.R;
import wb.welfarebuy.com.wb.wbmethods.interfaces.ListItemClickHelp;
import wb.welfarebuy.com.wb.wbmethods.method.topdown.ShareListUtil;
import wb.welfarebuy.com.wb.wbmethods.utils.OtherUtils;
import wb.welfarebuy.com.wb.wbmethods.utils.StringUtils;
import wb.welfarebuy.com.wb.wbmethods.utils.ToastUtils;
import wb.welfarebuy.com.wb.wbmethods.widget.dialog.SelectDisplayByDialog;
import wb.welfarebuy.com.wb.wbnet.activity.shop.CommodityDetailsActivity;
import wb.welfarebuy.com.wb.wbnet.adapter.search.SearchDisplayAdapter;
import wb.welfarebuy.com.wb.wbnet.adapter.search.SearchDisplayAdapter2;
import wb.welfarebuy.com.wb.wbnet.base.WBBaseActivity;
import wb.welfarebuy.com.wb.wbnet.entity.ProductInfo;
import wb.welfarebuy.com.wb.wbnet.presenter.HttpRequest;
import wb.welfarebuy.com.wb.wbnet.presenter.SuccessAndFailed;

/**
 * 商品搜索结果 / 分类商品
 * Opened with "code" (a category, from GoodsClassActivity) or "goodsName" (a keyword, from
 * SearchGoodsActivity). Results come from app/queryProductInventoryList, page by page, as a list
 * or a two-column grid; the right-hand drawer holds DisplaySelectFragment.
 */
public class SearchDisplayActivity extends WBBaseActivity implements SuccessAndFailed, ListItemClickHelp, View.OnClickListener {

    /**
     * Rows asked for per page. A reply with exactly this many rows is taken as a sign that another
     * page may follow.
     */
    private static final int PAGE_SIZE = 10;
    /**
     * Sort menu; the position is sent as "sorting" (0 default, 1 price ascending, 2 descending).
     */
    private static final String[] SORT_NAME = {"综合排序", "价格从低到高", "价格从高到低"};

    /**
     * Read by DisplaySelectFragment on every onResume; a change makes it reload the filter lists.
     */
    String goodsName = "";
    /**
     * Category code from the intent, or "" when absent. It is sent as "code" with every query.
     */
    String code = "";
    /**
     * Colours of the "筛选" tab: blue while a filter is chosen, grey otherwise.
     */
    int selectTvColorBlue = 0xff289ff3;
    int selectTvColorgrey = 0xff666666;

    View view = null;
    private DrawerLayout searchDisplayDrawer;
    private TextView searchDisplaySort;
    private TextView searchDisplaySelect;
    private TextView searchDisplaySwitch;
    private RecyclerViewWithFooter searchDisplayRecycler;
    private MaterialRefreshLayout searchDisplayRefresh;
    private TextView searchDisplayNull;

    /**
     * Filters set by setSelectData. "" means no filter and is sent as is.
     */
    private String classified = "";
    private String brand = "";
    private String address = "";
    /**
     * Index into SORT_NAME, chosen in the sort dialog.
     */
    private int sorting = 0;
    /**
     * Page of the latest request, set before the reply arrives. Success relies on it to tell a new
     * list from an appended page.
     */
    private int page = 1;
    /**
     * false for the linear list, true for the two-column grid. newAdapter reads it to pick the
     * layout manager and the adapter.
     */
    private boolean isGrid = false;
    private List<ProductInfo.ProductListBean> list = new ArrayList<>();
    /**
     * Adapter currently attached. It is replaced on page 1, on a mode switch, and when none exists
     * yet.
     */
    private RecyclerView.Adapter displayAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        view = LayoutInflater.from(this).inflate(R.layout.activity_search_display, null);
        setContentView(view);
        goodsName = getIntent().getStringExtra("goodsName");
        code = getIntent().getStringExtra("code");
        // Missing extras become "" so they can be put in the query and compared without null
        // checks.
        if (goodsName == null) {
            goodsName = "";
        }
        if (code == null) {
            code = "";
        }
        // A category listing has no keyword, so it gets the generic title.
        setTitle.updateTitlebar(this, view, true, StringUtils.isEmpty(goodsName) ? "商品列表" : goodsName, "", false, 0, null);

        searchDisplayDrawer = (DrawerLayout) view.findViewById(R.id.search_display_drawer);
        searchDisplaySort = (TextView) view.findViewById(R.id.search_display_sort);
        searchDisplaySelect = (TextView) view.findViewById(R.id.search_display_select);
        searchDisplaySwitch = (TextView) view.findViewById(R.id.search_display_switch);
        searchDisplayRecycler = (RecyclerViewWithFooter) view.findViewById(R.id.search_display_recycler);
        searchDisplayRefresh = (MaterialRefreshLayout) view.findViewById(R.id.search_display_refresh);
        searchDisplayNull = (TextView) view.findViewById(R.id.search_display_null);
        view.findViewById(R.id.tv_titlebar_back_icon).setOnClickListener(this);
        searchDisplaySort.setOnClickListener(this);
        searchDisplaySelect.setOnClickListener(this);
        searchDisplaySwitch.setOnClickListener(this);

        // On recreation the fragment manager restores the drawer fragment itself. Adding it again
        // would put a second copy in the container.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.search_display_select_container, new DisplaySelectFragment())
                    .commitAllowingStateLoss();
        }
        // Page 1 is requested on every creation, so a recreated screen reloads its results too.
        requestGoods(1);
    }

    private void requestGoods(int currentPage) {
        page = currentPage;
        HashMap<String, Object> info = new HashMap<>();
        info.put("currentPage", page + "");
        info.put("pageSize", PAGE_SIZE + "");
        info.put("sorting", sorting + "");
        info.put("productName", goodsName);
        info.put("productId", "");
        info.put("classified", classified);
        info.put("address", address);
        info.put("brand", brand);
        info.put("code", code);
        // Only the first page shows a loading dialog; load-more pages use the no-dialog variant.
        if (page == 1) {
            HttpRequest.requestHttpFailed("URL_QUERYPRODUCTINVENTORYLIST", mContext, this, "http://m.shop.example/app/queryProductInventoryList?", info);
        } else {
            HttpRequest.requestHttpFailedNoDialog("URL_QUERYPRODUCTINVENTORYLIST", mContext, this, "http://m.shop.example/app/queryProductInventoryList?", info);
        }
    }

    /**
     * 筛选结果（DisplaySelectFragment 确定/重置）
     */
    void setSelectData(String classified, String brand, String address) {
        // null becomes "" so the query map never carries null filters.
        this.classified = classified == null ? "" : classified;
        this.brand = brand == null ? "" : brand;
        this.address = address == null ? "" : address;
        // A new filter restarts at page 1, which makes Success clear the list and build a new
        // adapter.
        requestGoods(1);
    }

    void setSelectColor(int color) {
        searchDisplaySelect.setTextColor(color);
    }

    void closeDrawer() {
        searchDisplayDrawer.closeDrawer(GravityCompat.END);
    }

    /**
     * Builds the adapter for the current mode over the shared list. The grid adapter pads an odd
     * list with a blank item; the list adapter drops it again.
     */
    private RecyclerView.Adapter newAdapter() {
        // Each call also sets a new layout manager on the recycler, so callers must attach the
        // returned adapter right away.
        if (isGrid) {
            GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 2);
            // The load-more footer takes a whole row.
            gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // Example: with 10 items, positions 0 to 9 take one span each, and position
                    // 10, the footer, takes both.
                    return position >= list.size() ? 2 : 1;
                }
            });
            searchDisplayRecycler.setLayoutManager(gridLayoutManager);
            return new SearchDisplayAdapter2(mContext, list, R.layout.search_display_grid_item, this);
        } else {
            searchDisplayRecycler.setLayoutManager(new LinearLayoutManager(mContext));
            return new SearchDisplayAdapter(mContext, list, R.layout.search_display_list_item, this);
        }
    }

    @Override
    public void onBackPressed() {
        if (searchDisplayDrawer.isDrawerOpen(GravityCompat.END)) {
            closeDrawer();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_titlebar_back_icon:
                finish();
                break;
            case R.id.search_display_sort://排序
                // The dialog gets the current index so it can show the active choice. Picking an
                // entry stores it, updates the label and reloads from page 1.
                SelectDisplayByDialog dialog = new SelectDisplayByDialog(mContext, Arrays.asList(SORT_NAME), sorting) {
                    @Override
                    protected void listOnItemClick(int position) {
                        sorting = position;
                        searchDisplaySort.setText(SORT_NAME[position]);
                        requestGoods(1);
                    }
                };
                dialog.show();
                break;
            case R.id.search_display_select://筛选
                searchDisplayDrawer.openDrawer(GravityCompat.END);
                break;
            case R.id.search_display_switch://列表/大图切换
                isGrid = !isGrid;
                searchDisplaySwitch.setText(isGrid ? "列表" : "大图");
                // With an empty list there is nothing to rebind. The next page-1 reply builds the
                // adapter for the new mode.
                if (!list.isEmpty()) {
                    displayAdapter = newAdapter();
                    searchDisplayRecycler.setAdapter(displayAdapter);
                }
                break;
        }
    }

    @Override
    public void Success(Object dataBase, String flag) {
        if ("URL_QUERYPRODUCTINVENTORYLIST".equals(flag)) {
            ProductInfo bean = (ProductInfo) dataBase;
            List<ProductInfo.ProductListBean> rows = bean.getProductList();
            if (rows == null) {
                rows = new ArrayList<>();
            }
            // Page 1 replaces everything. A later page first removes a trailing padding item,
            // recognised by its empty name, then appends.
            if (page == 1) {
                list.clear();
            } else if (!list.isEmpty() && StringUtils.isEmpty(list.get(list.size() - 1).getName())) {
                // Drop the grid's blank padding item before appending the next page.
                list.remove(list.size() - 1);
            }
            list.addAll(rows);
            // An empty result hides the recycler and shows the empty-text view, and ShareListUtil
            // is not called.
            if (list.isEmpty()) {
                searchDisplayNull.setVisibility(View.VISIBLE);
                searchDisplayRefresh.setVisibility(View.GONE);
                return;
            }
            searchDisplayNull.setVisibility(View.GONE);
            searchDisplayRefresh.setVisibility(View.VISIBLE);
            // A new adapter is built on page 1, or when none exists yet. On later grid pages an
            // odd count gets a blank item: 10 plus 5 rows make 15, padded to 16, and the next page
            // removes the blank before appending.
            if (page == 1 || displayAdapter == null) {
                displayAdapter = newAdapter();
            } else if (isGrid && list.size() % 2 != 0) {
                list.add(new ProductInfo.ProductListBean("", "", "", "", ""));
            }
            ShareListUtil listdata = new ShareListUtil() {
                @Override
                protected void getUpLoad(int init) {
                    requestGoods(init);
                }
            };
            // No total is read from the reply: a full page means there may be another one.
            int total = list.size() + (rows.size() == PAGE_SIZE ? 1 : 0);
            // Example: page 1 with 10 rows gives a total of 11. Page 2 with 3 rows in grid mode
            // gives 13, padded to 14, and a total of 14, so no further page is offered.
            listdata.getData(page, PAGE_SIZE, total, list, rows, displayAdapter, mContext, searchDisplayRecycler, searchDisplayRefresh);
        } else if ("URL_APPADDPRODUCTTOSHOPPINGCART".equals(flag)) {
            // Reply to the add-to-cart request sent from OnClick.
            ToastUtils.show(mContext, "已加入购物车");
        }
    }

    @Override
    public void Failed(String errorMessage) {

    }

    @Override
    public void OnClick(View convertView, int position, int which, String itemData) {
        // which is the id of the tapped view in a list or grid row. itemData is used as the
        // product id by every case.
        switch (which) {
            case R.id.lv_layout:
            case R.id.gv_layout:
                // Items with empty itemData are ignored.
                if (!StringUtils.isEmpty(itemData)) {
                    Intent intent = new Intent(mContext, CommodityDetailsActivity.class);
                    intent.putExtra("pid", itemData);
                    startActivity(intent);
                }
                break;
            case R.id.list_goods_add:
            case R.id.gv_goods_add:
                // Adds one unit, sent only when OtherUtils.JudgeLogin returns true. The reply
                // arrives in Success under the cart flag.
                if (!StringUtils.isEmpty(itemData) && OtherUtils.JudgeLogin(mContext)) {
                    HashMap<String, Object> info = new HashMap<>();
                    info.put("buyNum", "1");
                    info.put("productId", itemData);
                    info.put("nowBuy", "");
                    HttpRequest.requestHttpFailed("URL_APPADDPRODUCTTOSHOPPINGCART", mContext, this, "http://m.shop.example/addProductToShoppingCar?", info);
                }
                break;
        }
    }
}
