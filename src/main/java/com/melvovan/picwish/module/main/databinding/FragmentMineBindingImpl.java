/*
 * Concrete binding for fragment_mine. It fills the parent's view fields from a 21-slot bindings
 * array and then attaches one DebouncedClickListener to ten tappable views. A dirty mask, guarded
 * by synchronized(this), records whether the listener changed (bit 0x1) or a full refresh is
 * pending (bit 0x2). Setters set bits and request a rebind. executeBindings takes and clears the
 * mask in one locked step, then reapplies the listener when either bit is set.
 */
package com.melvovan.picwish.module.main.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.melvovan.picwish.module.main.R;

import app.click.DebouncedClickListener;

public class FragmentMineBindingImpl extends FragmentMineBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Slots 11 through 20 are found by view id. Slot 0 is the root, and slots 1 to 10 are the
    // clickable views that mapBindings locates by their tags.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.togBgIv, 11);
    sViewsWithIds.put(R.id.loginLayout, 12);
    sViewsWithIds.put(R.id.accountIv, 13);
    sViewsWithIds.put(R.id.loginTv, 14);
    sViewsWithIds.put(R.id.nameTv, 15);
    sViewsWithIds.put(R.id.uidLayout, 16);
    sViewsWithIds.put(R.id.uidTv, 17);
    sViewsWithIds.put(R.id.vipIcon, 18);
    sViewsWithIds.put(R.id.vipTitleText, 19);
    sViewsWithIds.put(R.id.expiredTv, 20);
  }

  @NonNull
  private final ConstraintLayout mboundView0;

  public FragmentMineBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The count 21 covers slots 0 through 20, the highest index read below.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
  }

  private FragmentMineBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slots 1 to 10 hold the clickable views: accountLayout, copyIcon, vipLayout, buyTv,
    // communicationTv, feedbackTv, shareAppTv, tvShareForGifts, rateTv and settingTv. Every other
    // slot is a view referenced only by id.
    super(bindingComponent, root, 0, (AppCompatImageView)bindings[13], (ConstraintLayout)bindings[1], (TextView)bindings[4], (AppCompatTextView)bindings[5], (AppCompatImageView)bindings[2], (AppCompatTextView)bindings[20], (AppCompatTextView)bindings[6], (ConstraintLayout)bindings[12], (AppCompatTextView)bindings[14], (AppCompatTextView)bindings[15], (AppCompatTextView)bindings[9], (AppCompatTextView)bindings[10], (AppCompatTextView)bindings[7], (AppCompatImageView)bindings[11], (AppCompatTextView)bindings[8], (LinearLayoutCompat)bindings[16], (AppCompatTextView)bindings[17], (AppCompatImageView)bindings[18], (RelativeLayout)bindings[3], (AppCompatTextView)bindings[19]);
    // These calls clear the lookup tags on every tagged view and on the root once they have been
    // captured.
    this.accountLayout.setTag(null);
    this.buyTv.setTag(null);
    this.communicationTv.setTag(null);
    this.copyIcon.setTag(null);
    this.feedbackTv.setTag(null);
    this.mboundView0 = (ConstraintLayout)bindings[0];
    this.mboundView0.setTag(null);
    this.rateTv.setTag(null);
    this.settingTv.setTag(null);
    this.shareAppTv.setTag(null);
    this.tvShareForGifts.setTag(null);
    this.vipLayout.setTag(null);
    setRootTag(root);
    // Starting with the refresh bit set means the first executeBindings assigns the listener, null
    // or not, to all ten views.
    invalidateAll();
  }

  public void invalidateAll() {
    synchronized(this) {
          // This assignment overwrites the initial all-ones value with just the refresh bit,
          // leaving the flags equal to 2.
          mDirtyFlags = 2;
    }
    requestRebind();
  }

  public boolean hasPendingBindings() {
    synchronized(this) {
          if (mDirtyFlags != 0) {
              return true;
          }
    }
    return false;
  }

  /**
   * Id 2 is the same property id that setClickListener reports. Any other id returns false. A
   * non-DebouncedClickListener value throws ClassCastException at the cast.
   */
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      if (2 == variableId) {
        setClickListener((DebouncedClickListener) variable);
      }
      else {
        variableSet = false;
      }
    return variableSet;
  }

  public void setClickListener(@Nullable DebouncedClickListener ClickListener) {
    this.mClickListener = ClickListener;
    synchronized(this) {
      // The bit is OR-ed in so that a pending refresh bit survives alongside the new listener bit.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(2);
    // This call schedules executeBindings rather than applying the listener immediately. Several
    // quick setter calls therefore collapse into one pass.
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered, so every field change reports false.
    switch (localFieldId) {
      }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    // The mask is read and reset together, so a setter racing with this method either lands in
    // this pass or leaves its bit for the next one.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    DebouncedClickListener clickListener = mClickListener;

    // A flags value of 1, 2 or 3 reattaches the listener to all ten views. The
    // DebouncedClickListener is accepted by setOnClickListener, so it is a View.OnClickListener.
    if ((dirtyFlags & 0x3L) != 0) {
      this.accountLayout.setOnClickListener(clickListener);
      this.buyTv.setOnClickListener(clickListener);
      this.communicationTv.setOnClickListener(clickListener);
      this.copyIcon.setOnClickListener(clickListener);
      this.feedbackTv.setOnClickListener(clickListener);
      this.rateTv.setOnClickListener(clickListener);
      this.settingTv.setOnClickListener(clickListener);
      this.shareAppTv.setOnClickListener(clickListener);
      this.tvShareForGifts.setOnClickListener(clickListener);
      this.vipLayout.setOnClickListener(clickListener);
    }
  }

  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): clickListener
      flag 1 (0x2L): null
    flag mapping end*/
}
