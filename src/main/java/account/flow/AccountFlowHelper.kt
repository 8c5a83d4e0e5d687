/*
 * Keeps process-wide account state in a singleton and drives two flows: opening the account page
 * and starting phone binding. Both flows try OneKeyLoginHelper first and fall back to starting an
 * account Activity directly. openAccountPage and the privacy handlers navigate from
 * currentActivity, which startOneKeyBind sets, so it must be set before they run. The nested
 * function objects are the callbacks handed to OneKeyLoginHelper.
 */
package account.flow

import android.app.Activity
import android.content.Intent
import android.util.Log
import api.SceneApi
import callback.LoginCallback
import com.pelnemex.common.safeStartActivity
import com.pelnemex.plugin.asm.privacy.AsmPrivacyHookHelper
import com.dratalor.accountui.ui.activity.AccountBinderActivity
import com.dratalor.accountui.ui.activity.AccountHostActivity
import com.dratalor.accountui.ui.activity.AccountLoginActivity
import com.dratalor.accountui.ui.activity.AccountPhoneHomeActivity
import java.lang.ref.WeakReference
import java.lang.reflect.Method
import app.login2.OneKeyLoginHelper
import kotlinx.coroutines.MainScope

/**
 * 账号相关流程辅助工具
 * 维护隐私同意、一键登录流程以及登录回调
 */
object AccountFlowHelper {
    /**
     * Held weakly so the singleton does not keep a finished Activity alive; once the reference is
     * cleared, openAccountPage and the privacy handlers do nothing.
     */
    var currentActivity: WeakReference<Activity>? = null
    var loginCallback: LoginCallback? = null
    @JvmField
    var source: String = ""
    @JvmField
    var cachedAccount: String = ""
    /**
     * Neither this flag nor bindInProgress is set to true in this object; PrivacyStatusHandler
     * clears both on a non-agreeing status 2.
     */
    @JvmField
    var loginPending = false
    @JvmField
    var bindInProgress = false
    @JvmField
    var privacyAgreed = false

    /**
     * Built on first access by SharedInstanceSupplier; later reads return that same MainScope.
     */
    val lazyDefaultValue: Lazy<Any> =
        lazy(SharedInstanceSupplier)

    /**
     * Resets the login callback first. With jumpHomeFirst, one-key login runs with the current
     * privacyAgreed value, and both its callback and the not-started case open
     * AccountPhoneHomeActivity with extra_home_page; otherwise AccountLoginActivity opens.
     */
    fun openAccountPage(jumpHomeFirst: Boolean) {
        val context = currentActivity?.get() ?: return
        loginCallback?.reset()
        if (jumpHomeFirst) {
            val loginStarted: Boolean = OneKeyLoginHelper.oneKeyLogin(
                context,
                privacyAgreed,
                false,
                LoginCancelCallback,
                {
                    val intent = Intent(context, AccountPhoneHomeActivity::class.java)
                    intent.putExtra("extra_home_page", true)
                    context.safeStartActivity(intent)
                    loginCallback?.dismiss()
                },
                privacyStatusListener
            )
            // 一键登录未启动时直接打开手机首页
            if (!loginStarted) {
                val intent = Intent(context, AccountPhoneHomeActivity::class.java)
                intent.putExtra("extra_home_page", true)
                context.safeStartActivity(intent)
                loginCallback?.dismiss()
            }
        } else {
            loginCallback?.dismiss()
            AccountLoginActivity.start(context, "", "", true)
        }
    }

