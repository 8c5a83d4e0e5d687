/*
 * Binding for the vip_fragment layout that holds four text views and a RecyclerView, plus one
 * bindable click listener. Its factories inflate the layout or attach to an existing view. Those
 * without a component use DataBindingUtil's default one and forward to the deprecated overloads,
 * which pass the layout id to ViewDataBinding. The listener is changed through the abstract
 * setClickListener, so the concrete subclass can mark it dirty and schedule a rebind.
 */
package com.melvovan.picwish.module.vip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.melvovan.picwish.module.vip.R;

public abstract class VipFragmentBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView itemDescTv;

  @NonNull
  public final AppCompatTextView pointsDescTv;

  @NonNull
  public final AppCompatTextView vipDesc1Tv;

  @NonNull
  public final AppCompatTextView vipDescTv;

  @NonNull
  public final RecyclerView vipRecycler;

  /**
   * Assigning this field directly skips the dirty flag and rebind, so the bound view keeps its old
   * listener.
   */
  @Bindable
  public View.OnClickListener mClickListener;

  /**
   * Views arrive in parameter order, which need not match their slot order in the subclass's
   * bindings array.
   */
  public VipFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView itemDescTv, AppCompatTextView pointsDescTv, AppCompatTextView vipDesc1Tv,
      AppCompatTextView vipDescTv, RecyclerView vipRecycler) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemDescTv = itemDescTv;
    this.pointsDescTv = pointsDescTv;
    this.vipDesc1Tv = vipDesc1Tv;
    this.vipDescTv = vipDescTv;
    this.vipRecycler = vipRecycler;
  }

  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

  @Nullable
  public View.OnClickListener getClickListener() {
    return mClickListener;
  }

  @NonNull
  public static VipFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with DataBindingUtil's default component; the returned binding's root is added to
    // root only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static VipFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static VipFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static VipFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<VipFragmentBinding>inflateInternal(inflater, R.layout.vip_fragment, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static VipFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<VipFragmentBinding>inflateInternal(inflater, R.layout.vip_fragment, null, false, component);
  }

  @Deprecated
  public static VipFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from vip_fragment.
    return (VipFragmentBinding)bind(component, view, R.layout.vip_fragment);
  }
}
