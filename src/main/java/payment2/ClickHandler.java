/*
 * A single click listener whose integer kind, fixed at construction, picks a branch in onClick.
 * That branch casts the stored target to the screen type it expects and runs that screen's click
 * logic. Kinds 1 to 4 delegate to static handlers on account activities. The other kinds either
 * validate form input, check the network and queue request tasks on ThreadManager pools, or change
 * view and flag state directly. Kind and target must be paired correctly, because a mismatched
 * pair fails with a ClassCastException at click time, not at construction.
 */
package payment2;

import android.app.Activity;
import android.content.Intent;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;

import com.pelnemex.common.StringUtil;
import com.pelnemex.common.Thread.ThreadManager;
import com.pelnemex.common.network.NetWorkUtil;
import com.pelnemex.common.util.ToastUtil;
import com.pelnemex.payment.R;
import com.dratalor.account.main.databinding.WxaccountFragmentBindEmailBinding;
import com.dratalor.account.main.databinding.WxaccountFragmentBottomOtherLoginBinding;
import com.dratalor.account.main.databinding.WxaccountFragmentSafetyVerifyBinding;
import com.dratalor.accountui.ui.activity.AccountBinderActivity;
import com.dratalor.accountui.ui.activity.AccountCenterActivity;
import com.dratalor.accountui.ui.activity.AccountPhoneHomeActivity;
import com.dratalor.accountui.ui.activity.AccountRegisterActivity;
import com.dratalor.accountui.ui.activity.AccountResetPwdActivity;
import com.melvovan.picwish.lib.base.view.LoginEditTextView;

import api.SceneApi;

import account.AccountLoginPwdFragment;
import account.BindEmailFragment;
import account.CaptchaVerifyFragment2;
import account.OtherLoginSheet;

import account.flow.AccountFlowHelper;

import app.account.viewmodel.AccountBindPhoneViewModel;
import app.account.viewmodel.AccountVerifyViewModel;
import app.account.viewmodel.BindPhoneRequestTask;
import app.account.viewmodel.BindRequestTask;
import app.account.viewmodel.EmailLoginRunnable;
import app.account.viewmodel.EmailRequestTask;

import app.payment4.AliPayContext;
import app.payment4.AliPayOrderTask;

import model.PayOrder;

import dialogs.QuitAppDialog;

import countdown.SuffixCountDownTimer;

import common2.AuthUtils;
import kotlin.jvm.internal.Intrinsics;

public final class ClickHandler implements View.OnClickListener {
    /**
     * Values 0 to 9 have their own cases; any other value falls through to the default branch,
     * which treats the target as a QuitAppDialog.
     */
    public final int kind;
    /**
     * Its runtime type must match the cast made by the case selected by kind.
     */
    public final Object target;

