/*
 * Binds a telephone number and captcha to a user account, with the country code fixed to CN. run
 * returns at once while bindState is Loading. Otherwise it posts Loading, sets the token on the
 * shared binding API and calls bindAccount, which reports via phoneBindResult and bindState.
 */
package app.account.viewmodel;

import api.BindingApi;
import app.setup.AppComponents;
import com.zhy.http.okhttp.model.State;

import java.util.LinkedHashMap;
import java.util.Map;

public final class PhoneRequestTask implements Runnable {
    public final AccountBindPhoneViewModel owner;
    public final String token;
    public final String userId;
    public final String telephone;
    public final String captcha;

    public PhoneRequestTask(AccountBindPhoneViewModel owner, String token, String userId, String telephone, String captcha) {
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
        State value = owner.bindState.getValue();
        if (value instanceof State.Loading) {
            return;
        }
        owner.bindState.postValue(State.loading());
        BindingApi bindingApi = AppComponents.bindingApi;
        bindingApi.token = token;
        // These are the same fields the phone rebind task sends, but here they go through
        // bindAccount and are guarded by bindState instead of unbindState.
        Map hashMap = new LinkedHashMap();
        hashMap.put("telephone", telephone);
        hashMap.put("country_code", "CN");
        hashMap.put("captcha", captcha);
        bindingApi.bindAccount(userId, hashMap, owner.phoneBindResult, owner.bindState);
    }
}
