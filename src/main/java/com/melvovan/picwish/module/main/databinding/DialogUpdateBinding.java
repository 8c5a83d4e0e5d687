/*
 * Gives typed access to the update dialog's views: two image views, three text views and a
 * recycler that is a MaxHeightRecyclerView. The subclass locates these views and passes them to
 * the constructor. The inflate and bind overloads with no component fill in DataBindingUtil's
 * default component and forward to a deprecated overload. That overload calls the base-class
 * inflateInternal or bind with R.layout.dialog_update.
 */
package com.melvovan.picwish.module.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melvovan.picwish.lib.common.view.MaxHeightRecyclerView;
import com.melvovan.picwish.module.main.R;

@SuppressWarnings("unchecked")
public abstract class DialogUpdateBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatImageView closeIv;

    @NonNull
    public final MaxHeightRecyclerView recycler;

    @NonNull
    public final AppCompatTextView titleTv;

    @NonNull
    public final AppCompatTextView updateBtn;

    @NonNull
    public final AppCompatImageView updateIcon;

    @NonNull
    public final AppCompatTextView versionTv;

    /**
     * The view parameters follow alphabetical field order rather than their order in the layout,
     * so the subclass must cast each slot to the matching position.
     */
    public DialogUpdateBinding(@Nullable Object bindingComponent, @NonNull View root
        , int localFieldCount
        , AppCompatImageView closeIv
        , MaxHeightRecyclerView recycler
        , AppCompatTextView titleTv
        , AppCompatTextView updateBtn
        , AppCompatImageView updateIcon
        , AppCompatTextView versionTv
    ) {
        super(bindingComponent, root, localFieldCount);
        this.closeIv = closeIv;
        this.recycler = recycler;
        this.titleTv = titleTv;
        this.updateBtn = updateBtn;
        this.updateIcon = updateIcon;
        this.versionTv = versionTv;
    }

    @NonNull
    public static DialogUpdateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Keeps the caller's parent and attach flag, unlike the one-argument inflate.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogUpdateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        // All inflate paths end here, with R.layout.dialog_update fixed as the layout.
        return ViewDataBinding.<DialogUpdateBinding>inflateInternal(inflater, R.layout.dialog_update, root, attachToRoot, component);
    }

    @NonNull
    public static DialogUpdateBinding inflate(@NonNull LayoutInflater inflater) {
        // Ends in the two-argument overload, which itself calls inflateInternal with a null parent
        // and attachToRoot false, so the view comes back detached.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogUpdateBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Without a parent, LayoutInflater does not apply the layout's root layout params to the
        // returned view.
        return ViewDataBinding.<DialogUpdateBinding>inflateInternal(inflater, R.layout.dialog_update, null, false, component);
    }

    public static DialogUpdateBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogUpdateBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds an already inflated view, which is expected to be the root of
        // R.layout.dialog_update; the base result is cast to this type.
        return (DialogUpdateBinding)bind(component, view, R.layout.dialog_update);
    }
}
