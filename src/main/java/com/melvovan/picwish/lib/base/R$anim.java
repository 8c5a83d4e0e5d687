/*
 * Names animation resources by int id, for Android calls such as AnimationUtils.loadAnimation.
 * Each id is a compile-time constant, so Java copies it into every class that reads it.
 */
package com.melvovan.picwish.lib.base;

public final class R$anim {
    public static final int bottom_sheet_slide_in = 2130771988;
    public static final int bottom_sheet_slide_out = 2130771989;
    public static final int dialog_confirm_in = 2130772007;
    public static final int dialog_confirm_out = 2130772008;
    public static final int dialog_promotion_enter = 2130772009;
    public static final int dialog_promotion_exit = 2130772010;
    public static final int dialog_slide_in = 2130772011;
    public static final int dialog_top_slide_in = 2130772012;
    public static final int dialog_top_slide_out = 2130772013;

    private R$anim() {}
}
