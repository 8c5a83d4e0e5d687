/*
 * Gives typed access to the creative screen's views: a background image, a content frame, a
 * shimmer placeholder container, a swipe-to-refresh layout and the template RecyclerView. The
 * subclass locates these views and passes them to the constructor. Each static inflate or bind
 * overload without a component supplies DataBindingUtil's default component. It then reaches the
 * base-class inflateInternal or bind with R.layout.fragment_creative fixed.
 */
package com.melvovan.picwish.module.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.melvovan.picwish.module.main.R;

@SuppressWarnings("unchecked")
public abstract class FragmentCreativeBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatImageView bgIv;

    @NonNull
    public final FrameLayout content;

    @NonNull
    public final LinearLayoutCompat shimmerLayout;

    @NonNull
    public final SwipeRefreshLayout swipeLayout;

    @NonNull
    public final RecyclerView templateRecycler;

    /**
     * localFieldCount is 0 from the subclass, as no observable fields are tracked; the view
     * parameters are in alphabetical field order.
     */
    public FragmentCreativeBinding(@Nullable Object bindingComponent, @NonNull View root
        , int localFieldCount
        , AppCompatImageView bgIv
        , FrameLayout content
        , LinearLayoutCompat shimmerLayout
        , SwipeRefreshLayout swipeLayout
        , RecyclerView templateRecycler
    ) {
        super(bindingComponent, root, localFieldCount);
        this.bgIv = bgIv;
        this.content = content;
        this.shimmerLayout = shimmerLayout;
        this.swipeLayout = swipeLayout;
        this.templateRecycler = templateRecycler;
    }

    @NonNull
    public static FragmentCreativeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Parent and attach flag pass through unchanged, so with attachToRoot true the view is
        // added to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentCreativeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Every inflate path ends here with R.layout.fragment_creative fixed as the layout.
        return ViewDataBinding.<FragmentCreativeBinding>inflateInternal(inflater, R.layout.fragment_creative, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentCreativeBinding inflate(@NonNull LayoutInflater inflater) {
        // Goes through the two-argument overload, not the four-argument one, ending in
        // inflateInternal with a null parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentCreativeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // attachToRoot is false and the parent null, so the view returns detached and the layout's
        // root layout params are not applied.
        return ViewDataBinding.<FragmentCreativeBinding>inflateInternal(inflater, R.layout.fragment_creative, null, false, component);
    }

    public static FragmentCreativeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentCreativeBinding bind(@NonNull View view, @Nullable Object component) {
        // The view is expected to be the root of R.layout.fragment_creative; the base result is
        // cast to this type.
        return (FragmentCreativeBinding)bind(component, view, R.layout.fragment_creative);
    }
}
