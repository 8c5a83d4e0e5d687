/*
 * Abstract data-binding class for bottom_sheet_join_community, exposing two image views, qqCiv and
 * wechatCiv, and one bindable click listener. Inflate overloads reach
 * ViewDataBinding.inflateInternal with R.layout.bottom_sheet_join_community, and bind overloads
 * reach ViewDataBinding.bind with the same id. The listener set through the subclass's
 * setClickListener is kept in mClickListener and read back by getClickListener.
 */
package com.melvovan.picwish.module.main.databinding;

import android.view.LayoutInflater;
import android.view.View.OnClickListener;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.melvovan.picwish.module.main.R;

/**
 * Holds the views of bottom_sheet_join_community that the callers use. The fields are fixed at construction and filled
 * by BottomSheetJoinCommunityBindingImpl.
 */
public abstract class BottomSheetJoinCommunityBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView qqCiv;

  @NonNull
  public final AppCompatImageView wechatCiv;

  /**
   * The subclass writes this in setClickListener and reads it in executeBindings, where one
   * listener is given to both image views.
   */
  @Bindable
  protected OnClickListener mClickListener;

  protected BottomSheetJoinCommunityBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount,
      AppCompatImageView qqCiv,
      AppCompatImageView wechatCiv) {
    super(bindingComponent, root, localFieldCount);
    this.qqCiv = qqCiv;
    this.wechatCiv = wechatCiv;
  }

  /**
   * The subclass stores the listener, marks it dirty and requests a rebind, so both image views
   * receive it afterwards.
   */
  public abstract void setClickListener(@Nullable OnClickListener clickListener);

  @Nullable
  public OnClickListener getClickListener() {
    return mClickListener;
  }

  @NonNull
  public static BottomSheetJoinCommunityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component from DataBindingUtil. With attachToRoot true, root must be
    // non-null, since the view is added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomSheetJoinCommunityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BottomSheetJoinCommunityBinding>inflateInternal(inflater, R.layout.bottom_sheet_join_community, root, attachToRoot, component);
  }

  @NonNull
  public static BottomSheetJoinCommunityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomSheetJoinCommunityBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent means the view is returned unattached, without layout params from a parent.
    return ViewDataBinding.<BottomSheetJoinCommunityBinding>inflateInternal(inflater, R.layout.bottom_sheet_join_community, null, false, component);
  }

  public static BottomSheetJoinCommunityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BottomSheetJoinCommunityBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of a bottom_sheet_join_community layout.
    return (BottomSheetJoinCommunityBinding)bind(component, view, R.layout.bottom_sheet_join_community);
  }
}
