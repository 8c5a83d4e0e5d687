/*
 * Abstract data-binding class for the bottom_sheet_help layout. Its static inflate and bind
 * methods turn a LayoutInflater or an existing view into an instance. The concrete subclass fills
 * the two LinearLayout fields and applies the click listener to them. Every inflate overload ends
 * in ViewDataBinding.inflateInternal with R.layout.bottom_sheet_help, and every bind overload ends
 * in ViewDataBinding.bind with the same layout id. A listener passed to setClickListener is kept
 * in mClickListener and read back by getClickListener.
 */
package com.melvovan.picwish.module.main.databinding;

import android.view.LayoutInflater;
import android.view.View.OnClickListener;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.melvovan.picwish.module.main.R;

/**
 * Holds the views of bottom_sheet_help that the callers use. The fields are fixed at construction and filled
 * by BottomSheetHelpBindingImpl.
 */
public abstract class BottomSheetHelpBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout feedbackLayout;

  @NonNull
  public final LinearLayout serviceOnlineLayout;

  @Bindable
  protected OnClickListener mClickListener;

  protected BottomSheetHelpBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount,
      LinearLayout feedbackLayout,
      LinearLayout serviceOnlineLayout) {
    super(bindingComponent, root, localFieldCount);
    this.feedbackLayout = feedbackLayout;
    this.serviceOnlineLayout = serviceOnlineLayout;
  }

  /**
   * The subclass stores the listener and marks the binding dirty, so both layouts receive it on
   * the next rebind.
   */
  public abstract void setClickListener(@Nullable OnClickListener clickListener);

  @Nullable
  public OnClickListener getClickListener() {
    return mClickListener;
  }

  @NonNull
  public static BottomSheetHelpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component set on DataBindingUtil. With attachToRoot true the inflated view
    // is added to root, so root must then be non-null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomSheetHelpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BottomSheetHelpBinding>inflateInternal(inflater, R.layout.bottom_sheet_help, root, attachToRoot, component);
  }

  @NonNull
  public static BottomSheetHelpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomSheetHelpBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with a null parent, so the view comes back unattached and no parent layout params
    // are applied.
    return ViewDataBinding.<BottomSheetHelpBinding>inflateInternal(inflater, R.layout.bottom_sheet_help, null, false, component);
  }

  public static BottomSheetHelpBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BottomSheetHelpBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of a bottom_sheet_help layout.
    return (BottomSheetHelpBinding)bind(component, view, R.layout.bottom_sheet_help);
  }
}
