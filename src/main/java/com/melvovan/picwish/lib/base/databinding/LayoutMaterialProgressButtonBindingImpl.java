/*
 * Builds the layout_material_progress_button binding from an inflated root. mapBindings fills a
 * three-slot array with the root FrameLayout at slot 0, the button at 1 and the indicator at 2,
 * and the constructor hands slots 1 and 2 to the base class. Dirty flags are kept under the
 * instance lock, but no variable is stored and executeBindings changes no view.
 */
package com.melvovan.picwish.lib.base.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.google.android.material.button.MaterialButton;
import com.melvovan.picwish.lib.base.R;

public class LayoutMaterialProgressButtonBindingImpl extends LayoutMaterialProgressButtonBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.button, 1);
    // Slot 2 is the highest used, so mapBindings below is given a size of 3.
    sViewsWithIds.put(R.id.indicator, 2);
  }

  /**
   * All bits set, so hasPendingBindings is true right after construction.
   */
  private long mDirtyFlags = -1L;

  /**
   * The root is kept privately since no public field names it.
   */
  @NonNull
  private final FrameLayout mboundView0;

  public LayoutMaterialProgressButtonBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private LayoutMaterialProgressButtonBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (MaterialButton) bindings[1]
        , (ProgressBar) bindings[2]);
    this.mboundView0 = (FrameLayout) bindings[0];
    // Clears the layout tag on the root, then setRootTag stores this binding in its place.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x1 is the only flag; requestRebind schedules executeBindings.
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Every variable id is reported as accepted, though no value is kept.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Reading and clearing the flags under the lock keeps a concurrent invalidateAll from being
    // lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
  }
}
