/*
 * Abstract binding for the dialog_confirm layout that exposes its blur background and four text
 * views as final public fields. The static inflate overloads inflate the layout through
 * ViewDataBinding.inflateInternal, and bind wraps a view that is already inflated. Both paths go
 * through the registered mappers, where DataBinderMapperImpl checks the root tag and builds
 * DialogConfirmBindingImpl. Overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent().
 */
package com.melvovan.picwish.lib.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.melvovan.picwish.lib.base.R;
import eightbitlab.com.blurview.BlurView;

/**
 * Holds the views of dialog_confirm that the callers use. The fields are fixed at construction and filled
 * by DialogConfirmBindingImpl.
 */
public abstract class DialogConfirmBinding extends ViewDataBinding {
  /**
   * blurView is also the layout root: DialogConfirmBindingImpl passes bindings[0], the root slot,
   * for it.
   */
  @NonNull
  public final BlurView blurView;

  @NonNull
  public final AppCompatTextView cancelBtn;

  @NonNull
  public final AppCompatTextView confirmBtn;

  @NonNull
  public final AppCompatTextView contentTv;

  @NonNull
  public final AppCompatTextView titleTv;

  /**
   * localFieldCount is the number of observable fields the subclass watches;
   * DialogConfirmBindingImpl passes 0.
   */
  protected DialogConfirmBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount,
      BlurView blurView,
      AppCompatTextView cancelBtn,
      AppCompatTextView confirmBtn,
      AppCompatTextView contentTv,
      AppCompatTextView titleTv) {
    super(bindingComponent, root, localFieldCount);
    this.blurView = blurView;
    this.cancelBtn = cancelBtn;
    this.confirmBtn = confirmBtn;
    this.contentTv = contentTv;
    this.titleTv = titleTv;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters for the inflated view and does
   * not get the view as a child.
   */
  @NonNull
  public static DialogConfirmBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogConfirmBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogConfirmBinding>inflateInternal(inflater, R.layout.dialog_confirm, root, attachToRoot, component);
  }

  /**
   * Passes no parent, so layout_ attributes on the XML root have no parent to be resolved against.
   */
  @NonNull
  public static DialogConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogConfirmBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<DialogConfirmBinding>inflateInternal(inflater, R.layout.dialog_confirm, null, false, component);
  }

  /**
   * The view must carry the "layout/dialog_confirm_0" tag; any other tag makes the mapper throw
   * IllegalArgumentException.
   */
  public static DialogConfirmBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogConfirmBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the mapper returning DialogConfirmBindingImpl for this layout id.
    return (DialogConfirmBinding)bind(component, view, R.layout.dialog_confirm);
  }
}
