/*
 * Abstract binding for the dialog_new_loading layout that exposes only its loading text view. The
 * inflate overloads inflate the layout through ViewDataBinding.inflateInternal and bind wraps an
 * existing view; both reach DataBinderMapperImpl, which checks the "layout/dialog_new_loading_0"
 * tag and builds DialogNewLoadingBindingImpl. Overloads without a component fall back to
 * DataBindingUtil.getDefaultComponent().
 */
package com.melvovan.picwish.lib.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.melvovan.picwish.lib.base.R;

/**
 * Holds the views of dialog_new_loading that the callers use. The fields are fixed at construction and filled
 * by DialogNewLoadingBindingImpl.
 */
public abstract class DialogNewLoadingBinding extends ViewDataBinding {
  /**
   * Filled from slot 1 of the mapped views, the slot DialogNewLoadingBindingImpl assigns to
   * R.id.loadingTv.
   */
  @NonNull
  public final AppCompatTextView loadingTv;

  /**
   * localFieldCount tells the base class how many observable fields to track; the Impl passes 0.
   */
  protected DialogNewLoadingBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount,
      AppCompatTextView loadingTv) {
    super(bindingComponent, root, localFieldCount);
    this.loadingTv = loadingTv;
  }

  /**
   * With attachToRoot false the view is measured against root's layout parameters but not added to
   * root.
   */
  @NonNull
  public static DialogNewLoadingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogNewLoadingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogNewLoadingBinding>inflateInternal(inflater, R.layout.dialog_new_loading, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the caller must attach the root view itself.
   */
  @NonNull
  public static DialogNewLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogNewLoadingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<DialogNewLoadingBinding>inflateInternal(inflater, R.layout.dialog_new_loading, null, false, component);
  }

  /**
   * A view whose tag is not the expected layout tag makes the mapper throw
   * IllegalArgumentException.
   */
  public static DialogNewLoadingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogNewLoadingBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the mapper returns DialogNewLoadingBindingImpl for this layout id.
    return (DialogNewLoadingBinding)bind(component, view, R.layout.dialog_new_loading);
  }
}
