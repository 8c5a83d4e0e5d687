/*
 * Builds the account-and-security screen: one primary-account row (a phone number on the mainland
 * distribution, an email elsewhere), a password row, and one row per third-party provider, each of
 * which can be bound, rebound or unbound. The cached user from LoginDataCache paints the primary
 * row, while loadOauthBindings posts a DispatchRunnable to a thread pool and its result comes back
 * through accountSafetyViewModel LiveData, which initViewModel routes to the refresh and state
 * handlers. Each provider row keeps its OauthInfo in its view tag, and the click handlers read
 * that tag to choose between binding and unbinding. A bind request remembers its provider and
 * parameters so that a result asking for confirmation can resend them with is_confirm set.
 * Rebinding and password reset both go through AccountSafetyVerifyActivity, and one shared result
 * launcher decides the next screen from the returned scene.
 */
package com.dratalor.accountui.ui.activity

import android.content.Intent
import android.os.Build
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import com.pelnemex.common.Thread.ThreadManager
import com.pelnemex.common.safeStartActivity
import com.pelnemex.common.util.ToastUtil
import com.dratalor.account.main.R
import com.dratalor.account.main.databinding.WxaccountActivityAccountCenterBinding
import com.zhy.http.okhttp.model.State
import api.SceneApi.Scene
import app.cache.LoginDataCache
import app.prefs.DeviceUtils
import app.account.dialog.ConfirmDialog
import account.flow.AccountFlowHelper
import common2.AuthUtils
import common2.ErrorDialogHelper
import account2.BaseUserInfo
import account2.BindingInfo
import account2.OauthInfo
import app.login2.OneKeyLoginHelper
import region.RegionConfig
import app.login3.DingTalkLoginManager
import app.login3.FacebookLoginManager
import app.login3.GoogleLoginManager
import app.login3.QqLoginManager
import app.login3.TwitterLoginManager
import app.login3.WechatLoginManager
import statusbar.StatusBarHelper
import app.account.util.AccountUtils
import app.account.viewmodel.AccountBindPhoneViewModel
import app.account.viewmodel.AccountViewModel
import app.account.viewmodel.BindRequestTask
import app.account.viewmodel.DispatchRunnable
import app.account.viewmodel.OAuthUnbindRunnable

/**
 * 账号与安全
 */
class AccountCenterActivity : BaseAccountActivity<WxaccountActivityAccountCenterBinding>() {

    /**
     * Handles the mainland phone binding started by startBind; initViewModel observes its
     * phoneBindResult and bindState.
     */
    private val oneKeyBindViewModel: AccountBindPhoneViewModel by viewModels()
    /**
     * Passed to every Runnable this screen posts to the thread pool; its LiveData fields are the
     * only way those results reach the UI.
     */
    private val accountSafetyViewModel: AccountViewModel by viewModels()

    /**
     * Reads the cache on every call rather than keeping a copy, so each action sees the current
     * user; null means no user is cached, and every caller returns early on it.
     */
    private fun getUserInfo(): BaseUserInfo? {
        return LoginDataCache.instance.value
    }

    /**
     * Returns the first entry whose provider matches exactly. A null list or no match gives null,
     * which refreshOauthData treats as unbound; for example oauths [qq, google] with type "wechat"
     * gives null.
     */
    private fun getOauthInfo(list: List<OauthInfo>?, type: String): OauthInfo? {
        return list?.firstOrNull { it.provider == type }
    }

    /**
     * Read once when the activity is constructed; every branch between phone and email in this
     * class uses this value, and the layout choices made in initView are not redone if it could
     * change later.
     */
    private val isMainland = DeviceUtils.isMainlandDistribution()
    /**
     * Runs when a bind request fails with one of the status codes checked in onThirdBindState;
     * type is lastThirdBindProvider. An unknown or empty type leaves the dialog content empty, and
     * confirming only shows the bind-failed toast.
     */
    private fun onThirdBindFail(type: String) {
        val hint = when (type) {
            "google" -> getHasBoundHint(R.string.account_center_thirdAccount_google)
            "twitter" -> getHasBoundHint(R.string.account_center_thirdAccount_twitter)
            "wechat" -> getHasBoundHint(R.string.account_center_thirdAccount_wechat)
            "qq" -> getHasBoundHint(R.string.account_center_thirdAccount_qq)
            "dingtalk" -> getHasBoundHint(R.string.account_center_thirdAccount_dingtalk)
            "facebook" -> getHasBoundHint(R.string.account_center_thirdAccount_facebook)
            else -> ""
        }
        ConfirmDialog.newInstance().apply {
            updateContent(hint)
            confirmCallback = {
                ToastUtil.showSafe(this@AccountCenterActivity, R.string.account_bind_fail)
            }
        }.show(supportFragmentManager, "")
    }

    /**
     * Only one of the two refresh paths runs. Each refresh method also checks isMainland itself
     * and returns on the wrong region, so calling the other one would change nothing.
     */
    private fun refreshUserData(userInfo: BaseUserInfo) {
        if (isMainland) {
            // 中国区域
            refreshPhoneData(userInfo.telephone)
        } else {
            // 海外
            refreshEmailData(userInfo.email)
        }
    }

