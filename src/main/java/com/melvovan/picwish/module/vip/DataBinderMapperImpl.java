/*
 * Maps the vip module's eight layouts to their binding classes and back. getDataBinder turns a
 * layout resource id into a local index through layoutIndexes, checks that the root view's tag
 * equals the expected "layout/<name>_0" string, and constructs the matching Impl; ids it does not
 * know return null. getLayoutId goes the other way, from a tag to a resource id through
 * InnerLayoutIdLookup, and convertBrIdToString names variable ids through InnerBrLookup.
 * collectDependencies returns three further mappers this one depends on.
 */
package com.melvovan.picwish.module.vip;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.melvovan.picwish.module.vip.databinding.VipBannerItemBindingImpl;
import com.melvovan.picwish.module.vip.databinding.VipFixGoogleAccountDialogBindingImpl;
import com.melvovan.picwish.module.vip.databinding.VipFragmentBindingImpl;
import com.melvovan.picwish.module.vip.databinding.VipNewActivityBindingImpl;
import com.melvovan.picwish.module.vip.databinding.VipNewItemBindingImpl;
import com.melvovan.picwish.module.vip.databinding.VipPointDetuctDescBottomSheetBindingImpl;
import com.melvovan.picwish.module.vip.databinding.VipPromotionBackDialogBindingImpl;
import com.melvovan.picwish.module.vip.databinding.VipPromotionDialogBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local indexes start at 1 because SparseIntArray.get returns 0 for an absent key, which leaves
   * 0 free to mean the layout is not one of these eight.
   */
  private static final int LAYOUT_VIPBANNERITEM = 1;

  private static final int LAYOUT_VIPFIXGOOGLEACCOUNTDIALOG = 2;

  private static final int LAYOUT_VIPFRAGMENT = 3;

  private static final int LAYOUT_VIPNEWACTIVITY = 4;

  private static final int LAYOUT_VIPNEWITEM = 5;

  private static final int LAYOUT_VIPPOINTDETUCTDESCBOTTOMSHEET = 6;

  private static final int LAYOUT_VIPPROMOTIONBACKDIALOG = 7;

  private static final int LAYOUT_VIPPROMOTIONDIALOG = 8;

  /**
   * Filled once in the static block below, and its eight keys are the only layout ids
   * getDataBinder will build a binding for.
   */
  public static final SparseIntArray layoutIndexes = new SparseIntArray(8);

  static {
    layoutIndexes.put(R.layout.vip_banner_item, LAYOUT_VIPBANNERITEM);
    layoutIndexes.put(R.layout.vip_fix_google_account_dialog, LAYOUT_VIPFIXGOOGLEACCOUNTDIALOG);
    layoutIndexes.put(R.layout.vip_fragment, LAYOUT_VIPFRAGMENT);
    layoutIndexes.put(R.layout.vip_new_activity, LAYOUT_VIPNEWACTIVITY);
    layoutIndexes.put(R.layout.vip_new_item, LAYOUT_VIPNEWITEM);
    layoutIndexes.put(R.layout.vip_point_detuct_desc_bottom_sheet, LAYOUT_VIPPOINTDETUCTDESCBOTTOMSHEET);
    layoutIndexes.put(R.layout.vip_promotion_back_dialog, LAYOUT_VIPPROMOTIONBACKDIALOG);
    layoutIndexes.put(R.layout.vip_promotion_dialog, LAYOUT_VIPPROMOTIONDIALOG);
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // For any layout id not put in the table, the lookup gives 0, the switch is skipped and the
    // method returns null.
    int localizedLayoutId = layoutIndexes.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A known layout whose root has no tag fails here with a RuntimeException instead of
      // returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_VIPBANNERITEM: {
          // Each case accepts only its exact "layout/<name>_0" tag, and any other tag for a known
          // layout throws IllegalArgumentException naming the received tag.
          if ("layout/vip_banner_item_0".equals(tag)) {
            return new VipBannerItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for vip_banner_item is invalid. Received: " + tag);
        }
        case  LAYOUT_VIPFIXGOOGLEACCOUNTDIALOG: {
          if ("layout/vip_fix_google_account_dialog_0".equals(tag)) {
            return new VipFixGoogleAccountDialogBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for vip_fix_google_account_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_VIPFRAGMENT: {
          if ("layout/vip_fragment_0".equals(tag)) {
            return new VipFragmentBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for vip_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_VIPNEWACTIVITY: {
          if ("layout/vip_new_activity_0".equals(tag)) {
            return new VipNewActivityBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for vip_new_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_VIPNEWITEM: {
          if ("layout/vip_new_item_0".equals(tag)) {
            return new VipNewItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for vip_new_item is invalid. Received: " + tag);
        }
        case  LAYOUT_VIPPOINTDETUCTDESCBOTTOMSHEET: {
          if ("layout/vip_point_detuct_desc_bottom_sheet_0".equals(tag)) {
            return new VipPointDetuctDescBottomSheetBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for vip_point_detuct_desc_bottom_sheet is invalid. Received: " + tag);
        }
        case  LAYOUT_VIPPROMOTIONBACKDIALOG: {
          if ("layout/vip_promotion_back_dialog_0".equals(tag)) {
            return new VipPromotionBackDialogBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for vip_promotion_back_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_VIPPROMOTIONDIALOG: {
          if ("layout/vip_promotion_dialog_0".equals(tag)) {
            return new VipPromotionDialogBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for vip_promotion_dialog is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // Null or empty arrays return null before any lookup, so views[0] below always exists.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIndexes.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked, and only for presence. For a known layout this
      // throws when the tag is missing and otherwise still returns null.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public final int getLayoutId(String tag) {
    // A null tag maps to 0, the same result as an unknown tag.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Testing for null before unboxing keeps an unknown tag from raising NullPointerException. For
    // example, "layout/vip_fragment_0" returns R.layout.vip_fragment and any other unknown string
    // returns 0.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public final String convertBrIdToString(int localId) {
    // SparseArray.get yields null for any id other than 0 and 1.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public final List<DataBinderMapper> collectDependencies() {
    // Builds a new list and new mapper instances on every call, with a capacity that matches the
    // three entries.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.melvovan.picwish.lib.base.DataBinderMapperImpl());
    result.add(new com.melvovan.picwish.lib.common.DataBinderMapperImpl());
    return result;
  }

  public static final class InnerBrLookup {
    /**
     * Keys are the local variable ids that convertBrIdToString accepts, and the capacity of 2
     * matches the two entries.
     */
    public static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "clickListener");
    }
  }

  public static final class InnerLayoutIdLookup {
    /**
     * Keys are the same tag strings that getDataBinder checks, so a tag that getLayoutId resolves
     * is also accepted by getDataBinder for that layout.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(8);

    static {
      sKeys.put("layout/vip_banner_item_0", R.layout.vip_banner_item);
      sKeys.put("layout/vip_fix_google_account_dialog_0", R.layout.vip_fix_google_account_dialog);
      sKeys.put("layout/vip_fragment_0", R.layout.vip_fragment);
      sKeys.put("layout/vip_new_activity_0", R.layout.vip_new_activity);
      sKeys.put("layout/vip_new_item_0", R.layout.vip_new_item);
      sKeys.put("layout/vip_point_detuct_desc_bottom_sheet_0", R.layout.vip_point_detuct_desc_bottom_sheet);
      sKeys.put("layout/vip_promotion_back_dialog_0", R.layout.vip_promotion_back_dialog);
      sKeys.put("layout/vip_promotion_dialog_0", R.layout.vip_promotion_dialog);
    }
  }
}
