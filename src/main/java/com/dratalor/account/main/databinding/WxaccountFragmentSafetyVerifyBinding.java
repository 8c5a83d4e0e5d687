/*
 * Inflates or wraps the wxaccount__fragment_safety_verify layout and holds its LinearLayout root
 * together with an account-hint TextView, a captcha EditText, a get-captcha TextView and a verify
 * TextView. inflate always ends in bind. bind resolves those four ids in order and throws on the
 * first absent one instead of returning a partial binding.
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

/**
 * Binds wxaccount__fragment_safety_verify: its root and the views the callers use, found by id.
 */
public final class WxaccountFragmentSafetyVerifyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvAccountHint;

  @NonNull
  public final EditText etCaptcha;

  @NonNull
  public final TextView tvCaptchaGet;

  @NonNull
  public final TextView tvVerify;

  private WxaccountFragmentSafetyVerifyBinding(@NonNull LinearLayout rootView, @NonNull TextView tvAccountHint, @NonNull EditText etCaptcha, @NonNull TextView tvCaptchaGet, @NonNull TextView tvVerify) {
    this.rootView = rootView;
    this.tvAccountHint = tvAccountHint;
    this.etCaptcha = etCaptcha;
    this.tvCaptchaGet = tvCaptchaGet;
    this.tvVerify = tvVerify;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WxaccountFragmentSafetyVerifyBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached, without parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WxaccountFragmentSafetyVerifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.wxaccount__fragment_safety_verify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WxaccountFragmentSafetyVerifyBinding bind(@NonNull View rootView) {
    int id;
    // If tv_account_hint and et_captcha are present but tv_captcha_get is absent, the break leaves
    // id at R.id.tv_captcha_get, and tv_verify is never looked up.
    missingId: {
      id = R.id.tv_account_hint;
      TextView tvAccountHint = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountHint == null) {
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

      id = R.id.tv_verify;
      TextView tvVerify = ViewBindings.findChildViewById(rootView, id);
      if (tvVerify == null) {
        break missingId;
      }

      return new WxaccountFragmentSafetyVerifyBinding((LinearLayout) rootView, tvAccountHint, etCaptcha, tvCaptchaGet, tvVerify);
    }
    // Builds the message from the resource name of the id that failed, so the exception names
    // exactly one view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
