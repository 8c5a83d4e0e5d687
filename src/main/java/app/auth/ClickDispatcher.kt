/*
 * Routes a view click to one of several account, feedback and chat actions, chosen by the integer
 * type given at construction. The target is cast to the class that type expects. Types 2 to 4
 * forward to static handlers on activities, and several types only dismiss a dialog or sheet.
 * Others validate input fields and then request a verification code, call
 * GoogleLoginManager.startLogin, send a new password over HTTP or open ChatActivity. Any type
 * outside 2 to 14 lands in the final branch, which expects a PromptLibFragment; a target of the
 * wrong class throws ClassCastException at its cast.
 */
package app.auth

import account.BindPhoneFragment
import account.CaptchaVerifyFragment
import account.AccountLoginPwdFragment
import account.PrivacyAffirmSheet
import account.ResetPasswordFragment
import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import app.account.dialog.ConfirmDialog
import app.account.util.AccountUtils
import app.account.viewmodel.CaptchaViewModel
import app.feedback.FeedbackImageAdapter
import app.home.chat.ChatHomeFragment
import app.home.chat.PromptLibFragment
import app.login3.GoogleLoginManager
import app.prefs.DeviceUtils
import api.ResponseMapper as ApiResponseHandler
import app.network2.BaseApiRequest
import chat.ChatInfo
import com.pelnemex.common.StringUtil
import com.pelnemex.common.network.NetWorkUtil
import com.pelnemex.common.util.ToastUtil
import com.dratalor.account.main.R
import com.dratalor.accountui.ui.activity.AccountCenterActivity
import com.dratalor.accountui.ui.activity.AccountLoginActivity
import com.dratalor.accountui.ui.activity.AccountWechatHomeActivity
import com.melvovan.picwish.module.main.ui.chat.ChatActivity
import com.zhy.http.okhttp.model.State
import common2.AuthUtils
import app.setup.AppComponents
import rename.ConfirmDialogFragment
import http.HttpCall
import http.HttpRequest
import login.dialog.UnregisterDialog
import account2.BaseUserInfo as ResetPasswordResult
import java.util.HashMap
import java.util.LinkedHashMap

/**
 * Handles click events by dispatching to appropriate handlers
 */