    /**
     * Gate in front of password changes and third-party binds: the callback runs only when the
     * region's primary account (phone or email) is bound. Otherwise a dialog offers startBind and
     * the callback is dropped, so the user has to tap again after binding. With no cached user
     * nothing happens at all.
     */
    private fun checkBoundPrimaryAccount(callback: (BaseUserInfo) -> Unit) {
        val userInfo = getUserInfo() ?: return
        if (isMainland) {
            if (userInfo.telephone.isNullOrEmpty()) {
                ConfirmDialog.newInstance().apply {
                    content = this@AccountCenterActivity.getString(R.string.account_center_toBindPhone)
                    confirmCallback = {
                        startBind()
                    }
                }.show(supportFragmentManager, "")
            } else {
                callback.invoke(userInfo)
            }
        } else {
            if (userInfo.email.isNullOrEmpty()) {
                ConfirmDialog.newInstance().apply {
                    content = this@AccountCenterActivity.getString(R.string.account_center_toBindEmail)
                    confirmCallback = {
                        startBind()
                    }
                }.show(supportFragmentManager, "")
            } else {
                callback.invoke(userInfo)
            }
        }
    }

    /**
     * thirdType is a string resource id for the provider name; every "##" in the template is
     * replaced by that name.
     */
    private fun getUnbindHint(thirdType: Int): String {
        val prefix = getString(R.string.account_center_notBindType)
        val txt = prefix.replace("##", getString(thirdType))
        return txt
    }

    private fun getHasBoundHint(thirdType: Int): String {
        return getString(R.string.account_error_has_registered)
    }

    /**
     * Two substitutions in order: "##" becomes the provider name, then the literal "#PicWish#"
     * becomes the nickname. A template "## #PicWish#" with the Google name and nickname "u1"
     * becomes the Google name followed by "u1".
     */
    private fun getBindAnotherHint(thirdType: Int, nickname: String): String {
        val prefix = getString(R.string.account_center_hasBindAnother)
        val txt = prefix.replace("##", getString(thirdType))
        return txt.replace("#PicWish#", nickname)
    }

    /**
     * On the mainland the argument is the phone number passed from refreshPhoneData; only its
     * emptiness is checked. When it is empty the row shows a subtitle chosen by region. When it is
     * set, whether a password exists comes from the cached user, not from the argument, and the
     * row is hidden if there is none.
     */
    private fun refreshPasswordData(email: String?) {
        if (email.isNullOrEmpty()) {
            // 未绑定邮箱
            viewBinding.tvPasswordHint.apply {
                visibility = View.VISIBLE
                if (isMainland) {
                    setText(R.string.account_center_editPhonePasswordSubtitle)
                } else {
                    setText(R.string.account_center_editEmailPasswordSubtitle)
                }
            }
        } else {
            val userInfo = getUserInfo()
            // 已绑定邮箱，判断是否设置密码
            val hasPwd = userInfo?.isHasPassword ?: false
            viewBinding.tvPasswordHint.apply {
                // 未设置密码直接隐藏密码
                visibility = if (hasPwd) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
                // A fixed mask; the real password is never shown.
                text = "******"
            }
        }
    }

    /**
     * Overseas only. When no email is bound the masked value is hidden and the state label reads
     * not-bound. When one is bound the masked email is shown with the change-email label.
     */
    private fun refreshEmailData(email: String?) {
        if (isMainland) {
            return
        }

        if (email.isNullOrEmpty()) {
            // 未绑定邮箱
            viewBinding.tvAccountHint.apply {
                visibility = View.GONE
            }
            viewBinding.tvAccountBindingState.setText(R.string.account_center_notBind)
        } else {
            viewBinding.tvAccountHint.apply {
                visibility = View.VISIBLE
                text = AccountUtils.maskEmail(email)
            }
            viewBinding.tvAccountBindingState.setText(R.string.account_center_changeEmail)
        }

        // Runs after the email row because the password row's content depends on the same email
        // value.
        refreshPasswordData(email)
    }

    /**
     * Mainland mirror of refreshEmailData, using the phone mask and labels.
     */
    private fun refreshPhoneData(phone: String?) {
        if (!isMainland) {
            return
        }

        if (phone.isNullOrEmpty()) {
            // 未绑定手机号
            viewBinding.tvAccountHint.apply {
                visibility = View.GONE
            }
            viewBinding.tvAccountBindingState.setText(R.string.account_center_notBind)
        } else {
            viewBinding.tvAccountHint.apply {
                visibility = View.VISIBLE
                text = AccountUtils.maskPhone(phone)
            }
            viewBinding.tvAccountBindingState.setText(R.string.account_center_changePhone)
        }

        refreshPasswordData(phone)
    }

