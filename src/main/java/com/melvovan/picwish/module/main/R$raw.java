/*
 * Holds the identifier of one raw resource, which code opens through Android's resource APIs.
 */
package com.melvovan.picwish.module.main;

public final class R$raw {
  public static final int video_home = 2131755009;

  /**
   * Private and empty so the class cannot be instantiated.
   */
  private R$raw() {
  }
}
