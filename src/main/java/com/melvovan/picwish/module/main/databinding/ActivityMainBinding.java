/*
 * Gives callers typed access to the main screen's thirteen views and holds one bindable click
 * listener. The views are a pager, a nav layout with three nav containers (home, inspiration,
 * mine) and their icon and text views, a clear icon and a subscription text. Static inflate and
 * bind methods resolve R.layout.activity_main through the ViewDataBinding base, and the overloads
 * lacking a component forward DataBindingUtil.getDefaultComponent(). The subclass implements
 * setClickListener and writes mClickListener, which getClickListener returns.
 */
package com.melvovan.picwish.module.main.databinding;

import android.view.LayoutInflater;
import android.view.View.OnClickListener;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;
import com.melvovan.picwish.module.main.R;

/**
 * Holds the views of activity_main that the callers use. The fields are fixed at construction and filled
 * by ActivityMainBindingImpl.
 */
public abstract class ActivityMainBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView clearIv;

  @NonNull
  public final AppCompatImageView homeIv;

  @NonNull
  public final LinearLayout homeNav;

  @NonNull
  public final AppCompatTextView homeTv;

  @NonNull
  public final AppCompatImageView inspirationIv;

  @NonNull
  public final LinearLayout inspirationNav;

  @NonNull
  public final AppCompatTextView inspirationTv;

  @NonNull
  public final AppCompatImageView mineIv;

  @NonNull
  public final LinearLayout mineNav;

  @NonNull
  public final AppCompatTextView mineTv;

  @NonNull
  public final LinearLayout navLayout;

  @NonNull
  public final AppCompatTextView subscriptionTv;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Null until setClickListener runs. One listener serves all five views the subclass wires up, so
   * the listener has to tell those views apart itself.
   */
  @Bindable
  protected OnClickListener mClickListener;

  /**
   * The views arrive as separate arguments in field-declaration order, not layout order. The
   * subclass decides which slot of its bindings array feeds each one.
   */
  protected ActivityMainBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount,
      AppCompatImageView clearIv,
      AppCompatImageView homeIv,
      LinearLayout homeNav,
      AppCompatTextView homeTv,
      AppCompatImageView inspirationIv,
      LinearLayout inspirationNav,
      AppCompatTextView inspirationTv,
      AppCompatImageView mineIv,
      LinearLayout mineNav,
      AppCompatTextView mineTv,
      LinearLayout navLayout,
      AppCompatTextView subscriptionTv,
      ViewPager2 viewPager) {
    super(bindingComponent, root, localFieldCount);
    this.clearIv = clearIv;
    this.homeIv = homeIv;
    this.homeNav = homeNav;
    this.homeTv = homeTv;
    this.inspirationIv = inspirationIv;
    this.inspirationNav = inspirationNav;
    this.inspirationTv = inspirationTv;
    this.mineIv = mineIv;
    this.mineNav = mineNav;
    this.mineTv = mineTv;
    this.navLayout = navLayout;
    this.subscriptionTv = subscriptionTv;
    this.viewPager = viewPager;
  }

  /**
   * Implementations update the views on the next binding pass, not during this call.
   */
  public abstract void setClickListener(@Nullable OnClickListener clickListener);

  @Nullable
  public OnClickListener getClickListener() {
    return mClickListener;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent and no attaching, so the returned root view is detached.
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, null, false, component);
  }

  /**
   * Use this for a view inflated elsewhere from activity_main; it relies on the default component.
   */
  public static ActivityMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMainBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityMainBinding)bind(component, view, R.layout.activity_main);
  }
}
