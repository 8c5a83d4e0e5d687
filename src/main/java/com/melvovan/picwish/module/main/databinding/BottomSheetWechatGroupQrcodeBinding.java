/*
 * Abstract data-binding class for bottom_sheet_wechat_group_qrcode with no view fields and no
 * variables. Callers reach the views only through the root. Both inflate paths end in
 * ViewDataBinding.inflateInternal with R.layout.bottom_sheet_wechat_group_qrcode, and both bind
 * paths end in ViewDataBinding.bind with that id. Overloads without a component argument supply
 * DataBindingUtil's default component.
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
 * Holds the views of bottom_sheet_wechat_group_qrcode that the callers use. The fields are fixed at construction and filled
 * by BottomSheetWechatGroupQrcodeBindingImpl.
 */
public abstract class BottomSheetWechatGroupQrcodeBinding extends ViewDataBinding {
  protected BottomSheetWechatGroupQrcodeBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount) {
    // localFieldCount counts observable fields the binding tracks; the subclass passes 0.
    super(bindingComponent, root, localFieldCount);
  }

  @NonNull
  public static BottomSheetWechatGroupQrcodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the view to root, so root must then be non-null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomSheetWechatGroupQrcodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BottomSheetWechatGroupQrcodeBinding>inflateInternal(inflater, R.layout.bottom_sheet_wechat_group_qrcode, root, attachToRoot, component);
  }

  @NonNull
  public static BottomSheetWechatGroupQrcodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomSheetWechatGroupQrcodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent the view is returned detached.
    return ViewDataBinding.<BottomSheetWechatGroupQrcodeBinding>inflateInternal(inflater, R.layout.bottom_sheet_wechat_group_qrcode, null, false, component);
  }

  public static BottomSheetWechatGroupQrcodeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BottomSheetWechatGroupQrcodeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of a bottom_sheet_wechat_group_qrcode layout.
    return (BottomSheetWechatGroupQrcodeBinding)bind(component, view, R.layout.bottom_sheet_wechat_group_qrcode);
  }
}
