/*
 * Renders shopping cart rows and tracks which rows are selected. Selection lives in a static list
 * of booleans kept in step with the adapter's data list by index, so every instance shares it.
 * Each bound row reads that list and the edit flag to choose the check icon and an offline or
 * short-supply watermark. The row's add, subtract and check clicks update the list and forward an
 * event through the ButtonClick callback, which must be registered with onImageButtonClick before
 * any row is clicked. Bulk helpers select, clear or delete rows, and the delete helpers leave
 * redrawing to the caller.
 */
package wb.welfarebuy.com.wb.wbnet.adapter.shoppingCart;

import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;
import java.util.List;

import wb.welfarebuy.com.wb.R;
import wb.welfarebuy.com.wb.wbmethods.adapter.GroupBaseAdapter;
import wb.welfarebuy.com.wb.wbmethods.structure.GroupBaseViewHolder;
import wb.welfarebuy.com.wb.wbmethods.utils.ImgUtils;
import wb.welfarebuy.com.wb.wbmethods.utils.OtherUtils;
import wb.welfarebuy.com.wb.wbmethods.utils.StringUtils;
import wb.welfarebuy.com.wb.wbnet.base.WBApplication;
import wb.welfarebuy.com.wb.wbnet.entity.ShoppingCart;

public class ShoppingCartListAdapter extends GroupBaseAdapter {
    private ButtonClick buttonClick;
    /**
     * Entry i is the selection of row i, so every removal from datas must be mirrored here to keep
     * indexes aligned.
     */
    public static List<Boolean> checked;
    /**
     * True while the list is in edit mode, which widens which rows may be selected, both when
     * drawing and when the check area is clicked.
     */
    private boolean edit;

    public ShoppingCartListAdapter(Context context, int row, List datas, boolean check) {
        super(context, row, datas);
        // The list is rebuilt as all false only when it is absent or its size differs from datas.
        // A new adapter over three items that follows an earlier three-item cart therefore keeps
        // the old three flags.
        if(checked != null){
            if(checked.size() != datas.size()){
                checked = new ArrayList<Boolean>();
                for(int i=0;i<datas.size();i++){
                    checked.add(i, false);
                }
            }
        }else{
            checked = new ArrayList<Boolean>();
            for(int i=0;i<datas.size();i++){
                checked.add(i, false);
            }
        }
        this.edit = check;
    }

    //设置全选或全不选
    public void setAllChecked(boolean Check){
        // Overwrites every flag, including rows that outside edit mode could not be selected by
        // clicking, then redraws.
        for(int i=0;i<checked.size();i++){
            checked.set(i, Check);
        }
        notifyDataSetChanged();
    }

    //删除某个索引位置
    public void deleteChecked(int position){
        // Removes by index, since this is the int overload of List.remove. The data item at that
        // index goes too, so the two lists stay aligned.
        checked.remove(position);
        datas.remove(position);
    }

    //删除所有已选
    public void deleteAllChecked(){
        // Walks backwards so a removal does not shift entries still to be visited. Flags
        // [true,false,true] remove index 2 and then index 0, leaving [false] and one data item.
        // Neither this nor deleteChecked redraws, so the caller must call notifyDataSetChanged.
        for( int i = checked.size() - 1;i>=0;i--){
            if(checked.get(i)){
                checked.remove(i);
                datas.remove(i);
            }
        }
    }

    //变更编辑状态
    public void changeEditStatus(boolean status){
        // Edit mode changes both how rows render and what the check click does, so all rows are
        // redrawn.
        this.edit = status;
        notifyDataSetChanged();
    }


