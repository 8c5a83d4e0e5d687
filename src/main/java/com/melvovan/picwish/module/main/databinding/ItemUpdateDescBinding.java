/*
 * Holds the description text view of R.layout.item_update_desc and provides factories that create
 * the binding. The short overloads supply DataBindingUtil's default component and forward to the
 * component-taking overloads. Those inflate the layout through ViewDataBinding.inflateInternal or
 * bind an existing root by layout id, and return a concrete subclass with descTv set.
 */
package com.melvovan.picwish.module.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melvovan.picwish.module.main.R;

/**
 * Holds the single id-bearing view of R.layout.item_update_desc, a text view for one description
 * line.
 */
public abstract class ItemUpdateDescBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView descTv;

  /**
   * Only one view is received, which matches the single id-bearing view of this layout.
   */
  public ItemUpdateDescBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView descTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.descTv = descTv;
  }

  @NonNull
  public static ItemUpdateDescBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The parent and attach flag are forwarded with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemUpdateDescBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is returned detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ItemUpdateDescBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemUpdateDescBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Each inflate path reaches this call with R.layout.item_update_desc.
    return ViewDataBinding.<ItemUpdateDescBinding>inflateInternal(inflater, R.layout.item_update_desc, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemUpdateDescBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false mean the caller must add the view to a container.
    return ViewDataBinding.<ItemUpdateDescBinding>inflateInternal(inflater, R.layout.item_update_desc, null, false, component);
  }

  @Deprecated
  public static ItemUpdateDescBinding bind(@NonNull View view, @Nullable Object component) {
    // A ClassCastException follows if the binding for this view is not an ItemUpdateDescBinding.
    return (ItemUpdateDescBinding)bind(component, view, R.layout.item_update_desc);
  }
}
