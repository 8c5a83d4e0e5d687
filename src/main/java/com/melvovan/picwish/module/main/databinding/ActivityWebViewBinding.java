/*
 * Exposes the back icon, the title text and a FrameLayout named rootView from activity_web_view.
 * It provides two ways to obtain the binding: inflating the layout fresh or wrapping a view tree
 * that already exists. Overloads without a component argument pass DataBindingUtil's default
 * component to the deprecated forms, which hand the work to ViewDataBinding with
 * R.layout.activity_web_view.
 */
package com.melvovan.picwish.module.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.melvovan.picwish.module.main.R;

/**
 * Holds the views of activity_web_view that the callers use. The fields are fixed at construction and filled
 * by ActivityWebViewBindingImpl.
 */
public abstract class ActivityWebViewBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView backIv;

  /**
   * This FrameLayout sits inside the tree. The binding's root, returned by getRoot, is the outer
   * LinearLayout held by the implementation.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final AppCompatTextView titleTv;

  /**
   * Argument order follows the field declarations, so the implementation must pass backIv,
   * rootView and titleTv in that order.
   */
  protected ActivityWebViewBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount,
      AppCompatImageView backIv,
      FrameLayout rootView,
      AppCompatTextView titleTv) {
    super(bindingComponent, root, localFieldCount);
    this.backIv = backIv;
    this.rootView = rootView;
    this.titleTv = titleTv;
  }

  @NonNull
  public static ActivityWebViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWebViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityWebViewBinding>inflateInternal(inflater, R.layout.activity_web_view, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWebViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so the tree is detached and has no parent layout params.
    return ViewDataBinding.<ActivityWebViewBinding>inflateInternal(inflater, R.layout.activity_web_view, null, false, component);
  }

  public static ActivityWebViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWebViewBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an existing root view of this layout, and the cast matches the layout id given.
    return (ActivityWebViewBinding)bind(component, view, R.layout.activity_web_view);
  }
}
