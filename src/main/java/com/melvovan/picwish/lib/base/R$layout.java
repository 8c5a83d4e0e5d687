/*
 * Names layout resources by int id, which LayoutInflater.inflate or setContentView take to build
 * views. Each is a compile-time constant copied into the classes that read it.
 */
package com.melvovan.picwish.lib.base;

public final class R$layout {
    public static final int dialog_common_loading = 2131492939;
    public static final int dialog_confirm = 2131492940;
    public static final int dialog_new_loading = 2131492941;
    public static final int dialog_unlock_vip = 2131492946;
    public static final int layout_login_edit_text = 2131492977;
    public static final int layout_material_progress_button = 2131492978;
    public static final int toast_cutout_saved = 2131493067;
    public static final int toast_delete = 2131493068;
    public static final int toast_picwish = 2131493069;
    public static final int tsnackbar_layout = 2131493070;
    public static final int tsnackbar_layout_include = 2131493071;

    private R$layout() {}
}
