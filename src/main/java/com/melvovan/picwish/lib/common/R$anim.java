/*
 * Holds integer resource IDs for five page slide animations; the private constructor prevents
 * instances.
 */
package com.melvovan.picwish.lib.common;

public final class R$anim {
   public static final int page_slide_in_left = 2130772028;
   public static final int page_slide_in_right = 2130772029;
   public static final int page_slide_left_out = 2130772030;
   public static final int page_slide_out_left = 2130772031;
   public static final int page_slide_out_right = 2130772032;

   private R$anim() {
   }
}
