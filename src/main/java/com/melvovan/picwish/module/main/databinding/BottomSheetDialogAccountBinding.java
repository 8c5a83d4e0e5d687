/*
 * Describes the account bottom sheet: six fixed view fields, among them the user id text and five
 * clickable items, plus one bindable click listener shared by those items. The constructor takes
 * the views in field order and stores them once. setClickListener is abstract, and its
 * implementation schedules the rebind that applies the listener, while getClickListener reads the
 * stored value. Overloads without a component argument pass DataBindingUtil's default component to
 * the deprecated ones, which reach ViewDataBinding with R.layout.bottom_sheet_dialog_account.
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
 * Holds the views of bottom_sheet_dialog_account that the callers use. The fields are fixed at construction and filled
 * by BottomSheetDialogAccountBindingImpl.
 */
public abstract class BottomSheetDialogAccountBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView accountSafetyTv;

  @NonNull
  public final AppCompatImageView backIv;

  @NonNull
  public final AppCompatTextView copyTv;

  @NonNull
  public final AppCompatTextView quitBtn;

  /**
   * The implementation finds uidTv through its id table and gives it no click listener.
   */
  @NonNull
  public final AppCompatTextView uidTv;

  @NonNull
  public final AppCompatTextView unregisterTv;

  /**
   * One listener covers back, copy, account safety, unregister and quit, so it has to branch on
   * the clicked view.
   */
  @Bindable
  protected OnClickListener mClickListener;

  /**
   * Field order differs from slot order: accountSafetyTv comes from slot 3, backIv from 1, copyTv
   * from 2, quitBtn from 5, uidTv from 6 and unregisterTv from 4.
   */
  protected BottomSheetDialogAccountBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount,
      AppCompatTextView accountSafetyTv,
      AppCompatImageView backIv,
      AppCompatTextView copyTv,
      AppCompatTextView quitBtn,
      AppCompatTextView uidTv,
      AppCompatTextView unregisterTv) {
    super(bindingComponent, root, localFieldCount);
    this.accountSafetyTv = accountSafetyTv;
    this.backIv = backIv;
    this.copyTv = copyTv;
    this.quitBtn = quitBtn;
    this.uidTv = uidTv;
    this.unregisterTv = unregisterTv;
  }

  public abstract void setClickListener(@Nullable OnClickListener clickListener);

  @Nullable
  public OnClickListener getClickListener() {
    return mClickListener;
  }

  @NonNull
  public static BottomSheetDialogAccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomSheetDialogAccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BottomSheetDialogAccountBinding>inflateInternal(inflater, R.layout.bottom_sheet_dialog_account, root, attachToRoot, component);
  }

  @NonNull
  public static BottomSheetDialogAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomSheetDialogAccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates detached, with no parent and so no layout params from one.
    return ViewDataBinding.<BottomSheetDialogAccountBinding>inflateInternal(inflater, R.layout.bottom_sheet_dialog_account, null, false, component);
  }

  public static BottomSheetDialogAccountBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BottomSheetDialogAccountBinding bind(@NonNull View view, @Nullable Object component) {
    return (BottomSheetDialogAccountBinding)bind(component, view, R.layout.bottom_sheet_dialog_account);
  }
}