class ClickDispatcher(
    val type: Int,
    val target: Any
) : View.OnClickListener {
    
    /**
     * A return inside an inline apply block exits onClick itself, so a failed check ends the click
     * with only its toast shown.
     */
    override fun onClick(view: View) {
        when (type) {
            2 -> AccountCenterActivity.onPasswordClicked(target as AccountCenterActivity, view)
            3 -> AccountLoginActivity.onCloseClick(target as AccountLoginActivity, view)
            4 -> AccountWechatHomeActivity.onLoginWechatClick(target as AccountWechatHomeActivity, view)
            5 -> (target as ConfirmDialog).apply {
                dismiss()
            }
            6 -> (target as BindPhoneFragment).apply {
                // Taps flagged by AuthUtils.isFastClick are ignored. An empty phone is rejected
                // before the format check, so each failure shows one toast.
                if (!AuthUtils.isFastClick()) {
                    val phone = viewBinding.etPhone.text.toString()
                    if (TextUtils.isEmpty(phone)) {
                        ToastUtil.showSafe(context, R.string.account_phone_empty)
                        return
                    }
                    if (!DeviceUtils.isMobileNumber(phone)) {
                        ToastUtil.showSafe(context, R.string.account_phone_illegal)
                        return
                    }
                    captchaViewModel.sendPhoneCode(phone)
                }

            }


            7 -> (target as PrivacyAffirmSheet).apply {
                dismiss()
            }
            

            8 -> (target as AccountLoginPwdFragment).apply {
                if (!AuthUtils.isFastClick(view.context)) 
                {
                    // With no attached activity, the safe call skips the login silently.
                    activity?.let { GoogleLoginManager.startLogin(it) }
                }
            }

            9 ->
            {
                (target as CaptchaVerifyFragment)?.apply{
                    // Validation codes: -1 empty, -2 illegal, 1 valid
                    if (isPhoneMode) {
                        val account = viewBinding.etAccount.text.toString()
                        // A result other than -1, -2 or 1 matches no branch, so nothing is sent.
                        when (CaptchaViewModel.validateAccount(account)) {
                            -1 -> {
                                ToastUtil.showSafe(context, R.string.account_account_empty)
                                return
                            }

                            -2 -> {
                                ToastUtil.showSafe(context, R.string.account_account_illegal)
                                return
                            }

                            1 -> {
                                if (!NetWorkUtil.isConnectNet(context)) {
                                    ToastUtil.show(context, R.string.account_not_net)
                                    return
                                } else {
                                    // Phone mode also accepts an email: a value that passed
                                    // validation but that DeviceUtils.isMobileNumber rejects gets
                                    // an email code.
                                    if (DeviceUtils.isMobileNumber(account)) {
                                        captchaViewModel.sendPhoneCode(account)
                                    } else {
                                        captchaViewModel.sendEmailCode(account)
                                    }
                                }
                            }
                        }
                    } else {
                        val email = viewBinding.etAccount.text.toString()
                        // Email mode builds the same -1/-2/1 codes locally from TextUtils.isEmpty
                        // and StringUtil.isEmail, so the branches below mirror the phone-mode
                        // ones.
                        val emailResult = if (TextUtils.isEmpty(email)) {
                            -1
                        } else if (!StringUtil.isEmail(email)) {
                            -2
                        } else {
                            1
                        }
                        when (emailResult) {
                            -1 -> {
                                ToastUtil.showSafe(context, R.string.account_email_empty)
                                return
                            }

                            -2 -> {
                                ToastUtil.showSafe(context, R.string.account_email_illegal)
                                return
                            }

                            1 -> {
                                if (!NetWorkUtil.isConnectNet(context)) {
                                    ToastUtil.show(context, R.string.account_not_net)
                                    return
                                } else {
                                    captchaViewModel.sendEmailCode(email)
                                }
                            }
                        }
                    }
                }

            }

            10 ->
            {
                val instance = target as ResetPasswordFragment
                if (!AuthUtils.isFastClick()) {
                    val newPwd = instance.binding.etPassword.text.toString()
                    if (TextUtils.isEmpty(newPwd)) {
                        ToastUtil.showSafe(instance.context, R.string.account_password_empty)
                        return
                    }

                    // The length bounds are inclusive: 6 to 20 characters pass, so a 5-character
                    // password is rejected and a 20-character one is accepted.
                    if (newPwd.length < 6 || newPwd.length > 20) {
                        ToastUtil.showSafe(instance.context, R.string.account__password_invalid)
                        return
                    }

                    if (!NetWorkUtil.isConnectNet(instance.context)) {
                        ToastUtil.show(instance.context, R.string.account_not_net)
                        // The offline case also logs a network error tagged with the fragment name
                        // and the reset action before returning.
                        AccountUtils.logNetworkError("ResetNewPwdFragment", "accountReset")
                        return
                    }
                    // Send the new password with a PUT to the user's cipher endpoint
                    val viewModel = instance.viewModel
                    val token = instance.token
                    val userId = instance.userId
                    // The log tag and api token are assigned before the body, encrypted payload
                    // and headers are produced from that same api object.
                    viewModel.logTag = "accountReset"
                    val api = AppComponents.accountApi
                    api.token = token
                    val liveData = viewModel.userData
                    val state = viewModel.requestState
                    // LinkedHashMap keeps password ahead of verified_status in iteration order,
                    // and verified_status is always "0".
                    val params = LinkedHashMap<String, String>()
                    params["password"] = newPwd
                    params["verified_status"] = "0"
                    val body = api.toJsonParams(params)
                    val path = "/v2/users/$userId/cipher"
                    // The loading state is posted before the request is enqueued, so observers see
                    // it even if the call finishes quickly.
                    state.postValue(State.loading())
                    val url = api.getEndpoint2() + path
                    // encrypt receives the full URL (endpoint base plus
                    // /v2/users/<userId>/cipher), the PUT method and the JSON body, and its result
                    // is what the request carries.
                    val encodedBody = api.encrypt(url, "PUT", body)
                    val headers = api.buildHeaders()
                    val request = HttpRequest(null, encodedBody, "PUT", url, HashMap<String, String>(), headers)
                    // The callback gets the view model's userData and requestState, the
                    // ResetPasswordResult class and a ResponseMapper built on the same api.
                    HttpCall(request).enqueue(
                        BaseApiRequest.LiveDataCallback(liveData, state, ResetPasswordResult::class.java, ApiResponseHandler(api))
                    )
                }

            }

            11 ->
            {
                val instance = target as UnregisterDialog
                // The dialog is dismissed before the presenter is notified.
                instance.dismiss()
                instance.presenter.onUnregisterRequested()

            }



            12 ->
            {
                val instance = target as FeedbackImageAdapter
                // Without a listener, the add click does nothing.
                instance.listener?.onAddClick()
            }
            13 ->
            {
                val instance = target as ConfirmDialogFragment
                instance.dismiss()

            }

            14 ->
            {
                val instance = target as ChatHomeFragment
                // This branch assumes the clicked view is a TextView. Its text becomes the chat
                // question, with isAssistant false and autoSend true.
                val text = (view as TextView).text
                val chatInfo = ChatInfo().apply {
                    question = text.toString()
                    isAssistant = false
                    autoSend = true
                }
                // When checkLogin fails, the prepared chat is kept in mPendingChat instead of
                // opening the chat screen.
                if (!instance.checkLogin()) {
                    instance.mPendingChat = chatInfo
                    return
                }

                // The ChatInfo reaches ChatActivity as the "ChatInfo" intent extra.
                val intent = Intent(instance.activity, ChatActivity::class.java)
                intent.putExtra("ChatInfo", chatInfo)
                instance.startActivity(intent)

            }
            else ->
            {
                // Types 0, 1 and anything above 14 reach this branch, which opens ChatActivity
                // with no extras.
                val instance = target as PromptLibFragment
                instance.startActivity(Intent(instance.activity, ChatActivity::class.java))

            }
        }
    }
}
