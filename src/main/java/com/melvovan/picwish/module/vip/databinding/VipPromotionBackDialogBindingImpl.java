/*
 * Binds the views of a dialog layout and sends one shared click listener to four of them: the back
 * view, the pay button, the renewal agreement text and the protocol text. The constructor maps the
 * inflated tree into a 14-slot array, hands the views to the base class and marks everything
 * dirty. setClickListener stores the listener, sets a dirty bit and asks for a rebind.
 * executeBindings later reads and clears the flags under the lock and then applies the stored
 * listener. Bit 0x1 marks a listener change and bit 0x2 marks a full invalidate.
 */
package com.melvovan.picwish.module.vip.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.melvovan.picwish.module.vip.R;

public class VipPromotionBackDialogBindingImpl extends VipPromotionBackDialogBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;

        // Views found by id go into slots 5 to 13; slots 0 to 4 hold the views that the layout's
        // binding tags point at, whose tags the constructor clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.titleTv, 5);
        sViewsWithIds.put(R.id.timeLayout, 6);
        sViewsWithIds.put(R.id.dayTv, 7);
        sViewsWithIds.put(R.id.dayText, 8);
        sViewsWithIds.put(R.id.hourTv, 9);
        sViewsWithIds.put(R.id.minuteTv, 10);
        sViewsWithIds.put(R.id.secondTv, 11);
        sViewsWithIds.put(R.id.imageFrame, 12);
        sViewsWithIds.put(R.id.image, 13);
    }

    public VipPromotionBackDialogBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 is the array length, covering slots 0 through 13.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    private VipPromotionBackDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observables are tracked, which is why onFieldChange
        // always returns false.
        super(bindingComponent, root, 0
                , (android.view.View) bindings[1]
                , (eightbitlab.com.blurview.BlurView) bindings[0]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[13]
                , (android.widget.FrameLayout) bindings[12]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
                , (com.google.android.material.button.MaterialButton) bindings[2]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
                , (androidx.appcompat.widget.LinearLayoutCompat) bindings[6]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
        );
        // mapBindings finds these views through their binding tags; clearing the tags once they
        // are found leaves them free for other use.
        this.backView.setTag(null);
        this.blurView.setTag(null);
        this.payBtn.setTag(null);
        this.renewAgreementTv.setTag(null);
        this.vipProtocolTv.setTag(null);
        // setRootTag attaches this binding to the root, so a later bind on the same view can find
        // it.
        setRootTag(root);
        // The first executeBindings therefore applies the current listener even if
        // setClickListener is never called, which sets null listeners.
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
            // Setting 2 replaces any pending bits, and because the 0x3 mask in executeBindings
            // covers it, a full invalidate still reapplies the listener.
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 2 is the same id that setClickListener passes to notifyPropertyChanged; any other id
        // returns false to show that this layout has no such variable.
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
        // requestRebind schedules executeBindings instead of touching the views here.
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The flags are read and reset in one locked step; a setter that runs after the reset sets
        // a new bit and triggers another pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        View.OnClickListener clickListener = mClickListener;
        // For example, flags of 1 after setClickListener give 1 & 3 = 1, and flags of 2 after
        // invalidateAll give 2, so either case sets the listener on all four views.
        if ((dirtyFlags & 0x3L) != 0) {
            this.backView.setOnClickListener(clickListener);
            this.payBtn.setOnClickListener(clickListener);
            this.renewAgreementTv.setOnClickListener(clickListener);
            this.vipProtocolTv.setOnClickListener(clickListener);
        }
    }
}
