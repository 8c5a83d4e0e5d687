/*
 * Gives typed access to the six text views of the terms dialog layout, which the subclass finds by
 * id and passes to the constructor. The static inflate and bind methods are the entry points. Each
 * overload without a component fills in the default component from DataBindingUtil and forwards to
 * its deprecated twin. That twin calls inflateInternal or bind on the base class with
 * R.layout.dialog_terms fixed, so callers never pass a layout id.
 */
package com.melvovan.picwish.module.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melvovan.picwish.module.main.R;

@SuppressWarnings("unchecked")
public abstract class DialogTermsBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatTextView agreeBtn;

    @NonNull
    public final AppCompatTextView descTv;

    @NonNull
    public final AppCompatTextView disagreeTv;

    @NonNull
    public final AppCompatTextView remindTv;

    @NonNull
    public final AppCompatTextView titleTv;

    @NonNull
    public final AppCompatTextView welcomeTv;

    /**
     * localFieldCount is the number of observable fields the subclass tracks; the subclass passes
     * 0 here.
     */
    public DialogTermsBinding(@Nullable Object bindingComponent, @NonNull View root
        , int localFieldCount
        , AppCompatTextView agreeBtn
        , AppCompatTextView descTv
        , AppCompatTextView disagreeTv
        , AppCompatTextView remindTv
        , AppCompatTextView titleTv
        , AppCompatTextView welcomeTv
    ) {
        super(bindingComponent, root, localFieldCount);
        this.agreeBtn = agreeBtn;
        this.descTv = descTv;
        this.disagreeTv = disagreeTv;
        this.remindTv = remindTv;
        this.titleTv = titleTv;
        this.welcomeTv = welcomeTv;
    }

    @NonNull
    public static DialogTermsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The parent and the attach flag go unchanged to inflateInternal, so with attachToRoot
        // true the inflated view is added to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogTermsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<DialogTermsBinding>inflateInternal(inflater, R.layout.dialog_terms, root, attachToRoot, component);
    }

    @NonNull
    public static DialogTermsBinding inflate(@NonNull LayoutInflater inflater) {
        // Leads to inflateInternal with a null parent and attachToRoot false, so the view comes
        // back detached and LayoutInflater does not apply the layout's root layout params.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogTermsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<DialogTermsBinding>inflateInternal(inflater, R.layout.dialog_terms, null, false, component);
    }

    public static DialogTermsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogTermsBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id is fixed, so the view passed in is expected to be the root of
        // R.layout.dialog_terms; the result of the base bind is cast to this type.
        return (DialogTermsBinding)bind(component, view, R.layout.dialog_terms);
    }
}
