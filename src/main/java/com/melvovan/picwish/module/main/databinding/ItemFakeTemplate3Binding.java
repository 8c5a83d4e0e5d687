/*
 * Typed inflate and bind entry points for item_fake_template3. Each inflate overload ends in
 * ViewDataBinding.inflateInternal and each bind overload in ViewDataBinding.bind, with
 * R.layout.item_fake_template3 as the layout id. The result is cast to this type. When no
 * component is given, DataBindingUtil.getDefaultComponent() is passed; the deprecated overloads
 * only add a caller-chosen component.
 */
package com.melvovan.picwish.module.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.melvovan.picwish.module.main.R;

/**
 * Holds the views of item_fake_template3 that the callers use. The fields are fixed at construction and filled
 * by ItemFakeTemplate3BindingImpl.
 */
public abstract class ItemFakeTemplate3Binding extends ViewDataBinding {
  /**
   * Protected so construction happens in a subclass. localFieldCount gives the number of observed
   * fields; ItemFakeTemplate3BindingImpl passes 0.
   */
  protected ItemFakeTemplate3Binding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  @NonNull
  public static ItemFakeTemplate3Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the component-taking overload with the default component, so both produce the
    // same binding for the same arguments.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFakeTemplate3Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemFakeTemplate3Binding>inflateInternal(inflater, R.layout.item_fake_template3, root, attachToRoot, component);
  }

  @NonNull
  public static ItemFakeTemplate3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFakeTemplate3Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemFakeTemplate3Binding>inflateInternal(inflater, R.layout.item_fake_template3, null, false, component);
  }

  public static ItemFakeTemplate3Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemFakeTemplate3Binding bind(@NonNull View view, @Nullable Object component) {
    return (ItemFakeTemplate3Binding)bind(component, view, R.layout.item_fake_template3);
  }
}
