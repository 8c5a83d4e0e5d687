/*
 * Concrete binding for fragment_prompt_lib that finds eleven views by id and passes them, with the
 * root LinearLayout, to the abstract binding. No values or variables are bound. The dirty flag
 * exists only to satisfy the rebind cycle: invalidateAll sets 0x1 and requests a rebind, and
 * executeBindings clears it.
 */
package com.melvovan.picwish.module.main.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.melvovan.picwish.lib.common.view.StatusView;
import com.melvovan.picwish.module.main.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public class FragmentPromptLibBindingImpl extends FragmentPromptLibBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Each view id is given one slot from 1 to 11; slot 0 is kept for the root. Those slot numbers
    // decide which entry of the bindings array each constructor argument reads.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.statusView, 1);
    sViewsWithIds.put(R.id.titleLayout, 2);
    sViewsWithIds.put(R.id.subscriptionTv, 3);
    sViewsWithIds.put(R.id.rl_subscribe, 4);
    sViewsWithIds.put(R.id.clearIv, 5);
    sViewsWithIds.put(R.id.ll_new_chat, 6);
    sViewsWithIds.put(R.id.id_flowlayout, 7);
    sViewsWithIds.put(R.id.iv_tag_arrow, 8);
    sViewsWithIds.put(R.id.refresh_layout, 9);
    sViewsWithIds.put(R.id.re_prompt, 10);
    sViewsWithIds.put(R.id.tv_no_data, 11);
  }

  private long mDirtyFlags = -1L;

  @NonNull
  private final LinearLayout mboundView0;

  public FragmentPromptLibBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Twelve slots: the root plus the eleven ids mapped above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
  }

  private FragmentPromptLibBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot order and argument order differ. clearIv sits in slot 5 but is passed first, and
    // statusView sits in slot 1 but is passed eighth. A change to the map must keep both lists in
    // step, or a cast will fail.
    super(bindingComponent, root, 0
        , (AppCompatImageView) bindings[5]
        , (TagFlowLayout) bindings[7]
        , (ImageView) bindings[8]
        , (LinearLayout) bindings[6]
        , (RecyclerView) bindings[10]
        , (SwipeRefreshLayout) bindings[9]
        , (RelativeLayout) bindings[4]
        , (StatusView) bindings[1]
        , (AppCompatTextView) bindings[3]
        , (RelativeLayout) bindings[2]
        , (android.widget.TextView) bindings[11]);
    this.mboundView0 = (LinearLayout) bindings[0];
    // Only the root's tag is reset; the other views are located by id.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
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
    // No variables exist here, so nothing is stored and true is returned for any id.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    // Clearing the flags under the lock is the whole binding pass and ends the pending state.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
  }
}
