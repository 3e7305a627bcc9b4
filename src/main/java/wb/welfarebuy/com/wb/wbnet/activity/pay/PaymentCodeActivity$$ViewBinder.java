/*
 * Connects PaymentCodeActivity's annotated fields to views found in its layout by resource ID, and
 * routes clicks on the back icon and the scan button to the activity's onClick. bind looks up each
 * of the seven views, casts it into the matching field and, for the two clickable ones, attaches a
 * DebouncingOnClickListener; unbind clears the same seven fields so the activity no longer holds
 * the views.
 */
package wb.welfarebuy.com.wb.wbnet.activity.pay;

import android.view.View;

public class PaymentCodeActivity$$ViewBinder<T extends wb.welfarebuy.com.wb.wbnet.activity.pay.PaymentCodeActivity> implements butterknife.ButterKnife.ViewBinder<T> {
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails for a missing ID instead of returning null, and the quoted text names
    // the field and method in that error, so a layout lacking this view stops binding here.
    view = finder.findRequiredView(source, wb.welfarebuy.com.wb.R.id.tv_titlebar_back_icon, "field 'tvTitlebarBackIcon' and method 'onClick'");
    target.tvTitlebarBackIcon = finder.castView(view, wb.welfarebuy.com.wb.R.id.tv_titlebar_back_icon, "field 'tvTitlebarBackIcon'");
    // DebouncingOnClickListener drops a click that arrives right after another, so a quick double
    // tap on the back icon calls onClick once.
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, wb.welfarebuy.com.wb.R.id.payment_code_barcode, "field 'paymentCodeBarcode'");
    target.paymentCodeBarcode = finder.castView(view, wb.welfarebuy.com.wb.R.id.payment_code_barcode, "field 'paymentCodeBarcode'");
    view = finder.findRequiredView(source, wb.welfarebuy.com.wb.R.id.payment_code_number, "field 'paymentCodeNumber'");
    target.paymentCodeNumber = finder.castView(view, wb.welfarebuy.com.wb.R.id.payment_code_number, "field 'paymentCodeNumber'");
    view = finder.findRequiredView(source, wb.welfarebuy.com.wb.R.id.payment_code_qrcode, "field 'paymentCodeQrcode'");
    target.paymentCodeQrcode = finder.castView(view, wb.welfarebuy.com.wb.R.id.payment_code_qrcode, "field 'paymentCodeQrcode'");
    view = finder.findRequiredView(source, wb.welfarebuy.com.wb.R.id.payment_code_balance, "field 'paymentCodeBalance'");
    target.paymentCodeBalance = finder.castView(view, wb.welfarebuy.com.wb.R.id.payment_code_balance, "field 'paymentCodeBalance'");
    view = finder.findRequiredView(source, wb.welfarebuy.com.wb.R.id.payment_code_scan_btn, "field 'paymentCodeScanBtn' and method 'onClick'");
    target.paymentCodeScanBtn = finder.castView(view, wb.welfarebuy.com.wb.R.id.payment_code_scan_btn, "field 'paymentCodeScanBtn'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, wb.welfarebuy.com.wb.R.id.payment_code_scan_btn_tx, "field 'paymentCodeScanBtnTx'");
    target.paymentCodeScanBtnTx = finder.castView(view, wb.welfarebuy.com.wb.R.id.payment_code_scan_btn_tx, "field 'paymentCodeScanBtnTx'");
  }

  /**
   * Sets every field filled in bind back to null; after this the activity's view fields must not
   * be used.
   */
  @Override public void unbind(T target) {
    target.tvTitlebarBackIcon = null;
    target.paymentCodeBarcode = null;
    target.paymentCodeNumber = null;
    target.paymentCodeQrcode = null;
    target.paymentCodeBalance = null;
    target.paymentCodeScanBtn = null;
    target.paymentCodeScanBtnTx = null;
  }
}
