/*
 * Gives typed access to the five id-bearing views of R.layout.item_inspiration and supplies static
 * factories that create the binding. The short inflate and bind overloads pass DataBindingUtil's
 * default component to the overloads that take a component, and those call into ViewDataBinding
 * with the layout id. The class is abstract, so each factory hands back a concrete subclass whose
 * view fields have already been filled.
 */
package com.melvovan.picwish.module.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melvovan.picwish.module.main.R;

/**
 * Holds the views of R.layout.item_inspiration that carry ids. Each field is set once in the
 * constructor and is never reassigned.
 */
public abstract class ItemInspirationBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivSharp;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final TextView tvContent1;

  @NonNull
  public final TextView tvContent2;

  @NonNull
  public final TextView tvTitle;

  /**
   * The views arrive already looked up, so this constructor only stores them. _localFieldCount
   * goes to ViewDataBinding unchanged.
   */
  public ItemInspirationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivSharp, LinearLayout llContent, TextView tvContent1, TextView tvContent2,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivSharp = ivSharp;
    this.llContent = llContent;
    this.tvContent1 = tvContent1;
    this.tvContent2 = tvContent2;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ItemInspirationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The parent and attachToRoot are forwarded untouched, so attaching follows the LayoutInflater
    // rules for the given parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemInspirationBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is used here, so the caller must add the returned root to a container itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ItemInspirationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemInspirationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate path ends here, with the layout id fixed to item_inspiration.
    return ViewDataBinding.<ItemInspirationBinding>inflateInternal(inflater, R.layout.item_inspiration, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemInspirationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null parent and false leaves the inflated view detached.
    return ViewDataBinding.<ItemInspirationBinding>inflateInternal(inflater, R.layout.item_inspiration, null, false, component);
  }

  @Deprecated
  public static ItemInspirationBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast throws ClassCastException if the object returned for this view and layout id is not
    // an ItemInspirationBinding.
    return (ItemInspirationBinding)bind(component, view, R.layout.item_inspiration);
  }
}
