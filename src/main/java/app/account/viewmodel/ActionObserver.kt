/*
 * Routes LiveData changes to account, chat and prompt screens through one Observer whose integer
 * case, fixed at construction, picks the branch. Each branch casts target and the emitted value to
 * the types that case expects, so a case paired with the wrong target or value fails with a
 * ClassCastException. Branches log request failures, toggle loading and error dialogs on the
 * hosting activity, or copy results into view models, adapters and views. The else branch turns a
 * message list into header and answer items and may resend the current session's prompt.
 */
package app.account.viewmodel

import account.BindEmailFragment
import account.BindFailCallback
import account.BindPhoneFragment
import account.CaptchaVerifyFragment
import account.LoginFragment
import account2.BaseUserInfo
import androidx.lifecycle.Observer
import app.account.dialog.ConfirmDialog
import app.account.util.AccountUtils
import app.chat.ChatViewModel
import app.chat.model.ChatSendResult
import app.chat.model.MessageList
import app.chat.model.PromptList
import app.home.chat.PromptLibFragment
import app.ui.observer.AppContext
import chat.ChatAnswerBinder
import chat.ItemAdapter
import com.pelnemex.common.util.ToastUtil
import com.dratalor.account.main.R
import com.dratalor.accountui.ui.activity.AccountBinderActivity
import com.dratalor.accountui.ui.activity.AccountCenterActivity
import com.dratalor.accountui.ui.activity.AccountLoginActivity
import com.melvovan.picwish.module.main.databinding.FragmentPromptLibBinding
import com.melvovan.picwish.module.main.ui.chat.ChatActivity
import com.zhy.http.okhttp.model.State
import common2.ErrorDialogHelper

/**
 * case selects the branch in onChanged, and target is the object that branch casts; neither can
 * change after construction.
 */
