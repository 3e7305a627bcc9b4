/*
 * Guards ApplyAfterSaleDetailActivity's scan action behind the CAMERA permission.
 * scanCodeWithCheck calls scanCode at once if the permission is held. Otherwise it either asks the
 * activity to show a rationale, handing it a ScanCodePermissionRequest, or requests the permission
 * directly. The activity must pass the system's answer to onRequestPermissionsResult, which ends
 * in scanCode, showScanCodeDenied or onScanCodeAskAgain.
 */
package wb.welfarebuy.com.wb.wbnet.activity.order;

import android.support.v4.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

final class ApplyAfterSaleDetailActivityPermissionsDispatcher {
  /**
   * Request code matched in onRequestPermissionsResult; other codes are ignored there.
   */
  private static final int REQUEST_SCANCODE = 1;

  private static final String[] PERMISSION_SCANCODE = new String[] {"android.permission.CAMERA"};

  private ApplyAfterSaleDetailActivityPermissionsDispatcher() {
  }

  static void scanCodeWithCheck(ApplyAfterSaleDetailActivity target) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_SCANCODE)) {
      target.scanCode();
    } else {
      if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_SCANCODE)) {
        target.showScanCodeForRecord(new ScanCodePermissionRequest(target));
      } else {
        ActivityCompat.requestPermissions(target, PERMISSION_SCANCODE, REQUEST_SCANCODE);
      }
    }
  }

  static void onRequestPermissionsResult(ApplyAfterSaleDetailActivity target, int requestCode,
      int[] grantResults) {
    switch (requestCode) {
      case REQUEST_SCANCODE:
      // Below target SDK 23 the grant array is not consulted. The permission is checked directly
      // and, if it is missing, reported as denied.
      if(PermissionUtils.getTargetSdkVersion(target) < 23 && !PermissionUtils.hasSelfPermissions(target, PERMISSION_SCANCODE)) {
          target.showScanCodeDenied();
          return;
        } {
          if (PermissionUtils.verifyPermissions(grantResults)) {
            target.scanCode();
          } else {
            // A denial with no rationale left to show is treated as "don't ask again" and goes to
            // onScanCodeAskAgain instead of the denied callback.
            if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_SCANCODE)) {
            target.onScanCodeAskAgain();
          } else {
            target.showScanCodeDenied();
          }
        }
        break;
      }
      default:
      break;
    }
  }

  private static final class ScanCodePermissionRequest implements PermissionRequest {
    /**
     * Held weakly so that a pending rationale does not keep a finished activity alive. Both
     * methods do nothing once the activity is gone.
     */
    private final WeakReference<ApplyAfterSaleDetailActivity> weakTarget;

    private ScanCodePermissionRequest(ApplyAfterSaleDetailActivity target) {
      this.weakTarget = new WeakReference<ApplyAfterSaleDetailActivity>(target);
    }

    @Override
    public void proceed() {
      ApplyAfterSaleDetailActivity target = weakTarget.get();
      if (target == null) return;
      ActivityCompat.requestPermissions(target, PERMISSION_SCANCODE, REQUEST_SCANCODE);
    }

    @Override
    public void cancel() {
      ApplyAfterSaleDetailActivity target = weakTarget.get();
      if (target == null) return;
      target.showScanCodeDenied();
    }
  }
}
