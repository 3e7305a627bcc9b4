/*
 * Shows a product-variant picker in a new AlertDialog, with a grid listing each Product. Tapping a
 * cell highlights it and refreshes the name, price and image above the grid. setView stores the
 * shown product's id in itemPid, so the confirm button always reports the item last displayed,
 * starting with item 0. Confirming hands that id to the caller's ListItemClickHelp, plays the
 * add-to-cart animation on the caller's views and dismisses. Cancelling instead calls onDelClick2
 * on the shop button.
 */
package wb.welfarebuy.com.wb.wbmethods.widget.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.PathMeasure;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

import wb.welfarebuy.com.wb.R;
import wb.welfarebuy.com.wb.wbmethods.animation.AddCartAnimation;
import wb.welfarebuy.com.wb.wbmethods.interfaces.ListItemClickHelp;
import wb.welfarebuy.com.wb.wbmethods.utils.ImgUtils;
import wb.welfarebuy.com.wb.wbmethods.utils.StringUtils;
import wb.welfarebuy.com.wb.wbmethods.widget.button.AnimShopButton;
import wb.welfarebuy.com.wb.wbmethods.widget.gridview.NoScrollGridView;
import wb.welfarebuy.com.wb.wbnet.adapter.GoodsPropertyAdapter;
import wb.welfarebuy.com.wb.wbnet.base.WBApplication;
import wb.welfarebuy.com.wb.wbnet.entity.shop.Product;

/**
 * 选择商品属性dialog
 */

public class GoodsPropertyDialog {

    /**
     * A new adapter is created on each GoodsPropertyShow call, and the grid's item listener
     * reaches it through this field.
     */
    GoodsPropertyAdapter adapter;

    /**
     * Holds the id of the product currently shown. setView fills it, using "" when the product has
     * no id, and the confirm click reads it.
     */
    String itemPid = null;

    ListItemClickHelp listItemclickhelp;

    /**
     * Builds and shows the dialog at once. product must hold at least one entry, because item 0 is
     * displayed before any tap.
     */
    public void GoodsPropertyShow(final AlertDialog dialog,final Context context, final AnimShopButton shop_goods_item_add,final RelativeLayout allLy, final ImageView img,final PathMeasure mPathMeasure,final float[] mCurrentPosition,final TextView num,final List<Product> product, ListItemClickHelp listitemclickhelp) {

        // Kept in a field so the later confirm click uses the listener from the most recent call.
        listItemclickhelp = listitemclickhelp;

        final AlertDialog dialog1 = new AlertDialog.Builder(context).create();
        final View customView = View.inflate(context, R.layout.dialog_shop_buy_goods, null);

        dialog1.setView(customView);

        final NoScrollGridView dialog_shop_buy_goods_gridview = (NoScrollGridView) customView.findViewById(R.id.dialog_shop_buy_goods_gridview);
        final TextView dialog_shop_buy_goods_btn = (TextView) customView.findViewById(R.id.dialog_shop_buy_goods_btn);
        final TextView dialog_shop_buy_goods_price = (TextView) customView.findViewById(R.id.dialog_shop_buy_goods_price);
        final TextView dialog_shop_buy_goods_name = (TextView) customView.findViewById(R.id.dialog_shop_buy_goods_name);
        final SimpleDraweeView dialog_shop_buy_goods_img = (SimpleDraweeView) customView.findViewById(R.id.dialog_shop_buy_goods_img);


        adapter = new GoodsPropertyAdapter(context,R.layout.goods_property_item,product);
        dialog_shop_buy_goods_gridview.setAdapter(adapter);


        dialog_shop_buy_goods_gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Marks the tapped cell as selected and redraws the grid so the highlight moves to
                // it.
                adapter.setSeclection(position);
                adapter.notifyDataSetChanged();

                setView(dialog_shop_buy_goods_name,dialog_shop_buy_goods_price,dialog_shop_buy_goods_img,product,position);

            }
        });

        // Fills the header with the first product, so the dialog never opens blank and itemPid is
        // set before confirm can be tapped.
        setView(dialog_shop_buy_goods_name,dialog_shop_buy_goods_price,dialog_shop_buy_goods_img,product,0);


        dialog1.setCancelable(true);
        dialog1.show();

        // Runs only when the dialog is cancelled, for example by back. The confirm button's plain
        // dismiss() does not trigger it, so onDelClick2 runs only when the user backs out.
        dialog1.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                shop_goods_item_add.onDelClick2();
                dialog.dismiss();
            }
        });


        dialog_shop_buy_goods_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialog1 != null) {

                    // The listener receives position -1, the button's id, and the product id that
                    // was on screen at the moment of the click.
                    listItemclickhelp.OnClick(dialog_shop_buy_goods_btn,-1,dialog_shop_buy_goods_btn.getId(),itemPid);

                    AddCartAnimation add = new AddCartAnimation(){
                        @Override
                        protected void endView() {
                        }
                    };

                    // The animation runs on the caller's shop button, container and image, not on
                    // any view inside this dialog.
                    add.addCartShopButton(context,shop_goods_item_add,allLy,img);


                    dialog1.dismiss();

                }

            }
        });



    }
    /**
     * Shows product[position] in the header and records its id. The price uses actPrice and falls
     * back to priceSell; if both are empty, the previous price text stays. For example, actPrice
     * "" with priceSell "12" shows "￥ 12". Because of the "" concatenation, a null title is shown
     * as "null".
     */
    private void setView(TextView name,TextView price,SimpleDraweeView img,List<Product> product,int position){

        if(!StringUtils.isEmpty(product.get(position).getId())){

            itemPid = product.get(position).getId();

        }else{
            itemPid = "";
        }

        name.setText(""+product.get(position).getTitle());

        if(!StringUtils.isEmpty(product.get(position).getActPrice())){

            price.setText("\uffe5 "+product.get(position).getActPrice());

        }else if(!StringUtils.isEmpty(product.get(position).getPriceSell())){

            price.setText("\uffe5 "+product.get(position).getPriceSell());

        }

        // The image URL is the app-wide goodsImgUrl prefix followed by the product's imagePath.
        ImgUtils.set(WBApplication.goodsImgUrl+product.get(position).getImagePath(),img);

    }

}
