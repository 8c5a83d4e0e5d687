/*
 * Binding for the vip_fix_google_account_dialog layout that holds the dialog's two buttons, text
 * view and guideline, plus one bindable click listener. Static factories inflate the layout or
 * attach to an existing view. Those without a component use DataBindingUtil's default one and
 * forward to the deprecated overloads that pass the layout id to ViewDataBinding. The listener is
 * changed through the abstract setClickListener, which the concrete subclass implements to mark
 * the value dirty and schedule a rebind.
 */
package com.melvovan.picwish.module.vip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.melvovan.picwish.module.vip.R;

public abstract class VipFixGoogleAccountDialogBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton cancelBtn;

  @NonNull
  public final MaterialButton confirmBtn;

  @NonNull
  public final AppCompatTextView contentTv;

  @NonNull
  public final Guideline guideline;

  /**
   * setClickListener writes this field; assigning it directly skips the dirty flag and rebind, so
   * the buttons keep their old listener.
   */
  @Bindable
  public View.OnClickListener mClickListener;

  public VipFixGoogleAccountDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialButton cancelBtn, MaterialButton confirmBtn,
      AppCompatTextView contentTv, Guideline guideline) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelBtn = cancelBtn;
    this.confirmBtn = confirmBtn;
    this.contentTv = contentTv;
    this.guideline = guideline;
  }

  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

  @Nullable
  public View.OnClickListener getClickListener() {
    return mClickListener;
  }

  @NonNull
  public static VipFixGoogleAccountDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static VipFixGoogleAccountDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static VipFixGoogleAccountDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static VipFixGoogleAccountDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<VipFixGoogleAccountDialogBinding>inflateInternal(inflater, R.layout.vip_fix_google_account_dialog, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static VipFixGoogleAccountDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and without attaching, so the caller places the returned root view
    // itself.
    return ViewDataBinding.<VipFixGoogleAccountDialogBinding>inflateInternal(inflater, R.layout.vip_fix_google_account_dialog, null, false, component);
  }

  @Deprecated
  public static VipFixGoogleAccountDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from this dialog layout.
    return (VipFixGoogleAccountDialogBinding)bind(component, view, R.layout.vip_fix_google_account_dialog);
  }
}
