/*
 * Binds a CategoryData to a row made of a LinearLayoutCompat that holds an image view and a text
 * view. setCategoryData stores the value, sets dirty bit 0x1, notifies observers and schedules a
 * rebind, while invalidateAll sets bit 0x2. executeBindings takes and clears the flags under the
 * lock, reads imageResId and title from the stored data, and pushes them to the image and text
 * views through binding adapters. No observable fields are tracked, so onFieldChange never reports
 * a change.
 */
package com.melvovan.picwish.module.main.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import category.CategoryData;

public class ItemUserCategoryBindingImpl extends ItemUserCategoryBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView0;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView1;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView2;

    public ItemUserCategoryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills three slots, which the private constructor casts in order: index 0 the
        // root, 1 the image view, 2 the text view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemUserCategoryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.appcompat.widget.AppCompatImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (androidx.appcompat.widget.AppCompatTextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than ORing drops any earlier bits; bit 0x2 alone is enough
                // because executeBindings tests against the mask 0x3.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 1 is the id of the categoryData variable
        if (1 == variableId) {
            setCategoryData((CategoryData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCategoryData(@Nullable CategoryData categoryData) {
        this.mCategoryData = categoryData;
        synchronized(this) {
            // The bit is set before the rebind is requested, so the scheduled executeBindings sees
            // the change.
            mDirtyFlags |= 0x1L;
        }
        // Observers registered on this binding hear the change under the same id that setVariable
        // accepts.
        notifyPropertyChanged(1);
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
            // Copying and then clearing inside the lock means a setCategoryData arriving during
            // the view updates sets a fresh bit and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int categoryDataImageResId = 0;
        java.lang.String categoryDataTitle = null;
        CategoryData categoryData = mCategoryData;

        // Either bit triggers a refresh. After setCategoryData alone the flags are 0x1, and 0x1 &
        // 0x3 = 0x1. After invalidateAll they are 0x2, and 0x2 & 0x3 = 0x2. Both results are
        // non-zero.
        if ((dirtyFlags & 0x3L) != 0) {



                // When the data is null the defaults stay, so the image view receives resource id
                // 0 and the text view receives a null title.
                if (categoryData != null) {
                    // read categoryData.imageResId
                    categoryDataImageResId = categoryData.imageResId;
                    // read categoryData.title
                    categoryDataTitle = categoryData.title;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            com.melvovan.picwish.lib.base.binding.CustomBindAdapter.setImageViewResource(this.mboundView1, categoryDataImageResId);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, categoryDataTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): categoryData
        flag 1 (0x2L): null
    flag mapping end*/
}
