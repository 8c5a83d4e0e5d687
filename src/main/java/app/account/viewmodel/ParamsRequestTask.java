/*
 * Sends a parameter map built by the caller to bind a user account, guarded by the view model's
 * bindState so no new request starts while one is Loading. The map is passed to bindAccount as
 * given, and the result arrives via phoneBindResult and bindState.
 */
package app.account.viewmodel;

import api.BindingApi;
import app.setup.AppComponents;
import com.zhy.http.okhttp.model.State;

import java.util.Map;

public final class ParamsRequestTask implements Runnable {
    public final AccountBindPhoneViewModel owner;
    public final String token;
    public final String userId;
    public final Map params;

    public ParamsRequestTask(AccountBindPhoneViewModel owner, String token, String userId, Map params) {
        this.owner = owner;
        this.token = token;
        this.userId = userId;
        this.params = params;
    }

    @Override
    public final void run() {
        AccountBindPhoneViewModel owner = this.owner;
        String token = this.token;
        String userId = this.userId;
        Map params = this.params;
        // Skip while a bind request is still running
        State value = owner.bindState.getValue();
        if (value instanceof State.Loading) {
            return;
        }
        // Once Loading is set, a later run of this task, or of the email and phone bind tasks on
        // the same bindState, returns early.
        owner.bindState.postValue(State.loading());
        BindingApi bindingApi = AppComponents.bindingApi;
        bindingApi.token = token;
        bindingApi.bindAccount(userId, params, owner.phoneBindResult, owner.bindState);
    }
}
