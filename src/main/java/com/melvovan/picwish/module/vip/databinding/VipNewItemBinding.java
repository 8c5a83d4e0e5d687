/*
 * Gives a binding for the vip_new_item layout that exposes no views beyond the root held by
 * ViewDataBinding. The inflate and bind overloads without a component pass DataBindingUtil's
 * default component to the deprecated forms, which supply R.layout.vip_new_item.
 */
package com.melvovan.picwish.module.vip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.melvovan.picwish.module.vip.R;

/**
 * Holds the views of vip_new_item that the callers use. The fields are fixed at construction and filled
 * by VipNewItemBindingImpl.
 */
public abstract class VipNewItemBinding extends ViewDataBinding {
  /**
   * It takes no view arguments because VipNewItemBindingImpl keeps no views by id; its id table is
   * null.
   */
  protected VipNewItemBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  @NonNull
  public static VipNewItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the root is added to the parent at once; with false, it is left for
    // the caller to attach.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VipNewItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The type argument casts the binding from inflateInternal to this class.
    return ViewDataBinding.<VipNewItemBinding>inflateInternal(inflater, R.layout.vip_new_item, root, attachToRoot, component);
  }

  @NonNull
  public static VipNewItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VipNewItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without a parent, so the root is neither attached nor given container layout
    // params.
    return ViewDataBinding.<VipNewItemBinding>inflateInternal(inflater, R.layout.vip_new_item, null, false, component);
  }

  public static VipNewItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static VipNewItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a vip_new_item layout, because bind resolves the binding class
    // by this layout id.
    return (VipNewItemBinding)bind(component, view, R.layout.vip_new_item);
  }
}
