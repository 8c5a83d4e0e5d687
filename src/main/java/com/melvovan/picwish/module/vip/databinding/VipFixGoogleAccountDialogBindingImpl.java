/*
 * Concrete dialog binding that collects five views from the inflated layout into an array and,
 * whenever the click listener changes, sets it on both buttons. Two dirty bits drive this: 0x1 is
 * set by setClickListener and 0x2 by invalidateAll. executeBindings takes and clears them under
 * the lock and reapplies the listener if either is set.
 */
package com.melvovan.picwish.module.vip.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.melvovan.picwish.module.vip.R;

public class VipFixGoogleAccountDialogBindingImpl extends VipFixGoogleAccountDialogBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Only views with an id but no binding expression are listed, mapped to slots 3 and 4; slots 0
    // to 2, the root and the two buttons, are found by their tags.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.contentTv, 3);
    sViewsWithIds.put(R.id.guideline, 4);
  }

  @NonNull
  private final ConstraintLayout mboundView0;

  public VipFixGoogleAccountDialogBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Five slots, indices 0 to 4, cover every view named in sViewsWithIds plus the tagged ones.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private VipFixGoogleAccountDialogBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Arguments follow the superclass parameter order: cancelBtn from slot 1, confirmBtn from slot
    // 2, then the id-only views.
    super(bindingComponent, root, 0 , (com.google.android.material.button.MaterialButton) bindings[1]
      , (com.google.android.material.button.MaterialButton) bindings[2]
      , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
      , (androidx.constraintlayout.widget.Guideline) bindings[4]
      );
    this.cancelBtn.setTag(null);
    this.confirmBtn.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 2;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only variable id 2, the same id notifyPropertyChanged reports, is accepted; any other id
    // returns false.
    if (2 == variableId) {
      setClickListener((android.view.View.OnClickListener) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setClickListener(@Nullable View.OnClickListener ClickListener) {
    this.mClickListener = ClickListener;
    synchronized(this) {
      // The bit is set under the lock before the rebind is requested, so the scheduled
      // executeBindings is sure to see it.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(2);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Reading and clearing together means a listener set after this point raises the bit again
      // and gets its own pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    android.view.View.OnClickListener clickListener = mClickListener;

    // Example: after setClickListener alone the flags are 0x1, and after invalidateAll they are
    // 0x2; both pass the 0x3 mask.
    if ((dirtyFlags & 0x3L) != 0) {
      this.cancelBtn.setOnClickListener(clickListener);
      this.confirmBtn.setOnClickListener(clickListener);
    }
  }

  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): clickListener
      flag 1 (0x2L): null
    flag mapping end*/
}
