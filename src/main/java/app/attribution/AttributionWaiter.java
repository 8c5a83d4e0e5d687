/*
 * Runnable that waits up to five seconds for an OAID through OaidHelper.awaitOaid and starts the
 * AppsFlyer session only when a non-empty value comes back; otherwise it does nothing.
 */
package app.attribution;

import android.text.TextUtils;

import java.util.concurrent.TimeUnit;

import app.oaid.OaidHelper;

public final class AttributionWaiter implements Runnable {

    public final AppsFlyerHelper helper;

    public AttributionWaiter(AppsFlyerHelper helper) {
        this.helper = helper;
    }

    @Override
    public final void run() {
        if (!TextUtils.isEmpty(OaidHelper.awaitOaid(helper.application, 5, TimeUnit.SECONDS))) {
            helper.trackSession();
        }
    }
}
