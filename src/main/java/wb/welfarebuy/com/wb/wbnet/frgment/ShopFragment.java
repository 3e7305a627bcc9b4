/*
 * Shop home tab: inflates and binds its layout, sets up a vertical product list with a go-to-top
 * button, and reloads on every resume. Loading is two-step: onResume sends the home request, and
 * Success, keyed by flag, stores that result in shopHome and then requests the product list.
 * ShareListUtil handles paging, writing each requested page back into the shared page field before
 * fetching it. Toolbar clicks and adapter item clicks (via ListItemClickHelp) open search,
 * category, daily-selection or product-detail screens. onAttach must run before onCreateView,
 * because it sets hasNotchScreen, which onCreateView reads.
 */
package wb.welfarebuy.com.wb.wbnet.frgment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cjj.loadmore.RecyclerViewWithFooter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import wb.welfarebuy.com.wb.MainActivity;
import wb.welfarebuy.com.wb.R;
import wb.welfarebuy.com.wb.wbmethods.interfaces.ListItemClickHelp;
import wb.welfarebuy.com.wb.wbmethods.method.topdown.ShareListUtil;
import wb.welfarebuy.com.wb.wbmethods.utils.click.AntiShake;
import wb.welfarebuy.com.wb.wbnet.activity.search.SearchGoodsActivity;
import wb.welfarebuy.com.wb.wbnet.activity.shop.CommodityDetailsActivity;
import wb.welfarebuy.com.wb.wbnet.activity.shop.DailySelectionActivity;
import wb.welfarebuy.com.wb.wbnet.activity.shop.GoodsClassActivity;
import wb.welfarebuy.com.wb.wbnet.adapter.ShopRecommendAdapter;
import wb.welfarebuy.com.wb.wbnet.base.WBBaseFragment;
import wb.welfarebuy.com.wb.wbnet.entity.shop.ShopHome;
import wb.welfarebuy.com.wb.wbnet.presenter.HttpRequest;
import wb.welfarebuy.com.wb.wbnet.presenter.SuccessAndFailed;

public class ShopFragment extends WBBaseFragment implements ListItemClickHelp, SuccessAndFailed {

    @Bind(R.id.fragment_shop_sreach)
    RelativeLayout fragmentShopSreach;
    @Bind(R.id.fragment_shop_title_right)
    ImageView fragmentShopTitleRight;
    @Bind(R.id.fragment_shop_recommend_recyclerview)
    RecyclerViewWithFooter fragmentShopRecommendRecyclerview;
    @Bind(R.id.fragment_shop_go_top)
    ImageView fragmentShopGoTop;

    private View main_layout;
    MainActivity mainActivity;
    LinearLayoutManager linearLayoutManager;

    @Bind(R.id.fragment_shop_ly)
    RelativeLayout fragmentShopLy;
    @Bind(R.id.rl_hasnotchscreen)
    View rlHasnotchscreen;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is inflated without attaching to the container, since the fragment framework
        // adds the returned view itself; binding must precede inView, which uses the bound fields.
        main_layout = getActivity().getLayoutInflater().inflate(R.layout.fragment_shop, container, false);
        ButterKnife.bind(this, main_layout);

        inView();

        // The spacer view is shown only on notched screens, using the flag copied from
        // MainActivity in onAttach.
        if (hasNotchScreen) {
            rlHasnotchscreen.setVisibility(View.VISIBLE);
        } else {
            rlHasnotchscreen.setVisibility(View.GONE);
        }

