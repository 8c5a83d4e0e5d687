/*
 * Layout resource id constants for the vip module, with a private constructor that blocks
 * instantiation.
 */
package com.melvovan.picwish.module.vip;

public final class R$layout {
    public static final int vip_banner_item = 2131493073;
    public static final int vip_fix_google_account_dialog = 2131493074;
    public static final int vip_fragment = 2131493075;
    /**
     * vip_item_product is the one name here with no entry in DataBinderMapperImpl's tables, which
     * cover the other eight layouts.
     */
    public static final int vip_item_product = 2131493076;
    public static final int vip_new_activity = 2131493077;
    public static final int vip_new_item = 2131493078;
    public static final int vip_point_detuct_desc_bottom_sheet = 2131493079;
    public static final int vip_promotion_back_dialog = 2131493080;
    public static final int vip_promotion_dialog = 2131493081;
    private R$layout() {
    }
}