    /**
     * Updates one provider row. The row tag is the state the click handlers rely on: the OauthInfo
     * when bound, null when not, and the unbind request takes its oauthId from it. A null type
     * returns at once, and a type not listed below changes nothing. A bound account with an empty
     * nickname still shows the unbind label but hides the nickname hint.
     */
    private fun refreshOauthData(type: String?, data: OauthInfo?) {
        type ?: return
        when (type) {
            "wechat" -> {
                if (data != null) {
                    viewBinding.tvWechatHint.apply {
                        text = data.nickname
                        visibility = if (data.nickname.isNullOrEmpty()) {
                            View.GONE
                        } else {
                            View.VISIBLE
                        }
                    }
                    viewBinding.tvWechatBindingState.setText(R.string.account_center_unBinding)
                    // Keeps the bound record on the row so the next click goes to the unbind path
                    // with this oauthId.
                    viewBinding.rlWechat.tag = data
                } else {
                    viewBinding.tvWechatHint.visibility = View.GONE
                    viewBinding.tvWechatBindingState.setText(R.string.account_center_notBind)
                    // Clearing the tag sends the next click to the bind path.
                    viewBinding.rlWechat.tag = null
                }
            }

            "qq" -> {
                if (data != null) {
                    viewBinding.tvQqHint.apply {
                        text = data.nickname
                        visibility = if (data.nickname.isNullOrEmpty()) {
                            View.GONE
                        } else {
                            View.VISIBLE
                        }
                    }
                    viewBinding.tvQqBindingState.setText(R.string.account_center_unBinding)
                    viewBinding.rlQq.tag = data
                } else {
                    viewBinding.tvQqHint.visibility = View.GONE
                    viewBinding.tvQqBindingState.setText(R.string.account_center_notBind)
                    viewBinding.rlQq.tag = null
                }
            }

            "dingtalk" -> {
                if (data != null) {
                    viewBinding.tvDingtalkHint.apply {
                        text = data.nickname
                        visibility = if (data.nickname.isNullOrEmpty()) {
                            View.GONE
                        } else {
                            View.VISIBLE
                        }
                    }
                    viewBinding.tvDingtalkBindingState.setText(R.string.account_center_unBinding)
                    viewBinding.rlDingtalk.tag = data
                } else {
                    viewBinding.tvDingtalkHint.visibility = View.GONE
                    viewBinding.tvDingtalkBindingState.setText(R.string.account_center_notBind)
                    viewBinding.rlDingtalk.tag = null
                }
            }

            "google" -> {
                if (data != null) {
                    viewBinding.tvGoogleHint.apply {
                        text = data.nickname
                        visibility = if (data.nickname.isNullOrEmpty()) {
                            View.GONE
                        } else {
                            View.VISIBLE
                        }
                    }
                    viewBinding.tvGoogleBindingState.setText(R.string.account_center_unBinding)
                    viewBinding.rlGoogle.tag = data
                } else {
                    viewBinding.tvGoogleHint.visibility = View.GONE
                    viewBinding.tvGoogleBindingState.setText(R.string.account_center_notBind)
                    viewBinding.rlGoogle.tag = null
                }
            }

            "facebook" -> {
                if (data != null) {
                    viewBinding.tvFacebookHint.apply {
                        text = data.nickname
                        visibility = if (data.nickname.isNullOrEmpty()) {
                            View.GONE
                        } else {
                            View.VISIBLE
                        }
                    }
                    viewBinding.tvFacebookBindingState.setText(R.string.account_center_unBinding)
                    viewBinding.rlFacebook.tag = data
                } else {
                    viewBinding.tvFacebookHint.visibility = View.GONE
                    viewBinding.tvFacebookBindingState.setText(R.string.account_center_notBind)
                    viewBinding.rlFacebook.tag = null
                }
            }

            "twitter" -> {
                if (data != null) {
                    viewBinding.tvTwitterHint.apply {
                        text = data.nickname
                        visibility = if (data.nickname.isNullOrEmpty()) {
                            View.GONE
                        } else {
                            View.VISIBLE
                        }
                    }
                    viewBinding.tvTwitterBindingState.setText(R.string.account_center_unBinding)
                    viewBinding.rlTwitter.tag = data
                } else {
                    viewBinding.tvTwitterHint.visibility = View.GONE
                    viewBinding.tvTwitterBindingState.setText(R.string.account_center_notBind)
                    viewBinding.rlTwitter.tag = null
                }
            }
        }
    }

    /**
     * Called with each server result from accountInfo; it repaints the primary row as well as
     * every provider row.
     */
    private fun refreshBindingData(data: BindingInfo) {
        if (isMainland) {
            // 中国区域
            refreshPhoneData(data.telephone)
        } else {
            // 海外
            refreshEmailData(data.email)
        }

        // All six providers are refreshed on every call, so a provider absent from oauths is reset
        // to unbound. This is how a row and its tag are cleared after an unbind once the bindings
        // are reloaded.
        refreshOauthData("wechat", getOauthInfo(data.oauths, "wechat"))
        refreshOauthData("qq", getOauthInfo(data.oauths, "qq"))
        refreshOauthData("dingtalk", getOauthInfo(data.oauths, "dingtalk"))
        refreshOauthData("google", getOauthInfo(data.oauths, "google"))
        refreshOauthData("facebook", getOauthInfo(data.oauths, "facebook"))
        refreshOauthData("twitter", getOauthInfo(data.oauths, "twitter"))
    }

    /**
     * Paints from the cache first so the screen is filled at once, then follows later cache
     * changes, then asks the server for the bindings.
     */
    override fun initData() {
        val userInfo = getUserInfo()
        userInfo?.let {
            refreshUserData(it)
        }
        // LiveData sends the latest value when the observer becomes active, so the primary row can
        // be painted a second time with the same data; the observer is removed when the activity
        // is destroyed.
        LoginDataCache.instance.liveData.observe(this) {
            it?.let { refreshUserData(it) }
        }

        loadOauthBindings()
    }

    /**
     * Needs both a token and a user id; if either is missing it returns without a request or any
     * message. The result arrives through accountSafetyViewModel.accountInfo and goes to
     * refreshBindingData.
     */
    private fun loadOauthBindings() {
        val userInfo = getUserInfo()
        // The pair lets one check cover both values; because param is a local val, the !!
        // operators below cannot throw after this check.
        val param = userInfo?.apiToken to userInfo?.userId
        if (param.first == null || param.second == null) {
            return
        }
        ThreadManager.getShortPool().execute(
            DispatchRunnable(
                accountSafetyViewModel,
                param.first!!, 0, param.second!!
            )
        )
    }