class ActionObserver(val `case`: Int, val target: Any) :
    Observer<Any?> {
    override fun onChanged(p0: Any?) {
        when (`case`) {
            0 -> {
                val vm = target as AccountBindPhoneViewModel
                // A null state is not State.Error, so it is ignored just like loading or success.
                val state = p0 as State?
                if (state is State.Error) {
                    // 11020: the phone number is already bound to another account
                    val bindType =
                        if (state.status == 11020) if (vm.oneKeyEnabled) "p3" else "p4" else if (vm.oneKeyEnabled) "p1" else "p2"
                    // Example: status 11020 logs p3 when oneKeyEnabled is true and p4 when it is
                    // false; any other status gives p1 or p2. The page label is bindPage when
                    // bindingMode is true, else securityPage.
                    AccountUtils.logBindFailure(
                        bindType,
                        state.status.toString(),
                        state.errorMessage,
                        if (vm.bindingMode) "bindPage" else "securityPage"
                    )
                }
            }

            1 -> {
                val vm = target as AccountLoginViewModel
                val state = p0 as State?
                if (state is State.Error) {
                    AccountUtils.logLoginFailure(
                        "AccountLoginViewModel",
                        vm.loginMethod,
                        "api_error",
                        state.status.toString(),
                        state.errorMessage ?: "",
                        state.httpResponseCode.toString()
                    )
                    com.pelnemex.common.logger.Logger.d(
                        "AccountLoginViewModel",
                        "login error account=${vm.account}, error=$state"
                    )
                }
            }

            2 -> {
                // The value is cast to a non-null Boolean, so a null emission fails the cast.
                AccountCenterActivity.onRemoveBindingSuccess(
                    target as AccountCenterActivity,
                    p0 as Boolean
                )
            }

            3 -> {
                val fragment = target as BindEmailFragment
                val state = p0 as State?
                val activity = fragment.activity as? AccountBinderActivity
                // When the fragment is detached or hosted by another activity type, the state is
                // dropped.
                if (activity != null) {
                    if (state is State.Loading) {
                        activity.showLoadingDialog("", false)
                    } else if (state is State.Error) {
                        activity.hideLoadingDialog()
                        // 11020: the email is already bound to another account
                        if (state.status == 11020) {
                            // The shared pending fields are cleared before a new dialog is built,
                            // so text from an earlier dialog does not carry over; pendingContent
                            // then gets the message as well.
                            ConfirmDialog.pendingTitle = ""
                            ConfirmDialog.pendingPrefix = ""
                            ConfirmDialog.pendingContent = ""
                            ConfirmDialog.pendingConfirmText = ""
                            ConfirmDialog.pendingCancelText = ""
                            val dialog = ConfirmDialog()
                            val message = fragment.getString(R.string.account_center_alreadyEmailBoundAnotherUser)
                            dialog.updateContent(message)
                            ConfirmDialog.pendingContent = message
                            // Confirming the dialog runs BindFailCallback with this fragment.
                            dialog.confirmCallback = BindFailCallback(fragment)
                            dialog.show(fragment.childFragmentManager, "")
                        } else {
                            ErrorDialogHelper.showError(activity, state, 3, false)
                        }
                    } else {
                        activity.hideLoadingDialog()
                    }
                }
            }

            4 -> {
                val fragment = target as BindPhoneFragment
                fragment.notifyBindSuccess(p0 as BaseUserInfo)
            }

            5 -> {
                val fragment = target as LoginFragment
                val state = p0 as State?
                val activity = fragment.activity as? AccountLoginActivity
                if (activity != null) {
                    if (state is State.Loading) {
                        activity.showLoadingDialog("", false)
                    } else if (state is State.Error) {
                        activity.hideLoadingDialog()
                        // Same loading and error flow as the email-bind branch, but with error
                        // code 1 and no 11020 special case.
                        ErrorDialogHelper.showError(activity, state, 1)
                    } else {
                        activity.hideLoadingDialog()
                    }
                }
            }

            // The emitted value is ignored: every emission shows the success toast, starts the
            // captcha countdown and puts the keyboard on the captcha field.
            6 -> {
                val fragment = target as CaptchaVerifyFragment
                ToastUtil.show(AppContext.context, R.string.account_bind_captcha_success)
                fragment.captchaViewModel.startCountdown()
                val etCaptcha = fragment.viewBinding.etCaptcha
                fragment.showKeyboard(etCaptcha)
            }

            7 -> {
                val activity = target as ChatActivity
                val result = p0 as ChatSendResult
                // On success the message list is reloaded, and any typed input is sent as a new
                // prompt with no session, then cleared from both the edit field and inputText.
                if (result.success) {
                    activity.viewModel.loadMessages()
                    if (activity.inputText.isNotEmpty()) {
                        activity.viewModel.sendPrompt(activity.inputText, null)
                        activity.binding.inputEdit.setText("")
                        activity.inputText = ""
                    }
                } else {
                    // On failure the screen shows its empty state, paging stops and an empty
                    // message list is posted.
                    val viewModel = activity.viewModel
                    viewModel.showEmpty.set(true)
                    viewModel.hasMoreLiveData.postValue(false)
                    activity.viewModel.messagesLiveData.postValue(ArrayList())
                }
            }

            8 -> {
                val fragment = target as PromptLibFragment
                // A null list is ignored, which leaves the refresh indicator and the templates as
                // they were.
                val promptList = p0 as PromptList?
                if (promptList != null) {
                    (fragment.binding!! as FragmentPromptLibBinding).refreshLayout.isRefreshing = false
                    fragment.templateList.clear()
                    fragment.templateList.addAll(promptList.items)
                    val adapter = fragment.promptAdapter
                    // Selection is reset to -1 because positions from the old list no longer
                    // apply, then the whole list is redrawn.
                    adapter?.selectedPosition = -1
                    adapter?.notifyDataSetChanged()
                }
            }

            else -> {
                val viewModel = target as ChatViewModel
                val list = ArrayList<Any>()
                val messageList = p0 as MessageList?
                if (messageList?.items.isNullOrEmpty().not()) {
                    val results = messageList!!.items!!
                    // Items are walked in reverse, and each yields a header and then an answer,
                    // each with a fresh UUID; for items [A, B] the list becomes header B, answer
                    // B, header A, answer A.
                    results.reversed().forEachIndexed { _, item ->
                        list.add(
                            ItemAdapter.ChatHeaderItem(
                                ChatViewModel.generateUuid(),
                                item.prompt,
                                item.msgId
                            )
                        )
                        list.add(
                            ChatAnswerBinder.ChatAnswerItem(
                                ChatViewModel.generateUuid(),
                                chat.State.RECEIVED,
                                item.msgId,
                                item.answer.text
                            )
                        )
                    }
                }
                // Posted even when empty, so a null or empty result clears the displayed messages.
                viewModel.messagesLiveData.postValue(list)
                val currentSession = viewModel.currentSession
                // After the history is posted, a pending session's question is sent again with
                // that session.
                if (currentSession != null) {
                    viewModel.sendPrompt(currentSession.question, currentSession)
                }
            }
        }
    }
}
