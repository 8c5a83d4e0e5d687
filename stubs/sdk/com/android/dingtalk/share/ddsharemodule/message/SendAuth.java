// Stand-in for the DingTalk share/login SDK (com.android.dingtalk.share.ddsharemodule), which no
// registry serves: the sign-in request, with the scope and state the app sets.
package com.android.dingtalk.share.ddsharemodule.message;

public final class SendAuth {
    private SendAuth() {
    }

    public static class Req extends BaseReq {
        /** API level at which DingTalk first handles sign-in requests. */
        public static final int SUPPORT_VERSION = 1;

        public String scope;
        public String state;

        @Override
        public int getSupportVersion() {
            return SUPPORT_VERSION;
        }
    }
}
