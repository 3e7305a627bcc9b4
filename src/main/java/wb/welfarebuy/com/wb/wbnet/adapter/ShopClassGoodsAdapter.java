/*
 * Binds each cell of a three-column product grid and turns taps on its add and remove button into
 * cart requests. initialize fills the name, price, image and dividers from a Product, seeds the
 * button's limit and count, and then installs a listener on the button. When a logged-in user taps
 * add, the listener does one of two things: it posts an add-to-cart request and plays the
 * fly-to-cart animation, or, for products with properties, it requests the property list so a
 * choice dialog can open. Responses come back through Success and Failed, which act on
 * clickedButton, the button last tapped for add. A removal posts a delete request when a user is
 * logged in.
 */
package wb.welfarebuy.com.wb.wbnet.adapter;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.PathMeasure;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import wb.welfarebuy.com.wb.R;
import wb.welfarebuy.com.wb.wbmethods.adapter.GroupBaseAdapter;
import wb.welfarebuy.com.wb.wbmethods.animation.AddCartAnimation;
import wb.welfarebuy.com.wb.wbmethods.interfaces.ListItemClickHelp;
import wb.welfarebuy.com.wb.wbmethods.structure.GroupBaseViewHolder;
import wb.welfarebuy.com.wb.wbmethods.utils.ImgUtils;
import wb.welfarebuy.com.wb.wbmethods.utils.OtherUtils;
import wb.welfarebuy.com.wb.wbmethods.utils.StringUtils;
import wb.welfarebuy.com.wb.wbmethods.utils.ToastUtils;
import wb.welfarebuy.com.wb.wbmethods.widget.button.AnimShopButton;
import wb.welfarebuy.com.wb.wbmethods.widget.button.IOnAddDelListener;
import wb.welfarebuy.com.wb.wbmethods.widget.dialog.GoodsPropertyDialog;
import wb.welfarebuy.com.wb.wbnet.base.WBApplication;
import wb.welfarebuy.com.wb.wbnet.entity.BaseEntity;
import wb.welfarebuy.com.wb.wbnet.entity.shop.Product;
import wb.welfarebuy.com.wb.wbnet.entity.user.User;
import wb.welfarebuy.com.wb.wbnet.presenter.HttpRequest;
import wb.welfarebuy.com.wb.wbnet.presenter.SuccessAndFailed;

/**
 * 购物分类商品展示的适配器
 */
public class ShopClassGoodsAdapter extends GroupBaseAdapter implements SuccessAndFailed {
    /**
     * The constructor replaces this with the same list it hands to the base adapter, and the
     * divider rules in initialize read its size.
     */
    private List<Product> Productlist = new ArrayList<>();
    /**
     * The last tapped add button, kept so the asynchronous responses can reach that button again.
     */
    private AnimShopButton clickedButton;
    /**
     * These animation target views and path state are only stored, then forwarded unchanged to
     * AddCartAnimation and GoodsPropertyDialog.
     */
    private RelativeLayout allLy;
    private ImageView img;
    private PathMeasure mPathMeasure;
    private float[] mCurrentPosition;
    private TextView num;
    ListItemClickHelp listItemclickhelp;
    private AlertDialog dialog;
    /**
     * Refreshed on every add tap; null means no user is logged in.
     */
    private User mUser = null;


    /**
     * datas must hold Product objects, since initialize casts each item to Product.
     */
    public ShopClassGoodsAdapter(Context context, int layoutId, List datas, RelativeLayout relativeLayout, ImageView imageView, PathMeasure pathMeasure, float[] currentPosition, TextView Num, ListItemClickHelp listItemcLickhelp) {
        super(context, layoutId, datas);
        listItemclickhelp = listItemcLickhelp;
        this.Productlist = datas;
        this.allLy = relativeLayout;
        this.img = imageView;
        this.mPathMeasure = pathMeasure;
        this.mCurrentPosition = currentPosition;
        this.num = Num;
    }

