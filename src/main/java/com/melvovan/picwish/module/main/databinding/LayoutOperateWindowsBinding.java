/*
 * Gives typed access to layout_operate_windows: a LinearLayout root with two RelativeLayout
 * children. bind looks up ll_copy, then ll_regenerate, and throws a NullPointerException naming
 * the first id it cannot find. When both are present it builds the binding through the private
 * constructor, so neither field is null.
 */
package com.melvovan.picwish.module.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvovan.picwish.module.main.R;

public final class LayoutOperateWindowsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout llCopy;

  @NonNull
  public final RelativeLayout llRegenerate;

  private LayoutOperateWindowsBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout llCopy, @NonNull RelativeLayout llRegenerate) {
    this.rootView = rootView;
    this.llCopy = llCopy;
    this.llRegenerate = llRegenerate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutOperateWindowsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutOperateWindowsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView manually below puts attachment under attachToParent's
    // control; passing true with a null parent fails.
    View root = inflater.inflate(R.layout.layout_operate_windows, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutOperateWindowsBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing one can be reported
    int id;
    // For example, if only ll_regenerate is missing, ll_copy is found, the second lookup returns
    // null, and the message reports ll_regenerate's resource name.
    missingId: {
      id = R.id.ll_copy;
      RelativeLayout llCopy = ViewBindings.findChildViewById(rootView, id);
      if (llCopy == null) {
        break missingId;
      }

      id = R.id.ll_regenerate;
      RelativeLayout llRegenerate = ViewBindings.findChildViewById(rootView, id);
      if (llRegenerate == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so binding a view of another type fails with
      // ClassCastException.
      return new LayoutOperateWindowsBinding((LinearLayout) rootView, llCopy, llRegenerate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
