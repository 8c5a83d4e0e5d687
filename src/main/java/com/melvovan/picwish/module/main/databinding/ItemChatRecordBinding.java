/*
 * Offers typed inflate and bind entry points for the item_chat_record layout on top of the data
 * binding library. Each overload ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind
 * with R.layout.item_chat_record, and the library's result is cast to this type. Overloads with no
 * component argument pass DataBindingUtil.getDefaultComponent(). The deprecated overloads only let
 * the caller supply that component instead.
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
 * Holds the views of item_chat_record that the callers use. The fields are fixed at construction and filled
 * by ItemChatRecordBindingImpl.
 */
public abstract class ItemChatRecordBinding extends ViewDataBinding {
  /**
   * Protected, so only a subclass can create it. localFieldCount sizes the base class's slots for
   * observed fields; ItemChatRecordBindingImpl passes 0.
   */
  protected ItemChatRecordBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  @NonNull
  public static ItemChatRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemChatRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemChatRecordBinding>inflateInternal(inflater, R.layout.item_chat_record, root, attachToRoot, component);
  }

  @NonNull
  public static ItemChatRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemChatRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent with attachToRoot false yields a detached root that has taken no layout params
    // from any parent.
    return ViewDataBinding.<ItemChatRecordBinding>inflateInternal(inflater, R.layout.item_chat_record, null, false, component);
  }

  public static ItemChatRecordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemChatRecordBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemChatRecordBinding)bind(component, view, R.layout.item_chat_record);
  }
}
