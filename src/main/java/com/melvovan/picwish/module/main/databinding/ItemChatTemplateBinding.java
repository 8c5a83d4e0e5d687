/*
 * Typed inflate and bind entry points for the item_chat_template layout. The two inflate paths
 * meet in ViewDataBinding.inflateInternal and the two bind paths in ViewDataBinding.bind, each
 * with R.layout.item_chat_template. The library's result is cast to this type. When no component
 * is given, DataBindingUtil.getDefaultComponent() is used, so the deprecated overloads differ only
 * in taking that component from the caller.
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
 * Holds the views of item_chat_template that the callers use. The fields are fixed at construction and filled
 * by ItemChatTemplateBindingImpl.
 */
public abstract class ItemChatTemplateBinding extends ViewDataBinding {
  /**
   * Reachable only from a subclass. localFieldCount tells the base class how many observed fields
   * to track, and ItemChatTemplateBindingImpl passes 0.
   */
  protected ItemChatTemplateBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  @NonNull
  public static ItemChatTemplateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true and a non-null root, the inflated tree is added to root; the binding
    // is returned either way.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemChatTemplateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemChatTemplateBinding>inflateInternal(inflater, R.layout.item_chat_template, root, attachToRoot, component);
  }

  @NonNull
  public static ItemChatTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemChatTemplateBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemChatTemplateBinding>inflateInternal(inflater, R.layout.item_chat_template, null, false, component);
  }

  public static ItemChatTemplateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemChatTemplateBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemChatTemplateBinding)bind(component, view, R.layout.item_chat_template);
  }
}
