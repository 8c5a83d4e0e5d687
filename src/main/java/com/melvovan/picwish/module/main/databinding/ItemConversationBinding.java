/*
 * Typed access for the item_conversation layout through the data binding library. The inflate
 * overloads go through ViewDataBinding.inflateInternal and the bind overloads through
 * ViewDataBinding.bind, each with R.layout.item_conversation. The library's result is cast to this
 * type. Overloads without a component fall back to DataBindingUtil.getDefaultComponent(); the
 * deprecated ones let the caller choose it.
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
 * Holds the views of item_conversation that the callers use. The fields are fixed at construction and filled
 * by ItemConversationBindingImpl.
 */
public abstract class ItemConversationBinding extends ViewDataBinding {
  /**
   * Protected so only a subclass builds it. localFieldCount is the number of observed fields the
   * base class tracks; ItemConversationBindingImpl passes 0.
   */
  protected ItemConversationBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  @NonNull
  public static ItemConversationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemConversationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemConversationBinding>inflateInternal(inflater, R.layout.item_conversation, root, attachToRoot, component);
  }

  @NonNull
  public static ItemConversationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemConversationBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemConversationBinding>inflateInternal(inflater, R.layout.item_conversation, null, false, component);
  }

  public static ItemConversationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemConversationBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only because the layout id passed in is item_conversation, whose binding the
    // library returns.
    return (ItemConversationBinding)bind(component, view, R.layout.item_conversation);
  }
}
