/*
 * Names style resources by int id, for calls that take a theme or style such as a Dialog
 * constructor, setTheme or a window's animation style. Each is a compile-time constant copied into
 * the classes that read it.
 */
package com.melvovan.picwish.lib.base;

public final class R$style {
    public static final int Animation_BottomSheet = 2131886092;
    public static final int Animation_Dialog = 2131886094;
    public static final int Animation_DialogTopSlide = 2131886095;
    public static final int Animation_Promotion = 2131886099;
    public static final int AppTheme_PhotoChip = 2131886102;
    public static final int AppTheme_PopupOverlay = 2131886103;
    /**
     * BaseDialog (2131886384) follows AppTheme_PopupOverlay (2131886103) after a large gap, so any
     * number in that range is not a field here.
     */
    public static final int BaseDialog = 2131886384;
    public static final int BottomSheetStyle = 2131886385;
    public static final int ConfirmDialogAnimation = 2131886391;
    public static final int ParentsModedialogStyle = 2131886416;
    public static final int SplashScreenTheme = 2131886502;
    public static final int Theme_BottomSheet = 2131886651;
    public static final int Theme_Picwish = 2131886732;
    public static final int Toolbar_DefaultIconTheme = 2131886847;
    public static final int Transparent = 2131886848;
    public static final int TransparentBgBottomSheetDialogTheme = 2131886849;
    public static final int TransparentBgBottomSheetStyle = 2131886850;

    private R$style() {}
}
