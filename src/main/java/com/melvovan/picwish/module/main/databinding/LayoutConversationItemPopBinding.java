/*
 * Gives typed access to layout_conversation_item_pop: its LinearLayout root, an ImageView and two
 * LinearLayout children. inflate builds the tree and delegates to bind. bind resolves the three
 * ids in order and throws a NullPointerException naming the first one not found. Otherwise it
 * passes the views to the private constructor, so all three fields of an instance are non-null.
 */
package com.melvovan.picwish.module.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvovan.picwish.module.main.R;

public final class LayoutConversationItemPopBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivPopUp;

  @NonNull
  public final LinearLayout llDelete;

  @NonNull
  public final LinearLayout llRename;

  private LayoutConversationItemPopBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivPopUp, @NonNull LinearLayout llDelete, @NonNull LinearLayout llRename) {
    this.rootView = rootView;
    this.ivPopUp = ivPopUp;
    this.llDelete = llDelete;
    this.llRename = llRename;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutConversationItemPopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutConversationItemPopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent serves here only to resolve layout params; adding to it happens next and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.layout_conversation_item_pop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutConversationItemPopBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing one can be reported
    int id;
    // Control reaches the code after this block only through a break on a missing view, because
    // the block's last statement is a return.
    missingId: {
      id = R.id.iv_pop_up;
      ImageView ivPopUp = ViewBindings.findChildViewById(rootView, id);
      if (ivPopUp == null) {
        break missingId;
      }

      id = R.id.ll_delete;
      // A child that has this id but another type would fail the implicit cast with
      // ClassCastException.
      LinearLayout llDelete = ViewBindings.findChildViewById(rootView, id);
      if (llDelete == null) {
        break missingId;
      }

      id = R.id.ll_rename;
      LinearLayout llRename = ViewBindings.findChildViewById(rootView, id);
      if (llRename == null) {
        break missingId;
      }

      return new LayoutConversationItemPopBinding((LinearLayout) rootView, ivPopUp, llDelete,
          llRename);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
