/*
 * Fills one grid cell from a product item: the image as a rounded picture loaded through the
 * shared product image URL prefix, then the name, then the price with a yen sign.
 */
package wb.welfarebuy.com.wb.wbnet.adapter.shoppingCart;

import android.content.Context;
import android.net.Uri;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

import wb.welfarebuy.com.wb.R;
import wb.welfarebuy.com.wb.wbmethods.adapter.GroupBaseAdapter;
import wb.welfarebuy.com.wb.wbmethods.structure.GroupBaseViewHolder;
import wb.welfarebuy.com.wb.wbmethods.utils.ImgUtils;
import wb.welfarebuy.com.wb.wbmethods.utils.OtherUtils;
import wb.welfarebuy.com.wb.wbmethods.utils.StringUtils;
import wb.welfarebuy.com.wb.wbnet.base.WBApplication;
import wb.welfarebuy.com.wb.wbnet.entity.ProductInfo;

public class GuessLikeGridAdapter  extends GroupBaseAdapter {
    public GuessLikeGridAdapter(Context context, int row, List datas)
    {
        super(context,row,datas);
    }

    @Override
    public void initialize(GroupBaseViewHolder holder, final Object data, final int position)
    {
        // The cast assumes the adapter's list holds ProductListBean items; any other element type
        // throws ClassCastException here.
        ProductInfo.ProductListBean re =(ProductInfo.ProductListBean) data;
        TextView like_name = (TextView)holder.getConvertView().findViewById(R.id.like_name);
        TextView like_price = (TextView)holder.getConvertView().findViewById(R.id.like_price);
        SimpleDraweeView like_icon =(SimpleDraweeView) holder.getConvertView().findViewById(R.id.like_icon);

        // An empty image path clears the image URI and shows the fallback drawable, so a reused
        // cell does not keep the previous product's picture.
        if(!StringUtils.isEmpty(re.getImg_path())){
            ImgUtils.setRoundingFourCorners(WBApplication.goodsImgUrl+re.getImg_path(),like_icon,context,10,10,0,0);
        }else{
            like_icon.setImageURI((Uri) null);
            like_icon.setBackgroundResource(R.drawable.goods_no_img);
        }

        like_name.setText(re.getName());
        // The raw price string is formatted by OtherUtils.addDecimalPoint before the currency sign
        // is put in front of it.
        like_price.setText("¥"+ OtherUtils.addDecimalPoint(re.getPrice_sell()));
    }
}
