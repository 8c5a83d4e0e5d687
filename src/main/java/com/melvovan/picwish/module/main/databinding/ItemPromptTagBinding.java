/*
 * Binds R.layout.item_prompt_tag, whose root view is itself the only bound TextView. Both inflate
 * methods route through bind, which casts the root and stores it twice: once as the root and once
 * as tvTag.
 */
package com.melvovan.picwish.module.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melvovan.picwish.module.main.R;

public final class ItemPromptTagBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvTag;

  private ItemPromptTagBinding(@NonNull TextView rootView, @NonNull TextView tvTag) {
    this.rootView = rootView;
    this.tvTag = tvTag;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPromptTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPromptTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and adds the view manually when asked. If attachToParent is true with a
    // null parent, the addView call throws a NullPointerException.
    View root = inflater.inflate(R.layout.item_prompt_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPromptTagBinding bind(@NonNull View rootView) {
    // Despite the @NonNull mark, a null view is rejected here with a NullPointerException whose
    // message is "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is the tag view itself, so tvTag and rootView are the same object. A root that is
    // not a TextView throws ClassCastException.
    TextView tvTag = (TextView) rootView;

    return new ItemPromptTagBinding((TextView) rootView, tvTag);
  }
}
