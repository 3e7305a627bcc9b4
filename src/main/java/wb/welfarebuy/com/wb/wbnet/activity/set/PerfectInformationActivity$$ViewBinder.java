/*
 * Finds the five views the profile screen uses by id, stores each in the matching field of the
 * activity, and routes clicks on the back icon, the submit layout and the avatar layout to the
 * activity's single onClick. bind runs when the activity calls ButterKnife.bind(this), and unbind
 * clears the same five fields. Each lookup passes a description naming the field and, where used,
 * the method; the finder uses it in its error if a required id is missing from the layout or has
 * the wrong type.
 */
package wb.welfarebuy.com.wb.wbnet.activity.set;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.facebook.drawee.view.SimpleDraweeView;

import wb.welfarebuy.com.wb.R;
import wb.welfarebuy.com.wb.wbmethods.widget.edittext.InputTypeEditText;

public class PerfectInformationActivity$$ViewBinder<T extends PerfectInformationActivity>
        implements ButterKnife.ViewBinder<T> {
    /**
     * Each lookup follows the same order: find the view, cast it into the target field, then
     * attach a listener if the view also serves onClick.
     */
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view = (View)finder.findRequiredView(source, R.id.tv_titlebar_back_icon, "field 'tvTitlebarBackIcon' and method 'onClick'");
        target.tvTitlebarBackIcon = (TextView) finder.castView(view, R.id.tv_titlebar_back_icon, "field 'tvTitlebarBackIcon'");
        // The debouncing listener drops a click that comes right after another, so the activity's
        // own repeat-click check sees fewer duplicates.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The avatar image and the nickname field are only stored; taps on the picture are caught
        // by the surrounding layout bound below.
        view = (View)finder.findRequiredView(source, R.id.my_set_perfectinformation1_img, "field 'mySetPerfectinformationImg'");
        target.mySetPerfectinformationImg = (SimpleDraweeView) finder.castView(view, R.id.my_set_perfectinformation1_img, "field 'mySetPerfectinformationImg'");
        view = (View)finder.findRequiredView(source, R.id.my_set_perfectinformation_nickname, "field 'mySetPerfectinformationNickname'");
        target.mySetPerfectinformationNickname = (InputTypeEditText) finder.castView(view, R.id.my_set_perfectinformation_nickname, "field 'mySetPerfectinformationNickname'");
        view = (View)finder.findRequiredView(source, R.id.frgment_my_perfectinformation_btn, "field 'frgmentMyPerfectinformationBtn' and method 'onClick'");
        target.frgmentMyPerfectinformationBtn = (RelativeLayout) finder.castView(view, R.id.frgment_my_perfectinformation_btn, "field 'frgmentMyPerfectinformationBtn'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The avatar layout gets its own listener, so onClick can tell it apart from the submit
        // layout by id.
        view = (View)finder.findRequiredView(source, R.id.my_set_perfectinformation_img_ly, "field 'mySetPerfectinformationImgLy' and method 'onClick'");
        target.mySetPerfectinformationImgLy = (RelativeLayout) finder.castView(view, R.id.my_set_perfectinformation_img_ly, "field 'mySetPerfectinformationImgLy'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    /**
     * Nulls every field bind filled, so the activity stops referring to these views once unbound.
     */
    public void unbind(T target) {
        target.tvTitlebarBackIcon = null;
        target.mySetPerfectinformationImg = null;
        target.mySetPerfectinformationNickname = null;
        target.frgmentMyPerfectinformationBtn = null;
        target.mySetPerfectinformationImgLy = null;
    }

}
