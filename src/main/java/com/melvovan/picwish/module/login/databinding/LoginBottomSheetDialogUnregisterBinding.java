/*
 * Exposes typed views of the unregister bottom sheet, together with its click-listener variable,
 * and offers factory methods that create the binding or attach it to an existing view. The inflate
 * overloads without a component forward to those that take DataBindingUtil.getDefaultComponent(),
 * and those inflate through ViewDataBinding.inflateInternal. bind instead wraps a view that was
 * already inflated from this layout. Subclasses implement setClickListener so that a new listener
 * also schedules a rebind, while getClickListener only returns the stored value.
 */
package com.melvovan.picwish.module.login.databinding;

import android.view.LayoutInflater;
import android.view.View.OnClickListener;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.melvovan.picwish.lib.common.view.CheckableImageView;
import com.melvovan.picwish.module.login.R;

/**
 * Holds the views of login_bottom_sheet_dialog_unregister that the callers use. The fields are fixed at construction and filled
 * by LoginBottomSheetDialogUnregisterBindingImpl.
 */
public abstract class LoginBottomSheetDialogUnregisterBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView backIv;

  @NonNull
  public final AppCompatTextView confirmBtn;

  @NonNull
  public final AppCompatTextView hintTv;

  @NonNull
  public final CheckableImageView readCiv;

  @NonNull
  public final LinearLayout readLayout;

  /**
   * Written by the subclass's setClickListener, which also raises a property change for this
   * variable.
   */
  @Bindable
  protected OnClickListener mClickListener;

  protected LoginBottomSheetDialogUnregisterBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount,
      AppCompatImageView backIv,
      AppCompatTextView confirmBtn,
      AppCompatTextView hintTv,
      CheckableImageView readCiv,
      LinearLayout readLayout) {
    // localFieldCount is the number of observable fields this binding watches; the subclass passes
    // 0.
    super(bindingComponent, root, localFieldCount);
    this.backIv = backIv;
    this.confirmBtn = confirmBtn;
    this.hintTv = hintTv;
    this.readCiv = readCiv;
    this.readLayout = readLayout;
  }

  /**
   * Implementations store the listener and request a rebind, so that executeBindings hands it to
   * the back icon, the read row and the confirm button.
   */
  public abstract void setClickListener(@Nullable OnClickListener clickListener);

  @Nullable
  public OnClickListener getClickListener() {
    return mClickListener;
  }

  @NonNull
  public static LoginBottomSheetDialogUnregisterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // root may be null; with attachToRoot false a non-null root only supplies layout params, and
    // with true the new views are added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LoginBottomSheetDialogUnregisterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LoginBottomSheetDialogUnregisterBinding>inflateInternal(inflater, R.layout.login_bottom_sheet_dialog_unregister, root, attachToRoot, component);
  }

  @NonNull
  public static LoginBottomSheetDialogUnregisterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LoginBottomSheetDialogUnregisterBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must place the returned root in
    // a hierarchy itself.
    return ViewDataBinding.<LoginBottomSheetDialogUnregisterBinding>inflateInternal(inflater, R.layout.login_bottom_sheet_dialog_unregister, null, false, component);
  }

  public static LoginBottomSheetDialogUnregisterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LoginBottomSheetDialogUnregisterBinding bind(@NonNull View view, @Nullable Object component) {
    // The module mapper builds the binding for this layout id and throws IllegalArgumentException
    // if the view's tag names a different layout, so the cast holds whenever a binding is
    // returned.
    return (LoginBottomSheetDialogUnregisterBinding)bind(component, view, R.layout.login_bottom_sheet_dialog_unregister);
  }
}
