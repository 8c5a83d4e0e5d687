/*
 * Wraps the login activity layout so callers reach its root LinearLayout and two required children
 * through fields instead of repeated lookups. Either inflate overload builds the view tree and
 * passes it to bind. bind finds the close image and then the content frame, and builds an
 * immutable holder from them.
 */
package com.dratalor.account.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dratalor.account.main.R;

/**
 * Binds wxaccount__activity_account_login: its root and the views the callers use, found by id.
 */
public final class WxaccountActivityAccountLoginBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final FrameLayout flContentLayout;

  /**
   * Private, so instances come only from bind, after both children have been found non-null.
   */
  private WxaccountActivityAccountLoginBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivClose, @NonNull FrameLayout flContentLayout) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.flContentLayout = flContentLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WxaccountActivityAccountLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates with attachToRoot false, so parent only supplies layout params, and then adds
   * the root itself; attachToParent true needs a non-null parent because addView is called on it.
   */
  @NonNull
  public static WxaccountActivityAccountLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.wxaccount__activity_account_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WxaccountActivityAccountLoginBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each search, so after a break it names the first absent view; if iv_close
    // is missing, fl_content_layout is never searched.
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.fl_content_layout;
      FrameLayout flContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (flContentLayout == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's top element is not a LinearLayout.
      return new WxaccountActivityAccountLoginBinding((LinearLayout) rootView, ivClose, flContentLayout);
    }
    // getResourceName gives the full name, such as package:id/fl_content_layout when only the
    // frame is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
