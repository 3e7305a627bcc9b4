/*
 * Lists product categories. Each row shows a header with the category name and count and, below
 * it, a grid of that category's products driven by a new ShopClassGoodsAdapter. The animation
 * views, path state, count view and click callback given to the constructor pass unchanged into
 * every child adapter, so cart taps in any row animate toward the same target. Tapping a header
 * collapses or expands its grid and swaps the arrow drawable.
 */
package wb.welfarebuy.com.wb.wbnet.adapter;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.PathMeasure;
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
import wb.welfarebuy.com.wb.wbmethods.utils.VersionUtils;
import wb.welfarebuy.com.wb.wbmethods.widget.gridview.NoScrollGridView;
import wb.welfarebuy.com.wb.wbnet.entity.shop.Product;

/**
 * 商品分类列表的适配器
 */
public class ShopGoodsAdapter extends BaseRecyclerViewAdapter<Product> {
    /**
     * These are shared with each child grid adapter and are only assigned in the constructor.
     */
    RelativeLayout allLy;
    ImageView img;
    PathMeasure mPathMeasure;
    float[] mCurrentPosition;
    TextView num;
    /**
     * Optional override list for row contents; it is empty by default, see updateData.
     */
    List<Product> categories = new ArrayList<Product>();
    ListItemClickHelp listItemclickhelp;
    Context mContext;

    public ShopGoodsAdapter(Context context, List<Product> datas, int layoutId, ListItemClickHelp listItemClickhelp, RelativeLayout relativeLayout, ImageView imageView, PathMeasure pathMeasure, float[] currentPosition, TextView Num) {
        super(context, datas, layoutId, listItemClickhelp);
        listItemclickhelp = listItemClickhelp;
        this.allLy = relativeLayout;
        this.img = imageView;
        this.mPathMeasure = pathMeasure;
        this.mCurrentPosition = currentPosition;
        this.num = Num;
        mContext = context;
    }

    /**
     * Once this list is non-empty, bindData takes each row's products from
     * categories.get(position) instead of the bound item. categories must then have at least as
     * many entries as the adapter has rows.
     */
    public void updateData(List<Product> categories) {
        this.categories = categories;
        notifyDataSetChanged();
    }

    @Override
    protected void bindData(BaseViewHolder holder, final Product data, int position) {
        //商品分类
        final TextView shop_goods_class_item_classname = (TextView) holder.getView(R.id.shop_goods_class_item_classname);
        //商品分类
        final RelativeLayout shop_goods_class_item_classname_ly = (RelativeLayout) holder.getView(R.id.shop_goods_class_item_classname_ly);
        //商品分类
        final ImageView shop_goods_class_item_classflag = (ImageView) holder.getView(R.id.shop_goods_class_item_classflag);
        //商品展示
        final NoScrollGridView shop_goods_class_item_gridview = (NoScrollGridView) holder.getView(R.id.shop_goods_class_item_gridview);

        // The header shows the name followed by the total in parentheses, so name "Tea" with total
        // 5 gives "Tea(5)".
        shop_goods_class_item_classname.setText(data.getName() + "(" + data.getTotal() + ")");

        // While categories is empty, the products come from the bound item itself.
        if (categories.size() < 1) {
            // A new grid adapter is built on every bind, so no grid state carries over from the
            // item last bound to this view.
            shop_goods_class_item_gridview.setAdapter(new ShopClassGoodsAdapter(mContext, R.layout.shop_good_class_item_item, data.getProductList(), allLy, img, mPathMeasure, mCurrentPosition, num, listItemclickhelp));
        } else {
            shop_goods_class_item_gridview.setAdapter(new ShopClassGoodsAdapter(mContext, R.layout.shop_good_class_item_item, categories.get(position).getProductList(), allLy, img, mPathMeasure, mCurrentPosition, num, listItemclickhelp));
        }
        // A one-element array lets the anonymous listener flip the state. Because a new array is
        // made on each bind, every rebind starts expanded, matching the visibility and drawable
        // set on the next two lines.
        final Boolean[] flag = {true};
        shop_goods_class_item_gridview.setVisibility(View.VISIBLE);
        VersionUtils.setBackground(shop_goods_class_item_classflag, VersionUtils.getDrawable(mContext, R.drawable.shop_class_flag1));
        //根据点击隐藏商品显示
        shop_goods_class_item_classname_ly.setOnClickListener(new View.OnClickListener() {
            // The first tap hides the grid and shows flag2; the next tap shows the grid again with
            // flag1.
            @TargetApi(16)
            @Override
            public void onClick(View v) {
                if (flag[0]) {
                    shop_goods_class_item_gridview.setVisibility(View.GONE);
                    VersionUtils.setBackground(shop_goods_class_item_classflag, VersionUtils.getDrawable(mContext, R.drawable.shop_class_flag2));
                    flag[0] = false;

                } else {
                    shop_goods_class_item_gridview.setVisibility(View.VISIBLE);
                    VersionUtils.setBackground(shop_goods_class_item_classflag, VersionUtils.getDrawable(mContext, R.drawable.shop_class_flag1));
                    flag[0] = true;
                }

            }
        });

    }


}
