/*
 * Turns a view inflated from one of the login module's three layouts into its binding object.
 * getDataBinder maps the layout resource id to a small local number through
 * INTERNAL_LAYOUT_ID_LOOKUP, checks the root view's tag against the tag expected for that layout,
 * and builds the matching binding class. getLayoutId does the reverse lookup from a tag to a
 * resource id, and convertBrIdToString names variable ids. collectDependencies lists the mappers
 * of the modules this one builds on, whose layouts and variables are not in these tables.
 */
package com.melvovan.picwish.module.login;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.melvovan.picwish.module.login.databinding.LoginBottomSheetDialogUnregisterBindingImpl;
import com.melvovan.picwish.module.login.databinding.LoginDialogConfirmUnregisterBindingImpl;
import com.melvovan.picwish.module.login.databinding.LoginDialogInputPasswordBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Maps the data-binding layouts of the login module to their binding classes.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers start at 1 because SparseIntArray.get returns 0 for a missing key, and
   * getDataBinder reads 0 as a layout that does not belong here.
   */
  private static final int LAYOUT_LOGINBOTTOMSHEETDIALOGUNREGISTER = 1;

  private static final int LAYOUT_LOGINDIALOGCONFIRMUNREGISTER = 2;

  private static final int LAYOUT_LOGINDIALOGINPUTPASSWORD = 3;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(3);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melvovan.picwish.module.login.R.layout.login_bottom_sheet_dialog_unregister, LAYOUT_LOGINBOTTOMSHEETDIALOGUNREGISTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melvovan.picwish.module.login.R.layout.login_dialog_confirm_unregister, LAYOUT_LOGINDIALOGCONFIRMUNREGISTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melvovan.picwish.module.login.R.layout.login_dialog_input_password, LAYOUT_LOGINDIALOGINPUTPASSWORD);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A layout id from another module yields 0 here and falls through to the null return.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if (localizedLayoutId > 0) {
      // The root's tag names the layout and its variant; without a tag the view cannot be matched
      // to a binding, so the call fails rather than returning null.
      final Object tag = view.getTag();
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch (localizedLayoutId) {
        case LAYOUT_LOGINBOTTOMSHEETDIALOGUNREGISTER: {
          // equals is called on the literal, so a tag that is not a string fails the check and
          // ends in the exception, with its value in the message.
          if ("layout/login_bottom_sheet_dialog_unregister_0".equals(tag)) {
            return new LoginBottomSheetDialogUnregisterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for login_bottom_sheet_dialog_unregister is invalid. Received: " + tag);
        }
        case LAYOUT_LOGINDIALOGCONFIRMUNREGISTER: {
          if ("layout/login_dialog_confirm_unregister_0".equals(tag)) {
            return new LoginDialogConfirmUnregisterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for login_dialog_confirm_unregister is invalid. Received: " + tag);
        }
        case LAYOUT_LOGINDIALOGINPUTPASSWORD: {
          if ("layout/login_dialog_input_password_0".equals(tag)) {
            return new LoginDialogInputPasswordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for login_dialog_input_password is invalid. Received: " + tag);
        }
      }
    }
    // Null tells the caller that this mapper does not own the layout.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // No layout of this module has several roots.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag gives 0, the same result as an unknown tag.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The unboxing is guarded, so an unknown tag such as layout/other_0 returns 0 instead of
    // throwing.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Returns null for any id other than 0 or 1.
    return InnerBrLookup.sKeys.get(localId);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.melvovan.picwish.lib.base.DataBinderMapperImpl());
    result.add(new com.melvovan.picwish.lib.common.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    /**
     * Maps local variable ids to their names; only ids 0 and 1 are present.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "clickListener");
    }
  }

  private static class InnerLayoutIdLookup {
    /**
     * Keys are the same layout tags with a _0 suffix that getDataBinder compares against, so the
     * two lookups cover the same three layouts.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(3);

    static {
      sKeys.put("layout/login_bottom_sheet_dialog_unregister_0", com.melvovan.picwish.module.login.R.layout.login_bottom_sheet_dialog_unregister);
      sKeys.put("layout/login_dialog_confirm_unregister_0", com.melvovan.picwish.module.login.R.layout.login_dialog_confirm_unregister);
      sKeys.put("layout/login_dialog_input_password_0", com.melvovan.picwish.module.login.R.layout.login_dialog_input_password);
    }
  }
}
