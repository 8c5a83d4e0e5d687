/*
 * Fills the chat screen's view fields from the inflated hierarchy and attaches the click listener
 * to the back, send and clear icons. The constructor collects nine views into an array: the
 * RelativeLayout root at 0, the three clickable icons at 1 to 3 and the views found by id at 4 to
 * 8. It then clears their marker tags and marks all bindings dirty. setClickListener sets bit 0x1
 * and requests a rebind, and executeBindings takes and clears the flags under the lock before
 * reapplying the listener when 0x1 or 0x2 is set.
 */
package com.melvovan.picwish.module.main.databinding;

import android.util.SparseIntArray;
import android.view.View.OnClickListener;
import android.view.View;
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
import com.melvovan.picwish.module.main.R;

public class ActivityChatBindingImpl extends ActivityChatBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Places the views that have only an id in slots 4 to 8, the slots the constructor reads them
    // from for the super call.
    sViewsWithIds.put(R.id.tv_title, 4);
    sViewsWithIds.put(R.id.chatSwipeRefreshLayout, 5);
    sViewsWithIds.put(R.id.chatRecyclerView, 6);
    sViewsWithIds.put(R.id.inputLayout, 7);
    sViewsWithIds.put(R.id.inputEdit, 8);
  }

  /**
   * -1 has every bit set, so the 0x3 check would pass even before invalidateAll runs.
   */
  private long mDirtyFlags = -1L;

  @NonNull
  private final RelativeLayout mboundView0;

  public ActivityChatBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Nine slots: 0 to 3 for the root and the icons, 4 to 8 for the views found by id.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }

  private ActivityChatBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot order differs from field order; chatRecyclerView is the second field but comes from
    // slot 6, so each cast must match the slot set in sViewsWithIds or by tag.
    super(bindingComponent, root, 0
        , (AppCompatImageView) bindings[1]
        , (RecyclerView) bindings[6]
        , (SwipeRefreshLayout) bindings[5]
        , (AppCompatImageView) bindings[3]
        , (AppCompatEditText) bindings[8]
        , (LinearLayout) bindings[7]
        , (AppCompatImageView) bindings[2]
        , (AppCompatTextView) bindings[4]);
    this.mboundView0 = (RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.backIv.setTag(null);
    this.sendIv.setTag(null);
    this.clearIv.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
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
    // Id 2 is the clickListener variable; any other id returns false so the caller can tell it was
    // ignored.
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
      // OR-ing keeps a pending 0x2 full refresh, so the flags may read 0x3, and a single pass
      // covers both bits.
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
    // Example: invalidateAll sets 0x2, and 0x2 & 0x3 = 0x2 is non-zero, so all three icons are
    // rewired even with a null listener; when the flags are 0, nothing is touched.
    if ((dirtyFlags & 0x3L) != 0) {
      this.backIv.setOnClickListener(clickListener);
      this.sendIv.setOnClickListener(clickListener);
      this.clearIv.setOnClickListener(clickListener);
    }
  }
}
