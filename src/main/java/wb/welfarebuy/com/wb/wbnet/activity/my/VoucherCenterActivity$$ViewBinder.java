/*
 * Binds the views of a VoucherCenterActivity to its fields and sends their clicks back to it. bind
 * looks up each of twenty view ids in the given source. It casts each view to the type of the
 * matching target field and stores it there. Nine of those views also get a click listener that
 * calls target.onClick, so one switch in the activity handles every click. unbind sets the same
 * twenty fields back to null. The ids here must stay in step with the @Bind and @OnClick
 * annotations on the activity.
 */
package wb.welfarebuy.com.wb.wbnet.activity.my;

import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import wb.welfarebuy.com.wb.R;
import wb.welfarebuy.com.wb.wbmethods.widget.radiogrops.IdeaRadioGroup;

/**
 * T is bounded by VoucherCenterActivity so the activity's fields and onClick can be reached
 * directly. Those fields have no access modifier, which is why this class must stay in the
 * activity's package.
 */
public class VoucherCenterActivity$$ViewBinder<T extends VoucherCenterActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the object searched for views, here the activity passed to ButterKnife.bind.
   * findRequiredView throws when an id is absent from the layout, and the quoted text names the
   * field and method in that error. A missing view therefore stops binding at the first gap
   * instead of leaving a null field.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup: the cast result goes into the field, while listeners
    // are set on the plain View.
    View view;
    view = finder.findRequiredView(source, R.id.tv_titlebar_back_icon, "field 'tvTitlebarBackIcon' and method 'onClick'");
    target.tvTitlebarBackIcon = finder.castView(view, R.id.tv_titlebar_back_icon, "field 'tvTitlebarBackIcon'");
    // DebouncingOnClickListener drops a repeat click that arrives before the previous one has been
    // handled. doClick passes the view on so onClick can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The grid gets no click listener here; the activity sets its item listener itself once the
    // amount list has loaded.
    view = finder.findRequiredView(source, R.id.voucher_center_gridview, "field 'voucherCenterGridview'");
    target.voucherCenterGridview = finder.castView(view, R.id.voucher_center_gridview, "field 'voucherCenterGridview'");
    view = finder.findRequiredView(source, R.id.voucher_center_edtext, "field 'voucherCenterEdtext'");
    target.voucherCenterEdtext = finder.castView(view, R.id.voucher_center_edtext, "field 'voucherCenterEdtext'");
    view = finder.findRequiredView(source, R.id.voucher_center_edtext_btn, "field 'voucherCenterEdtextBtn' and method 'onClick'");
    target.voucherCenterEdtextBtn = finder.castView(view, R.id.voucher_center_edtext_btn, "field 'voucherCenterEdtextBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.voucher_center_edtext_ly, "field 'voucherCenterEdtextLy'");
    target.voucherCenterEdtextLy = finder.castView(view, R.id.voucher_center_edtext_ly, "field 'voucherCenterEdtextLy'");
    // The radio button and the row around it, bound next, both send clicks to onClick, where the
    // two ids are handled alike.
    view = finder.findRequiredView(source, R.id.voucher_center_pay_weiuxin_radiobutton, "field 'voucherCenterPayWeiuxinRadiobutton' and method 'onClick'");
    target.voucherCenterPayWeiuxinRadiobutton = finder.castView(view, R.id.voucher_center_pay_weiuxin_radiobutton, "field 'voucherCenterPayWeiuxinRadiobutton'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_weixin, "field 'tvWeixin'");
    target.tvWeixin = finder.castView(view, R.id.tv_weixin, "field 'tvWeixin'");
    view = finder.findRequiredView(source, R.id.voucher_center_pay_wx, "field 'voucherCenterPayWx' and method 'onClick'");
    target.voucherCenterPayWx = finder.castView(view, R.id.voucher_center_pay_wx, "field 'voucherCenterPayWx'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_zhifubao, "field 'tvZhifubao'");
    target.tvZhifubao = finder.castView(view, R.id.tv_zhifubao, "field 'tvZhifubao'");
    view = finder.findRequiredView(source, R.id.voucher_center_pay_zhifubao_radiobutton, "field 'voucherCenterPayZhifubaoRadiobutton' and method 'onClick'");
    target.voucherCenterPayZhifubaoRadiobutton = finder.castView(view, R.id.voucher_center_pay_zhifubao_radiobutton, "field 'voucherCenterPayZhifubaoRadiobutton'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.voucher_center_pay_zhifubao, "field 'voucherCenterPayZhifubao' and method 'onClick'");
    target.voucherCenterPayZhifubao = finder.castView(view, R.id.voucher_center_pay_zhifubao, "field 'voucherCenterPayZhifubao'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The radio group gets no listener; the activity reads the checked state of the two radio
    // buttons instead.
    view = finder.findRequiredView(source, R.id.voucher_center_pay_gendergroup, "field 'voucherCenterPayGendergroup'");
    target.voucherCenterPayGendergroup = finder.castView(view, R.id.voucher_center_pay_gendergroup, "field 'voucherCenterPayGendergroup'");
    view = finder.findRequiredView(source, R.id.voucher_center_btn, "field 'voucherCenterBtn' and method 'onClick'");
    target.voucherCenterBtn = finder.castView(view, R.id.voucher_center_btn, "field 'voucherCenterBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.voucher_center_edtext_show, "field 'voucherCenterEdtextShow' and method 'onClick'");
    target.voucherCenterEdtextShow = finder.castView(view, R.id.voucher_center_edtext_show, "field 'voucherCenterEdtextShow'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.voucher_center_edtext_correct_tx, "field 'voucherCenterEdtextCorrectTx'");
    target.voucherCenterEdtextCorrectTx = finder.castView(view, R.id.voucher_center_edtext_correct_tx, "field 'voucherCenterEdtextCorrectTx'");
    view = finder.findRequiredView(source, R.id.voucher_center_edtext_correct, "field 'voucherCenterEdtextCorrect'");
    target.voucherCenterEdtextCorrect = finder.castView(view, R.id.voucher_center_edtext_correct, "field 'voucherCenterEdtextCorrect'");
    view = finder.findRequiredView(source, R.id.voucher_center_edtext_error, "field 'voucherCenterEdtextError'");
    target.voucherCenterEdtextError = finder.castView(view, R.id.voucher_center_edtext_error, "field 'voucherCenterEdtextError'");
    // The title bar's second text opens the recharge details through the same onClick switch.
    view = finder.findRequiredView(source, R.id.tv_titlebar_title_bill, "field 'tvTitlebarTitleBill' and method 'onClick'");
    target.tvTitlebarTitleBill = finder.castView(view, R.id.tv_titlebar_title_bill, "field 'tvTitlebarTitleBill'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The balance text and the second amount label are only written by the activity, so they need
    // no listener.
    view = finder.findRequiredView(source, R.id.voucher_center_balance, "field 'voucherCenterBalance'");
    target.voucherCenterBalance = finder.castView(view, R.id.voucher_center_balance, "field 'voucherCenterBalance'");
    view = finder.findRequiredView(source, R.id.voucher_center_edtext_show2, "field 'voucherCenterEdtextShow2'");
    target.voucherCenterEdtextShow2 = finder.castView(view, R.id.voucher_center_edtext_show2, "field 'voucherCenterEdtextShow2'");
  }

  /**
   * Clears every field that bind sets, in the same order. A field added to bind needs a matching
   * line here.
   */
  @Override public void unbind(T target) {
    target.tvTitlebarBackIcon = null;
    target.voucherCenterGridview = null;
    target.voucherCenterEdtext = null;
    target.voucherCenterEdtextBtn = null;
    target.voucherCenterEdtextLy = null;
    target.voucherCenterPayWeiuxinRadiobutton = null;
    target.tvWeixin = null;
    target.voucherCenterPayWx = null;
    target.tvZhifubao = null;
    target.voucherCenterPayZhifubaoRadiobutton = null;
    target.voucherCenterPayZhifubao = null;
    target.voucherCenterPayGendergroup = null;
    target.voucherCenterBtn = null;
    target.voucherCenterEdtextShow = null;
    target.voucherCenterEdtextCorrectTx = null;
    target.voucherCenterEdtextCorrect = null;
    target.voucherCenterEdtextError = null;
    target.tvTitlebarTitleBill = null;
    target.voucherCenterBalance = null;
    target.voucherCenterEdtextShow2 = null;
  }
}
