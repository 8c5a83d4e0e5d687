/*
 * Describes the attribute sets of this library's custom views in the Android R styleable layout.
 * Each int array lists the attribute resource IDs one view reads and is meant for
 * Context.obtainStyledAttributes. Each ViewName_attr constant is that attribute's position in the
 * array, and so in the returned TypedArray. Every array is in ascending numeric order, and the
 * index constants follow that order, not the order in which they are declared. Most entries repeat
 * values from R$attr; the rest are IDs not declared there.
 */
package com.melvovan.picwish.lib.common;

public final class R$styleable {
   /**
    * Index 4, cc_number, reads array entry 2130968760, the same value R$attr.cc_number holds.
    */
   public static final int CheckCountView_cc_bg_color = 0;
   public static final int CheckCountView_cc_border_color = 1;
   public static final int CheckCountView_cc_border_width = 2;
   public static final int CheckCountView_cc_horizontal_padding = 3;
   public static final int CheckCountView_cc_number = 4;
   public static final int CheckCountView_cc_solid_color = 5;
   public static final int CheckCountView_cc_textSize = 6;
   public static final int CheckCountView_cc_text_color = 7;
   public static final int CheckCountView_cc_vertical_padding = 8;
   public static final int CheckableImageView_disableTouch = 0;
   public static final int CheckableImageView_isImageChecked = 1;
   /**
    * Index 0 points at the first ExpandableLayout entry, 16842948, which is no R$attr constant;
    * the el_ attributes follow at 1 to 3.
    */
   public static final int ExpandableLayout_android_orientation = 0;
   public static final int ExpandableLayout_el_duration = 1;
   public static final int ExpandableLayout_el_expanded = 2;
   public static final int ExpandableLayout_el_parallax = 3;
   public static final int LoadingView_animateDuration = 0;
   public static final int LoadingView_checkedColor = 1;
   public static final int LoadingView_defaultColor = 2;
   public static final int LoadingView_viewHeight = 3;
   public static final int LoadingView_viewWidth = 4;
   /**
    * A one-entry array, so 0 is its only valid index.
    */
   public static final int MaxHeightRecyclerView_maxHeight = 0;
   public static final int NewLoadingView_loadingCurrentNum = 0;
   public static final int NewLoadingView_loadingIndicatorColors = 1;
   public static final int NewLoadingView_loadingIndicatorDuration = 2;
   public static final int NewLoadingView_loadingIndicatorHeight = 3;
   public static final int NewLoadingView_loadingIndicatorNum = 4;
   public static final int NewLoadingView_loadingIndicatorWidth = 5;
   public static final int NewLoadingView_loadingRadius = 6;
   /**
    * fillColor comes first because its ID, 2130969087, is the smallest in RoundCornerImageView;
    * the same ordering puts radius at 3, between the left and right corner radii.
    */
   public static final int RoundCornerImageView_fillColor = 0;
   public static final int RoundCornerImageView_leftBottomRadius = 1;
   public static final int RoundCornerImageView_leftTopRadius = 2;
   public static final int RoundCornerImageView_radius = 3;
   public static final int RoundCornerImageView_rightBottomRadius = 4;
   public static final int RoundCornerImageView_rightTopRadius = 5;
   public static final int RoundCornerImageView_strokeColor = 6;
   public static final int RoundCornerImageView_strokeWidth = 7;
   public static final int ShadowLinearLayout_slBottomLeftRadius = 0;
   public static final int ShadowLinearLayout_slBottomRightRadius = 1;
   public static final int ShadowLinearLayout_slShadowColor = 2;
   public static final int ShadowLinearLayout_slShadowRadius = 3;
   public static final int ShadowLinearLayout_slTopLeftRadius = 4;
   public static final int ShadowLinearLayout_slTopRightRadius = 5;
   /**
    * These are declared out of index order: actionTextColorAlpha is 1 and android_maxWidth is 0,
    * since each index follows its ID's rank in SnackbarLayout, where 16843039 is the smallest.
    */
   public static final int SnackbarLayout_actionTextColorAlpha = 1;
   public static final int SnackbarLayout_android_maxWidth = 0;
   public static final int SnackbarLayout_animationMode = 2;
   public static final int SnackbarLayout_backgroundOverlayColorAlpha = 3;
   public static final int SnackbarLayout_backgroundTint = 4;
   public static final int SnackbarLayout_backgroundTintMode = 5;
   public static final int SnackbarLayout_elevation = 6;
   public static final int SnackbarLayout_maxActionInlineWidth = 7;
   public static final int SnackbarLayout_shapeAppearance = 8;
   public static final int SnackbarLayout_shapeAppearanceOverlay = 9;
   /**
    * Indices 10 to 12 match R$attr snack_elevation, snack_maxActionInlineWidth and snack_maxWidth,
    * the last three array entries.
    */
   public static final int SnackbarLayout_snack_elevation = 10;
   public static final int SnackbarLayout_snack_maxActionInlineWidth = 11;
   public static final int SnackbarLayout_snack_maxWidth = 12;
   /**
    * SwitchButton index n holds ID 2130969605 + n; for example sb_show_indicator at 14 reads
    * 2130969619.
    */
   public static final int SwitchButton_sb_background = 0;
   public static final int SwitchButton_sb_border_width = 1;
   public static final int SwitchButton_sb_button_color = 2;
   public static final int SwitchButton_sb_checked = 3;
   public static final int SwitchButton_sb_checked_color = 4;
   public static final int SwitchButton_sb_checkedbutton_color = 5;
   public static final int SwitchButton_sb_checkline_color = 6;
   public static final int SwitchButton_sb_checkline_width = 7;
   public static final int SwitchButton_sb_effect_duration = 8;
   public static final int SwitchButton_sb_enable_effect = 9;
   public static final int SwitchButton_sb_shadow_color = 10;
   public static final int SwitchButton_sb_shadow_effect = 11;
   public static final int SwitchButton_sb_shadow_offset = 12;
   public static final int SwitchButton_sb_shadow_radius = 13;
   public static final int SwitchButton_sb_show_indicator = 14;
   public static final int SwitchButton_sb_uncheck_color = 15;
   public static final int SwitchButton_sb_uncheckbutton_color = 16;
   public static final int SwitchButton_sb_uncheckcircle_color = 17;
   public static final int SwitchButton_sb_uncheckcircle_radius = 18;
   public static final int SwitchButton_sb_uncheckcircle_width = 19;
   /**
    * Each array's length equals the count of index constants for its view, e.g. nine here for
    * CheckCountView indices 0 to 8 and four for ExpandableLayout.
    */
   public static final int[] CheckCountView = new int[]{2130968756, 2130968757, 2130968758, 2130968759, 2130968760, 2130968761, 2130968762, 2130968763, 2130968764};
   public static final int[] CheckableImageView = new int[]{2130968981, 2130969206};
   public static final int[] ExpandableLayout = new int[]{16842948, 2130969023, 2130969024, 2130969025};
   public static final int[] LoadingView = new int[]{2130968627, 2130968773, 2130968969, 2130969983, 2130969989};
   public static final int[] MaxHeightRecyclerView = new int[]{2130969434};
   public static final int[] NewLoadingView = new int[]{2130969361, 2130969362, 2130969363, 2130969364, 2130969365, 2130969366, 2130969367};
   public static final int[] RoundCornerImageView = new int[]{2130969087, 2130969334, 2130969335, 2130969579, 2130969596, 2130969597, 2130969757, 2130969758};
   public static final int[] ShadowLinearLayout = new int[]{2130969704, 2130969705, 2130969706, 2130969707, 2130969708, 2130969709};
   /**
    * Thirteen entries for indices 0 to 12; entries 0 through 9 are not declared in R$attr.
    */
   public static final int[] SnackbarLayout = new int[]{16843039, 2130968612, 2130968631, 2130968654, 2130968657, 2130968658, 2130969026, 2130969431, 2130969652, 2130969660, 2130969711, 2130969712, 2130969713};
   public static final int[] SwitchButton = new int[]{2130969605, 2130969606, 2130969607, 2130969608, 2130969609, 2130969610, 2130969611, 2130969612, 2130969613, 2130969614, 2130969615, 2130969616, 2130969617, 2130969618, 2130969619, 2130969620, 2130969621, 2130969622, 2130969623, 2130969624};

   /**
    * The private constructor keeps the class a holder of constants only.
    */
   private R$styleable() {
   }
}
