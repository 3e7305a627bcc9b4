/*
 * Connects each view field of ApplyAfterSaleDetailActivity to its view in the layout and sends
 * clicks on five of those views to the activity's single onClick handler. bind looks up each id in
 * source through the finder, casts the view to the field's declared type and stores it on the
 * target. Where a click is bound, it also attaches a listener. unbind later clears the same eleven
 * fields. bind must run before the activity reads any of these fields, and onClick then tells the
 * views apart by id.
 */
package wb.welfarebuy.com.wb.wbnet.activity.order;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import wb.welfarebuy.com.wb.R;

public class ApplyAfterSaleDetailActivity$$ViewBinder<T extends ApplyAfterSaleDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_titlebar_back_icon, "field 'tvTitlebarBackIcon' and method 'onClick'");
    target.tvTitlebarBackIcon = finder.castView(view, R.id.tv_titlebar_back_icon, "field 'tvTitlebarBackIcon'");
    // The debouncing listener ignores a second click that arrives before the first has been
    // handled, so a fast double tap on the back icon reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The text field, counter, grid and product list only get their references here. Their
    // listeners and adapters are set up by the activity itself in onResume.
    view = finder.findRequiredView(source, R.id.service_question_et, "field 'serviceQuestionEt'");
    target.serviceQuestionEt = finder.castView(view, R.id.service_question_et, "field 'serviceQuestionEt'");
    view = finder.findRequiredView(source, R.id.service_question_words_limit, "field 'serviceQuestionWordsLimit'");
    target.serviceQuestionWordsLimit = finder.castView(view, R.id.service_question_words_limit, "field 'serviceQuestionWordsLimit'");
    view = finder.findRequiredView(source, R.id.service_question_have_not_iv_rl, "field 'serviceQuestionHaveNotIvRl' and method 'onClick'");
    target.serviceQuestionHaveNotIvRl = finder.castView(view, R.id.service_question_have_not_iv_rl, "field 'serviceQuestionHaveNotIvRl'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.service_question_iv_gridview, "field 'serviceQuestionIvGridview'");
    target.serviceQuestionIvGridview = finder.castView(view, R.id.service_question_iv_gridview, "field 'serviceQuestionIvGridview'");
    view = finder.findRequiredView(source, R.id.service_question_have_iv_rl, "field 'serviceQuestionHaveIvRl'");
    target.serviceQuestionHaveIvRl = finder.castView(view, R.id.service_question_have_iv_rl, "field 'serviceQuestionHaveIvRl'");
    view = finder.findRequiredView(source, R.id.service_sure_btn, "field 'serviceSureBtn' and method 'onClick'");
    target.serviceSureBtn = finder.castView(view, R.id.service_sure_btn, "field 'serviceSureBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.service_have_iv_camera, "field 'serviceHaveIvCamera' and method 'onClick'");
    target.serviceHaveIvCamera = finder.castView(view, R.id.service_have_iv_camera, "field 'serviceHaveIvCamera'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.apply_item_order_recyclerView, "field 'applyItemOrderRecyclerView'");
    target.applyItemOrderRecyclerView = finder.castView(view, R.id.apply_item_order_recyclerView, "field 'applyItemOrderRecyclerView'");
    view = finder.findRequiredView(source, R.id.apply_item_order_open_tv, "field 'applyItemOrderOpenTv'");
    target.applyItemOrderOpenTv = finder.castView(view, R.id.apply_item_order_open_tv, "field 'applyItemOrderOpenTv'");
    view = finder.findRequiredView(source, R.id.apply_item_order_open_rl, "field 'applyItemOrderOpenRl' and method 'onClick'");
    target.applyItemOrderOpenRl = finder.castView(view, R.id.apply_item_order_open_rl, "field 'applyItemOrderOpenRl'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.tvTitlebarBackIcon = null;
    target.serviceQuestionEt = null;
    target.serviceQuestionWordsLimit = null;
    target.serviceQuestionHaveNotIvRl = null;
    target.serviceQuestionIvGridview = null;
    target.serviceQuestionHaveIvRl = null;
    target.serviceSureBtn = null;
    target.serviceHaveIvCamera = null;
    target.applyItemOrderRecyclerView = null;
    target.applyItemOrderOpenTv = null;
    target.applyItemOrderOpenRl = null;
  }
}
