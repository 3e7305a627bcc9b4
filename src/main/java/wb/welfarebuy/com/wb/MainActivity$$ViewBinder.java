/*
 * Binds MainActivity's cart-count TextView for ButterKnife: bind finds the required view by id and
 * casts it into the field, and unbind clears the field again.
 */
package wb.welfarebuy.com.wb;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

public class MainActivity$$ViewBinder<T extends MainActivity> implements ButterKnife.ViewBinder<T> {

  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_shop_num, "field 'tvShopNum'");
    target.tvShopNum = finder.castView(view, R.id.tv_shop_num, "field 'tvShopNum'");
  }

  @Override public void unbind(T target) {
    target.tvShopNum = null;
  }
}
