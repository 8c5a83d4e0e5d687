/*
 * Abstract binding for the vip_promotion_dialog layout. It keeps final references to ten of the
 * layout's views and a bindable click listener, and it offers static inflate and bind factories
 * that route through ViewDataBinding with that layout id. A subclass supplies setClickListener and
 * builds the views from the inflated tree.
 */
package com.melvovan.picwish.module.vip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melvovan.picwish.module.vip.R;

import eightbitlab.com.blurview.BlurView;

public abstract class VipPromotionDialogBinding extends ViewDataBinding {
    @NonNull
    public final BlurView blurView;

    @NonNull
    public final AppCompatImageView closeIv;

    @NonNull
    public final AppCompatTextView dayText;

    @NonNull
    public final AppCompatTextView dayTv;

    @NonNull
    public final AppCompatTextView hourTv;

    @NonNull
    public final AppCompatImageView image;

    @NonNull
    public final AppCompatTextView minuteTv;

    @NonNull
    public final AppCompatTextView secondTv;

    @NonNull
    public final LinearLayoutCompat timeLayout;

    @NonNull
    public final AppCompatTextView titleTv;

    /**
     * setClickListener in the subclass writes this field and then marks it dirty; writing the
     * field directly skips the dirty bit, so the views would not pick up the change.
     */
    @Bindable
    public View.OnClickListener mClickListener;

    /**
     * Only stores the view references; the local field count goes to ViewDataBinding, and the
     * generated subclass passes 0.
     */
    public VipPromotionDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                        BlurView blurView, AppCompatImageView closeIv, AppCompatTextView dayText,
                                        AppCompatTextView dayTv, AppCompatTextView hourTv,
                                        AppCompatImageView image, AppCompatTextView minuteTv,
                                        AppCompatTextView secondTv, LinearLayoutCompat timeLayout,
                                        AppCompatTextView titleTv) {
        super(_bindingComponent, _root, _localFieldCount);
        this.blurView = blurView;
        this.closeIv = closeIv;
        this.dayText = dayText;
        this.dayTv = dayTv;
        this.hourTv = hourTv;
        this.image = image;
        this.minuteTv = minuteTv;
        this.secondTv = secondTv;
        this.timeLayout = timeLayout;
        this.titleTv = titleTv;
    }

    /**
     * An implementation must store the listener, mark it dirty and request a rebind so that
     * executeBindings can hand it to the views.
     */
    public abstract void setClickListener(@Nullable android.view.View.OnClickListener clickListener);

    /**
     * Returns the last value written to mClickListener, which is null until a listener is set.
     */
    @Nullable
    public View.OnClickListener getClickListener() {
        return mClickListener;
    }

    @NonNull
    public static VipPromotionDialogBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default DataBindingComponent, which may be null when none is
        // configured.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static VipPromotionDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent and without attaching, so the root gets no layout params from
        // a container.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static VipPromotionDialogBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout and returns the binding created for that layout id,
        // typed here by the explicit type argument.
        return ViewDataBinding.<VipPromotionDialogBinding>inflateInternal(inflater, R.layout.vip_promotion_dialog, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static VipPromotionDialogBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable Object component) {
        return ViewDataBinding.<VipPromotionDialogBinding>inflateInternal(inflater, R.layout.vip_promotion_dialog, null, false, component);
    }

    public static VipPromotionDialogBinding bind(@NonNull View view) {
        // The view must be the root of an inflated vip_promotion_dialog layout for the returned
        // binding to match.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static VipPromotionDialogBinding bind(@NonNull View view, @Nullable Object component) {
        // ViewDataBinding.bind returns the base type, so the result is cast to this binding.
        return (VipPromotionDialogBinding) bind(component, view, R.layout.vip_promotion_dialog);
    }
}