    @Override
    public void initialize(GroupBaseViewHolder holder, Object item, final int position) {
        final Product bean = (Product) item;
        final SimpleDraweeView simpleDraweeView = (SimpleDraweeView) holder.getConvertView().findViewById(R.id.shop_good_class_item_item_img);
        TextView shop_good_class_item_item_name = (TextView) holder.getConvertView().findViewById(R.id.shop_good_class_item_item_name);
        TextView shop_good_class_item_item_price = (TextView) holder.getConvertView().findViewById(R.id.shop_good_class_item_item_price);
        View shop_good_class_item_item_right = holder.getConvertView().findViewById(R.id.shop_good_class_item_item_right);
        View shop_good_class_item_item_bottom = holder.getConvertView().findViewById(R.id.shop_good_class_item_item_bottom);
        RelativeLayout shop_good_class_item_item_property = (RelativeLayout) holder.getConvertView().findViewById(R.id.shop_good_class_item_item_property);
        String name = bean.getTitle();
        if (!StringUtils.isEmpty(name)) {
            // Titles longer than four characters are cut to the first four plus an ellipsis, so
            // "ABCDEFG" becomes "ABCD...". An empty title leaves the reused view's old text in
            // place.
            if (name.length() > 4) {
                name = name.substring(0, 4) + "...";
            }
            shop_good_class_item_item_name.setText(name);
        }

        // Only an exact "N" or "Y" changes the property marker; any other or empty value keeps
        // whatever visibility the reused view had.
        if (!StringUtils.isEmpty(bean.getProperty())) {
            if ("N".equals(bean.getProperty())) {
                shop_good_class_item_item_property.setVisibility(View.GONE);
            } else if ("Y".equals(bean.getProperty())) {
                shop_good_class_item_item_property.setVisibility(View.VISIBLE);
            }
        }


        // Both dividers are reset first because views are reused; the checks below only ever hide
        // them.
        shop_good_class_item_item_right.setVisibility(View.VISIBLE);
        shop_good_class_item_item_bottom.setVisibility(View.VISIBLE);
        // Hides the right divider in the third column, at positions 2, 5, 8 and so on, where
        // position + 1 is a multiple of 3.
        if ((position != 0) && ((position + 1) % 3) == 0) {
            shop_good_class_item_item_right.setVisibility(View.GONE);
        }
        // The last product also loses its right divider, even when it sits mid-row.
        if (Productlist.size() == (position + 1)) {
            shop_good_class_item_item_right.setVisibility(View.GONE);
        }
        // bottomFlag is the first position of the last row. With 7 products, 7 % 3 is 1, so
        // bottomFlag = 2 * 3 = 6 and only position 6 hides its bottom line. With 6 products it is
        // (2 - 1) * 3 = 3, so positions 3 to 5 hide theirs.
        int bottomFlag = 0;
        if (Productlist.size() % 3 == 0) {
            bottomFlag = ((Productlist.size() / 3) - 1) * 3;
        } else {
            bottomFlag = (Productlist.size() / 3) * 3;
        }
        if ((bottomFlag) <= position) {
            shop_good_class_item_item_bottom.setVisibility(View.GONE);
        }
        // The activity price takes precedence over the selling price; if both are empty, the
        // reused text stays unchanged.
        if (!StringUtils.isEmpty(bean.getActPrice())) {
            shop_good_class_item_item_price.setText("￥ " + bean.getActPrice());
        } else if (!StringUtils.isEmpty(bean.getPriceSell())) {
            shop_good_class_item_item_price.setText("￥ " + bean.getPriceSell());
        }
        if (bean.getImgPath() != null) {
            // 商品图
            ImgUtils.set(WBApplication.goodsImgUrl + bean.getImgPath(), simpleDraweeView);
        }

        final AnimShopButton shop_goods_item_add = (AnimShopButton) holder.getView(R.id.shop_good_class_item_item_num);
        // When inventory and buy count are present they must be decimal integer strings, because
        // both go through Integer.parseInt.
        if (!StringUtils.isEmpty(bean.getInventory())) {
            shop_goods_item_add.setMaxCount(Integer.parseInt(bean.getInventory()));
        }
        // An empty or "0" buy count resets the button's count to zero.
        if (StringUtils.isEmpty(bean.getShoppingBuyNum()) || "0".equals(bean.getShoppingBuyNum())) {
            shop_goods_item_add.setCount(0);
        } else {
            shop_goods_item_add.setCount(Integer.parseInt(bean.getShoppingBuyNum()));
        }
        shop_goods_item_add.setFlag(true);
        shop_goods_item_add.setFlagString("请打开购物车删除此商品！");

        // Captured as final so the anonymous listener can read the property value when the tap
        // happens.
        final String finalProperty = bean.getProperty();
        shop_goods_item_add.setOnAddDelListener(new IOnAddDelListener() {

            @Override
            public void onAddSuccess(int count) {
                // Recorded before any request is sent, so a later response can find this button
                // through clickedButton.
                clickedButton = shop_goods_item_add;
                WBApplication.getInstance();
                mUser = WBApplication.getLoginUser(context, null);

                // With no logged-in user, the increment the button just made is undone before any
                // request is sent.
                if (mUser == null) {
                    shop_goods_item_add.onDelClick2();
                    //判断是否登录,并跳转
                    OtherUtils.JudgeLogin(context, mUser);

                } else {
                    // The host listener hears of the tap before the property branch runs, so it is
                    // told even when the property value is empty.
                    listItemclickhelp.OnClick(shop_goods_item_add, position, shop_goods_item_add.getId(), null);
                    if (!StringUtils.isEmpty(finalProperty)) {
                        if ("N".equals(finalProperty)) {
                            // The request goes out and the animation starts at once, without
                            // waiting for the server; a failed request later rolls the count back
                            // through Failed.
                            addShoppingCart(bean.getId());
                            AddCartAnimation addCart = new AddCartAnimation() {
                                @Override
                                protected void endView() {

                                }
                            };
                            addCart.addCartShopButton(context, shop_goods_item_add, allLy, img);

                        } else if ("Y".equals(finalProperty)) {
                            // This branch sends no add request. The count is rolled back if the
                            // property list comes back empty or the request fails.
                            appProductlistId(bean.getId());
                        }
                    } else {
                        ToastUtils.show(context, "商品属性信息错误！");
                    }
                }
            }

            @Override
            public void onAddFailed(int count, FailType failType) {
            }

            @Override
            public void onDelSuccess(int count) {
                // Sends the delete with clear flag "0", then notifies the host with the same
                // arguments an add tap uses.
                appShoppingcartDel(bean.getId(), "0");
                listItemclickhelp.OnClick(shop_goods_item_add, position, shop_goods_item_add.getId(), null);
            }

            @Override
            public void onDelFaild(int count, FailType failType) {
            }
        });
    }

