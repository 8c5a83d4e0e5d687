/*
 * Holds the identifier of one color resource, for use with Android's resource lookups.
 */
package com.melvovan.picwish.module.main;

public final class R$color {
  public static final int selector_unregister_btn = 2131100495;

  private R$color() {
  }
}
