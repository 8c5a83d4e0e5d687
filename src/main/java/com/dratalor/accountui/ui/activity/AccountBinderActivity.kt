/*
 * Shows one bind screen inside this activity: a phone-binding fragment on mainland distributions
 * and an email-binding fragment elsewhere. The companion start method writes the user id, token,
 * scene and flags as intent extras, initVariables reads them into fields, and initData copies them
 * into the new fragment's arguments, so initVariables has to run before initData. Leaving the
 * screen goes through onBackPressed, which hides the keyboard and finishes. On the way out it can
 * post LiveEventBus events: "account_confirm_login" from the right close button, and
 * "account_same_close" from onBindSuccess when the screen was opened from login; the login page
 * observes both.
 */
package com.dratalor.accountui.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.pelnemex.common.event.LiveEventBus
import com.pelnemex.common.safeStartActivity
import com.dratalor.account.main.R
import com.dratalor.account.main.databinding.WxaccountActivityAccountBinderBinding
import account.BindEmailFragment
import account.BindPhoneFragment
import api.SceneApi
import app.prefs.DeviceUtils

/**
 * 国内是：绑定手机号
 * 国外是：绑定邮箱
 *
 * # [force]
 * 是否强制要求绑定，true 时不显示右侧关闭按钮
 */
class AccountBinderActivity : BaseAccountActivity<WxaccountActivityAccountBinderBinding>() {

    private lateinit var bindPhoneFragment: BindPhoneFragment
    private lateinit var bindEmailFragment: BindEmailFragment

    /**
     * Read once when the activity is constructed; it decides which of the two fragments initData
     * attaches.
     */
    private val isMainland = DeviceUtils.isMainlandDistribution()
    private var userId = ""
    private var token = ""
    private var scene: SceneApi.Scene = SceneApi.Scene.SCENE_BIND
    private var force: Boolean = false
    private var fromLogin = false

    override fun initData() {
        val transaction = supportFragmentManager.beginTransaction()
        if (isMainland) {
            // After a recreation the fragment manager restores the fragment under its tag, so it
            // is reused instead of being added a second time; only a fresh start builds one and
            // gives it arguments.
            val fragment = supportFragmentManager.findFragmentByTag("BindPhoneFragment")
            if (fragment != null) {
                bindPhoneFragment = fragment as BindPhoneFragment
            } else {
                val bundle = Bundle()
                bundle.putString("extra_user_id", userId)
                bundle.putString("extra_token", token)
                bundle.putSerializable("extra_scene", scene)
                bundle.putBoolean("extra_from", fromLogin)
                bindPhoneFragment = BindPhoneFragment()
                bindPhoneFragment.arguments = bundle
                transaction.add(
                    R.id.fl_content_layout, bindPhoneFragment,
                    "BindPhoneFragment"
                )
            }
            // Allowing state loss lets the commit go through even after the activity state was
            // saved, at the price of the change not being in that saved state.
            transaction.show(bindPhoneFragment).commitAllowingStateLoss()
        } else {
            val fragment = supportFragmentManager.findFragmentByTag("BindEmailFragment")
            if (fragment != null) {
                bindEmailFragment  = fragment as BindEmailFragment
            } else {
                val bundle = Bundle()
                bundle.putString("extra_user_id", userId)
                bundle.putString("extra_token", token)
                bundle.putSerializable("extra_scene", scene)
                bundle.putBoolean("extra_from", fromLogin)
                bindEmailFragment = BindEmailFragment()
                bindEmailFragment.arguments = bundle
                transaction.add(
                    R.id.fl_content_layout, bindEmailFragment,
                    "BindEmailFragment"
                )
            }
            transaction.show(bindEmailFragment).commitAllowingStateLoss()
        }

    }

    override fun initVariables(intent: Intent) {
        super.initVariables(intent)
        // A missing user id or token closes the screen and returns at once, leaving the later
        // fields at their defaults.
        val uid = intent.getStringExtra(EXTRA_USER_ID)
        if (uid == null) {
            onBackPressed()
            return
        }
        userId = uid
        val tk = intent.getStringExtra(EXTRA_TOKEN)
        if (tk == null) {
            onBackPressed()
            return
        }
        token = tk
        // The scene extra has to be present and of type SceneApi.Scene for this cast; start always
        // puts one.
        scene = intent.getSerializableExtra(EXTRA_SCENE) as SceneApi.Scene
        force = intent.getBooleanExtra(EXTRA_FORCE, false)
        fromLogin = intent.getBooleanExtra(EXTRA_FROM, false)
    }

    override fun initView() {
        viewBinding.ivClose.setOnClickListener {
            onCloseClicked()
            onBackPressed()
        }
        viewBinding.ivCloseRight.setOnClickListener {
            //是否为确认登录
            LiveEventBus.get().with("account_confirm_login").postValue(true)

            onCloseClicked()
            onBackPressed()
        }
        // The right close button shows only for a login flow that is not forced: fromLogin true
        // and force false gives VISIBLE, while force true gives INVISIBLE, which keeps its space
        // in the layout.
        viewBinding.ivCloseRight.visibility = if (fromLogin && !force) View.VISIBLE else View.INVISIBLE
    }

    override fun isFitSystem() = true

    override fun initViewModel() {}

    private fun onCloseClicked() {}

    /**
     * Every close path ends here, so the keyboard is dismissed before the activity finishes.
     */
    override fun onBackPressed() {
        closeKeyBord()
        finish()
    }

    /**
     * When the screen came from login, "account_same_close" is posted so the login page observing
     * it finishes as well; then this screen closes.
     */
    fun onBindSuccess() {
        if (fromLogin) {
            LiveEventBus.get().with("account_same_close").postValue("")
        }
        onBackPressed()
    }


    companion object {
        /** Static form of the confirm-login (right close) handler, as the app's click class calls it. */
        @JvmStatic
        fun onConfirmClick(activity: AccountBinderActivity, view: View) {
            // Runs the same three steps, in the same order, as the right close button's listener
            // in initView.
            LiveEventBus.get().with("account_confirm_login").postValue(true)
            activity.onCloseClicked()
            activity.onBackPressed()
        }


        private const val EXTRA_USER_ID = "extra_user_id"
        private const val EXTRA_FORCE = "extra_force"
        private const val EXTRA_TOKEN = "extra_token"
        private const val EXTRA_SCENE = "extra_scene"
        private const val EXTRA_FROM = "extra_from"

        fun start(
            context: Context,
            userId: String,
            token: String,
            scene: SceneApi.Scene,
            force: Boolean,
            from: Boolean
        ) {
            // The extra keys are the constants above, which initVariables reads back; the launch
            // goes through safeStartActivity instead of a plain startActivity.
            val intent = Intent(context, AccountBinderActivity::class.java)
            intent.putExtra(EXTRA_USER_ID, userId)
            intent.putExtra(EXTRA_TOKEN, token)
            intent.putExtra(EXTRA_SCENE, scene)
            intent.putExtra(EXTRA_FORCE, force)
            intent.putExtra(EXTRA_FROM, from)
            context.safeStartActivity(intent)
        }

    }
}
