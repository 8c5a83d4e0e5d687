/*
 * Abstract data-binding class for dialog_rename_conversation, exposing six views of the dialog: a
 * BlurView, a MaterialButton cancel button, a text-view confirm button, an EditText, a Guideline
 * and a title text view. Inflate overloads all reach ViewDataBinding.inflateInternal with
 * R.layout.dialog_rename_conversation. Bind overloads reach ViewDataBinding.bind with that same
 * id. There are no bindable variables, so callers work with the fields directly.
 */
package com.melvovan.picwish.module.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.google.android.material.button.MaterialButton;
import com.melvovan.picwish.module.main.R;
import eightbitlab.com.blurview.BlurView;

/**
 * Holds the views of dialog_rename_conversation that the callers use. The fields are fixed at construction and filled
 * by DialogRenameConversationBindingImpl.
 */
public abstract class DialogRenameConversationBinding extends ViewDataBinding {
  /**
   * A view from the blurview library, kept so callers can set it up.
   */
  @NonNull
  public final BlurView blurView;

  /**
   * A MaterialButton, while confirmBtn is an AppCompatTextView, so the two accept different
   * styling calls.
   */
  @NonNull
  public final MaterialButton cancelBtn;

  @NonNull
  public final AppCompatTextView confirmBtn;

  /**
   * The editable text field of the dialog.
   */
  @NonNull
  public final EditText etContent;

  /**
   * A ConstraintLayout Guideline only positions other views and draws nothing itself.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final AppCompatTextView titleTv;

  /**
   * Arguments follow the field order, and each is stored once in a final field.
   */
  protected DialogRenameConversationBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount,
      BlurView blurView,
      MaterialButton cancelBtn,
      AppCompatTextView confirmBtn,
      EditText etContent,
      Guideline guideline,
      AppCompatTextView titleTv) {
    super(bindingComponent, root, localFieldCount);
    this.blurView = blurView;
    this.cancelBtn = cancelBtn;
    this.confirmBtn = confirmBtn;
    this.etContent = etContent;
    this.guideline = guideline;
    this.titleTv = titleTv;
  }

  @NonNull
  public static DialogRenameConversationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the view is added to root, which must then be non-null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogRenameConversationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogRenameConversationBinding>inflateInternal(inflater, R.layout.dialog_rename_conversation, root, attachToRoot, component);
  }

  @NonNull
  public static DialogRenameConversationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogRenameConversationBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent leaves the view detached and without parent layout params.
    return ViewDataBinding.<DialogRenameConversationBinding>inflateInternal(inflater, R.layout.dialog_rename_conversation, null, false, component);
  }

  public static DialogRenameConversationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogRenameConversationBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of a dialog_rename_conversation layout.
    return (DialogRenameConversationBinding)bind(component, view, R.layout.dialog_rename_conversation);
  }
}
