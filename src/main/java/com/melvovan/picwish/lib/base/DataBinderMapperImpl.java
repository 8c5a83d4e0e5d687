/*
 * Resolves data-binding requests for four layouts of this module and hands others back unanswered.
 * getDataBinder maps an app-wide layout resource id to a small local index through
 * INTERNAL_LAYOUT_ID_LOOKUP, checks the root view's tag against the expected "layout/<name>_0"
 * string, and builds the matching binding class. getLayoutId goes the other way, from a tag string
 * to the resource id, while convertBrIdToString names binding variable ids. collectDependencies
 * lists the mappers of the libraries this module builds on, so layouts that belong to them can be
 * resolved there.
 */
package com.melvovan.picwish.lib.base;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.melvovan.picwish.lib.base.databinding.DialogConfirmBindingImpl;
import com.melvovan.picwish.lib.base.databinding.DialogNewLoadingBindingImpl;
import com.melvovan.picwish.lib.base.databinding.LayoutLoginEditTextBindingImpl;
import com.melvovan.picwish.lib.base.databinding.LayoutMaterialProgressButtonBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Maps the data-binding layouts of lib.base to their binding classes.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local indices start at 1 because SparseIntArray.get returns 0 for an absent key, so 0 is left
   * to mean "not a layout of this module".
   */
  private static final int LAYOUT_DIALOGCONFIRM = 1;

  private static final int LAYOUT_DIALOGNEWLOADING = 2;

  private static final int LAYOUT_LAYOUTLOGINEDITTEXT = 3;

  private static final int LAYOUT_LAYOUTMATERIALPROGRESSBUTTON = 4;

  /**
   * Capacity 4 matches the four entries put in the static block below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(4);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melvovan.picwish.lib.base.R.layout.dialog_confirm, LAYOUT_DIALOGCONFIRM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melvovan.picwish.lib.base.R.layout.dialog_new_loading, LAYOUT_DIALOGNEWLOADING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melvovan.picwish.lib.base.R.layout.layout_login_edit_text, LAYOUT_LAYOUTLOGINEDITTEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melvovan.picwish.lib.base.R.layout.layout_material_progress_button, LAYOUT_LAYOUTMATERIALPROGRESSBUTTON);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For a layout id of another module the lookup yields 0, the if is skipped and the method
    // returns null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if (localizedLayoutId > 0) {
      // The tag carries the layout name and variant; without it the views cannot be matched to a
      // binding class, so a missing tag is an error rather than a silent null.
      final Object tag = view.getTag();
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch (localizedLayoutId) {
        case LAYOUT_DIALOGCONFIRM: {
          // The "_0" suffix marks the first variant of the layout; any other tag throws instead of
          // building a binding over the wrong views.
          if ("layout/dialog_confirm_0".equals(tag)) {
            return new DialogConfirmBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_confirm is invalid. Received: " + tag);
        }
        case LAYOUT_DIALOGNEWLOADING: {
          if ("layout/dialog_new_loading_0".equals(tag)) {
            return new DialogNewLoadingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_new_loading is invalid. Received: " + tag);
        }
        case LAYOUT_LAYOUTLOGINEDITTEXT: {
          if ("layout/layout_login_edit_text_0".equals(tag)) {
            return new LayoutLoginEditTextBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_login_edit_text is invalid. Received: " + tag);
        }
        case LAYOUT_LAYOUTMATERIALPROGRESSBUTTON: {
          if ("layout/layout_material_progress_button_0".equals(tag)) {
            return new LayoutMaterialProgressButtonBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_material_progress_button is invalid. Received: " + tag);
        }
      }
    }
    // Null means this mapper does not own the layout, for example when localizedLayoutId is 0.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // No layout of this module has several roots.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag yields 0, the same as an unknown tag, so callers need only test for 0.
    if (tag == null) {
      return 0;
    }
    // Example: "layout/dialog_confirm_0" yields R.layout.dialog_confirm; any other string finds no
    // key, tmpVal is null and the method returns 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only ids 0 and 1 have names; SparseArray.get returns null for any other id.
    return InnerBrLookup.sKeys.get(localId);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 2 matches the two mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.melvovan.picwish.lib.common.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      // By data-binding convention id 0, "_all", stands for every variable at once; id 1 is the
      // only named variable.
      sKeys.put(0, "_all");
      sKeys.put(1, "clickListener");
    }
  }

  /**
   * As a nested holder, this class and its map are set up only on the first getLayoutId call,
   * since Java initializes a class on first use.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(4);

    static {
      sKeys.put("layout/dialog_confirm_0", com.melvovan.picwish.lib.base.R.layout.dialog_confirm);
      sKeys.put("layout/dialog_new_loading_0", com.melvovan.picwish.lib.base.R.layout.dialog_new_loading);
      sKeys.put("layout/layout_login_edit_text_0", com.melvovan.picwish.lib.base.R.layout.layout_login_edit_text);
      sKeys.put("layout/layout_material_progress_button_0", com.melvovan.picwish.lib.base.R.layout.layout_material_progress_button);
    }
  }
}
