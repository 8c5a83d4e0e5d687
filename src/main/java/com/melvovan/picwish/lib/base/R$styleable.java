/*
 * Groups the custom attribute ids of each view into int arrays and gives every attribute an index
 * constant: its position in that array. A view passes an array to obtainStyledAttributes, and the
 * returned TypedArray keeps the same order, so a getter called with, say,
 * CircleColorView_circleChecked reads that attribute. Every array lists its ids in ascending
 * order. The arrays are plain static fields, not compile-time constants, so readers see them
 * through the field; the int index constants are copied into callers like any constant.
 */
package com.melvovan.picwish.lib.base;

public final class R$styleable {
    public static final int BottomSheetLayout_collapsedHeight = 0x00000000;
    public static final int BottomSheetLayout_isExpand = 0x00000001;
    /**
     * The hex indexes 0x00000000 and 0x00000001 are plain 0 and 1. For example,
     * BottomSheetLayout_isExpand = 1 selects 2130969205, which is R$attr.isExpand.
     */
    public static final int[] BottomSheetLayout = { 2130968837, 2130969205 };
    public static final int CircleColorView_circleBorderCheckedColor = 0;
    public static final int CircleColorView_circleBorderColor = 1;
    public static final int CircleColorView_circleBorderWidth = 2;
    public static final int CircleColorView_circleChecked = 3;
    public static final int CircleColorView_circleSolidColor = 4;
    /**
     * Index 3, CircleColorView_circleChecked, selects 2130968806, the same number as
     * R$attr.circleChecked. An edit that reorders this array must renumber these five constants to
     * match.
     */
    public static final int[] CircleColorView = { 2130968803, 2130968804, 2130968805, 2130968806, 2130968809 };
    public static final int ClipTopLinearLayout_clipRadius = 0;
    public static final int ClipTopLinearLayout_clipShadowColor = 1;
    public static final int ClipTopLinearLayout_clipShadowOffsetX = 2;
    public static final int ClipTopLinearLayout_clipShadowOffsetY = 3;
    public static final int ClipTopLinearLayout_clipShadowRadius = 4;
    /**
     * ClipTopLinearLayout_clipShadowOffsetY = 3 selects 2130968821, which is
     * R$attr.clipShadowOffsetY.
     */
    public static final int[] ClipTopLinearLayout = { 2130968818, 2130968819, 2130968820, 2130968821, 2130968822 };
    public static final int LoginEditTextView_editErrorBackground = 0;
    public static final int LoginEditTextView_editFocusBackground = 1;
    public static final int LoginEditTextView_editHintText = 2;
    public static final int LoginEditTextView_editImeOptions = 3;
    public static final int LoginEditTextView_editInputType = 4;
    public static final int LoginEditTextView_editIsEnable = 5;
    public static final int LoginEditTextView_editMaxLength = 6;
    public static final int LoginEditTextView_editNormalBackground = 7;
    public static final int LoginEditTextView_editSuffixMode = 8;
    public static final int LoginEditTextView_isError = 9;
    public static final int LoginEditTextView_isInputComplete = 10;
    public static final int LoginEditTextView_isStickTipText = 11;
    public static final int LoginEditTextView_tipText = 12;
    /**
     * Thirteen entries, indexes 0 to 12. LoginEditTextView_tipText = 12 selects the last one,
     * 2130969900 (R$attr.tipText), and index 9 selects 2130969204 (R$attr.isError).
     */
    public static final int[] LoginEditTextView = { 2130969011, 2130969012, 2130969013, 2130969014, 2130969015,
            2130969016, 2130969017, 2130969018,
            2130969019, 2130969204, 2130969207, 2130969212, 2130969900 };
    public static final int MaterialProgressButton_buttonIsEnable = 0;
    public static final int MaterialProgressButton_buttonIsProcessing = 1;
    public static final int MaterialProgressButton_buttonText = 2;
    /**
     * MaterialProgressButton_buttonText = 2 selects 2130968724. That entry is 5 above
     * buttonIsProcessing's 2130968719, but its index is only one higher.
     */
    public static final int[] MaterialProgressButton = { 2130968718, 2130968719, 2130968724 };
    public static final int NewLoadingView_loadingCurrentNum = 0;
    public static final int NewLoadingView_loadingIndicatorColors = 1;
    public static final int NewLoadingView_loadingIndicatorDuration = 2;
    public static final int NewLoadingView_loadingIndicatorHeight = 3;
    public static final int NewLoadingView_loadingIndicatorNum = 4;
    public static final int NewLoadingView_loadingIndicatorWidth = 5;
    public static final int NewLoadingView_loadingRadius = 6;
    /**
     * NewLoadingView_loadingRadius = 6 selects 2130969367, the last of seven entries, and index 0
     * selects 2130969361 (loadingCurrentNum).
     */
    public static final int[] NewLoadingView = { 2130969361, 2130969362, 2130969363, 2130969364, 2130969365,
            2130969366, 2130969367 };
    public static final int PicWishToggleView_toggleBgColor = 0;
    public static final int PicWishToggleView_toggleCenterGap = 1;
    public static final int PicWishToggleView_toggleCheckColor = 2;
    public static final int PicWishToggleView_toggleCheckTextColor = 3;
    public static final int PicWishToggleView_toggleChecked = 4;
    public static final int PicWishToggleView_toggleHorizontalPadding = 5;
    public static final int PicWishToggleView_toggleLeftText = 6;
    public static final int PicWishToggleView_toggleRightText = 7;
    public static final int PicWishToggleView_toggleTextColor = 8;
    public static final int PicWishToggleView_toggleTextHorizontalPadding = 9;
    public static final int PicWishToggleView_toggleTextSize = 10;
    public static final int PicWishToggleView_toggleTextVerticalPadding = 11;
    public static final int PicWishToggleView_toggleVerticalPadding = 12;
    /**
     * Index 4 is 2130969920 (toggleChecked) and index 5 is 2130969922 (toggleHorizontalPadding).
     * The indexes stay consecutive even where the ids are not.
     */
    public static final int[] PicWishToggleView = { 2130969916, 2130969917, 2130969918, 2130969919, 2130969920,
            2130969922, 2130969923, 2130969924,
            2130969925, 2130969926, 2130969927, 2130969928, 2130969929 };
    public static final int ShadowLayout_shadowBgColor = 0;
    public static final int ShadowLayout_shadowBottomLeftRadius = 1;
    public static final int ShadowLayout_shadowBottomRightRadius = 2;
    public static final int ShadowLayout_shadowColorValue = 3;
    public static final int ShadowLayout_shadowOffsetX = 4;
    public static final int ShadowLayout_shadowOffsetY = 5;
    public static final int ShadowLayout_shadowRadius = 6;
    public static final int ShadowLayout_shadowTopLeftRadius = 7;
    public static final int ShadowLayout_shadowTopRightRadius = 8;
    /**
     * ShadowLayout_shadowTopRightRadius = 8 selects 2130969651, the last of nine entries.
     */
    public static final int[] ShadowLayout = { 2130969643, 2130969644, 2130969645, 2130969646, 2130969647,
            2130969648, 2130969649, 2130969650,
            2130969651 };
    public static final int SimpleCircleImageView_scBorderStrokeColor = 0;
    public static final int SimpleCircleImageView_scBorderStrokeWidth = 1;
    /**
     * SimpleCircleImageView_scBorderStrokeWidth = 1 selects 2130969626
     * (R$attr.scBorderStrokeWidth).
     */
    public static final int[] SimpleCircleImageView = { 2130969625, 2130969626 };
    /**
     * These constants are declared in name order, but their values follow the array's ascending
     * order. actionTextColorAlpha is 1, and android_maxWidth is 0 because 0x0101011f is the
     * smallest id and so sits first. snack_maxWidth = 12 selects 2130969713, which is
     * R$attr.snack_maxWidth.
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
    public static final int SnackbarLayout_snack_elevation = 10;
    public static final int SnackbarLayout_snack_maxActionInlineWidth = 11;
    public static final int SnackbarLayout_snack_maxWidth = 12;
    /**
     * Of these thirteen ids, only the last three (2130969711 to 2130969713) are fields of R$attr.
     * The first entry, 0x0101011f, is written in hex and matches index 0
     * (SnackbarLayout_android_maxWidth).
     */
    public static final int[] SnackbarLayout = { 0x0101011f, 2130968612, 2130968631, 2130968654, 2130968657,
            2130968658, 2130969026, 2130969431,
            2130969652, 2130969660, 2130969711, 2130969712, 2130969713 };

    private R$styleable() {}
}
