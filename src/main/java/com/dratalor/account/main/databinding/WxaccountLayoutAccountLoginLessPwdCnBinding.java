/*
 * Inflates or wraps the wxaccount__layout_account_login_less_pwd_cn layout and keeps its
 * LinearLayout root with a title, account and captcha fields, and get-captcha and login TextViews.
 * It also holds a nested binding for the included layout_account_reset view. bind resolves the
 * five plain views first, then finds the included view and hands it to
 * WxaccountLayoutAccountResetPasswordBinding.bind, storing that binding instead of the raw view. A
 * missing id among these six throws before the nested bind is called.
 */
package com.dratalor.account.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dratalor.account.main.R;
import com.dratalor.account.main.databinding.WxaccountLayoutAccountResetPasswordBinding;

/**
 * Binds wxaccount__layout_account_login_less_pwd_cn: its root and the views the callers use, found by id.
 */
public final class WxaccountLayoutAccountLoginLessPwdCnBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final EditText etAccount;

  @NonNull
  public final EditText etCaptcha;

  @NonNull
  public final TextView tvCaptchaGet;

  @NonNull
  public final TextView tvLogin;

  /**
   * Holds a binding object rather than a View, so callers reach the included layout through that
   * binding.
   */
  @NonNull
  public final WxaccountLayoutAccountResetPasswordBinding layoutAccountReset;

  private WxaccountLayoutAccountLoginLessPwdCnBinding(@NonNull LinearLayout rootView, @NonNull TextView tvTitle, @NonNull EditText etAccount, @NonNull EditText etCaptcha, @NonNull TextView tvCaptchaGet, @NonNull TextView tvLogin, @NonNull WxaccountLayoutAccountResetPasswordBinding layoutAccountReset) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
    this.etAccount = etAccount;
    this.etCaptcha = etCaptcha;
    this.tvCaptchaGet = tvCaptchaGet;
    this.tvLogin = tvLogin;
    this.layoutAccountReset = layoutAccountReset;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WxaccountLayoutAccountLoginLessPwdCnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WxaccountLayoutAccountLoginLessPwdCnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. The root is attached by addView below when asked,
    // and bind always gets the layout root.
    View root = inflater.inflate(R.layout.wxaccount__layout_account_login_less_pwd_cn, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WxaccountLayoutAccountLoginLessPwdCnBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order. If et_account is missing, id is R.id.et_account when the block
    // exits, and the exception names it without checking the remaining ids.
    missingId: {
      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.et_account;
      EditText etAccount = ViewBindings.findChildViewById(rootView, id);
      if (etAccount == null) {
        break missingId;
      }

      id = R.id.et_captcha;
      EditText etCaptcha = ViewBindings.findChildViewById(rootView, id);
      if (etCaptcha == null) {
        break missingId;
      }

      id = R.id.tv_captcha_get;
      TextView tvCaptchaGet = ViewBindings.findChildViewById(rootView, id);
      if (tvCaptchaGet == null) {
        break missingId;
      }

      id = R.id.tv_login;
      TextView tvLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvLogin == null) {
        break missingId;
      }

      id = R.id.layout_account_reset;
      // Found as a plain View because only its id is checked here. Whether the included layout
      // holds what the nested binding needs is left to
      // WxaccountLayoutAccountResetPasswordBinding.bind.
      View layoutAccountReset = ViewBindings.findChildViewById(rootView, id);
      if (layoutAccountReset == null) {
        break missingId;
      }
      // Any exception thrown by the nested bind propagates from this call, not through the
      // missingId path below.
      WxaccountLayoutAccountResetPasswordBinding binding_layoutAccountReset = WxaccountLayoutAccountResetPasswordBinding.bind(layoutAccountReset);

      // Throws ClassCastException if rootView is not a LinearLayout.
      return new WxaccountLayoutAccountLoginLessPwdCnBinding((LinearLayout) rootView, tvTitle, etAccount, etCaptcha, tvCaptchaGet, tvLogin, binding_layoutAccountReset);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
