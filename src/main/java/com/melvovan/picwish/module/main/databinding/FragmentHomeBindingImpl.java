/*
 * Concrete binding for fragment_home. It resolves the layout's views into the parent's fields,
 * then keeps a dirty-bit mask that decides when the click listener must be reapplied. Construction
 * maps the views, clears their tags and marks everything dirty. setClickListener or invalidateAll
 * set bits and request a rebind. executeBindings later reads and clears the mask under a lock and
 * applies the listener to the three clickable views. The mask is shared between setters and
 * executeBindings, so it is only touched inside synchronized(this).
 */
package com.melvovan.picwish.module.main.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.melvovan.picwish.lib.base.view.ClipTopLinearLayout;
import com.melvovan.picwish.lib.common.view.StatusView;
import com.melvovan.picwish.module.main.R;

public class FragmentHomeBindingImpl extends FragmentHomeBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // This table maps view ids to slots of the bindings array that mapBindings fills, and covers
    // slots 5 through 13. Slot 0 is the root view. Slots 1 to 4 are absent from the table because
    // mapBindings finds them by the tags that the constructor later clears.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.promptLayout, 5);
    sViewsWithIds.put(R.id.inputLayout, 6);
    sViewsWithIds.put(R.id.inputEdit, 7);
    sViewsWithIds.put(R.id.statusView, 8);
    sViewsWithIds.put(R.id.titleLayout, 9);
    sViewsWithIds.put(R.id.subscriptionTv, 10);
    sViewsWithIds.put(R.id.clearIv, 11);
    sViewsWithIds.put(R.id.chatSwipeRefreshLayout, 12);
    sViewsWithIds.put(R.id.chatRecyclerView, 13);
  }

  @NonNull
  private final RelativeLayout mboundView0;

  @NonNull
  private final FrameLayout mboundView4;

  public FragmentHomeBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The value 14 is the number of slots, one more than the highest index (13) read in the
    // private constructor.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
  }

  private FragmentHomeBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slots 1, 2 and 3 hold sendIv, rlSubscribe and llNewChat, the views that receive the
    // listener. Slot 5 is wrapped in its own LayoutChatPromptHintBinding, and null is passed when
    // that slot is empty.
    super(bindingComponent, root, 0, (RecyclerView)bindings[13], (SwipeRefreshLayout)bindings[12], (AppCompatImageView)bindings[11], (AppCompatEditText)bindings[7], (ClipTopLinearLayout)bindings[6], (LinearLayout)bindings[3], (bindings[5] != null) ? LayoutChatPromptHintBinding.bind((View) bindings[5]) : null, (RelativeLayout)bindings[2], (AppCompatImageView)bindings[1], (StatusView)bindings[8], (AppCompatTextView)bindings[10], (RelativeLayout)bindings[9]);
    // These calls clear the lookup tags on the tagged views, including the root and the
    // FrameLayout in slot 4, once they have been captured.
    this.llNewChat.setTag(null);
    this.mboundView0 = (RelativeLayout)bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView4 = (FrameLayout)bindings[4];
    this.mboundView4.setTag(null);
    this.rlSubscribe.setTag(null);
    this.sendIv.setTag(null);
    setRootTag(root);
    // This call marks everything dirty, so the first executeBindings applies mClickListener even
    // while it is still null.
    invalidateAll();
  }

  public void invalidateAll() {
    synchronized(this) {
          // 0x2 is the full-refresh bit. Assigning it replaces the initial all-ones mask, so right
          // after construction the flags equal exactly 2.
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
   * The only id accepted is 2, the click listener. Any other id returns false to tell the caller
   * this layout has no such variable. A value of the wrong type fails the cast with
   * ClassCastException.
   */
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      if (2 == variableId) {
        setClickListener((android.view.View.OnClickListener) variable);
      }
      else {
        variableSet = false;
      }
    return variableSet;
  }

  public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
    this.mClickListener = ClickListener;
    synchronized(this) {
      // OR-ing keeps any other pending bit, such as a refresh still waiting, instead of
      // overwriting it.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(2);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The constructor registers zero observable fields, so this method always returns false and
    // never triggers a rebind.
    switch (localFieldId) {
      }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    // The method copies and resets the mask in one locked step. A setter that runs during binding
    // then sets fresh bits for the next pass instead of being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    android.view.View.OnClickListener clickListener = mClickListener;

    // The 0x3 mask covers both the listener bit and the refresh bit. For example, flags of 1 after
    // setClickListener or 2 after invalidateAll both reattach the listener, while 0 skips the
    // work.
    if ((dirtyFlags & 0x3L) != 0) {
      this.llNewChat.setOnClickListener(clickListener);
      this.rlSubscribe.setOnClickListener(clickListener);
      this.sendIv.setOnClickListener(clickListener);
    }
  }

  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): clickListener
      flag 1 (0x2L): null
    flag mapping end*/
}
