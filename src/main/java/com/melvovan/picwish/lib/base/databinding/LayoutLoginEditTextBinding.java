/*
 * Abstract binding for layout_login_edit_text, exposing its content row, input field, visibility
 * toggle, code button, countdown text and tips text as final public fields. The static inflate
 * overloads inflate the layout through ViewDataBinding.inflateInternal, and bind wraps an already
 * inflated view; both are resolved by DataBinderMapperImpl, which checks the
 * "layout/layout_login_edit_text_0" tag and builds LayoutLoginEditTextBindingImpl. Overloads
 * without a component use DataBindingUtil.getDefaultComponent().
 */
package com.melvovan.picwish.lib.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.melvovan.picwish.lib.base.R;
import com.melvovan.picwish.lib.common.view.CheckableImageView;

/**
 * Holds the views of layout_login_edit_text that the callers use. The fields are fixed at construction and filled
 * by LayoutLoginEditTextBindingImpl.
 */
public abstract class LayoutLoginEditTextBinding extends ViewDataBinding {
  /**
   * Slot 1 in the Impl's mapping; it is a child of the root, not the root itself, which the Impl
   * keeps privately.
   */
  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final AppCompatTextView getCodeTv;

  /**
   * Slot 2 of the mapping; the Impl casts it to AppCompatEditText, so the XML view with this id
   * must be of that type or construction fails with ClassCastException.
   */
  @NonNull
  public final AppCompatEditText inputEdit;

  /**
   * Slot 3 of the mapping, cast in the Impl to CheckableImageView.
   */
  @NonNull
  public final CheckableImageView textVisibilityIv;

  @NonNull
  public final AppCompatTextView timeCounterTv;

  @NonNull
  public final AppCompatTextView tipsTv;

  /**
   * Parameter order here differs from slot order: the Impl passes slots 1, 4, 2, 3, 5, 6 to match
   * these parameters.
   */
  protected LayoutLoginEditTextBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount,
      LinearLayout contentLayout,
      AppCompatTextView getCodeTv,
      AppCompatEditText inputEdit,
      CheckableImageView textVisibilityIv,
      AppCompatTextView timeCounterTv,
      AppCompatTextView tipsTv) {
    super(bindingComponent, root, localFieldCount);
    this.contentLayout = contentLayout;
    this.getCodeTv = getCodeTv;
    this.inputEdit = inputEdit;
    this.textVisibilityIv = textVisibilityIv;
    this.timeCounterTv = timeCounterTv;
    this.tipsTv = tipsTv;
  }

  /**
   * With attachToRoot false, root only lends layout parameters and the view is not added to it.
   */
  @NonNull
  public static LayoutLoginEditTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutLoginEditTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutLoginEditTextBinding>inflateInternal(inflater, R.layout.layout_login_edit_text, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent; the caller attaches the root view itself.
   */
  @NonNull
  public static LayoutLoginEditTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutLoginEditTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<LayoutLoginEditTextBinding>inflateInternal(inflater, R.layout.layout_login_edit_text, null, false, component);
  }

  /**
   * The view must carry the layout's tag or the mapper throws IllegalArgumentException.
   */
  public static LayoutLoginEditTextBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutLoginEditTextBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the mapper builds LayoutLoginEditTextBindingImpl for this layout id.
    return (LayoutLoginEditTextBinding)bind(component, view, R.layout.layout_login_edit_text);
  }
}
