/*
 * Decides what happens when the customer-service call is requested, based on whether the
 * CALL_PHONE permission is held. callPhoneWithCheck either runs callPhone at once, hands a request
 * object to the activity's rationale handler, or asks the system. The system's answer comes back
 * through the activity's onRequestPermissionsResult, which must forward here with the request code
 * 3 that both request sites use.
 */
package wb.welfarebuy.com.wb.wbnet.activity.order;

import android.support.v4.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

final class OrderUnderLineDetailsActivityPermissionsDispatcher {
    private static final String[] PERMISSION_CALLPHONE = new String[]{"android.permission.CALL_PHONE"};
    private static final int REQUEST_CALLPHONE = 3;

    private OrderUnderLineDetailsActivityPermissionsDispatcher() {
    }

    static void callPhoneWithCheck(OrderUnderLineDetailsActivity target) {
        if(PermissionUtils.hasSelfPermissions(target, PERMISSION_CALLPHONE)) {
            target.callPhone();
        } else if(PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_CALLPHONE)) {
            target.showCallForRecord(new OrderUnderLineDetailsActivityPermissionsDispatcher.CallPhonePermissionRequest(target));
        } else {
            ActivityCompat.requestPermissions(target, PERMISSION_CALLPHONE, 3);
        }

    }

    /**
     * For code 3, a target SDK below 23 with the permission missing counts as denied. Otherwise,
     * if every result is granted, callPhone runs. A denial with no rationale to show, which
     * happens once the user has chosen not to be asked again, goes to onCallAskAgain, and any
     * other denial goes to showCallDenied. Other codes are ignored.
     */
    static void onRequestPermissionsResult(OrderUnderLineDetailsActivity target, int requestCode, int[] grantResults) {
        switch(requestCode) {
            case 3:
                if(PermissionUtils.getTargetSdkVersion(target) < 23 && !PermissionUtils.hasSelfPermissions(target, PERMISSION_CALLPHONE)) {
                    target.showCallDenied();
                } else if(PermissionUtils.verifyPermissions(grantResults)) {
                    target.callPhone();
                } else if(!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_CALLPHONE)) {
                    target.onCallAskAgain();
                } else {
                    target.showCallDenied();
                }
            default:
        }
    }

    /**
     * Holds the activity weakly so that a pending request does not keep a finished screen alive;
     * once the activity is collected, proceed and cancel do nothing.
     */
    private static final class CallPhonePermissionRequest implements PermissionRequest {
        private final WeakReference<OrderUnderLineDetailsActivity> weakTarget;

        private CallPhonePermissionRequest(OrderUnderLineDetailsActivity target) {
            this.weakTarget = new WeakReference(target);
        }

        public void proceed() {
            OrderUnderLineDetailsActivity target = this.weakTarget.get();
            if(target != null) {
                ActivityCompat.requestPermissions(target, OrderUnderLineDetailsActivityPermissionsDispatcher.PERMISSION_CALLPHONE, 3);
            }

        }

        public void cancel() {
            OrderUnderLineDetailsActivity target = this.weakTarget.get();
            if(target != null) {
                target.showCallDenied();
            }

        }
    }
}
