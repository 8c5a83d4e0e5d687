/*
 * Exposes typed views of the developer API screen, together with the click-listener variable. The
 * views are the back icon, four check text views, the document title and the container layout. The
 * inflate overloads without a component forward to those that use
 * DataBindingUtil.getDefaultComponent() and inflate through ViewDataBinding.inflateInternal, while
 * bind wraps a view that was already inflated from activity_developer_api. Subclasses implement
 * setClickListener so that a new listener schedules a rebind, and getClickListener returns the
 * stored value.
 */
package com.melvovan.picwish.module.main.databinding;

import android.view.LayoutInflater;
import android.view.View.OnClickListener;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.melvovan.picwish.module.main.R;

/**
 * Holds the views of activity_developer_api that the callers use. The fields are fixed at construction and filled
 * by ActivityDeveloperApiBindingImpl.
 */
public abstract class ActivityDeveloperApiBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout apiLayout;

  @NonNull
  public final AppCompatImageView backIv;

  @NonNull
  public final AppCompatTextView checkApiPrice;

  @NonNull
  public final AppCompatTextView checkCutoutApiTv;

  @NonNull
  public final AppCompatTextView checkEnhancerApiTv;

  @NonNull
  public final AppCompatTextView checkRemoveApiTv;

  @NonNull
  public final AppCompatTextView documentTitleTv;

  /**
   * Set only through the subclass's setClickListener, which also notifies observers of the change.
   */
  @Bindable
  protected OnClickListener mClickListener;

  protected ActivityDeveloperApiBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount,
      LinearLayout apiLayout,
      AppCompatImageView backIv,
      AppCompatTextView checkApiPrice,
      AppCompatTextView checkCutoutApiTv,
      AppCompatTextView checkEnhancerApiTv,
      AppCompatTextView checkRemoveApiTv,
      AppCompatTextView documentTitleTv) {
    // Each field is final and keeps the view found when the binding was created; the subclass
    // passes 0 for localFieldCount.
    super(bindingComponent, root, localFieldCount);
    this.apiLayout = apiLayout;
    this.backIv = backIv;
    this.checkApiPrice = checkApiPrice;
    this.checkCutoutApiTv = checkCutoutApiTv;
    this.checkEnhancerApiTv = checkEnhancerApiTv;
    this.checkRemoveApiTv = checkRemoveApiTv;
    this.documentTitleTv = documentTitleTv;
  }

  /**
   * Implementations store the listener and request a rebind that hands it to the back icon and the
   * four check text views, so one listener handles all five and must tell them apart by the
   * clicked view.
   */
  public abstract void setClickListener(@Nullable OnClickListener clickListener);

  @Nullable
  public OnClickListener getClickListener() {
    return mClickListener;
  }

  @NonNull
  public static ActivityDeveloperApiBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // root may be null; with attachToRoot false a non-null root only supplies layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDeveloperApiBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityDeveloperApiBinding>inflateInternal(inflater, R.layout.activity_developer_api, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDeveloperApiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDeveloperApiBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent and no attaching, so the caller must place the returned root itself.
    return ViewDataBinding.<ActivityDeveloperApiBinding>inflateInternal(inflater, R.layout.activity_developer_api, null, false, component);
  }

  public static ActivityDeveloperApiBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDeveloperApiBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects the root of a hierarchy inflated from activity_developer_api and casts the result to
    // this type.
    return (ActivityDeveloperApiBinding)bind(component, view, R.layout.activity_developer_api);
  }
}
