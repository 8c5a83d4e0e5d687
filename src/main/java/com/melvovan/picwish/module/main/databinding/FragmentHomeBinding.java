/*
 * Holds typed references to the views of the fragment_home layout and one bindable click listener,
 * and provides static factories that turn an inflated layout into one of these objects. Every
 * factory ends in ViewDataBinding.inflateInternal or bind with R.layout.fragment_home. The short
 * forms fill in the default binding component from DataBindingUtil. A subclass passes the resolved
 * views into the constructor and implements setClickListener. The getter here only reads back the
 * mClickListener field that this setter stores into.
 */
package com.melvovan.picwish.module.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.melvovan.picwish.lib.base.view.ClipTopLinearLayout;
import com.melvovan.picwish.lib.common.view.StatusView;
import com.melvovan.picwish.module.main.R;

@SuppressWarnings("unused")
public abstract class FragmentHomeBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView chatRecyclerView;

  @NonNull
  public final SwipeRefreshLayout chatSwipeRefreshLayout;

  @NonNull
  public final AppCompatImageView clearIv;

  @NonNull
  public final AppCompatEditText inputEdit;

  @NonNull
  public final ClipTopLinearLayout inputLayout;

  @NonNull
  public final LinearLayout llNewChat;

  /**
   * This field holds the binding object of an included layout rather than a plain view, so the
   * views inside the prompt hint are reached through it.
   */
  @NonNull
  public final LayoutChatPromptHintBinding promptLayout;

  @NonNull
  public final RelativeLayout rlSubscribe;

  @NonNull
  public final AppCompatImageView sendIv;

  @NonNull
  public final StatusView statusView;

  @NonNull
  public final AppCompatTextView subscriptionTv;

  @NonNull
  public final RelativeLayout titleLayout;

  @Bindable
  public View.OnClickListener mClickListener;

  /**
   * _localFieldCount tells the base class how many observable fields to track. Each view argument
   * is stored unchanged in the field of the same name, so the argument order must match the
   * caller's.
   */
  public FragmentHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView chatRecyclerView, SwipeRefreshLayout chatSwipeRefreshLayout,
      AppCompatImageView clearIv, AppCompatEditText inputEdit, ClipTopLinearLayout inputLayout,
      LinearLayout llNewChat, LayoutChatPromptHintBinding promptLayout,
      RelativeLayout rlSubscribe, AppCompatImageView sendIv, StatusView statusView,
      AppCompatTextView subscriptionTv, RelativeLayout titleLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chatRecyclerView = chatRecyclerView;
    this.chatSwipeRefreshLayout = chatSwipeRefreshLayout;
    this.clearIv = clearIv;
    this.inputEdit = inputEdit;
    this.inputLayout = inputLayout;
    this.llNewChat = llNewChat;
    this.promptLayout = promptLayout;
    this.rlSubscribe = rlSubscribe;
    this.sendIv = sendIv;
    this.statusView = statusView;
    this.subscriptionTv = subscriptionTv;
    this.titleLayout = titleLayout;
  }

  /**
   * Implementations store the listener in mClickListener and schedule a rebind. Passing null is
   * allowed and detaches the listener on the next bind.
   */
  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

  @Nullable
  public View.OnClickListener getClickListener() {
    return mClickListener;
  }

  /**
   * attachToRoot has its LayoutInflater meaning. When it is true, the inflated tree is added to
   * root. When it is false, root only supplies layout parameters.
   */
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent container, so the root view gets no layout parameters from a parent.
   */
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_home, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_home, null, false, component);
  }

  /**
   * Wraps a view tree that was already inflated from fragment_home. The result is cast to this
   * type.
   */
  public static FragmentHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHomeBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentHomeBinding)bind(component, view, R.layout.fragment_home);
  }
}
