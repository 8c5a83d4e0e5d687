/*
 * Connects a single click listener to five views of the vip module's layout, and fills the view
 * fields of VipNewActivityBinding. mapBindings gathers eleven views into an array. Slots 1 to 5
 * are the views whose tags are cleared and which receive the listener, and slots 6 to 10 are views
 * looked up by id. setClickListener stores the listener, sets dirty bit 0x1 and requests a rebind.
 * executeBindings then checks both dirty bits and, if either is set, puts the stored listener on
 * all five clickable views.
 */
package com.melvovan.picwish.module.vip.databinding;

import android.util.SparseIntArray;
import android.view.View.OnClickListener;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;
import com.melvovan.picwish.module.vip.R;

public class VipNewActivityBindingImpl extends VipNewActivityBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Views found by id start at slot 6, because slots 0 to 5 hold the root and the five clickable
    // views.
    sViewsWithIds.put(R.id.titleTv, 6);
    sViewsWithIds.put(R.id.viewPager, 7);
    sViewsWithIds.put(R.id.protocolLayout, 8);
    sViewsWithIds.put(R.id.line1, 9);
    sViewsWithIds.put(R.id.line2, 10);
  }

  private long mDirtyFlags = -1L;

  public VipNewActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The 11 slots hold the root, five listener targets and five views found by id.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }

  private VipNewActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Each cast has to match the view's class in the layout. Slot 0, the ConstraintLayout, is the
    // root.
    super(bindingComponent, root, 0
        , (AppCompatImageView) bindings[1]
        , (View) bindings[9]
        , (View) bindings[10]
        , (AppCompatTextView) bindings[2]
        , (LinearLayoutCompat) bindings[8]
        , (AppCompatTextView) bindings[5]
        , (AppCompatTextView) bindings[3]
        , (ConstraintLayout) bindings[0]
        , (AppCompatTextView) bindings[6]
        , (ViewPager2) bindings[7]
        , (AppCompatTextView) bindings[4]);
    // Tags are cleared only on the root and the five listener targets, which are the views
    // mapBindings located by tag rather than by id.
    this.rootView.setTag(null);
    this.closeIv.setTag(null);
    this.privacyPolicyTv.setTag(null);
    this.recoveryPurchaseTv.setTag(null);
    this.vipProtocolTv.setTag(null);
    this.purchaseBtn.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x2 is the invalidate-all bit, separate from the 0x1 bit for clickListener;
      // executeBindings acts on either one through the 0x3 mask.
      mDirtyFlags = 0x2L;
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
    boolean variableSet = true;
    // Only id 2 is handled. For any other id, variableSet becomes false, which tells the caller
    // that the variable does not belong to this binding.
    if (2 == variableId) {
      setClickListener((OnClickListener) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setClickListener(@Nullable OnClickListener clickListener) {
    // The listener is stored before the dirty bit is raised, so a rebind that finds the bit reads
    // this listener.
    this.mClickListener = clickListener;
    synchronized(this) {
      // OR-ing keeps the 0x2 bit if invalidateAll is still pending.
      mDirtyFlags |= 0x1L;
    }
    // Notifies observers of property 2, the same id that setVariable routes to this setter.
    notifyPropertyChanged(2);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // The listener is read after the flags are cleared. A null listener is applied as well, which
    // removes any earlier click handlers.
    View.OnClickListener clickListener = mClickListener;
    // For example, flags are 0x2 after construction; 0x2 & 0x3 is nonzero, so the listener, which
    // is null until setClickListener runs, is set on the five views. After a setClickListener
    // call, the flags are 0x1 or 0x3 and the same branch runs.
    if ((dirtyFlags & 0x3L) != 0) {
      this.closeIv.setOnClickListener(clickListener);
      this.privacyPolicyTv.setOnClickListener(clickListener);
      this.recoveryPurchaseTv.setOnClickListener(clickListener);
      this.vipProtocolTv.setOnClickListener(clickListener);
      this.purchaseBtn.setOnClickListener(clickListener);
    }
  }
}
