/*
 * Provides typed access to the Material Chip in the item_photo_category layout, along with the
 * static factories that produce this binding. Each non-deprecated overload passes
 * DataBindingUtil's default component to a deprecated overload. That overload either inflates
 * R.layout.item_photo_category or binds an existing root of it.
 */
package com.melvovan.picwish.module.photo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.google.android.material.chip.Chip;
import com.melvovan.picwish.module.photo.R;

/**
 * Holds the views of item_photo_category that the callers use. The fields are fixed at construction and filled
 * by ItemPhotoCategoryBindingImpl.
 */
public abstract class ItemPhotoCategoryBinding extends ViewDataBinding {
  /**
   * Set once from slot 1 of the bindings array in ItemPhotoCategoryBindingImpl.
   */
  @NonNull
  public final Chip chip;

  /**
   * ItemPhotoCategoryBindingImpl passes 0 for localFieldCount, as it observes no fields.
   */
  protected ItemPhotoCategoryBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount,
      Chip chip) {
    super(bindingComponent, root, localFieldCount);
    this.chip = chip;
  }

  @NonNull
  public static ItemPhotoCategoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the root is added to the given parent; with false, the parent
    // supplies only layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPhotoCategoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The type argument casts the binding from inflateInternal to this class.
    return ViewDataBinding.<ItemPhotoCategoryBinding>inflateInternal(inflater, R.layout.item_photo_category, root, attachToRoot, component);
  }

  @NonNull
  public static ItemPhotoCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPhotoCategoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Uses a null parent and attachToRoot false, leaving it to the caller to add the root to a
    // container.
    return ViewDataBinding.<ItemPhotoCategoryBinding>inflateInternal(inflater, R.layout.item_photo_category, null, false, component);
  }

  public static ItemPhotoCategoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPhotoCategoryBinding bind(@NonNull View view, @Nullable Object component) {
    // A root whose tag is not layout/item_photo_category_0 makes the module mapper throw
    // IllegalArgumentException.
    return (ItemPhotoCategoryBinding)bind(component, view, R.layout.item_photo_category);
  }
}
