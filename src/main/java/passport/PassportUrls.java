/*
 * Resolves the passport service base URL. A non-empty override from the test config wins;
 * otherwise debug builds get the dev gateway, and release builds pick the mainland or global
 * gateway from the distribution.
 */
package passport;

import android.text.TextUtils;

import com.pelnemex.common.business.api.AppConfig;
import com.pelnemex.common.business.cache.CommonTestConfig;

import app.ui.observer.AppContext;

public final class PassportUrls {

  public static String getEndpoint() {
    String urlPrefix = CommonTestConfig.urlPrefix().getPassportUrl();
    if (TextUtils.isEmpty(urlPrefix)) {
      boolean debug = AppContext.Holder.INSTANCE.debug;
      if (debug) {
        urlPrefix = "https://dev-gateway.example/base/passport";
      } else {
        boolean mainland = AppConfig.distribution().isMainland();
        urlPrefix = mainland ? "https://cn-gateway.example/base/passport"
            : "https://gateway.example/base/passport";
      }
    }
    return urlPrefix;
  }
}
