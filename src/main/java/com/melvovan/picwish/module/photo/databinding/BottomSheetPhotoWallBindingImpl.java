/*
 * Builds a BottomSheetPhotoWallBinding from an inflated root. It collects the seven views that
 * have ids, plus the root, into an eight-slot array and casts each slot to its field type. The
 * binding holds no variables, so setVariable, onFieldChange and executeBindings change no view.
 * The dirty flag only records whether invalidateAll has been called since the last
 * executeBindings.
 */
package com.melvovan.picwish.module.photo.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.melvovan.picwish.module.photo.R;

public class BottomSheetPhotoWallBindingImpl extends BottomSheetPhotoWallBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slot numbers 1 to 7 index the array that mapBindings returns; slot 0 is the LinearLayout
    // root.
    sViewsWithIds.put(R.id.cancelTv, 1);
    sViewsWithIds.put(R.id.multiSelectionCtv, 2);
    sViewsWithIds.put(R.id.confirmLayout, 3);
    sViewsWithIds.put(R.id.continueDescTv, 4);
    sViewsWithIds.put(R.id.bucketsRecycler, 5);
    sViewsWithIds.put(R.id.photoRecycler, 6);
    sViewsWithIds.put(R.id.emptyTv, 7);
  }

  private long mDirtyFlags = -1L;

  @NonNull
  private final LinearLayout mboundView0;

  public BottomSheetPhotoWallBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The count of 8 is one root plus seven views with ids. Adding an entry to the id table means
    // raising this count with it, or the new slot falls outside the array.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  private BottomSheetPhotoWallBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Each cast has to match the view's class in the layout. The slots are passed in the
    // superclass's parameter order, not in slot order.
    super(bindingComponent, root, 0
        , (RecyclerView) bindings[5]
        , (AppCompatTextView) bindings[1]
        , (LinearLayout) bindings[3]
        , (AppCompatTextView) bindings[4]
        , (AppCompatTextView) bindings[7]
        , (CheckedTextView) bindings[2]
        , (RecyclerView) bindings[6]);
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Marks the binding dirty and requests a rebind, so one binding pass follows construction.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x1 is the only dirty bit, and any nonzero value keeps hasPendingBindings true.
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
    // Every variable id is reported as accepted, yet nothing is kept.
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
    synchronized(this) {
      // A rebind here only reads and zeroes mDirtyFlags under the lock, which leaves
      // hasPendingBindings false.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
  }
}
