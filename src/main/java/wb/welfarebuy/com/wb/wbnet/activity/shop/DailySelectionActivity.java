/*
 * Shows daily selected products in a two-column grid, paging through the server eight at a time.
 * onCreate requests page 1. Each Success response is appended to the shared list, which is cleared
 * first when page is 1, and then handed with a new adapter to ShareListUtil. Its getUpLoad
 * callback stores the next page number and sends the next request, which comes back into Success.
 * Tapping a product opens CommodityDetailsActivity with its id.
 */
package wb.welfarebuy.com.wb.wbnet.activity.shop;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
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
import wb.welfarebuy.com.wb.wbmethods.interfaces.ListItemClickHelp;
import wb.welfarebuy.com.wb.wbmethods.method.topdown.ShareListUtil;
import wb.welfarebuy.com.wb.wbnet.adapter.DailySelectionAdapter;
import wb.welfarebuy.com.wb.wbnet.base.WBBaseActivity;
import wb.welfarebuy.com.wb.wbnet.entity.shop.ShopHome;
import wb.welfarebuy.com.wb.wbnet.presenter.HttpRequest;
import wb.welfarebuy.com.wb.wbnet.presenter.SuccessAndFailed;

//每日精选商品
public class DailySelectionActivity extends WBBaseActivity implements ListItemClickHelp, SuccessAndFailed {
    @Bind(R.id.tv_titlebar_back_icon)
    TextView tvTitlebarBackIcon;
    @Bind(R.id.list_recyclerview)
    RecyclerViewWithFooter listRecyclerview;
    @Bind(R.id.list_materialLayout)
    MaterialRefreshLayout listMaterialLayout;

    /**
     * Root view, kept so the title bar helper can find its views inside it.
     */
    View view = null;
    /**
     * 1-based page number; getUpLoad sets it before each request so Success can decide between
     * replacing and appending.
     */
    private int page = 1;
    /**
     * Collects products across pages; this same instance is given to each new adapter.
     */
    List<ShopHome> list = new ArrayList<>();

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        view = LayoutInflater.from(this).inflate(R.layout.activity_daily_selection, null);
        setContentView(view);
        setTitle.updateTitlebar(this, view, true, "每日精选", "", false, 0, null);
        // Must follow setContentView, because bind looks up the annotated fields in the activity's
        // content.
        ButterKnife.bind(this);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 2);
        listRecyclerview.setLayoutManager(gridLayoutManager);
        HashMap<String, Object> info = new HashMap<>();
        // Request parameters: the page as text, a page size of 8 and type 1000; the same three are
        // rebuilt in getUpLoad.
        info.put("page", page + "");
        info.put("number", "8");
        info.put("type", "1000");
        // The flag string comes back to Success, which here handles every response alike.
        HttpRequest.requestHttpFailed("URL_APPDAILYPRODUCTLIST", mContext, this, "http://m.shop.example/app/home/dailyProductList?", info);
    }

    @Override
    public void OnClick(View convertView, int position, int which, String itemData) {
        switch (which) {
            // Only this item id is handled; itemData is passed on as the product id under "pid".
            case R.id.item_shop_recommend_ly2:
                //推荐商品跳转
                Intent recommendDetails = new Intent(mContext, CommodityDetailsActivity.class);
                recommendDetails.putExtra("pid", itemData);
                startActivity(recommendDetails);
                break;
        }
    }

    @OnClick(R.id.tv_titlebar_back_icon)
    public void onClick() {
        finish();
    }

    @Override
    public void Success(Object dataBase, String flag) {
        // The cast expects every response on this screen to be a ShopHome.
        ShopHome bean = (ShopHome) dataBase;
        // Page 1 replaces the list (first load or refresh); for page 2, the first 8 items stay and
        // the next batch is appended.
        if (page == 1) {
            list.clear();
        }
        list.addAll(bean.getProductlist());
        ShareListUtil listdata = new ShareListUtil() {
            @Override
            protected void getUpLoad(int pageNum) {
                // Storing pageNum before the request lets the following Success see the right
                // page.
                page = pageNum;
                HashMap<String, Object> info = new HashMap<>();
                info.put("page", page + "");
                info.put("number", "8");
                info.put("type", "1000");
                // Uses requestHttpFailedNoDialog here, while the first load in onCreate uses
                // requestHttpFailed.
                HttpRequest.requestHttpFailedNoDialog("URL_APPDAILYPRODUCTLIST", mContext, DailySelectionActivity.this, "http://m.shop.example/app/home/dailyProductList?", info);
            }
        };
        // getData receives the current page, the page size 8 that matches the request, the
        // accumulated list, only this response's items, and a fresh adapter over the full list.
        listdata.getData(page, 8, Integer.parseInt("9999"), list, bean.getProductlist(),
                new DailySelectionAdapter(mContext, list, R.layout.item_shop_recommend2, this),
                mContext, listRecyclerview, listMaterialLayout);
    }

    @Override
    public void Failed(String errorMessage) {
    }
}
