/*
 * Adds every header from RealIpManager's current IP header map to each outgoing OkHttp request
 * before passing it down the chain.
 */
package app.network.headers;

import java.io.IOException;
import java.util.Map;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import kotlin.jvm.internal.Intrinsics;

public final class HeaderInterceptor implements Interceptor {

    @Override
    public final Response intercept(Interceptor.Chain chain) throws IOException {
        Intrinsics.checkNotNullParameter(chain, "chain");
        Request.Builder builder = chain.request().newBuilder();
        // The map is read per request, and addHeader appends, so an existing header of the same
        // name is kept alongside.
        for (Map.Entry<String, String> entry : RealIpManager.INSTANCE.getIpHeaders().entrySet()) {
            builder.addHeader(entry.getKey(), entry.getValue());
        }
        return chain.proceed(builder.build());
    }
}
