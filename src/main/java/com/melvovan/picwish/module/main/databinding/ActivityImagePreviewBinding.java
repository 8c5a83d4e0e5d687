/*
 * Gives callers typed access to the image preview screen's close icon and pager, and holds the one
 * bindable click listener. Static inflate and bind methods resolve R.layout.activity_image_preview
 * through the ViewDataBinding base. The component-free overloads forward
 * DataBindingUtil.getDefaultComponent(). The subclass fills in the abstract setter and writes the
 * same mClickListener that getClickListener reads.
 */
package com.melvovan.picwish.module.main.databinding;

import android.view.LayoutInflater;
import android.view.View.OnClickListener;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;
import com.melvovan.picwish.module.main.R;

/**
 * Holds the views of activity_image_preview that the callers use. The fields are fixed at construction and filled
 * by ActivityImagePreviewBindingImpl.
 */
public abstract class ActivityImagePreviewBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView closeIv;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Written by the subclass's setClickListener and read when its bindings run; null until then.
   */
  @Bindable
  protected OnClickListener mClickListener;

  /**
   * Stores both views, and passes the count of observed local fields to the base as given.
   */
  protected ActivityImagePreviewBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount,
      AppCompatImageView closeIv,
      ViewPager2 viewPager) {
    super(bindingComponent, root, localFieldCount);
    this.closeIv = closeIv;
    this.viewPager = viewPager;
  }

  public abstract void setClickListener(@Nullable OnClickListener clickListener);

  @Nullable
  public OnClickListener getClickListener() {
    return mClickListener;
  }

  @NonNull
  public static ActivityImagePreviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityImagePreviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout under root, attaching it only when attachToRoot is true, and returns the
    // binding the base creates for it.
    return ViewDataBinding.<ActivityImagePreviewBinding>inflateInternal(inflater, R.layout.activity_image_preview, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityImagePreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityImagePreviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityImagePreviewBinding>inflateInternal(inflater, R.layout.activity_image_preview, null, false, component);
  }

  public static ActivityImagePreviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityImagePreviewBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from activity_image_preview, and the cast expects the binding
    // returned for that layout.
    return (ActivityImagePreviewBinding)bind(component, view, R.layout.activity_image_preview);
  }
}
