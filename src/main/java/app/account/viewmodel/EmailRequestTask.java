/*
 * Binds an email and password to a user account through the shared binding API, and skips the call
 * while the view model's bindState is already Loading. Otherwise run posts Loading, sets the token
 * on the API and sends the two fields. The API reports through phoneBindResult and bindState.
 */
package app.account.viewmodel;

import api.BindingApi;
import app.setup.AppComponents;
import com.zhy.http.okhttp.model.State;

import java.util.LinkedHashMap;
import java.util.Map;

public final class EmailRequestTask implements Runnable {
    public final AccountBindPhoneViewModel owner;
    public final String token;
    public final String userId;
    public final String email;
    public final String password;

    public EmailRequestTask(AccountBindPhoneViewModel owner, String token, String userId, String email, String password) {
        this.owner = owner;
        this.token = token;
        this.userId = userId;
        this.email = email;
        this.password = password;
    }

    @Override
    public final void run() {
        AccountBindPhoneViewModel owner = this.owner;
        String token = this.token;
        String userId = this.userId;
        String email = this.email;
        String password = this.password;
        State value = owner.bindState.getValue();
        if (value instanceof State.Loading) {
            return;
        }
        owner.bindState.postValue(State.loading());
        BindingApi bindingApi = AppComponents.bindingApi;
        bindingApi.token = token;
        // Insertion order is kept, so email comes before password in the map.
        Map hashMap = new LinkedHashMap();
        hashMap.put("email", email);
        hashMap.put("password", password);
        bindingApi.bindAccount(userId, hashMap, owner.phoneBindResult, owner.bindState);
    }
}
