/*
 * Routes an observed value to one of several handlers chosen by the kind fixed at construction,
 * and target holds the object that handler acts on. Kinds 0 to 12 each have their own branch, and
 * every other kind falls to the chat-reset branch at the end. The branches cover several kinds of
 * work: logging registration errors, reporting third-party login progress and failures, and
 * forwarding attribution data. Others set a payment test flag, update account and captcha screens,
 * and manage chat loading and message reset. Each branch casts target and arg to the types it
 * needs, so a wrong pairing fails with ClassCastException.
 */
package app.account.viewmodel;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.lifecycle.Observer;

import com.pelnemex.common.business.api.AppConfig;
import com.pelnemex.common.business.flyer.AppsflyerLogic;
import com.pelnemex.common.logger.Logger;
import com.pelnemex.common.util.ToastUtil;
import com.dratalor.account.main.R;
import com.dratalor.account.main.databinding.WxaccountFragmentBindPhoneBinding;
import com.dratalor.account.main.databinding.WxaccountLayoutAccountLoginLessPwdCnBinding;
import com.dratalor.accountui.ui.activity.AccountCenterActivity;
import com.dratalor.accountui.ui.activity.AccountSafetyVerifyActivity;
import com.dratalor.accountui.ui.activity.AccountWechatHomeActivity;
import com.melvovan.picwish.lib.common.ui.BaseActivity;
import com.melvovan.picwish.module.main.databinding.ActivityChatBinding;
import com.melvovan.picwish.module.main.ui.chat.ChatActivity;
import com.zhy.http.okhttp.model.State;

import java.util.ArrayList;
import java.util.Map;

import account.BindEmailFragment;
import account.BindPhoneFragment;
import account.CaptchaVerifyFragment;
import account.CaptchaVerifyFragment2;
import account.LoginFragment;
import account2.BaseUserInfo;
import app.account.util.AccountUtils;
import app.chat.ChatViewModel;
import app.login.LoginStateBus;
import app.login2.OneKeyLoginHelper;
import app.payment2.PaymentEventHub;
import app.ui.input.ViewExt;
import app.ui.observer.AppContext;
import common2.ErrorDialogHelper;
import kotlin.jvm.internal.Intrinsics;
import app.login.event.LoginEvent;
import login.thirdparty.ThirdPartyLogin;

// Consolidated switch dispatch Observers: onChanged delegates on the kind tag.
public final class SwitchObserver2 implements Observer {
    /**
     * Picks the branch in onChanged; the target's type must match that branch, for example a
     * ThirdPartyLogin for kind 1.
     */
    public final int kind;
    public final Object target;

