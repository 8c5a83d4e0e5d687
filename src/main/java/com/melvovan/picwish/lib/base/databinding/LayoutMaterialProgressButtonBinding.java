/*
 * Abstract binding for layout_material_progress_button, exposing its button and its progress
 * indicator as final public fields. The inflate overloads inflate the layout through
 * ViewDataBinding.inflateInternal and bind wraps a view that is already inflated; both are
 * resolved by DataBinderMapperImpl, which checks the "layout/layout_material_progress_button_0"
 * tag and builds LayoutMaterialProgressButtonBindingImpl. Overloads without a component use
 * DataBindingUtil.getDefaultComponent().
 */
package com.melvovan.picwish.lib.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.google.android.material.button.MaterialButton;
import com.melvovan.picwish.lib.base.R;

/**
 * Holds the views of layout_material_progress_button that the callers use. The fields are fixed at construction and filled
 * by LayoutMaterialProgressButtonBindingImpl.
 */
public abstract class LayoutMaterialProgressButtonBinding extends ViewDataBinding {
  /**
   * Slot 1 of the Impl's mapping; the root FrameLayout at slot 0 is not exposed.
   */
  @NonNull
  public final MaterialButton button;

  /**
   * Slot 2 of the mapping; the Impl casts it to ProgressBar, so the view with this id must be one.
   */
  @NonNull
  public final ProgressBar indicator;

  /**
   * localFieldCount is the number of observable fields for the base class to watch; the Impl
   * passes 0.
   */
  protected LayoutMaterialProgressButtonBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount,
      MaterialButton button,
      ProgressBar indicator) {
    super(bindingComponent, root, localFieldCount);
    this.button = button;
    this.indicator = indicator;
  }

  /**
   * With attachToRoot false, root supplies layout parameters but the view is not added to it.
   */
  @NonNull
  public static LayoutMaterialProgressButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutMaterialProgressButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutMaterialProgressButtonBinding>inflateInternal(inflater, R.layout.layout_material_progress_button, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, leaving the caller to attach the root view.
   */
  @NonNull
  public static LayoutMaterialProgressButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutMaterialProgressButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<LayoutMaterialProgressButtonBinding>inflateInternal(inflater, R.layout.layout_material_progress_button, null, false, component);
  }

  /**
   * A view without the expected layout tag makes the mapper throw IllegalArgumentException.
   */
  public static LayoutMaterialProgressButtonBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutMaterialProgressButtonBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the mapper builds LayoutMaterialProgressButtonBindingImpl for this
    // layout id.
    return (LayoutMaterialProgressButtonBinding)bind(component, view, R.layout.layout_material_progress_button);
  }
}
