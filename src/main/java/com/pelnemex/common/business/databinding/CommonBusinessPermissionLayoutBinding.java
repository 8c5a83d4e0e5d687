/*
 * Inflates common_business__permission_layout or wraps a copy that is already inflated, and
 * returns the root LinearLayout together with the title and content TextViews. Both inflate paths
 * end in bind, which looks up each required view by id. If one is absent, bind fails at once with
 * the resource name of the missing id.
 */
package com.pelnemex.common.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.pelnemex.common.business.R;

/**
 * Binds common_business__permission_layout: its root and the views the callers use, found by id.
 */
public final class CommonBusinessPermissionLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvContent;

  private CommonBusinessPermissionLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView tvTitle, @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonBusinessPermissionLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonBusinessPermissionLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when a parent is given, so the parent only supplies
    // layout parameters; attaching happens just below.
    View root = inflater.inflate(R.layout.common_business__permission_layout, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent, otherwise addView throws NullPointerException
      // here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonBusinessPermissionLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets each failed lookup jump to the error path while id still names the
    // missing view; on success the method returns from inside the block.
    missingId: {
      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      // The cast expects the layout root to be a LinearLayout; any other root type throws
      // ClassCastException.
      return new CommonBusinessPermissionLayoutBinding((LinearLayout) rootView, tvTitle, tvContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the full resource name in package:id/name form, which identifies the
    // view that is missing from the layout.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
