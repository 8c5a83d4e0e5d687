/*
 * Adds the required scene value to the common parameters; scene must be set before anything reads
 * defaultHeaders, toJsonParams included.
 */
package api

class SceneApi : CommonApi() {
    enum class Scene(@JvmField val value: String) {
        SCENE_REGISTER("register"),
        SCENE_LOGIN("login"),
        SCENE_BIND("bind"),
        SCENE_REBIND("rebind"),
        SCENE_UNBIND("unbind"),
        SCENE_RESET_PWD("resetpwd"),
        SCENE_FORCE_BIND("forcebind")
    }

    var scene: Scene? = null

    override fun defaultHeaders(): LinkedHashMap<String, String> {
        val params = super.defaultHeaders()
        // Copied to a local so the mutable property can be smart-cast; SCENE_FORCE_BIND, for
        // example, adds "scene"="forcebind".
        val tempScene = scene
        if (tempScene == null) {
            throw Exception("场景未设置")
        } else {
            params["scene"] = tempScene.value
        }
        return params
    }
}
