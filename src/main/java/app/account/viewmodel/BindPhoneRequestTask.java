/*
 * Validates a phone number and captcha for a given scene, one request at a time per view model.
 * run returns without doing anything while the view model's verifyState is Loading. Otherwise it
 * posts Loading, records the phone number as the view model's account, sets the token on the
 * shared validation API and passes it an ordered parameter map. The result comes back through the
 * view model's verifyResult and verifyState live data.
 */
package app.account.viewmodel;

import api.SceneApi;
import api.ValidateApi;
import app.setup.AppComponents;
import com.zhy.http.okhttp.model.State;

import java.util.LinkedHashMap;

public final class BindPhoneRequestTask implements Runnable {
    public final AccountVerifyViewModel owner;
    public final String telephone;
    public final String token;
    public final String userId;
    public final String captcha;
    public final SceneApi.Scene scene;

    public BindPhoneRequestTask(AccountVerifyViewModel owner, String telephone, String token, String userId, String captcha, SceneApi.Scene scene) {
        this.owner = owner;
        this.telephone = telephone;
        this.token = token;
        this.userId = userId;
        this.captcha = captcha;
        this.scene = scene;
    }

    @Override
    public final void run() {
        AccountVerifyViewModel owner = this.owner;
        String telephone = this.telephone;
        String token = this.token;
        String userId = this.userId;
        String captcha = this.captcha;
        SceneApi.Scene scene = this.scene;
        State value = owner.verifyState.getValue();
        if (value instanceof State.Loading) {
            return;
        }
        owner.verifyState.postValue(State.loading());
        owner.account = telephone;
        ValidateApi verify = AppComponents.validateApi;
        // The token is written onto the shared API instance, so it stays set there after this run
        // returns.
        verify.token = token;
        // Insertion order is kept, so the map holds telephone, country_code (always CN), captcha
        // and then the scene value.
        LinkedHashMap params = new LinkedHashMap();
        params.put("telephone", telephone);
        params.put("country_code", "CN");
        params.put("captcha", captcha);
        params.put("scene", scene.value);
        verify.validateUser(userId, params, owner.verifyResult, owner.verifyState);
    }
}
