/*
 * Turns a layout resource id and its inflated root view into the matching binding object for the
 * photo module's four data-binding layouts. It also answers two reverse lookups: from a layout tag
 * string to a layout id, and from a variable id to its name. getDataBinder first maps the resource
 * id to a small local code through INTERNAL_LAYOUT_ID_LOOKUP, then checks the root's tag against
 * the expected string before it constructs the Impl class. collectDependencies returns the mappers
 * of the data-binding base adapters and of two project libraries.
 */
package com.melvovan.picwish.module.photo;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.melvovan.picwish.module.photo.databinding.BottomSheetPhotoWallBindingImpl;
import com.melvovan.picwish.module.photo.databinding.ItemCameraBindingImpl;
import com.melvovan.picwish.module.photo.databinding.ItemPhotoCategoryBindingImpl;
import com.melvovan.picwish.module.photo.databinding.ItemPhotoWallBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Maps the data-binding layouts of the photo module to their binding classes.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local codes start at 1 because SparseIntArray.get returns 0 for a missing key, which
   * getDataBinder reads as "not a layout of this module".
   */
  private static final int LAYOUT_BOTTOMSHEETPHOTOWALL = 1;

  private static final int LAYOUT_ITEMCAMERA = 2;

  private static final int LAYOUT_ITEMPHOTOCATEGORY = 3;

  private static final int LAYOUT_ITEMPHOTOWALL = 4;

  /**
   * Its capacity of 4 matches the four entries put in the static block below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(4);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melvovan.picwish.module.photo.R.layout.bottom_sheet_photo_wall, LAYOUT_BOTTOMSHEETPHOTOWALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melvovan.picwish.module.photo.R.layout.item_camera, LAYOUT_ITEMCAMERA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melvovan.picwish.module.photo.R.layout.item_photo_category, LAYOUT_ITEMPHOTOCATEGORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melvovan.picwish.module.photo.R.layout.item_photo_wall, LAYOUT_ITEMPHOTOWALL);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, R.layout.item_camera maps to 2, while a layout id from another module gives 0
    // and falls through to return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if (localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A root inflated for data binding carries a tag that names its layout; without one, the
      // view cannot be matched to any layout variant.
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch (localizedLayoutId) {
        case LAYOUT_BOTTOMSHEETPHOTOWALL: {
          // Only the _0 variant is known for each layout, so any other tag under this layout id
          // throws IllegalArgumentException rather than returning null.
          if ("layout/bottom_sheet_photo_wall_0".equals(tag)) {
            return new BottomSheetPhotoWallBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bottom_sheet_photo_wall is invalid. Received: " + tag);
        }
        case LAYOUT_ITEMCAMERA: {
          if ("layout/item_camera_0".equals(tag)) {
            return new ItemCameraBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_camera is invalid. Received: " + tag);
        }
        case LAYOUT_ITEMPHOTOCATEGORY: {
          if ("layout/item_photo_category_0".equals(tag)) {
            return new ItemPhotoCategoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_photo_category is invalid. Received: " + tag);
        }
        case LAYOUT_ITEMPHOTOWALL: {
          if ("layout/item_photo_wall_0".equals(tag)) {
            return new ItemPhotoWallBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_photo_wall is invalid. Received: " + tag);
        }
      }
    }
    // Null tells the caller that this layout id is not one of the four handled here.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // No layout of this module has several roots.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // Null and unknown tags both map to 0, a value that no resource id takes.
    if (tag == null) {
      return 0;
    }
    // The map is built on first access to InnerLayoutIdLookup, with one entry for each tag checked
    // in getDataBinder; for example, "layout/item_camera_0" maps to R.layout.item_camera.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Any id other than 0 and 1 gives null, since SparseArray.get returns null for a missing key.
    return InnerBrLookup.sKeys.get(localId);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 3 matches the three mappers added below, and the list keeps them in the order they
    // are added.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.melvovan.picwish.lib.base.DataBinderMapperImpl());
    result.add(new com.melvovan.picwish.lib.common.DataBinderMapperImpl());
    return result;
  }

  /**
   * Variable names by id, where 0 is _all and 1 is clickListener.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "clickListener");
    }
  }

  /**
   * Tag-to-layout table for getLayoutId; it is kept in its own class so the map is filled only
   * when first used.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(4);

    static {
      sKeys.put("layout/bottom_sheet_photo_wall_0", com.melvovan.picwish.module.photo.R.layout.bottom_sheet_photo_wall);
      sKeys.put("layout/item_camera_0", com.melvovan.picwish.module.photo.R.layout.item_camera);
      sKeys.put("layout/item_photo_category_0", com.melvovan.picwish.module.photo.R.layout.item_photo_category);
      sKeys.put("layout/item_photo_wall_0", com.melvovan.picwish.module.photo.R.layout.item_photo_wall);
    }
  }
}
