/*
 * Builds the dialog_confirm binding from an inflated root view. mapBindings walks the view tree
 * once and fills a six-slot array, with the root at slot 0 and each id in sViewsWithIds at its
 * listed slot; the private constructor then hands those slots to the base class fields. Dirty
 * flags are tracked under the instance lock, but setVariable stores nothing and executeBindings
 * writes nothing to the views.
 */
package com.melvovan.picwish.lib.base.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.melvovan.picwish.lib.base.R;
import eightbitlab.com.blurview.BlurView;

public class DialogConfirmBindingImpl extends DialogConfirmBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // The highest slot used is 5, which is why mapBindings below is given a size of 6.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.titleTv, 2);
    sViewsWithIds.put(R.id.contentTv, 3);
    sViewsWithIds.put(R.id.cancelBtn, 4);
    sViewsWithIds.put(R.id.confirmBtn, 5);
  }

  /**
   * -1 sets every bit, so the binding counts as pending from the moment it is created.
   */
  private long mDirtyFlags = -1L;

  public DialogConfirmBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private DialogConfirmBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot order follows sViewsWithIds: cancelBtn 4, confirmBtn 5, contentTv 3, titleTv 2, with
    // the root BlurView at 0.
    super(bindingComponent, root, 0
        , (BlurView) bindings[0]
        , (AppCompatTextView) bindings[4]
        , (AppCompatTextView) bindings[5]
        , (AppCompatTextView) bindings[3]
        , (AppCompatTextView) bindings[2]);
    this.blurView.setTag(null);
    this.blurView.setTag(null);
    // Stores this binding on the root view so a later bind on the same view finds it.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Bit 0x1 is the only flag in use; setting it and calling requestRebind schedules
      // executeBindings.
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
    // Returns true for every variable id even though no value is kept.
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
    // lost; hasPendingBindings reports false afterwards.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
  }
}
