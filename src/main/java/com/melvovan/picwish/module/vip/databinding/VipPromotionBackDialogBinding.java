/*
 * Inflates or binds vip_promotion_back_dialog and gives callers its views as final fields, set
 * once by the constructor from the concrete binding. The class holds one click-listener variable
 * in mClickListener. The concrete class implements setClickListener, and getClickListener reads
 * the field back. The inflate and bind overloads without a component pass DataBindingUtil's
 * default component to the ones that take it, and those hand the layout id to ViewDataBinding,
 * which creates that concrete binding.
 */
package com.melvovan.picwish.module.vip.databinding;

import android.view.LayoutInflater;
import android.view.View.OnClickListener;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.google.android.material.button.MaterialButton;
import com.melvovan.picwish.module.vip.R;
import eightbitlab.com.blurview.BlurView;

/**
 * Holds the views of vip_promotion_back_dialog that the callers use. The fields are fixed at construction and filled
 * by VipPromotionBackDialogBindingImpl.
 */
public abstract class VipPromotionBackDialogBinding extends ViewDataBinding {
  @NonNull
  public final View backView;

  @NonNull
  public final BlurView blurView;

  @NonNull
  public final AppCompatTextView dayText;

  @NonNull
  public final AppCompatTextView dayTv;

  @NonNull
  public final AppCompatTextView hourTv;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final FrameLayout imageFrame;

  @NonNull
  public final AppCompatTextView minuteTv;

  @NonNull
  public final MaterialButton payBtn;

  @NonNull
  public final AppCompatTextView renewAgreementTv;

  @NonNull
  public final AppCompatTextView secondTv;

  @NonNull
  public final LinearLayoutCompat timeLayout;

  @NonNull
  public final AppCompatTextView titleTv;

  @NonNull
  public final AppCompatTextView vipProtocolTv;

  @Bindable
  protected OnClickListener mClickListener;

  protected VipPromotionBackDialogBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount,
      View backView,
      BlurView blurView,
      AppCompatTextView dayText,
      AppCompatTextView dayTv,
      AppCompatTextView hourTv,
      AppCompatImageView image,
      FrameLayout imageFrame,
      AppCompatTextView minuteTv,
      MaterialButton payBtn,
      AppCompatTextView renewAgreementTv,
      AppCompatTextView secondTv,
      LinearLayoutCompat timeLayout,
      AppCompatTextView titleTv,
      AppCompatTextView vipProtocolTv) {
    // localFieldCount is the number of observable fields the concrete binding watches; the base
    // class sizes its table of field listeners from it.
    super(bindingComponent, root, localFieldCount);
    this.backView = backView;
    this.blurView = blurView;
    this.dayText = dayText;
    this.dayTv = dayTv;
    this.hourTv = hourTv;
    this.image = image;
    this.imageFrame = imageFrame;
    this.minuteTv = minuteTv;
    this.payBtn = payBtn;
    this.renewAgreementTv = renewAgreementTv;
    this.secondTv = secondTv;
    this.timeLayout = timeLayout;
    this.titleTv = titleTv;
    this.vipProtocolTv = vipProtocolTv;
  }

  /**
   * Setting is left to the concrete binding. getClickListener only reads mClickListener, which
   * stays null until something writes it.
   */
  public abstract void setClickListener(@Nullable OnClickListener clickListener);

  @Nullable
  public OnClickListener getClickListener() {
    return mClickListener;
  }

  @NonNull
  public static VipPromotionBackDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component; with attachToRoot false the dialog root comes back
    // unattached but with layout parameters taken from root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VipPromotionBackDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Hands the layout id to ViewDataBinding, which inflates the layout and creates the matching
    // concrete binding; the cast to this type relies on that id.
    return ViewDataBinding.<VipPromotionBackDialogBinding>inflateInternal(inflater, R.layout.vip_promotion_back_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static VipPromotionBackDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VipPromotionBackDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null parent and false, so the view is inflated standalone, as a dialog would use
    // it, with no parent layout parameters.
    return ViewDataBinding.<VipPromotionBackDialogBinding>inflateInternal(inflater, R.layout.vip_promotion_back_dialog, null, false, component);
  }

  public static VipPromotionBackDialogBinding bind(@NonNull View view) {
    // Forwards to the overload that takes a component, using the default one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static VipPromotionBackDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must already be the root of vip_promotion_back_dialog; bind only maps the views and
    // does not inflate anything.
    return (VipPromotionBackDialogBinding)bind(component, view, R.layout.vip_promotion_back_dialog);
  }
}