    /**
     * 商品属性
     */
    private void appProductlistId(String id) {
        // The tag string is what Success and Failed later receive as type. The request carries the
        // product id and the current city.
        HashMap<String, Object> info = new HashMap<>();
        info.put("pProductId", id);
        info.put("city", WBApplication.locationCity);
        HttpRequest.requestHttpFailed("URL_APPRODUCTLISTID", context, this, "https://m.shop.example/productListID?", info);
    }

    /**
     * 商品删除
     */
    private void appShoppingcartDel(String id, String flag) {
        WBApplication.getInstance();
        User loginUser = WBApplication.getLoginUser(context, null);
        // A logged-out user only sees a toast: no request is sent and the button is not rolled
        // back.
        if (loginUser == null) {
            ToastUtils.show(context, "请登录");
        } else {
            HashMap<String, Object> info = new HashMap<>();
            info.put("id", id);
            info.put("clearFlag", flag);
            HttpRequest.requestHttpFailed("URL_APPDELSHOPPINGCART", context, this, "https://m.shop.example/delShoppingCar?", info);
        }
    }

    /**
     * 商品添加购物车
     */
    private void addShoppingCart(String id) {
        WBApplication.getInstance();
        User loginUser = WBApplication.getLoginUser(context, null);
        // The add path already checked the login, so this repeats the check at send time; a
        // logged-out user again only sees a toast.
        if (loginUser == null) {
            ToastUtils.show(context, "请登录");
        } else {
            HashMap<String, Object> info = new HashMap<>();
            // Each add tap adds exactly one unit, whatever count the button shows.
            info.put("buyNum", "1");
            info.put("productId", id);
            HttpRequest.requestHttpFailed("URL_APPADDPRODUCTTOSHOPPINGCART", context, this, "https://m.shop.example/addProductToShoppingCar?", info);
        }
    }