    /**
     * Handles the bind result from verifyResult. State 1 shows success and fills the row straight
     * from the returned info without a reload. State 2 asks the user to confirm and then resends
     * the last request. Any other state value is ignored.
     */
    private fun onOauthBindState(state: OauthInfo) {
        when (state.state) {
            1 -> {
                ToastUtil.showSafe(this, R.string.account_bind_success)
                refreshOauthData(state.provider, state)
            }

            2 -> {
                val info = getUserInfo()
                // The nickname placed in the confirmation text is the cached user's, not one from
                // the bind result; a missing user gives an empty string.
                val nickname = info?.nickname ?: ""
                // lastThirdBindParams is the same map object that was passed to requestThirdBind,
                // so this flag is written into that map, and the resend stores it again.
                lastThirdBindParams["is_confirm"] = "1"
                confirmThirdBind(nickname, lastThirdBindProvider, lastThirdBindParams)
            }
        }
    }

    /**
     * Information only: the confirm callback is empty, so the dialog just closes.
     */
    private fun onThirdUnbindFail() {
        // 移除绑定失败
        ConfirmDialog.newInstance().apply {
            content = this@AccountCenterActivity.getString(R.string.account_center_removeBindFail)
            confirmCallback = {
            }
        }.show(supportFragmentManager, "")
    }

    /**
     * Any emission from loadingFlag counts as a successful unbind; the Boolean value is not read.
     * Reloading the bindings afterwards resets the unbound row and its tag.
     */
    private fun onRemoveBindingSuccess(state: Boolean?) {
        // 移除绑定成功
        ToastUtil.showSafe(this@AccountCenterActivity, com.dratalor.account.main.R.string.account_center_removeBindingSuccess)
        loadOauthBindings()
    }

    /**
     * Built like onThirdBindFail but with the nickname hint. Only confirming sends the request
     * again.
     */
    private fun confirmThirdBind(nickname: String, type: String, params: MutableMap<String, String>) {
        val hint = when (type) {
            "google" -> getBindAnotherHint(R.string.account_center_thirdAccount_google, nickname)
            "twitter" -> getBindAnotherHint(R.string.account_center_thirdAccount_twitter, nickname)
            "wechat" -> getBindAnotherHint(R.string.account_center_thirdAccount_wechat, nickname)
            "qq" -> getBindAnotherHint(R.string.account_center_thirdAccount_qq, nickname)
            "dingtalk" -> getBindAnotherHint(R.string.account_center_thirdAccount_dingtalk, nickname)
            "facebook" -> getBindAnotherHint(R.string.account_center_thirdAccount_facebook, nickname)
            else -> ""
        }
        ConfirmDialog.newInstance().apply {
            updateContent(hint)
            confirmCallback = {
                requestThirdBind(type, params)
            }
        }.show(supportFragmentManager, "")
    }

    /**
     * Remembers the most recent bind so that onOauthBindState can resend it and onThirdBindFail
     * can name the provider. The initial empty provider gives an empty hint in onThirdBindFail.
     */
    private var lastThirdBindProvider = ""
    private var lastThirdBindParams = mutableMapOf<String, String>()

    /**
     * Posts a BindRequestTask with the cached token and user id. Its loading and error states come
     * back through bindState, and its outcome through verifyResult.
     */
    internal fun requestThirdBind(type: String, params: MutableMap<String, String>) {
        val userInfo = getUserInfo()
        val param = userInfo?.apiToken to userInfo?.userId
        if (param.first == null || param.second == null) {
            return
        }
        ThreadManager.getShortPool().execute(
            BindRequestTask(
                accountSafetyViewModel,
                param.first!!,
                param.second!!,
                type,
                params, 1
            )
        )
        // Recorded only when a request was actually posted; on a missing token or id the previous
        // values stay.
        lastThirdBindProvider = type
        lastThirdBindParams = params
    }

    /**
     * id is the oauthId taken from the tapped row's tag. Like the other requests, it is skipped
     * without a message when the token or user id is missing.
     */
    private fun requestThirdUnbind(id: Int) {
        val userInfo = getUserInfo()
        val param = userInfo?.apiToken to userInfo?.userId
        if (param.first == null || param.second == null) {
            return
        }
        ThreadManager.getShortPool().execute(
            OAuthUnbindRunnable(
                accountSafetyViewModel,
                param.first!!, param.second!!, id
            )
        )
    }

    /**
     * Drives the loading dialog for bind requests: Loading shows it, and every other state hides
     * it. Errors with either of the two checked status codes open the provider-specific dialog for
     * lastThirdBindProvider; all other errors go to ErrorDialogHelper.
     */
    private fun onThirdBindState(state: State) {
        when (state) {
            is State.Loading -> {
                showLoadingDialog("", false)
            }
            is State.Error -> {
                hideLoadingDialog()
                if (state.status == 11060 || state.status == 11020) {
                    // 第三方账号已被绑定
                    onThirdBindFail(lastThirdBindProvider)
                } else {
                    ErrorDialogHelper.showError(this, state, 3, 8)
                }
            }
            else -> {
                hideLoadingDialog()
            }
        }
    }

