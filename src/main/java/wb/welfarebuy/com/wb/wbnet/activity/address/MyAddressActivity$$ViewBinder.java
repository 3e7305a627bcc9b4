/*
 * Binds MyAddressActivity's title back icon, add-address row and address list to their fields by
 * view id. Clicks on the first two go to the activity's onClick through debouncing listeners, and
 * unbind clears the three fields.
 */
package wb.welfarebuy.com.wb.wbnet.activity.address;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cjj.loadmore.RecyclerViewWithFooter;

import wb.welfarebuy.com.wb.R;

public class MyAddressActivity$$ViewBinder<T extends MyAddressActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with the quoted field description when the id is absent from the
        // layout.
        view = finder.findRequiredView(source, R.id.tv_titlebar_back_icon, "field 'tvTitlebarBackIcon' and method 'onClick'");
        target.tvTitlebarBackIcon = finder.castView(view, R.id.tv_titlebar_back_icon, "field 'tvTitlebarBackIcon'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Both clickable views share target.onClick, which tells them apart by view id.
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.frgment_my_myaddress_add, "field 'frgmentMyMyaddressAdd' and method 'onClick'");
        target.frgmentMyMyaddressAdd = finder.castView(view, R.id.frgment_my_myaddress_add, "field 'frgmentMyMyaddressAdd'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.frgment_my_myaddress_recycler, "field 'frgmentMyMyaddressRecycler'");
        target.frgmentMyMyaddressRecycler = finder.castView(view, R.id.frgment_my_myaddress_recycler, "field 'frgmentMyMyaddressRecycler'");
    }

    @Override
    public void unbind(T target) {
        // Dropping the references keeps the target from holding views after unbinding.
        target.tvTitlebarBackIcon = null;
        target.frgmentMyMyaddressAdd = null;
        target.frgmentMyMyaddressRecycler = null;
    }
}
