/*
 * Pairs each custom attribute set with an int array of R$attr identifiers and one index constant
 * per attribute. Passing an array such as CheckCountView to obtainStyledAttributes yields a
 * TypedArray in that array's order. Reading it at CheckCountView_cc_textSize (6) therefore reaches
 * CheckCountView[6], which is 2130968762, the value of R$attr.cc_textSize. An array and its
 * indexes must change together, or reads land on the wrong attribute.
 */
package com.melvovan.picwish.module.main;

public final class R$styleable {
  /**
   * 背景颜色
   */
  public static final int CheckCountView_cc_bg_color = 0;

  public static final int CheckCountView_cc_border_color = 1;

  /**
   * 描边的宽度
   */
  public static final int CheckCountView_cc_border_width = 2;

  public static final int CheckCountView_cc_horizontal_padding = 3;

  public static final int CheckCountView_cc_number = 4;

  public static final int CheckCountView_cc_solid_color = 5;

  /**
   * 文字大小
   */
  public static final int CheckCountView_cc_textSize = 6;

  /**
   * 文字颜色
   */
  public static final int CheckCountView_cc_text_color = 7;

  public static final int CheckCountView_cc_vertical_padding = 8;

  /**
   * Indexes restart at 0 for each set. GradientMenuView_gmvAngle and CheckCountView_cc_bg_color
   * are both 0 but address different arrays.
   */
  public static final int GradientMenuView_gmvAngle = 0;

  public static final int GradientMenuView_gmvEndColor = 1;

  public static final int GradientMenuView_gmvIconMargin = 2;

  public static final int GradientMenuView_gmvIconRes = 3;

  public static final int GradientMenuView_gmvRadius = 4;

  public static final int GradientMenuView_gmvShadowColor = 5;

  public static final int GradientMenuView_gmvShadowOffsetX = 6;

  public static final int GradientMenuView_gmvShadowOffsetY = 7;

  public static final int GradientMenuView_gmvShadowRadius = 8;

  public static final int GradientMenuView_gmvStartColor = 9;

  public static final int HomeMenuView_menuEndColor = 0;

  public static final int HomeMenuView_menuIcon = 1;

  public static final int HomeMenuView_menuShadowColor = 2;

  public static final int HomeMenuView_menuShadowOffsetX = 3;

  public static final int HomeMenuView_menuShadowOffsetY = 4;

  public static final int HomeMenuView_menuShadowRadius = 5;

  public static final int HomeMenuView_menuSize = 6;

  public static final int HomeMenuView_menuStartColor = 7;

  /**
   * scaleStyle has a single element, so 0 is its only valid index.
   */
  public static final int scaleStyle_scalableType = 0;

  public static final int[] CheckCountView = new int[] {
    2130968756, 2130968757, 2130968758, 2130968759,
    2130968760, 2130968761, 2130968762, 2130968763,
    2130968764
  };

  public static final int[] GradientMenuView = new int[] {
    2130969143, 2130969144, 2130969145, 2130969146,
    2130969147, 2130969148, 2130969149, 2130969150,
    2130969151, 2130969152
  };

  /**
   * The second element, 2130969445, is R$attr.menuIcon, two above the first. Reads go by position,
   * not by arithmetic on ids.
   */
  public static final int[] HomeMenuView = new int[] {
    2130969443, 2130969445, 2130969446, 2130969447,
    2130969448, 2130969449, 2130969450, 2130969451
  };

  public static final int[] scaleStyle = new int[] {
    2130969627
  };

  private R$styleable() {
  }
}
