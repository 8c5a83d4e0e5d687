/*
 * Offers typed fields for the three id-bearing views of R.layout.item_template: a rounded image, a
 * usage text and a VIP logo image. The one-argument and three-argument factories supply
 * DataBindingUtil's default component and forward to the deprecated overloads. Those overloads
 * inflate the layout through ViewDataBinding.inflateInternal or bind an existing root view by its
 * layout id. A concrete subclass instance is returned in every case.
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

import com.melvovan.picwish.lib.common.view.RoundCornerImageView;
import com.melvovan.picwish.module.main.R;

/**
 * Holds the id-bearing views of R.layout.item_template. The fields are final and set only in the
 * constructor.
 */
public abstract class ItemTemplateBinding extends ViewDataBinding {
  @NonNull
  public final RoundCornerImageView topImage;

  @NonNull
  public final AppCompatTextView usageTv;

  @NonNull
  public final AppCompatImageView vipLogo;

  /**
   * The subclass passes the views in this parameter order, which differs from their slot order, so
   * reordering the parameters would mismatch fields.
   */
  public ItemTemplateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RoundCornerImageView topImage, AppCompatTextView usageTv, AppCompatImageView vipLogo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.topImage = topImage;
    this.usageTv = usageTv;
    this.vipLogo = vipLogo;
  }

  @NonNull
  public static ItemTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The parent and attach flag pass through unchanged.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root stays unattached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ItemTemplateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflation for this binding resolves to R.layout.item_template here.
    return ViewDataBinding.<ItemTemplateBinding>inflateInternal(inflater, R.layout.item_template, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false give a detached root view.
    return ViewDataBinding.<ItemTemplateBinding>inflateInternal(inflater, R.layout.item_template, null, false, component);
  }

  @Deprecated
  public static ItemTemplateBinding bind(@NonNull View view, @Nullable Object component) {
    // A ClassCastException follows if the returned binding is not an ItemTemplateBinding.
    return (ItemTemplateBinding)bind(component, view, R.layout.item_template);
  }
}
