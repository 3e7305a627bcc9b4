/*
 * Links the list activity's five view fields to their layout views and detaches them again. bind
 * looks up each id in source and stores the view in the target field. The back icon and both tab
 * headers get a click listener that passes the clicked view to target.onClick(View), so that one
 * method tells the three apart by id. unbind clears all five fields.
 */
package wb.welfarebuy.com.wb.wbnet.activity.information;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class InformationListActivity$$ViewBinder<T extends InformationListActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Every lookup is required: a missing id makes bind fail, with the quoted field and method
        // names in the message.
        view = (View) finder.findRequiredView(source, wb.welfarebuy.com.wb.R.id.tv_titlebar_back_icon, "field 'tvTitlebarBackIcon' and method 'onClick'");
        target.tvTitlebarBackIcon = finder.castView(view, wb.welfarebuy.com.wb.R.id.tv_titlebar_back_icon, "field 'tvTitlebarBackIcon'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The recycler and, below, the empty-state layout get no listener; they are only stored.
        view = (View) finder.findRequiredView(source, wb.welfarebuy.com.wb.R.id.information_list_recycler, "field 'informationListRecycler'");
        target.informationListRecycler = finder.castView(view, wb.welfarebuy.com.wb.R.id.information_list_recycler, "field 'informationListRecycler'");
        view = (View) finder.findRequiredView(source, wb.welfarebuy.com.wb.R.id.information_list_title_one, "field 'informationListTitleOne' and method 'onClick'");
        target.informationListTitleOne = finder.castView(view, wb.welfarebuy.com.wb.R.id.information_list_title_one, "field 'informationListTitleOne'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The second tab is wired exactly like the first, sharing the same onClick target.
        view = (View) finder.findRequiredView(source, wb.welfarebuy.com.wb.R.id.information_list_title_two, "field 'informationListTitleTwo' and method 'onClick'");
        target.informationListTitleTwo = finder.castView(view, wb.welfarebuy.com.wb.R.id.information_list_title_two, "field 'informationListTitleTwo'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = (View) finder.findRequiredView(source, wb.welfarebuy.com.wb.R.id.information_list_null, "field 'informationListNull'");
        target.informationListNull = finder.castView(view, wb.welfarebuy.com.wb.R.id.information_list_null, "field 'informationListNull'");
    }

    @Override
    public void unbind(T target) {
        // Clearing the fields releases the activity's hold on its views.
        target.tvTitlebarBackIcon = null;
        target.informationListRecycler = null;
        target.informationListTitleOne = null;
        target.informationListTitleTwo = null;
        target.informationListNull = null;
    }
}
