/*
 * Shows product categories: a list of top-level categories from WBApplication.shopitem and a grid
 * of subcategories fetched from the server for the selected one. The "item" intent extra is a
 * position in shopitem, given as text, and picks the first selection. Each selection, in onCreate
 * or by a list tap, sends a URL_APPQUERYCLIFSS request. Its Success replaces the contents of lists
 * and refreshes the grid. Grid taps open SearchDisplayActivity with a category code or
 * CommodityDetailsActivity with a product id.
 */
package wb.welfarebuy.com.wb.wbnet.activity.shop;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import wb.welfarebuy.com.wb.R;
import wb.welfarebuy.com.wb.wbmethods.interfaces.ListItemClickHelp;
import wb.welfarebuy.com.wb.wbmethods.utils.ImgUtils;
import wb.welfarebuy.com.wb.wbmethods.utils.StringUtils;
import wb.welfarebuy.com.wb.wbmethods.utils.click.AntiShake;
import wb.welfarebuy.com.wb.wbmethods.widget.gridview.NoScrollGridView;
import wb.welfarebuy.com.wb.wbmethods.widget.relativelayou.SquareLayout;
import wb.welfarebuy.com.wb.wbnet.activity.search.SearchDisplayActivity;
import wb.welfarebuy.com.wb.wbnet.activity.search.SearchGoodsActivity;
import wb.welfarebuy.com.wb.wbnet.adapter.GoodsClassCommodityNewAdapter;
import wb.welfarebuy.com.wb.wbnet.adapter.GoodsClassNameAdapter;
import wb.welfarebuy.com.wb.wbnet.base.WBApplication;
import wb.welfarebuy.com.wb.wbnet.base.WBBaseActivity;
import wb.welfarebuy.com.wb.wbnet.entity.GoodsClassNewList;
import wb.welfarebuy.com.wb.wbnet.presenter.HttpRequest;
import wb.welfarebuy.com.wb.wbnet.presenter.SuccessAndFailed;

//商品分类
public class GoodsClassActivity extends WBBaseActivity implements ListItemClickHelp, SuccessAndFailed {
    @Bind(R.id.goods_class_back_icon)
    TextView goodsClassBackIcon;
    @Bind(R.id.goods_class_sreach)
    RelativeLayout goodsClassSreach;
    @Bind(R.id.goods_class_list)
    ListView goodsClassList;
    @Bind(R.id.goods_class_advertisement)
    SimpleDraweeView goodsClassAdvertisement;
    @Bind(R.id.goods_class_squareLayout)
    SquareLayout goodsClassSquareLayout;
    @Bind(R.id.goods_class_gridview)
    NoScrollGridView goodsClassGridview;
    /**
     * Adapter for the category list, created once in setGoodsClass over WBApplication.shopitem.
     */
    private GoodsClassNameAdapter adapter;
    /**
     * Grid adapter, created on the first Success; later responses only notify it, since it wraps
     * the same lists instance.
     */
    GoodsClassCommodityNewAdapter adapter2;
    /**
     * Selected category position as text, first taken from the intent and then overwritten by list
     * taps; empty or null means no row is highlighted.
     */
    private String item;
    /**
     * Subcategories of the current selection; Success replaces its contents in place.
     */
    List<GoodsClassNewList> lists = new ArrayList<>();

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = LayoutInflater.from(this).inflate(R.layout.activity_goods_class, null);
        setContentView(view);
        ButterKnife.bind(this);
        item = getIntent().getStringExtra("item");

