/*
 * Fills each item view from a ShopHome bean with an icon, a text label and a click hook.
 * GroupBaseAdapter supplies the view holder and calls initialize for each position. The click
 * registered through clickBtn carries the bean's code, so the listener can tell which item was
 * chosen.
 */
package wb.welfarebuy.com.wb.wbnet.adapter;

import android.content.Context;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

import wb.welfarebuy.com.wb.R;
import wb.welfarebuy.com.wb.wbmethods.adapter.GroupBaseAdapter;
import wb.welfarebuy.com.wb.wbmethods.interfaces.ListItemClickHelp;
import wb.welfarebuy.com.wb.wbmethods.structure.GroupBaseViewHolder;
import wb.welfarebuy.com.wb.wbmethods.utils.ImgUtils;
import wb.welfarebuy.com.wb.wbmethods.utils.StringUtils;
import wb.welfarebuy.com.wb.wbnet.entity.shop.ShopHome;

public class ShopItemAdapter extends GroupBaseAdapter {
	private Context mContext;

	public ShopItemAdapter(Context context, int resLayout, List mDatas, ListItemClickHelp listItemclickhelp) {
		super(context, resLayout, mDatas, listItemclickhelp);
		mContext = context;
	}

	@Override
	public void initialize(GroupBaseViewHolder holder, Object bean, int position) {
		ShopHome mBean = (ShopHome) bean;
		RelativeLayout fragment_shop_item_ly = (RelativeLayout) holder.getConvertView().findViewById(R.id.fragment_shop_item_ly);
		SimpleDraweeView fragment_shop_item_img=(SimpleDraweeView) holder.getConvertView().findViewById(R.id.fragment_shop_item_img);
		TextView fragment_shop_item_tx=(TextView)holder.getConvertView().findViewById(R.id.fragment_shop_item_tx);

		// An empty image source falls back to a fixed default image address.
		if (!StringUtils.isEmpty(mBean.getImgSrc())){
			ImgUtils.set(mBean.getImgSrc(), fragment_shop_item_img);
		}else {
			ImgUtils.set("http://m.shop.example/view/images/fenlei/genduo.png", fragment_shop_item_img);
		}

		fragment_shop_item_tx.setText(mBean.getValue());

		// Registers the click on the whole item layout, passing the position, the layout's view id
		// and the bean's code.
		this.clickBtn(fragment_shop_item_ly, position, fragment_shop_item_ly.getId(),mBean.getCode());
	}
}
