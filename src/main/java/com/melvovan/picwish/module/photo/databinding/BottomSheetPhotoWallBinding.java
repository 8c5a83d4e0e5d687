/*
 * Exposes seven views of the bottom_sheet_photo_wall layout as final fields: two RecyclerViews,
 * three text views, a LinearLayout and a CheckedTextView. Callers get an instance in one of two
 * ways: by inflating the layout with an inflate overload, or by wrapping an already inflated root
 * with bind. The overloads that take no component supply DataBindingUtil's default component and
 * delegate to the deprecated forms, which carry the layout id.
 */
package com.melvovan.picwish.module.photo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.melvovan.picwish.module.photo.R;

/**
 * Holds the views of bottom_sheet_photo_wall that the callers use. The fields are fixed at construction and filled
 * by BottomSheetPhotoWallBindingImpl.
 */
public abstract class BottomSheetPhotoWallBinding extends ViewDataBinding {
  /**
   * This field, like the other six views, is taken from its own slot in the bindings array built
   * by BottomSheetPhotoWallBindingImpl. For example, bucketsRecycler comes from slot 5 and emptyTv
   * from slot 7.
   */
  @NonNull
  public final RecyclerView bucketsRecycler;

  @NonNull
  public final AppCompatTextView cancelTv;

  @NonNull
  public final LinearLayout confirmLayout;

  @NonNull
  public final AppCompatTextView continueDescTv;

  @NonNull
  public final AppCompatTextView emptyTv;

  @NonNull
  public final CheckedTextView multiSelectionCtv;

  @NonNull
  public final RecyclerView photoRecycler;

  /**
   * The arguments follow the alphabetical field order, which differs from the slot numbers in
   * BottomSheetPhotoWallBindingImpl. A new view therefore has to be added to both the parameter
   * list and the id table, with matching positions.
   */
  protected BottomSheetPhotoWallBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount,
      RecyclerView bucketsRecycler,
      AppCompatTextView cancelTv,
      LinearLayout confirmLayout,
      AppCompatTextView continueDescTv,
      AppCompatTextView emptyTv,
      CheckedTextView multiSelectionCtv,
      RecyclerView photoRecycler) {
    // BottomSheetPhotoWallBindingImpl passes 0 for localFieldCount, as it observes no fields.
    super(bindingComponent, root, localFieldCount);
    this.bucketsRecycler = bucketsRecycler;
    this.cancelTv = cancelTv;
    this.confirmLayout = confirmLayout;
    this.continueDescTv = continueDescTv;
    this.emptyTv = emptyTv;
    this.multiSelectionCtv = multiSelectionCtv;
    this.photoRecycler = photoRecycler;
  }

  /**
   * With attachToRoot true, the inflated root is added to the given parent; with false, the parent
   * supplies only layout params.
   */
  @NonNull
  public static BottomSheetPhotoWallBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomSheetPhotoWallBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The type argument casts the binding from inflateInternal to this class.
    return ViewDataBinding.<BottomSheetPhotoWallBinding>inflateInternal(inflater, R.layout.bottom_sheet_photo_wall, root, attachToRoot, component);
  }

  @NonNull
  public static BottomSheetPhotoWallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomSheetPhotoWallBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without a parent, so the root is not attached and gets no container layout params.
    return ViewDataBinding.<BottomSheetPhotoWallBinding>inflateInternal(inflater, R.layout.bottom_sheet_photo_wall, null, false, component);
  }

  public static BottomSheetPhotoWallBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BottomSheetPhotoWallBinding bind(@NonNull View view, @Nullable Object component) {
    // The module mapper rejects a root whose tag is not layout/bottom_sheet_photo_wall_0, throwing
    // IllegalArgumentException.
    return (BottomSheetPhotoWallBinding)bind(component, view, R.layout.bottom_sheet_photo_wall);
  }
}
