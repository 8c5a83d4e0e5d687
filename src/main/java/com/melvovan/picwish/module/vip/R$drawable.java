/*
 * Integer resource ids for the vip module's drawables, held as compile-time constants, with a
 * private constructor that keeps the class from being instantiated.
 */
package com.melvovan.picwish.module.vip;

public final class R$drawable {
    public static final int bg_vip = 2131231095;
    public static final int ic_right = 2131231278;
    public static final int img_vip = 2131231330;
    public static final int shape_vip_bg = 2131231484;
    /**
     * vip_banner_1 through vip_banner_6 take consecutive values, 2131231514 to 2131231519.
     */
    public static final int vip_banner_1 = 2131231514;
    public static final int vip_banner_2 = 2131231515;
    public static final int vip_banner_3 = 2131231516;
    public static final int vip_banner_4 = 2131231517;
    public static final int vip_banner_5 = 2131231518;
    public static final int vip_banner_6 = 2131231519;
    public static final int vip_bg_goods_recommend = 2131231520;
    public static final int vip_promotion_back = 2131231521;
    public static final int vip_promotion_bg = 2131231522;
    private R$drawable() {
    }
}
