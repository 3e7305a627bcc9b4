/*
 * Binds recommended products into a recycler list: each row shows an image, a shortened name, a
 * price and an animated add/remove counter button. When a logged-in user taps add, one of two
 * things happens. If the product's property flag is "N", a one-unit cart add is posted and a
 * fly-to-cart animation plays. If the flag is "Y", the product's property list is requested and a
 * property dialog opens from the reply. Requests go through HttpRequest with this adapter as the
 * callback. Success dispatches on the request flag string, and Failed calls onDelClick2 on the
 * last tapped button. The fields clickedButton and addPending carry state from a tap to its
 * asynchronous reply.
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

import java.util.HashMap;
import java.util.List;

import wb.welfarebuy.com.wb.R;
import wb.welfarebuy.com.wb.wbmethods.adapter.BaseRecyclerViewAdapter;
import wb.welfarebuy.com.wb.wbmethods.adapter.BaseViewHolder;
import wb.welfarebuy.com.wb.wbmethods.animation.AddCartAnimation;
import wb.welfarebuy.com.wb.wbmethods.interfaces.ListItemClickHelp;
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

public class ShopGoodsRecommendItemAdapter extends BaseRecyclerViewAdapter<Product> implements SuccessAndFailed {
    /**
     * The last tapped add button. Asynchronous replies update that button.
     */
    private AnimShopButton clickedButton;
    /**
     * Holds the login user. It is null when nobody is logged in, and appShoppingcartDel checks it
     * before sending a delete.
     */
    private User mUser = null;
    /**
     * Notified through OnClick with the button, the row position and the button's view id on every
     * add by a logged-in user and on every delete.
     */
    ListItemClickHelp listItemclickhelp;
    /**
     * allLy and img are the layer and target image for the add-to-cart animation. Together with
     * mPathMeasure, mCurrentPosition and num, they are passed as given to GoodsPropertyDialog.
     */
    private RelativeLayout allLy;
    private ImageView img;
    private PathMeasure mPathMeasure;
    private float[] mCurrentPosition;
    private TextView num;

    /**
     * The base adapter takes the data, the row layout and the click helper. The remaining
     * arguments are kept for the animation and the property dialog.
     */
    public ShopGoodsRecommendItemAdapter(Context context, List<Product> datas, int itemLayoutId,
                                         ListItemClickHelp listItemcliCkhelp, RelativeLayout relativeLayout, ImageView imageView,
                                         PathMeasure pathMeasure, float[] currentPosition, TextView Num) {
        super(context, datas, itemLayoutId, listItemcliCkhelp);
        listItemclickhelp=listItemcliCkhelp;
        allLy = relativeLayout;
        img = imageView;
        mPathMeasure = pathMeasure;
        mCurrentPosition = currentPosition;
        num = Num;
        WBApplication.getInstance();
        // The login user is read at construction. onAddSuccess and addShoppingCart read it again
        // before each add.
        mUser = WBApplication.getLoginUser(mcontext,null);
    }
    AlertDialog dialog;

    @Override
    protected void bindData(BaseViewHolder holder, final Product data, final int position) {
        SimpleDraweeView shop_good_recommend_item_item_img=holder.getView(R.id.shop_good_recommend_item_item_img);
        if (data.getImgPath()!=null){
            // The product's relative image path is appended to WBApplication.goodsImgUrl.
            ImgUtils.set(WBApplication.goodsImgUrl+data.getImgPath(),shop_good_recommend_item_item_img);
        }
        TextView shop_good_recommend_item_item_name=holder.getView(R.id.shop_good_recommend_item_item_name);
        TextView shop_good_recommend_item_item_price=holder.getView(R.id.shop_good_recommend_item_item_price);
        RelativeLayout shop_good_recommend_item_item_property=holder.getView(R.id.shop_good_recommend_item_item_property);
        String name=data.getTitle();
        if (!StringUtils.isEmpty(name)){
            // Names longer than four characters are cut to four plus an ellipsis, so "Orange
            // juice" shows as "Oran...". A name of exactly four characters is shown whole.
            if (name.length()>4){
                name=name.substring(0,4)+"...";
            }
            shop_good_recommend_item_item_name.setText(name);
        }

        // "N" hides the property marker and "Y" shows it. Any other non-empty value leaves the
        // marker's visibility unchanged.
        if (!StringUtils.isEmpty(data.getProperty())){
            if ("N".equals(data.getProperty())){
                shop_good_recommend_item_item_property.setVisibility(View.GONE);
            }else if ("Y".equals(data.getProperty())){
                shop_good_recommend_item_item_property.setVisibility(View.VISIBLE);
            }
        }

        // The activity price wins over the sell price. For example, actPrice "9.9" with priceSell
        // "12" shows "￥ 9.9".
        if (!StringUtils.isEmpty(data.getActPrice())){
            shop_good_recommend_item_item_price.setText("￥ "+data.getActPrice());
        }else if (!StringUtils.isEmpty(data.getPriceSell())){
            shop_good_recommend_item_item_price.setText("￥ "+data.getPriceSell());
        }
        final AnimShopButton shop_goods_item_add=holder.getView(R.id.shop_good_recommend_item_item_num);
        shop_goods_item_add.setFlag(true);
        shop_goods_item_add.setFlagString("请打开购物车删除此商品！");
        if (!StringUtils.isEmpty(data.getInventory())){
            // The inventory caps how far the button can count. Integer.parseInt throws
            // NumberFormatException on a non-numeric string.
            shop_goods_item_add.setMaxCount(Integer.parseInt(data.getInventory()));
        }
        // An empty or "0" buy count resets the button count to 0.
        if (!StringUtils.isEmpty(data.getShoppingBuyNum())&&!"0".equals(data.getShoppingBuyNum())){
            shop_goods_item_add.setCount(Integer.parseInt(data.getShoppingBuyNum()));
        }else {
            shop_goods_item_add.setCount(0);
        }
        // The property flag is captured at bind time, and the listener reads this copy.
        final String finalProperty = data.getProperty();
        shop_goods_item_add.setOnAddDelListener(new IOnAddDelListener() {
            @Override
            public void onAddSuccess(int count) {
                // Records this row's button before any request so that the asynchronous reply and
                // Failed act on it. The user is read again in case the login changed since
                // construction.
                clickedButton=shop_goods_item_add;
                mUser = WBApplication.getLoginUser(mcontext,null);
                if (mUser==null){
                    // With no user, onDelClick2 is called on the button, the same call used when
                    // an add is rejected, and the null user is passed to JudgeLogin.
                    shop_goods_item_add.onDelClick2();
                    OtherUtils.JudgeLogin(mcontext,mUser);
                } else {
                    listItemclickhelp.OnClick(shop_goods_item_add,position,shop_goods_item_add.getId(),null);
                    if (!StringUtils.isEmpty(finalProperty)){
                        if ("N".equals(finalProperty)){//不弹出属性
                            // The add request is sent and the animation starts at once, without
                            // waiting for the server reply. endView is left empty.
                            addShoppingCart(data.getId());
                            AddCartAnimation addCart=new AddCartAnimation() {
                                @Override
                                protected void endView() {

                                }
                            };
                            addCart.addCartShopButton(mcontext,shop_goods_item_add,allLy,img);
                        }else if ("Y".equals(finalProperty)){//弹出属性
                            // Only the property list is requested here. The dialog opens in
                            // Success once the list arrives.
                            appProductlistId(data.getId());
                        }
                    }else {
                        // A missing property flag shows an error toast, and no request is sent.
                        ToastUtils.show(mcontext,"商品属性信息错误！");
                    }
                }
            }
            @Override
            public void onAddFailed(int count, FailType failType) {

            }
            @Override
            public void onDelSuccess(int count) {
                // A delete reports to the listener first and then sends a delete with clearFlag
                // "0" for this product.
                listItemclickhelp.OnClick(shop_goods_item_add,position,shop_goods_item_add.getId(),null);
                appShoppingcartDel(data.getId(),"0");
            }
            @Override
            public void onDelFaild(int count, FailType failType) {

            }
        });
    }
    private void appProductlistId(String id){
        // The request sends the current location city and the product id. addPending is set so
        // that a failed request triggers onDelClick2 on the button.
        HashMap<String, Object> info = new HashMap<>();
        info.put("city", WBApplication.locationCity);
        info.put("pProductId", id);
        addPending=true;
        HttpRequest.requestHttpFailed("URL_APPRODUCTLISTID", mcontext, this, "https://m.shop.example/productListID?", info);
    }
    private void appShoppingcartDel(String id,String flag){
        // This check uses the user stored by the last add or at construction; it does not read the
        // login again. A delete never sets addPending, so Failed does nothing for a failed delete.
        if (mUser==null){
            ToastUtils.show(mcontext,"请登录");
        }else {
            HashMap<String, Object> info = new HashMap<>();
            info.put("clearFlag", flag);
            info.put("id",id);
            HttpRequest.requestHttpFailed("URL_APPDELSHOPPINGCART", mcontext, this, "https://m.shop.example/delShoppingCar?", info);
        }
    }
    private void addShoppingCart(String id){
        // The user is read again, and the JudgeLogin result decides whether the request is sent.
        // Each add always asks for a quantity of "1".
        WBApplication.getInstance();
        mUser = WBApplication.getLoginUser(mcontext,null);
        final boolean isLoggedIn= OtherUtils.JudgeLogin(mcontext,mUser);
        if (isLoggedIn){
            HashMap<String, Object> info = new HashMap<>();
            info.put("buyNum","1");
            info.put("productId",id);
            addPending=true;
            HttpRequest.requestHttpFailed("URL_APPADDPRODUCTTOSHOPPINGCART", mcontext, this, "https://m.shop.example/addProductToShoppingCar?", info);
        }
    }

    private void addShoppingCartData(String result) {
        BaseEntity dataBase = null;
        try {
            Gson gson = new Gson();
            dataBase = gson.fromJson(result, new TypeToken<BaseEntity>() {
            }.getType());
        } catch (Exception e) {
            ToastUtils.show(mcontext, "服务器数据解析失败！");
            return;
        }
        if (!"1001".equals(dataBase.getStatus())) {
            ToastUtils.show(mcontext, dataBase.getMsg());
            clickedButton.onDelClick2();
        }
    }
    private void shoppingcartDel(String result) {
        BaseEntity dataBase = null;
        try {
            Gson gson = new Gson();
            dataBase = gson.fromJson(result, new TypeToken<BaseEntity>() {
            }.getType());
        } catch (Exception e) {
            ToastUtils.show(mcontext, "服务器数据解析失败！");
            return;
        }
        if (!"1001".equals(dataBase.getStatus())) {
            ToastUtils.show(mcontext, dataBase.getMsg());
        }
    }
    /**
     * Set before an add or property-list request, and cleared by Success for those two flags or by
     * Failed. Only Failed acts on it.
     */
    private boolean addPending=false;
    private void productlistid(String result) {
        BaseEntity<List<Product>> dataBase = null;
        try {
            Gson gson = new Gson();
            dataBase = gson.fromJson(result, new TypeToken<BaseEntity<List<Product>>>() {
            }.getType());
        } catch (Exception e) {
            ToastUtils.show(mcontext, "服务器数据解析失败！");
            return;
        }
        if ("1001".equals(dataBase.getStatus())) {
            if (dataBase.getRst() != null) {
                if (dataBase.getRst().size() > 0) {
                    GoodsPropertyDialog propertyDialog=new GoodsPropertyDialog();
                    propertyDialog.GoodsPropertyShow(dialog, mcontext, clickedButton, allLy, img, mPathMeasure, mCurrentPosition, num, dataBase.getRst(),listItemclickhelp);
                } else {
                    ToastUtils.show(mcontext,"商品属性为空！");
                    clickedButton.onDelClick2();
                }

            } else {
                ToastUtils.show(mcontext, "数据错误！");
            }
        } else {
            ToastUtils.show(mcontext, dataBase.getMsg());
        }
    }
    @Override
    public void Success(Object dataBase, String flag) {
        // The flag names the request that answered. For the property list, dataBase is cast to
        // List<Product>, which relies on HttpRequest having parsed that reply into a list.
        if (flag.equals("URL_APPRODUCTLISTID")) {//商品属性
            addPending=false;
            List<Product> productList= (List<Product>) dataBase;
            // A non-empty list opens GoodsPropertyDialog tied to the last tapped button and the
            // animation views. An empty list shows a toast and calls onDelClick2 on that button.
            if (productList.size() > 0) {
                GoodsPropertyDialog propertyDialog=new GoodsPropertyDialog();
                propertyDialog.GoodsPropertyShow(dialog, mcontext, clickedButton, allLy, img, mPathMeasure, mCurrentPosition, num, productList,listItemclickhelp);
            } else {
                ToastUtils.show(mcontext,"商品属性为空！");
                clickedButton.onDelClick2();
            }
        }
        // Delete replies need no further handling here; an add reply only clears the pending add.
        if (flag.equals("URL_APPDELSHOPPINGCART")) {//删除商品
        }
        if (flag.equals("URL_APPADDPRODUCTTOSHOPPINGCART")) {//增加商品
            addPending=false;
        }
    }
    @Override
    public void Failed(String errorMessage) {
        if (addPending){
            addPending=false;
            clickedButton.onDelClick2();
        }
    }
}
