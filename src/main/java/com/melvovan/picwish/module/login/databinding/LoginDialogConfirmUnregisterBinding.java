/*
 * Exposes typed views of the unregister confirmation dialog: the blur container and the cancel and
 * confirm buttons. The binding declares no variables, so callers wire the buttons directly through
 * these fields. The inflate overloads without a component forward to those that take
 * DataBindingUtil.getDefaultComponent() and inflate through ViewDataBinding.inflateInternal, while
 * bind wraps a view that was already inflated from this layout.
 */
package com.melvovan.picwish.module.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.melvovan.picwish.module.login.R;
import eightbitlab.com.blurview.BlurView;

/**
 * Holds the views of login_dialog_confirm_unregister that the callers use. The fields are fixed at construction and filled
 * by LoginDialogConfirmUnregisterBindingImpl.
 */
public abstract class LoginDialogConfirmUnregisterBinding extends ViewDataBinding {
  @NonNull
  public final BlurView blurView;

  @NonNull
  public final AppCompatTextView cancelBtn;

  @NonNull
  public final AppCompatTextView confirmBtn;

  protected LoginDialogConfirmUnregisterBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount,
      BlurView blurView,
      AppCompatTextView cancelBtn,
      AppCompatTextView confirmBtn) {
    // Each field is final and set only here, so it keeps the view that was found when the binding
    // was created.
    super(bindingComponent, root, localFieldCount);
    this.blurView = blurView;
    this.cancelBtn = cancelBtn;
    this.confirmBtn = confirmBtn;
  }

  @NonNull
  public static LoginDialogConfirmUnregisterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LoginDialogConfirmUnregisterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LoginDialogConfirmUnregisterBinding>inflateInternal(inflater, R.layout.login_dialog_confirm_unregister, root, attachToRoot, component);
  }

  @NonNull
  public static LoginDialogConfirmUnregisterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LoginDialogConfirmUnregisterBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent, no container supplies layout params, and the caller adds the returned root
    // itself.
    return ViewDataBinding.<LoginDialogConfirmUnregisterBinding>inflateInternal(inflater, R.layout.login_dialog_confirm_unregister, null, false, component);
  }

  public static LoginDialogConfirmUnregisterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LoginDialogConfirmUnregisterBinding bind(@NonNull View view, @Nullable Object component) {
    // The module mapper checks the view's tag and throws IllegalArgumentException if it names
    // another layout, so the cast holds whenever a value is returned.
    return (LoginDialogConfirmUnregisterBinding)bind(component, view, R.layout.login_dialog_confirm_unregister);
  }
}
