/*
 * Binds the registration layout, exposing its close icon, account and password inputs, the icon
 * beside the password, the register text, a login row and the policy text. The inflate overloads
 * hand the new tree to bind. bind finds each view by id in a fixed order and returns the holder,
 * or throws if any one is absent.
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
 * Binds wxaccount__activity_account_register: its root and the views the callers use, found by id.
 */
public final class WxaccountActivityAccountRegisterBinding implements ViewBinding {
  /**
   * Returned as-is by getRoot; bind casts the inflated root to LinearLayout to fill it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final EditText etAccount;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final ImageView ivSetPwdIcon;

  @NonNull
  public final TextView tvRegister;

  /**
   * A LinearLayout child, looked up by id like the other views and distinct from rootView.
   */
  @NonNull
  public final LinearLayout llLogin;

  @NonNull
  public final TextView tvPolicy;

  /**
   * Private; bind is the only caller and supplies every view only after its null check has passed.
   */
  private WxaccountActivityAccountRegisterBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivClose, @NonNull EditText etAccount, @NonNull EditText etPassword, @NonNull ImageView ivSetPwdIcon, @NonNull TextView tvRegister, @NonNull LinearLayout llLogin, @NonNull TextView tvPolicy) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.etAccount = etAccount;
    this.etPassword = etPassword;
    this.ivSetPwdIcon = ivSetPwdIcon;
    this.tvRegister = tvRegister;
    this.llLogin = llLogin;
    this.tvPolicy = tvPolicy;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WxaccountActivityAccountRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WxaccountActivityAccountRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that bind always receives the layout's own root rather than the
    // parent; the root is attached by hand when attachToParent is set, which then needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.wxaccount__activity_account_register, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WxaccountActivityAccountRegisterBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets any failed lookup jump to one shared error path. id records the view
    // being sought, so if et_password is missing the message names et_password, and
    // iv_set_pwd_icon and the later lookups are skipped.
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.et_account;
      EditText etAccount = ViewBindings.findChildViewById(rootView, id);
      if (etAccount == null) {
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

      id = R.id.tv_register;
      TextView tvRegister = ViewBindings.findChildViewById(rootView, id);
      if (tvRegister == null) {
        break missingId;
      }

      id = R.id.ll_login;
      LinearLayout llLogin = ViewBindings.findChildViewById(rootView, id);
      if (llLogin == null) {
        break missingId;
      }

      id = R.id.tv_policy;
      TextView tvPolicy = ViewBindings.findChildViewById(rootView, id);
      if (tvPolicy == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the top element is some other view group.
      return new WxaccountActivityAccountRegisterBinding((LinearLayout) rootView, ivClose, etAccount, etPassword, ivSetPwdIcon, tvRegister, llLogin, tvPolicy);
    }
    // getResourceName turns the int id into its package-qualified name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
