/*
 * Abstract binding for the item_photo_wall layout, exposing its CheckCountView and
 * AppCompatImageView as final fields that the constructor sets once. Each inflate or bind overload
 * without a component argument passes DataBindingUtil's default component to the overload that
 * takes one. Those overloads inflate or bind R.layout.item_photo_wall through ViewDataBinding.
 */
package com.melvovan.picwish.module.photo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melvovan.picwish.module.photo.R;
import com.melvovan.picwish.module.photo.view.CheckCountView;

public abstract class ItemPhotoWallBinding extends ViewDataBinding {
  @NonNull
  public final CheckCountView checkView;

  @NonNull
  public final AppCompatImageView image;

  /**
   * The subclass supplies both views already found in the inflated layout, and _localFieldCount
   * tells ViewDataBinding how many observable fields it tracks.
   */
  public ItemPhotoWallBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckCountView checkView, AppCompatImageView image) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkView = checkView;
    this.image = image;
  }

  @NonNull
  public static ItemPhotoWallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemPhotoWallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // to a container itself.
    return ViewDataBinding.<ItemPhotoWallBinding>inflateInternal(inflater, R.layout.item_photo_wall, null, false, bindingComponent);
  }

  @NonNull
  public static ItemPhotoWallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemPhotoWallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // The view is added to root only when attachToRoot is true and root is not null.
    return ViewDataBinding.<ItemPhotoWallBinding>inflateInternal(inflater, R.layout.item_photo_wall, root, attachToRoot, bindingComponent);
  }

  public static ItemPhotoWallBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPhotoWallBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // Casts whatever binding is resolved for this view and this layout id to this type.
    return (ItemPhotoWallBinding)bind(bindingComponent, view, R.layout.item_photo_wall);
  }
}
