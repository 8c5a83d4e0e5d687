/*
 * Deletes one OAuth binding of a user for an AccountViewModel. If safetyState is not already
 * Loading, it posts Loading and writes the token onto the shared BindingApi. It then builds
 * "/v2/users/{userId}/oauth-bindings/{bindingId}" on the api's base URL and turns the api's params
 * into a form body. The form body, the api headers and the DELETE method go into an HttpRequest,
 * which is enqueued. The response is mapped by ForceBindResponseMapper into a Boolean posted to
 * loadingFlag, with progress and errors posted to safetyState.
 */
package app.account.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.zhy.http.okhttp.model.State;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import okhttp3.FormBody;

import api.BindingApi;
import api.ForceBindResponseMapper;
import app.network2.BaseApiRequest;
import app.setup.AppComponents;
import http.HttpCall;
import http.HttpRequest;
import kotlin.jvm.internal.Intrinsics;
import http.HttpClient;

public final class OAuthUnbindRunnable implements Runnable {
    public final AccountViewModel owner;
    public final String token;
    public final String userId;
    public final int bindingId;

    @Override
    public final void run() {
        AccountViewModel viewModel = this.owner;
        String token = this.token;
        String userId = this.userId;
        int bindingId = this.bindingId;
        Intrinsics.checkNotNullParameter(viewModel, "this$0");
        Intrinsics.checkNotNullParameter(token, "$token");
        Intrinsics.checkNotNullParameter(userId, "$userId");
        // A Loading value means an unbind is already in flight, so this call sends nothing.
        State it = (State) viewModel.safetyState.getValue();
        if (it instanceof State.Loading) {
            return;
        }
        viewModel.safetyState.postValue(State.loading());
        BindingApi api = AppComponents.bindingApi;
        api.getClass();
        api.token = token;
        MutableLiveData liveData = viewModel.loadingFlag;
        MutableLiveData state = viewModel.safetyState;
        Intrinsics.checkNotNullParameter(liveData, "liveData");
        Intrinsics.checkNotNullParameter(state, "state");
        // For userId "42" and bindingId 7 the path is "/v2/users/42/oauth-bindings/7".
        String path = "/v2/users/" + userId + "/oauth-bindings/" + bindingId;
        state.postValue(State.loading());
        String url = api.getBaseUrl() + path;
        HttpClient client = HttpClient.INSTANCE;
        new HashMap<>();
        HashMap extraParams = new HashMap<>();
        LinkedHashMap headers = api.getHeaders();
        LinkedHashMap params = BaseApiRequest.buildParams(api, null);
        FormBody.Builder builder = new FormBody.Builder();
        // Each param is copied into the form body; a key or value that is not a String throws
        // ClassCastException here.
        for (Map.Entry entry : (Set<Map.Entry>) params.entrySet()) {
            builder.add((String) entry.getKey(), (String) entry.getValue());
        }
        FormBody body = builder.build();
        // The request carries the form body, the DELETE method, the full URL, an empty
        // extra-params map and the api headers.
        HttpRequest httpRequest = new HttpRequest(body, null, "DELETE", url, extraParams, headers);
        new HttpCall(httpRequest).enqueue(new BaseApiRequest.LiveDataCallback<>(liveData, state, Boolean.class, new ForceBindResponseMapper(api)));
    }

    public OAuthUnbindRunnable(AccountViewModel owner, String token, String userId, int bindingId) {
        this.owner = owner;
        this.token = token;
        this.userId = userId;
        this.bindingId = bindingId;
    }
}
