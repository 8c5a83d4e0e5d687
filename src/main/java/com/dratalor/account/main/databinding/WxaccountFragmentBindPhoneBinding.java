/*
 * Holds the views of the phone-binding fragment layout: phone and code inputs, the text that
 * requests a code, a confirm text, a check box image and the policy text. inflate builds the tree
 * and calls bind. bind looks each view up by id in order and either returns the full holder or
 * throws for the first one absent.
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
 * Binds wxaccount__fragment_bind_phone: its root and the views the callers use, found by id.
 */
public final class WxaccountFragmentBindPhoneBinding implements ViewBinding {
  /**
   * Cast from the inflated root in bind and returned by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final EditText etCaptcha;

  /**
   * A TextView sought by id like the rest; it is distinct from the etCaptcha input above it.
   */
  @NonNull
  public final TextView tvCaptchaGet;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final ImageView ivCheckBox;

  @NonNull
  public final TextView tvPolicy;

  /**
   * Private; each argument comes from a lookup in bind that has already passed its null check.
   */
  private WxaccountFragmentBindPhoneBinding(@NonNull LinearLayout rootView, @NonNull EditText etPhone, @NonNull EditText etCaptcha, @NonNull TextView tvCaptchaGet, @NonNull TextView tvConfirm, @NonNull ImageView ivCheckBox, @NonNull TextView tvPolicy) {
    this.rootView = rootView;
    this.etPhone = etPhone;
    this.etCaptcha = etCaptcha;
    this.tvCaptchaGet = tvCaptchaGet;
    this.tvConfirm = tvConfirm;
    this.ivCheckBox = ivCheckBox;
    this.tvPolicy = tvPolicy;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WxaccountFragmentBindPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WxaccountFragmentBindPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is this layout's own root; addView attaches it
    // when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.wxaccount__fragment_bind_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WxaccountFragmentBindPhoneBinding bind(@NonNull View rootView) {
    int id;
    // The searches run from et_phone down to tv_policy. If tv_confirm is the first one missing, id
    // holds R.id.tv_confirm at the break, and iv_check_box and tv_policy are not searched.
    missingId: {
      id = R.id.et_phone;
      EditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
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

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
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

      // Throws ClassCastException if the layout's top element is not a LinearLayout.
      return new WxaccountFragmentBindPhoneBinding((LinearLayout) rootView, etPhone, etCaptcha, tvCaptchaGet, tvConfirm, ivCheckBox, tvPolicy);
    }
    // Reached only after a failed lookup, so id names a view that was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
