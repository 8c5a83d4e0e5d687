/*
 * Holds int identifiers for string resources as public static final fields, one per resource name,
 * with the names in ascending character order and the values rising along with them. Each field is
 * set from an int literal, and nothing here computes, reads or changes a value at run time.
 * Because every field is a compile-time constant, Java copies its value into each class that reads
 * it when that class is compiled. A changed number here therefore reaches callers only after they
 * are rebuilt too.
 */
package com.pelnemex.account.quick;

/**
 * Final with only a private constructor, so the class can be neither subclassed nor instantiated.
 * Its fields are reached statically as R$string.name, and since each is a constant int they may
 * also serve as case labels in a switch statement.
 */
public final class R$string {
    /**
     * The abc_ entries from here through abc_toolbar_collapse_description run from 2131820544 to
     * 2131820570, each one more than the last. That makes 27 fields with no missing number, so
     * within this block each value is unique and none is shared with a later group.
     */
    public static final int abc_action_bar_home_description = 2131820544;
    public static final int abc_action_bar_up_description = 2131820545;
    public static final int abc_action_menu_overflow_description = 2131820546;
    public static final int abc_action_mode_done = 2131820547;
    public static final int abc_activity_chooser_view_see_all = 2131820548;
    public static final int abc_activitychooserview_choose_application = 2131820549;
    public static final int abc_capital_off = 2131820550;
    public static final int abc_capital_on = 2131820551;
    public static final int abc_menu_alt_shortcut_label = 2131820552;
    public static final int abc_menu_ctrl_shortcut_label = 2131820553;
    public static final int abc_menu_delete_shortcut_label = 2131820554;
    public static final int abc_menu_enter_shortcut_label = 2131820555;
    public static final int abc_menu_function_shortcut_label = 2131820556;
    public static final int abc_menu_meta_shortcut_label = 2131820557;
    public static final int abc_menu_shift_shortcut_label = 2131820558;
    public static final int abc_menu_space_shortcut_label = 2131820559;
    public static final int abc_menu_sym_shortcut_label = 2131820560;
    public static final int abc_prepend_shortcut_label = 2131820561;
    public static final int abc_search_hint = 2131820562;
    public static final int abc_searchview_description_clear = 2131820563;
    public static final int abc_searchview_description_query = 2131820564;
    public static final int abc_searchview_description_search = 2131820565;
    public static final int abc_searchview_description_submit = 2131820566;
    public static final int abc_searchview_description_voice = 2131820567;
    public static final int abc_shareactionprovider_share_with = 2131820568;
    public static final int abc_shareactionprovider_share_with_application = 2131820569;
    public static final int abc_toolbar_collapse_description = 2131820570;
    /**
     * Names with a double underscore come before account_account_empty because '_' (character code
     * 95) sorts below 'a' (97). That matches the values: account__want_to_register is 2131820590,
     * and account_account_empty follows at 2131820591 rather than appearing later in the list.
     */
    public static final int account__bind_again = 2131820571;
    public static final int account__bind_email_safe_tips = 2131820572;
    public static final int account__bind_phone_safe_tips = 2131820573;
    public static final int account__facebook_login_text = 2131820574;
    public static final int account__google_login_text = 2131820575;
    public static final int account__have_an_account = 2131820576;
    public static final int account__new_user = 2131820577;
    public static final int account__no_install_ding_talk = 2131820578;
    public static final int account__no_install_qq = 2131820579;
    public static final int account__no_install_wechat = 2131820580;
    public static final int account__no_power_update = 2131820581;
    public static final int account__not_install_google_services = 2131820582;
    /**
     * account__password_invalid, account__request_too_fast and account__request_unknown_error each
     * have their own value. Code that turns a failed request into a message must choose one of
     * these fields explicitly, because none of them equals any account_error_ value further down.
     */
    public static final int account__password_invalid = 2131820583;
    public static final int account__request_too_fast = 2131820584;
    public static final int account__request_unknown_error = 2131820585;
    public static final int account__third_login_tips = 2131820586;
    public static final int account__twitter_login_text = 2131820587;
    /**
     * account__url_privacy and account__url_terms are plain int keys like every other field here.
     * Whatever text the resources hold is not stored in this class, so editing that text leaves
     * these numbers, and every compiled caller, unchanged.
     */
    public static final int account__url_privacy = 2131820588;
    public static final int account__url_terms = 2131820589;
    public static final int account__want_to_register = 2131820590;
    /**
     * The single-underscore account_ block starts here at 2131820591 and runs unbroken to
     * account_verification_code at 2131820729. Within it the values climb by exactly one per line,
     * including across the account_center_ names in the middle.
     */
    public static final int account_account_empty = 2131820591;
    public static final int account_account_illegal = 2131820592;
    public static final int account_agree_and_read = 2131820593;
    public static final int account_bind = 2131820594;
    public static final int account_bind_captcha_success = 2131820595;
    public static final int account_bind_email = 2131820596;
    public static final int account_bind_email_has_bind = 2131820597;
    public static final int account_bind_fail = 2131820598;
    public static final int account_bind_phone = 2131820599;
    public static final int account_bind_phone_has_bind = 2131820600;
    public static final int account_bind_repeat_error = 2131820601;
    public static final int account_bind_success = 2131820602;
    public static final int account_cancel = 2131820603;
    /**
     * The account_captcha_ fields, 2131820604 to 2131820608, are five separate keys. A caller that
     * reports captcha problems picks one by name; no value can be derived from another by
     * arithmetic, because the order depends only on spelling.
     */
    public static final int account_captcha_count = 2131820604;
    public static final int account_captcha_empty = 2131820605;
    public static final int account_captcha_error = 2131820606;
    public static final int account_captcha_request_more = 2131820607;
    public static final int account_captcha_send_msg_error = 2131820608;
    /**
     * The account_center_ names mix camelCase and snake_case and must be written exactly as
     * spelled, since Java field names are case-sensitive. Upper-case letters sort first, so
     * bindSuccess (2131820618) precedes bind_phone_onekey (2131820619), which precedes
     * binding_email (2131820621), since 'S' is 83, '_' is 95 and 'i' is 105.
     */
    public static final int account_center_accountAndPassword = 2131820609;
    public static final int account_center_accountAndSecurity = 2131820610;
    public static final int account_center_alertEmailBind = 2131820611;
    public static final int account_center_alertPhoneBind = 2131820612;
    public static final int account_center_alertTitle = 2131820613;
    public static final int account_center_alreadyEmailBoundAnotherUser = 2131820614;
    public static final int account_center_alreadyPhoneBoundAnotherUser = 2131820615;
    public static final int account_center_bindEmailSubtitle = 2131820616;
    public static final int account_center_bindPhoneSubtitle = 2131820617;
    public static final int account_center_bindSuccess = 2131820618;
    public static final int account_center_bind_phone_onekey = 2131820619;
    public static final int account_center_bind_phone_other = 2131820620;
    public static final int account_center_binding_email = 2131820621;
    public static final int account_center_binding_phone = 2131820622;
    public static final int account_center_changeEmail = 2131820623;
    public static final int account_center_changePhone = 2131820624;
    public static final int account_center_confirm = 2131820625;
    public static final int account_center_edit = 2131820626;
    public static final int account_center_editBindEmailTitle = 2131820627;
    public static final int account_center_editBindPhoneTitle = 2131820628;
    public static final int account_center_editEmailPasswordSubtitle = 2131820629;
    public static final int account_center_editPassword = 2131820630;
    public static final int account_center_editPhonePasswordSubtitle = 2131820631;
    public static final int account_center_editSuccess = 2131820632;
    public static final int account_center_email = 2131820633;
    public static final int account_center_enterNewEmail = 2131820634;
    public static final int account_center_enterNewPassword = 2131820635;
    public static final int account_center_enterVerifyCode = 2131820636;
    public static final int account_center_getCode = 2131820637;
    public static final int account_center_hasBindAnother = 2131820638;
    public static final int account_center_loading = 2131820639;
    public static final int account_center_loginSuccess = 2131820640;
    public static final int account_center_notBind = 2131820641;
    public static final int account_center_notBindType = 2131820642;
    /**
     * account_center_passwordWithWhiteSpace and account_center_phone are adjacent (2131820643,
     * 2131820644) because "pas" sorts before "pho". Renaming either resource could reorder the
     * list and give both fields new numbers.
     */
    public static final int account_center_passwordWithWhiteSpace = 2131820643;
    public static final int account_center_phone = 2131820644;
    public static final int account_center_removeBindFail = 2131820645;
    public static final int account_center_removeBinding = 2131820646;
    public static final int account_center_removeBindingSuccess = 2131820647;
    public static final int account_center_requestFail = 2131820648;
    public static final int account_center_resentVerifyCode = 2131820649;
    public static final int account_center_securityVerify = 2131820650;
    public static final int account_center_securityVerifyTip = 2131820651;
    public static final int account_center_sendFail = 2131820652;
    public static final int account_center_thirdAccount = 2131820653;
    /**
     * Six suffixed thirdAccount_ entries, 2131820654 through 2131820659, follow the bare
     * account_center_thirdAccount at 2131820653. Choosing a label for one sign-in option means
     * referencing one of these fields by name, not adding an offset to the base value.
     */
    public static final int account_center_thirdAccount_dingtalk = 2131820654;
    public static final int account_center_thirdAccount_facebook = 2131820655;
    public static final int account_center_thirdAccount_google = 2131820656;
    public static final int account_center_thirdAccount_qq = 2131820657;
    public static final int account_center_thirdAccount_twitter = 2131820658;
    public static final int account_center_thirdAccount_wechat = 2131820659;
    public static final int account_center_toBindEmail = 2131820660;
    public static final int account_center_toBindPhone = 2131820661;
    public static final int account_center_unBinding = 2131820662;
    public static final int account_center_uploadFail = 2131820663;
    public static final int account_center_verify = 2131820664;
    public static final int account_center_verifyCodeHasSent = 2131820665;
    /**
     * Here the account_ names switch back to snake_case after the account_center_ run.
     * account_change_password_min_length (2131820666) follows account_center_verifyCodeHasSent
     * (2131820665) because "ch" sorts after "ce".
     */
    public static final int account_change_password_min_length = 2131820666;
    public static final int account_change_password_success = 2131820667;
    public static final int account_email = 2131820668;
    public static final int account_email_code = 2131820669;
    public static final int account_email_empty = 2131820670;
    public static final int account_email_illegal = 2131820671;
    public static final int account_email_unregister = 2131820672;
    /**
     * The account_error_ entries occupy 2131820673 to 2131820678, six values in a row. Each
     * condition gets its own field, so telling them apart at run time means comparing against
     * these specific constants.
     */
    public static final int account_error_banned = 2131820673;
    public static final int account_error_has_registered = 2131820674;
    public static final int account_error_not_exist = 2131820675;
    public static final int account_error_not_same = 2131820676;
    public static final int account_error_param = 2131820677;
    public static final int account_error_too_long = 2131820678;
    public static final int account_get = 2131820679;
    public static final int account_less_password_login = 2131820680;
    public static final int account_login = 2131820681;
    public static final int account_login_captcha = 2131820682;
    public static final int account_login_fail = 2131820683;
    public static final int account_login_google = 2131820684;
    public static final int account_login_last_time = 2131820685;
    public static final int account_login_less_password = 2131820686;
    public static final int account_login_or = 2131820687;
    public static final int account_login_other_phone = 2131820688;
    public static final int account_login_password = 2131820689;
    public static final int account_login_phone = 2131820690;
    public static final int account_login_reset_password = 2131820691;
    public static final int account_login_session_expired = 2131820692;
    public static final int account_login_success = 2131820693;
    public static final int account_login_wechat = 2131820694;
    public static final int account_not_net = 2131820695;
    public static final int account_one_key_login = 2131820696;
    public static final int account_one_key_login_text = 2131820697;
    public static final int account_other_login = 2131820698;
    public static final int account_password = 2131820699;
    public static final int account_password_empty = 2131820700;
    public static final int account_password_error = 2131820701;
    public static final int account_phone_email = 2131820702;
    public static final int account_phone_empty = 2131820703;
    public static final int account_phone_illegal = 2131820704;
    public static final int account_phone_number = 2131820705;
    public static final int account_policy = 2131820706;
    public static final int account_privacy_affirm_agree = 2131820707;
    public static final int account_privacy_affirm_title = 2131820708;
    public static final int account_privacy_and = 2131820709;
    /**
     * The three account_privacy_operator_ fields, 2131820710 to 2131820712, are distinct keys
     * ordered by their suffix as written. Code that picks one of them must reference it by name.
     */
    public static final int account_privacy_operator_cmcc = 2131820710;
    public static final int account_privacy_operator_ctcc = 2131820711;
    public static final int account_privacy_operator_cucc = 2131820712;
    public static final int account_privacy_policy = 2131820713;
    public static final int account_pwd_login = 2131820714;
    public static final int account_register_fail = 2131820715;
    public static final int account_register_success = 2131820716;
    public static final int account_request_error = 2131820717;
    public static final int account_reset_new_password = 2131820718;
    public static final int account_reset_next_step = 2131820719;
    public static final int account_reset_password_count = 2131820720;
    public static final int account_reset_password_title = 2131820721;
    public static final int account_search = 2131820722;
    public static final int account_select_country_area = 2131820723;
    public static final int account_service_terms = 2131820724;
    public static final int account_set_password = 2131820725;
    public static final int account_sign_in = 2131820726;
    public static final int account_sign_up = 2131820727;
    public static final int account_sure = 2131820728;
    public static final int account_verification_code = 2131820729;
    /**
     * No field in this class holds any value from 2131820730 through 2131820748. The jump from
     * account_verification_code (2131820729) to androidx_startup (2131820749) shows that
     * neighbouring names need not have neighbouring values.
     */
    public static final int androidx_startup = 2131820749;
    public static final int app_name = 2131820750;
    public static final int appbar_scrolling_view_behavior = 2131820751;
    public static final int bottom_sheet_behavior = 2131820752;
    /**
     * 2131820753 and 2131820754 belong to no field here. bottom_sheet_behavior sorts before
     * bottomsheet_action_expand_halfway because '_' (95) is lower than 's' (115).
     */
    public static final int bottomsheet_action_expand_halfway = 2131820755;
    public static final int character_counter_content_description = 2131820763;
    public static final int character_counter_overflowed_content_description = 2131820764;
    public static final int character_counter_pattern = 2131820765;
    public static final int clear_text_end_icon_content_description = 2131820766;
    /**
     * The com_facebook_ entries run without a break from 2131820768 to 2131820790, 23 fields.
     * 2131820767 sits between them and clear_text_end_icon_content_description, so only the
     * block's own endpoints mark its range.
     */
    public static final int com_facebook_device_auth_instructions = 2131820768;
    public static final int com_facebook_image_download_unknown_error = 2131820769;
    public static final int com_facebook_internet_permission_error_message = 2131820770;
    public static final int com_facebook_internet_permission_error_title = 2131820771;
    public static final int com_facebook_like_button_liked = 2131820772;
    public static final int com_facebook_like_button_not_liked = 2131820773;
    public static final int com_facebook_loading = 2131820774;
    public static final int com_facebook_loginview_cancel_action = 2131820775;
    public static final int com_facebook_loginview_log_in_button = 2131820776;
    public static final int com_facebook_loginview_log_in_button_continue = 2131820777;
    public static final int com_facebook_loginview_log_in_button_long = 2131820778;
    public static final int com_facebook_loginview_log_out_action = 2131820779;
    public static final int com_facebook_loginview_log_out_button = 2131820780;
    public static final int com_facebook_loginview_logged_in_as = 2131820781;
    public static final int com_facebook_loginview_logged_in_using_facebook = 2131820782;
    public static final int com_facebook_send_button_text = 2131820783;
    public static final int com_facebook_share_button_text = 2131820784;
    public static final int com_facebook_smart_device_instructions = 2131820785;
    public static final int com_facebook_smart_device_instructions_or = 2131820786;
    public static final int com_facebook_smart_login_confirmation_cancel = 2131820787;
    public static final int com_facebook_smart_login_confirmation_continue_as = 2131820788;
    public static final int com_facebook_smart_login_confirmation_title = 2131820789;
    public static final int com_facebook_tooltip_default = 2131820790;
    /**
     * common_google_play_services_ entries take 2131820791 to 2131820805, 15 fields. They continue
     * without a break into common_open_on_phone and the two common_signin_ fields, ending at
     * 2131820808.
     */
    public static final int common_google_play_services_enable_button = 2131820791;
    public static final int common_google_play_services_enable_text = 2131820792;
    public static final int common_google_play_services_enable_title = 2131820793;
    public static final int common_google_play_services_install_button = 2131820794;
    public static final int common_google_play_services_install_text = 2131820795;
    public static final int common_google_play_services_install_title = 2131820796;
    public static final int common_google_play_services_notification_channel_name = 2131820797;
    public static final int common_google_play_services_notification_ticker = 2131820798;
    public static final int common_google_play_services_unknown_issue = 2131820799;
    public static final int common_google_play_services_unsupported_text = 2131820800;
    public static final int common_google_play_services_update_button = 2131820801;
    public static final int common_google_play_services_update_text = 2131820802;
    public static final int common_google_play_services_update_title = 2131820803;
    public static final int common_google_play_services_updating_text = 2131820804;
    public static final int common_google_play_services_wear_update_text = 2131820805;
    public static final int common_open_on_phone = 2131820806;
    public static final int common_signin_button_text = 2131820807;
    public static final int common_signin_button_text_long = 2131820808;
    /**
     * 2131820809 and 2131820810 are held by no field here, and 2131820812 is skipped before
     * exposed_dropdown_menu_content_description. Neither value can be reached by stepping from
     * error_icon_content_description.
     */
    public static final int error_icon_content_description = 2131820811;
    public static final int exposed_dropdown_menu_content_description = 2131820813;
    public static final int fab_transformation_scrim_behavior = 2131820814;
    public static final int fab_transformation_sheet_behavior = 2131820815;
    /**
     * fb_login_protocol_scheme (2131820818) comes after the fab_ fields because 'a' sorts before
     * 'b', and it skips 2131820816 and 2131820817.
     */
    public static final int fb_login_protocol_scheme = 2131820818;
    public static final int hide_bottom_view_on_scroll_behavior = 2131820831;
    public static final int icon_content_description = 2131820832;
    public static final int item_view_role_description = 2131820833;
    /**
     * From item_view_role_description (2131820833) to key_please_login (2131821095) the values
     * jump by 262, so no field holds the 261 numbers in between. key_privacyToast then adds a
     * further step of 14 to reach 2131821109.
     */
    public static final int key_please_login = 2131821095;
    public static final int key_privacyToast = 2131821109;
    /**
     * m3_ names sort ahead of material_ because the digit '3' (51) is lower than 'a' (97). The
     * eleven m3_sys_motion_easing_ fields run from 2131821322 to 2131821332 without a gap, after a
     * jump of 213 from key_privacyToast.
     */
    public static final int m3_sys_motion_easing_emphasized = 2131821322;
    public static final int m3_sys_motion_easing_emphasized_accelerate = 2131821323;
    public static final int m3_sys_motion_easing_emphasized_decelerate = 2131821324;
    public static final int m3_sys_motion_easing_emphasized_path_data = 2131821325;
    public static final int m3_sys_motion_easing_legacy = 2131821326;
    public static final int m3_sys_motion_easing_legacy_accelerate = 2131821327;
    public static final int m3_sys_motion_easing_legacy_decelerate = 2131821328;
    public static final int m3_sys_motion_easing_linear = 2131821329;
    public static final int m3_sys_motion_easing_standard = 2131821330;
    public static final int m3_sys_motion_easing_standard_accelerate = 2131821331;
    public static final int m3_sys_motion_easing_standard_decelerate = 2131821332;
    /**
     * Within the material_ block, 2131821333, 2131821336 and 2131821348 are held by no field. The
     * run of values therefore breaks before material_clock_display_divider, after the toggle
     * description and before material_timepicker_am.
     */
    public static final int material_clock_display_divider = 2131821334;
    public static final int material_clock_toggle_content_description = 2131821335;
    public static final int material_hour_selection = 2131821337;
    public static final int material_hour_suffix = 2131821338;
    public static final int material_minute_selection = 2131821339;
    public static final int material_minute_suffix = 2131821340;
    public static final int material_motion_easing_accelerated = 2131821341;
    public static final int material_motion_easing_decelerated = 2131821342;
    public static final int material_motion_easing_emphasized = 2131821343;
    public static final int material_motion_easing_linear = 2131821344;
    public static final int material_motion_easing_standard = 2131821345;
    public static final int material_slider_range_end = 2131821346;
    public static final int material_slider_range_start = 2131821347;
    public static final int material_timepicker_am = 2131821349;
    public static final int material_timepicker_clock_mode_description = 2131821350;
    public static final int material_timepicker_hour = 2131821351;
    public static final int material_timepicker_minute = 2131821352;
    public static final int material_timepicker_pm = 2131821353;
    public static final int material_timepicker_select_time = 2131821354;
    public static final int material_timepicker_text_input_mode_description = 2131821355;
    /**
     * mtrl_badge_numberless_content_description is 2131821356 and the next field,
     * mtrl_chip_close_icon_content_description, is 2131821368. The eleven values between them have
     * no field here.
     */
    public static final int mtrl_badge_numberless_content_description = 2131821356;
    public static final int mtrl_chip_close_icon_content_description = 2131821368;
    public static final int mtrl_exceed_max_badge_number_content_description = 2131821369;
    public static final int mtrl_exceed_max_badge_number_suffix = 2131821370;
    /**
     * Among the mtrl_picker_ fields, single values are skipped at 2131821373, 2131821375,
     * 2131821382, 2131821387, 2131821396 and 2131821403. Only the names, not the positions,
     * reliably identify an entry.
     */
    public static final int mtrl_picker_a11y_next_month = 2131821371;
    public static final int mtrl_picker_a11y_prev_month = 2131821372;
    public static final int mtrl_picker_announce_current_selection = 2131821374;
    public static final int mtrl_picker_cancel = 2131821376;
    public static final int mtrl_picker_confirm = 2131821377;
    public static final int mtrl_picker_date_header_selected = 2131821378;
    public static final int mtrl_picker_date_header_title = 2131821379;
    public static final int mtrl_picker_date_header_unselected = 2131821380;
    public static final int mtrl_picker_day_of_week_column_header = 2131821381;
    public static final int mtrl_picker_invalid_format = 2131821383;
    public static final int mtrl_picker_invalid_format_example = 2131821384;
    public static final int mtrl_picker_invalid_format_use = 2131821385;
    public static final int mtrl_picker_invalid_range = 2131821386;
    public static final int mtrl_picker_navigate_to_year_description = 2131821388;
    public static final int mtrl_picker_out_of_range = 2131821389;
    public static final int mtrl_picker_range_header_only_end_selected = 2131821390;
    public static final int mtrl_picker_range_header_only_start_selected = 2131821391;
    public static final int mtrl_picker_range_header_selected = 2131821392;
    public static final int mtrl_picker_range_header_title = 2131821393;
    public static final int mtrl_picker_range_header_unselected = 2131821394;
    public static final int mtrl_picker_save = 2131821395;
    public static final int mtrl_picker_text_input_date_hint = 2131821397;
    public static final int mtrl_picker_text_input_date_range_end_hint = 2131821398;
    public static final int mtrl_picker_text_input_date_range_start_hint = 2131821399;
    public static final int mtrl_picker_text_input_day_abbr = 2131821400;
    public static final int mtrl_picker_text_input_month_abbr = 2131821401;
    public static final int mtrl_picker_text_input_year_abbr = 2131821402;
    public static final int mtrl_picker_toggle_to_calendar_input_mode = 2131821404;
    public static final int mtrl_picker_toggle_to_day_selection = 2131821405;
    public static final int mtrl_picker_toggle_to_text_input_mode = 2131821406;
    public static final int mtrl_picker_toggle_to_year_selection = 2131821407;
    /**
     * mtrl_timepicker_confirm (2131821417) follows mtrl_picker_toggle_to_year_selection
     * (2131821407) after a step of ten. "picker" sorts before "timepicker" because 'p' comes
     * before 't'.
     */
    public static final int mtrl_timepicker_confirm = 2131821417;
    /**
     * mvvm_frame_work__cancel keeps its double underscore. Referencing it with one underscore
     * names no field and fails to compile.
     */
    public static final int mvvm_frame_work__cancel = 2131821418;
    public static final int password_toggle_content_description = 2131821420;
    /**
     * The four path_password_ fields take 2131821421 to 2131821424 in a row. The next field,
     * search_menu_title, jumps to 2131821451.
     */
    public static final int path_password_eye = 2131821421;
    public static final int path_password_eye_mask_strike_through = 2131821422;
    public static final int path_password_eye_mask_visible = 2131821423;
    public static final int path_password_strike_through = 2131821424;
    public static final int search_menu_title = 2131821451;
    /**
     * The last three fields are status_bar_notification_info_overflow (2131821465), tencent_qq_id
     * (2131821466) and tw__login_btn_txt (2131821473), where the double underscore in the last
     * name again has to be matched exactly.
     */
    public static final int status_bar_notification_info_overflow = 2131821465;
    public static final int tencent_qq_id = 2131821466;
    public static final int tw__login_btn_txt = 2131821473;

    /**
     * Empty and private, so no code outside the class can create an instance, and no member of the
     * class calls it.
     */
    private R$string() {
    }
}
