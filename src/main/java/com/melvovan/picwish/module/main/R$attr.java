/*
 * Lists the Android attribute identifiers that custom views in this module declare: a cc_ set, a
 * gmv set, a menu set and scalableType. Each value appears again, in the same order, inside an int
 * array in R$styleable. The position it holds there is the index constant that code uses to read
 * that attribute from a TypedArray.
 */
package com.melvovan.picwish.module.main;

public final class R$attr {
  /**
   * 背景颜色
   */
  public static final int cc_bg_color = 2130968756;

  public static final int cc_border_color = 2130968757;

  /**
   * 描边的宽度
   */
  public static final int cc_border_width = 2130968758;

  public static final int cc_horizontal_padding = 2130968759;

  public static final int cc_number = 2130968760;

  public static final int cc_solid_color = 2130968761;

  /**
   * 文字大小
   */
  public static final int cc_textSize = 2130968762;

  /**
   * 文字颜色
   */
  public static final int cc_text_color = 2130968763;

  public static final int cc_vertical_padding = 2130968764;

  /**
   * The gmv values rise one at a time, from gmvAngle at 2130969143 to gmvStartColor at 2130969152.
   * That matches R$styleable.GradientMenuView indexes 0 to 9 in the same order.
   */
  public static final int gmvAngle = 2130969143;

  public static final int gmvEndColor = 2130969144;

  public static final int gmvIconMargin = 2130969145;

  public static final int gmvIconRes = 2130969146;

  public static final int gmvRadius = 2130969147;

  public static final int gmvShadowColor = 2130969148;

  public static final int gmvShadowOffsetX = 2130969149;

  public static final int gmvShadowOffsetY = 2130969150;

  public static final int gmvShadowRadius = 2130969151;

  public static final int gmvStartColor = 2130969152;

  public static final int menuEndColor = 2130969443;

  /**
   * menuIcon is 2130969445, two above menuEndColor, and no constant here holds the value between
   * them. R$styleable still gives them indexes 0 and 1, because indexes follow array position, not
   * value.
   */
  public static final int menuIcon = 2130969445;

  public static final int menuShadowColor = 2130969446;

  public static final int menuShadowOffsetX = 2130969447;

  public static final int menuShadowOffsetY = 2130969448;

  public static final int menuShadowRadius = 2130969449;

  public static final int menuSize = 2130969450;

  public static final int menuStartColor = 2130969451;

  /**
   * This is the only element of R$styleable.scaleStyle, so it is read at index 0.
   */
  public static final int scalableType = 2130969627;

  /**
   * Private and empty so the class cannot be instantiated; every member is a static constant.
   */
  private R$attr() {
  }
}