    public ClickHandler(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        // Only case 5 sets this to true, and only after the password passes both the empty check
        // and the length check.
        boolean passwordValid = false;
        switch (kind) {
            // Payment row click. When offline, only a toast is shown, and only while the dialog is
            // still attached to an activity. When online, a payment path runs and the dialog is
            // dismissed.
            case 0: {
                PaymentDialog dialog = (PaymentDialog) this.target;
                int defaultCode = PaymentDialog.DEFAULT_CODE;
                if (!NetWorkUtil.isNetConnect(dialog.getContext())) {
                    if (dialog.getActivity() != null) {
                        ToastUtil.showSafe(dialog.getContext(), R.string.network_exception);
                    }
                } else {
                    if (dialog.googleMode) {
                        FragmentActivity activity = dialog.getActivity();

                                if (activity != null) {
                                    if (!activity.isFinishing()) {


                                        Intrinsics.checkNotNullExpressionValue(activity.getApplicationContext(), "activity.applicationContext");
                                        throw null;
                                    }
                                }
                    } else {
                        // The Alipay path starts only when the dialog has an activity that is not
                        // finishing, so no order is queued for a screen that is closing.
                        Activity activity = dialog.getActivity();
                        if (activity != null) {
                            if (!activity.isFinishing()) {
                                AliPayContext aliPayContext = new AliPayContext(dialog.getActivity());
                                PayOrder payOrder = dialog.orderInfo;
                                // orderInfo is dereferenced here, so it must be set before this
                                // row is clicked; the checks below also throw if goodsId or token
                                // is null.
                                String goodsId = payOrder.goodsId;
                                String token = payOrder.token;
                                Intrinsics.checkNotNullParameter(goodsId, "goodsId");
                                Intrinsics.checkNotNullParameter(token, "token");
                                String poolName = aliPayContext.tag;
                                // The order task is queued on the pool that
                                // ThreadManager.getSinglePool returns for the context's tag, not
                                // run inline.
                                ThreadManager.getSinglePool(poolName).execute(new AliPayOrderTask(aliPayContext, goodsId, token));
                            }
                        }
                    }
                    dialog.getClass();
                    // Reached after either payment path, but not in the offline branch, so the
                    // sheet stays open when there is no network.
                    dialog.dismiss();
                }
                return;
            }
            case 1:
                AccountBinderActivity.onConfirmClick((AccountBinderActivity) this.target, view);
                return;
            case 2:
                AccountCenterActivity.onDingtalkClicked((AccountCenterActivity) this.target, view);
                return;
            case 3:
                AccountPhoneHomeActivity.onPhoneLoginClick((AccountPhoneHomeActivity) this.target, view);
                return;
            case 4:
                AccountRegisterActivity.togglePasswordVisibility((AccountRegisterActivity) this.target, view);
                return;
            // Bind-email submit. Fast repeat taps are dropped, then the email and password are
            // validated, the network is checked, and the scene chooses between a rebind task and a
            // bind task.
            case 5: {
                BindEmailFragment bindEmailFragment = (BindEmailFragment) this.target;
                Intrinsics.checkNotNullParameter(bindEmailFragment, "this$0");
                // Returns before reading any input when AuthUtils.isFastClick reports a rapid
                // repeat, so a double tap does not run validation twice.
                if (AuthUtils.isFastClick()) {
                    return;
                }
                WxaccountFragmentBindEmailBinding wxaccountFragmentBindEmailBinding = bindEmailFragment.viewBinding;
                // A null viewBinding means the view is not created; each else branch throws
                // Kotlin's uninitialized-property exception for it.
                if (wxaccountFragmentBindEmailBinding != null) {
                    String email = wxaccountFragmentBindEmailBinding.etEmail.getText().toString();
                    WxaccountFragmentBindEmailBinding wxaccountFragmentBindEmailBinding2 = bindEmailFragment.viewBinding;
                    if (wxaccountFragmentBindEmailBinding2 != null) {
                        String password = wxaccountFragmentBindEmailBinding2.etPassword.getText().toString();
                        boolean emailValid;
                        // Email is checked first: empty text and text that StringUtil.isEmail
                        // rejects each show their own toast, and the password is then not checked.
                        if (TextUtils.isEmpty(email)) {
                            ToastUtil.showSafe(bindEmailFragment.getContext(), com.dratalor.account.main.R.string.account_email_empty);
                            emailValid = false;
                        } else if (!StringUtil.isEmail(email)) {
                            ToastUtil.showSafe(bindEmailFragment.getContext(), com.dratalor.account.main.R.string.account_email_illegal);
                            emailValid = false;
                        } else {
                            emailValid = true;
                        }
                        if (emailValid) {

                            if (TextUtils.isEmpty(password)) {
                                ToastUtil.showSafe(bindEmailFragment.getContext(), com.dratalor.account.main.R.string.account_password_empty);
                            } else if (password.length() < 6 || password.length() > 20) {
                                ToastUtil.showSafe(bindEmailFragment.getContext(), com.dratalor.account.main.R.string.account__password_invalid);
                            } else {
                                passwordValid = true;
                            }
                            if (passwordValid) {
                                // Offline stops here with a toast from ToastUtil.show, and no task
                                // is queued.
                                if (!NetWorkUtil.isConnectNet(bindEmailFragment.getActivity())) {
                                    ToastUtil.show(bindEmailFragment.getActivity(), com.dratalor.account.main.R.string.account_not_net);
                                } else if (bindEmailFragment.scene == SceneApi.Scene.SCENE_REBIND) {
                                    AccountBindPhoneViewModel accountBindPhoneViewModel = bindEmailFragment.bindViewModel;
                                    if (accountBindPhoneViewModel != null) {
                                        String userId = bindEmailFragment.userId;
                                        String token = bindEmailFragment.token;
                                        Intrinsics.checkNotNullParameter(userId, "userId");
                                        Intrinsics.checkNotNullParameter(token, "token");
                                        Intrinsics.checkNotNullParameter(email, "email");
                                        Intrinsics.checkNotNullParameter(password, "password");
                                        ThreadManager.getShortPool().execute(new BindRequestTask(accountBindPhoneViewModel, token, userId, email, password, 0));
                                    } else {
                                        // Reached when the fragment's bindViewModel was never
                                        // assigned.
                                        Intrinsics.throwUninitializedPropertyAccessException("bindViewModel");
                                        throw null;
                                    }
                                } else {
                                    // Other scenes set action to "bindEmail" and bindingMode from
                                    // fromSettings on the view model before submitting
                                    // EmailRequestTask, so both values are in place before the
                                    // task is queued.
                                    AccountBindPhoneViewModel accountBindPhoneViewModel = bindEmailFragment.bindViewModel;
                                    if (accountBindPhoneViewModel != null) {
                                        String userId = bindEmailFragment.userId;
                                        String token = bindEmailFragment.token;
                                        boolean fromSettings = bindEmailFragment.fromSettings;
                                        Intrinsics.checkNotNullParameter(userId, "userId");
                                        Intrinsics.checkNotNullParameter(token, "token");
                                        Intrinsics.checkNotNullParameter(email, "email");
                                        Intrinsics.checkNotNullParameter(password, "password");
                                        accountBindPhoneViewModel.action = "bindEmail";
                                        accountBindPhoneViewModel.bindingMode = fromSettings;
                                        ThreadManager.getShortPool().execute(new EmailRequestTask(accountBindPhoneViewModel, token, userId, email, password));
                                    } else {
                                        Intrinsics.throwUninitializedPropertyAccessException("bindViewModel");
                                        throw null;
                                    }
                                }
                            }
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
                    throw null;
                }
                return;
            }
            // Agreement checkbox toggle. The new selected state is mirrored into
            // AccountFlowHelper.
            case 6: {
                OtherLoginSheet otherLoginSheet = (OtherLoginSheet) this.target;
                Intrinsics.checkNotNullParameter(otherLoginSheet, "this$0");
                WxaccountFragmentBottomOtherLoginBinding wxaccountFragmentBottomOtherLoginBinding = otherLoginSheet.viewBinding;
                if (wxaccountFragmentBottomOtherLoginBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
                    throw null;
                }
                ImageView imageView = wxaccountFragmentBottomOtherLoginBinding.ivCheckBox;
                imageView.setSelected(!imageView.isSelected());
                boolean isSelected = wxaccountFragmentBottomOtherLoginBinding.ivCheckBox.isSelected();
                // The assignment stores the new selection in loginPending. Only when it becomes
                // false are bindInProgress and privacyAgreed also cleared; checking the box leaves
                // them as they were.
                if (!(AccountFlowHelper.loginPending = isSelected)) {
                    AccountFlowHelper.bindInProgress = false;
                    AccountFlowHelper.privacyAgreed = false;
                }
                return;
            }
            // Opens the reset-password screen, ignoring rapid repeat taps as reported by
            // AuthUtils.isFastClick.
            case 7: {
                AccountLoginPwdFragment accountLoginPwdFragment = (AccountLoginPwdFragment) this.target;
                Intrinsics.checkNotNullParameter(accountLoginPwdFragment, "this$0");
                if (AuthUtils.isFastClick()) {
                    return;
                }
                accountLoginPwdFragment.startActivity(new Intent(accountLoginPwdFragment.getActivity(), AccountResetPwdActivity.class));
                return;
            }
            // Captcha submit. A rate-limit check runs first, then the input is validated, the
            // network is checked, and the account type chooses the task to queue.
            case 8: {
                CaptchaVerifyFragment2 captchaVerifyFragment2 = (CaptchaVerifyFragment2) this.target;
                int defaultCode = CaptchaVerifyFragment2.DEFAULT_CODE;
                Intrinsics.checkNotNullParameter(captchaVerifyFragment2, "this$0");
                // This check happens before the captcha field is read, so a request that comes too
                // fast only shows a toast.
                if (AuthUtils.isRequestTooFast(captchaVerifyFragment2.getContext())) {
                    ToastUtil.showSafe(captchaVerifyFragment2.getContext(), com.dratalor.account.main.R.string.account__request_too_fast);
                    return;
                }
                WxaccountFragmentSafetyVerifyBinding wxaccountFragmentSafetyVerifyBinding = captchaVerifyFragment2.viewBinding;
                if (wxaccountFragmentSafetyVerifyBinding != null) {
                    String captcha = wxaccountFragmentSafetyVerifyBinding.etCaptcha.getText().toString();

                    // Each failed check (empty, rejected by StringUtil.isValidCaptcha, offline)
                    // shows its own toast and ends the click with nothing queued.
                    if (TextUtils.isEmpty(captcha)) {
                        ToastUtil.showSafe(captchaVerifyFragment2.getContext(), com.dratalor.account.main.R.string.account_captcha_empty);
                    } else if (!StringUtil.isValidCaptcha(captcha)) {
                        ToastUtil.showSafe(captchaVerifyFragment2.getContext(), com.dratalor.account.main.R.string.account_captcha_error);
                    } else if (!NetWorkUtil.isConnectNet(captchaVerifyFragment2.getContext())) {
                        ToastUtil.show(captchaVerifyFragment2.getContext(), com.dratalor.account.main.R.string.account_not_net);
                    } else if (captchaVerifyFragment2.isPhoneAccount) {
                        AccountVerifyViewModel accountVerifyViewModel = captchaVerifyFragment2.getViewModel();

                        String userId = captchaVerifyFragment2.userId;
                        // Holds the name of the first null field, checked in the order userId,
                        // token, account, scene. For example, with userId set and token null, the
                        // exception names "token".
                        String missingField = null;
                        if (userId != null) {
                            String token = captchaVerifyFragment2.token;
                            if (token != null) {
                                String account = captchaVerifyFragment2.account;
                                if (account != null) {
                                    SceneApi.Scene scene = captchaVerifyFragment2.scene;
                                    if (scene != null) {
                                        accountVerifyViewModel.getClass();
                                        Intrinsics.checkNotNullParameter(captcha, "captcha");
                                        ThreadManager.getShortPool().execute(new BindPhoneRequestTask(accountVerifyViewModel, account, token, userId, captcha, scene));
                                        // Returns right after queuing, so the throw below runs
                                        // only when one of the four fields was null.
                                        return;
                                    }
                                    missingField = "scene";
                                } else {
                                    missingField = "account";
                                }
                            } else {
                                missingField = "token";
                            }
                        } else {
                            missingField = "userId";
                        }
                        Intrinsics.throwUninitializedPropertyAccessException(missingField);
                        throw null;
                    } else {
                        // Same null-field chain as the phone branch, but the task queued is
                        // EmailLoginRunnable.
                        AccountVerifyViewModel accountVerifyViewModel = captchaVerifyFragment2.getViewModel();

                        String userId = captchaVerifyFragment2.userId;
                        String missingField = null;
                        if (userId != null) {
                            String token = captchaVerifyFragment2.token;
                            if (token != null) {
                                String account = captchaVerifyFragment2.account;
                                if (account != null) {
                                    SceneApi.Scene scene = captchaVerifyFragment2.scene;
                                    if (scene != null) {
                                        accountVerifyViewModel.getClass();
                                        Intrinsics.checkNotNullParameter(captcha, "captcha");
                                        ThreadManager.getShortPool().execute(new EmailLoginRunnable(accountVerifyViewModel, account, token, userId, captcha, scene));
                                        return;
                                    }
                                    missingField = "scene";
                                } else {
                                    missingField = "account";
                                }
                            } else {
                                missingField = "token";
                            }
                        } else {
                            missingField = "userId";
                        }
                        Intrinsics.throwUninitializedPropertyAccessException(missingField);
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
                    throw null;
                }
                return;
            }
            // Restarts the suffix countdown on the edit text view.
            case 9: {
                LoginEditTextView loginEditTextView = (LoginEditTextView) this.target;
                Intrinsics.checkNotNullParameter(loginEditTextView, "this$0");
                loginEditTextView.getClass();
                loginEditTextView.setSuffixVisible(2);
                CountDownTimer countDownTimer = loginEditTextView.changeListener;
                // Any running timer is cancelled before a new one replaces it, so an older timer
                // keeps no hold on the suffix after the restart.
                if (countDownTimer != null) {
                    countDownTimer.cancel();
                }
                SuffixCountDownTimer changeListener = new SuffixCountDownTimer(loginEditTextView);
                // The new timer is stored before start so that the next click can find and cancel
                // it.
                loginEditTextView.changeListener = changeListener;
                changeListener.start();
                return;
            }
            // Every kind outside 0 to 9 lands here, so its target must be a QuitAppDialog; the
            // branch only dismisses it.
            default: {
                QuitAppDialog quitAppDialog = (QuitAppDialog) this.target;
                int defaultCode = QuitAppDialog.DEFAULT_CODE;
                Intrinsics.checkNotNullParameter(quitAppDialog, "this$0");

                quitAppDialog.dismiss();
                return;
            }
        }
    }
}
