/*
 * Builds the creative-screen binding, whose shimmer container holds four nested bindings for
 * placeholder rows. mapBindings fills ten slots: slot 0 is the root ConstraintLayout and slot 1
 * the shimmer container. Slots 2 to 5 hold the nested bindings and slots 6 to 9 the views found by
 * id. The four children are registered as contained bindings. Each lifecycle call is forwarded to
 * them: invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings all handle this
 * binding first, then the children in the same fixed order.
 */
package com.melvovan.picwish.module.main.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.melvovan.picwish.module.main.R;

public class FragmentCreativeBindingImpl extends FragmentCreativeBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Capacity 10 matches the binding count passed to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        // placeholder rows of the shimmer layout are included layouts
        sIncludes.setIncludes(1, 
            new String[] {"item_fake_template2", "item_fake_template3", "item_fake_template3", "item_fake_template3"},
            new int[] {2, 3, 4, 5},
            new int[] {R.layout.item_fake_template2,
                R.layout.item_fake_template3,
                R.layout.item_fake_template3,
                R.layout.item_fake_template3});
        // These ids start at slot 6 because slots 0 to 5 are taken by the root, the shimmer
        // container and its four includes.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.bgIv, 6);
        sViewsWithIds.put(R.id.swipeLayout, 7);
        sViewsWithIds.put(R.id.content, 8);
        sViewsWithIds.put(R.id.templateRecycler, 9);
    }
    /**
     * Starts with all bits set so the binding is pending from creation; only executeBindings
     * resets it to 0.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final ConstraintLayout mboundView0;
    /**
     * Set from slot 2; the item_fake_template3 bindings below come from slots 3, 4 and 5.
     */
    @Nullable
    private final ItemFakeTemplate2Binding mboundView1;
    @Nullable
    private final ItemFakeTemplate3Binding mboundView11;
    @Nullable
    private final ItemFakeTemplate3Binding mboundView12;
    @Nullable
    private final ItemFakeTemplate3Binding mboundView13;

    public FragmentCreativeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 slots: root (0), shimmerLayout (1), four included bindings (2 to 5) and four
        // id-mapped views (6 to 9).
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentCreativeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (AppCompatImageView) bindings[6]
            , (FrameLayout) bindings[8]
            , (LinearLayoutCompat) bindings[1]
            , (SwipeRefreshLayout) bindings[7]
            , (RecyclerView) bindings[9]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ItemFakeTemplate2Binding) bindings[2];
        // Makes this binding the container of the child, so a rebind the child requests goes
        // through this binding.
        setContainedBinding(this.mboundView1);
        this.mboundView11 = (ItemFakeTemplate3Binding) bindings[3];
        setContainedBinding(this.mboundView11);
        this.mboundView12 = (ItemFakeTemplate3Binding) bindings[4];
        setContainedBinding(this.mboundView12);
        this.mboundView13 = (ItemFakeTemplate3Binding) bindings[5];
        setContainedBinding(this.mboundView13);
        // The shimmer container occupies a bound slot, so its tag is cleared along with the
        // root's.
        this.shimmerLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Children are invalidated as well, so one invalidateAll on the parent marks the whole
        // tree dirty before a single rebind is scheduled.
        mboundView1.invalidateAll();
        mboundView11.invalidateAll();
        mboundView12.invalidateAll();
        mboundView13.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Short-circuits at the first pending child; this binding's own flag is checked first
        // under the lock, and the children outside it.
        if (mboundView1.hasPendingBindings()) {
            return true;
        }
        if (mboundView11.hasPendingBindings()) {
            return true;
        }
        if (mboundView12.hasPendingBindings()) {
            return true;
        }
        if (mboundView13.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Nothing is stored, and true is returned for any variable id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so each placeholder row uses the same lifecycle owner as this binding.
        mboundView1.setLifecycleOwner(lifecycleOwner);
        mboundView11.setLifecycleOwner(lifecycleOwner);
        mboundView12.setLifecycleOwner(lifecycleOwner);
        mboundView13.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Only this binding's flag is cleared under the lock; the children keep their own
            // flags and reset them when run below.
            mDirtyFlags = 0;
        }
        // executeBindingsOn runs each child's pending bindings in turn, in the same order the
        // children were registered.
        executeBindingsOn(mboundView1);
        executeBindingsOn(mboundView11);
        executeBindingsOn(mboundView12);
        executeBindingsOn(mboundView13);
    }
}
