/*
 * Abstract data-binding class for dialog_quit_app that exposes two text views, cancelBtn and
 * confirmBtn, and no variables. Inflate overloads reach ViewDataBinding.inflateInternal with
 * R.layout.dialog_quit_app, and bind overloads reach ViewDataBinding.bind with that id. No
 * listener is bound, so any click handling on the two fields is set on them directly.
 */
package com.melvovan.picwish.module.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.melvovan.picwish.module.main.R;

/**
 * Holds the views of dialog_quit_app that the callers use. The fields are fixed at construction and filled
 * by DialogQuitAppBindingImpl.
 */
public abstract class DialogQuitAppBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView cancelBtn;

  @NonNull
  public final AppCompatTextView confirmBtn;

  /**
   * The two views arrive already found and are kept in final fields for the binding's lifetime.
   */
  protected DialogQuitAppBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount,
      AppCompatTextView cancelBtn,
      AppCompatTextView confirmBtn) {
    super(bindingComponent, root, localFieldCount);
    this.cancelBtn = cancelBtn;
    this.confirmBtn = confirmBtn;
  }

  @NonNull
  public static DialogQuitAppBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the view is added to root, which must then be non-null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogQuitAppBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogQuitAppBinding>inflateInternal(inflater, R.layout.dialog_quit_app, root, attachToRoot, component);
  }

  @NonNull
  public static DialogQuitAppBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogQuitAppBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent leaves the view unattached and without parent layout params.
    return ViewDataBinding.<DialogQuitAppBinding>inflateInternal(inflater, R.layout.dialog_quit_app, null, false, component);
  }

  public static DialogQuitAppBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogQuitAppBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of a dialog_quit_app layout.
    return (DialogQuitAppBinding)bind(component, view, R.layout.dialog_quit_app);
  }
}