    /**
     * 添加到购物车返回信息
     */
    private void addShoppingCartData(String jsonResult) {
        //【1】服务器数据解析
        BaseEntity dataBase = null;
        // A parse failure only shows a toast and leaves the button as it is.
        try {
            Gson gson = new Gson();
            dataBase = gson.fromJson(jsonResult, new TypeToken<BaseEntity>() {
            }.getType());
        } catch (Exception e) {
            ToastUtils.show(context, "服务器数据解析失败！");
            return;
        }
        // Any status other than "1001" rolls back the last add tap and shows the server's message.
        if (!"1001".equals(dataBase.getStatus())) {
            clickedButton.onDelClick2();
            ToastUtils.show(context, dataBase.getMsg());
        }
    }

    /**
     * 商品删除
     */
    private void shoppingcartDel(String jsonResult) {
        //【1】服务器数据解析
        BaseEntity dataBase = null;
        try {
            Gson gson = new Gson();
            dataBase = gson.fromJson(jsonResult, new TypeToken<BaseEntity>() {
            }.getType());
        } catch (Exception e) {
            ToastUtils.show(context, "服务器数据解析失败！");
            return;
        }
        // Unlike the add response, a non-"1001" status here only shows the message; no button is
        // restored.
        if (!"1001".equals(dataBase.getStatus())) {
            ToastUtils.show(context, dataBase.getMsg());
        }
    }

    /**
     * 商品属性列表返回信息
     */
    private void productlistid(String jsonResult) {
        //【1】服务器数据解析
        BaseEntity<List<Product>> dataBase = null;
        try {
            Gson gson = new Gson();
            dataBase = gson.fromJson(jsonResult, new TypeToken<BaseEntity<List<Product>>>() {
            }.getType());
        } catch (Exception e) {
            ToastUtils.show(context, "服务器数据解析失败！");
            return;
        }
        // Status "1001" with a non-empty list opens the property dialog on the last tapped button.
        // An empty list shows a toast and rolls back the tap, a null list only shows a toast, and
        // any other status shows the server message.
        if ("1001".equals(dataBase.getStatus())) {
            if (dataBase.getRst() != null) {
                if (dataBase.getRst().size() > 0) {
                    GoodsPropertyDialog propertyDialog = new GoodsPropertyDialog();
                    propertyDialog.GoodsPropertyShow(dialog, context, clickedButton, allLy, img, mPathMeasure, mCurrentPosition, num, dataBase.getRst(), listItemclickhelp);
                } else {
                    ToastUtils.show(context, "商品属性为空！");
                    clickedButton.onDelClick2();
                }
            } else {
                ToastUtils.show(context, "数据错误！");
            }
        } else {
            ToastUtils.show(context, dataBase.getMsg());
        }
    }

    @Override
    public void Success(Object data, String type) {
        // Only the property-list tag has a handler. Its data is cast straight to a product list,
        // and as in productlistid an empty list rolls back the tap.
        if (type.equals("URL_APPRODUCTLISTID")) {
            List<Product> dataBase = (List<Product>) data;
            if (dataBase.size() > 0) {
                GoodsPropertyDialog propertyDialog = new GoodsPropertyDialog();
                propertyDialog.GoodsPropertyShow(dialog, context, clickedButton, allLy, img, mPathMeasure, mCurrentPosition, num, dataBase, listItemclickhelp);
            } else {
                ToastUtils.show(context, "商品属性为空！");
                clickedButton.onDelClick2();
            }
        }
        if (type.equals("URL_APPDELSHOPPINGCART")) {
        }
        if (type.equals("URL_APPADDPRODUCTTOSHOPPINGCART")) {
        }

    }

    @Override
    public void Failed(String type) {
        // Every failure, whatever its tag, calls onDelClick2 on the last add-tapped button; the
        // null check covers a failure that arrives before any add tap.
        if (clickedButton != null) {
            clickedButton.onDelClick2();
        }
    }
}
