/*
 * Lists recommended product groups, each row with a title and a horizontal list of its products
 * driven by a new ShopGoodsRecommendItemAdapter. The first row also shows an advertising banner:
 * an IndexViewPager built from the image paths in advertisingMap, each prefixed with
 * WBApplication.goodsImgUrl. The animation views, count view and click callback given to the
 * constructor are forwarded unchanged to each row's item adapter. updateData can swap the source
 * of row products, following the same rule as ShopGoodsAdapter.
 */
package wb.welfarebuy.com.wb.wbnet.adapter;

import android.content.Context;
import android.graphics.PathMeasure;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import wb.welfarebuy.com.wb.R;
import wb.welfarebuy.com.wb.wbmethods.adapter.BaseRecyclerViewAdapter;
import wb.welfarebuy.com.wb.wbmethods.adapter.BaseViewHolder;
import wb.welfarebuy.com.wb.wbmethods.interfaces.ListItemClickHelp;
import wb.welfarebuy.com.wb.wbmethods.widget.viewpage.IndexViewPager;
import wb.welfarebuy.com.wb.wbnet.base.WBApplication;
import wb.welfarebuy.com.wb.wbnet.entity.shop.Product;

/**
 * 推荐商品列表的适配器
 */
public class ShopGoodsRecommendAdapter extends BaseRecyclerViewAdapter<Product> {
    private RelativeLayout allLy;
    private ImageView img;
    private PathMeasure mPathMeasure;
    private float[] mCurrentPosition;
    private TextView num;
    List<Product> categories = new ArrayList<Product>();
    ListItemClickHelp listItemclickhelp;
    private Context mContext;
    /**
     * The banner pager and the root view it was built on; together they decide whether row 0 needs
     * a new pager.
     */
    IndexViewPager homepageViewpPage;
    private View homepageViewpPageRoot;
    /**
     * Banner sources; this list must be non-null whenever row 0 binds, because its size is read
     * there.
     */
    private List<Product> advertisingmap;
    String imgurl;

    public ShopGoodsRecommendAdapter(Context context, List<Product> datas, int layoutId, ListItemClickHelp listItemClickhelp, RelativeLayout relativeLayout, ImageView imageView, PathMeasure pathMeasure, float[] currentPosition, TextView Num, List<Product> advertisingMap) {
        super(context, datas, layoutId, listItemClickhelp);

        this.listItemclickhelp = listItemClickhelp;
        this.allLy = relativeLayout;
        this.img = imageView;
        this.mPathMeasure = pathMeasure;
        this.mCurrentPosition = currentPosition;
        this.num = Num;
        mContext = context;
        this.advertisingmap = advertisingMap;

    }

    /**
     * Replaces the override list and redraws every row; the product-source rule is noted in
     * bindData.
     */
    public void updateData(List<Product> categories) {
        this.categories = categories;
        notifyDataSetChanged();
    }

    @Override
    protected void bindData(BaseViewHolder holder, final Product data, final int position) {

        final RelativeLayout shop_goods_recommend_item_banner = (RelativeLayout) holder.getView(R.id.shop_goods_recommend_item_banner);
        //商品分类
        final RecyclerView shop_goods_recommend_recycler = (RecyclerView) holder.getView(R.id.shop_goods_recommend_recycler);
        //商品分类
        final TextView shop_goods_recommend_title = (TextView) holder.getView(R.id.shop_goods_recommend_title);
        // Only the first row carries the banner. The pager is built once and reused on later binds
        // of row 0 to the same view.
        if (position == 0) {
            // The image URLs are rebuilt on every bind of row 0, but only a newly built pager uses
            // them; a kept pager keeps the URLs it was built with.
            List<String> viewpagelist = new ArrayList<String>();
            for (int i = 0; i < advertisingmap.size(); i++) {
                viewpagelist.add(WBApplication.goodsImgUrl + advertisingmap.get(i).getImgUrl());
            }
            // A pager is built on the first bind of row 0, and again whenever row 0 lands in a
            // different root view.
            if (homepageViewpPage == null || homepageViewpPageRoot != holder.getRootView()) {
                homepageViewpPageRoot = holder.getRootView();
                homepageViewpPage = new IndexViewPager(mContext, viewpagelist, holder.getRootView(), 3, new IndexViewPager.BackViewPager() {
                    @Override
                    public void getPagerIndex(int Index) {

                    }
                });
            }
        }
        // Visibility is set on every bind because a recycled view may still show the banner it had
        // as row 0.
        if (position > 0) {
            shop_goods_recommend_item_banner.setVisibility(View.GONE);
        } else {
            shop_goods_recommend_item_banner.setVisibility(View.VISIBLE);
        }
        shop_goods_recommend_title.setText(data.getName());
        // A fresh horizontal layout manager is attached on each bind, before the row's item
        // adapter is set.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        shop_goods_recommend_recycler.setLayoutManager(linearLayoutManager);

        // Same product-source rule as ShopGoodsAdapter: the bound item while categories is empty,
        // otherwise categories.get(position).
        if (categories.size() < 1) {
            shop_goods_recommend_recycler.setAdapter(new ShopGoodsRecommendItemAdapter(mContext, data.getProductList(), R.layout.shop_goods_recommend_item_item, listItemclickhelp, allLy, img, mPathMeasure, mCurrentPosition, num));
        } else {
            shop_goods_recommend_recycler.setAdapter(new ShopGoodsRecommendItemAdapter(mContext, categories.get(position).getProductList(), R.layout.shop_goods_recommend_item_item, listItemclickhelp, allLy, img, mPathMeasure, mCurrentPosition, num));
        }


    }


}
