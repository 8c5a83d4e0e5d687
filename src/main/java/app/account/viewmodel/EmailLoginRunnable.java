/*
 * Checks an email captcha for an AccountVerifyViewModel. If verifyState does not already hold
 * Loading, it posts Loading and stores the email as the view model's account. It then sets the
 * token on the shared ValidateApi and passes the email, captcha and scene value to validateUser
 * for the given user. validateUser receives verifyResult and verifyState as the LiveData that
 * carry the outcome.
 */
package app.account.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.zhy.http.okhttp.model.State;

import java.util.LinkedHashMap;

import api.SceneApi;
import api.ValidateApi;
import app.setup.AppComponents;
import kotlin.jvm.internal.Intrinsics;

public final class EmailLoginRunnable implements Runnable {
    public final AccountVerifyViewModel owner;
    public final String email;
    public final String token;
    public final String userId;
    public final String captcha;
    public final SceneApi.Scene scene;

    @Override
    public final void run() {
        AccountVerifyViewModel viewModel = this.owner;
        String email = this.email;
        String token = this.token;
        String userId = this.userId;
        String captcha = this.captcha;
        SceneApi.Scene scene = this.scene;
        // Every captured value must be non-null; a null one throws here, before verifyState or
        // account is changed.
        Intrinsics.checkNotNullParameter(viewModel, "this$0");
        Intrinsics.checkNotNullParameter(email, "$email");
        Intrinsics.checkNotNullParameter(token, "$token");
        Intrinsics.checkNotNullParameter(userId, "$userId");
        Intrinsics.checkNotNullParameter(captcha, "$captcha");
        Intrinsics.checkNotNullParameter(scene, "$scene");
        State it = (State) viewModel.verifyState.getValue();
        // While a verification is loading, a repeated call returns without sending a second
        // request.
        if (it instanceof State.Loading) {
            return;
        }
        viewModel.verifyState.postValue(State.loading());
        // The account is recorded before the request is sent, so it is already set when the result
        // arrives.
        viewModel.account = email;
        ValidateApi api = AppComponents.validateApi;
        api.getClass();
        api.token = token;
        MutableLiveData<Boolean> liveData = viewModel.verifyResult;
        MutableLiveData<State> state = viewModel.verifyState;
        Intrinsics.checkNotNullParameter(liveData, "liveData");
        Intrinsics.checkNotNullParameter(state, "state");
        // The LinkedHashMap keeps insertion order, so the entries stay email, captcha, scene.
        LinkedHashMap data = new LinkedHashMap<>();
        data.put("email", email);
        data.put("captcha", captcha);
        data.put("scene", scene.value);
        api.validateUser(userId, data, liveData, state);
    }

    public EmailLoginRunnable(AccountVerifyViewModel owner, String email, String token, String userId, String captcha, SceneApi.Scene scene) {
        this.owner = owner;
        this.email = email;
        this.token = token;
        this.userId = userId;
        this.captcha = captcha;
        this.scene = scene;
    }
}
