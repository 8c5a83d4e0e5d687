/*
 * Names this package's custom view attributes by int id. The same numbers reappear in the int
 * arrays of R$styleable, and the index constants there give each id's position. The values rise in
 * the same order as the names, so no two fields share a number. Each field is a compile-time
 * constant, so Java copies its value into every class that reads it.
 */
package com.melvovan.picwish.lib.base;

public final class R$attr {
    public static final int buttonIsEnable = 2130968718;
    public static final int buttonIsProcessing = 2130968719;
    public static final int buttonText = 2130968724;
    /**
     * circleBorderCheckedColor through circleSolidColor are, in this order, the five entries of
     * R$styleable.CircleColorView. For example, circleSolidColor, 2130968809, is the last one
     * there and is read through index 4.
     */
    public static final int circleBorderCheckedColor = 2130968803;
    public static final int circleBorderColor = 2130968804;
    public static final int circleBorderWidth = 2130968805;
    public static final int circleChecked = 2130968806;
    public static final int circleSolidColor = 2130968809;
    public static final int clipRadius = 2130968818;
    public static final int clipShadowColor = 2130968819;
    public static final int clipShadowOffsetX = 2130968820;
    public static final int clipShadowOffsetY = 2130968821;
    public static final int clipShadowRadius = 2130968822;
    public static final int collapsedHeight = 2130968837;
    public static final int editErrorBackground = 2130969011;
    public static final int editFocusBackground = 2130969012;
    public static final int editHintText = 2130969013;
    public static final int editImeOptions = 2130969014;
    public static final int editInputType = 2130969015;
    public static final int editIsEnable = 2130969016;
    public static final int editMaxLength = 2130969017;
    public static final int editNormalBackground = 2130969018;
    public static final int editSuffixMode = 2130969019;
    /**
     * These four sit together here but belong to two arrays. isExpand (2130969205) is entry 1 of
     * R$styleable.BottomSheetLayout. isError, isInputComplete and isStickTipText (2130969204,
     * 2130969207, 2130969212) are entries 9 to 11 of R$styleable.LoginEditTextView.
     */
    public static final int isError = 2130969204;
    public static final int isExpand = 2130969205;
    public static final int isInputComplete = 2130969207;
    public static final int isStickTipText = 2130969212;
    public static final int loadingCurrentNum = 2130969361;
    public static final int loadingIndicatorColors = 2130969362;
    public static final int loadingIndicatorDuration = 2130969363;
    public static final int loadingIndicatorHeight = 2130969364;
    public static final int loadingIndicatorNum = 2130969365;
    public static final int loadingIndicatorWidth = 2130969366;
    public static final int loadingRadius = 2130969367;
    public static final int scBorderStrokeColor = 2130969625;
    public static final int scBorderStrokeWidth = 2130969626;
    public static final int shadowBgColor = 2130969643;
    public static final int shadowBottomLeftRadius = 2130969644;
    public static final int shadowBottomRightRadius = 2130969645;
    public static final int shadowColorValue = 2130969646;
    public static final int shadowOffsetX = 2130969647;
    public static final int shadowOffsetY = 2130969648;
    public static final int shadowRadius = 2130969649;
    public static final int shadowTopLeftRadius = 2130969650;
    public static final int shadowTopRightRadius = 2130969651;
    /**
     * The three snack_ ids fill positions 10 to 12 of R$styleable.SnackbarLayout, after ten
     * entries whose ids are not fields of this class.
     */
    public static final int snack_elevation = 2130969711;
    public static final int snack_maxActionInlineWidth = 2130969712;
    public static final int snack_maxWidth = 2130969713;
    /**
     * tipText (2130969900) is the last entry of R$styleable.LoginEditTextView, at index 12, even
     * though it sorts far from the edit names.
     */
    public static final int tipText = 2130969900;
    public static final int toggleBgColor = 2130969916;
    public static final int toggleCenterGap = 2130969917;
    public static final int toggleCheckColor = 2130969918;
    public static final int toggleCheckTextColor = 2130969919;
    /**
     * toggleChecked is 2130969920 and toggleHorizontalPadding is 2130969922, with no field here
     * holding 2130969921. R$styleable.PicWishToggleView likewise goes from 2130969920 at index 4
     * to 2130969922 at index 5.
     */
    public static final int toggleChecked = 2130969920;
    public static final int toggleHorizontalPadding = 2130969922;
    public static final int toggleLeftText = 2130969923;
    public static final int toggleRightText = 2130969924;
    public static final int toggleTextColor = 2130969925;
    public static final int toggleTextHorizontalPadding = 2130969926;
    public static final int toggleTextSize = 2130969927;
    public static final int toggleTextVerticalPadding = 2130969928;
    public static final int toggleVerticalPadding = 2130969929;

    private R$attr() {}
}
