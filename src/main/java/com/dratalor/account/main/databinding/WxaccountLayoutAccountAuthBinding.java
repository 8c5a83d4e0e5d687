/*
 * Inflates or wraps the wxaccount__layout_account_auth layout and keeps typed references to twenty
 * views under its LinearLayout root. Wechat, qq, dingtalk and phone each get a RelativeLayout, an
 * ImageView and a LastTimeTipView. Google gets a RelativeLayout and a TextView, while facebook and
 * twitter each get a wrapper RelativeLayout, an inner RelativeLayout and a TextView. bind resolves
 * all twenty ids in that order and throws on the first one absent.
 * WxaccountLayoutAccountLoginPwdBinding calls this bind on its included layout_account_auth view,
 * so a missing id here makes that outer bind fail too.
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
import com.pelnemex.account.ui.widget.LastTimeTipView;

/**
 * Binds wxaccount__layout_account_auth: its root and the views the callers use, found by id.
 */
public final class WxaccountLayoutAccountAuthBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The wechat, qq, dingtalk and phone groups each bind three views by separate ids, so all three
   * ids must exist in the layout for bind to succeed.
   */
  @NonNull
  public final RelativeLayout rlWechat;

  @NonNull
  public final ImageView ivWechat;

  @NonNull
  public final LastTimeTipView lttWechatTip;

  @NonNull
  public final RelativeLayout rlQq;

  @NonNull
  public final ImageView ivQq;

  @NonNull
  public final LastTimeTipView lttQqTip;

  @NonNull
  public final RelativeLayout rlDingtalk;

  @NonNull
  public final ImageView ivDingtalk;

  @NonNull
  public final LastTimeTipView lttDingtalkTip;

  @NonNull
  public final RelativeLayout rlPhone;

  @NonNull
  public final ImageView ivPhone;

  @NonNull
  public final LastTimeTipView lttPhoneTip;

  /**
   * Google binds only a RelativeLayout and a TextView; unlike facebook and twitter, no wrapping
   * RelativeLayout is bound for it.
   */
  @NonNull
  public final RelativeLayout rlLoginGoogle;

  @NonNull
  public final TextView tvLastTimeGoogle;

  /**
   * Facebook and twitter each bind a wrapper and an inner RelativeLayout, found independently by
   * id, so the binding does not itself show that one contains the other.
   */
  @NonNull
  public final RelativeLayout rlLoginFacebookWrap;

  @NonNull
  public final RelativeLayout rlLoginFacebook;

  @NonNull
  public final TextView tvLastTimeFacebook;

  @NonNull
  public final RelativeLayout rlLoginTwitterWrap;

  @NonNull
  public final RelativeLayout rlLoginTwitter;

  @NonNull
  public final TextView tvLastTimeTwitter;

  /**
   * Private. The twenty views arrive in the same order bind looks them up, and only bind
   * constructs instances.
   */
  private WxaccountLayoutAccountAuthBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout rlWechat, @NonNull ImageView ivWechat, @NonNull LastTimeTipView lttWechatTip, @NonNull RelativeLayout rlQq, @NonNull ImageView ivQq, @NonNull LastTimeTipView lttQqTip, @NonNull RelativeLayout rlDingtalk, @NonNull ImageView ivDingtalk, @NonNull LastTimeTipView lttDingtalkTip, @NonNull RelativeLayout rlPhone, @NonNull ImageView ivPhone, @NonNull LastTimeTipView lttPhoneTip, @NonNull RelativeLayout rlLoginGoogle, @NonNull TextView tvLastTimeGoogle, @NonNull RelativeLayout rlLoginFacebookWrap, @NonNull RelativeLayout rlLoginFacebook, @NonNull TextView tvLastTimeFacebook, @NonNull RelativeLayout rlLoginTwitterWrap, @NonNull RelativeLayout rlLoginTwitter, @NonNull TextView tvLastTimeTwitter) {
    this.rootView = rootView;
    this.rlWechat = rlWechat;
    this.ivWechat = ivWechat;
    this.lttWechatTip = lttWechatTip;
    this.rlQq = rlQq;
    this.ivQq = ivQq;
    this.lttQqTip = lttQqTip;
    this.rlDingtalk = rlDingtalk;
    this.ivDingtalk = ivDingtalk;
    this.lttDingtalkTip = lttDingtalkTip;
    this.rlPhone = rlPhone;
    this.ivPhone = ivPhone;
    this.lttPhoneTip = lttPhoneTip;
    this.rlLoginGoogle = rlLoginGoogle;
    this.tvLastTimeGoogle = tvLastTimeGoogle;
    this.rlLoginFacebookWrap = rlLoginFacebookWrap;
    this.rlLoginFacebook = rlLoginFacebook;
    this.tvLastTimeFacebook = tvLastTimeFacebook;
    this.rlLoginTwitterWrap = rlLoginTwitterWrap;
    this.rlLoginTwitter = rlLoginTwitter;
    this.tvLastTimeTwitter = tvLastTimeTwitter;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout bind was given. When this layout is bound through
    // WxaccountLayoutAccountLoginPwdBinding, that is the included view found by
    // layout_account_auth.
    return rootView;
  }

  @NonNull
  public static WxaccountLayoutAccountAuthBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WxaccountLayoutAccountAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but with attachToRoot false gives the returned view layout params
    // suited to that parent while keeping it the layout root. bind needs the layout root because
    // it casts that view to LinearLayout.
    View root = inflater.inflate(R.layout.wxaccount__layout_account_auth, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WxaccountLayoutAccountAuthBinding bind(@NonNull View rootView) {
    int id;
    // The block runs up to twenty lookups, and each null breaks out with id holding the failed id.
    // For example, if everything through ltt_phone_tip is found but rl_login_google is not, the
    // message names rl_login_google and the seven later lookups never run.
    missingId: {
      id = R.id.rl_wechat;
      RelativeLayout rlWechat = ViewBindings.findChildViewById(rootView, id);
      if (rlWechat == null) {
        break missingId;
      }

      id = R.id.iv_wechat;
      ImageView ivWechat = ViewBindings.findChildViewById(rootView, id);
      if (ivWechat == null) {
        break missingId;
      }

      id = R.id.ltt_wechat_tip;
      // findChildViewById is generic, so its result is assigned straight to LastTimeTipView. A
      // view of another type carrying this id fails that implicit cast with ClassCastException.
      LastTimeTipView lttWechatTip = ViewBindings.findChildViewById(rootView, id);
      if (lttWechatTip == null) {
        break missingId;
      }

      id = R.id.rl_qq;
      RelativeLayout rlQq = ViewBindings.findChildViewById(rootView, id);
      if (rlQq == null) {
        break missingId;
      }

      id = R.id.iv_qq;
      ImageView ivQq = ViewBindings.findChildViewById(rootView, id);
      if (ivQq == null) {
        break missingId;
      }

      id = R.id.ltt_qq_tip;
      LastTimeTipView lttQqTip = ViewBindings.findChildViewById(rootView, id);
      if (lttQqTip == null) {
        break missingId;
      }

      id = R.id.rl_dingtalk;
      RelativeLayout rlDingtalk = ViewBindings.findChildViewById(rootView, id);
      if (rlDingtalk == null) {
        break missingId;
      }

      id = R.id.iv_dingtalk;
      ImageView ivDingtalk = ViewBindings.findChildViewById(rootView, id);
      if (ivDingtalk == null) {
        break missingId;
      }

      id = R.id.ltt_dingtalk_tip;
      LastTimeTipView lttDingtalkTip = ViewBindings.findChildViewById(rootView, id);
      if (lttDingtalkTip == null) {
        break missingId;
      }

      id = R.id.rl_phone;
      RelativeLayout rlPhone = ViewBindings.findChildViewById(rootView, id);
      if (rlPhone == null) {
        break missingId;
      }

      id = R.id.iv_phone;
      ImageView ivPhone = ViewBindings.findChildViewById(rootView, id);
      if (ivPhone == null) {
        break missingId;
      }

      id = R.id.ltt_phone_tip;
      LastTimeTipView lttPhoneTip = ViewBindings.findChildViewById(rootView, id);
      if (lttPhoneTip == null) {
        break missingId;
      }

      id = R.id.rl_login_google;
      RelativeLayout rlLoginGoogle = ViewBindings.findChildViewById(rootView, id);
      if (rlLoginGoogle == null) {
        break missingId;
      }

      id = R.id.tv_last_time_google;
      TextView tvLastTimeGoogle = ViewBindings.findChildViewById(rootView, id);
      if (tvLastTimeGoogle == null) {
        break missingId;
      }

      id = R.id.rl_login_facebook_wrap;
      RelativeLayout rlLoginFacebookWrap = ViewBindings.findChildViewById(rootView, id);
      if (rlLoginFacebookWrap == null) {
        break missingId;
      }

      id = R.id.rl_login_facebook;
      RelativeLayout rlLoginFacebook = ViewBindings.findChildViewById(rootView, id);
      if (rlLoginFacebook == null) {
        break missingId;
      }

      id = R.id.tv_last_time_facebook;
      TextView tvLastTimeFacebook = ViewBindings.findChildViewById(rootView, id);
      if (tvLastTimeFacebook == null) {
        break missingId;
      }

      id = R.id.rl_login_twitter_wrap;
      RelativeLayout rlLoginTwitterWrap = ViewBindings.findChildViewById(rootView, id);
      if (rlLoginTwitterWrap == null) {
        break missingId;
      }

      id = R.id.rl_login_twitter;
      RelativeLayout rlLoginTwitter = ViewBindings.findChildViewById(rootView, id);
      if (rlLoginTwitter == null) {
        break missingId;
      }

      id = R.id.tv_last_time_twitter;
      TextView tvLastTimeTwitter = ViewBindings.findChildViewById(rootView, id);
      if (tvLastTimeTwitter == null) {
        break missingId;
      }

      // Reached only when all twenty lookups succeeded. The cast still throws ClassCastException
      // if rootView is not a LinearLayout.
      return new WxaccountLayoutAccountAuthBinding((LinearLayout) rootView, rlWechat, ivWechat, lttWechatTip, rlQq, ivQq, lttQqTip, rlDingtalk, ivDingtalk, lttDingtalkTip, rlPhone, ivPhone, lttPhoneTip, rlLoginGoogle, tvLastTimeGoogle, rlLoginFacebookWrap, rlLoginFacebook, tvLastTimeFacebook, rlLoginTwitterWrap, rlLoginTwitter, tvLastTimeTwitter);
    }
    // getResourceName yields the package:type/entry form of the missing id, so the message
    // identifies the view even though only its int id was held.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
