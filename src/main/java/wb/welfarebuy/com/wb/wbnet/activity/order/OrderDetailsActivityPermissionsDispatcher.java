/*
 * Calls OrderDetailsActivity.callPhone only once the CALL_PHONE runtime permission is held.
 * callPhoneWithCheck calls it at once if the permission is granted; otherwise it shows the
 * rationale or asks the system. The activity must forward its onRequestPermissionsResult here,
 * where request code 2 is matched and the outcome goes to callPhone, showCallDenied or
 * onCallAskAgain.
 */
package wb.welfarebuy.com.wb.wbnet.activity.order;

import android.support.v4.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

final class OrderDetailsActivityPermissionsDispatcher {
    private OrderDetailsActivityPermissionsDispatcher() {
    }

    private static final int REQUEST_CALLPHONE = 2;

    private static final String[] PERMISSION_CALLPHONE = new String[]{"android.permission.CALL_PHONE"};

    static void callPhoneWithCheck(OrderDetailsActivity target) {
        if (PermissionUtils.hasSelfPermissions(target, PERMISSION_CALLPHONE)) {
            target.callPhone();
        } else if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_CALLPHONE)) {
            target.showCallForRecord(new CallPhonePermissionRequest(target));
        } else {
            ActivityCompat.requestPermissions(target, PERMISSION_CALLPHONE, REQUEST_CALLPHONE);
        }
    }

    static void onRequestPermissionsResult(OrderDetailsActivity target, int requestCode, int[] grantResults) {
        switch (requestCode) {
            case REQUEST_CALLPHONE:
                // For apps that target below API 23, the held permission is checked directly
                // instead of reading grantResults.
                if ((PermissionUtils.getTargetSdkVersion(target) < 23) && (!PermissionUtils.hasSelfPermissions(target, PERMISSION_CALLPHONE))) {
                    target.showCallDenied();
                    return;
                }
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.callPhone();
                } else if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_CALLPHONE)) {
                    target.onCallAskAgain();
                } else {
                    target.showCallDenied();
                }
                break;
            default:
                break;
        }
    }

    private static final class CallPhonePermissionRequest implements PermissionRequest {
        /**
         * Weak, so a pending rationale does not keep the activity alive; if the activity has been
         * collected, proceed and cancel do nothing.
         */
        private final WeakReference<OrderDetailsActivity> weakTarget;

        private CallPhonePermissionRequest(OrderDetailsActivity target) {
            this.weakTarget = new WeakReference<>(target);
        }

        @Override
        public void proceed() {
            OrderDetailsActivity target = this.weakTarget.get();
            if (target == null) {
                return;
            }
            ActivityCompat.requestPermissions(target, PERMISSION_CALLPHONE, REQUEST_CALLPHONE);
        }

        @Override
        public void cancel() {
            OrderDetailsActivity target = this.weakTarget.get();
            if (target == null) {
                return;
            }
            target.showCallDenied();
        }
    }
}
