/*
 * Exposes the email-binding fragment layout: a title, email and password inputs, an icon next to
 * the password, a confirm text and the policy text. Fragments can call inflate with their
 * container or call bind on an existing view. Either way bind finds the six children in a fixed
 * order and throws on the first one missing.
 */
package com.dratalor.account.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dratalor.account.main.R;

/**
 * Binds wxaccount__fragment_bind_email: its root and the views the callers use, found by id.
 */
public final class WxaccountFragmentBindEmailBinding implements ViewBinding {
  /**
   * Returned by getRoot; filled by casting the root in bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final EditText etEmail;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final ImageView ivSetPwdIcon;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvPolicy;

  /**
   * Only bind constructs this, once all six views have been found.
   */
  private WxaccountFragmentBindEmailBinding(@NonNull LinearLayout rootView, @NonNull TextView tvTitle, @NonNull EditText etEmail, @NonNull EditText etPassword, @NonNull ImageView ivSetPwdIcon, @NonNull TextView tvConfirm, @NonNull TextView tvPolicy) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
    this.etEmail = etEmail;
    this.etPassword = etPassword;
    this.ivSetPwdIcon = ivSetPwdIcon;
    this.tvConfirm = tvConfirm;
    this.tvPolicy = tvPolicy;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WxaccountFragmentBindEmailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With a fragment container as parent and attachToParent false, the root gets the container's
   * layout params but is left unattached; true adds it at once and needs a non-null parent.
   */
  @NonNull
  public static WxaccountFragmentBindEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.wxaccount__fragment_bind_email, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WxaccountFragmentBindEmailBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before each lookup, so after a break it names the first missing view; for
    // example, a missing et_email means et_password is never searched.
    missingId: {
      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.et_email;
      EditText etEmail = ViewBindings.findChildViewById(rootView, id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.et_password;
      EditText etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.iv_set_pwd_icon;
      ImageView ivSetPwdIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivSetPwdIcon == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_policy;
      TextView tvPolicy = ViewBindings.findChildViewById(rootView, id);
      if (tvPolicy == null) {
        break missingId;
      }

      // A root that is not a LinearLayout makes this cast throw ClassCastException.
      return new WxaccountFragmentBindEmailBinding((LinearLayout) rootView, tvTitle, etEmail, etPassword, ivSetPwdIcon, tvConfirm, tvPolicy);
    }
    // The message carries the full resource name from getResourceName, not the raw int.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
