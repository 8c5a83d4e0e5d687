/*
 * Names array resources by int id. The values are written in hex, but each is an ordinary id
 * passed to resource lookups.
 */
package com.melvovan.picwish.lib.base;

public final class R$array {
    public static final int indicator_colors = 0x7f030002;
    public static final int loadingIndicatorColorArray = 0x7f030003;
    public static final int loading_indicator_colors = 0x7f030004;
    public static final int save_loading_colors = 0x7f030005;
    public static final int template_name_array = 0x7f030006;

    private R$array() {}
}
