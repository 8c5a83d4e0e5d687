/*
 * Maps the names of string resources to the int ids taken by Android calls such as
 * Context.getString and TextView.setText(int); the text itself is not in this class. Every field
 * is a compile-time constant, so Java copies its value into each class that reads it, and those
 * classes must be rebuilt if a value changes. Values rise in the same order as the sorted names,
 * and no two fields share one. The private constructor keeps the class from being instantiated.
 */
package com.melvovan.picwish.lib.base;

public final class R$string {
    /**
     * Only these four fields come before the key_ names. Between app_name (2131820750) and
     * facebook_app_id (2131820816), no field holds any of the numbers in between.
     */
    public static final int app_name = 2131820750;
    public static final int facebook_app_id = 2131820816;
    public static final int facebook_client_token = 2131820817;
    public static final int fb_login_protocol_scheme = 2131820818;
    public static final int key_about_us = 2131820834;
    public static final int key_account_and_safety = 2131820835;
    public static final int key_account_info = 2131820836;
    public static final int key_account_policy = 2131820837;
    /**
     * key_account_policy and key_account_policy_logincn are two separate ids, 2131820837 and
     * 2131820838, and callers choose between them.
     */
    public static final int key_account_policy_logincn = 2131820838;
    public static final int key_account_slogan = 2131820839;
    public static final int key_account_unregistered = 2131820840;
    public static final int key_add_image_tips = 2131820841;
    public static final int key_adjust = 2131820842;
    public static final int key_adjust_layer_tips = 2131820843;
    public static final int key_advice_feedback = 2131820844;
    public static final int key_after_repair = 2131820845;
    public static final int key_agree = 2131820846;
    public static final int key_agree_continue = 2131820847;
    public static final int key_ai_beauty = 2131820848;
    public static final int key_ai_cutout = 2131820849;
    public static final int key_album = 2131820850;
    public static final int key_all = 2131820851;
    public static final int key_and = 2131820852;
    public static final int key_api_cutout_document = 2131820853;
    public static final int key_api_document_title = 2131820854;
    public static final int key_api_enhancer_document = 2131820855;
    public static final int key_api_price = 2131820856;
    public static final int key_api_remove_document = 2131820857;
    public static final int key_api_service = 2131820858;
    /**
     * key_api_service_tips1 to tips3 have the consecutive ids 2131820859, 2131820860 and
     * 2131820861. The jump from 2131821094 to 2131821101 further down shows that neighbouring
     * names are not always one apart, so each is referenced by name.
     */
    public static final int key_api_service_tips1 = 2131820859;
    public static final int key_api_service_tips2 = 2131820860;
    public static final int key_api_service_tips3 = 2131820861;
    public static final int key_apply_to_all = 2131820862;
    public static final int key_auto_renew_instruction = 2131820863;
    public static final int key_auto_renew_specification = 2131820864;
    public static final int key_average_day_price = 2131820865;
    public static final int key_average_month_price = 2131820866;
    public static final int key_average_point_price = 2131820867;
    public static final int key_background = 2131820868;
    public static final int key_background_color = 2131820869;
    public static final int key_batch_apply_tips = 2131820870;
    public static final int key_batch_edit = 2131820871;
    public static final int key_batch_edit_tag = 2131820872;
    public static final int key_batch_quit_tips = 2131820873;
    public static final int key_be_vip_remove_watermark = 2131820874;
    public static final int key_beauty = 2131820875;
    public static final int key_beauty_derma = 2131820876;
    public static final int key_beauty_white = 2131820877;
    public static final int key_before_repair = 2131820878;
    public static final int key_big_one_inch = 2131820879;
    public static final int key_black = 2131820880;
    public static final int key_blur = 2131820881;
    public static final int key_brightness = 2131820882;
    public static final int key_brush_size = 2131820883;
    /**
     * key_cancel and key_cancel2 (2131820884, 2131820885) are different strings, as are
     * key_confirm, key_confirm1 and key_confirm2 below (2131820903 to 2131820905).
     */
    public static final int key_cancel = 2131820884;
    public static final int key_cancel2 = 2131820885;
    public static final int key_canvas_size = 2131820886;
    public static final int key_category_message = 2131820887;
    public static final int key_category_title = 2131820888;
    public static final int key_change_background = 2131820889;
    public static final int key_change_color = 2131820890;
    public static final int key_change_size = 2131820891;
    public static final int key_change_template = 2131820892;
    public static final int key_check = 2131820893;
    public static final int key_check_wechat_client_fail = 2131820894;
    public static final int key_choose_size = 2131820895;
    public static final int key_clear_conversation = 2131820896;
    public static final int key_clear_conversation_description = 2131820897;
    public static final int key_click_blank_retry = 2131820898;
    public static final int key_click_replace_image = 2131820899;
    public static final int key_color = 2131820900;
    public static final int key_commit_empty_error = 2131820901;
    public static final int key_complete = 2131820902;
    public static final int key_confirm = 2131820903;
    public static final int key_confirm1 = 2131820904;
    public static final int key_confirm2 = 2131820905;
    public static final int key_confirm_logout = 2131820906;
    public static final int key_confirm_protocol = 2131820907;
    public static final int key_confirm_unregister = 2131820908;
    public static final int key_continue = 2131820909;
    public static final int key_conversation = 2131820910;
    public static final int key_conversation_delete = 2131820911;
    public static final int key_conversation_rename = 2131820912;
    public static final int key_copied = 2131820913;
    public static final int key_copy = 2131820914;
    public static final int key_copy_success = 2131820915;
    public static final int key_create_password = 2131820916;
    public static final int key_creative = 2131820917;
    public static final int key_creator = 2131820918;
    public static final int key_current_no_net = 2131820919;
    public static final int key_custom = 2131820920;
    public static final int key_cutout = 2131820921;
    public static final int key_cutout_quit_tips = 2131820922;
    public static final int key_day = 2131820923;
    public static final int key_deduct_desc = 2131820924;
    public static final int key_deduct_points_failed = 2131820925;
    public static final int key_delete = 2131820926;
    public static final int key_developer_api = 2131820927;
    public static final int key_developer_info = 2131820928;
    public static final int key_disagree_quit = 2131820929;
    public static final int key_disagree_quit2 = 2131820930;
    public static final int key_do_id_photo = 2131820931;
    /**
     * Uppercase sorts before lowercase, so key_eCommerce gets 2131820932 and key_ecommerce gets
     * 2131820933. A change of case in a reference picks the other string with no error.
     */
    public static final int key_eCommerce = 2131820932;
    public static final int key_ecommerce = 2131820933;
    public static final int key_ele = 2131820934;
    public static final int key_email_login = 2131820935;
    public static final int key_enter_valid_value = 2131820936;
    public static final int key_erase = 2131820937;
    public static final int key_error_verification_code = 2131820938;
    public static final int key_eu_visa = 2131820939;
    public static final int key_experience_new_version = 2131820940;
    public static final int key_expire_time = 2131820941;
    public static final int key_export = 2131820942;
    public static final int key_export_jpg_tips = 2131820943;
    public static final int key_export_png_tips = 2131820944;
    public static final int key_export_settings = 2131820945;
    public static final int key_export_size_tips = 2131820946;
    public static final int key_export_size_tips_hd = 2131820947;
    public static final int key_facebook_login = 2131820948;
    public static final int key_favorites = 2131820949;
    public static final int key_feedback_blank_remind = 2131820950;
    public static final int key_feedback_commit_error = 2131820951;
    public static final int key_feedback_committing = 2131820952;
    public static final int key_feedback_content = 2131820953;
    public static final int key_feedback_detail = 2131820954;
    public static final int key_feedback_email = 2131820955;
    public static final int key_feedback_email2 = 2131820956;
    public static final int key_feedback_email_remind = 2131820957;
    public static final int key_feedback_empty_error = 2131820958;
    public static final int key_feedback_failure = 2131820959;
    public static final int key_feedback_images = 2131820960;
    public static final int key_feedback_photo = 2131820961;
    public static final int key_feedback_real_email = 2131820962;
    public static final int key_feedback_remind = 2131820963;
    public static final int key_feedback_send = 2131820964;
    public static final int key_feedback_submit = 2131820965;
    public static final int key_feedback_success = 2131820966;
    public static final int key_feedback_success2 = 2131820967;
    public static final int key_feedback_upload_pic = 2131820968;
    public static final int key_fix_googleplay_account = 2131820969;
    public static final int key_flip_horizontal = 2131820970;
    public static final int key_flip_vertical = 2131820971;
    public static final int key_follow_us = 2131820972;
    public static final int key_forget_password = 2131820973;
    public static final int key_free_limit_detail = 2131820974;
    public static final int key_free_limit_title = 2131820975;
    public static final int key_get_code = 2131820976;
    public static final int key_get_code_overrun = 2131820977;
    public static final int key_get_more_inspiration = 2131820978;
    public static final int key_gift_points = 2131820979;
    public static final int key_go = 2131820980;
    public static final int key_good_design_tips = 2131820981;
    public static final int key_google_login = 2131820982;
    public static final int key_grey = 2131820983;
    public static final int key_group_download = 2131820984;
    public static final int key_group_remind = 2131820985;
    public static final int key_group_saved = 2131820986;
    /**
     * key_guide_detail1 to detail6 take 2131820987 to 2131820992. key_guide_title follows at
     * 2131820993 because 'd' sorts before 't'.
     */
    public static final int key_guide_detail1 = 2131820987;
    public static final int key_guide_detail2 = 2131820988;
    public static final int key_guide_detail3 = 2131820989;
    public static final int key_guide_detail4 = 2131820990;
    public static final int key_guide_detail5 = 2131820991;
    public static final int key_guide_detail6 = 2131820992;
    public static final int key_guide_title = 2131820993;
    public static final int key_has_answering = 2131820994;
    public static final int key_has_been_send = 2131820995;
    public static final int key_have_no_photo = 2131820996;
    public static final int key_having_fun = 2131820997;
    public static final int key_height = 2131820998;
    public static final int key_help_online = 2131820999;
    public static final int key_home = 2131821000;
    public static final int key_home_cutout_desc = 2131821001;
    public static final int key_home_cutout_title = 2131821002;
    public static final int key_home_enhance_desc = 2131821003;
    public static final int key_home_enhance_title = 2131821004;
    public static final int key_home_retouch_desc = 2131821005;
    public static final int key_home_retouch_title = 2131821006;
    public static final int key_hour = 2131821007;
    public static final int key_id_photo = 2131821008;
    public static final int key_id_photos = 2131821009;
    public static final int key_image = 2131821010;
    public static final int key_in_recovery = 2131821011;
    public static final int key_input_actual_email = 2131821012;
    public static final int key_input_available_email = 2131821013;
    public static final int key_input_limit = 2131821014;
    public static final int key_input_password = 2131821015;
    public static final int key_input_question = 2131821016;
    public static final int key_input_text = 2131821017;
    public static final int key_input_valid_color = 2131821018;
    public static final int key_inspiration = 2131821019;
    public static final int key_instagram = 2131821020;
    public static final int key_invalid_max_size = 2131821021;
    public static final int key_invalid_min_size = 2131821022;
    /**
     * Each passport name here has a _short partner one id higher. For example, key_japan_passport
     * is 2131821023 and key_japan_passport_short is 2131821024; the uk and us pairs follow the
     * same pattern.
     */
    public static final int key_japan_passport = 2131821023;
    public static final int key_japan_passport_short = 2131821024;
    public static final int key_jd = 2131821025;
    public static final int key_join_community = 2131821026;
    public static final int key_join_group_tips = 2131821027;
    public static final int key_join_qq_group_fail = 2131821028;
    public static final int key_join_us = 2131821029;
    public static final int key_launch_title = 2131821030;
    public static final int key_layers = 2131821031;
    public static final int key_less_vip_points = 2131821032;
    public static final int key_load_web_error = 2131821033;
    public static final int key_loading = 2131821034;
    public static final int key_login = 2131821035;
    public static final int key_login_cancel = 2131821036;
    public static final int key_login_checkmark = 2131821037;
    public static final int key_login_fail = 2131821038;
    public static final int key_login_slogan = 2131821039;
    public static final int key_login_success = 2131821040;
    public static final int key_login_tips = 2131821041;
    public static final int key_login_welcome_tips = 2131821042;
    public static final int key_max_select_images = 2131821043;
    public static final int key_meituan = 2131821044;
    public static final int key_mine = 2131821045;
    public static final int key_mine2 = 2131821046;
    public static final int key_mine_AI_number = 2131821047;
    public static final int key_mine_feedback = 2131821048;
    public static final int key_mine_gift = 2131821049;
    /**
     * key_mine_invitation_url (2131821050) and key_mine_invitation_url_test (2131821051) are
     * separate ids; which one is read depends only on which field the caller names.
     */
    public static final int key_mine_invitation_url = 2131821050;
    public static final int key_mine_invitation_url_test = 2131821051;
    public static final int key_mine_login = 2131821052;
    public static final int key_mine_open_vip = 2131821053;
    public static final int key_mine_open_vip_tips = 2131821054;
    public static final int key_mine_points = 2131821055;
    public static final int key_mine_reputation = 2131821056;
    public static final int key_mine_setting = 2131821057;
    public static final int key_mine_share = 2131821058;
    public static final int key_mine_uid = 2131821059;
    public static final int key_mine_upgrade_vip = 2131821060;
    public static final int key_mine_user_group = 2131821061;
    public static final int key_mine_vip_renew = 2131821062;
    public static final int key_mine_vip_time = 2131821063;
    public static final int key_minute = 2131821064;
    public static final int key_mobile_pc_common_desc = 2131821065;
    public static final int key_mobile_unlimited_desc = 2131821066;
    public static final int key_monthly_points = 2131821067;
    public static final int key_more = 2131821068;
    public static final int key_move = 2131821069;
    public static final int key_multiple = 2131821070;
    public static final int key_network_error = 2131821071;
    public static final int key_network_error_retry = 2131821072;
    public static final int key_new_password = 2131821073;
    public static final int key_new_version = 2131821074;
    public static final int key_one_inch = 2131821075;
    public static final int key_onekey_login = 2131821076;
    public static final int key_online_service = 2131821077;
    public static final int key_opacity = 2131821078;
    public static final int key_or = 2131821079;
    public static final int key_origin_image = 2131821080;
    public static final int key_other = 2131821081;
    public static final int key_other_login = 2131821082;
    public static final int key_passport_common = 2131821083;
    public static final int key_password_error = 2131821084;
    public static final int key_pay_failed = 2131821085;
    public static final int key_pay_success = 2131821086;
    public static final int key_pc_desc = 2131821087;
    public static final int key_pdd = 2131821088;
    public static final int key_permanent_points = 2131821089;
    public static final int key_photo_enhance = 2131821090;
    public static final int key_picwish = 2131821091;
    public static final int key_picwish_story = 2131821092;
    public static final int key_pinch_to_zoom = 2131821093;
    public static final int key_please_input_password = 2131821094;
    /**
     * The ids jump from 2131821094 (key_please_input_password) to 2131821101, so no field here
     * holds 2131821095 to 2131821100. Later, 2131821109 is skipped between key_points_deduct_desc6
     * and key_privacy_content.
     */
    public static final int key_points = 2131821101;
    public static final int key_points_deduct = 2131821102;
    public static final int key_points_deduct_desc1 = 2131821103;
    public static final int key_points_deduct_desc2 = 2131821104;
    public static final int key_points_deduct_desc3 = 2131821105;
    public static final int key_points_deduct_desc4 = 2131821106;
    /**
     * key_points_deduct is 2131821102, and its desc1 to desc6 run from 2131821103 to 2131821108.
     */
    public static final int key_points_deduct_desc5 = 2131821107;
    public static final int key_points_deduct_desc6 = 2131821108;
    public static final int key_privacy_content = 2131821110;
    public static final int key_privacy_policy = 2131821111;
    public static final int key_privacy_remind = 2131821112;
    public static final int key_privacy_title = 2131821113;
    public static final int key_privacy_welcome = 2131821114;
    public static final int key_process_error = 2131821115;
    public static final int key_process_tips = 2131821116;
    public static final int key_processing = 2131821117;
    public static final int key_processing_percent = 2131821118;
    public static final int key_product_item_desc = 2131821119;
    /**
     * key_product_item_desc (2131821119) sorts before key_product_item_desc1 to desc3 (2131821120
     * to 2131821122), since a shorter prefix sorts first.
     */
    public static final int key_product_item_desc1 = 2131821120;
    public static final int key_product_item_desc2 = 2131821121;
    public static final int key_product_item_desc3 = 2131821122;
    public static final int key_purchase = 2131821123;
    public static final int key_purchase_now = 2131821124;
    public static final int key_quick_cutout = 2131821125;
    public static final int key_quit_app_tips = 2131821126;
    public static final int key_quit_login = 2131821127;
    public static final int key_rate_us = 2131821128;
    public static final int key_read_policy_tips = 2131821129;
    public static final int key_read_unregister_text = 2131821130;
    public static final int key_recoveried = 2131821131;
    public static final int key_refine = 2131821132;
    public static final int key_regeneration = 2131821133;
    public static final int key_register = 2131821134;
    public static final int key_register_password_tips = 2131821135;
    public static final int key_register_success = 2131821136;
    public static final int key_remain_points = 2131821137;
    public static final int key_remain_points1 = 2131821138;
    public static final int key_remove_again = 2131821139;
    public static final int key_remove_cacel = 2131821140;
    public static final int key_remove_done = 2131821141;
    public static final int key_remove_failure = 2131821142;
    public static final int key_remove_ing = 2131821143;
    public static final int key_remove_logo = 2131821144;
    public static final int key_remove_picwish_tag = 2131821145;
    public static final int key_renew_deadline_tips = 2131821146;
    public static final int key_renew_now = 2131821147;
    public static final int key_renewal_agreement = 2131821148;
    public static final int key_replace = 2131821149;
    public static final int key_replace_picture = 2131821150;
    public static final int key_report_log = 2131821151;
    public static final int key_reselling = 2131821152;
    public static final int key_reset = 2131821153;
    public static final int key_reset_password = 2131821154;
    public static final int key_restore = 2131821155;
    public static final int key_restore_purchase = 2131821156;
    public static final int key_retouch = 2131821157;
    public static final int key_retouch_tips = 2131821158;
    public static final int key_retry = 2131821159;
    /**
     * key_retry and key_retry1 are two ids, 2131821159 and 2131821160.
     */
    public static final int key_retry1 = 2131821160;
    public static final int key_rotate = 2131821161;
    public static final int key_rotate_left = 2131821162;
    public static final int key_rotate_right = 2131821163;
    public static final int key_saturation = 2131821164;
    public static final int key_save = 2131821165;
    public static final int key_save_gallery = 2131821166;
    public static final int key_save_hd = 2131821167;
    public static final int key_save_hd_tag = 2131821168;
    public static final int key_save_photo_success = 2131821169;
    public static final int key_save_tips = 2131821170;
    public static final int key_save_to_gallery = 2131821171;
    public static final int key_saving = 2131821172;
    public static final int key_second = 2131821173;
    public static final int key_select_photo = 2131821174;
    public static final int key_service_terms = 2131821175;
    public static final int key_setting_allow_photos = 2131821176;
    public static final int key_setting_copyright = 2131821177;
    public static final int key_setting_logout = 2131821178;
    public static final int key_setting_service_agreement = 2131821179;
    public static final int key_setting_unregister = 2131821180;
    public static final int key_setting_users_protect = 2131821181;
    public static final int key_settings = 2131821182;
    public static final int key_shadow = 2131821183;
    public static final int key_share_app = 2131821184;
    public static final int key_share_text = 2131821185;
    public static final int key_share_text2 = 2131821186;
    public static final int key_signup_now = 2131821187;
    public static final int key_size = 2131821188;
    public static final int key_skip = 2131821189;
    public static final int key_small_business = 2131821190;
    public static final int key_small_one_inch = 2131821191;
    public static final int key_small_two_inch = 2131821192;
    public static final int key_smart_retouch = 2131821193;
    public static final int key_smear_object = 2131821194;
    public static final int key_social_security_photo = 2131821195;
    public static final int key_start_free_trial = 2131821196;
    public static final int key_stay_tuned = 2131821197;
    public static final int key_subscribe = 2131821198;
    public static final int key_subscription_cn = 2131821199;
    public static final int key_subscription_overseas = 2131821200;
    public static final int key_system_error = 2131821201;
    public static final int key_take_photo = 2131821202;
    public static final int key_taobao = 2131821203;
    public static final int key_tap_edit = 2131821204;
    public static final int key_tap_start_removal = 2131821205;
    public static final int key_template_add = 2131821206;
    public static final int key_template_all = 2131821207;
    /**
     * Each key_template_ topic has a title id followed by detail1 and detail2 at the next two ids.
     * For example, key_template_daily is 2131821214, key_template_daily_detail1 is 2131821215 and
     * key_template_daily_detail2 is 2131821216. key_template_add, _all, _title and _use have no
     * details.
     */
    public static final int key_template_celebrityConversation = 2131821208;
    public static final int key_template_celebrityConversation_detail1 = 2131821209;
    public static final int key_template_celebrityConversation_detail2 = 2131821210;
    public static final int key_template_copywriting = 2131821211;
    public static final int key_template_copywriting_detail1 = 2131821212;
    public static final int key_template_copywriting_detail2 = 2131821213;
    public static final int key_template_daily = 2131821214;
    public static final int key_template_daily_detail1 = 2131821215;
    public static final int key_template_daily_detail2 = 2131821216;
    public static final int key_template_education = 2131821217;
    public static final int key_template_education_detail1 = 2131821218;
    public static final int key_template_education_detail2 = 2131821219;
    public static final int key_template_language = 2131821220;
    public static final int key_template_language_detail1 = 2131821221;
    public static final int key_template_language_detail2 = 2131821222;
    public static final int key_template_marketing = 2131821223;
    public static final int key_template_marketing_detail1 = 2131821224;
    public static final int key_template_marketing_detail2 = 2131821225;
    public static final int key_template_office = 2131821226;
    public static final int key_template_office_detail1 = 2131821227;
    public static final int key_template_office_detail2 = 2131821228;
    public static final int key_template_read = 2131821229;
    public static final int key_template_read_detail1 = 2131821230;
    public static final int key_template_read_detail2 = 2131821231;
    public static final int key_template_resume = 2131821232;
    public static final int key_template_resume_detail1 = 2131821233;
    public static final int key_template_resume_detail2 = 2131821234;
    public static final int key_template_title = 2131821235;
    public static final int key_template_use = 2131821236;
    public static final int key_text = 2131821237;
    public static final int key_then = 2131821238;
    /**
     * key_toast_chatting through key_toast_server_error take the consecutive ids 2131821239 to
     * 2131821248.
     */
    public static final int key_toast_chatting = 2131821239;
    public static final int key_toast_clear_fail = 2131821240;
    public static final int key_toast_clear_success = 2131821241;
    public static final int key_toast_history_fail = 2131821242;
    public static final int key_toast_net_error = 2131821243;
    public static final int key_toast_no_more = 2131821244;
    public static final int key_toast_purchase_fail = 2131821245;
    public static final int key_toast_purchase_success = 2131821246;
    public static final int key_toast_recover_success = 2131821247;
    public static final int key_toast_server_error = 2131821248;
    public static final int key_transparent = 2131821249;
    public static final int key_try_again = 2131821250;
    public static final int key_two_inch = 2131821251;
    public static final int key_two_words = 2131821252;
    public static final int key_uk_passport = 2131821253;
    public static final int key_uk_passport_short = 2131821254;
    public static final int key_unlock_durations = 2131821255;
    public static final int key_unlock_vip = 2131821256;
    public static final int key_unregister_account = 2131821257;
    public static final int key_unregister_check = 2131821258;
    public static final int key_unregister_confirm = 2131821259;
    public static final int key_unregister_confirm_desc = 2131821260;
    public static final int key_unregister_fail = 2131821261;
    public static final int key_unregister_failure = 2131821262;
    public static final int key_unregister_hint = 2131821263;
    /**
     * key_unregister_hint sorts before its numbered forms, so the six hints run from 2131821263
     * (no suffix) to 2131821268 (hint5).
     */
    public static final int key_unregister_hint1 = 2131821264;
    public static final int key_unregister_hint2 = 2131821265;
    public static final int key_unregister_hint3 = 2131821266;
    public static final int key_unregister_hint4 = 2131821267;
    public static final int key_unregister_hint5 = 2131821268;
    public static final int key_unregister_password = 2131821269;
    public static final int key_unregister_password_error = 2131821270;
    public static final int key_unregister_read = 2131821271;
    public static final int key_unregister_remind = 2131821272;
    public static final int key_unregister_success = 2131821273;
    public static final int key_unregister_tips1 = 2131821274;
    public static final int key_unregister_tips2 = 2131821275;
    public static final int key_unregister_tips3 = 2131821276;
    public static final int key_unregister_tips4 = 2131821277;
    public static final int key_unregister_title = 2131821278;
    public static final int key_unregister_warning = 2131821279;
    public static final int key_update = 2131821280;
    public static final int key_update_now = 2131821281;
    public static final int key_upgrade2 = 2131821282;
    public static final int key_upgrade_now = 2131821283;
    public static final int key_upload_feedback_picture_tips = 2131821284;
    public static final int key_us_passport = 2131821285;
    public static final int key_us_passport_short = 2131821286;
    public static final int key_us_visa = 2131821287;
    public static final int key_usage = 2131821288;
    public static final int key_use_picwish = 2131821289;
    public static final int key_use_real_email = 2131821290;
    public static final int key_use_tips = 2131821291;
    public static final int key_user_rights = 2131821292;
    public static final int key_user_terms = 2131821293;
    public static final int key_verification_code = 2131821294;
    public static final int key_vip = 2131821295;
    public static final int key_vip_deadline = 2131821296;
    public static final int key_vip_expired = 2131821297;
    public static final int key_vip_items = 2131821298;
    /**
     * key_vip_privilege1 to privilege4 take 2131821299 to 2131821302.
     */
    public static final int key_vip_privilege1 = 2131821299;
    public static final int key_vip_privilege2 = 2131821300;
    public static final int key_vip_privilege3 = 2131821301;
    public static final int key_vip_privilege4 = 2131821302;
    public static final int key_vip_protocol = 2131821303;
    public static final int key_vip_purchase = 2131821304;
    public static final int key_vip_renew = 2131821305;
    public static final int key_vip_service_agreement = 2131821306;
    public static final int key_vip_service_protocol = 2131821307;
    public static final int key_vip_subscribe_explain = 2131821308;
    public static final int key_vip_templates = 2131821309;
    public static final int key_vip_title = 2131821310;
    public static final int key_vip_trial = 2131821311;
    public static final int key_wait_for_answering = 2131821312;
    public static final int key_wechat = 2131821313;
    public static final int key_wechat_login = 2131821314;
    public static final int key_welcome_login = 2131821315;
    public static final int key_whatsapp = 2131821316;
    public static final int key_white = 2131821317;
    public static final int key_width = 2131821318;
    public static final int key_xianyu = 2131821319;
    public static final int key_yes = 2131821320;
    /**
     * After key_yes (2131821320), the next field here is tencent_qq_id at 2131821466, so none of
     * the ids in between belongs to this class.
     */
    public static final int tencent_qq_id = 2131821466;
    /**
     * The six text_ ids, 2131821467 to 2131821472, are the highest in the class.
     */
    public static final int text_connect_server_fail = 2131821467;
    public static final int text_error_data_parse = 2131821468;
    public static final int text_error_unknown = 2131821469;
    public static final int text_network_connect_fail = 2131821470;
    public static final int text_network_disconnect = 2131821471;
    public static final int text_server_error = 2131821472;

    private R$string() {}
}
