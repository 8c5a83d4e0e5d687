/*
 * Gives a binding for the item_camera layout that exposes no views of its own, only the root that
 * ViewDataBinding holds. The inflate and bind overloads without a component fill in
 * DataBindingUtil's default component and pass it to the deprecated forms, which supply
 * R.layout.item_camera.
 */
package com.melvovan.picwish.module.photo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.melvovan.picwish.module.photo.R;

/**
 * Holds the views of item_camera that the callers use. The fields are fixed at construction and filled
 * by ItemCameraBindingImpl.
 */
public abstract class ItemCameraBinding extends ViewDataBinding {
  /**
   * It takes no view arguments because ItemCameraBindingImpl keeps no views by id; its id table is
   * null.
   */
  protected ItemCameraBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  @NonNull
  public static ItemCameraBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the root is added to the parent at once; with false, it is left for
    // the caller to attach.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCameraBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The type argument casts the binding from inflateInternal to this class.
    return ViewDataBinding.<ItemCameraBinding>inflateInternal(inflater, R.layout.item_camera, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCameraBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCameraBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without a parent, so the root is neither attached nor given container layout
    // params.
    return ViewDataBinding.<ItemCameraBinding>inflateInternal(inflater, R.layout.item_camera, null, false, component);
  }

  public static ItemCameraBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCameraBinding bind(@NonNull View view, @Nullable Object component) {
    // The module mapper accepts the view only if its tag is layout/item_camera_0, and throws
    // IllegalArgumentException otherwise.
    return (ItemCameraBinding)bind(component, view, R.layout.item_camera);
  }
}
