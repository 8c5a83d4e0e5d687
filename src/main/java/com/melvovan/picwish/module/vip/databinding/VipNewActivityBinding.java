/*
 * Binding for the vip_new_activity layout that exposes eleven views of that screen, among them a
 * ViewPager2, the close icon and several text views, plus one bindable click listener. Factories
 * without a component take DataBindingUtil's default component and forward to deprecated
 * overloads. Those pass R.layout.vip_new_activity to ViewDataBinding, either inflating the layout
 * or attaching to a view already built from it. The subclass receives the located views through
 * the constructor and supplies setClickListener, while getClickListener only reads the stored
 * field.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.melvovan.picwish.module.vip.R;

public abstract class VipNewActivityBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView closeIv;

  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final AppCompatTextView privacyPolicyTv;

  @NonNull
  public final LinearLayoutCompat protocolLayout;

  @NonNull
  public final AppCompatTextView purchaseBtn;

  @NonNull
  public final AppCompatTextView recoveryPurchaseTv;

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView titleTv;

  @NonNull
  public final ViewPager2 viewPager;

  @NonNull
  public final AppCompatTextView vipProtocolTv;

  /**
   * getClickListener returns this field as stored, which is null until a listener is set.
   */
  @Bindable
  public View.OnClickListener mClickListener;

  /**
   * All eleven views become final fields assigned once here; _localFieldCount goes straight to
   * ViewDataBinding.
   */
  public VipNewActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView closeIv, View line1, View line2, AppCompatTextView privacyPolicyTv,
      LinearLayoutCompat protocolLayout, AppCompatTextView purchaseBtn,
      AppCompatTextView recoveryPurchaseTv, ConstraintLayout rootView, AppCompatTextView titleTv,
      ViewPager2 viewPager, AppCompatTextView vipProtocolTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeIv = closeIv;
    this.line1 = line1;
    this.line2 = line2;
    this.privacyPolicyTv = privacyPolicyTv;
    this.protocolLayout = protocolLayout;
    this.purchaseBtn = purchaseBtn;
    this.recoveryPurchaseTv = recoveryPurchaseTv;
    this.rootView = rootView;
    this.titleTv = titleTv;
    this.viewPager = viewPager;
    this.vipProtocolTv = vipProtocolTv;
  }

  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

  @Nullable
  public View.OnClickListener getClickListener() {
    return mClickListener;
  }

  @NonNull
  public static VipNewActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component; root receives the inflated view only when
    // attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static VipNewActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static VipNewActivityBinding bind(@NonNull View view) {
    // Attaches to an existing view rather than inflating, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static VipNewActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<VipNewActivityBinding>inflateInternal(inflater, R.layout.vip_new_activity, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static VipNewActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and attachToRoot false, the view is inflated standalone and the caller must
    // attach it.
    return ViewDataBinding.<VipNewActivityBinding>inflateInternal(inflater, R.layout.vip_new_activity, null, false, component);
  }

  @Deprecated
  public static VipNewActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from vip_new_activity.
    return (VipNewActivityBinding)bind(component, view, R.layout.vip_new_activity);
  }
}
