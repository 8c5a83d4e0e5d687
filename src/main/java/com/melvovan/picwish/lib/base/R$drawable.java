/*
 * Names drawable resources by int id, for calls such as ContextCompat.getDrawable or
 * ImageView.setImageResource. Every field is a compile-time constant, so Java copies its value
 * into each class that reads it, and those classes keep the old number until they are rebuilt.
 * Values increase with the sorted names, so none repeats, but they are not contiguous.
 */
package com.melvovan.picwish.lib.base;

public final class R$drawable {
    /**
     * account_icon_logo_cn and account_icon_logo_en are two ids, 2131231043 and 2131231044. The
     * calling code picks between them, and nothing here selects one for it.
     */
    public static final int account_icon_logo_cn = 2131231043;
    public static final int account_icon_logo_en = 2131231044;
    public static final int bg_btn_20_selector = 2131231071;
    public static final int bg_btn_28_selector = 2131231072;
    public static final int bg_btn_selector = 2131231073;
    public static final int bg_dash_line = 2131231077;
    public static final int bg_home_grid = 2131231080;
    public static final int bg_line = 2131231085;
    public static final int bg_prompte_head = 2131231088;
    public static final int bg_top_rounded_transparent = 2131231094;
    public static final int bg_vip_discount = 2131231097;
    /**
     * The ids jump from 2131231097 (bg_vip_discount) to 2131231157 (ic_account), so any number in
     * that range is not a field of this class.
     */
    public static final int ic_account = 2131231157;
    public static final int ic_account_logo = 2131231158;
    public static final int ic_account_safety = 2131231159;
    public static final int ic_add_image = 2131231161;
    public static final int ic_adjust = 2131231162;
    public static final int ic_arrow_down = 2131231166;
    public static final int ic_arrow_down_blue = 2131231167;
    public static final int ic_arrow_right = 2131231168;
    public static final int ic_arrow_right_white = 2131231169;
    public static final int ic_arrow_up_blue = 2131231170;
    public static final int ic_back = 2131231171;
    public static final int ic_bubble_arrow = 2131231175;
    public static final int ic_change_background = 2131231184;
    public static final int ic_change_template = 2131231185;
    public static final int ic_chat_add = 2131231186;
    public static final int ic_checked_unregister = 2131231189;
    public static final int ic_choose_photo = 2131231190;
    public static final int ic_choose_size = 2131231191;
    public static final int ic_circle_back = 2131231192;
    public static final int ic_circle_close = 2131231193;
    /**
     * ic_close, ic_close2, ic_close3 and ic_close_small are four separate drawables. ic_close3 is
     * 2131231199 and ic_close_small is 2131231201, so 2131231200 belongs to no field here.
     */
    public static final int ic_close = 2131231197;
    public static final int ic_close2 = 2131231198;
    public static final int ic_close3 = 2131231199;
    public static final int ic_close_small = 2131231201;
    public static final int ic_confirm = 2131231204;
    public static final int ic_confirm_disable = 2131231205;
    public static final int ic_copy = 2131231206;
    public static final int ic_delect = 2131231209;
    public static final int ic_done = 2131231210;
    public static final int ic_edit = 2131231211;
    public static final int ic_email = 2131231212;
    public static final int ic_email2 = 2131231213;
    public static final int ic_expired_vip = 2131231215;
    public static final int ic_export_gallery = 2131231216;
    public static final int ic_export_instagram = 2131231217;
    public static final int ic_export_more = 2131231218;
    public static final int ic_export_qq = 2131231219;
    public static final int ic_export_wechat = 2131231220;
    public static final int ic_export_whatsapp = 2131231221;
    public static final int ic_facebook_primary = 2131231223;
    public static final int ic_feedback_content = 2131231225;
    public static final int ic_instagram = 2131231238;
    /**
     * Same name as R$color.ic_launcher_background but a different id (2131231241 here, 2131099944
     * there). Each must be passed to the lookup for its own resource type.
     */
    public static final int ic_launcher_background = 2131231241;
    public static final int ic_launcher_foreground = 2131231242;
    public static final int ic_logo = 2131231243;
    public static final int ic_minus = 2131231247;
    public static final int ic_plus = 2131231260;
    public static final int ic_policy = 2131231261;
    public static final int ic_pop_up = 2131231262;
    public static final int ic_pro_text = 2131231266;
    public static final int ic_question_mark = 2131231268;
    public static final int ic_quit = 2131231270;
    public static final int ic_recycler = 2131231272;
    public static final int ic_redo = 2131231273;
    public static final int ic_replace = 2131231276;
    public static final int ic_rotate = 2131231279;
    public static final int ic_save = 2131231280;
    public static final int ic_size = 2131231288;
    public static final int ic_terms = 2131231300;
    public static final int ic_text_invisible = 2131231302;
    public static final int ic_text_visible = 2131231303;
    public static final int ic_transparent_bg = 2131231305;
    /**
     * ic_trash (2131231306) and ic_trush (2131231307) are two distinct ids and are used as they
     * stand.
     */
    public static final int ic_trash = 2131231306;
    public static final int ic_trush = 2131231307;
    public static final int ic_uncheck_unregister = 2131231308;
    public static final int ic_undo = 2131231309;
    public static final int ic_update = 2131231311;
    public static final int ic_user_permission = 2131231312;
    public static final int ic_vip = 2131231313;
    public static final int ic_vip_checked = 2131231314;
    public static final int ic_vip_header = 2131231316;
    public static final int ic_vip_save = 2131231317;
    public static final int ic_vip_tips = 2131231318;
    public static final int ic_vip_unckecked = 2131231319;
    public static final int ic_vip_white = 2131231320;
    public static final int ic_warning = 2131231321;
    public static final int ic_white_done = 2131231323;
    /**
     * The ripple_ ids start at 2131231409, after a gap from ic_white_done at 2131231323.
     */
    public static final int ripple_dialog_left_round = 2131231409;
    public static final int ripple_dialog_right_round = 2131231410;
    public static final int ripple_online_help_round = 2131231411;
    public static final int ripple_online_help_round_bottom = 2131231412;
    public static final int ripple_online_help_round_top = 2131231413;
    public static final int ripple_product = 2131231414;
    public static final int ripple_product_checked = 2131231415;
    public static final int ripple_round_rectangle = 2131231416;
    public static final int ripple_round_rectangle_10 = 2131231417;
    public static final int ripple_round_rectangle_4 = 2131231418;
    public static final int ripple_setting_middle = 2131231419;
    public static final int ripple_setting_round = 2131231420;
    public static final int ripple_setting_round_bottom = 2131231421;
    public static final int ripple_setting_round_top = 2131231422;
    public static final int ripple_third_login_btn = 2131231424;
    public static final int ripple_third_login_btn_facebook = 2131231425;
    public static final int ripple_user_category = 2131231426;
    /**
     * selector_check through selector_vip_check take the consecutive ids 2131231430 to 2131231434.
     */
    public static final int selector_check = 2131231430;
    public static final int selector_confirm = 2131231431;
    public static final int selector_confirm_btn = 2131231432;
    public static final int selector_text_visibility = 2131231433;
    public static final int selector_vip_check = 2131231434;
    public static final int shape_add_image = 2131231435;
    public static final int shape_avg_price = 2131231436;
    public static final int shape_avg_price_checked = 2131231437;
    public static final int shape_batch_text = 2131231438;
    public static final int shape_bottom_sheet_bg_22dp = 2131231440;
    public static final int shape_category = 2131231441;
    public static final int shape_circle_red = 2131231443;
    public static final int shape_common_loading = 2131231444;
    public static final int shape_confirm_disable = 2131231445;
    public static final int shape_cursor = 2131231446;
    public static final int shape_cutout_action = 2131231447;
    public static final int shape_cutout_size = 2131231449;
    public static final int shape_cutout_size_checked = 2131231450;
    public static final int shape_default_image = 2131231451;
    public static final int shape_default_view = 2131231452;
    public static final int shape_feedback_content = 2131231453;
    public static final int shape_home_network = 2131231454;
    public static final int shape_layer_selected = 2131231455;
    public static final int shape_loading = 2131231456;
    public static final int shape_login_edit_error = 2131231457;
    public static final int shape_login_edit_focus = 2131231458;
    public static final int shape_login_edit_normal = 2131231459;
    public static final int shape_nav_dot = 2131231460;
    public static final int shape_online_help_round = 2131231461;
    public static final int shape_password_border = 2131231463;
    public static final int shape_pop_bg = 2131231464;
    public static final int shape_pop_icon_bg = 2131231465;
    public static final int shape_primary_gradient_bg = 2131231466;
    public static final int shape_primary_rounded = 2131231467;
    public static final int shape_red_point = 2131231476;
    public static final int shape_settings_bg = 2131231479;
    public static final int shape_touch_indicator = 2131231480;
    public static final int shape_usage = 2131231481;
    public static final int shape_vertical_scrollbar = 2131231482;
    /**
     * shape_vip is 2131231483 and shape_vip_checked is 2131231485. 2131231484 is skipped, as are
     * 2131231477 and 2131231478 before shape_settings_bg.
     */
    public static final int shape_vip = 2131231483;
    public static final int shape_vip_checked = 2131231485;
    public static final int shape_vip_shadow = 2131231486;
    public static final int shape_vip_tips = 2131231487;
    /**
     * splash_logo_cn and splash_logo_en are consecutive ids, 2131231489 and 2131231490. Only test
     * (2131231491) has a higher value.
     */
    public static final int splash_logo_cn = 2131231489;
    public static final int splash_logo_en = 2131231490;
    public static final int test = 2131231491;

    private R$drawable() {}
}