    /**
     * State of the one-key phone bind. On an error the one-key page is closed before any dialog,
     * so the dialog appears on this screen. For the checked status code the message depends on the
     * region; other errors go to ErrorDialogHelper.
     */
    private fun onOneKeyState(state: State) {
        when (state) {
            is State.Loading -> {
                showLoadingDialog("", false)
            }

            is State.Error -> {
                hideLoadingDialog()
                OneKeyLoginHelper.finishActivity()
                if (state.status == 11020) {
                    // 手机号或邮箱已绑定其他用户
                    val content = if (isMainland) {
                        getString(R.string.account_center_alreadyPhoneBoundAnotherUser)
                    } else {
                        getString(R.string.account_center_alreadyEmailBoundAnotherUser)
                    }
                    ConfirmDialog.newInstance().apply {
                        this.content = content
                        confirmCallback = {
                            ToastUtil.showSafe(this@AccountCenterActivity, com.pelnemex.account.base.R.string.account_bind_fail)
                        }
                    }.show(supportFragmentManager, "")
                } else {
                    ErrorDialogHelper.showError(this, state, 3, 8)
                }
            }

            else -> {
                hideLoadingDialog()
            }
        }
    }

    /**
     * Same pattern for safetyState, but only its single checked status code opens the
     * unbind-failed dialog; other errors go to ErrorDialogHelper with different arguments than the
     * bind handlers.
     */
    private fun onLoadingState(state: State) {
        when(state) {
            is State.Loading -> {
                showLoadingDialog("", false)
            }
            is State.Error -> {
                hideLoadingDialog()
                if(state.status == 11051) {
                    // 解除绑定失败
                    onThirdUnbindFail()
                } else {
                    ErrorDialogHelper.showError(this, state, 0, 12)
                }
            }
            else -> {
                hideLoadingDialog()
            }
        }
    }

    /**
     * Connects each LiveData to its handler with this activity as lifecycle owner, so updates stop
     * after the activity is destroyed. This has to run before the first request's result can be
     * shown.
     */
    override fun initViewModel() {
        // A successful one-key phone bind closes the one-key page, shows a toast and reloads the
        // bindings, and that reload repaints the primary row too.
        oneKeyBindViewModel.phoneBindResult.observe(this) {
            OneKeyLoginHelper.finishActivity()
            // 绑定成功
            ToastUtil.showSafe(this, R.string.account_bind_success)
            loadOauthBindings()
        }
        oneKeyBindViewModel.bindState.observe(this) { onOneKeyState(it) }
        accountSafetyViewModel.accountInfo.observe(this) { refreshBindingData(it) }
        accountSafetyViewModel.verifyResult.observe(this) { onOauthBindState(it) }
        accountSafetyViewModel.bindState.observe(this) { onThirdBindState(it) }
        accountSafetyViewModel.loadingFlag.observe(this) { onRemoveBindingSuccess(it) }
        accountSafetyViewModel.safetyState.observe(this) { onLoadingState(it) }
    }

    override fun initView() {
        StatusBarHelper.setLightStatusBar(this)
        viewBinding.ivClose.setOnClickListener { finishWithAnimation() }
        // Resources.getColor with a Theme argument exists only from API 23, so older devices take
        // the one-argument call; both paths read the same color.
        val barColor = if (Build.VERSION.SDK_INT >= 23) {
            resources.getColor(R.color.account__gray_EBEBEB, null)
        } else {
            resources.getColor(R.color.account__gray_EBEBEB)
        }
        // Status and navigation bars get the same gray.
        window.statusBarColor = barColor
        window.navigationBarColor = barColor
        // The region picks the primary-account icon and label and which group of provider rows is
        // visible; inside each group, some rows and their dividers are also switched by
        // RegionConfig flags.
        if (isMainland) {
            // 中国区域
            viewBinding.ivAccountIcon.setImageResource(R.drawable.account_icon_phone)
            viewBinding.tvAccount.setText(R.string.account_center_phone)
            viewBinding.llMainland.visibility = View.VISIBLE
            viewBinding.llOverseas.visibility = View.GONE

            viewBinding.rlWechat.visibility = if (RegionConfig.pushEnabled) View.VISIBLE else View.GONE
            viewBinding.rlQq.visibility = if (RegionConfig.testServer) View.VISIBLE else View.GONE
            viewBinding.rlDingtalk.visibility = if (RegionConfig.crashReportEnabled) View.VISIBLE else View.GONE
            viewBinding.vDividerQq.visibility = if (RegionConfig.pushEnabled && RegionConfig.testServer) View.VISIBLE else View.GONE
            viewBinding.vDividerDingtalk.visibility = if (RegionConfig.crashReportEnabled) View.VISIBLE else View.GONE
        } else {
            // 海外
            viewBinding.ivAccountIcon.setImageResource(R.drawable.account_icon_email)
            viewBinding.tvAccount.setText(R.string.account_center_email)
            viewBinding.llMainland.visibility = View.GONE
            viewBinding.llOverseas.visibility = View.VISIBLE

            viewBinding.rlFacebook.visibility = if (RegionConfig.autoLoginEnabled) View.VISIBLE else View.GONE
            viewBinding.rlTwitter.visibility = if (RegionConfig.skipSplash) View.VISIBLE else View.GONE
            viewBinding.vDividerFacebook.visibility = if (RegionConfig.autoLoginEnabled) View.VISIBLE else View.GONE
            viewBinding.vDividerTwitter.visibility = if (RegionConfig.skipSplash) View.VISIBLE else View.GONE
        }

        // 每个点击先经过 ClickGuard 检查，被拦截时不处理
        viewBinding.rlAccount.setOnClickListener {
            // When isFastClick returns true the tap is dropped, so a quick double tap cannot open
            // two dialogs or start two logins.
            if (AuthUtils.isFastClick(it.context)) return@setOnClickListener
            onAccountClick()
        }
        viewBinding.rlPassword.setOnClickListener {
            if (AuthUtils.isFastClick(it.context)) return@setOnClickListener
            onPasswordClick()
        }
        viewBinding.rlWechat.setOnClickListener {
            if (AuthUtils.isFastClick(it.context)) return@setOnClickListener
            // The tag is null until the first binding load fills it, so a tap before that load
            // goes down the bind path.
            onWechatClick(viewBinding.rlWechat.tag as OauthInfo?)
        }
        viewBinding.rlQq.setOnClickListener {
            if (AuthUtils.isFastClick(it.context)) return@setOnClickListener
            onQqClick(viewBinding.rlQq.tag as OauthInfo?)
        }
        viewBinding.rlDingtalk.setOnClickListener {
            if (AuthUtils.isFastClick(it.context)) return@setOnClickListener
            onDingtalkClick(viewBinding.rlDingtalk.tag as OauthInfo?)
        }
        viewBinding.rlGoogle.setOnClickListener {
            if (AuthUtils.isFastClick(it.context)) return@setOnClickListener
            onGoogleClick(viewBinding.rlGoogle.tag as OauthInfo?)
        }
        viewBinding.rlFacebook.setOnClickListener {
            if (AuthUtils.isFastClick(it.context)) return@setOnClickListener
            onFacebookClick(viewBinding.rlFacebook.tag as OauthInfo?)
        }
        viewBinding.rlTwitter.setOnClickListener {
            if (AuthUtils.isFastClick(it.context)) return@setOnClickListener
            onTwitterClick(viewBinding.rlTwitter.tag as OauthInfo?)
        }
    }

