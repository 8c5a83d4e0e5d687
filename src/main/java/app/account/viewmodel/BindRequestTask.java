/*
 * Runs one of two account-binding requests for a view model, chosen by kind. Kind 0 treats the
 * owner as an AccountBindPhoneViewModel and rebinds the account to an email and password through
 * the binding API. Any other kind treats the owner as an AccountViewModel and binds a third-party
 * provider with a hand-built form PUT. Both branches first read their state live data and do
 * nothing while it is Loading, then post Loading before sending. Results and state come back
 * through the view model's live data.
 */
package app.account.viewmodel;

import androidx.lifecycle.MutableLiveData;

import account2.OauthInfo;
import api.BindingApi;
import api.UnbindResponseMapper;
import app.base.BaseViewModel;
import http.HttpClient;
import http.HttpCall;
import http.HttpRequest;
import app.network2.BaseApiRequest;
import app.setup.AppComponents;
import com.zhy.http.okhttp.model.State;
import okhttp3.FormBody;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public final class BindRequestTask implements Runnable {
    /**
     * Selects the branch in run: 0 for the email rebind, anything else for the provider bind. The
     * owner's runtime type must match the branch, or the cast throws ClassCastException.
     */
    public final int kind;
    public final BaseViewModel owner;
    public final String token;
    public final String userId;
    /**
     * Holds the email for kind 0 but the provider name for every other kind.
     */
    public final String email;
    /**
     * Holds the password String for kind 0, and a Map of String to String bind parameters
     * otherwise.
     */
    public final Object payload;

    public BindRequestTask(BaseViewModel owner, String token, String userId, String email, Object payload, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.token = token;
        this.userId = userId;
        this.email = email;
        this.payload = payload;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                AccountBindPhoneViewModel accountBindPhoneViewModel = (AccountBindPhoneViewModel) owner;
                String token = this.token;
                String userId = this.userId;
                String email = this.email;
                String password = (String) this.payload;

                State value = accountBindPhoneViewModel.unbindState.getValue();
                if (!(value instanceof State.Loading)) {
                    accountBindPhoneViewModel.unbindState.postValue(State.loading());
                    BindingApi bindingApi = AppComponents.bindingApi;
                    bindingApi.token = token;
                    LinkedHashMap<String, String> params = new LinkedHashMap<>();
                    params.put("email", email);
                    params.put("password", password);
                    bindingApi.rebindAccount(userId, params, accountBindPhoneViewModel.phoneUnbindResult, accountBindPhoneViewModel.unbindState);
                    break;
                }
                break;
            }
            default: {
                AccountViewModel accountViewModel = (AccountViewModel) owner;
                String token = this.token;
                String userId = this.userId;
                String provider = this.email;
                Map<String, String> params = (Map<String, String>) this.payload;

                State value = accountViewModel.bindState.getValue();
                if (!(value instanceof State.Loading)) {
                    accountViewModel.bindState.postValue(State.loading());
                    BindingApi bindingApi = AppComponents.bindingApi;
                    bindingApi.token = token;
                    Map<String, Object> bindParams = new LinkedHashMap<>();
                    // The caller's parameters are copied first, so a provider key supplied by the
                    // caller is overwritten by the provider put afterwards.
                    bindParams.putAll(params);
                    bindParams.put("provider", provider);

                    // Example: user id 42 gives /v2/users/42/oauth-bindings, which is appended to
                    // the API host.
                    String path = "/v2/users/" + userId + "/oauth-bindings";

                    MutableLiveData verifyResult = accountViewModel.verifyResult;
                    MutableLiveData bindState = accountViewModel.bindState;
                    bindState.postValue(State.loading());

                    String url = bindingApi.getHost() + path;
                    HttpClient client = HttpClient.instance;

                    HashMap urlParams = new HashMap<>();
                    LinkedHashMap headers = bindingApi.getAuthHeaders();
                    LinkedHashMap requestParams = BaseApiRequest.buildParams(bindingApi, bindParams);
                    // Send the parameters as a form body of a PUT request
                    FormBody.Builder builder = new FormBody.Builder();
                    // Every key and value of the built parameter map is cast to String, so a value
                    // of any other type throws ClassCastException here.
                    for (Map.Entry entry : (Set<Map.Entry>) requestParams.entrySet()) {
                        builder.add((String) entry.getKey(), (String) entry.getValue());
                    }
                    FormBody body = builder.build();
                    HttpRequest request = new HttpRequest(body, null, "PUT", url, urlParams, headers);
                    // The callback maps the response to OauthInfo through UnbindResponseMapper and
                    // reports it via the view model's verifyResult and bindState.
                    new HttpCall(request).enqueue(
                            new BaseApiRequest.LiveDataCallback<>(verifyResult, bindState,
                                    OauthInfo.class, new UnbindResponseMapper(bindingApi)));
                }
                break;
            }
        }
    }
}
