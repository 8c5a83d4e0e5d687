/*
 * Wraps an inflated item_chat_question tree as its LinearLayout root plus a TextView and an
 * ImageView found by id. Both inflate overloads end in bind, which looks each view up once, so
 * callers reach them through the fields instead of searching again. bind fails as soon as either
 * view is absent.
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
 * Binds item_chat_question: its root and the views the callers use, found by id.
 */
public final class ItemChatQuestionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvQuestion;

  @NonNull
  public final ImageView ivError;

  private ItemChatQuestionBinding(@NonNull LinearLayout rootView, @NonNull TextView tvQuestion, @NonNull ImageView ivError) {
    this.rootView = rootView;
    this.tvQuestion = tvQuestion;
    this.ivError = ivError;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the parent's layout params still apply, then adds the view by
    // hand. Passing true for attachToParent therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.item_chat_question, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatQuestionBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so on failure the message names the first view not found. For
    // example, if tv_question exists but iv_error does not, id is R.id.iv_error when the break
    // happens.
    int id;
    missingId: {
      id = R.id.tv_question;
      TextView tvQuestion = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestion == null) {
        break missingId;
      }

      id = R.id.iv_error;
      ImageView ivError = ViewBindings.findChildViewById(rootView, id);
      if (ivError == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout.
      return new ItemChatQuestionBinding((LinearLayout) rootView, tvQuestion, ivError);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
