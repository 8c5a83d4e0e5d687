/*
 * Exposes the category list and the skip text of activity_user_category as fixed fields, and
 * offers the inflate and bind entry points for that layout. Each overload without a component
 * argument supplies DataBindingUtil's default component and delegates to its deprecated
 * counterpart. That counterpart calls ViewDataBinding with R.layout.activity_user_category and
 * returns the binding it builds.
 */
package com.melvovan.picwish.module.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.melvovan.picwish.module.main.R;

/**
 * Holds the views of activity_user_category that the callers use. The fields are fixed at construction and filled
 * by ActivityUserCategoryBindingImpl.
 */
public abstract class ActivityUserCategoryBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView categoryRecycler;

  @NonNull
  public final AppCompatTextView skipTv;

  /**
   * The implementation passes in both views after locating them in the inflated tree by id.
   */
  protected ActivityUserCategoryBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount,
      RecyclerView categoryRecycler,
      AppCompatTextView skipTv) {
    super(bindingComponent, root, localFieldCount);
    this.categoryRecycler = categoryRecycler;
    this.skipTv = skipTv;
  }

  @NonNull
  public static ActivityUserCategoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityUserCategoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated tree is added to root. Either way, root, if given,
    // supplies its layout params.
    return ViewDataBinding.<ActivityUserCategoryBinding>inflateInternal(inflater, R.layout.activity_user_category, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityUserCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityUserCategoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes no parent and no attach, so the tree comes back detached.
    return ViewDataBinding.<ActivityUserCategoryBinding>inflateInternal(inflater, R.layout.activity_user_category, null, false, component);
  }

  public static ActivityUserCategoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityUserCategoryBinding bind(@NonNull View view, @Nullable Object component) {
    // view is expected to be the root of an activity_user_category tree, and the cast matches that
    // layout id.
    return (ActivityUserCategoryBinding)bind(component, view, R.layout.activity_user_category);
  }
}