    public SwitchObserver2(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onChanged(Object arg) {
        switch (kind) {
            case 0:
                AccountRegisterViewModel registerViewModel = (AccountRegisterViewModel) target;
                State state = (State) arg;
                Intrinsics.checkNotNullParameter(registerViewModel, "this$0");
                // Only Error states are logged, together with the view model's account; any other
                // state is ignored.
                if (state instanceof State.Error) {
                    Logger.d("AccountRegisterViewModel",
                            new StringBuilder("register error account=").append(registerViewModel.account).append(", error=").append(state).toString());
                    return;
                }
                return;
            case 1:
                ThirdPartyLogin login = (ThirdPartyLogin) target;
                State loginState = (State) arg;
                Intrinsics.checkNotNullParameter(login, "this$0");
                Log.d("WXBaseAuthLogin", "state observeForever:" + loginState);
                // Loading publishes an InProgress event carrying the provider name. Error shows a
                // dialog and records the failure. Any other state is only written to the debug
                // log.
                if (loginState instanceof State.Loading) {
                    LoginStateBus.postLoginState(new LoginEvent.InProgress(login.getProviderName()));
                    return;
                } else {
                    if (loginState instanceof State.Error) {
                        StringBuilder sb = new StringBuilder("start observer error:");
                        State.Error errorState = (State.Error) loginState;
                        sb.append(errorState.getErrorMessage()).append(" code:").append(errorState.getHttpResponseCode()).append(" status:").append(errorState.getStatus());
                        Log.d("WXBaseAuthLogin", sb.toString());
                        // The dialog uses the app-wide context, not an activity. the null check throws
                        // if that context has not been set.
                        Context loginContext = AppContext.context;
                        Intrinsics.checkNotNullExpressionValue(loginContext, "getContext()");
                        Intrinsics.checkNotNullExpressionValue(loginState, "it");
                        ErrorDialogHelper.showError(loginContext, (State.Error) loginState, 1);
                        String methodName = login.getProviderName();
                        String errorCode = String.valueOf(((State.Error) loginState).getStatus());
                        String errorMessage = ((State.Error) loginState).getErrorMessage();
                        // A null error message is sent as "", and the HTTP code is turned into a
                        // string, so 401 becomes "401".
                        AccountUtils.logLoginFailure("WXBaseAuthLogin", methodName, "api_error", errorCode, errorMessage == null ? "" : errorMessage, String.valueOf(((State.Error) loginState).getHttpResponseCode()));
                        // Only the "quicklogin" provider also closes the one-key login screen
                        // after a failure.
                        if (Intrinsics.areEqual(login.getProviderName(), "quicklogin")) {
                            OneKeyLoginHelper.finishActivity();
                            return;
                        }
                        return;
                    }
                    return;
                }
            case 2:
                AppsflyerLogic.forwardRegistrationConversion((AppsflyerLogic) target, (Map) arg);
                return;
            case 3:
                PaymentEventHub toolbar = (PaymentEventHub) target;
                Bundle isTest = (Bundle) arg;
                toolbar.getClass();
                // The Bundle's "isTest" flag is used when present. If it is absent, the app
                // config's debug flag is used, and the result is stored in subscribed.
                toolbar.subscribed = isTest.getBoolean("isTest", AppConfig.meta().isDebug());
                return;
            case 4:
                // Kinds 4 to 6 pass the value to a static handler on the target activity.
                AccountCenterActivity.onUserInfoChanged((AccountCenterActivity) target, (BaseUserInfo) arg);
                return;
            case 5:
                AccountSafetyVerifyActivity.onShowBindChanged((AccountSafetyVerifyActivity) target, (Boolean) arg);
                return;
            case 6:
                AccountWechatHomeActivity.onBindResult((AccountWechatHomeActivity) target, arg);
                return;
            case 7:
                BindEmailFragment bindEmailFragment = (BindEmailFragment) target;
                BaseUserInfo userInfo = (BaseUserInfo) arg;
                Intrinsics.checkNotNullParameter(bindEmailFragment, "this$0");
                Intrinsics.checkNotNullExpressionValue(userInfo, "it");
                // The user info must be non-null before it is handed to the fragment as a
                // successful bind.
                bindEmailFragment.notifyBindSuccess(userInfo);
                return;
            case 8:
                BindPhoneFragment bindPhoneFragment = (BindPhoneFragment) target;
                Boolean phone = (Boolean) arg;
                Intrinsics.checkNotNullParameter(bindPhoneFragment, "this$0");
                // This branch does not read the Boolean, so every emission, true or false, shows
                // the toast and restarts the countdown.
                ToastUtil.show(AppContext.context, R.string.account_bind_captcha_success);
                CaptchaViewModel captchaViewModel = bindPhoneFragment.captchaViewModel;
                // The fragment's captchaViewModel and binding must be set before this fires; an
                // unset field throws UninitializedPropertyAccessException.
                if (captchaViewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("getCaptchaViewModel");
                    throw null;
                }
                captchaViewModel.startCountdown();
                WxaccountFragmentBindPhoneBinding wxaccountFragmentBindPhoneBinding = bindPhoneFragment.binding;
                if (wxaccountFragmentBindPhoneBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
                    throw null;
                }
                EditText editText = wxaccountFragmentBindPhoneBinding.etCaptcha;
                Intrinsics.checkNotNullExpressionValue(editText, "viewBinding.etCaptcha");
                bindPhoneFragment.showKeyboard(editText);
                return;
            case 9:
                LoginFragment loginFragment = (LoginFragment) target;
                Integer time = (Integer) arg;
                Intrinsics.checkNotNullParameter(loginFragment, "this$0");
                WxaccountLayoutAccountLoginLessPwdCnBinding wxaccountLayoutAccountLoginLessPwdCnBinding = loginFragment.viewBinding;
                if (wxaccountLayoutAccountLoginLessPwdCnBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
                    throw null;
                }
                View textView = wxaccountLayoutAccountLoginLessPwdCnBinding.tvCaptchaGet;
                Intrinsics.checkNotNullExpressionValue(time, "time");
                // A negative time means the countdown is over, so the button becomes clickable and
                // shows the "get" text. Any other value, for example 42, gives "42s" and leaves it
                // unclickable, and 0 still shows "0s".
                textView.setClickable(time.intValue() < 0);
                WxaccountLayoutAccountLoginLessPwdCnBinding wxaccountLayoutAccountLoginLessPwdCnBinding2 = loginFragment.viewBinding;
                if (wxaccountLayoutAccountLoginLessPwdCnBinding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
                    throw null;
                }
                wxaccountLayoutAccountLoginLessPwdCnBinding2.tvCaptchaGet.setText(time.intValue() < 0 ? loginFragment.getString(R.string.account_get) : time + "s");
                return;
            case 10:
                CaptchaVerifyFragment captchaVerifyFragment = (CaptchaVerifyFragment) target;
                State captchaState = (State) arg;
                Intrinsics.checkNotNullParameter(captchaVerifyFragment, "this$0");
                if (captchaState instanceof State.Error) {
                    // In email mode, an HTTP 400 with status 11000 shows the email-unregistered
                    // toast through the fragment's context. Every other error opens the dialog
                    // with the app-wide context.
                    if (!captchaVerifyFragment.isPhoneMode) {
                        State.Error error = (State.Error) captchaState;
                        if (error.getHttpResponseCode() == 400 && error.getStatus() == 11000) {
                            ToastUtil.showSafe(captchaVerifyFragment.getContext(), R.string.account_email_unregister);
                            return;
                        }
                    }
                    Context errorContext = AppContext.context;
                    Intrinsics.checkNotNullExpressionValue(errorContext, "getContext()");
                    ErrorDialogHelper.showError(errorContext, (State.Error) captchaState);
                    return;
                }
                return;
            case 11:
                CaptchaVerifyFragment2 verifyFragment = (CaptchaVerifyFragment2) target;
                Boolean success = (Boolean) arg;
                Intrinsics.checkNotNullParameter(verifyFragment, "this$0");
                ToastUtil.show(AppContext.context, R.string.account_bind_captcha_success);
                verifyFragment.getCaptchaViewModel().startCountdown();
                return;
            case 12:
                BaseActivity chatActivity = (ChatActivity) target;
                Boolean isLoading = (Boolean) arg;
                Intrinsics.checkNotNullParameter(chatActivity, "this$0");
                Intrinsics.checkNotNullExpressionValue(isLoading, "it");
                // While loading, the keyboard is hidden and pull-to-refresh is disabled; when
                // loading ends, refresh is enabled again.
                if (isLoading.booleanValue()) {
                    AppCompatEditText appCompatEditText = ((ActivityChatBinding) chatActivity.getBinding()).inputEdit;
                    Intrinsics.checkNotNullExpressionValue(appCompatEditText, "binding.inputEdit");
                    ViewExt.hideKeyboard(appCompatEditText);
                }
                ((ActivityChatBinding) chatActivity.getBinding()).chatSwipeRefreshLayout.setEnabled(!isLoading.booleanValue());
                return;
            // Any kind other than 0 to 12 arrives here and must pair with a ChatViewModel target.
            default:
                ChatViewModel chatViewModel = (ChatViewModel) target;
                Boolean shouldReset = (Boolean) arg;
                Intrinsics.checkNotNullParameter(chatViewModel, "this$0");
                Intrinsics.checkNotNullExpressionValue(shouldReset, "it");
                // True posts an empty list to the message observers, clears currentSession and
                // then calls loadMessages; false changes nothing.
                if (shouldReset.booleanValue()) {
                    chatViewModel.messagesLiveData.postValue(new ArrayList());
                    chatViewModel.currentSession = null;
                    chatViewModel.loadMessages();
                    return;
                }
                return;
        }
    }
}
