/*
 * Maps each layout resource name of this module to the identifier that code passes to
 * setContentView or LayoutInflater.inflate to build that view tree. Values rise with the names but
 * skip numbers.
 */
package com.melvovan.picwish.module.main;

public final class R$layout {
  /**
   * This is the lowest layout value here, 2131492892. The activity_… names run one apart up to
   * activity_main.
   */
  public static final int activity_chat = 2131492892;

  public static final int activity_developer_api = 2131492893;

  public static final int activity_feedback = 2131492894;

  public static final int activity_image_preview = 2131492895;

  public static final int activity_main = 2131492896;

  /**
   * activity_setting is 2131492898, two above activity_main (2131492896). No constant in this
   * class holds 2131492897.
   */
  public static final int activity_setting = 2131492898;

  public static final int activity_splash = 2131492899;

  public static final int activity_test = 2131492900;

  public static final int activity_user_category = 2131492901;

  public static final int activity_web_view = 2131492902;

  public static final int activity_wechat_group = 2131492903;

  public static final int bottom_sheet_dialog_about = 2131492905;

  public static final int bottom_sheet_dialog_account = 2131492906;

  public static final int bottom_sheet_help = 2131492907;

  public static final int bottom_sheet_inspiration = 2131492908;

  public static final int bottom_sheet_join_community = 2131492909;

  public static final int bottom_sheet_wechat_group_qrcode = 2131492911;

  /**
   * The dialog_… layouts start at 2131492943, 38 above bottom_sheet_wechat_group_qrcode
   * (2131492911). The values in that gap belong to no constant here.
   */
  public static final int dialog_quit_app = 2131492943;

  public static final int dialog_rename_conversation = 2131492944;

  public static final int dialog_terms = 2131492945;

  public static final int dialog_update = 2131492947;

  public static final int fragment_creative = 2131492948;

  public static final int fragment_home = 2131492949;

  public static final int fragment_mine = 2131492950;

  public static final int fragment_prompt_lib = 2131492952;

  public static final int item_chat_answer = 2131492954;

  public static final int item_chat_prompt = 2131492955;

  public static final int item_chat_record = 2131492956;

  public static final int item_chat_template = 2131492957;

  public static final int item_conversation = 2131492958;

  public static final int item_fake_template2 = 2131492959;

  public static final int item_fake_template3 = 2131492960;

  public static final int item_feedback_image = 2131492961;

  public static final int item_home_banner = 2131492962;

  public static final int item_image_perview = 2131492963;

  public static final int item_inspiration = 2131492964;

  public static final int item_menu = 2131492965;

  public static final int item_prompt_tag = 2131492968;

  public static final int item_template = 2131492969;

  public static final int item_title_template = 2131492970;

  public static final int item_update_desc = 2131492971;

  public static final int item_user_category = 2131492972;

  public static final int keyboard_popup_window = 2131492973;

  public static final int layout_chat_prompt_hint = 2131492974;

  public static final int layout_conversation_empty = 2131492975;

  public static final int layout_conversation_item_pop = 2131492976;

  public static final int layout_operate_windows = 2131492979;

  public static final int layout_web_error = 2131492988;

  /**
   * Private and empty so the class cannot be instantiated; every member is a static constant.
   */
  private R$layout() {
  }
}
