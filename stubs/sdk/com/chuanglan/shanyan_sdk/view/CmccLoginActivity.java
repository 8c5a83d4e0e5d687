// Stand-in for the Shanyan one-key login SDK's China Mobile auth page
// (com.chuanglan.shanyan_sdk), a vendor AAR that no registry serves. Without a China Mobile SIM
// the SDK never opens it; if it is started it has no number to offer and closes.
package com.chuanglan.shanyan_sdk.view;

import android.app.Activity;
import android.os.Bundle;

public class CmccLoginActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
