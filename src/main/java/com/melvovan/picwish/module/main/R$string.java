/*
 * Holds the identifier of one string resource, which code resolves through getString.
 */
package com.melvovan.picwish.module.main;

public final class R$string {
  public static final int main_app_name = 2131821333;

  /**
   * Private and empty so the class cannot be instantiated.
   */
  private R$string() {
  }
}
