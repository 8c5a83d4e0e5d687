/*
 * Holds typed references to the views of the loading dialog layout: a content container, a
 * progress bar, two text views and a divider view. bind locates the five children beneath a
 * LinearLayout root and stops at the first missing one with a NullPointerException naming its
 * resource. inflate builds the layout from resources, attaches it to a parent only on request, and
 * delegates to bind.
 */
package com.dratalor.account.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dratalor.account.main.R;

public final class WxaccountLoadingDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tv;

  @NonNull
  public final TextView tvCancel;

  /**
   * Held as plain View, so the layout may use any view class for v_divider.
   */
  @NonNull
  public final View vDivider;

  private WxaccountLoadingDialogBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llContent, @NonNull ProgressBar progressBar, @NonNull TextView tv,
      @NonNull TextView tvCancel, @NonNull View vDivider) {
    this.rootView = rootView;
    this.llContent = llContent;
    this.progressBar = progressBar;
    this.tv = tv;
    this.tvCancel = tvCancel;
    this.vDivider = vDivider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WxaccountLoadingDialogBinding bind(@NonNull View rootView) {
    int id;
    // Searches run in the order ll_content, progressBar, tv, tv_cancel, v_divider. Because id is
    // updated before each search, breaking out leaves it naming the view that was not found.
    missingId: {
      id = R.id.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tv;
      TextView tv = ViewBindings.findChildViewById(rootView, id);
      if (tv == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.v_divider;
      View vDivider = ViewBindings.findChildViewById(rootView, id);
      if (vDivider == null) {
        break missingId;
      }

      return new WxaccountLoadingDialogBinding((LinearLayout) rootView, llContent, progressBar, tv,
          tvCancel, vDivider);
    }
    // Reachable only through a break; converts the numeric id to its resource name so the message
    // identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static WxaccountLoadingDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WxaccountLoadingDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true and a null parent, the call below throws at addView. With a
    // non-null parent and false, the root gets the parent's layout parameters but stays detached.
    View root = inflater.inflate(R.layout.wxaccount_loading_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
