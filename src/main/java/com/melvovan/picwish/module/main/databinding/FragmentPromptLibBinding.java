/*
 * Holds typed references to the views of the fragment_prompt_lib layout, including a tag flow
 * layout, a swipe-to-refresh list and a no-data text. Static factories create an instance by
 * inflating that layout or binding an already-inflated tree. Unlike the other screen bindings, it
 * declares no bindable variable or setter, so it only exposes views for the caller to configure in
 * code. The overloads without a component pass DataBindingUtil's default component to the
 * deprecated overloads. Those overloads call ViewDataBinding.inflateInternal or bind with
 * R.layout.fragment_prompt_lib.
 */
package com.melvovan.picwish.module.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.melvovan.picwish.lib.common.view.StatusView;
import com.melvovan.picwish.module.main.R;
import com.zhy.view.flowlayout.TagFlowLayout;

@SuppressWarnings("unused")
public abstract class FragmentPromptLibBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView clearIv;

  /**
   * idFlowlayout is a TagFlowLayout from the com.zhy flowlayout library, which lays out tag views
   * in wrapping rows. It is filled from code, since this binding attaches no data.
   */
  @NonNull
  public final TagFlowLayout idFlowlayout;

  @NonNull
  public final ImageView ivTagArrow;

  @NonNull
  public final LinearLayout llNewChat;

  @NonNull
  public final RecyclerView rePrompt;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final RelativeLayout rlSubscribe;

  @NonNull
  public final StatusView statusView;

  @NonNull
  public final AppCompatTextView subscriptionTv;

  @NonNull
  public final RelativeLayout titleLayout;

  /**
   * tvNoData is a plain TextView that callers are expected to show or hide themselves. Nothing in
   * this binding changes its visibility.
   */
  @NonNull
  public final TextView tvNoData;

  /**
   * The base class receives _localFieldCount, and each view argument is assigned to the field of
   * the same name. The caller is responsible for passing the views in this exact order.
   */
  public FragmentPromptLibBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView clearIv, TagFlowLayout idFlowlayout, ImageView ivTagArrow,
      LinearLayout llNewChat, RecyclerView rePrompt, SwipeRefreshLayout refreshLayout,
      RelativeLayout rlSubscribe, StatusView statusView, AppCompatTextView subscriptionTv,
      RelativeLayout titleLayout, TextView tvNoData) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clearIv = clearIv;
    this.idFlowlayout = idFlowlayout;
    this.ivTagArrow = ivTagArrow;
    this.llNewChat = llNewChat;
    this.rePrompt = rePrompt;
    this.refreshLayout = refreshLayout;
    this.rlSubscribe = rlSubscribe;
    this.statusView = statusView;
    this.subscriptionTv = subscriptionTv;
    this.titleLayout = titleLayout;
    this.tvNoData = tvNoData;
  }

  /**
   * With attachToRoot set to true, the inflated tree becomes a child of root. With false, root
   * only supplies layout parameters.
   */
  @NonNull
  public static FragmentPromptLibBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Root is null here and attachToRoot is false, so the caller must attach the returned root view
   * itself.
   */
  @NonNull
  public static FragmentPromptLibBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPromptLibBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_prompt_lib, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentPromptLibBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_prompt_lib, null, false, component);
  }

  /**
   * Binds an existing view tree that was inflated from fragment_prompt_lib, then casts the result
   * to this type.
   */
  public static FragmentPromptLibBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPromptLibBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentPromptLibBinding)bind(component, view, R.layout.fragment_prompt_lib);
  }
}
