package app.setup

import api.BindingApi
import api.LoginApi
import api.TokenApi
import api.ValidateApi

/**
 * The shared API instances under the names the account screens use: the binding calls take the
 * bind-type BindingApi, the token-carrying calls (sign-up, new password) the shared TokenApi.
 */
object AppComponents {
    @JvmField val validateApi: ValidateApi = app.setup.validateApi
    @JvmField val bindingApi: BindingApi = bindingApiType1
    @JvmField val accountApi: TokenApi = tokenApi
    @JvmField val loginApi: LoginApi = app.setup.loginApi
}
