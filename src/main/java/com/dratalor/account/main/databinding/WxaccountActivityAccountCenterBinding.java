/*
 * Holds the account-center layout's LinearLayout root and thirty-two views found in it by id: the
 * close icon, the account and password rows with their texts, and two groups of rows from rlWechat
 * to rlTwitter. Each of those six rows has a hint and a binding-state text, with dividers before
 * some of them. Callers get the binding through either inflate method or through bind. bind checks
 * every id in a fixed order and throws on the first one that is absent, so a returned binding
 * never holds a null view.
 */
package com.dratalor.account.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dratalor.account.main.R;

/**
 * Binds wxaccount__activity_account_center: its root and the views the callers use, found by id.
 */
public final class WxaccountActivityAccountCenterBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot; it is the view bind was given, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivClose;

  /**
   * Each field is a separate lookup from the root; bind does not check that a row's texts sit
   * inside that row's container.
   */
  @NonNull
  public final RelativeLayout rlAccount;

  @NonNull
  public final ImageView ivAccountIcon;

  @NonNull
  public final TextView tvAccount;

  @NonNull
  public final TextView tvAccountHint;

  @NonNull
  public final TextView tvAccountBindingState;

  @NonNull
  public final RelativeLayout rlPassword;

  @NonNull
  public final TextView tvPasswordHint;

  /**
   * llMainland and llOverseas are bound as LinearLayouts apart from the rows that follow them;
   * bind records no link between a group and its rows.
   */
  @NonNull
  public final LinearLayout llMainland;

  @NonNull
  public final RelativeLayout rlWechat;

  @NonNull
  public final TextView tvWechatHint;

  @NonNull
  public final TextView tvWechatBindingState;

  /**
   * Dividers are typed as plain View, so any view class in the layout satisfies the lookup; the
   * first row of each group, rlWechat and rlGoogle, has no divider field.
   */
  @NonNull
  public final View vDividerQq;

  @NonNull
  public final RelativeLayout rlQq;

  @NonNull
  public final TextView tvQqHint;

  @NonNull
  public final TextView tvQqBindingState;

  @NonNull
  public final View vDividerDingtalk;

  @NonNull
  public final RelativeLayout rlDingtalk;

  @NonNull
  public final TextView tvDingtalkHint;

  @NonNull
  public final TextView tvDingtalkBindingState;

  @NonNull
  public final LinearLayout llOverseas;

  @NonNull
  public final RelativeLayout rlGoogle;

  @NonNull
  public final TextView tvGoogleHint;

  @NonNull
  public final TextView tvGoogleBindingState;

  @NonNull
  public final View vDividerFacebook;

  @NonNull
  public final RelativeLayout rlFacebook;

  @NonNull
  public final TextView tvFacebookHint;

  @NonNull
  public final TextView tvFacebookBindingState;

  @NonNull
  public final View vDividerTwitter;

  @NonNull
  public final RelativeLayout rlTwitter;

  @NonNull
  public final TextView tvTwitterHint;

  @NonNull
  public final TextView tvTwitterBindingState;

  /**
   * Private, so instances come only from bind, which passes the views in the same order in which
   * the fields are declared.
   */
  private WxaccountActivityAccountCenterBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivClose, @NonNull RelativeLayout rlAccount, @NonNull ImageView ivAccountIcon, @NonNull TextView tvAccount, @NonNull TextView tvAccountHint, @NonNull TextView tvAccountBindingState, @NonNull RelativeLayout rlPassword, @NonNull TextView tvPasswordHint, @NonNull LinearLayout llMainland, @NonNull RelativeLayout rlWechat, @NonNull TextView tvWechatHint, @NonNull TextView tvWechatBindingState, @NonNull View vDividerQq, @NonNull RelativeLayout rlQq, @NonNull TextView tvQqHint, @NonNull TextView tvQqBindingState, @NonNull View vDividerDingtalk, @NonNull RelativeLayout rlDingtalk, @NonNull TextView tvDingtalkHint, @NonNull TextView tvDingtalkBindingState, @NonNull LinearLayout llOverseas, @NonNull RelativeLayout rlGoogle, @NonNull TextView tvGoogleHint, @NonNull TextView tvGoogleBindingState, @NonNull View vDividerFacebook, @NonNull RelativeLayout rlFacebook, @NonNull TextView tvFacebookHint, @NonNull TextView tvFacebookBindingState, @NonNull View vDividerTwitter, @NonNull RelativeLayout rlTwitter, @NonNull TextView tvTwitterHint, @NonNull TextView tvTwitterBindingState) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.rlAccount = rlAccount;
    this.ivAccountIcon = ivAccountIcon;
    this.tvAccount = tvAccount;
    this.tvAccountHint = tvAccountHint;
    this.tvAccountBindingState = tvAccountBindingState;
    this.rlPassword = rlPassword;
    this.tvPasswordHint = tvPasswordHint;
    this.llMainland = llMainland;
    this.rlWechat = rlWechat;
    this.tvWechatHint = tvWechatHint;
    this.tvWechatBindingState = tvWechatBindingState;
    this.vDividerQq = vDividerQq;
    this.rlQq = rlQq;
    this.tvQqHint = tvQqHint;
    this.tvQqBindingState = tvQqBindingState;
    this.vDividerDingtalk = vDividerDingtalk;
    this.rlDingtalk = rlDingtalk;
    this.tvDingtalkHint = tvDingtalkHint;
    this.tvDingtalkBindingState = tvDingtalkBindingState;
    this.llOverseas = llOverseas;
    this.rlGoogle = rlGoogle;
    this.tvGoogleHint = tvGoogleHint;
    this.tvGoogleBindingState = tvGoogleBindingState;
    this.vDividerFacebook = vDividerFacebook;
    this.rlFacebook = rlFacebook;
    this.tvFacebookHint = tvFacebookHint;
    this.tvFacebookBindingState = tvFacebookBindingState;
    this.vDividerTwitter = vDividerTwitter;
    this.rlTwitter = rlTwitter;
    this.tvTwitterHint = tvTwitterHint;
    this.tvTwitterBindingState = tvTwitterBindingState;
  }

  /**
   * Returns the LinearLayout type rather than View, so callers need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and leaves the root detached, so no parent supplies layout params for
   * the root.
   */
  @NonNull
  public static WxaccountActivityAccountCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WxaccountActivityAccountCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout root itself, which bind casts to LinearLayout;
    // with true it would return parent, and bind would search and cast the parent instead.
    View root = inflater.inflate(R.layout.wxaccount__activity_account_center, parent, false);
    // parent is nullable in the signature but is dereferenced here, so attachToParent true
    // requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Precondition: rootView is the inflated layout root and a LinearLayout; any other root class
   * ends in a ClassCastException at the return.
   */
  @NonNull
  public static WxaccountActivityAccountCenterBinding bind(@NonNull View rootView) {
    // id always holds the id of the current lookup, set before each search, so after a break it
    // names the missing view.
    int id;
    // The labeled block lets any of the thirty-two failed lookups jump straight to the single
    // error path below.
    missingId: {
      id = R.id.iv_close;
      // ViewBindings.findChildViewById searches only the descendants of rootView, so the root's
      // own id never matches.
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.rl_account;
      RelativeLayout rlAccount = ViewBindings.findChildViewById(rootView, id);
      if (rlAccount == null) {
        break missingId;
      }

      id = R.id.iv_account_icon;
      ImageView ivAccountIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivAccountIcon == null) {
        break missingId;
      }

      id = R.id.tv_account;
      TextView tvAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvAccount == null) {
        break missingId;
      }

      id = R.id.tv_account_hint;
      TextView tvAccountHint = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountHint == null) {
        break missingId;
      }

      // The account row is the only row outside the two groups with a binding-state text; the
      // password row that follows has a hint only.
      id = R.id.tv_account_binding_state;
      TextView tvAccountBindingState = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountBindingState == null) {
        break missingId;
      }

      id = R.id.rl_password;
      RelativeLayout rlPassword = ViewBindings.findChildViewById(rootView, id);
      if (rlPassword == null) {
        break missingId;
      }

      id = R.id.tv_password_hint;
      TextView tvPasswordHint = ViewBindings.findChildViewById(rootView, id);
      if (tvPasswordHint == null) {
        break missingId;
      }

      id = R.id.ll_mainland;
      LinearLayout llMainland = ViewBindings.findChildViewById(rootView, id);
      if (llMainland == null) {
        break missingId;
      }

      // rl_wechat opens the first group's rows and has no divider before it, unlike rl_qq and
      // rl_dingtalk after it.
      id = R.id.rl_wechat;
      RelativeLayout rlWechat = ViewBindings.findChildViewById(rootView, id);
      if (rlWechat == null) {
        break missingId;
      }

      id = R.id.tv_wechat_hint;
      TextView tvWechatHint = ViewBindings.findChildViewById(rootView, id);
      if (tvWechatHint == null) {
        break missingId;
      }

      id = R.id.tv_wechat_binding_state;
      TextView tvWechatBindingState = ViewBindings.findChildViewById(rootView, id);
      if (tvWechatBindingState == null) {
        break missingId;
      }

      id = R.id.v_divider_qq;
      View vDividerQq = ViewBindings.findChildViewById(rootView, id);
      if (vDividerQq == null) {
        break missingId;
      }

      id = R.id.rl_qq;
      RelativeLayout rlQq = ViewBindings.findChildViewById(rootView, id);
      if (rlQq == null) {
        break missingId;
      }

      id = R.id.tv_qq_hint;
      TextView tvQqHint = ViewBindings.findChildViewById(rootView, id);
      if (tvQqHint == null) {
        break missingId;
      }

      id = R.id.tv_qq_binding_state;
      TextView tvQqBindingState = ViewBindings.findChildViewById(rootView, id);
      if (tvQqBindingState == null) {
        break missingId;
      }

      id = R.id.v_divider_dingtalk;
      View vDividerDingtalk = ViewBindings.findChildViewById(rootView, id);
      if (vDividerDingtalk == null) {
        break missingId;
      }

      id = R.id.rl_dingtalk;
      RelativeLayout rlDingtalk = ViewBindings.findChildViewById(rootView, id);
      if (rlDingtalk == null) {
        break missingId;
      }

      id = R.id.tv_dingtalk_hint;
      TextView tvDingtalkHint = ViewBindings.findChildViewById(rootView, id);
      if (tvDingtalkHint == null) {
        break missingId;
      }

      id = R.id.tv_dingtalk_binding_state;
      TextView tvDingtalkBindingState = ViewBindings.findChildViewById(rootView, id);
      if (tvDingtalkBindingState == null) {
        break missingId;
      }

      // From ll_overseas on, the lookups follow the first group's pattern: the group comes first,
      // and every row after the group's first has its divider checked before the row, its hint and
      // its binding state.
      id = R.id.ll_overseas;
      LinearLayout llOverseas = ViewBindings.findChildViewById(rootView, id);
      if (llOverseas == null) {
        break missingId;
      }

      id = R.id.rl_google;
      RelativeLayout rlGoogle = ViewBindings.findChildViewById(rootView, id);
      if (rlGoogle == null) {
        break missingId;
      }

      id = R.id.tv_google_hint;
      TextView tvGoogleHint = ViewBindings.findChildViewById(rootView, id);
      if (tvGoogleHint == null) {
        break missingId;
      }

      id = R.id.tv_google_binding_state;
      TextView tvGoogleBindingState = ViewBindings.findChildViewById(rootView, id);
      if (tvGoogleBindingState == null) {
        break missingId;
      }

      id = R.id.v_divider_facebook;
      View vDividerFacebook = ViewBindings.findChildViewById(rootView, id);
      if (vDividerFacebook == null) {
        break missingId;
      }

      id = R.id.rl_facebook;
      RelativeLayout rlFacebook = ViewBindings.findChildViewById(rootView, id);
      if (rlFacebook == null) {
        break missingId;
      }

      id = R.id.tv_facebook_hint;
      TextView tvFacebookHint = ViewBindings.findChildViewById(rootView, id);
      if (tvFacebookHint == null) {
        break missingId;
      }

      id = R.id.tv_facebook_binding_state;
      TextView tvFacebookBindingState = ViewBindings.findChildViewById(rootView, id);
      if (tvFacebookBindingState == null) {
        break missingId;
      }

      // v_divider_twitter is the last of the four dividers; each is required like the rows, so a
      // layout without one makes bind throw.
      id = R.id.v_divider_twitter;
      View vDividerTwitter = ViewBindings.findChildViewById(rootView, id);
      if (vDividerTwitter == null) {
        break missingId;
      }

      id = R.id.rl_twitter;
      RelativeLayout rlTwitter = ViewBindings.findChildViewById(rootView, id);
      if (rlTwitter == null) {
        break missingId;
      }

      id = R.id.tv_twitter_hint;
      TextView tvTwitterHint = ViewBindings.findChildViewById(rootView, id);
      if (tvTwitterHint == null) {
        break missingId;
      }

      // This is the last lookup; if it fails, the error names tv_twitter_binding_state even though
      // every earlier view was found.
      id = R.id.tv_twitter_binding_state;
      TextView tvTwitterBindingState = ViewBindings.findChildViewById(rootView, id);
      if (tvTwitterBindingState == null) {
        break missingId;
      }

      // Reached only when all thirty-two lookups succeed; the arguments follow the constructor's
      // order, which matches the lookup order.
      return new WxaccountActivityAccountCenterBinding((LinearLayout) rootView, ivClose, rlAccount, ivAccountIcon, tvAccount, tvAccountHint, tvAccountBindingState, rlPassword, tvPasswordHint, llMainland, rlWechat, tvWechatHint, tvWechatBindingState, vDividerQq, rlQq, tvQqHint, tvQqBindingState, vDividerDingtalk, rlDingtalk, tvDingtalkHint, tvDingtalkBindingState, llOverseas, rlGoogle, tvGoogleHint, tvGoogleBindingState, vDividerFacebook, rlFacebook, tvFacebookHint, tvFacebookBindingState, vDividerTwitter, rlTwitter, tvTwitterHint, tvTwitterBindingState);
    }
    // Only the first missing id is reported. Example: a layout lacking tv_qq_hint passes the first
    // fourteen lookups and breaks at the fifteenth with id set to R.id.tv_qq_hint, and the message
    // ends with that id's full resource name in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception type is NullPointerException whichever view is missing; only the message tells
    // the cases apart.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
