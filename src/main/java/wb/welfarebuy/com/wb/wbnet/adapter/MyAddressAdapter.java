/*
 * Binds the user's saved addresses in a RecyclerView: contact, phone, optional tag, full address
 * and a default-address icon. Four areas of each row (change, delete, default toggle and the row
 * itself) all go through clickBtn with their own view id and the address id. The listener tells
 * the action apart by that view id. The default icon follows the address's main flag.
 */
package wb.welfarebuy.com.wb.wbnet.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.List;

import wb.welfarebuy.com.wb.R;
import wb.welfarebuy.com.wb.wbmethods.adapter.BaseRecyclerViewAdapter;
import wb.welfarebuy.com.wb.wbmethods.adapter.BaseViewHolder;
import wb.welfarebuy.com.wb.wbmethods.interfaces.ListItemClickHelp;
import wb.welfarebuy.com.wb.wbmethods.utils.StringUtils;
import wb.welfarebuy.com.wb.wbnet.entity.Address;

public class MyAddressAdapter  extends BaseRecyclerViewAdapter<Address> {

    public MyAddressAdapter(Context context, List<Address> datas, int layoutId, ListItemClickHelp listItemClickhelp) {
        super(context, datas, layoutId, listItemClickhelp);
    }

    @Override
    protected void bindData(BaseViewHolder holder, final Address data, int position) {

        RelativeLayout my_address_item_ly=(RelativeLayout)holder.getView(R.id.my_address_item_ly);
        TextView my_address_item_name=(TextView)holder.getView(R.id.my_address_item_name);
        TextView my_address_item_phone=(TextView)holder.getView(R.id.my_address_item_phone);
        TextView my_address_item_label=(TextView)holder.getView(R.id.my_address_item_label);
        TextView my_address_item_address=(TextView)holder.getView(R.id.my_address_item_address);
        LinearLayout my_address_item_chage=(LinearLayout)holder.getView(R.id.my_address_item_chage);
        LinearLayout my_address_item_delete=(LinearLayout)holder.getView(R.id.my_address_item_delete);
        ImageView my_address_item_default=(ImageView)holder.getView(R.id.my_address_item_default);
        RelativeLayout my_address_item_default_ly=(RelativeLayout)holder.getView(R.id.my_address_item_default_ly);

        // Each text is built by concatenation, so a missing linkman or phone shows as "null".
        my_address_item_name.setText(""+data.getLinkman());
        my_address_item_phone.setText(""+data.getPhone());
        // The tag view is hidden when the tag is empty and shown again otherwise, so a reused row
        // cannot keep another address's tag.
        if (!StringUtils.isEmpty(data.getAddressTag())){
            my_address_item_label.setVisibility(View.VISIBLE);
            my_address_item_label.setText(""+data.getAddressTag());
        }else {
            my_address_item_label.setVisibility(View.GONE);
        }
        // Address and details are joined with no separator.
        my_address_item_address.setText(data.getAddress()+data.getAddressDetails());
        //change
        clickBtn(my_address_item_chage,position,my_address_item_chage.getId(),data.getId());
        //删除
        clickBtn(my_address_item_delete,position,my_address_item_delete.getId(),data.getId());
        //状态
        clickBtn(my_address_item_default_ly,position,my_address_item_default_ly.getId(),data.getId());
        //地址详情
        clickBtn(my_address_item_ly,position,my_address_item_ly.getId(),data.getId());

        // When main is empty, neither branch runs and the icon keeps whatever background the
        // reused view already had.
        if (!StringUtils.isEmpty(data.getMain())){
            // Only "1" marks the default address; any other non-empty value shows the non-default
            // icon.
            if ("1".equals(data.getMain())){
                my_address_item_default.setBackgroundResource(R.drawable.yes);
            }else {
                my_address_item_default.setBackgroundResource(R.drawable.no);
            }
        }
    }
}
