/*
 * Runs a deferred action chosen by an integer kind; only kind 0 does work, and it loads a user's
 * OAuth bindings for an AccountViewModel. It first reads loginState, and if no request is already
 * loading it posts Loading and writes the token onto the shared BindingApi. It then builds the URL
 * from the api's base URL and the user's oauth-bindings path, takes headers and params from the
 * api, and enqueues the request. A LiveDataCallback receives the response, maps it with
 * BindResponseMapper into BindingInfo for accountInfo, and reports progress and errors through
 * loginState.
 */
package app.account.viewmodel;


import androidx.lifecycle.MutableLiveData;

import com.zhy.http.okhttp.model.State;


import account2.BindingInfo;
import api.BindResponseMapper;
import api.BindingApi;
import app.network2.BaseApiRequest;
import app.setup.AppComponents;
import kotlin.jvm.internal.Intrinsics;
import http.HttpClient;
import http.builder.RequestBuilder;

// Consolidated Runnable dispatch executors: run() delegates on the kind tag.
public final class DispatchRunnable implements Runnable {
    /**
     * The types of arg and extra depend on kind. Kind 0 takes token and userId strings; any other
     * kind does nothing.
     */
    public final int kind;
    /**
     * For kind 0, owner must be an AccountViewModel and arg and extra must be Strings, or the
     * casts in run throw ClassCastException.
     */
    public final Object owner;
    public final Object arg;
    public final Object extra;

    public DispatchRunnable(Object owner, Object arg, int kind, Object extra) {
        this.kind = kind;
        this.owner = owner;
        this.arg = arg;
        this.extra = extra;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                AccountViewModel viewModel = (AccountViewModel) owner;
                String token = (String) arg;
                String userId = (String) extra;
                Intrinsics.checkNotNullParameter(viewModel, "this$0");
                Intrinsics.checkNotNullParameter(token, "$token");
                Intrinsics.checkNotNullParameter(userId, "$userId");
                State it = (State) viewModel.loginState.getValue();
                // A Loading value means a fetch is already running, so nothing is sent. A null
                // value (nothing posted yet) fails the instanceof test and the request goes ahead.
                if (!(it instanceof State.Loading)) {
                    viewModel.loginState.postValue(State.loading());
                    BindingApi api = AppComponents.bindingApi;
                    api.getClass();
                    // The token goes onto the single instance held by AppComponents, so later
                    // requests through that api also carry it.
                    api.token = token;
                    MutableLiveData liveData = viewModel.accountInfo;
                    MutableLiveData state = viewModel.loginState;
                    Intrinsics.checkNotNullParameter(liveData, "liveData");
                    Intrinsics.checkNotNullParameter(state, "state");
                    // For userId "42" the path is "/v2/users/42/oauth-bindings", and the api's
                    // base URL is prefixed below.
                    String path = "/v2/users/" + userId + "/oauth-bindings";
                    state.postValue(State.loading());
                    String url = api.getBaseUrl() + path;
                    HttpClient client = HttpClient.INSTANCE;
                    RequestBuilder requestBuilder = new RequestBuilder();
                    requestBuilder.url = url;
                    requestBuilder.headers = api.getHeaders();
                    requestBuilder.params = BaseApiRequest.buildParams(api, null);
                    // The callback owns the result: it posts mapped BindingInfo to accountInfo and
                    // the request's state to loginState.
                    requestBuilder.build().enqueue(new BaseApiRequest.LiveDataCallback<>(liveData, state, BindingInfo.class, new BindResponseMapper(api)));
                    return;
                }
                return;
            default:
                return;
        }
    }
}