    /**
     * Close button, back key and logout all end here, so this is the single place that finishes
     * the page.
     */
    private fun finishWithAnimation() {
        finish()
    }

    /**
     * Primary-account row. If nothing is bound it starts binding directly. If an account is bound,
     * a dialog shows the masked value, and confirming starts a rebind that is verified against the
     * raw, unmasked value.
     */
    private fun onAccountClick() {
        val userInfo = getUserInfo() ?: return
        if (isMainland) {
            // 中国区域
            if (userInfo.telephone.isNullOrEmpty()) {
                // 未绑定手机号
                startBind()
            } else {
                ConfirmDialog.newInstance().apply {
                    title = this@AccountCenterActivity.getString(R.string.account_center_editBindPhoneTitle)
                    prefix = this@AccountCenterActivity.getString(R.string.account_center_alertPhoneBind)
                    updateContent(AccountUtils.maskPhone(userInfo.telephone))
                    confirmText = this@AccountCenterActivity.getString(R.string.account_center_edit)
                    confirmCallback = {
                        startRebind(userInfo.telephone!!)
                    }
                }.show(supportFragmentManager, "")
            }
        } else {
            if (userInfo.email.isNullOrEmpty()) {
                // 未绑定邮箱
                startBind()
            } else {
                ConfirmDialog.newInstance().apply {
                    title = this@AccountCenterActivity.getString(R.string.account_center_editBindEmailTitle)
                    prefix = this@AccountCenterActivity.getString(R.string.account_center_alertEmailBind)
                    updateContent(AccountUtils.maskEmail(userInfo.email))
                    confirmText = this@AccountCenterActivity.getString(R.string.account_center_edit)
                    confirmCallback = {
                        startRebind(userInfo.email!!)
                    }
                }.show(supportFragmentManager, "")
            }
        }
    }

    /**
     * Despite the parameter name, the mainland passes the phone number here. The verification
     * result arrives in onSafetyVerifyResult with the rebind scene.
     */
    private fun startRebind(oldEmail: String) {
        val userInfo = getUserInfo() ?: return
        val userId = userInfo.userId ?: return
        val token = userInfo.apiToken ?: return
        val param = AccountSafetyVerifyActivity.createIntent(this, userId, oldEmail, token, Scene.SCENE_REBIND)
        safetyVerifyLauncher.launch(param)
    }

    /**
     * On the mainland the one-key flow hands back parameters that are bound through
     * oneKeyBindViewModel, and the outcome arrives through its observers. Overseas,
     * AccountBinderActivity is started with the bind scene. A missing user, user id or token
     * starts nothing.
     */
    private fun startBind() {
        val userInfo = getUserInfo() ?: return
        val uid = userInfo.userId ?: return
        val token = userInfo.apiToken ?: return
        if (isMainland) {
            AccountFlowHelper.startOneKeyBind(this, uid, token, false, false) { _, params ->
                oneKeyBindViewModel.bindPhone(uid, token, params as Map<String, String>, false)
            }
        } else {
            AccountBinderActivity.start(this, uid, token, Scene.SCENE_BIND, false, false)
        }
    }

