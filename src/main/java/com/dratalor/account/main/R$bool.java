/*
 * Holds integer identifiers for boolean resources; the constants name those resources and are not
 * the boolean values themselves.
 */
package com.dratalor.account.main;

public final class R$bool {
  public static final int abc_action_bar_embed_tabs = 2131034112;

  public static final int abc_config_actionMenuItemAllCaps = 2131034113;

  public static final int isTablet = 2131034114;

  public static final int mtrl_btn_textappearance_all_caps = 2131034115;

  private R$bool() {
  }
}
