// Stand-in for the Shanyan one-key login SDK's auth page (com.chuanglan.shanyan_sdk), a vendor
// AAR that no registry serves. It is opened only with a number the carrier prefetched, which never
// happens on a device without a SIM; if it is started it cannot sign in and closes. W holds the
// open page, as the app reads it to close the page.
package com.chuanglan.shanyan_sdk.view;

import android.app.Activity;
import android.os.Bundle;

import java.lang.ref.WeakReference;

public class ShanYanOneKeyActivity extends Activity {
    public static WeakReference<ShanYanOneKeyActivity> W;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        W = new WeakReference<>(this);
        finish();
    }

    @Override
    protected void onDestroy() {
        if (W != null && W.get() == this) {
            W = null;
        }
        super.onDestroy();
    }
}