    /**
     * Registered as a field initializer, so it exists before the activity is started, as
     * registerForActivityResult requires. It is shared by rebind and password reset, and the scene
     * extra in the result tells them apart.
     */
    private val safetyVerifyLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        onSafetyVerifyResult(result)
    }

    /**
     * Only RESULT_OK is acted on, and a missing intent, scene, user, id or token ends it quietly.
     * A rebind scene opens the binder for the new account; a reset scene opens the password reset
     * page with the user id and token. Any other scene does nothing.
     */
    private fun onSafetyVerifyResult(result: ActivityResult) {
        if (result.resultCode == RESULT_OK) {
            val data = result.data ?: return
            val scene = data.getSerializableExtra("extra_scene") ?: return
            val userInfo = getUserInfo() ?: return
            val userId = userInfo.userId ?: return
            val token = userInfo.apiToken ?: return
            if (scene == Scene.SCENE_REBIND) {
                AccountBinderActivity.start(this, userId, token, Scene.SCENE_REBIND, false, false)
            } else if (scene == Scene.SCENE_RESET_PWD) {
                val intent = Intent(this, AccountResetPwdActivity::class.java)
                intent.putExtra("extra_user_id", userId)
                intent.putExtra("extra_token", token)
                this.safeStartActivity(intent)
            }
        }
    }

    /**
     * The password row also requires a bound primary account. The phone or email found there is
     * passed on, and a null becomes an empty string.
     */
    private fun onPasswordClick() {
        checkBoundPrimaryAccount {
            val email = if (isMainland) it.telephone ?: "" else it.email ?: ""
            changePassword(email)
        }
    }

    /**
     * Same verification screen as rebinding, but the reset scene sends the user to
     * AccountResetPwdActivity afterwards.
     */
    private fun changePassword(oldEmail: String) {
        val userInfo = getUserInfo() ?: return
        val userId = userInfo.userId ?: return
        val token = userInfo.apiToken ?: return
        val param = AccountSafetyVerifyActivity.createIntent(this, userId, oldEmail, token, Scene.SCENE_RESET_PWD)
        safetyVerifyLauncher.launch(param)
    }

    /**
     * All six provider click handlers follow this shape. With a null tag the primary account must
     * be bound first, and then the provider login starts with its callback. With a bound tag a
     * confirmation dialog appears, and confirming unbinds using that record's oauthId.
     */
    private fun onWechatClick(data: OauthInfo?) {
        if (data == null) {
            // 微信未绑定 haven't bound Wechat
            checkBoundPrimaryAccount {
                // A cast to a function type checks at runtime only that the object is a
                // two-argument function; the parameter types are erased and are not checked.
                WechatLoginManager.startLogin(this, ThirdBindCallbackA(this) as (String?, Map<String?, String?>?) -> Unit)
            }
        } else {
            // 微信已绑定 have been bound Wechat
            ConfirmDialog.newInstance().apply {
                updateContent(getUnbindHint(R.string.account_center_thirdAccount_wechat))
                confirmText = this@AccountCenterActivity.getString(R.string.account_center_removeBinding)
                confirmCallback = {
                    requestThirdUnbind(data.oauthId)
                }
            }.show(supportFragmentManager, "")
        }
    }

    private fun onQqClick(data: OauthInfo?) {
        if (data == null) {
            // QQ未绑定 haven't bound QQ
            checkBoundPrimaryAccount {
                // Same flow as WeChat with QQ's login manager and strings.
                QqLoginManager.startLogin(this, ThirdBindCallbackB(this) as (String?, Map<String?, String?>?) -> Unit)
            }
        } else {
            // QQ已绑定 have been bound QQ
            ConfirmDialog.newInstance().apply {
                updateContent(getUnbindHint(R.string.account_center_thirdAccount_qq))
                confirmText = this@AccountCenterActivity.getString(R.string.account_center_removeBinding)
                confirmCallback = {
                    requestThirdUnbind(data.oauthId)
                }
            }.show(supportFragmentManager, "")
        }
    }

    private fun onDingtalkClick(data: OauthInfo?) {
        if (data == null) {
            // 钉钉未绑定 haven't bound DingTalk
            checkBoundPrimaryAccount {
                // Same flow with DingTalk's manager and strings.
                DingTalkLoginManager.startLogin(this, ThirdBindCallbackC(this) as (String?, Map<String?, String?>?) -> Unit)
            }
        } else {
            // 钉钉已绑定 have been bound DingTalk
            ConfirmDialog.newInstance().apply {
                updateContent(getUnbindHint(R.string.account_center_thirdAccount_dingtalk))
                confirmText = this@AccountCenterActivity.getString(R.string.account_center_removeBinding)
                confirmCallback = {
                    requestThirdUnbind(data.oauthId)
                }
            }.show(supportFragmentManager, "")
        }
    }

    private fun onGoogleClick(data: OauthInfo?) {
        if (data == null) {
            // Google未绑定 haven't bound Google
            checkBoundPrimaryAccount {
                // Same flow with Google's manager and strings.
                GoogleLoginManager.startLogin(this, ThirdBindCallbackD(this) as (String?, Map<String?, String?>?) -> Unit)
            }
        } else {
            // Google已绑定 have been bound Google
            ConfirmDialog.newInstance().apply {
                updateContent(getUnbindHint(R.string.account_center_thirdAccount_google))
                confirmText = this@AccountCenterActivity.getString(R.string.account_center_removeBinding)
                confirmCallback = {
                    requestThirdUnbind(data.oauthId)
                }
            }.show(supportFragmentManager, "")
        }
    }

    private fun onFacebookClick(data: OauthInfo?) {
        if (data == null) {
            // Facebook未绑定 haven't bound Facebook
            checkBoundPrimaryAccount {
                // Same flow with Facebook's manager and strings.
                FacebookLoginManager.startLogin(this, ThirdBindCallbackE(this) as (String?, Map<String?, String?>?) -> Unit)
            }
        } else {
            // Facebook已绑定 have been bound Facebook
            ConfirmDialog.newInstance().apply {
                updateContent(getUnbindHint(R.string.account_center_thirdAccount_facebook))
                confirmText = this@AccountCenterActivity.getString(R.string.account_center_removeBinding)
                confirmCallback = {
                    requestThirdUnbind(data.oauthId)
                }
            }.show(supportFragmentManager, "")
        }
    }

    private fun onTwitterClick(data: OauthInfo?) {
        if (data == null) {
            // Twitter未绑定 haven't bound Twitter
            checkBoundPrimaryAccount {
                // Same flow with Twitter's manager and strings.
                TwitterLoginManager.startLogin(this, ThirdBindCallbackF(this) as (String?, Map<String?, String?>?) -> Unit)
            }
        } else {
            // Twitter已绑定 have been bound Twitter
            ConfirmDialog.newInstance().apply {
                updateContent(getUnbindHint(R.string.account_center_thirdAccount_twitter))
                confirmText = this@AccountCenterActivity.getString(R.string.account_center_removeBinding)
                confirmCallback = {
                    requestThirdUnbind(data.oauthId)
                }
            }.show(supportFragmentManager, "")
        }
    }

    /**
     * Back goes through the same finish path as the close button.
     */
    override fun onBackPressed() {
        finishWithAnimation()
    }

    /**
     * Each provider manager that is currently logging in gets the result, and its flag is then
     * cleared so later results are not passed to it again. The WeChat and DingTalk managers are
     * not called here. super runs last so the base class still gets every result.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        val qqManager = QqLoginManager
        if (qqManager.logining) {
            qqManager.setOnActivityResult(requestCode, resultCode, data)
            qqManager.logining = false
        }
        val googleManager = GoogleLoginManager
        if (googleManager.logining) {
            googleManager.setOnActivityResult(requestCode, resultCode, data)
            googleManager.logining = false
        }
        val facebookManager = FacebookLoginManager
        if (facebookManager.logining) {
            facebookManager.setOnActivityResult(requestCode, resultCode, data)
            facebookManager.logining = false
        }
        val twitterManager = TwitterLoginManager
        if (twitterManager.logining) {
            twitterManager.setOnActivityResult(requestCode, resultCode, data)
            twitterManager.logining = false
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    /** Static forms of the state handlers, as the app's observer classes call them. */
    companion object {
        /**
         * Same as the DingTalk row's own listener, including the fast-click check, and it reads
         * the tag from the row rather than from the view passed in.
         */
        @JvmStatic
        fun onDingtalkClicked(activity: AccountCenterActivity, view: View) {
            if (AuthUtils.isFastClick(view.context)) return
            activity.onDingtalkClick(activity.viewBinding.rlDingtalk.tag as OauthInfo?)
        }

        /**
         * The view argument is not used; this only finishes the page.
         */
        @JvmStatic
        fun onCloseClick(activity: AccountCenterActivity, view: View) = activity.finishWithAnimation()

        /**
         * Repaints the primary-account row from the given user.
         */
        @JvmStatic
        fun onBindSuccessObserver(activity: AccountCenterActivity, user: BaseUserInfo) = activity.refreshUserData(user)

        /** Log out from the account centre: back to an anonymous session, and the page closes. */
        @JvmStatic
        fun onLogoutClick(activity: AccountCenterActivity, view: View) {
            // Clears the stored login before closing the page.
            app.user.UserManager.getInstance().clearLoginInfo("Logout", true)
            activity.finishWithAnimation()
        }

        /**
         * Repaints the primary row and every provider row from a binding result.
         */
        @JvmStatic
        fun onBindingDataChanged(activity: AccountCenterActivity, data: BindingInfo) = activity.refreshBindingData(data)

        /**
         * Unlike the DingTalk variant, this reads the tag from the view passed in and has no
         * fast-click check, so the Google row must be the view given.
         */
        @JvmStatic
        fun onGoogleClicked(activity: AccountCenterActivity, view: View) = activity.onGoogleClick(view.tag as OauthInfo?)

        /**
         * Delegates to the password-row handler without a fast-click check.
         */
        @JvmStatic
        fun onPasswordClicked(activity: AccountCenterActivity, view: View) = activity.onPasswordClick()

        /**
         * Delegates to the primary-account row handler without a fast-click check.
         */
        @JvmStatic
        fun onAccountClicked(activity: AccountCenterActivity, view: View) = activity.onAccountClick()

        /**
         * Forwards a bind result to the instance handler, including the resend for state 2.
         */
        @JvmStatic
        fun onOauthBindState(activity: AccountCenterActivity, state: OauthInfo) = activity.onOauthBindState(state)

        /**
         * Forwards to the unbind-success handler; the Boolean is passed along but not read there.
         */
        @JvmStatic
        fun onRemoveBindingSuccess(activity: AccountCenterActivity, state: Boolean?) = activity.onRemoveBindingSuccess(state)

        /**
         * Forwards a bind-request state to the loading and error handling.
         */
        @JvmStatic
        fun onThirdBindState(activity: AccountCenterActivity, state: State) = activity.onThirdBindState(state)

        /** A changed cached user refreshes the primary-account row, as the page's own LoginDataCache observer does. */
        @JvmStatic
        fun onUserInfoChanged(activity: AccountCenterActivity, userInfo: BaseUserInfo?) = userInfo?.let { activity.refreshUserData(it) }

        /**
         * Forwards one-key bind states, including closing the one-key page on error.
         */
        @JvmStatic
        fun onOneKeyState(activity: AccountCenterActivity, state: State) = activity.onOneKeyState(state)

        /**
         * Forwards safetyState values to the loading and unbind-error handling.
         */
        @JvmStatic
        fun onLoadingState(activity: AccountCenterActivity, state: State) = activity.onLoadingState(state)
    }
}
