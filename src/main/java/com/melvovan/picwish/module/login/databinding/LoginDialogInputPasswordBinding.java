/*
 * Declares the abstract view binding for the login dialog's password layout. It holds one
 * reference to each of six views in that layout. Its static factories either inflate the layout or
 * bind a view that already exists. Every overload that takes no component passes the default
 * component from DataBindingUtil and delegates to its deprecated sibling. A concrete subclass does
 * the view lookup and supplies the binding logic.
 */
package com.melvovan.picwish.module.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.melvovan.picwish.module.login.R;

public abstract class LoginDialogInputPasswordBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton cancelBtn;

  @NonNull
  public final AppCompatTextView confirmBtn;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final EditText passwordEdit;

  @NonNull
  public final TextView passwordErrorTv;

  @NonNull
  public final TextView passwordTipsText;

  public LoginDialogInputPasswordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton cancelBtn, AppCompatTextView confirmBtn, Guideline guideline, EditText passwordEdit,
      TextView passwordErrorTv, TextView passwordTipsText) {
    // The local field count tells the base class how many observable fields this binding tracks,
    // and the subclass passes zero.
    super(_bindingComponent, _root, _localFieldCount);
    // The six view references are final and set once here, so they stay fixed for the life of the
    // binding.
    this.cancelBtn = cancelBtn;
    this.confirmBtn = confirmBtn;
    this.guideline = guideline;
    this.passwordEdit = passwordEdit;
    this.passwordErrorTv = passwordErrorTv;
    this.passwordTipsText = passwordTipsText;
  }

  @NonNull
  public static LoginDialogInputPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // This inflates the same layout with no parent and leaves it unattached, using the default
    // component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LoginDialogInputPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Because the parent is null and attachToParent is false, the root view comes back detached
    // and gets no layout params from any parent.
    return ViewDataBinding.<LoginDialogInputPasswordBinding>inflateInternal(inflater, R.layout.login_dialog_input_password, null, false, component);
  }

  @NonNull
  public static LoginDialogInputPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LoginDialogInputPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // When attachToParent is true and the parent is not null, the inflated root is added to the
    // parent as well as returned.
    return ViewDataBinding.<LoginDialogInputPasswordBinding>inflateInternal(inflater, R.layout.login_dialog_input_password, parent, attachToParent, component);
  }

  public static LoginDialogInputPasswordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LoginDialogInputPasswordBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of this layout, because the base lookup is keyed by this layout id
    // and the result is cast to this type.
    return (LoginDialogInputPasswordBinding)bind(component, view, R.layout.login_dialog_input_password);
  }
}