    /**
     * Looks up startBind on OneKeyLoginHelper.reflectClass and invokes it through
     * AsmPrivacyHookHelper; if the SDK is unavailable or the call throws, AccountBinderActivity
     * starts directly with the same arguments.
     */
    fun startOneKeyBind(
        activity: Activity,
        userId: String,
        apiToken: String,
        jumpPhone: Boolean,
        finishOnSuccess: Boolean,
        statusListener: Function2<Any, Any, Unit>
    ) {
        currentActivity = WeakReference(activity)
        var bindStarted = false
        val successAction = EmptySuccessAction
        val listener = bindingStatusListener
        if (OneKeyLoginHelper.isSdkAvailable) {
            try {
                val clazz = OneKeyLoginHelper.reflectClass!!
                val methods = clazz.methods
                var targetMethod: Method? = null
                // Matches by name only; with several startBind overloads, the last one listed
                // wins.
                for (method in methods) {
                    if (method.name == "startBind") targetMethod = method
                }
                if (targetMethod != null) {
                    // Passed positionally, so the order must match the startBind parameters; a
                    // mismatch throws and reaches the fallback.
                    val args = arrayOf<Any?>(
                        activity,
                        userId,
                        apiToken,
                        jumpPhone,
                        finishOnSuccess,
                        successAction,
                        {
                            AccountBinderActivity.start(
                                activity,
                                userId,
                                apiToken,
                                SceneApi.Scene.SCENE_BIND,
                                jumpPhone,
                                finishOnSuccess
                            )
                        },
                        listener,
                        statusListener
                    )
                    AsmPrivacyHookHelper.invoke(targetMethod, OneKeyLoginHelper.instance, args)
                }
                Log.e("OneKeyUtil", "oneKeyBindTry invoke over!")
                bindStarted = true
            } catch (e: Exception) {
                Log.e("OneKeyUtil", "oneKeyBindTry ${e.javaClass.simpleName}")
                e.printStackTrace()
                bindStarted = false
            }
        }
        if (!bindStarted)
            AccountBinderActivity.start(
                activity,
                userId,
                apiToken,
                SceneApi.Scene.SCENE_BIND,
                jumpPhone,
                finishOnSuccess
            )
    }

    var privacyStatusListener: PrivacyStatusHandler =
        PrivacyStatusHandler

    var bindingStatusListener: PrivacyBindingHandler =
        PrivacyBindingHandler

    object SharedInstanceSupplier : Function0<Any> {
        override fun invoke(): Any = MainScope()
    }

    object LoginCancelCallback : Function0<Unit> {
        override fun invoke() {
            loginCallback?.dismiss()
        }
    }

    /**
     * Casts both arguments to Number, so non-numeric input throws ClassCastException. Status 2
     * sets privacyAgreed to action == 1; for example, (2, 0) makes it false and clears both
     * pending flags. Status 3 with action 0 opens AccountHostActivity, and other statuses are
     * ignored.
     */
    object PrivacyStatusHandler : Function2<Any, Any, Unit> {
        override fun invoke(param1: Any, param2: Any) {
            val status = (param1 as Number).toInt()
            val action = (param2 as Number).toInt()
            when (status) {
                2 -> {
                    privacyAgreed = action == 1
                    if (!privacyAgreed) {
                        bindInProgress = false
                        loginPending = false
                    }
                }
                3 -> {
                    if (action == 0) {
                        val activity = currentActivity?.get() ?: return
                        AccountHostActivity.start(activity, "extra_privacy_affirm")
                    }
                }
            }
        }
    }

    /**
     * Handles only status 3 with action 0, opening AccountHostActivity with the binding extra; it
     * never changes privacyAgreed.
     */
    object PrivacyBindingHandler : Function2<Any, Any, Unit> {
        override fun invoke(param1: Any, param2: Any) {
            val status = (param1 as Number).toInt()
            val action = (param2 as Number).toInt()
            when (status) {
                3 -> {
                    if (action == 0) {
                        val activity = currentActivity?.get() ?: return
                        AccountHostActivity.start(activity, "extra_method_privacy_affirm_binding")
                    }
                }
            }
        }
    }

    /**
     * Used as the success action for startBind, so a successful one-key bind triggers nothing from
     * this side.
     */
    object EmptySuccessAction : Function0<Unit> {
        override fun invoke() {}
    }
}
