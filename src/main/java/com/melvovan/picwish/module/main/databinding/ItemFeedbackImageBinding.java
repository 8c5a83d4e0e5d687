/*
 * Typed access to the item_feedback_image layout: a RelativeLayout addImageRl and two
 * AppCompatImageView fields, image and removeIv. These are set once through the protected
 * constructor by the subclass and are final afterwards. Each inflate and bind overload hands
 * R.layout.item_feedback_image to ViewDataBinding, which inflates or binds and returns the
 * subclass instance. Overloads with no component use DataBindingUtil.getDefaultComponent().
 */
package com.melvovan.picwish.module.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.melvovan.picwish.module.main.R;

/**
 * Holds the views of item_feedback_image that the callers use. The fields are fixed at construction and filled
 * by ItemFeedbackImageBindingImpl.
 */
public abstract class ItemFeedbackImageBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout addImageRl;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final AppCompatImageView removeIv;

  /**
   * Receives the views in the order addImageRl, image, removeIv. The subclass pulls them from
   * array slots 2, 1 and 3, so this parameter order and those indexes must change together when
   * views are added.
   */
  protected ItemFeedbackImageBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount,
      RelativeLayout addImageRl,
      AppCompatImageView image,
      AppCompatImageView removeIv) {
    super(bindingComponent, root, localFieldCount);
    this.addImageRl = addImageRl;
    this.image = image;
    this.removeIv = removeIv;
  }

  @NonNull
  public static ItemFeedbackImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFeedbackImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Passes the layout id to the library, which inflates the tree and returns the concrete
    // binding for it.
    return ViewDataBinding.<ItemFeedbackImageBinding>inflateInternal(inflater, R.layout.item_feedback_image, root, attachToRoot, component);
  }

  @NonNull
  public static ItemFeedbackImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFeedbackImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemFeedbackImageBinding>inflateInternal(inflater, R.layout.item_feedback_image, null, false, component);
  }

  public static ItemFeedbackImageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemFeedbackImageBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the library returning the binding for the layout id passed in,
    // item_feedback_image.
    return (ItemFeedbackImageBinding)bind(component, view, R.layout.item_feedback_image);
  }
}
