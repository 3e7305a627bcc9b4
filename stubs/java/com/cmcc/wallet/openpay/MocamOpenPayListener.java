// Stand-in for the China Mobile wallet SDK (com.cmcc.wallet.openpay): the payment result callback.
package com.cmcc.wallet.openpay;

public interface MocamOpenPayListener {
    void onMocamPayResponse(int resultCode, String msg, String data);
}
