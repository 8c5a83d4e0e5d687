/*
 * Gives typed access to the root NestedScrollView of layout_chat_prompt_hint and eight views
 * inside it: an image view, six numbered text views and a title text view. inflate creates the
 * view tree and hands the root to bind. bind looks up each child by id in a fixed order and stops
 * at the first one it cannot find, throwing a NullPointerException that names that id. The private
 * constructor is called only from bind, after every lookup has succeeded, so each public field of
 * an instance is non-null.
 */
package com.melvovan.picwish.module.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvovan.picwish.module.main.R;

public final class LayoutChatPromptHintBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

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

  private LayoutChatPromptHintBinding(@NonNull NestedScrollView rootView,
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
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutChatPromptHintBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutChatPromptHintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the root's layout params be resolved, while false defers attaching so
    // that it happens only on request.
    View root = inflater.inflate(R.layout.layout_chat_prompt_hint, parent, false);
    if (attachToParent) {
      // Calling with attachToParent true and a null parent throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutChatPromptHintBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing one can be reported
    int id;
    // Each break jumps past the return to the error path, with id still set to the view that was
    // missing. For example, in a layout lacking tv_prompt_hint_3, three earlier lookups succeed,
    // this one fails, and the message names tv_prompt_hint_3.
    missingId: {
      id = R.id.iv_right_sharp;
      // findChildViewById searches the views under rootView for this id and returns null when none
      // matches.
      AppCompatImageView ivRightSharp = ViewBindings.findChildViewById(rootView, id);
      if (ivRightSharp == null) {
        break missingId;
      }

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

      // The root cast throws ClassCastException if the view's type is not NestedScrollView.
      return new LayoutChatPromptHintBinding((NestedScrollView) rootView, ivRightSharp,
          tvPromptHint1, tvPromptHint2, tvPromptHint3, tvPromptHint4, tvPromptHint5, tvPromptHint6,
          tvPromptHintTitle);
    }
    // getResourceName turns the numeric id into its package:type/name string, which gives a
    // readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
