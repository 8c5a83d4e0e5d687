/*
 * Holds the integer resource id constant for the app_name string.
 */
package com.pelnemex.wxbehavior;

public final class R$string {
    private R$string() {
    }

    public static final int app_name = 2131820750;
}
