/*
 * Gives callers typed access to the feedback screen's views and its single bindable click
 * listener. Static inflate and bind calls on the ViewDataBinding base turn the activity_feedback
 * layout resource into a binding. Overloads without a component argument forward
 * DataBindingUtil.getDefaultComponent() to the ones that take one. The subclass implements
 * setClickListener, and the getter here reads back the same mClickListener field that the subclass
 * writes.
 */
package com.melvovan.picwish.module.main.databinding;

import android.view.LayoutInflater;
import android.view.View.OnClickListener;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.melvovan.picwish.module.main.R;

/**
 * Holds the views of activity_feedback that the callers use. The fields are fixed at construction and filled
 * by ActivityFeedbackBindingImpl.
 */
public abstract class ActivityFeedbackBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView backIv;

  @NonNull
  public final AppCompatTextView commitBtn;

  @NonNull
  public final AppCompatEditText contentEditTv;

  @NonNull
  public final AppCompatEditText emailEditTv;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Null until setClickListener stores a value. The subclass reads it when bindings run, so the
   * getter returns whatever was last set even before the views have been updated.
   */
  @Bindable
  protected OnClickListener mClickListener;

  /**
   * localFieldCount goes to the base unchanged, and each view argument is kept as given in its
   * matching final field.
   */
  protected ActivityFeedbackBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount,
      AppCompatImageView backIv,
      AppCompatTextView commitBtn,
      AppCompatEditText contentEditTv,
      AppCompatEditText emailEditTv,
      RecyclerView recyclerView) {
    super(bindingComponent, root, localFieldCount);
    this.backIv = backIv;
    this.commitBtn = commitBtn;
    this.contentEditTv = contentEditTv;
    this.emailEditTv = emailEditTv;
    this.recyclerView = recyclerView;
  }

  /**
   * Implementations store the listener and schedule a rebind, so the views pick it up on the next
   * binding pass rather than inside this call.
   */
  public abstract void setClickListener(@Nullable OnClickListener clickListener);

  @Nullable
  public OnClickListener getClickListener() {
    return mClickListener;
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // With a non-null root and attachToRoot true, the inflated tree is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityFeedbackBinding>inflateInternal(inflater, R.layout.activity_feedback, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes null as the parent and false for attaching, so the result is a detached view tree.
    return ViewDataBinding.<ActivityFeedbackBinding>inflateInternal(inflater, R.layout.activity_feedback, null, false, component);
  }

  public static ActivityFeedbackBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFeedbackBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects a view that was inflated from activity_feedback.
    return (ActivityFeedbackBinding)bind(component, view, R.layout.activity_feedback);
  }
}