        // With no extra, the request uses an empty code at level 2 and the banner square is shown.
        if (StringUtils.isEmpty(item)) {
            goodsClassSquareLayout.setVisibility(View.VISIBLE);
            HashMap<String, Object> info = new HashMap<>();
            info.put("code", "");
            info.put("level", "2");
            HttpRequest.requestHttpFailed("URL_APPQUERYCLIFSS", mContext, this, "http://m.shop.example/app/queryClifss?", info);
        } else {
            // For "0" the banner square is shown, but unlike the empty case the request sends the
            // code of shopitem entry 0.
            if (item.equals("0")) {
                goodsClassSquareLayout.setVisibility(View.VISIBLE);
            }
            HashMap<String, Object> info = new HashMap<>();
            // Integer.valueOf throws on non-numeric text, and get throws if the position is
            // outside shopitem.
            info.put("code", WBApplication.shopitem.get(Integer.valueOf(item)).getCode());
            info.put("level", "2");
            HttpRequest.requestHttpFailed("URL_APPQUERYCLIFSS", mContext, this, "http://m.shop.example/app/queryClifss?", info);
        }
        setGoodsClass();
    }

    /**
     * 商品分类list
     */
    private void setGoodsClass() {
        // The null check keeps a single adapter even if setGoodsClass runs again.
        if (adapter == null) {
            adapter = new GoodsClassNameAdapter(mContext, R.layout.item_goods_class_name, WBApplication.shopitem);
            goodsClassList.setAdapter(adapter);
        }
        // Highlights the row passed in the intent; with no extra, no row is selected.
        if (!StringUtils.isEmpty(item)) {
            adapter.setSeclection(Integer.valueOf(item));
            adapter.notifyDataSetChanged();
        }
        // Draws a 1-pixel divider in the dddddd color resource between rows.
        goodsClassList.setDivider(new ColorDrawable(ContextCompat.getColor(mContext, R.color.dddddd)));
        goodsClassList.setDividerHeight(1);
        goodsClassList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // item is updated first so that both the request code and setSeclection use the
                // tapped position.
                item = position + "";
                // Tapping position 0 shows the banner and sends an empty code; tapping position 3
                // hides the banner and sends shopitem.get(3)'s code.
                if (position == 0) {
                    goodsClassSquareLayout.setVisibility(View.VISIBLE);
                    HashMap<String, Object> info = new HashMap<>();
                    info.put("code", "");
                    info.put("level", "2");
                    HttpRequest.requestHttpFailed("URL_APPQUERYCLIFSS", mContext, GoodsClassActivity.this, "http://m.shop.example/app/queryClifss?", info);
                } else {
                    goodsClassSquareLayout.setVisibility(View.GONE);
                    HashMap<String, Object> info = new HashMap<>();
                    info.put("code", WBApplication.shopitem.get(Integer.valueOf(item)).getCode());
                    info.put("level", "2");
                    HttpRequest.requestHttpFailed("URL_APPQUERYCLIFSS", mContext, GoodsClassActivity.this, "http://m.shop.example/app/queryClifss?", info);
                }
                // The highlight moves right away, before the response arrives.
                adapter.setSeclection(Integer.valueOf(item));
                adapter.notifyDataSetChanged();
            }
        });
    }


    @Override
    public void OnClick(View convertView, int position, int which, String itemData) {
        // itemData is a category code for a grid cell and a product id for a product cell.
        switch (which) {
            //点击了商品分类gridview
            case R.id.item_goods_class_new_ly:
                Intent intent2 = new Intent(mContext, SearchDisplayActivity.class);
                intent2.putExtra("code", itemData);
                startActivity(intent2);
                break;
            //点击了商品
            case R.id.item_goods_class_commodity_ly:
                Intent intent = new Intent(mContext, CommodityDetailsActivity.class);
                intent.putExtra("pid", itemData);
                startActivity(intent);
                break;
        }
    }

    @Override
    public void Success(Object dataBase, String flag) {
        // Only this flag is handled; any other response is ignored.
        if ("URL_APPQUERYCLIFSS".equals(flag)) {
            // The banner is reloaded on every successful response as long as the URL is not empty.
            if (!StringUtils.isEmpty(WBApplication.goodsClassBannerImgUrl)) {
                ImgUtils.set(WBApplication.goodsClassBannerImgUrl, goodsClassAdvertisement);
            }
            List<GoodsClassNewList> bean = (List<GoodsClassNewList>) dataBase;
            // Clearing and refilling keeps the same list instance the grid adapter holds, so
            // notifyDataSetChanged is enough to show the new data.
            lists.clear();
            lists.addAll(bean);
            if (adapter2 == null) {
                adapter2 = new GoodsClassCommodityNewAdapter(mContext, R.layout.item_goods_class_new_commodity, lists, GoodsClassActivity.this);
                goodsClassGridview.setAdapter(adapter2);
            } else {
                adapter2.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void Failed(String errorMessage) {

    }

    @OnClick({R.id.goods_class_back_icon, R.id.goods_class_sreach})
    public void onClick(View view) {
        //防止重复点击
        if (AntiShake.check(view.getId()))return;
        // Only the two ids bound in @OnClick reach this switch.
        switch (view.getId()) {
            case R.id.goods_class_back_icon:
                finish();
                break;
            case R.id.goods_class_sreach:
                Intent searchGoods = new Intent(mContext, SearchGoodsActivity.class);
                startActivity(searchGoods);
                break;

        }

    }
}
