/*
 * Holds typed references to the views of the fragment_mine layout, plus one bindable
 * DebouncedClickListener shared by the screen's tappable items. Static factories inflate
 * fragment_mine, or bind an already-inflated tree, through ViewDataBinding.inflateInternal or
 * bind. The overloads without a component delegate to the deprecated ones with DataBindingUtil's
 * default component. A subclass supplies the resolved views to the constructor and implements
 * setClickListener. The getter reads back the mClickListener field that this setter writes.
 */
package com.melvovan.picwish.module.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melvovan.picwish.module.main.R;

import app.click.DebouncedClickListener;

@SuppressWarnings("unused")
public abstract class FragmentMineBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView accountIv;

  @NonNull
  public final ConstraintLayout accountLayout;

  @NonNull
  public final TextView buyTv;

  @NonNull
  public final AppCompatTextView communicationTv;

  @NonNull
  public final AppCompatImageView copyIcon;

  @NonNull
  public final AppCompatTextView expiredTv;

  @NonNull
  public final AppCompatTextView feedbackTv;

  @NonNull
  public final ConstraintLayout loginLayout;

  @NonNull
  public final AppCompatTextView loginTv;

  @NonNull
  public final AppCompatTextView nameTv;

  @NonNull
  public final AppCompatTextView rateTv;

  @NonNull
  public final AppCompatTextView settingTv;

  @NonNull
  public final AppCompatTextView shareAppTv;

  @NonNull
  public final AppCompatImageView togBgIv;

  @NonNull
  public final AppCompatTextView tvShareForGifts;

  @NonNull
  public final LinearLayoutCompat uidLayout;

  @NonNull
  public final AppCompatTextView uidTv;

  @NonNull
  public final AppCompatImageView vipIcon;

  @NonNull
  public final RelativeLayout vipLayout;

  @NonNull
  public final AppCompatTextView vipTitleText;

  /**
   * The listener type here is DebouncedClickListener rather than a plain View.OnClickListener. A
   * setter call, or setVariable with id 2, must therefore pass that type.
   */
  @Bindable
  public DebouncedClickListener mClickListener;

  /**
   * All twenty view references are assigned once here and stay fixed for the object's lifetime.
   * _localFieldCount goes to the base class as the number of observable fields to watch.
   */
  public FragmentMineBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView accountIv, ConstraintLayout accountLayout, TextView buyTv,
      AppCompatTextView communicationTv, AppCompatImageView copyIcon,
      AppCompatTextView expiredTv, AppCompatTextView feedbackTv, ConstraintLayout loginLayout,
      AppCompatTextView loginTv, AppCompatTextView nameTv, AppCompatTextView rateTv,
      AppCompatTextView settingTv, AppCompatTextView shareAppTv, AppCompatImageView togBgIv,
      AppCompatTextView tvShareForGifts, LinearLayoutCompat uidLayout, AppCompatTextView uidTv,
      AppCompatImageView vipIcon, RelativeLayout vipLayout, AppCompatTextView vipTitleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.accountIv = accountIv;
    this.accountLayout = accountLayout;
    this.buyTv = buyTv;
    this.communicationTv = communicationTv;
    this.copyIcon = copyIcon;
    this.expiredTv = expiredTv;
    this.feedbackTv = feedbackTv;
    this.loginLayout = loginLayout;
    this.loginTv = loginTv;
    this.nameTv = nameTv;
    this.rateTv = rateTv;
    this.settingTv = settingTv;
    this.shareAppTv = shareAppTv;
    this.togBgIv = togBgIv;
    this.tvShareForGifts = tvShareForGifts;
    this.uidLayout = uidLayout;
    this.uidTv = uidTv;
    this.vipIcon = vipIcon;
    this.vipLayout = vipLayout;
    this.vipTitleText = vipTitleText;
  }

  /**
   * Implementations store the listener, flag it dirty, notify property 2 and schedule a rebind.
   * Null is accepted and clears the listener from the views on the next bind.
   */
  public abstract void setClickListener(@Nullable DebouncedClickListener clickListener);

  /**
   * This getter returns whatever the last setClickListener call stored, or null before any call.
   */
  @Nullable
  public DebouncedClickListener getClickListener() {
    return mClickListener;
  }

  /**
   * When attachToRoot is false, the new tree is only measured against root's layout parameters and
   * the caller adds it to a parent later.
   */
  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Without a parent, the root view of fragment_mine gets no layout parameters until it is
   * attached somewhere.
   */
  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Every inflating overload funnels into this one or its parentless twin, so the layout id is
   * named in only these two places.
   */
  @Deprecated
  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_mine, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_mine, null, false, component);
  }

  /**
   * Use this overload when the view tree already exists. The view is expected to come from
   * fragment_mine, since that layout id is passed to bind.
   */
  public static FragmentMineBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMineBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentMineBinding)bind(component, view, R.layout.fragment_mine);
  }
}
