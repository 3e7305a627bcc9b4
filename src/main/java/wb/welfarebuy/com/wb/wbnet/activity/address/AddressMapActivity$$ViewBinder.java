/*
 * Wires AddressMapActivity's annotated view fields to the views of its inflated layout and
 * detaches them again. bind looks up each id in source through the Finder and casts it into the
 * matching field of target. For the back icon, the title and the go-to-my-location image it also
 * attaches a click listener that forwards the clicked view to target.onClick, where the view id
 * decides the action. unbind clears the same six fields, so it pairs with an earlier bind.
 */
package wb.welfarebuy.com.wb.wbnet.activity.address;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.baidu.mapapi.map.MapView;

import wb.welfarebuy.com.wb.R;
import wb.welfarebuy.com.wb.wbmethods.widget.edittext.InputTypeEditText;

public class AddressMapActivity$$ViewBinder<T extends wb.welfarebuy.com.wb.wbnet.activity.address.AddressMapActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView requires the id to exist in source, and the description string names
        // the field and the method so that a missing view can be reported by name. The same view
        // local is reused for every lookup that follows.
        view = (View) finder.findRequiredView(source, R.id.tv_titlebar_back_icon, "field 'tvTitlebarBackIcon' and method 'onClick'");
        target.tvTitlebarBackIcon = finder.castView(view, R.id.tv_titlebar_back_icon, "field 'tvTitlebarBackIcon'");
        // The listener captures target, so clicks keep reaching that activity instance. The
        // debouncing base class adds its own filtering on top of the AntiShake check inside
        // onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.tv_titlebar_title, "field 'tvTitlebarTitle' and method 'onClick'");
        target.tvTitlebarTitle = finder.castView(view, R.id.tv_titlebar_title, "field 'tvTitlebarTitle'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The map, search field and list are bound as fields only; the activity sets up their
        // listeners itself.
        view = (View) finder.findRequiredView(source, R.id.address_map_map, "field 'addressMapMap'");
        target.addressMapMap = finder.castView(view, R.id.address_map_map, "field 'addressMapMap'");
        view = (View) finder.findRequiredView(source, R.id.address_map_search, "field 'addressMapSearch'");
        target.addressMapSearch = finder.castView(view, R.id.address_map_search, "field 'addressMapSearch'");
        view = (View) finder.findRequiredView(source, R.id.address_map_list, "field 'addressMapList'");
        target.addressMapList = finder.castView(view, R.id.address_map_list, "field 'addressMapList'");
        view = (View) finder.findRequiredView(source, R.id.address_map_location_go_mylocation, "field 'addressMapLocationGoMylocation' and method 'onClick'");
        target.addressMapLocationGoMylocation = finder.castView(view, R.id.address_map_location_go_mylocation, "field 'addressMapLocationGoMylocation'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Only the fields are cleared here; the click listeners stay attached to their views.
        target.tvTitlebarBackIcon = null;
        target.tvTitlebarTitle = null;
        target.addressMapMap = null;
        target.addressMapSearch = null;
        target.addressMapList = null;
        target.addressMapLocationGoMylocation = null;
    }
}
