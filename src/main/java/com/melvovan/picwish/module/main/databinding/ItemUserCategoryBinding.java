/*
 * Base type for bindings of the item_user_category layout: it holds the categoryData variable and
 * offers static factories that inflate or bind that layout. The factories without a component
 * argument pass DataBindingUtil's default component to their deprecated counterparts. Those call
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind and cast the result. The concrete
 * subclass supplies setCategoryData.
 */
package com.melvovan.picwish.module.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import category.CategoryData;

import com.melvovan.picwish.module.main.R;

public abstract class ItemUserCategoryBinding extends ViewDataBinding {

    @Bindable
    public CategoryData mCategoryData;

    public ItemUserCategoryBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
            super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * The implementation stores the value, marks it dirty, notifies observers and schedules a
     * rebind.
     */
    public abstract void setCategoryData(@Nullable CategoryData categoryData);

    @Nullable
    public CategoryData getCategoryData() {
        return mCategoryData;
    }

    @NonNull
    public static ItemUserCategoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemUserCategoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot is passed straight through, so with true the inflated view is added to
        // root.
        return (ItemUserCategoryBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_user_category, root, attachToRoot, component);
    }
    @NonNull
    public static ItemUserCategoryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemUserCategoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passing a null parent and false inflates the view detached, without layout params taken
        // from a parent.
        return (ItemUserCategoryBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_user_category, null, false, component);
    }
    public static ItemUserCategoryBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemUserCategoryBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemUserCategoryBinding) ViewDataBinding.bind(component, view, R.layout.item_user_category);
    }
}
