/*
 * Gives typed access to the root LinearLayout of layout_conversation_empty and eight children
 * found by iv_right_sharp, the six tv_prompt_hint_N ids and tv_prompt_hint_title. Either inflate
 * overload builds the tree and delegates to bind. bind resolves the ids one after another, and the
 * first lookup that returns null sends control to a single error path. That path throws with the
 * missing id's resource name. The constructor is private and is called only from bind after all
 * eight checks pass, so no field of a returned instance is null.
 */
package com.melvovan.picwish.module.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvovan.picwish.module.main.R;

public final class LayoutConversationEmptyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivRightSharp;

  @NonNull
  public final TextView tvPromptHint1;

  @NonNull
  public final TextView tvPromptHint2;

  @NonNull
  public final TextView tvPromptHint3;

  @NonNull
  public final TextView tvPromptHint4;

  @NonNull
  public final TextView tvPromptHint5;

  @NonNull
  public final TextView tvPromptHint6;

  @NonNull
  public final TextView tvPromptHintTitle;

  private LayoutConversationEmptyBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ivRightSharp, @NonNull TextView tvPromptHint1,
      @NonNull TextView tvPromptHint2, @NonNull TextView tvPromptHint3,
      @NonNull TextView tvPromptHint4, @NonNull TextView tvPromptHint5,
      @NonNull TextView tvPromptHint6, @NonNull TextView tvPromptHintTitle) {
    this.rootView = rootView;
    this.ivRightSharp = ivRightSharp;
    this.tvPromptHint1 = tvPromptHint1;
    this.tvPromptHint2 = tvPromptHint2;
    this.tvPromptHint3 = tvPromptHint3;
    this.tvPromptHint4 = tvPromptHint4;
    this.tvPromptHint5 = tvPromptHint5;
    this.tvPromptHint6 = tvPromptHint6;
    this.tvPromptHintTitle = tvPromptHintTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutConversationEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutConversationEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root itself; attachment happens below only when requested,
    // and then parent must not be null.
    View root = inflater.inflate(R.layout.layout_conversation_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutConversationEmptyBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing one can be reported
    int id;
    // This is a labeled block: a successful pass returns from inside it, so the code after it runs
    // only when a break fired.
    missingId: {
      id = R.id.iv_right_sharp;
      AppCompatImageView ivRightSharp = ViewBindings.findChildViewById(rootView, id);
      if (ivRightSharp == null) {
        break missingId;
      }

      // The lookup order decides only which missing id is reported. If both tv_prompt_hint_1 and
      // tv_prompt_hint_5 are absent, the message names tv_prompt_hint_1.
      id = R.id.tv_prompt_hint_1;
      TextView tvPromptHint1 = ViewBindings.findChildViewById(rootView, id);
      if (tvPromptHint1 == null) {
        break missingId;
      }

      id = R.id.tv_prompt_hint_2;
      TextView tvPromptHint2 = ViewBindings.findChildViewById(rootView, id);
      if (tvPromptHint2 == null) {
        break missingId;
      }

      id = R.id.tv_prompt_hint_3;
      TextView tvPromptHint3 = ViewBindings.findChildViewById(rootView, id);
      if (tvPromptHint3 == null) {
        break missingId;
      }

      id = R.id.tv_prompt_hint_4;
      TextView tvPromptHint4 = ViewBindings.findChildViewById(rootView, id);
      if (tvPromptHint4 == null) {
        break missingId;
      }

      id = R.id.tv_prompt_hint_5;
      TextView tvPromptHint5 = ViewBindings.findChildViewById(rootView, id);
      if (tvPromptHint5 == null) {
        break missingId;
      }

      id = R.id.tv_prompt_hint_6;
      TextView tvPromptHint6 = ViewBindings.findChildViewById(rootView, id);
      if (tvPromptHint6 == null) {
        break missingId;
      }

      id = R.id.tv_prompt_hint_title;
      TextView tvPromptHintTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPromptHintTitle == null) {
        break missingId;
      }

      // The cast fails with ClassCastException when the view's type is not LinearLayout.
      return new LayoutConversationEmptyBinding((LinearLayout) rootView, ivRightSharp,
          tvPromptHint1, tvPromptHint2, tvPromptHint3, tvPromptHint4, tvPromptHint5, tvPromptHint6,
          tvPromptHintTitle);
    }
    // The message is built from the id's full resource name, so the failure points to the exact
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
