/*
 * Describes the about bottom sheet layout: seven fixed view fields and one bindable click listener
 * that the implementation spreads over five of those views. The constructor fills the fields once,
 * taking the views in field order. setClickListener is abstract and its implementation triggers a
 * rebind, while getClickListener reads back what was stored. Overloads without a component
 * argument pass DataBindingUtil's default component to the deprecated forms, which work through
 * ViewDataBinding and R.layout.bottom_sheet_dialog_about.
 */
package com.melvovan.picwish.module.main.databinding;

import android.view.LayoutInflater;
import android.view.View.OnClickListener;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.melvovan.picwish.module.main.R;

/**
 * Holds the views of bottom_sheet_dialog_about that the callers use. The fields are fixed at construction and filled
 * by BottomSheetDialogAboutBindingImpl.
 */
public abstract class BottomSheetDialogAboutBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView closeIv;

  /**
   * Unlike most fields, logoIv and versionTv get no click listener from the implementation.
   */
  @NonNull
  public final AppCompatImageView logoIv;

  @NonNull
  public final AppCompatTextView picwishStoryTv;

  @NonNull
  public final AppCompatTextView privacyPolicyTv;

  @NonNull
  public final AppCompatTextView termsTv;

  @NonNull
  public final AppCompatTextView userPermissionTv;

  @NonNull
  public final AppCompatTextView versionTv;

  /**
   * One listener serves every clickable view of the sheet, so it has to tell them apart by the
   * View it receives.
   */
  @Bindable
  protected OnClickListener mClickListener;

  /**
   * Parameters are in field order, which differs from the slot order the implementation reads. For
   * example, closeIv comes from slot 1, logoIv from slot 6 and picwishStoryTv from slot 5.
   */
  protected BottomSheetDialogAboutBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount,
      AppCompatImageView closeIv,
      AppCompatImageView logoIv,
      AppCompatTextView picwishStoryTv,
      AppCompatTextView privacyPolicyTv,
      AppCompatTextView termsTv,
      AppCompatTextView userPermissionTv,
      AppCompatTextView versionTv) {
    super(bindingComponent, root, localFieldCount);
    this.closeIv = closeIv;
    this.logoIv = logoIv;
    this.picwishStoryTv = picwishStoryTv;
    this.privacyPolicyTv = privacyPolicyTv;
    this.termsTv = termsTv;
    this.userPermissionTv = userPermissionTv;
    this.versionTv = versionTv;
  }

  public abstract void setClickListener(@Nullable OnClickListener clickListener);

  @Nullable
  public OnClickListener getClickListener() {
    return mClickListener;
  }

  @NonNull
  public static BottomSheetDialogAboutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomSheetDialogAboutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BottomSheetDialogAboutBinding>inflateInternal(inflater, R.layout.bottom_sheet_dialog_about, root, attachToRoot, component);
  }

  @NonNull
  public static BottomSheetDialogAboutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomSheetDialogAboutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is passed, so the tree comes back detached and without parent layout params.
    return ViewDataBinding.<BottomSheetDialogAboutBinding>inflateInternal(inflater, R.layout.bottom_sheet_dialog_about, null, false, component);
  }

  public static BottomSheetDialogAboutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BottomSheetDialogAboutBinding bind(@NonNull View view, @Nullable Object component) {
    return (BottomSheetDialogAboutBinding)bind(component, view, R.layout.bottom_sheet_dialog_about);
  }
}
