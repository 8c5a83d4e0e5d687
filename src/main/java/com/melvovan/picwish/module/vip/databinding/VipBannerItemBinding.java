/*
 * Wraps the vip_banner_item layout in a data-binding object whose only exposed view is
 * bannerImage. The static factories either inflate that layout or attach to a view already
 * inflated from it. The overloads without a component fetch DataBindingUtil's default component
 * and forward to the deprecated overloads, which pass the layout id to ViewDataBinding.
 */
package com.melvovan.picwish.module.vip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melvovan.picwish.module.vip.R;

public abstract class VipBannerItemBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView bannerImage;

  /**
   * The subclass locates the image view and passes it in here; the field is final, so it stays
   * fixed for the life of the binding.
   */
  public VipBannerItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView bannerImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerImage = bannerImage;
  }

  @NonNull
  public static VipBannerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static VipBannerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static VipBannerItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static VipBannerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root; with false, root only supplies
    // the parent the inflater uses for layout parameters.
    return ViewDataBinding.<VipBannerItemBinding>inflateInternal(inflater, R.layout.vip_banner_item, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static VipBannerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<VipBannerItemBinding>inflateInternal(inflater, R.layout.vip_banner_item, null, false, component);
  }

  @Deprecated
  public static VipBannerItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from vip_banner_item, so the binding created for it is of
    // this type.
    return (VipBannerItemBinding)bind(component, view, R.layout.vip_banner_item);
  }
}
