/*
 * Shows the shop home screen as a list whose rows each show two goods, with the first row also
 * carrying the header: the category grid, the banner pager, an advert image and a nested
 * two-column product grid. Row p reads goods 2p and 2p+1 from the adapter's list, so the list
 * needs at least 2p+2 entries for row p to bind. The header is filled from the separate ShopHome
 * passed to the constructor, not from the list. Filling the category grid also rewrites the
 * application-wide WBApplication.shopitem list. Clicks on goods and buttons go through the base
 * class's clickBtn with the product's templet id.
 */
package wb.welfarebuy.com.wb.wbnet.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import wb.welfarebuy.com.wb.R;
import wb.welfarebuy.com.wb.wbmethods.adapter.BaseRecyclerViewAdapter2;
import wb.welfarebuy.com.wb.wbmethods.adapter.BaseViewHolder;
import wb.welfarebuy.com.wb.wbmethods.interfaces.ListItemClickHelp;
import wb.welfarebuy.com.wb.wbmethods.utils.ImgUtils;
import wb.welfarebuy.com.wb.wbmethods.utils.OtherUtils;
import wb.welfarebuy.com.wb.wbmethods.widget.gridview.NoScrollGridView;
import wb.welfarebuy.com.wb.wbmethods.widget.layout.MyGridLayoutManager;
import wb.welfarebuy.com.wb.wbmethods.widget.viewpage.IndexViewPager;
import wb.welfarebuy.com.wb.wbnet.activity.shop.DailySelectionActivity;
import wb.welfarebuy.com.wb.wbnet.activity.web.WebActivity;
import wb.welfarebuy.com.wb.wbnet.base.WBApplication;
import wb.welfarebuy.com.wb.wbnet.config.Config;
import wb.welfarebuy.com.wb.wbnet.entity.shop.ShopHome;

public class ShopRecommendAdapter extends BaseRecyclerViewAdapter2<ShopHome> {

    /**
     * Set to the same list given to the superclass, so list.get(2p) here indexes the data the base
     * adapter holds.
     */
    List<ShopHome> list = new ArrayList<>();

    /**
     * Replaced with a new pager every time row 0 is bound.
     */
    IndexViewPager homepageViewpPage;

    /**
     * Holds the header data (categories, banners, advert, product list); it is separate from the
     * per-row goods list.
     */
    ShopHome shopHome;
    int aaa = 0;

    /**
     * datas holds the goods shown two per row; shophome holds the header content that only row 0
     * shows.
     */
    public ShopRecommendAdapter(Context context, List<ShopHome> datas, final int layoutId,
                                ListItemClickHelp listItemcliCkhelp, ShopHome shophome) {
        super(context, datas, layoutId, listItemcliCkhelp);
        list = datas;
        shopHome = shophome;
    }


