/*
 * Lists shopping-cart rows showing title, price and quantity. Tapping a row's add button sends an
 * add-one request for that product. The adapter is the request's SuccessAndFailed callback, so a
 * success plays an add-to-cart animation that starts from the tapped row's delete button. Each add
 * or delete tap is also passed to the shared click helper, which receives the product id. The
 * logged-in user is read once in the constructor, and add requests are only sent when that user is
 * non-null.
 */
package wb.welfarebuy.com.wb.wbnet.adapter;

import android.content.Context;
import android.graphics.PathMeasure;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.util.HashMap;
import java.util.List;

import wb.welfarebuy.com.wb.R;
import wb.welfarebuy.com.wb.wbmethods.adapter.BaseRecyclerViewAdapter;
import wb.welfarebuy.com.wb.wbmethods.adapter.BaseViewHolder;
import wb.welfarebuy.com.wb.wbmethods.animation.AddCartAnimation;
import wb.welfarebuy.com.wb.wbmethods.interfaces.ListItemClickHelp;
import wb.welfarebuy.com.wb.wbmethods.utils.StringUtils;
import wb.welfarebuy.com.wb.wbmethods.utils.ToastUtils;
import wb.welfarebuy.com.wb.wbnet.base.WBApplication;
import wb.welfarebuy.com.wb.wbnet.entity.ShoppingCart;
import wb.welfarebuy.com.wb.wbnet.entity.user.User;
import wb.welfarebuy.com.wb.wbnet.presenter.HttpRequest;
import wb.welfarebuy.com.wb.wbnet.presenter.SuccessAndFailed;

public class ShoppingCartAdapter extends
        BaseRecyclerViewAdapter<ShoppingCart> implements SuccessAndFailed{


    /**
     * 属性动画  和  点击事件
     */
    ListItemClickHelp listItemclickhelp;

    /**
     * Read once in the constructor; logging in or out later does not change it for this adapter.
     */
    private User mUser=null;


    //动画相关
    private RelativeLayout allLy;
    private ImageView img;
    private PathMeasure mPathMeasure;
    private float[] mCurrentPosition;
    private TextView num;
    /**
     * The delete button of the row whose add button was tapped last. Success starts the animation
     * from it, so a later tap overrides an earlier pending one.
     */
    private ImageView tappedDelButton;

    /**
     * The layout and image view passed in are the container and image for the add-to-cart
     * animation.
     */
    public ShoppingCartAdapter(Context context, List<ShoppingCart> datas,
                               final int layoutId, ListItemClickHelp listItemClickhelp, RelativeLayout relativeLayout, ImageView imageView, PathMeasure pathMeasure, float[] currentPosition, TextView Num) {
        super(context, datas, layoutId, listItemClickhelp);

        listItemclickhelp = listItemClickhelp;
        allLy = relativeLayout;
        img = imageView;
        mPathMeasure = pathMeasure;
        mCurrentPosition = currentPosition;
        num=Num;

        WBApplication.getInstance();
        // Passes null as the second argument; how getLoginUser handles that is defined in
        // WBApplication.
        mUser = WBApplication.getLoginUser(context,null);
    }

    @Override
    protected void bindData(final BaseViewHolder holder, final ShoppingCart data,
                            final int position) {

        TextView shoppingcart_item_num = (TextView) holder.getView(R.id.shoppingcart_item_num);
        TextView shoppingcart_item_goodsname = (TextView) holder.getView(R.id.shoppingcart_item_goodsname);
        TextView shoppingcart_item_goodsprice = (TextView) holder.getView(R.id.shoppingcart_item_goodsprice);
        final ImageView shoppingcart_item_num_del = (ImageView) holder.getView(R.id.shoppingcart_item_num_del);
        final ImageView shoppingcart_item_num_add = (ImageView) holder.getView(R.id.shoppingcart_item_num_add);

        if (!StringUtils.isEmpty(data.getTitle())) {
            // Titles longer than 12 characters are cut to their first 11 characters plus "...";
            // for example, a 15-character title shows 11 characters and the dots. A title of
            // exactly 12 characters shows in full.
            if (data.getTitle().length() > 12) {// 如果标题长度过长
                shoppingcart_item_goodsname.setText(data.getTitle().substring(0, 11) + "...");
            } else {
                shoppingcart_item_goodsname.setText("" + data.getTitle());
            }
        }

        // The activity price is preferred, and the selling price is used only when the activity
        // price is empty. If both are empty the view is left untouched and keeps its previous
        // text.
        if (!StringUtils.isEmpty(data.getActPrice())) {
            shoppingcart_item_goodsprice.setText("￥ " + data.getActPrice());
        } else if (!StringUtils.isEmpty(data.getPriceSell())) {
            shoppingcart_item_goodsprice.setText("￥ " + data.getPriceSell());
        }

        if (!StringUtils.isEmpty(data.getBuyNum())) {
            shoppingcart_item_num.setText(data.getBuyNum());
        }

        //加入购物车后，属性动画给返回的按钮
        shoppingcart_item_num_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Saved before the request goes out, so the Success callback knows which row the
                // animation starts from.
                tappedDelButton=shoppingcart_item_num_del;
                addShoppingCart(data.getProductId());
                // The click helper is called right away whether or not the user is logged in and
                // before the request answers.
                listItemclickhelp.OnClick(shoppingcart_item_num_add,position,shoppingcart_item_num_add.getId(),data.getProductId());


            }
        });



        shoppingcart_item_num_del.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Delete only forwards the tap to the click helper; this adapter sends no request
                // for it.
                listItemclickhelp.OnClick(shoppingcart_item_num_del,position,shoppingcart_item_num_del.getId(),data.getProductId());

                }
        });

    }

    /**
     * With no user it only shows a login prompt. Otherwise it requests one unit of the product,
     * and the flag string tags the reply in Success.
     */
    private void addShoppingCart(final String id){

        if(mUser==null){
            ToastUtils.show(mcontext,"请登录");
        }else{
            HashMap<String, Object> info = new HashMap<>();
            info.put("buyNum", "1");
            info.put("productId", id);
            HttpRequest.requestHttpFailed("URL_APPADDPRODUCTTOSHOPPINGCART", mcontext, this,
                    "http://m.shop.example/addProductToShoppingCar?", info);
        }
    }

    @Override
    public void Success(Object dataBase, String flag) {

        // Only a reply tagged with the add-to-cart flag starts the animation; a success with any
        // other flag shows the network-error toast.
        if (flag.equals("URL_APPADDPRODUCTTOSHOPPINGCART")) {
            AddCartAnimation addCart=new AddCartAnimation() {
                @Override
                protected void endView() {

                }
            };
            addCart.addCartShopButton(mcontext,tappedDelButton,allLy,img);
        }else{
            Toast.makeText(mcontext,"网络出现错误，请重新检查网络",Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Shows the error message as given by the request layer.
     */
    @Override
    public void Failed(String errorMessage) {

        ToastUtils.show(mcontext,errorMessage);
    }
}
