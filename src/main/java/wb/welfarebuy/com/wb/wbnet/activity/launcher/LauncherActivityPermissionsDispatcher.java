/*
 * Decides how LauncherActivity gets storage permission. getSharedPreferencesWithCheck calls the
 * activity's getSharedPreferences directly when both permissions are held, hands a request object
 * to the rationale callback when the system wants an explanation, and otherwise asks the system.
 * onRequestPermissionsResult then maps the answer to the grant, denial or never-ask-again
 * callbacks on the activity.
 */
package wb.welfarebuy.com.wb.wbnet.activity.launcher;

import android.support.v4.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

final class LauncherActivityPermissionsDispatcher {
  /**
   * The request code that ties the system's answer back to this flow in
   * onRequestPermissionsResult.
   */
  private static final int REQUEST_GETSHAREDPREFERENCES = 0;

  private static final String[] PERMISSION_GETSHAREDPREFERENCES = new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};

  private LauncherActivityPermissionsDispatcher() {
  }

  static void getSharedPreferencesWithCheck(LauncherActivity target) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_GETSHAREDPREFERENCES)) {
      target.getSharedPreferences();
    } else if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_GETSHAREDPREFERENCES)) {
      target.showSharedPreferencesForRecord(new GetSharedPreferencesPermissionRequest(target));
    } else {
      ActivityCompat.requestPermissions(target, PERMISSION_GETSHAREDPREFERENCES, REQUEST_GETSHAREDPREFERENCES);
    }
  }

  static void onRequestPermissionsResult(LauncherActivity target, int requestCode, int[] grantResults) {
    switch (requestCode) {
      case REQUEST_GETSHAREDPREFERENCES:
        // With a target SDK below 23, the permissions actually held decide the outcome instead of
        // the grant array, and missing permissions go straight to the denial callback.
        if ((PermissionUtils.getTargetSdkVersion(target) < 23) && !PermissionUtils.hasSelfPermissions(target, PERMISSION_GETSHAREDPREFERENCES)) {
          target.showSharedPreferencesDenied();
          return;
        }
        if (PermissionUtils.verifyPermissions(grantResults)) {
          target.getSharedPreferences();
        } else {
          // A refusal after which the system no longer asks for a rationale is treated as never
          // ask again.
          if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_GETSHAREDPREFERENCES)) {
            target.onSharedPreferencesAskAgain();
          } else {
            target.showSharedPreferencesDenied();
          }
        }
        break;
      default:
        break;
    }
  }

  private static final class GetSharedPreferencesPermissionRequest implements PermissionRequest {
    /**
     * Held weakly so that a pending request does not keep a destroyed activity alive; both methods
     * do nothing once the activity is gone.
     */
    private final WeakReference<LauncherActivity> weakTarget;

    private GetSharedPreferencesPermissionRequest(LauncherActivity target) {
      this.weakTarget = new WeakReference<LauncherActivity>(target);
    }

    @Override
    public void proceed() {
      LauncherActivity target = weakTarget.get();
      if (target == null) return;
      ActivityCompat.requestPermissions(target, PERMISSION_GETSHAREDPREFERENCES, REQUEST_GETSHAREDPREFERENCES);
    }

    @Override
    public void cancel() {
      LauncherActivity target = weakTarget.get();
      if (target == null) return;
      target.showSharedPreferencesDenied();
    }
  }
}
