/*
 * Routes the product screen's phone-call action through a runtime check of the CALL_PHONE
 * permission. commodityDetailsCallWithCheck does one of three things: it calls
 * commodityDetailsCall at once, shows a rationale through showCallForRecord with a request object,
 * or asks the system directly. The activity must forward its permission results to
 * onRequestPermissionsResult, which then picks commodityDetailsCall, showCallDenied or
 * onCallAskAgain. The nested request holds the activity weakly, so a pending rationale does not
 * keep it alive.
 */
package wb.welfarebuy.com.wb.wbnet.activity.shop;

import android.os.Build;
import android.support.v4.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

final class CommodityDetailsActivityPermissionsDispatcher {
  /**
   * Both request paths use this one code, so their results land in the same case of
   * onRequestPermissionsResult.
   */
  private static final int REQUEST_COMMODITYDETAILSCALL = 6;

  private static final String[] PERMISSION_COMMODITYDETAILSCALL = new String[]{"android.permission.CALL_PHONE"};

  private CommodityDetailsActivityPermissionsDispatcher() {
  }

  static void commodityDetailsCallWithCheck(CommodityDetailsActivity target) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_COMMODITYDETAILSCALL)) {
      target.commodityDetailsCall();
    } else {
      // On the rationale path no system prompt is shown until the activity calls proceed() or
      // cancel() on the request it receives.
      if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_COMMODITYDETAILSCALL)) {
        target.showCallForRecord(new CommodityDetailsCallPermissionRequest(target));
      } else {
        ActivityCompat.requestPermissions(target, PERMISSION_COMMODITYDETAILSCALL, REQUEST_COMMODITYDETAILSCALL);
      }
    }
  }

  static void onRequestPermissionsResult(CommodityDetailsActivity target, int requestCode,
      int[] grantResults) {
    switch (requestCode) {
      case REQUEST_COMMODITYDETAILSCALL:
      // For apps targeting below Android M, the grant array is not relied on; the current
      // permission state is checked again, and a missing grant goes straight to showCallDenied.
      if (PermissionUtils.getTargetSdkVersion(target) < Build.VERSION_CODES.M && !PermissionUtils.hasSelfPermissions(target, PERMISSION_COMMODITYDETAILSCALL)) {
        target.showCallDenied();
        return;
      }
      if (PermissionUtils.verifyPermissions(grantResults)) {
        target.commodityDetailsCall();
      } else {
        // After a denial, no rationale means the user chose not to be asked again, so
        // onCallAskAgain is used instead of showCallDenied.
        if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_COMMODITYDETAILSCALL)) {
          target.onCallAskAgain();
        } else {
          target.showCallDenied();
        }
      }
      break;
      default:
      break;
    }
  }

  private static final class CommodityDetailsCallPermissionRequest implements PermissionRequest {
    private final WeakReference<CommodityDetailsActivity> weakTarget;

    private CommodityDetailsCallPermissionRequest(CommodityDetailsActivity target) {
      this.weakTarget = new WeakReference<>(target);
    }

    @Override
    public void proceed() {
      CommodityDetailsActivity target = weakTarget.get();
      // If the activity has been collected while the rationale was showing, proceed and cancel do
      // nothing.
      if (target == null) return;
      ActivityCompat.requestPermissions(target, PERMISSION_COMMODITYDETAILSCALL, REQUEST_COMMODITYDETAILSCALL);
    }

    @Override
    public void cancel() {
      CommodityDetailsActivity target = weakTarget.get();
      if (target == null) return;
      target.showCallDenied();
    }
  }
}