    @Override
    public void initialize(GroupBaseViewHolder holder, final Object data, final int position) {
        // data is the list item at position; the cast assumes ShoppingCart elements.
        final ShoppingCart cartItem = (ShoppingCart) data;
        SimpleDraweeView goods_icon = (SimpleDraweeView) holder.getConvertView().findViewById(R.id.goods_icon);//商品图片
        TextView goods_name = (TextView) holder.getConvertView().findViewById(R.id.goods_name);//商品名称
        TextView goods_price = (TextView) holder.getConvertView().findViewById(R.id.goods_price);//商品价格
        TextView goods_spec = (TextView) holder.getConvertView().findViewById(R.id.goods_spec);//商品规格
        TextView goods_num = (TextView) holder.getConvertView().findViewById(R.id.goods_num);//商品数量
        TextView goods_iv_check = (TextView)holder.getConvertView().findViewById(R.id.goods_iv_check);//是否勾选

        RelativeLayout goods_iv_check_rl = (RelativeLayout)holder.getConvertView().findViewById(R.id.goods_iv_check_rl);
        ImageView goods_icon_add = (ImageView) holder.getConvertView().findViewById(R.id.icon_add);//新增
        LinearLayout divTime = (LinearLayout)holder.getConvertView().findViewById(R.id.shoppingcart_online_ll);
        ImageView divTag = (ImageView)holder.getConvertView().findViewById(R.id.shoppingcart_offline);//下架商品,销量为空商品

        ImageView goods_icon_delete = (ImageView) holder.getConvertView().findViewById(R.id.icon_subtract);//减少

        if(!StringUtils.isEmpty(cartItem.getImgPath())){
            ImgUtils.set(WBApplication.goodsImgUrl+cartItem.getImgPath(), goods_icon);
        }else{
            goods_icon.setImageURI((Uri) null);
            goods_icon.setBackgroundResource(R.drawable.goods_no_img);
        }
        if(!StringUtils.isEmpty(cartItem.getTitle())){
            goods_name.setText(cartItem.getTitle()+"");
        }else{
            goods_name.setText("");
        }

        if(!StringUtils.isEmpty(cartItem.getSubTitle())){
            goods_spec.setText("产品规格-"+cartItem.getSubTitle());
        }else{
            goods_spec.setText("");
        }

        // The activity price takes precedence over the regular selling price; when both are empty
        // the price text is blank.
        if(!StringUtils.isEmpty(cartItem.getActPrice())){
            goods_price.setText("￥ "+ OtherUtils.addDecimalPoint(cartItem.getActPrice()));
        }else{
            if(!StringUtils.isEmpty(cartItem.getPriceSell())){
                goods_price.setText("￥ "+ OtherUtils.addDecimalPoint(cartItem.getPriceSell()));
            }else{
                goods_price.setText("");
            }
        }
        if(!StringUtils.isEmpty(cartItem.getBuyNum())){
            goods_num.setText(cartItem.getBuyNum());
        }else{
            goods_num.setText("");
        }

        // A row counts as sellable only when sell status is "0" and the other status is "1001".
        // Sell status "1" shows the offline watermark, and every other combination shows the
        // short-supply one. In edit mode all three branches draw the stored flag.
        if (edit){
            if("0".equals(cartItem.getSellStatus()) && "1001".equals(cartItem.getKyStatus())){
                divTime.setVisibility(View.VISIBLE);
                divTag.setVisibility(View.GONE);

                if(checked.get(position)){
                    goods_iv_check.setBackgroundResource(R.drawable.yes_shoppingcart);
                    // The text "1" or "0" records the drawn check state on the view alongside its
                    // background icon.
                    goods_iv_check.setText("1");
                }else{
                    goods_iv_check.setBackgroundResource(R.drawable.no);
                    goods_iv_check.setText("0");
                }
            }else if("1".equals(cartItem.getSellStatus())){
                divTime.setVisibility(View.GONE);
                divTag.setVisibility(View.VISIBLE);
                divTag.setImageResource(R.drawable.watermark_shoppingcart_offline);

                if(checked.get(position)){
                    goods_iv_check.setBackgroundResource(R.drawable.yes_shoppingcart);
                    goods_iv_check.setText("1");
                }else{
                    goods_iv_check.setBackgroundResource(R.drawable.no);
                    goods_iv_check.setText("0");
                }
            }else{
                divTime.setVisibility(View.GONE);
                divTag.setVisibility(View.VISIBLE);
                divTag.setImageResource(R.drawable.watermark_shoppingcart_short_supply);

                if(checked.get(position)){
                    goods_iv_check.setBackgroundResource(R.drawable.yes_shoppingcart);
                    goods_iv_check.setText("1");
                }else{
                    goods_iv_check.setBackgroundResource(R.drawable.no);
                    goods_iv_check.setText("0");
                }

            }
        }else {
            // Outside edit mode only sellable rows draw their stored flag. Offline and
            // short-supply rows always render unchecked, although their entry in checked is not
            // changed here.
            if("0".equals(cartItem.getSellStatus()) && "1001".equals(cartItem.getKyStatus())){
                divTime.setVisibility(View.VISIBLE);
                divTag.setVisibility(View.GONE);
                if(checked.get(position)){
                    goods_iv_check.setBackgroundResource(R.drawable.yes_shoppingcart);
                    goods_iv_check.setText("1");
                }else{
                    goods_iv_check.setBackgroundResource(R.drawable.no);
                    goods_iv_check.setText("0");
                }
            }else if("1".equals(cartItem.getSellStatus())){
                divTime.setVisibility(View.GONE);
                divTag.setVisibility(View.VISIBLE);
                divTag.setImageResource(R.drawable.watermark_shoppingcart_offline);

                goods_iv_check.setBackgroundResource(R.drawable.no);
                goods_iv_check.setText("0");

            }else{
                divTime.setVisibility(View.GONE);
                divTag.setVisibility(View.VISIBLE);
                divTag.setImageResource(R.drawable.watermark_shoppingcart_short_supply);

                goods_iv_check.setBackgroundResource(R.drawable.no);
                goods_iv_check.setText("0");

            }
        }

        goods_icon_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // For "add" and "select" the third callback argument is the row position; for
                // "subtract" it is the current buy count.
                ShoppingCartListAdapter.this.buttonClick.onButtonClick("add",cartItem.getProductId(),position);
            }
        });

        goods_icon_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The buy count string is parsed here, so "2" gives 2; an empty or non-numeric
                // count throws NumberFormatException.
                ShoppingCartListAdapter.this.buttonClick.onButtonClick("subtract",cartItem.getProductId(),Integer.parseInt(cartItem.getBuyNum()));

            }
        });

        goods_iv_check_rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Outside edit mode a non-sellable row is forced to false instead of toggled, yet
                // the "select" event is still sent.
                if(!edit){
                    if("0".equals(cartItem.getSellStatus()) && "1001".equals(cartItem.getKyStatus())){
                        if(checked.get(position)){
                            checked.set(position, false);
                        }else{
                            checked.set(position, true);
                        }
                        notifyDataSetChanged();
                        ShoppingCartListAdapter.this.buttonClick.onButtonClick("select",cartItem.getProductId(),position);
                    }else{
                        checked.set(position, false);
                        notifyDataSetChanged();
                        ShoppingCartListAdapter.this.buttonClick.onButtonClick("select",cartItem.getProductId(),position);
                    }
                }else {
                    if(checked.get(position)){
                        checked.set(position, false);
                    }else{
                        checked.set(position, true);
                    }
                    notifyDataSetChanged();
                    ShoppingCartListAdapter.this.buttonClick.onButtonClick("select",cartItem.getProductId(),position);
                }
            }
        });
    }

    /*-----自定义按钮点击事件-----*/
    public interface ButtonClick {
        /**
         * type is "add", "subtract" or "select"; buyNum carries a position or a count depending on
         * type, as the click listeners above set it.
         */
        public void onButtonClick(String type,String productid, int buyNum);
    }

    /**
     * Stores the single listener; a later call replaces the earlier one.
     */
    public void onImageButtonClick(ButtonClick buttonClick) {
        this.buttonClick = buttonClick;
    }

}
