/*
 * Concrete binding for the vip_promotion_dialog layout. It sends one shared click listener to the
 * close icon and the image only. Views are mapped into a 10-slot array. A listener change sets
 * dirty bit 0x1 and asks for a rebind. invalidateAll sets bit 0x2, and executeBindings applies the
 * listener when either bit is set.
 */
package com.melvovan.picwish.module.vip.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.melvovan.picwish.module.vip.R;

public class VipPromotionDialogBindingImpl extends VipPromotionDialogBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    /**
     * -1 sets every bit at first, but the constructor's invalidateAll soon replaces it with 2.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;

        // Slots 3 to 9 come from view ids; slots 0 to 2 hold the tagged views (blur view, image,
        // close icon), whose tags the constructor clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.titleTv, 3);
        sViewsWithIds.put(R.id.timeLayout, 4);
        sViewsWithIds.put(R.id.dayTv, 5);
        sViewsWithIds.put(R.id.dayText, 6);
        sViewsWithIds.put(R.id.hourTv, 7);
        sViewsWithIds.put(R.id.minuteTv, 8);
        sViewsWithIds.put(R.id.secondTv, 9);
    }

    public VipPromotionDialogBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 is the array length, covering slots 0 through 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private VipPromotionDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (eightbitlab.com.blurview.BlurView) bindings[0]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
                , (androidx.appcompat.widget.LinearLayoutCompat) bindings[4]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
        );
        // These three views were located through their binding tags, so the tags are cleared once
        // the views are found.
        this.blurView.setTag(null);
        this.closeIv.setTag(null);
        this.image.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 2 matches the notifyPropertyChanged call in setClickListener; any other variable is
        // rejected with false.
        if (2 == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setClickListener(@Nullable View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, because the local field count is 0.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The flags are read and reset atomically, so a concurrent setClickListener is not lost
        // and only schedules one more pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        View.OnClickListener clickListener = mClickListener;
        // With flags of 1 (listener set) or 2 (full invalidate), the mask gives a nonzero result,
        // so both views get the same listener, even a null one.
        if ((dirtyFlags & 0x3L) != 0) {
            this.closeIv.setOnClickListener(clickListener);
            this.image.setOnClickListener(clickListener);
        }
    }
}
