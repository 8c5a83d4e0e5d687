/*
 * SdkDispatcher subclass whose constructor just passes its RequestBuilder to the superclass.
 */
package app.requests;

import listener.SdkDispatcher;

import http.builder.RequestBuilder;

public final class DefaultRequestAdapter extends SdkDispatcher {
    public DefaultRequestAdapter(RequestBuilder builder) {
        super(builder);
    }
}