    /**
     * Hides or shows the header, then fills the two goods slots of this row from list positions
     * 2*position and 2*position+1.
     */
    @Override
    protected void bindData(final BaseViewHolder holder, ShopHome data,
                            final int position) {
        final LinearLayout item_shop_recommend_top_ly = (LinearLayout) holder
                .getView(R.id.item_shop_recommend_top_ly);
        final LinearLayout item_shop_goods_ly = (LinearLayout) holder
                .getView(R.id.item_shop_goods_ly);

        RelativeLayout fragment_shop_more = (RelativeLayout) holder
                .getView(R.id.fragment_shop_more);

        //第一个item
        if (position != 0) {
            item_shop_recommend_top_ly.setVisibility(View.GONE);
        } else {

            item_shop_recommend_top_ly.setVisibility(View.VISIBLE);

            final NoScrollGridView fragment_shop_item = (NoScrollGridView) holder
                    .getView(R.id.fragment_shop_item);
            final SimpleDraweeView fragment_shop_advertisement_img = (SimpleDraweeView) holder
                    .getView(R.id.fragment_shop_advertisement_img);
            final RecyclerView fragment_shop_selected_recyclerview = (RecyclerView) holder
                    .getView(R.id.fragment_shop_selected_recyclerview);

            // Rebuilds the four header parts from shopHome each time row 0 is bound.
            setItem(shopHome, fragment_shop_item);
            setBanner(shopHome, holder);
            setAdvertisement(shopHome, fragment_shop_advertisement_img);
            setRecommend(shopHome, fragment_shop_selected_recyclerview);
        }

        //每日
        final RelativeLayout item_shop_recommend_ly = (RelativeLayout) holder
                .getView(R.id.item_shop_recommend_ly);
        final LinearLayout item_shop_goods_ly1 = (LinearLayout) holder
                .getView(R.id.item_shop_goods_ly1);
        final LinearLayout item_shop_goods_ly2 = (LinearLayout) holder
                .getView(R.id.item_shop_goods_ly2);

        final SimpleDraweeView item_shop_recommend_img = (SimpleDraweeView) holder
                .getView(R.id.item_shop_recommend_img);
        final SimpleDraweeView item_shop_goods_img = (SimpleDraweeView) holder
                .getView(R.id.item_shop_goods_img);
        final SimpleDraweeView item_shop_goods_img2 = (SimpleDraweeView) holder
                .getView(R.id.item_shop_goods_img2);

        final TextView item_shop_recommend_tx = (TextView) holder
                .getView(R.id.item_shop_recommend_tx);
        final TextView item_shop_goods_title = (TextView) holder
                .getView(R.id.item_shop_goods_title);
        final TextView item_shop_goods_title2 = (TextView) holder
                .getView(R.id.item_shop_goods_title2);

        final TextView item_shop_recommend_price = (TextView) holder
                .getView(R.id.item_shop_recommend_price);
        final TextView item_shop_recommend_sub_price = (TextView) holder
                .getView(R.id.item_shop_recommend_sub_price);
        final TextView item_shop_recommend_price2 = (TextView) holder
                .getView(R.id.item_shop_recommend_price2);
        final TextView item_shop_recommend_sub_price2 = (TextView) holder
                .getView(R.id.item_shop_recommend_sub_price2);

        final TextView item_shop_recommend_btn = (TextView) holder
                .getView(R.id.item_shop_recommend_btn);

        // Strike-through is added to the paint's other flags on these original-price views.
        item_shop_recommend_sub_price.getPaint().setFlags(
                item_shop_recommend_sub_price.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        item_shop_recommend_sub_price2.getPaint().setFlags(
                item_shop_recommend_sub_price2.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

        // Position 0 reads entries 0 and 1, which is what the general 2p / 2p+1 branch would also
        // give.
        if (position == 0) {

            item_shop_goods_title.setText("" + list.get(0).getName());
            ImgUtils.setRoundingFourCorners(
                    WBApplication.imgUrl + list.get(0).getImg_path(),
                    item_shop_goods_img, mcontext, 10, 10, 0, 0);


            OtherUtils.activePrice(list.get(0).getActivityPric(), list.get(0).getPrice_sell(),
                    item_shop_recommend_price, item_shop_recommend_sub_price
            );
            clickBtn(item_shop_goods_ly1, position, item_shop_goods_ly1.getId(), list.get(0).getTemplet_id());

            item_shop_goods_title2.setText("" + list.get(1).getName());


            ImgUtils.setRoundingFourCorners(
                    WBApplication.imgUrl + list.get(1).getImg_path(),
                    item_shop_goods_img2, mcontext, 10, 10, 0, 0);


            OtherUtils.activePrice(list.get(1).getActivityPric(), list.get(1).getPrice_sell(),
                    item_shop_recommend_price2, item_shop_recommend_sub_price2
            );
            clickBtn(item_shop_goods_ly2, position, item_shop_goods_ly2.getId(), list.get(1).getTemplet_id());
        } else {

            // Example: row 3 shows entries 6 and 7; if the list has only 7 entries, list.get(7)
            // throws IndexOutOfBoundsException.
            item_shop_goods_title.setText("" + list.get(position * 2).getName());


            ImgUtils.setRoundingFourCorners(
                    WBApplication.imgUrl
                            + list.get(position * 2)
                            .getImg_path(), item_shop_goods_img, mcontext, 10, 10,
                    0, 0);


            OtherUtils.activePrice(list.get(position * 2).getActivityPric(), list.get(position * 2).getPrice_sell(),
                    item_shop_recommend_price, item_shop_recommend_sub_price
            );
            clickBtn(item_shop_goods_ly1, position, item_shop_goods_ly1.getId(), list.get(position * 2).getTemplet_id());

            item_shop_goods_title2.setText("" + list.get(position * 2 + 1)
                    .getName());

            ImgUtils.setRoundingFourCorners(
                    WBApplication.imgUrl
                            + list.get(position * 2 + 1)
                            .getImg_path(), item_shop_goods_img2, mcontext, 10,
                    10, 0, 0);


            OtherUtils.activePrice(list.get(position * 2 + 1).getActivityPric(), list.get(position * 2 + 1).getPrice_sell(),
                    item_shop_recommend_price2, item_shop_recommend_sub_price2
            );
            clickBtn(item_shop_goods_ly2, position, item_shop_goods_ly2.getId(), list.get(position * 2 + 1).getTemplet_id());
        }

        // This button uses the row's own bound item, data, and not either of the two paired goods
        // entries.
        clickBtn(item_shop_recommend_btn, position, item_shop_recommend_btn.getId(), data.getTemplet_id());

        //精选更多
        fragment_shop_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) { // 更多优选
                Intent intent = new Intent(mcontext,
                        DailySelectionActivity.class);
                mcontext.startActivity(intent);
            }
        });

    }

    /**
     * 设置商品分类
     */
    public void setItem(final ShopHome bean,
                        NoScrollGridView fragmentShopItem) {

        WBApplication.shopitem.clear();
        List<ShopHome> shopItem = new ArrayList<>();
        ShopHome shopItem1 = new ShopHome();
        shopItem1.setValue("更多");
        shopItem1.setCode("");
        shopItem1.setImgSrc("");

        // Loops over every category, but only indexes 0–7 add anything; index 7 adds the
        // placeholder in place of the eighth category.
        for (int i = 0; i < bean.getClassify().size(); i++) {
            if (i < 7) {
                shopItem.add(bean.getClassify().get(i));
            } else if (i == 7) {
                shopItem.add(shopItem1);
            }
        }
        ShopHome shopItem2 = new ShopHome();
        shopItem2.setValue("热门推荐");
        shopItem2.setCode("");
        shopItem2.setImgSrc("");

        WBApplication.shopitem.add(shopItem2);// 第一个Item为热门推荐

        WBApplication.shopitem.addAll(bean.getClassify());

        fragmentShopItem.setAdapter(new ShopItemAdapter(mcontext,
                R.layout.item_shop_homeitem, shopItem, listItemClickHelp));

    }

    /**
     * Builds the banner image URLs by prefixing each advert's image path with
     * WBApplication.shopFragmentBanner, then hands them to a new IndexViewPager with
     * Config.BANNER_TIME.
     */
    private void setBanner(final ShopHome bean, BaseViewHolder holder) {


        List<String> banner = new ArrayList<>();
        final List<String> bannerPid = new ArrayList<>();

        for (int i = 0; i < bean.getAdvertisingMap().size(); i++) {
            banner.add(WBApplication.shopFragmentBanner + bean.getAdvertisingMap().get(i).getImgUrl());
            bannerPid.add(bean.getAdvertisingMap().get(i).getProductId());
        }


        homepageViewpPage = new IndexViewPager(mcontext, banner,
                holder.getRootView(), Config.BANNER_TIME, new IndexViewPager.BackViewPager() {
            @Override
            public void getPagerIndex(int index) {

                // A tapped page opens WebActivity only when its target URL is non-null and
                // contains "http"; any other page does nothing. The whole advert entry is passed
                // as JSON under the "webShareInfo" extra.
                if (bean.getAdvertisingMap().get(index).getTargetUrl()!=null &&bean.getAdvertisingMap().get(index).getTargetUrl().contains("http")) {
                    Intent intent = new Intent(mcontext, WebActivity.class);
                    String stringIndex = new Gson().toJson(bean
                            .getAdvertisingMap().get(index));
                    intent.putExtra("webShareInfo", stringIndex);
                    mcontext.startActivity(intent);
                }

            }
        });

    }

    /**
     * Loads the advert image only when the advert is non-null; otherwise the view keeps any image
     * it already had.
     */
    private void setAdvertisement(ShopHome bean, SimpleDraweeView fragmentShopAdvertisementImg) {


        if (bean.getAdvert() != null) {
            ImgUtils.set(WBApplication.shopFragmentBanner
                    + bean.getAdvert().getImgUrl(), fragmentShopAdvertisementImg);
        }
        fragmentShopAdvertisementImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


            }
        });
    }

    /**
     * Scrolling is turned off on the two-column grid, so it stays inside the outer list without
     * scrolling on its own.
     */
    private void setRecommend(ShopHome bean, RecyclerView fragmentShopSelectedRecyclerview) {
        MyGridLayoutManager gridLayoutManager = new MyGridLayoutManager(mcontext, 2);
        gridLayoutManager.setScrollEnabled(false);
        fragmentShopSelectedRecyclerview.setLayoutManager(gridLayoutManager);
        fragmentShopSelectedRecyclerview.setAdapter(new ShopSelecteedAdapter(mcontext,
                bean.getProductlist(), R.layout.item_shop_selecte,
                listItemClickHelp));
    }

}
