// Stand-in for the China Mobile one-key login SDK (com.cmic.gen.sdk), which no registry serves:
// the callback that receives a token request's result as JSON.
package com.cmic.gen.sdk.auth;

import org.json.JSONObject;

public interface GenTokenListener {
    void onGetTokenComplete(int requestCode, JSONObject result);
}
