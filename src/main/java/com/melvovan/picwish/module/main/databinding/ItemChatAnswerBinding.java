/*
 * Binds the item_chat_answer layout, a LinearLayout root holding an answer TextView and a loading
 * ImageView, using plain view lookup instead of data binding. inflate builds the view and hands it
 * to bind. bind finds each child by id, returns a binding that keeps all three views, and fails
 * with the resource name of the first view it cannot find.
 */
package com.melvovan.picwish.module.main.databinding;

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
import com.melvovan.picwish.module.main.R;

/**
 * Binds item_chat_answer: its root and the views the callers use, found by id.
 */
public final class ItemChatAnswerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvAnswer;

  @NonNull
  public final ImageView ivLoading;

  private ItemChatAnswerBinding(@NonNull LinearLayout rootView, @NonNull TextView tvAnswer, @NonNull ImageView ivLoading) {
    this.rootView = rootView;
    this.tvAnswer = tvAnswer;
    this.ivLoading = ivLoading;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatAnswerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatAnswerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached so the layout params come from parent, then added by hand.
    // attachToParent true therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.item_chat_answer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatAnswerBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up, so after a break it names the view that was not
    // found.
    int id;
    missingId: {
      id = R.id.tv_answer;
      TextView tvAnswer = ViewBindings.findChildViewById(rootView, id);
      if (tvAnswer == null) {
        // Leaving the labeled block skips the constructor and falls through to the error below.
        break missingId;
      }

      id = R.id.iv_loading;
      ImageView ivLoading = ViewBindings.findChildViewById(rootView, id);
      if (ivLoading == null) {
        break missingId;
      }

      // The cast requires the root of item_chat_answer to be a LinearLayout.
      return new ItemChatAnswerBinding((LinearLayout) rootView, tvAnswer, ivLoading);
    }
    // Turns the missing id into its resource name, so the message names, say, tv_answer rather
    // than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
