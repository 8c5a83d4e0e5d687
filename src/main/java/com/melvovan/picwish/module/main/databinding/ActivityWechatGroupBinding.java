/*
 * Declares the activity_wechat_group binding: the back icon and the download button as fixed
 * fields, plus one bindable click listener that the implementation attaches to both views.
 * setClickListener is left to the implementation, which also records the change for rebinding,
 * while getClickListener only reads the stored value. Inflate and bind overloads without a
 * component argument supply DataBindingUtil's default component and reach ViewDataBinding with
 * R.layout.activity_wechat_group.
 */
package com.melvovan.picwish.module.main.databinding;

import android.view.LayoutInflater;
import android.view.View.OnClickListener;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.melvovan.picwish.module.main.R;

/**
 * Holds the views of activity_wechat_group that the callers use. The fields are fixed at construction and filled
 * by ActivityWechatGroupBindingImpl.
 */
public abstract class ActivityWechatGroupBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView backIv;

  @NonNull
  public final AppCompatTextView downloadBtn;

  /**
   * The implementation's setClickListener sets this field and raises a dirty bit. Assigning the
   * field directly skips that bit, so the views keep their old listener until some other rebind
   * runs.
   */
  @Bindable
  protected OnClickListener mClickListener;

  protected ActivityWechatGroupBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount,
      AppCompatImageView backIv,
      AppCompatTextView downloadBtn) {
    super(bindingComponent, root, localFieldCount);
    this.backIv = backIv;
    this.downloadBtn = downloadBtn;
  }

  /**
   * The implementation stores the listener and schedules a rebind, after which both backIv and
   * downloadBtn use it. Passing null clears their listeners on that pass.
   */
  public abstract void setClickListener(@Nullable OnClickListener clickListener);

  @Nullable
  public OnClickListener getClickListener() {
    // Returns the stored value even before the scheduled rebind has applied it to the views.
    return mClickListener;
  }

  @NonNull
  public static ActivityWechatGroupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWechatGroupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityWechatGroupBinding>inflateInternal(inflater, R.layout.activity_wechat_group, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityWechatGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWechatGroupBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityWechatGroupBinding>inflateInternal(inflater, R.layout.activity_wechat_group, null, false, component);
  }

  public static ActivityWechatGroupBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWechatGroupBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityWechatGroupBinding)bind(component, view, R.layout.activity_wechat_group);
  }
}
