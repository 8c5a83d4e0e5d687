/*
 * Binds the home layout whose main entry is a clickable row and not a text view, with the same
 * close, logo, slogan, secondary-login, check box and policy views as the phone variant. inflate
 * creates the tree and delegates to bind. bind resolves all nine children in declaration order and
 * returns a holder only when every one is found; otherwise it throws, naming the first missing id.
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
import com.pelnemex.account.ui.widget.LastTimeTipView;

/**
 * Binds wxaccount__activity_account_wechat_home: its root and the views the callers use, found by id.
 */
public final class WxaccountActivityAccountWechatHomeBinding implements ViewBinding {
  /**
   * Typed as LinearLayout to match the cast in bind; getRoot returns it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final TextView tvSlogan;

  /**
   * A LinearLayout and not a TextView, unlike the phone layout's matching entry, so code that
   * treats the two bindings alike must allow for that.
   */
  @NonNull
  public final LinearLayout llLoginWechat;

  @NonNull
  public final LastTimeTipView lttWechatTip;

  @NonNull
  public final TextView tvLoginOther;

  @NonNull
  public final LastTimeTipView lttOtherTip;

  @NonNull
  public final ImageView ivCheckBox;

  @NonNull
  public final TextView tvPolicy;

  /**
   * Private; values arrive only from bind after each has passed its null check.
   */
  private WxaccountActivityAccountWechatHomeBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivClose, @NonNull ImageView ivLogo, @NonNull TextView tvSlogan, @NonNull LinearLayout llLoginWechat, @NonNull LastTimeTipView lttWechatTip, @NonNull TextView tvLoginOther, @NonNull LastTimeTipView lttOtherTip, @NonNull ImageView ivCheckBox, @NonNull TextView tvPolicy) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivLogo = ivLogo;
    this.tvSlogan = tvSlogan;
    this.llLoginWechat = llLoginWechat;
    this.lttWechatTip = lttWechatTip;
    this.tvLoginOther = tvLoginOther;
    this.lttOtherTip = lttOtherTip;
    this.ivCheckBox = ivCheckBox;
    this.tvPolicy = tvPolicy;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WxaccountActivityAccountWechatHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root has no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WxaccountActivityAccountWechatHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeping attachToRoot false makes inflate return the layout root itself, which bind needs;
    // addView attaches it afterwards if asked, and then parent must be non-null.
    View root = inflater.inflate(R.layout.wxaccount__activity_account_wechat_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WxaccountActivityAccountWechatHomeBinding bind(@NonNull View rootView) {
    int id;
    // Lookups stop at the first miss. For example, with ll_login_wechat absent, the first three
    // views are found, id is left at R.id.ll_login_wechat, and the remaining five searches never
    // run.
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.tv_slogan;
      TextView tvSlogan = ViewBindings.findChildViewById(rootView, id);
      if (tvSlogan == null) {
        break missingId;
      }

      id = R.id.ll_login_wechat;
      LinearLayout llLoginWechat = ViewBindings.findChildViewById(rootView, id);
      if (llLoginWechat == null) {
        break missingId;
      }

      id = R.id.ltt_wechat_tip;
      LastTimeTipView lttWechatTip = ViewBindings.findChildViewById(rootView, id);
      if (lttWechatTip == null) {
        break missingId;
      }

      id = R.id.tv_login_other;
      TextView tvLoginOther = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginOther == null) {
        break missingId;
      }

      id = R.id.ltt_other_tip;
      LastTimeTipView lttOtherTip = ViewBindings.findChildViewById(rootView, id);
      if (lttOtherTip == null) {
        break missingId;
      }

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

      // The cast fails with ClassCastException if the top element is not a LinearLayout.
      return new WxaccountActivityAccountWechatHomeBinding((LinearLayout) rootView, ivClose, ivLogo, tvSlogan, llLoginWechat, lttWechatTip, tvLoginOther, lttOtherTip, ivCheckBox, tvPolicy);
    }
    // Only reached by a break, so id always refers to a view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
