// Stand-in for the DingTalk share/login SDK (com.android.dingtalk.share.ddsharemodule), which no
// registry serves: the handle on the DingTalk app.
package com.android.dingtalk.share.ddsharemodule;

import com.android.dingtalk.share.ddsharemodule.message.BaseReq;

public interface IDDShareApi {
    boolean isDDAppInstalled();

    /** The API level of the installed DingTalk app; 0 when none is installed. */
    int getDDSupportAPI();

    boolean sendReq(BaseReq req);
}