        return main_layout;
    }

    private void inView() {
        // The manager is kept in a field because both the scroll listener and the go-top handler
        // query or scroll through it.
        linearLayoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        fragmentShopRecommendRecyclerview.setLayoutManager(linearLayoutManager);
        fragmentShopRecommendRecyclerview.setLayoutManager(linearLayoutManager);
        fragmentShopRecommendRecyclerview.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Tracks the first visible adapter position after every scroll; the idle check
                // below and onClick's scroll choice both read it.
                recyclerViewItem = linearLayoutManager.findFirstVisibleItemPosition();
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                switch (newState) {
                    // 当不滚动时
                    case RecyclerView.SCROLL_STATE_IDLE:
                        // When scrolling stops past position 1 the button appears; for example,
                        // idle at 5 shows it, while idle at 0 or 1 leaves it as it was. Starting a
                        // drag hides it.
                        if (recyclerViewItem > 1) {
                            fragmentShopGoTop.setVisibility(View.VISIBLE);
                        }
                        break;
                    case RecyclerView.SCROLL_STATE_DRAGGING:
                        fragmentShopGoTop.setVisibility(View.GONE);
                        break;

                }
            }
        });

    }


    @Override
    public void onResume() {
        super.onResume();


        // Each resume resets to page 1 with an empty list; the list request itself is sent only
        // after this home request succeeds.
        page = 1;
        list.clear();
        HashMap<String, Object> info = new HashMap<>();
        info.put("page", page + "");
        info.put("number", "8");
        info.put("type", 1000 + "");
        HttpRequest.requestHttpFailed("URL_APPDAILYPRODUCTLISTHOME", mContext, ShopFragment.this,
                "http://m.shop.example/app/home/dailyProductList?", info);

    }

    /**
     * Shared with getUpLoad in Success, which stores the page it fetches here so the page == 1
     * check knows whether to clear or append.
     */
    int page = 1;
    List<ShopHome> list = new ArrayList<>();

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }


    @OnClick({R.id.fragment_shop_sreach, R.id.fragment_shop_title_right,
            R.id.fragment_shop_go_top})
    public void onClick(View view) {
        // The handler returns without acting whenever AntiShake.check(id) is true.
        if (AntiShake.check(view.getId())) {
            return;
        }
        Intent intent;
        switch (view.getId()) {
            case R.id.fragment_shop_sreach:
                intent = new Intent(mContext, SearchGoodsActivity.class);
                startActivity(intent);
                break;
            case R.id.fragment_shop_title_right:
                intent = new Intent(mContext, GoodsClassActivity.class);
                // Sends an empty item, the same value the eighth grid cell sends in OnClick.
                intent.putExtra("item", "");
                startActivity(intent);
                break;
            case R.id.fragment_shop_go_top:
                // Near the top the list animates back; far down it jumps at once to position 0
                // with zero offset. For example, recyclerViewItem 10 animates and 20 jumps.
                if (recyclerViewItem < 16) {
                    fragmentShopRecommendRecyclerview.smoothScrollToPosition(0);
                } else {
                    linearLayoutManager.scrollToPositionWithOffset(0, 0);
                }
                fragmentShopGoTop.setVisibility(View.GONE);
                break;
        }
    }


    int recyclerViewItem = 0;

    @Override
    public void OnClick(View convertView, int position, int which, String itemData) {
        Intent intent;
        switch (which) {
            case R.id.item_shop_selecte_more:
                intent = new Intent(mContext, DailySelectionActivity.class);
                startActivity(intent);
                break;
            case R.id.item_shop_selecte_ly:
                Intent intentDetails = new Intent(mContext, CommodityDetailsActivity.class);
                intentDetails.putExtra("pid", itemData);
                startActivity(intentDetails);
                break;
            case R.id.item_shop_recommend_btn:
                Intent intentrecommend = new Intent(mContext, CommodityDetailsActivity.class);
                intentrecommend.putExtra("pid", itemData);
                startActivity(intentrecommend);
                break;
            case R.id.item_shop_goods_ly1:
                Intent intent1 = new Intent(mContext, CommodityDetailsActivity.class);
                intent1.putExtra("pid", itemData);
                startActivity(intent1);
                break;
            case R.id.item_shop_goods_ly2:
                Intent intent2 = new Intent(mContext, CommodityDetailsActivity.class);
                intent2.putExtra("pid", itemData);
                startActivity(intent2);
                break;
            case R.id.fragment_shop_item_ly:
                intent = new Intent(mContext, GoodsClassActivity.class);
                // Grid cells map to item = position + 1, so position 0 sends "1" and position 6
                // sends "7"; position 7 sends "" instead.
                if (position + 1 == 8) {
                    intent.putExtra("item", "");
                } else {
                    intent.putExtra("item", "" + (position + 1));
                }
                startActivity(intent);
                break;
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Both casts require the host to be MainActivity; any other activity throws
        // ClassCastException here.
        mainActivity = ((MainActivity) activity).getMainActivity();
        hasNotchScreen = ((MainActivity) activity).gethasNotchScreen();
    }

    boolean hasNotchScreen = false;


    @Override
    public void Failed(String Message) {

    }

    @Override
    public void Success(Object dataBase, String flag) {
        // The home response is cached in shopHome for the adapter, then the product list for the
        // current page is requested under the second flag.
        if ("URL_APPDAILYPRODUCTLISTHOME".equals(flag)) {
            ShopHome bean = (ShopHome) dataBase;
            shopHome = bean;
            HashMap<String, Object> info = new HashMap<>();
            info.put("page", page + "");
            info.put("number", "8");
            HttpRequest.requestHttpFailed("URL_APPDAILYPRODUCTLIST", mContext, ShopFragment.this,
                    "http://m.shop.example/app/home/dailyProductList?", info);
        } else if ("URL_APPDAILYPRODUCTLIST".equals(flag)) {
            ShopHome bean = (ShopHome) dataBase;
            // Page 1 replaces the accumulated list; later pages append their batch to it.
            if (page == 1) {
                list.clear();
            }
            list.addAll(bean.getProductlist());
            // getUpLoad gets a page number from ShareListUtil, stores it in page and requests that
            // page without a dialog; the response returns through this same branch.
            ShareListUtil listdata = new ShareListUtil() {
                @Override
                protected void getUpLoad(int page) {
                    ShopFragment.this.page = page;
                    HashMap<String, Object> info = new HashMap<>();
                    info.put("page", page + "");
                    info.put("number", "8");
                    HttpRequest.requestHttpFailedNoDialog("URL_APPDAILYPRODUCTLIST", ShopFragment.this.mContext, ShopFragment.this,
                            "http://m.shop.example/app/home/dailyProductList?", info);
                }
            };
            // Passes the current page, a page size of 8 matching the "number" parameter, the
            // accumulated list and this response's batch; a new adapter built over list and
            // shopHome is created on every response.
            listdata.getData(page, 8, 3200, list, bean.getProductlist(), new ShopRecommendAdapter(mContext, list, R.layout.item_shop_recommend, this, shopHome), mContext, fragmentShopRecommendRecyclerview, null);
        }
    }

    ShopHome shopHome;
}
