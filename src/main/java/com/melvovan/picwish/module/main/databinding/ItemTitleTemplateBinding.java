/*
 * Exposes the title text view and RecyclerView of R.layout.item_title_template. The convenience
 * inflate and bind overloads add DataBindingUtil's default component and forward to the
 * component-taking ones. Those inflate the layout by id through ViewDataBinding.inflateInternal or
 * bind an existing view by layout id. The returned object is a concrete subclass with both fields
 * set.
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
import androidx.recyclerview.widget.RecyclerView;

import com.melvovan.picwish.module.main.R;

/**
 * Holds the id-bearing views of R.layout.item_title_template, a title above a RecyclerView.
 */
public abstract class ItemTitleTemplateBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final AppCompatTextView titleTv;

  /**
   * The RecyclerView comes first in the parameters although its slot number is higher, and the
   * subclass follows this order.
   */
  public ItemTitleTemplateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recycler, AppCompatTextView titleTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recycler = recycler;
    this.titleTv = titleTv;
  }

  @NonNull
  public static ItemTitleTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards the caller's parent and attach choice together with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemTitleTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the caller attaches the result.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ItemTitleTemplateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemTitleTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // All inflation is fixed to R.layout.item_title_template here.
    return ViewDataBinding.<ItemTitleTemplateBinding>inflateInternal(inflater, R.layout.item_title_template, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemTitleTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false leave the inflated root detached.
    return ViewDataBinding.<ItemTitleTemplateBinding>inflateInternal(inflater, R.layout.item_title_template, null, false, component);
  }

  @Deprecated
  public static ItemTitleTemplateBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast fails with ClassCastException if the binding found for the view is of another type.
    return (ItemTitleTemplateBinding)bind(component, view, R.layout.item_title_template);
  }
}
