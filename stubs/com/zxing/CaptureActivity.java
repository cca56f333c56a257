// Stand-in for the zxing-based CaptureActivity (the QR / bar-code scanner; not served by any
// registry here): there is no camera, so it closes at once with RESULT_CANCELED and no data.
package com.zxing;

import android.app.Activity;
import android.os.Bundle;

public class CaptureActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_CANCELED);
        finish();
    }
}
