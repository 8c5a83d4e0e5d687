/*
 * Inflates or binds the vip_point_detuct_desc_bottom_sheet layout and returns a binding of this
 * abstract type. Each overload without a component argument passes DataBindingUtil's default
 * component to the matching overload that takes one. Those overloads hand the layout id to
 * ViewDataBinding, which builds the concrete binding. The protected constructor only forwards to
 * the base class, so this type adds no view fields of its own.
 */
package com.melvovan.picwish.module.vip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.melvovan.picwish.module.vip.R;

/**
 * Holds the views of vip_point_detuct_desc_bottom_sheet that the callers use. The fields are fixed at construction and filled
 * by VipPointDetuctDescBottomSheetBindingImpl.
 */
public abstract class VipPointDetuctDescBottomSheetBinding extends ViewDataBinding {
  protected VipPointDetuctDescBottomSheetBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  @NonNull
  public static VipPointDetuctDescBottomSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VipPointDetuctDescBottomSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the inflated view comes
    // back unattached; with true it is added to root.
    return ViewDataBinding.<VipPointDetuctDescBottomSheetBinding>inflateInternal(inflater, R.layout.vip_point_detuct_desc_bottom_sheet, root, attachToRoot, component);
  }

  @NonNull
  public static VipPointDetuctDescBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VipPointDetuctDescBottomSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the root view comes back detached and gets no layout parameters from
    // a parent.
    return ViewDataBinding.<VipPointDetuctDescBottomSheetBinding>inflateInternal(inflater, R.layout.vip_point_detuct_desc_bottom_sheet, null, false, component);
  }

  public static VipPointDetuctDescBottomSheetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static VipPointDetuctDescBottomSheetBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of this layout, because the layout id, not the view, decides which
    // binding class is built for the cast below.
    return (VipPointDetuctDescBottomSheetBinding)bind(component, view, R.layout.vip_point_detuct_desc_bottom_sheet);
  }
}
