/*
 * Gates two HomepageFragment actions behind Android runtime permissions: scanning needs the camera
 * and locating needs coarse location. Callers use scanCodeWithCheck or getLocationWithCheck rather
 * than the actions themselves. When a permission is missing the fragment's requestPermissions is
 * called, and the fragment must forward the system's answer to onRequestPermissionsResult, which
 * maps the request code back to its action. The camera path may first show a rationale, carrying a
 * ScanCodePermissionRequest that the user's choice resumes or cancels.
 */
package wb.welfarebuy.com.wb.wbnet.frgment;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

final class HomepageFragmentPermissionsDispatcher {
  /**
   * These request codes are how onRequestPermissionsResult tells the two answers apart, so they
   * must stay distinct.
   */
  private static final int REQUEST_SCANCODE = 7;

  private static final int REQUEST_GETLOCATION = 8;

  private static final String[] PERMISSION_SCANCODE = new String[] {"android.permission.CAMERA"};

  private static final String[] PERMISSION_GETLOCATION = new String[] {"android.permission.ACCESS_COARSE_LOCATION"};

  private HomepageFragmentPermissionsDispatcher() {
  }

  /**
   * Three outcomes: already granted runs the scan at once; a rationale is due hands a request
   * object to showScanCodeForRecord; otherwise the system dialog is requested directly.
   */
  static void scanCodeWithCheck(HomepageFragment target) {
    if (PermissionUtils.hasSelfPermissions(target.getActivity(), PERMISSION_SCANCODE)) {
      target.scanCode();
    } else if (PermissionUtils.shouldShowRequestPermissionRationale(target.getActivity(), PERMISSION_SCANCODE)) {
      target.showScanCodeForRecord(new ScanCodePermissionRequest(target));
    } else {
      target.requestPermissions(PERMISSION_SCANCODE, REQUEST_SCANCODE);
    }
  }

  /**
   * Location has no rationale step; a refusal calls showRecordDenied.
   */
  static void getLocationWithCheck(HomepageFragment target) {
    if (PermissionUtils.hasSelfPermissions(target.getActivity(), PERMISSION_GETLOCATION)) {
      target.getLocation();
    } else {
      target.requestPermissions(PERMISSION_GETLOCATION, REQUEST_GETLOCATION);
    }
  }

  static void onRequestPermissionsResult(HomepageFragment target, int requestCode,
      int[] grantResults) {
    switch (requestCode) {
      case REQUEST_SCANCODE:
      // When the app targets an SDK below 23 the grant array is not relied on; the actual
      // permission state is checked, and a missing permission counts as denied.
      if ((PermissionUtils.getTargetSdkVersion(target.getActivity()) < 23 && !PermissionUtils.hasSelfPermissions(target.getActivity(), PERMISSION_SCANCODE))) {
          target.showScanCodeDenied();
        }
        else if (PermissionUtils.verifyPermissions(grantResults)) {
          target.scanCode();
        }
        else if (!PermissionUtils.shouldShowRequestPermissionRationale(target.getActivity(), PERMISSION_SCANCODE)) {
          target.onScanCodeAskAgain();
        } else {
          target.showScanCodeDenied();
        }
      break;
      case REQUEST_GETLOCATION:
      if ((PermissionUtils.getTargetSdkVersion(target.getActivity()) < 23 && !PermissionUtils.hasSelfPermissions(target.getActivity(), PERMISSION_GETLOCATION))) {
          target.showRecordDenied();
        }
        else if (PermissionUtils.verifyPermissions(grantResults)) {
          target.getLocation();
        } else {
          target.showRecordDenied();
        }
      break;
      // Codes not listed here are ignored, so answers to other requests the fragment makes pass
      // through with no effect.
      default:
      break;
    }
  }

  /**
   * Holds the fragment weakly so a rationale left on screen does not keep a destroyed fragment
   * alive; proceed and cancel do nothing once it has been collected.
   */
  private static final class ScanCodePermissionRequest implements PermissionRequest {
    private final WeakReference<HomepageFragment> weakTarget;

    private ScanCodePermissionRequest(HomepageFragment target) {
      this.weakTarget = new WeakReference<>(target);
    }

    @Override
    public void proceed() {
      HomepageFragment target = weakTarget.get();
      if (target == null) return;
      // Re-issues the request with the same code, so the answer lands in the REQUEST_SCANCODE
      // branch.
      target.requestPermissions(HomepageFragmentPermissionsDispatcher.PERMISSION_SCANCODE, REQUEST_SCANCODE);
    }

    @Override
    public void cancel() {
      HomepageFragment target = weakTarget.get();
      if (target == null) return;
      target.showScanCodeDenied();
    }
  }
}
