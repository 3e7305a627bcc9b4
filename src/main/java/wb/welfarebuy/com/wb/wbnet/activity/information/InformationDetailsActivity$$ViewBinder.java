/*
 * Connects InformationDetailsActivity's six view fields to the views with matching ids, and later
 * breaks that link. bind looks up each view in source and casts it into the target's field. For
 * the back icon only, it also installs a click listener that calls target.onClick(). unbind clears
 * every field again. bind must run after the activity's layout is set, since every lookup is
 * required to succeed.
 */
package wb.welfarebuy.com.wb.wbnet.activity.information;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class InformationDetailsActivity$$ViewBinder<T extends InformationDetailsActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with an error naming the quoted field and method when the id is
        // absent from source. castView uses its own quoted text if the view has the wrong type.
        view = (View) finder.findRequiredView(source, wb.welfarebuy.com.wb.R.id.tv_titlebar_back_icon, "field 'tvTitlebarBackIcon' and method 'onClick'");
        target.tvTitlebarBackIcon = finder.castView(view, wb.welfarebuy.com.wb.R.id.tv_titlebar_back_icon, "field 'tvTitlebarBackIcon'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick();
            }
        });
        // The title, subtitle, time line, WebView and list are only stored; none of them gets a
        // listener.
        view = (View) finder.findRequiredView(source, wb.welfarebuy.com.wb.R.id.information_details_title, "field 'informationDetailsTitle'");
        target.informationDetailsTitle = finder.castView(view, wb.welfarebuy.com.wb.R.id.information_details_title, "field 'informationDetailsTitle'");
        view = (View) finder.findRequiredView(source, wb.welfarebuy.com.wb.R.id.information_details_subtitle, "field 'informationDetailsSubtitle'");
        target.informationDetailsSubtitle = finder.castView(view, wb.welfarebuy.com.wb.R.id.information_details_subtitle, "field 'informationDetailsSubtitle'");
        view = (View) finder.findRequiredView(source, wb.welfarebuy.com.wb.R.id.information_details_browseandtime, "field 'informationDetailsBrowseandtime'");
        target.informationDetailsBrowseandtime = finder.castView(view, wb.welfarebuy.com.wb.R.id.information_details_browseandtime, "field 'informationDetailsBrowseandtime'");
        view = (View) finder.findRequiredView(source, wb.welfarebuy.com.wb.R.id.information_details_webcontext, "field 'informationDetailsWebcontext'");
        target.informationDetailsWebcontext = finder.castView(view, wb.welfarebuy.com.wb.R.id.information_details_webcontext, "field 'informationDetailsWebcontext'");
        view = (View) finder.findRequiredView(source, wb.welfarebuy.com.wb.R.id.information_details_list, "field 'informationDetailsList'");
        target.informationDetailsList = finder.castView(view, wb.welfarebuy.com.wb.R.id.information_details_list, "field 'informationDetailsList'");
    }

    @Override
    public void unbind(T target) {
        // Nulling the fields drops the activity's references to its views, so any use of them
        // after unbind finds null.
        target.tvTitlebarBackIcon = null;
        target.informationDetailsTitle = null;
        target.informationDetailsSubtitle = null;
        target.informationDetailsBrowseandtime = null;
        target.informationDetailsWebcontext = null;
        target.informationDetailsList = null;
    }
}
