// Stand-in for the China Mobile one-key login SDK's auth page (com.cmic.gen.sdk), which no
// registry serves. Without a China Mobile SIM the SDK never opens it; if it is started, it has no
// number to offer and closes, as does a click on it.
package com.cmic.gen.sdk.view;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

public class GenLoginAuthActivity extends Activity implements View.OnClickListener {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }

    @Override
    public void onClick(View view) {
        finish();
    }
}
