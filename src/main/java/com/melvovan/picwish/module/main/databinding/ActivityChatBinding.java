/*
 * Exposes typed views of the chat screen, including the message list, its swipe-to-refresh
 * container and the input row, together with the click-listener variable. The inflate overloads
 * without a component forward to those that use DataBindingUtil.getDefaultComponent() and inflate
 * through ViewDataBinding.inflateInternal. bind wraps a view that was already inflated from
 * activity_chat. Subclasses implement setClickListener so that changing the listener schedules a
 * rebind, while getClickListener reads the stored field.
 */
package com.melvovan.picwish.module.main.databinding;

import android.view.LayoutInflater;
import android.view.View.OnClickListener;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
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
import com.melvovan.picwish.module.main.R;

/**
 * Holds the views of activity_chat that the callers use. The fields are fixed at construction and filled
 * by ActivityChatBindingImpl.
 */
public abstract class ActivityChatBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView backIv;

  @NonNull
  public final RecyclerView chatRecyclerView;

  @NonNull
  public final SwipeRefreshLayout chatSwipeRefreshLayout;

  @NonNull
  public final AppCompatImageView clearIv;

  @NonNull
  public final AppCompatEditText inputEdit;

  @NonNull
  public final LinearLayout inputLayout;

  @NonNull
  public final AppCompatImageView sendIv;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Written by the subclass's setter, which then raises a change for this variable.
   */
  @Bindable
  protected OnClickListener mClickListener;

  protected ActivityChatBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount,
      AppCompatImageView backIv,
      RecyclerView chatRecyclerView,
      SwipeRefreshLayout chatSwipeRefreshLayout,
      AppCompatImageView clearIv,
      AppCompatEditText inputEdit,
      LinearLayout inputLayout,
      AppCompatImageView sendIv,
      AppCompatTextView tvTitle) {
    // The subclass passes a localFieldCount of 0 because it tracks no observable fields.
    super(bindingComponent, root, localFieldCount);
    this.backIv = backIv;
    this.chatRecyclerView = chatRecyclerView;
    this.chatSwipeRefreshLayout = chatSwipeRefreshLayout;
    this.clearIv = clearIv;
    this.inputEdit = inputEdit;
    this.inputLayout = inputLayout;
    this.sendIv = sendIv;
    this.tvTitle = tvTitle;
  }

  /**
   * Implementations store the listener and request a rebind that attaches it to the back, send and
   * clear icons, so one listener serves all three and must tell them apart by the clicked view.
   */
  public abstract void setClickListener(@Nullable OnClickListener clickListener);

  @Nullable
  public OnClickListener getClickListener() {
    return mClickListener;
  }

  @NonNull
  public static ActivityChatBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // root may be null; with attachToRoot false a non-null root only supplies layout params for
    // the new views.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityChatBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityChatBinding>inflateInternal(inflater, R.layout.activity_chat, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityChatBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without a parent, so no container sets layout params on the root.
    return ViewDataBinding.<ActivityChatBinding>inflateInternal(inflater, R.layout.activity_chat, null, false, component);
  }

  public static ActivityChatBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityChatBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects the root of a hierarchy inflated from activity_chat and casts the result to this
    // type.
    return (ActivityChatBinding)bind(component, view, R.layout.activity_chat);
  }
}
