/*
 * Shows search-result products as a three-per-row list whose add and remove buttons drive
 * shopping-cart requests. initialize fills each row from a Product and wires its AnimShopButton.
 * An add tap checks login and notifies the click helper. For products with property "N" it then
 * posts an add-to-cart request and plays the fly-to-cart animation; for "Y" it requests the
 * product's property list so a GoodsPropertyDialog can open. Replies arrive through Success or
 * Failed, keyed by a flag string, and act on clickedButton, which must be recorded by the tap
 * before any reply is handled.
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

public class SearchGoodsBuyAdapter extends GroupBaseAdapter implements SuccessAndFailed {
    private RelativeLayout allLy;//主布局
    private ImageView img;//动画小图
    private float mCurrentPosition[];//小图初始位置
    private PathMeasure mPathMeasure;//贝塞尔曲线中间过程的点的坐标
    private TextView num;//购物车数量
    private AlertDialog dialog;
    private List<Product> Productlist = new ArrayList<Product>();;
    /**
     * The last tapped add button, kept so the callbacks below can reach that button again.
     */
    private AnimShopButton clickedButton;
    private User mUser = null;

    /**
     * datas is kept both in the base adapter and in Productlist so initialize can tell which row
     * is last; the animation views and counter view are handed on to the property dialog; the
     * login user is read once here and read again on each tap.
     */
    public SearchGoodsBuyAdapter(Context context, int layoutId, List datas, RelativeLayout Main, ImageView Animimg, PathMeasure PathMeasure,
                                 float[] CurrentPosition, TextView shopbuy, ListItemClickHelp helper) {
        super(context, layoutId, datas);
        listItemcLickhelp = helper;
        allLy = Main;
        img = Animimg;
        mPathMeasure = PathMeasure;
        mCurrentPosition = CurrentPosition;
        num = shopbuy;
        Productlist = datas;
        mUser = WBApplication.getInstance().getLoginUser(context, null);
    }

    /**
     * Receives a click for every add and delete tap, each time with an empty string as the last
     * argument.
     */
    ListItemClickHelp listItemcLickhelp;

    @Override
    public void initialize(GroupBaseViewHolder holder, final Object t, final int position) {
        final Product bean = (Product) t;

        SimpleDraweeView simpleDraweeView = (SimpleDraweeView) holder.getConvertView().findViewById(R.id.search_goods_item_img);//照片
        TextView shop_good_class_item_item_name = (TextView) holder.getConvertView().findViewById(R.id.search_goods_item_name);//名字
        TextView shop_good_class_item_item_price = (TextView) holder.getConvertView().findViewById(R.id.search_goods_item_price);//价格
        final View shop_good_class_item_item_right = (View) holder.getConvertView().findViewById(R.id.search_goods_item_right);//右线
        final RelativeLayout shop_good_class_item_item_property = (RelativeLayout) holder.getConvertView().findViewById(R.id.search_goods_item_property);//属性

        // Titles longer than four characters are cut to their first four UTF-16 units plus "...",
        // so "Green tea drink" shows as "Gree...". An empty title leaves the view's text
        // unchanged.
        String name = bean.getTitle();
        if (!StringUtils.isEmpty(name)) {
            if (name.length() > 4) {
                name = name.substring(0, 4) + "...";
            }
            shop_good_class_item_item_name.setText(name);
        }

        // property stays null when the product has none, which makes a later add tap show the
        // attribute-error toast. Values other than "N" or "Y" leave the indicator's visibility as
        // it was.
        final String property;
        if (!StringUtils.isEmpty(bean.getProperty())) {
            property = bean.getProperty();
            if ("N".equals(bean.getProperty())) {
                shop_good_class_item_item_property.setVisibility(View.GONE);
            } else if ("Y".equals(bean.getProperty())) {
                shop_good_class_item_item_property.setVisibility(View.VISIBLE);
            }
        } else {
            property = null;
        }
        // The right divider is shown first and then hidden for every third row and for the last
        // one. With 7 items, positions 2 and 5 match (position + 1) % 3 == 0 and position 6 is
        // last, so only 0, 1, 3 and 4 keep it.
        shop_good_class_item_item_right.setVisibility(View.VISIBLE);
        if (!(position == 0)) {//除开第一个
            if ((position + 1) % 3 == 0) {//每行的第三个
                shop_good_class_item_item_right.setVisibility(View.GONE);
            }
        }
        if (Productlist.size() == position + 1) {//最后一个
            shop_good_class_item_item_right.setVisibility(View.GONE);
        }

        // The activity price wins over the selling price; if both are empty the price text is left
        // untouched.
        if (!StringUtils.isEmpty(bean.getActPrice())) {
            shop_good_class_item_item_price.setText("￥ " + bean.getActPrice());//活动价
        } else if (!StringUtils.isEmpty(bean.getPriceSell())) {
            shop_good_class_item_item_price.setText("￥ " + bean.getPriceSell());//原价
        }
        if (bean.getImgPath() != null) {
            ImgUtils.set(WBApplication.goodsImgUrl + bean.getImgPath(), simpleDraweeView);
        }

        final AnimShopButton shop_goods_item_add = holder.getView(R.id.search_goods_item_num);//数量
        // The inventory string must be a decimal integer, because Integer.parseInt throws on
        // anything else.
        if (!StringUtils.isEmpty(bean.getInventory())) {
            shop_goods_item_add.setMaxCount(Integer.parseInt(bean.getInventory()));//库存
        }
        // The count is reset before the stored quantity is applied, so a product with no stored
        // quantity shows zero.
        shop_goods_item_add.setCount(0);
        if (!StringUtils.isEmpty(bean.getShoppingBuyNum())) {
            // A stored quantity of "0" keeps the button's count at zero.
            if (!("0".equals(bean.getShoppingBuyNum()))) {
                shop_goods_item_add.setCount(Integer.parseInt(bean.getShoppingBuyNum()));//购买量
            }
        }
        shop_goods_item_add.setFlag(true);
        shop_goods_item_add.setFlagString("请打开购物车删除此商品！");
        shop_goods_item_add.setOnAddDelListener(new IOnAddDelListener() {
            @Override
            public void onAddSuccess(int count) {
                // Recorded first so any reply to the request started below acts on this button.
                clickedButton = shop_goods_item_add;
                // Login is read again on each tap, so a user who signed in after the adapter was
                // built can add items.
                mUser = WBApplication.getInstance().getLoginUser(context, null);
                if (mUser == null) {
                    // Without a user the button's onDelClick2 is called and the request is
                    // skipped.
                    shop_goods_item_add.onDelClick2();
                    if (!OtherUtils.JudgeLogin(context, mUser)) {
                    }
                } else {
                    // The helper is told about the tap before the product's property decides which
                    // request follows.
                    listItemcLickhelp.OnClick(shop_goods_item_add, position, shop_goods_item_add.getId(),"");
                    if (!StringUtils.isEmpty(property)) {
                        if ("N".equals(property)) {
                            // Each tap adds a quantity of one; the animation starts at once and
                            // does not wait for the server reply.
                            addShoppingCart(bean.getId());//加入购物车
                            AddCartAnimation addCart = new AddCartAnimation() {
                                @Override
                                protected void endView() {

                                }
                            };
                            addCart.addCartShopButton(context, shop_goods_item_add, allLy, img);
                        } else if ("Y".equals(property)) {
                            // Products with attributes are not added here; the request fetches the
                            // choices for the dialog opened in Success.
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
                // Each decrement sends a delete with clearFlag "0" for this product, then notifies
                // the helper.
                appShoppingcartDel(bean.getId(),"0");
                listItemcLickhelp.OnClick(shop_goods_item_add, position, shop_goods_item_add.getId(),"");
            }

            @Override
            public void onDelFaild(int count, FailType failType) {

            }
        });

    }

    /**
     * 调取接口URL_APPRODUCTLISTID  商品属性获取
     */
    private void appProductlistId(String id) {
        HashMap<String, Object> map = new HashMap<>();
        // The request carries the product id and the current location city.
        map.put("pProductId", id);            //商品ID
        map.put("city", WBApplication.locationCity);            //城市名字
        HttpRequest.requestHttpFailed("URL_APPRODUCTLISTID", context, this, "http://m.shop.example/productListID?", map);
    }

    /**
     * URL_APPADDPRODUCTTOSHOPPINGCART 接口加入购物车
     * 调用接口
     */
    private void addShoppingCart(String id) {
        // The login is checked again here, and a missing user shows a prompt instead of sending
        // the request.
        mUser = WBApplication.getInstance().getLoginUser(context, null);
        if (mUser == null) {
            ToastUtils.show(context, "请登录");
        } else {
            HashMap<String, Object> map = new HashMap<>();
            map.put("buyNum", "1");//数量
            map.put("productId", id);
            HttpRequest.requestHttpFailed("URL_APPADDPRODUCTTOSHOPPINGCART", context, this, "http://m.shop.example/addProductToShoppingCar?", map);
        }
    }
    /**
     * 调取接口URL_APPDELSHOPPINGCART 购物车删除
     * 调用接口
     */
    private void appShoppingcartDel(String id,String flag) {
        // This local user hides the field, so the field keeps its earlier value.
        User mUser = WBApplication.getInstance().getLoginUser(context, null);
        if (mUser == null) {
            ToastUtils.show(context, "请登录");
        } else {
            HashMap<String, Object> map = new HashMap<>();
            map.put("id", id);
            map.put("clearFlag", flag);
            HttpRequest.requestHttpFailed("URL_APPDELSHOPPINGCART", context, this, "http://m.shop.example/delShoppingCar?", map);
        }
    }

    /**
     * 删除购物车
     * 接收接口的数据处理
     */
    private void shoppingcartDel(String result) {
        BaseEntity dataBase;
        try {
            // A reply that Gson cannot parse shows a parse-error toast and stops; any status other
            // than "1001" shows the server's message.
            dataBase = new Gson().fromJson(result, new TypeToken<BaseEntity>() {
            }.getType());
        } catch (Exception e) {
            ToastUtils.show(context, "服务器数据解析失败！");
            return;
        }
        if (!"1001".equals(dataBase.getStatus())) {
            ToastUtils.show(context, dataBase.getMsg());
        }
    }

    /**
     * URL_APPADDPRODUCTTOSHOPPINGCART 接口加入购物车
     * 接收接口的数据处理
     */
    private void addShoppingCartData(String result) {
        BaseEntity dataBase;
        try {
            dataBase = new Gson().fromJson(result, new TypeToken<BaseEntity>() {
            }.getType());
        } catch (Exception e) {
            ToastUtils.show(context, "服务器数据解析失败！");
            return;
        }
        if (!"1001".equals(dataBase.getStatus())) {
            ToastUtils.show(context, dataBase.getMsg());

            // After the server refuses the add, onDelClick2 is called on the last tapped button.
            clickedButton.onDelClick2();
        }
    }

    /**
     * URL_APPRODUCTLISTID  商品属性获取
     * 接收接口的数据处理
     */
    private void productlistid(String result) {
        BaseEntity<List<Product>> dataBase;
        try {
            dataBase = new Gson().fromJson(result, new TypeToken<BaseEntity<List<Product>>>() {
            }.getType());
        } catch (Exception e) {
            ToastUtils.show(context, "服务器数据解析失败！");
            return;
        }
        // Only status "1001" with a non-empty list opens the dialog. A null list shows a
        // data-error toast, and an empty list calls onDelClick2 on the tapped button.
        if ("1001".equals(dataBase.getStatus())) {
            if (dataBase.getRst() != null) {
                if (dataBase.getRst().size() > 0) {
                    GoodsPropertyDialog dialog1 = new GoodsPropertyDialog();
                    dialog1.GoodsPropertyShow(dialog,context, clickedButton, allLy, img, mPathMeasure, mCurrentPosition, num, dataBase.getRst(), listItemcLickhelp);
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
    public void Success(Object dataBase, String flag) {

        // Flags are compared with equals on flag, so flag must not be null. Each flag matches at
        // most one of the branches below.
        if (flag.equals("URL_APPRODUCTLISTID")) {//商品属性获取
            // The payload for this flag is cast unchecked to a list of products; a payload of any
            // other type throws ClassCastException here.
            List<Product> properties = (List<Product>) dataBase;
            if (properties.size() > 0) {
                GoodsPropertyDialog dialog1 = new GoodsPropertyDialog();
                dialog1.GoodsPropertyShow(dialog,context, clickedButton, allLy, img, mPathMeasure, mCurrentPosition, num, properties, listItemcLickhelp);
            } else {
                ToastUtils.show(context, "商品属性为空！");

                // An empty list calls onDelClick2 on the tapped button, since no attribute can be
                // picked.
                clickedButton.onDelClick2();
            }
        }

        // Shows the payload as text; the tapped button keeps its count.
        if (flag.equals("URL_APPADDPRODUCTTOSHOPPINGCART")) {//加入购物车
            ToastUtils.show(context, dataBase.toString());
        }

        if (flag.equals("URL_APPDELSHOPPINGCART")) {//删除购物车
        }
    }


    @Override
    public void Failed(String errorMessage) {
        // The failed request's type is not checked: a failure on any request calls onDelClick2 on
        // the button recorded by the last add tap.
        clickedButton.onDelClick2();
    }
}
