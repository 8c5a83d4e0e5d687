/*
 * Holds typed references to the views of the password login layout: two edit fields, three icons,
 * two text views and an embedded reset-password section. Callers either call inflate, which
 * creates the layout and hands its root to bind, or call bind on a view that is already inflated.
 * bind looks up each child by id and stops with an exception at the first one that is absent. The
 * embedded section is bound through WxaccountLayoutAccountResetPasswordBinding.bind, so its three
 * views must also be present for this binding to succeed.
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

public final class WxaccountLayoutAccountLoginPwdCnBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etAccount;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final ImageView ivClearAccountIcon;

  @NonNull
  public final ImageView ivClearPwdIcon;

  @NonNull
  public final ImageView ivSetPwdIcon;

  /**
   * Binding for the nested reset-password section; bind builds it from the view found under
   * layout_account_reset instead of storing that view bare.
   */
  @NonNull
  public final WxaccountLayoutAccountResetPasswordBinding layoutAccountReset;

  @NonNull
  public final TextView tvLogin;

  @NonNull
  public final TextView tvTitle;

  private WxaccountLayoutAccountLoginPwdCnBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etAccount, @NonNull EditText etPassword,
      @NonNull ImageView ivClearAccountIcon, @NonNull ImageView ivClearPwdIcon,
      @NonNull ImageView ivSetPwdIcon, @NonNull WxaccountLayoutAccountResetPasswordBinding layoutAccountReset,
      @NonNull TextView tvLogin, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.etAccount = etAccount;
    this.etPassword = etPassword;
    this.ivClearAccountIcon = ivClearAccountIcon;
    this.ivClearPwdIcon = ivClearPwdIcon;
    this.ivSetPwdIcon = ivSetPwdIcon;
    this.layoutAccountReset = layoutAccountReset;
    this.tvLogin = tvLogin;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WxaccountLayoutAccountLoginPwdCnBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup assigns id before searching, so after a break id still holds the id of the view
    // that was not found, and the lines after the block turn it into a name for the exception.
    // Lookups run in field order, so if two views are absent only the earlier one is reported.
    missingId: {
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

      id = R.id.iv_clear_account_icon;
      ImageView ivClearAccountIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivClearAccountIcon == null) {
        break missingId;
      }

      id = R.id.iv_clear_pwd_icon;
      ImageView ivClearPwdIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivClearPwdIcon == null) {
        break missingId;
      }

      id = R.id.iv_set_pwd_icon;
      ImageView ivSetPwdIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivSetPwdIcon == null) {
        break missingId;
      }

      id = R.id.layout_account_reset;
      View layoutAccountReset = ViewBindings.findChildViewById(rootView, id);
      if (layoutAccountReset == null) {
        break missingId;
      }
      // Binding the nested section can throw on its own, naming a view missing inside that section
      // rather than in this layout.
      WxaccountLayoutAccountResetPasswordBinding binding_layoutAccountReset = WxaccountLayoutAccountResetPasswordBinding.bind(layoutAccountReset);

      id = R.id.tv_login;
      TextView tvLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvLogin == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; any other root type fails here with
      // ClassCastException, even after every lookup has succeeded.
      return new WxaccountLayoutAccountLoginPwdCnBinding((LinearLayout) rootView, etAccount,
          etPassword, ivClearAccountIcon, ivClearPwdIcon, ivSetPwdIcon,
          binding_layoutAccountReset, tvLogin, tvTitle);
    }
    // Reached only through a break, with id naming the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static WxaccountLayoutAccountLoginPwdCnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WxaccountLayoutAccountLoginPwdCnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets a non-null parent supply layout parameters without attaching the view;
    // attaching happens below only on request, so a true flag with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.wxaccount__layout_account_login_pwd_cn, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
