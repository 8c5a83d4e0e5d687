/*
 * Wraps the bottom privacy-confirmation fragment layout: a close image, a title, the policy text
 * and an agree text under a LinearLayout root. inflate creates the tree and defers to bind. bind
 * finds all four children in order and throws, naming the id, on the first one absent.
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

/**
 * Binds wxaccount__fragment_bottom_privacy_affirm: its root and the views the callers use, found by id.
 */
public final class WxaccountFragmentBottomPrivacyAffirmBinding implements ViewBinding {
  /**
   * Filled by casting the root in bind; getRoot returns it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvPolicy;

  @NonNull
  public final TextView tvAgree;

  /**
   * Private, so instances exist only after bind has found all four views.
   */
  private WxaccountFragmentBottomPrivacyAffirmBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivClose, @NonNull TextView tvTitle, @NonNull TextView tvPolicy, @NonNull TextView tvAgree) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.tvTitle = tvTitle;
    this.tvPolicy = tvPolicy;
    this.tvAgree = tvAgree;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WxaccountFragmentBottomPrivacyAffirmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent supplies layout params only; the root is added by hand when attachToParent is true,
   * which needs a non-null parent.
   */
  @NonNull
  public static WxaccountFragmentBottomPrivacyAffirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.wxaccount__fragment_bottom_privacy_affirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WxaccountFragmentBottomPrivacyAffirmBinding bind(@NonNull View rootView) {
    int id;
    // Lookups stop at the first miss. For example, with tv_policy absent, iv_close and tv_title
    // are found, id is left at R.id.tv_policy, and tv_agree is never searched.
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

      id = R.id.tv_policy;
      TextView tvPolicy = ViewBindings.findChildViewById(rootView, id);
      if (tvPolicy == null) {
        break missingId;
      }

      id = R.id.tv_agree;
      TextView tvAgree = ViewBindings.findChildViewById(rootView, id);
      if (tvAgree == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's top element is not a LinearLayout.
      return new WxaccountFragmentBottomPrivacyAffirmBinding((LinearLayout) rootView, ivClose, tvTitle, tvPolicy, tvAgree);
    }
    // getResourceName turns the failed id into its qualified name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
