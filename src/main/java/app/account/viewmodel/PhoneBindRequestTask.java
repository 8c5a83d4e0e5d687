/*
 * Rebinds a user account to a telephone number verified by a captcha, always with country code CN.
 * The guard is the view model's unbindState, not bindState: while it is Loading run returns, and
 * otherwise it posts Loading and calls rebindAccount. The outcome comes back through
 * phoneUnbindResult and unbindState.
 */
package app.account.viewmodel;

import api.BindingApi;
import app.setup.AppComponents;
import com.zhy.http.okhttp.model.State;

import java.util.LinkedHashMap;

public final class PhoneBindRequestTask implements Runnable {
    public final AccountBindPhoneViewModel owner;
    public final String token;
    public final String userId;
    public final String telephone;
    public final String captcha;

    public PhoneBindRequestTask(AccountBindPhoneViewModel owner, String token, String userId, String telephone, String captcha) {
        this.owner = owner;
        this.token = token;
        this.userId = userId;
        this.telephone = telephone;
        this.captcha = captcha;
    }

    @Override
    public final void run() {
        AccountBindPhoneViewModel owner = this.owner;
        String token = this.token;
        String userId = this.userId;
        String telephone = this.telephone;
        String captcha = this.captcha;
        // unbindState is shared with the email rebind in BindRequestTask kind 0, so either rebind
        // blocks the other while it is loading.
        State value = owner.unbindState.getValue();
        if (value instanceof State.Loading) {
            return;
        }
        owner.unbindState.postValue(State.loading());
        BindingApi bindingApi = AppComponents.bindingApi;
        bindingApi.token = token;
        LinkedHashMap params = new LinkedHashMap();
        params.put("telephone", telephone);
        params.put("country_code", "CN");
        params.put("captcha", captcha);
        bindingApi.rebindAccount(userId, params, owner.phoneUnbindResult, owner.unbindState);
    }
}
