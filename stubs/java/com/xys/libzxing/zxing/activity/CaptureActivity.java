// Stand-in for the libzxing scan screen (com.xys.libzxing.zxing.activity.CaptureActivity). There is
// no camera: the "scanned" text is the system property stub.scan.result, returned as the String
// extra "result" with RESULT_OK; without the property the scan is cancelled (RESULT_CANCELED).
package com.xys.libzxing.zxing.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class CaptureActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String text = System.getProperty("stub.scan.result");
        if (text == null || text.isEmpty()) {
            setResult(RESULT_CANCELED);
        } else {
            Intent data = new Intent();
            data.putExtra("result", text);
            setResult(RESULT_OK, data);
        }
        finish();
    }
}
