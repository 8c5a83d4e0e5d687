/*
 * Routes clicks from several account, payment, web and prompt screens through a single listener:
 * onClick switches on caseIndex and casts target to the type that case expects. Most cases first
 * pass target to Intrinsics.checkNotNullParameter, which throws NullPointerException when it is
 * null. They then either close the screen or call into the target's fields and helpers. Case 7 is
 * the longest path: it validates the account and captcha typed into the login binding and checks
 * connectivity. It then records the login method on the view model and hands the request to
 * LoginApi along with the view model's result and state holders.
 */
package com.pelnemex.common.business.utils.shell;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import bg.CommonUtils;

import app.prefs.DeviceUtils;

import com.pelnemex.common.StringUtil;
import com.pelnemex.common.network.NetWorkUtil;
import com.pelnemex.common.util.ToastUtil;
import com.pelnemex.payment.ui.activity.PayPalH5Activity;
import com.dratalor.account.main.R;
import com.dratalor.account.main.databinding.WxaccountFragmentBindPhoneBinding;
import com.dratalor.account.main.databinding.WxaccountLayoutAccountLoginLessPwdCnBinding;
import com.dratalor.account.main.databinding.WxaccountLayoutAccountLoginPwdCnBinding;
import com.dratalor.accountui.ui.activity.AccountCenterActivity;
import com.dratalor.accountui.ui.activity.AccountWechatHomeActivity;
import com.melvovan.picwish.module.main.ui.web.WebViewActivity;

import app.account.util.AccountUtils;

import payment.PaymentManager;

import account.AgreeAndOneKeyLoginAction;
import account.LoginFragment;
import account.OtherLoginSheet;
import account.PasswordLoginFragment;
import account.PrivacyAffirmSheet;

import app.account.viewmodel.AccountLoginViewModel;
import app.account.viewmodel.CaptchaViewModel;

import api.LoginApi;

import app.home.chat.PromptLibFragment;

import login.dialog.UnregisterDialog;

import common2.AuthUtils;
import kotlin.jvm.internal.Intrinsics;

/**
 * One listener class shared by several screens. caseIndex picks the handler, and target is
 * the object that handler casts it to. The pair passed to the constructor must
 * match, or the click throws ClassCastException.
 */
public final class ClickDispatcher implements View.OnClickListener {
    /**
     * Selects the branch in onClick. Values 0 to 9 have their own cases, and every other value,
     * including negatives, falls to the default web-view branch.
     */
    public final int caseIndex;
    /**
     * Held untyped and cast on every click, so a mismatched type surfaces only when the view is
     * tapped, not at construction.
     */
    public final Object target;

