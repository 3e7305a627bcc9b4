/*
 * Wires the views of WeChatBindActivity's layout into its fields and sets up click handling, for
 * the ButterKnife runtime. bind looks up each required view in source and casts it into the
 * matching field of target. For the back icon, the code button and the bind button it also
 * attaches a listener that forwards to target.onClick, while the phone and code inputs get fields
 * only. unbind clears the same five fields.
 */
package wb.welfarebuy.com.wb.wbnet.activity.user;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import wb.welfarebuy.com.wb.R;
import wb.welfarebuy.com.wb.wbmethods.widget.button.ICQStatedButton;
import wb.welfarebuy.com.wb.wbmethods.widget.edittext.InputTypeEditText;

public class WeChatBindActivity$$ViewBinder<T extends WeChatBindActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when the id is missing from source, so
    // every id used here must exist in the inflated layout.
    view = finder.findRequiredView(source, R.id.tv_titlebar_back_icon, "field 'tvTitlebarBackIcon' and method 'onClick'");
    target.tvTitlebarBackIcon = finder.castView(view, R.id.tv_titlebar_back_icon, "field 'tvTitlebarBackIcon'");
    // DebouncingOnClickListener filters rapid repeat taps before doClick runs, and onClick then
    // applies its own AntiShake check on top of this.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.wechatbind_bind_phone, "field 'wechatbindBindPhone'");
    target.wechatbindBindPhone = finder.castView(view, R.id.wechatbind_bind_phone, "field 'wechatbindBindPhone'");
    view = finder.findRequiredView(source, R.id.wechatbind_bind_code, "field 'wechatbindBindCode'");
    target.wechatbindBindCode = finder.castView(view, R.id.wechatbind_bind_code, "field 'wechatbindBindCode'");
    view = finder.findRequiredView(source, R.id.wechatbind_code_btn, "field 'wechatbindCodeBtn' and method 'onClick'");
    target.wechatbindCodeBtn = finder.castView(view, R.id.wechatbind_code_btn, "field 'wechatbindCodeBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.wechatbind_bind_btn, "field 'wechatbindBindBtn' and method 'onClick'");
    target.wechatbindBindBtn = finder.castView(view, R.id.wechatbind_bind_btn, "field 'wechatbindBindBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Each field assigned in bind is nulled here, so the activity holds no views after unbinding.
    target.tvTitlebarBackIcon = null;
    target.wechatbindBindPhone = null;
    target.wechatbindBindCode = null;
    target.wechatbindCodeBtn = null;
    target.wechatbindBindBtn = null;
  }
}
