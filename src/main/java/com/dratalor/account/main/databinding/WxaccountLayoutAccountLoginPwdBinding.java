/*
 * Inflates or wraps the wxaccount__layout_account_login_pwd layout and keeps its LinearLayout root
 * with account and password EditTexts, an ImageView, reset-password and login TextViews, a
 * register LinearLayout and a nested WxaccountLayoutAccountAuthBinding. bind resolves the six
 * plain views in field order, then finds the included layout_account_auth view and binds it with
 * WxaccountLayoutAccountAuthBinding.bind. A successful call has therefore checked this layout's
 * seven ids and the auth layout's twenty.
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
import com.dratalor.account.main.databinding.WxaccountLayoutAccountAuthBinding;

/**
 * Binds wxaccount__layout_account_login_pwd: its root and the views the callers use, found by id.
 */
public final class WxaccountLayoutAccountLoginPwdBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etAccount;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final ImageView ivSetPwdIcon;

  @NonNull
  public final TextView tvResetPsd;

  @NonNull
  public final TextView tvLogin;

  @NonNull
  public final LinearLayout llRegister;

  /**
   * Stores the nested binding, so the auth views are reached as layoutAccountAuth.rlWechat and so
   * on rather than by id from this root.
   */
  @NonNull
  public final WxaccountLayoutAccountAuthBinding layoutAccountAuth;

  private WxaccountLayoutAccountLoginPwdBinding(@NonNull LinearLayout rootView, @NonNull EditText etAccount, @NonNull EditText etPassword, @NonNull ImageView ivSetPwdIcon, @NonNull TextView tvResetPsd, @NonNull TextView tvLogin, @NonNull LinearLayout llRegister, @NonNull WxaccountLayoutAccountAuthBinding layoutAccountAuth) {
    this.rootView = rootView;
    this.etAccount = etAccount;
    this.etPassword = etPassword;
    this.ivSetPwdIcon = ivSetPwdIcon;
    this.tvResetPsd = tvResetPsd;
    this.tvLogin = tvLogin;
    this.llRegister = llRegister;
    this.layoutAccountAuth = layoutAccountAuth;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WxaccountLayoutAccountLoginPwdBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false), so the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WxaccountLayoutAccountLoginPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.wxaccount__layout_account_login_pwd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WxaccountLayoutAccountLoginPwdBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks to the throw below with id at the failing view. If tv_reset_psd is
    // missing, tv_login, ll_register and layout_account_auth are never searched.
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

      id = R.id.iv_set_pwd_icon;
      ImageView ivSetPwdIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivSetPwdIcon == null) {
        break missingId;
      }

      id = R.id.tv_reset_psd;
      TextView tvResetPsd = ViewBindings.findChildViewById(rootView, id);
      if (tvResetPsd == null) {
        break missingId;
      }

      id = R.id.tv_login;
      TextView tvLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvLogin == null) {
        break missingId;
      }

      id = R.id.ll_register;
      LinearLayout llRegister = ViewBindings.findChildViewById(rootView, id);
      if (llRegister == null) {
        break missingId;
      }

      id = R.id.layout_account_auth;
      // Only the presence of the include's id is checked here; the nested bind on the next line
      // validates its contents.
      View layoutAccountAuth = ViewBindings.findChildViewById(rootView, id);
      if (layoutAccountAuth == null) {
        break missingId;
      }
      // WxaccountLayoutAccountAuthBinding.bind casts this view to LinearLayout and throws its own
      // NullPointerException for any of its twenty ids that is missing. That message then names an
      // id inside the included layout, not layout_account_auth.
      WxaccountLayoutAccountAuthBinding binding_layoutAccountAuth = WxaccountLayoutAccountAuthBinding.bind(layoutAccountAuth);

      // Throws ClassCastException if rootView is not a LinearLayout.
      return new WxaccountLayoutAccountLoginPwdBinding((LinearLayout) rootView, etAccount, etPassword, ivSetPwdIcon, tvResetPsd, tvLogin, llRegister, binding_layoutAccountAuth);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
