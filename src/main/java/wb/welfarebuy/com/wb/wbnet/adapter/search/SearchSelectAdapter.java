/*
 * Renders one of three kinds of filter option into the same text layout, chosen by the which value
 * fixed at construction: 1 for category values with checked highlighting, 2 for city names, 3 for
 * brands. Each data item must be the bean type that matches which, or the cast in initialize
 * throws ClassCastException. With any other which value, rows keep whatever text their view
 * already had.
 */
package wb.welfarebuy.com.wb.wbnet.adapter.search;

import android.content.Context;
import android.widget.TextView;

import java.util.List;

import wb.welfarebuy.com.wb.R;
import wb.welfarebuy.com.wb.wbmethods.adapter.GroupBaseAdapter;
import wb.welfarebuy.com.wb.wbmethods.structure.GroupBaseViewHolder;
import wb.welfarebuy.com.wb.wbmethods.utils.VersionUtils;
import wb.welfarebuy.com.wb.wbnet.entity.Screening;

public class SearchSelectAdapter extends GroupBaseAdapter {
    private Context context;
    /**
     * Selects the bean type and display rule for every row of this adapter instance.
     */
    private int which;

    public SearchSelectAdapter(Context context, int layoutId, List datas, int which) {
        super(context, layoutId, datas);
        this.context = context;
        this.which = which;
    }

    @Override
    public void initialize(GroupBaseViewHolder holder, Object o, int position) {
        TextView name = (TextView) holder.getConvertView().findViewById(R.id.hot_search_item_tx);
        switch (which) {
            case 1:
                Screening.ClassifyBean classifyBean = (Screening.ClassifyBean) o;
                name.setText(classifyBean.getValue());
                // Only category rows change background and text colour; city and brand rows keep
                // the layout's default style.
                if (classifyBean.isChecked()) {
                    VersionUtils.setBackground(name, VersionUtils.getDrawable(context, R.drawable.yuanjiao_lan3));
                    name.setTextColor(VersionUtils.getColor(context, R.color.white));
                } else {
                    VersionUtils.setBackground(name, VersionUtils.getDrawable(context, R.drawable.yuanjiao_hui3));
                    name.setTextColor(VersionUtils.getColor(context, R.color.my_name_color));

                }
                break;
            case 2:
                Screening.AddressBean addressBean = (Screening.AddressBean) o;
                name.setText(addressBean.getCity_name());
                break;

            case 3:
                Screening.BrandBean brandBean = (Screening.BrandBean) o;
                name.setText(brandBean.getBrand());
                break;

        }
    }
}
