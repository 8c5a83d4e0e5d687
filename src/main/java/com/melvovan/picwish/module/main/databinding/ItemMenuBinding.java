/*
 * Exposes the four id-bearing views of R.layout.item_menu: a ConstraintLayout, two image views and
 * a title text view. The convenience inflate and bind methods fill in DataBindingUtil's default
 * component and delegate to the component-taking overloads. Those overloads either inflate
 * R.layout.item_menu through ViewDataBinding.inflateInternal or bind an existing view by layout
 * id. The result is a concrete subclass whose fields are already set.
 */
package com.melvovan.picwish.module.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melvovan.picwish.module.main.R;

/**
 * Holds the id-bearing views of R.layout.item_menu. Each field is assigned once and never changes.
 */
public abstract class ItemMenuBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final AppCompatImageView iconIv;

  @NonNull
  public final AppCompatImageView tagIv;

  @NonNull
  public final AppCompatTextView titleTv;

  /**
   * Stores views that the subclass has already extracted, so the arguments must match the layout's
   * types in this order.
   */
  public ItemMenuBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout contentLayout, AppCompatImageView iconIv, AppCompatImageView tagIv,
      AppCompatTextView titleTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentLayout = contentLayout;
    this.iconIv = iconIv;
    this.tagIv = tagIv;
    this.titleTv = titleTv;
  }

  @NonNull
  public static ItemMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Keeps the caller's parent and attachToRoot choice and adds only the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is returned unattached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ItemMenuBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // This is the single inflate path that names the layout, R.layout.item_menu.
    return ViewDataBinding.<ItemMenuBinding>inflateInternal(inflater, R.layout.item_menu, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false means the layout params of the root come from no container.
    return ViewDataBinding.<ItemMenuBinding>inflateInternal(inflater, R.layout.item_menu, null, false, component);
  }

  @Deprecated
  public static ItemMenuBinding bind(@NonNull View view, @Nullable Object component) {
    // A ClassCastException follows if the binding returned for this view and layout id is of
    // another type.
    return (ItemMenuBinding)bind(component, view, R.layout.item_menu);
  }
}
