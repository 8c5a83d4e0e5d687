/*
 * Wires the main screen's subscription text, clear icon and three nav containers to one shared
 * click listener through a two-bit dirty mask. Bit 0x1 records a new listener from
 * setClickListener, and bit 0x2 records a full invalidation from invalidateAll; both request a
 * rebind. executeBindings copies and clears the mask under the instance lock. If either bit was
 * set, it assigns the listener to those five views. The nav layout, the pager, and the icons and
 * texts inside the nav containers get no listener here.
 */
package com.melvovan.picwish.module.main.databinding;

import android.util.SparseIntArray;
import android.view.View.OnClickListener;
import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;
import com.melvovan.picwish.module.main.R;

public class ActivityMainBindingImpl extends ActivityMainBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Eight views are found by id, at slots 6 to 13. Slots 1 to 5 hold the views whose tags the
    // constructor clears and that receive the listener.
    sViewsWithIds.put(R.id.viewPager, 6);
    sViewsWithIds.put(R.id.navLayout, 7);
    sViewsWithIds.put(R.id.homeTv, 8);
    sViewsWithIds.put(R.id.homeIv, 9);
    sViewsWithIds.put(R.id.inspirationTv, 10);
    sViewsWithIds.put(R.id.inspirationIv, 11);
    sViewsWithIds.put(R.id.mineTv, 12);
    sViewsWithIds.put(R.id.mineIv, 13);
  }

  private long mDirtyFlags = -1L;

  @NonNull
  private final LinearLayout mboundView0;

  public ActivityMainBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 14 is the size of the bindings array: the root plus thirteen views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
  }

  private ActivityMainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow the base class's field order, so slots are not read in sequence. For
    // example, clearIv comes from slot 2 and subscriptionTv from slot 1.
    super(bindingComponent, root, 0
        , (AppCompatImageView) bindings[2]
        , (AppCompatImageView) bindings[9]
        , (LinearLayout) bindings[3]
        , (AppCompatTextView) bindings[8]
        , (AppCompatImageView) bindings[11]
        , (LinearLayout) bindings[4]
        , (AppCompatTextView) bindings[10]
        , (AppCompatImageView) bindings[13]
        , (LinearLayout) bindings[5]
        , (AppCompatTextView) bindings[12]
        , (LinearLayout) bindings[7]
        , (AppCompatTextView) bindings[1]
        , (ViewPager2) bindings[6]);
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.subscriptionTv.setTag(null);
    this.clearIv.setTag(null);
    this.homeNav.setTag(null);
    this.inspirationNav.setTag(null);
    this.mineNav.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Assignment drops a pending 0x1. This does not matter, because the 0x3 test in
      // executeBindings treats both bits the same.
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
    // 2 is the clickListener id, matching notifyPropertyChanged(2). Any other id returns false and
    // leaves the state unchanged.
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
    this.mClickListener = clickListener;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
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
    View.OnClickListener clickListener = mClickListener;
    // Example: after setClickListener the mask is 0x1, and 0x1 & 0x3 is non-zero, so all five
    // views get the listener. A null listener is passed on to them as well.
    if ((dirtyFlags & 0x3L) != 0) {
      this.subscriptionTv.setOnClickListener(clickListener);
      this.clearIv.setOnClickListener(clickListener);
      this.homeNav.setOnClickListener(clickListener);
      this.inspirationNav.setOnClickListener(clickListener);
      this.mineNav.setOnClickListener(clickListener);
    }
  }
}
