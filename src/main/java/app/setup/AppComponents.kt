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

/**
 * Shared API instances, created once when this file's class first loads.
 */
val validateApi = ValidateApi()

val bindingApiType1 = BindingApi(1)

val sceneApi = SceneApi()

val appInfoApi = AppInfoApi()

val loginApi = LoginApi()

val hostApi = HostApi()

val tokenApi = TokenApi()

val profileApi = ProfileApi()

val bindingApiType0 = BindingApi(0)

val vipApi = VipApi()

val defaultApi = DefaultApi()