    public ClickDispatcher(int caseIndex, Object target) {
        this.caseIndex = caseIndex;
        this.target = target;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.caseIndex) {
            case 0:
                ((EggShellActivity) this.target).finish();
                return;
            case 1:
                PayPalH5Activity payPalH5Activity = (PayPalH5Activity) this.target;
                Intrinsics.checkNotNullParameter(payPalH5Activity, "this$0");
                // The cancelled flag is set and the payment callback notified only when
                // cancelOnBack is true; otherwise the page simply closes.
                if (payPalH5Activity.cancelOnBack) {
                    payPalH5Activity.callbackState.cancelled = true;
                    // The shared PaymentManager instance may hold no PayPal callback, in which
                    // case the cancel is not reported to anyone.
                    PaymentManager.PayCallback paypalCallback = PaymentManager.SingletonHolder.instance.paypalCallback;
                    if (paypalCallback != null) {
                        paypalCallback.onCancel();
                    }
                }
                // Skips finish when the activity is already closing, so a second finish request is
                // never issued.
                if (payPalH5Activity.isFinishing()) {
                    return;
                }
                payPalH5Activity.finish();
                return;
            case 2:
                // Cases 2 and 3 delegate to static handlers on the activity and pass the clicked
                // view along.
                AccountCenterActivity.onAccountClicked((AccountCenterActivity) this.target, view);
                return;
            case 3:
                AccountWechatHomeActivity.onCloseClick((AccountWechatHomeActivity) this.target, view);
                return;
            case 4:
                WxaccountFragmentBindPhoneBinding wxaccountFragmentBindPhoneBinding = (WxaccountFragmentBindPhoneBinding) this.target;
                Intrinsics.checkNotNullParameter(wxaccountFragmentBindPhoneBinding, "$this_with");
                ImageView imageView = wxaccountFragmentBindPhoneBinding.ivCheckBox;
                // Flips the checkbox image's selected state on each tap, so two taps restore the
                // original state.
                imageView.setSelected(!imageView.isSelected());
                return;
            case 5:
                OtherLoginSheet otherLoginSheet = (OtherLoginSheet) this.target;
                Intrinsics.checkNotNullParameter(otherLoginSheet, "this$0");
                // A click that AuthUtils reports as blocked for this view's context is dropped
                // before any agreement check.
                if (AuthUtils.isClickBlocked(view.getContext())) {
                    return;
                }
                if (!otherLoginSheet.checkAgreementChecked()) {
                    // These static flags are shared by every PrivacyAffirmSheet. They are reset
                    // before building a new sheet so that values from an earlier sheet do not
                    // carry over; only the localized-resources flag is then set from this
                    // OtherLoginSheet.
                    PrivacyAffirmSheet.sFinishOnDismiss = false;
                    PrivacyAffirmSheet.sOperatorFlag = false;
                    PrivacyAffirmSheet.sUseOperatorPolicy = false;
                    PrivacyAffirmSheet.sUseLocalizedResourcesPrivacy = false;
                    PrivacyAffirmSheet privacyAffirmSheet = new PrivacyAffirmSheet();
                    privacyAffirmSheet.forceCenterDialog = otherLoginSheet.forceCenterDialog;
                    boolean z2 = otherLoginSheet.useLocalizedResources;
                    PrivacyAffirmSheet.sUseLocalizedResourcesPrivacy = z2;
                    privacyAffirmSheet.useLocalizedResources = z2;
                    // When the privacy sheet is dismissed, AgreeAndOneKeyLoginAction receives this
                    // OtherLoginSheet. Login is not started directly on this path.
                    privacyAffirmSheet.onDismissCallback = new AgreeAndOneKeyLoginAction(otherLoginSheet);
                    privacyAffirmSheet.show(otherLoginSheet.getParentFragmentManager(), "");
                    return;
                }
                // Reached only when the agreement is already checked.
                otherLoginSheet.startLoginFlow();
                return;
            case 6:
                PasswordLoginFragment passwordLoginFragment = (PasswordLoginFragment) this.target;
                Intrinsics.checkNotNullParameter(passwordLoginFragment, "this$0");
                // viewBinding is re-read and null-checked before each use. A null binding throws
                // UninitializedPropertyAccessException rather than NullPointerException.
                WxaccountLayoutAccountLoginPwdCnBinding wxaccountLayoutAccountLoginPwdCnBinding = passwordLoginFragment.viewBinding;
                if (wxaccountLayoutAccountLoginPwdCnBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
                    throw null;
                }
                ImageView imageView2 = wxaccountLayoutAccountLoginPwdCnBinding.ivSetPwdIcon;
                EditText editText = wxaccountLayoutAccountLoginPwdCnBinding.etPassword;
                Intrinsics.checkNotNullExpressionValue(editText, "viewBinding.etPassword");
                // The icon is set to the state the field will have after this click: it becomes
                // selected when the password is currently hidden and is about to be shown.
                imageView2.setSelected(!AccountUtils.isPasswordVisible(editText));
                WxaccountLayoutAccountLoginPwdCnBinding wxaccountLayoutAccountLoginPwdCnBinding2 = passwordLoginFragment.viewBinding;
                if (wxaccountLayoutAccountLoginPwdCnBinding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
                    throw null;
                }
                EditText editText2 = wxaccountLayoutAccountLoginPwdCnBinding2.etPassword;
                Intrinsics.checkNotNullExpressionValue(editText2, "viewBinding.etPassword");
                // Example: if the password is visible, it is hidden here and the icon was just
                // deselected. If it is hidden, showPassword below runs and the icon was just
                // selected.
                if (AccountUtils.isPasswordVisible(editText2)) {
                    WxaccountLayoutAccountLoginPwdCnBinding wxaccountLayoutAccountLoginPwdCnBinding3 = passwordLoginFragment.viewBinding;
                    if (wxaccountLayoutAccountLoginPwdCnBinding3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
                        throw null;
                    }
                    EditText editText3 = wxaccountLayoutAccountLoginPwdCnBinding3.etPassword;
                    Intrinsics.checkNotNullExpressionValue(editText3, "viewBinding.etPassword");
                    AccountUtils.hidePassword(editText3);
                    return;
                }
                WxaccountLayoutAccountLoginPwdCnBinding wxaccountLayoutAccountLoginPwdCnBinding4 = passwordLoginFragment.viewBinding;
                if (wxaccountLayoutAccountLoginPwdCnBinding4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
                    throw null;
                }
                EditText editText4 = wxaccountLayoutAccountLoginPwdCnBinding4.etPassword;
                Intrinsics.checkNotNullExpressionValue(editText4, "viewBinding.etPassword");
                AccountUtils.showPassword(editText4);
                return;
            case 7:
                LoginFragment loginFragment = (LoginFragment) this.target;
                Intrinsics.checkNotNullParameter(loginFragment, "this$0");
                // Rapid repeat taps are ignored before any field is read.
                if (AuthUtils.isFastClick()) {
                    return;
                }
                // Two flows share this button. The less-password flow requires a mobile number,
                // while the other flow also accepts accounts that are not mobile numbers and sends
                // those through email captcha login.
                if (loginFragment.lessPasswordLogin) {
                    WxaccountLayoutAccountLoginLessPwdCnBinding wxaccountLayoutAccountLoginLessPwdCnBinding = loginFragment.viewBinding;
                    if (wxaccountLayoutAccountLoginLessPwdCnBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
                        throw null;
                    }
                    String phone = wxaccountLayoutAccountLoginLessPwdCnBinding.etAccount.getText().toString();
                    String captcha = wxaccountLayoutAccountLoginLessPwdCnBinding.etCaptcha.getText().toString();
                    boolean phoneValid = true;
                    // Checks run in order and stop at the first failure, so only one toast
                    // appears: empty phone, bad phone format, empty captcha, invalid captcha, then
                    // no network.
                    if (TextUtils.isEmpty(phone)) {
                        ToastUtil.showSafe(loginFragment.getContext(), R.string.account_phone_empty);
                        phoneValid = false;
                    } else if (!DeviceUtils.isMobileNumber(phone)) {
                        ToastUtil.showSafe(loginFragment.getContext(), R.string.account_phone_illegal);
                        phoneValid = false;
                    }
                    if (phoneValid) {
                        if (TextUtils.isEmpty(captcha)) {
                            ToastUtil.showSafe(loginFragment.getContext(), R.string.account_captcha_empty);
                            return;
                        } else if (!StringUtil.isValidCaptcha(captcha)) {
                            ToastUtil.showSafe(loginFragment.getContext(), R.string.account_captcha_error);
                            return;
                        } else if (!NetWorkUtil.isConnectNet(loginFragment.getActivity())) {
                            ToastUtil.show(loginFragment.getActivity(), R.string.account_not_net);
                            AccountUtils.logNetworkError("PwdLessCnFragment", loginFragment.getLoginType());
                            return;
                        } else {
                            AccountLoginViewModel accountLoginViewModel = loginFragment.loginViewModel;
                            if (accountLoginViewModel != null) {
                                // The login method and account are stored on the view model before
                                // LoginApi is called, and the request reports back through the
                                // view model's own loginResult and loginState.
                                accountLoginViewModel.loginMethod = "verificationcode";
                                accountLoginViewModel.account = phone;
                                LoginApi.instance.loginByPhoneCaptcha(phone, captcha, accountLoginViewModel.loginResult, accountLoginViewModel.loginState);
                                return;
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("loginViewModel");
                                throw null;
                            }
                        }
                    } else {
                        return;
                    }
                }
                WxaccountLayoutAccountLoginLessPwdCnBinding wxaccountLayoutAccountLoginLessPwdCnBinding2 = loginFragment.viewBinding;
                if (wxaccountLayoutAccountLoginLessPwdCnBinding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
                    throw null;
                }
                String account = wxaccountLayoutAccountLoginLessPwdCnBinding2.etAccount.getText().toString();
                String captcha = wxaccountLayoutAccountLoginLessPwdCnBinding2.etCaptcha.getText().toString();
                // captchaViewModel must be initialised even though only the static validateAccount
                // is called. If it is null, the click throws UninitializedPropertyAccessException.
                if (loginFragment.captchaViewModel != null) {
                    // validateAccount codes are handled as follows: -2 shows the illegal-account
                    // toast, -1 shows the empty-account toast and 1 continues. Any other value
                    // returns without a message.
                    int validateAccount = CaptchaViewModel.validateAccount(account);
                    if (validateAccount != -2) {
                        if (validateAccount != -1) {
                            if (validateAccount == 1) {
                                if (!NetWorkUtil.isConnectNet(loginFragment.getActivity())) {
                                    ToastUtil.show(loginFragment.getActivity(), R.string.account_not_net);
                                    AccountUtils.logNetworkError("PwdLessCnFragment", loginFragment.getLoginType());
                                    return;
                                } else if (DeviceUtils.isMobileNumber(account)) {
                                    AccountLoginViewModel accountLoginViewModel = loginFragment.loginViewModel;
                                    if (accountLoginViewModel != null) {
                                        accountLoginViewModel.loginMethod = "verificationcode";
                                        accountLoginViewModel.account = account;
                                        LoginApi.instance.loginByPhoneCaptcha(account, captcha, accountLoginViewModel.loginResult, accountLoginViewModel.loginState);
                                        return;
                                    } else {
                                        Intrinsics.throwUninitializedPropertyAccessException("loginViewModel");
                                        throw null;
                                    }
                                } else {
                                    AccountLoginViewModel accountLoginViewModel = loginFragment.loginViewModel;
                                    if (accountLoginViewModel != null) {
                                        accountLoginViewModel.loginMethod = "emailpassword";
                                        accountLoginViewModel.account = account;
                                        LoginApi.instance.loginByEmailCaptcha(account, captcha, accountLoginViewModel.loginResult, accountLoginViewModel.loginState);
                                        return;
                                    } else {
                                        Intrinsics.throwUninitializedPropertyAccessException("loginViewModel");
                                        throw null;
                                    }
                                }
                            }
                            return;
                        }
                        ToastUtil.showSafe(loginFragment.getContext(), R.string.account_account_empty);
                        return;
                    }
                    ToastUtil.showSafe(loginFragment.getContext(), R.string.account_account_illegal);
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("getCaptchaViewModel");
                throw null;
            case 8:
                UnregisterDialog unregisterDialog = (UnregisterDialog) this.target;
                Intrinsics.checkNotNullParameter(unregisterDialog, "this$0");
                // Case 8 only dismisses the dialog.
                unregisterDialog.dismiss();
                return;
            case 9:
                PromptLibFragment promptLibFragment = (PromptLibFragment) this.target;
                Intrinsics.checkNotNullParameter(promptLibFragment, "this$0");
                // Closing the page is delegated to AuthUtils.closePage with the fragment.
                AuthUtils.closePage(promptLibFragment);
                return;
            default:
                // Any caseIndex not matched above lands here, so target must be a WebViewActivity
                // for every such value.
                WebViewActivity webViewActivity = (WebViewActivity) this.target;
                Intrinsics.checkNotNullParameter(webViewActivity, "this$0");
                CommonUtils.finishWithTransition(webViewActivity);
                return;
        }
    }
}
