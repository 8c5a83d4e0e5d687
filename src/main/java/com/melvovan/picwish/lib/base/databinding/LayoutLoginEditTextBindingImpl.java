/*
 * Builds the layout_login_edit_text binding from an inflated root. mapBindings fills a seven-slot
 * array with the root LinearLayout at slot 0 and each id of sViewsWithIds at slots 1 to 6, and the
 * private constructor hands those views to the base class fields. Dirty flags are tracked under
 * the instance lock, while setVariable stores nothing and executeBindings leaves the views
 * untouched.
 */
package com.melvovan.picwish.lib.base.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.melvovan.picwish.lib.base.R;

public class LayoutLoginEditTextBindingImpl extends LayoutLoginEditTextBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slots run from 1 to 6, so mapBindings below needs a size of 7.
    sViewsWithIds.put(R.id.contentLayout, 1);
    sViewsWithIds.put(R.id.inputEdit, 2);
    sViewsWithIds.put(R.id.textVisibilityIv, 3);
    sViewsWithIds.put(R.id.getCodeTv, 4);
    sViewsWithIds.put(R.id.timeCounterTv, 5);
    sViewsWithIds.put(R.id.tipsTv, 6);
  }

  /**
   * Every bit set: the binding reports pending work from creation on.
   */
  private long mDirtyFlags = -1L;

  @NonNull
  private final LinearLayout mboundView0;

  public LayoutLoginEditTextBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private LayoutLoginEditTextBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Order follows the base constructor, not the slots: contentLayout 1, getCodeTv 4, inputEdit
    // 2, textVisibilityIv 3, timeCounterTv 5, tipsTv 6.
    super(bindingComponent, root, 0
        , (LinearLayout) bindings[1]
        , (AppCompatTextView) bindings[4]
        , (AppCompatEditText) bindings[2]
        , (com.melvovan.picwish.lib.common.view.CheckableImageView) bindings[3]
        , (AppCompatTextView) bindings[5]
        , (AppCompatTextView) bindings[6]);
    // Slot 0 is the root; it is kept here because no public field exposes it.
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Stores this binding on the root so a later bind on the same view returns it.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x1 is the only flag in use; requestRebind schedules executeBindings.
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
    // Accepts every variable id while keeping no value.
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
    // Flags are read and cleared in one locked step so a concurrent invalidateAll is not lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
  }
}
