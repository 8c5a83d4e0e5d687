/*
 * Creates the shared API client instances as top-level values, which are all built together the
 * first time any value in this file is read. The two BindingApi instances differ only by their
 * constructor argument.
 */
package app.setup

import api.AppInfoApi
import api.BindingApi
import api.DefaultApi
import api.HostApi
import api.LoginApi
import api.ProfileApi
import api.SceneApi
import api.TokenApi
import api.ValidateApi
import vip.api.VipApi

val validateApi = ValidateApi()

val bindingApiType1 = BindingApi(1)

val sceneApi = SceneApi()

internal val appInfoApi = AppInfoApi()

val loginApi = LoginApi.instance

internal val hostApi = HostApi()

val tokenApi = TokenApi()

internal val profileApi = ProfileApi()

val bindingApiType0 = BindingApi(0)

val vipApi = VipApi()

internal val defaultApi = DefaultApi()
