/*
 * Binds the bottom other-login fragment layout, which embeds an account-auth sub-layout, alongside
 * a close image, title, check box and policy text. inflate builds the tree and calls bind. bind
 * finds the direct children by id, wraps the embedded one in its own binding, and throws on the
 * first missing view.
 */
package com.dratalor.account.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
 * Binds wxaccount__fragment_bottom_other_login: its root and the views the callers use, found by id.
 */
public final class WxaccountFragmentBottomOtherLoginBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvTitle;

  /**
   * A nested binding, not a view; its root is the child found under R.id.layout_account_auth.
   */
  @NonNull
  public final WxaccountLayoutAccountAuthBinding layoutAccountAuth;

  @NonNull
  public final ImageView ivCheckBox;

  @NonNull
  public final TextView tvPolicy;

  /**
   * Only bind calls this, passing the nested binding already built from the found child.
   */
  private WxaccountFragmentBottomOtherLoginBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivClose, @NonNull TextView tvTitle, @NonNull WxaccountLayoutAccountAuthBinding layoutAccountAuth, @NonNull ImageView ivCheckBox, @NonNull TextView tvPolicy) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.tvTitle = tvTitle;
    this.layoutAccountAuth = layoutAccountAuth;
    this.ivCheckBox = ivCheckBox;
    this.tvPolicy = tvPolicy;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WxaccountFragmentBottomOtherLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WxaccountFragmentBottomOtherLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so bind sees this layout's root; attaching is done by addView, which
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.wxaccount__fragment_bottom_other_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WxaccountFragmentBottomOtherLoginBinding bind(@NonNull View rootView) {
    int id;
    // The id is recorded before each search, so a missing tv_title yields a message naming
    // tv_title and stops the later lookups.
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The child is first fetched as a plain View, and only its presence is checked here.
      id = R.id.layout_account_auth;
      View layoutAccountAuth = ViewBindings.findChildViewById(rootView, id);
      if (layoutAccountAuth == null) {
        break missingId;
      }
      // Delegates to the nested binding's own bind, which runs before iv_check_box and tv_policy
      // are looked up.
      WxaccountLayoutAccountAuthBinding binding_layoutAccountAuth = WxaccountLayoutAccountAuthBinding.bind(layoutAccountAuth);

      id = R.id.iv_check_box;
      ImageView ivCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (ivCheckBox == null) {
        break missingId;
      }

      id = R.id.tv_policy;
      TextView tvPolicy = ViewBindings.findChildViewById(rootView, id);
      if (tvPolicy == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the top element is not a LinearLayout.
      return new WxaccountFragmentBottomOtherLoginBinding((LinearLayout) rootView, ivClose, tvTitle, binding_layoutAccountAuth, ivCheckBox, tvPolicy);
    }
    // Only a null lookup in this method reaches here; id is the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
