/*
 * Shows recharge amounts as a selectable list. Each item is a whole-number amount string, and the
 * row at the selected position is drawn in the highlight colours. Each row's bonus line comes from
 * the constructor's condition list of thresholds and rates.
 */
package wb.welfarebuy.com.wb.wbnet.adapter;

import android.content.Context;
import android.widget.TextView;

import java.util.List;

import wb.welfarebuy.com.wb.R;
import wb.welfarebuy.com.wb.wbmethods.adapter.GroupBaseAdapter;
import wb.welfarebuy.com.wb.wbmethods.structure.GroupBaseViewHolder;
import wb.welfarebuy.com.wb.wbmethods.utils.StringUtils;
import wb.welfarebuy.com.wb.wbmethods.utils.VersionUtils;
import wb.welfarebuy.com.wb.wbnet.entity.VoucherShowInfo;

/**
 * Description: 充值抵用券
 */
public class VoucherCenterAdapter extends GroupBaseAdapter {

    /**
     * Position of the highlighted row. At -1 it matches no position, so no row is highlighted
     * until setSeclection is called and the rows are bound again.
     */
    private int clickStatus = -1;
    private List<VoucherShowInfo> conditionList ;

    public VoucherCenterAdapter(Context context, int layoutId, List datas,List condition) {
        super(context, layoutId, datas);
        this.conditionList = condition;
    }

    public void setSeclection(int position) {
        clickStatus = position;
    }

    @Override
    public void initialize(GroupBaseViewHolder viewHolder, Object item, int position) {
        String bean=(String)item ;


        TextView item_voucher_center_tx = (TextView)viewHolder.getConvertView().findViewById(R.id.item_voucher_center_tx);
        TextView item_voucher_center_tx2 =(TextView)viewHolder.getConvertView().findViewById(R.id.item_voucher_center_tx2);

        item_voucher_center_tx.setText(bean+"元");

        if(clickStatus==position){
            item_voucher_center_tx.setBackgroundResource(R.drawable.biankuang_huang_yuanjiao);
            item_voucher_center_tx.setTextColor(VersionUtils.getColor(context,R.color.ea8730));
            item_voucher_center_tx2.setTextColor(VersionUtils.getColor(context,R.color.ea8730));

        }else {
            item_voucher_center_tx.setBackgroundResource(R.drawable.biankuang_lan_yuanjiao2);
            item_voucher_center_tx.setTextColor(VersionUtils.getColor(context,R.color.titlebg));
            item_voucher_center_tx2.setTextColor(VersionUtils.getColor(context,R.color.titlebg));
        }

        item_voucher_center_tx2.setText("");
       // Every condition whose threshold is at or below the amount overwrites the bonus text, so
       // the last match in list order wins. Example: amount "100" with a condition of threshold
       // 100 and rate "0.1" gives 0.1 × 100.0, shown as "赠送：10.0元". Amounts or thresholds that are
       // not whole numbers make Integer.valueOf throw NumberFormatException.
       for (int i=0;i<conditionList.size();i++){
           if(Integer.valueOf(bean)>=Integer.valueOf(conditionList.get(i).getConditions())){
                float presented=Integer.valueOf(bean);
               item_voucher_center_tx2.setText("赠送："+((Float.valueOf(conditionList.get(i).getRate()))*presented)+"元");
           }
       }
        // When no condition matched, the text cleared above is still empty, so a zero bonus is
        // shown instead.
        if(StringUtils.isEmpty(item_voucher_center_tx2.getText().toString())){
            item_voucher_center_tx2.setText("赠送：0.0元");
        }


    }

}
