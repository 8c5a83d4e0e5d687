/*
 * Gives callers typed access to the settings screen's back icon, three row containers (privacy
 * policy, terms, unregister) and quit button, and holds one bindable click listener. Static
 * inflate and bind methods resolve R.layout.activity_setting via the ViewDataBinding base. The
 * component-free forms forward DataBindingUtil.getDefaultComponent(). setClickListener is left to
 * the subclass, which writes the mClickListener that the getter reads.
 */
package com.melvovan.picwish.module.main.databinding;

import android.view.LayoutInflater;
import android.view.View.OnClickListener;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.melvovan.picwish.module.main.R;

/**
 * Holds the views of activity_setting that the callers use. The fields are fixed at construction and filled
 * by ActivitySettingBindingImpl.
 */
public abstract class ActivitySettingBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView backIv;

  @NonNull
  public final RelativeLayout privacyPolicyRl;

  @NonNull
  public final AppCompatTextView quitBtn;

  @NonNull
  public final RelativeLayout termsRl;

  @NonNull
  public final RelativeLayout unregisterRl;

  /**
   * Null until set. The subclass attaches this one listener to all five views, so the listener
   * must tell them apart itself.
   */
  @Bindable
  protected OnClickListener mClickListener;

  /**
   * Argument order follows the fields. The subclass maps them from non-consecutive slots of its
   * bindings array.
   */
  protected ActivitySettingBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount,
      AppCompatImageView backIv,
      RelativeLayout privacyPolicyRl,
      AppCompatTextView quitBtn,
      RelativeLayout termsRl,
      RelativeLayout unregisterRl) {
    super(bindingComponent, root, localFieldCount);
    this.backIv = backIv;
    this.privacyPolicyRl = privacyPolicyRl;
    this.quitBtn = quitBtn;
    this.termsRl = termsRl;
    this.unregisterRl = unregisterRl;
  }

  /**
   * The new listener reaches the views on the next binding pass.
   */
  public abstract void setClickListener(@Nullable OnClickListener clickListener);

  @Nullable
  public OnClickListener getClickListener() {
    return mClickListener;
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true and a non-null root, the inflated tree is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySettingBinding>inflateInternal(inflater, R.layout.activity_setting, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Returns a binding whose root has no parent.
    return ViewDataBinding.<ActivitySettingBinding>inflateInternal(inflater, R.layout.activity_setting, null, false, component);
  }

  public static ActivitySettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySettingBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects a view inflated from activity_setting.
    return (ActivitySettingBinding)bind(component, view, R.layout.activity_setting);
  }
}
