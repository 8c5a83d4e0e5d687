/*
 * Names two array resources by integer identifier; no instances are made.
 */
package com.dratalor.account.main;

public final class R$array {
  public static final int country_code = 2130903040;

  public static final int country_code2 = 2130903041;

  private R$array() {
  }
}
