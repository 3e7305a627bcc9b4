/*
 * Decides how to open the camera on the activity's behalf. If the permission is held it opens at
 * once; if the system wants an explanation first it hands the activity a request object to
 * continue; otherwise it asks the system directly. The system's answer comes back through the
 * activity's onRequestPermissionsResult, and the request code routes it here to open the camera or
 * to one of the two refusal handlers.
 */
package wb.welfarebuy.com.wb.wbnet.activity.set;

import android.support.v4.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

final class PerfectInformationActivityPermissionsDispatcher {
    /**
     * The literal 5 used for the requests and in the result switch has this same value, so all of
     * them must stay equal for results to be recognised.
     */
    private static final int REQUEST_OPENCAMERA = 5;
    private static final String[] PERMISSION_OPENCAMERA = new String[]{"android.permission.CAMERA"};

    private PerfectInformationActivityPermissionsDispatcher() {
    }

    static void openCameraWithCheck(PerfectInformationActivity target) {
        if (PermissionUtils.hasSelfPermissions(target, PERMISSION_OPENCAMERA)) {
            target.openCamera();
        } else if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_OPENCAMERA)) {
            target.showOpenCameraForRecord(new PerfectInformationActivityPermissionsDispatcher.OpenCameraPermissionRequest(target));
        } else {
            ActivityCompat.requestPermissions(target, PERMISSION_OPENCAMERA, 5);
        }
    }

    static void onRequestPermissionsResult(PerfectInformationActivity target, int requestCode, int[] grantResults) {
        switch (requestCode) {
            case 5:
                // With a target SDK below 23 and no permission held, the reply is treated as a
                // denial without reading grantResults. Otherwise a grant opens the camera, a
                // denial with no rationale to show means "don't ask again", and any other denial
                // is an ordinary refusal.
                if (!(PermissionUtils.getTargetSdkVersion(target) < 23 && !PermissionUtils.hasSelfPermissions(target, PERMISSION_OPENCAMERA))) {
                    if (PermissionUtils.verifyPermissions(grantResults)) {
                        target.openCamera();
                    } else if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_OPENCAMERA)) {
                        target.onOpenCameraAskAgain();
                    } else {
                        target.showOpenCameraDenied();
                    }
                    break;
                } else {
                    target.showOpenCameraDenied();
                    break;
                }
            default:
                break;
        }
    }

    /**
     * Holds the activity weakly so a pending request does not keep it alive; if it has been
     * collected, proceed and cancel do nothing.
     */
    private static final class OpenCameraPermissionRequest implements PermissionRequest {
        private final WeakReference<PerfectInformationActivity> weakTarget;

        private OpenCameraPermissionRequest(PerfectInformationActivity target) {
            this.weakTarget = new WeakReference<>(target);
        }

        public void proceed() {
            PerfectInformationActivity target = this.weakTarget.get();
            if (target != null) {
                ActivityCompat.requestPermissions(target, PerfectInformationActivityPermissionsDispatcher.PERMISSION_OPENCAMERA, 5);
            }

        }

        /**
         * Cancelling is reported the same way as an ordinary denial.
         */
        public void cancel() {
            PerfectInformationActivity target = this.weakTarget.get();
            if (target != null) {
                target.showOpenCameraDenied();
            }

        }
    }
}
