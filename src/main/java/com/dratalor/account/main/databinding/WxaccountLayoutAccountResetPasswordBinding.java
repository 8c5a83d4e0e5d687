/*
 * Holds typed references to the three text views of the reset-password section, whose FrameLayout
 * root is also embedded in the password login layout and bound from there through bind. bind finds
 * each view by id beneath the given root and throws NullPointerException naming the first one that
 * is absent. inflate creates the layout from resources and then delegates to bind.
 */
package com.dratalor.account.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dratalor.account.main.R;

public final class WxaccountLayoutAccountResetPasswordBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvCaptchaLogin;

  @NonNull
  public final TextView tvPsdLogin;

  @NonNull
  public final TextView tvResetPsd;

  private WxaccountLayoutAccountResetPasswordBinding(@NonNull FrameLayout rootView,
      @NonNull TextView tvCaptchaLogin, @NonNull TextView tvPsdLogin,
      @NonNull TextView tvResetPsd) {
    this.rootView = rootView;
    this.tvCaptchaLogin = tvCaptchaLogin;
    this.tvPsdLogin = tvPsdLogin;
    this.tvResetPsd = tvResetPsd;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WxaccountLayoutAccountResetPasswordBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each search so that, after a break, the code below the block reports the
    // view that was not found; checks run in the order captcha, password, reset.
    missingId: {
      id = R.id.tv_captcha_login;
      TextView tvCaptchaLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvCaptchaLogin == null) {
        break missingId;
      }

      id = R.id.tv_psd_login;
      TextView tvPsdLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvPsdLogin == null) {
        break missingId;
      }

      id = R.id.tv_reset_psd;
      TextView tvResetPsd = ViewBindings.findChildViewById(rootView, id);
      if (tvResetPsd == null) {
        break missingId;
      }

      // Requires a FrameLayout root, otherwise ClassCastException.
      return new WxaccountLayoutAccountResetPasswordBinding((FrameLayout) rootView, tvCaptchaLogin,
          tvPsdLogin, tvResetPsd);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static WxaccountLayoutAccountResetPasswordBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WxaccountLayoutAccountResetPasswordBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching makes the call return the layout's own root rather than the
    // parent, which is what bind needs; addView then attaches it when attachToParent is true, and
    // that needs a non-null parent.
    View root = inflater.inflate(R.layout.wxaccount__layout_account_reset_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
