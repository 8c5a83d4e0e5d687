/*
 * Gives typed access to the image view of the item_image_perview layout, and creates that binding
 * in one of two ways: by inflating the layout, or by wrapping a root view that was already
 * inflated from it. The overloads that take no component pass DataBindingUtil's default component
 * on to their deprecated counterparts. Those counterparts hand R.layout.item_image_perview to
 * ViewDataBinding's inflateInternal or bind.
 */
package com.melvovan.picwish.module.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.melvovan.picwish.module.main.R;

/**
 * Holds the views of item_image_perview that the callers use. The fields are fixed at construction and filled
 * by ItemImagePerviewBindingImpl.
 */
public abstract class ItemImagePerviewBinding extends ViewDataBinding {
  /**
   * Taken from slot 1 of the bindings array in ItemImagePerviewBindingImpl, and never reassigned
   * afterward.
   */
  @NonNull
  public final AppCompatImageView previewImage;

  /**
   * localFieldCount is the number of observable fields the subclass tracks;
   * ItemImagePerviewBindingImpl passes 0.
   */
  protected ItemImagePerviewBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount,
      AppCompatImageView previewImage) {
    super(bindingComponent, root, localFieldCount);
    this.previewImage = previewImage;
  }

  @NonNull
  public static ItemImagePerviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemImagePerviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The type argument casts the binding that inflateInternal returns to this class. When
    // attachToRoot is true, the root is added to the given parent.
    return ViewDataBinding.<ItemImagePerviewBinding>inflateInternal(inflater, R.layout.item_image_perview, root, attachToRoot, component);
  }

  @NonNull
  public static ItemImagePerviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemImagePerviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the root is not attached and gets no layout params from a container.
    return ViewDataBinding.<ItemImagePerviewBinding>inflateInternal(inflater, R.layout.item_image_perview, null, false, component);
  }

  public static ItemImagePerviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemImagePerviewBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an item_image_perview layout, because bind looks up the binding
    // class by this layout id.
    return (ItemImagePerviewBinding)bind(component, view, R.layout.item_image_perview);
  }
}
