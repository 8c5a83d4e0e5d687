/*
 * Holds the vip module's one string resource id as a constant.
 */
package com.melvovan.picwish.module.vip;

public final class R$string {
    public static final int vip_app_name = 2131821474;
    private R$string() {
    }
}
