/*
 * Names the single XML resource provider_paths by int id, which is a compile-time constant copied
 * into readers.
 */
package com.melvovan.picwish.lib.base;

public final class R$xml {
    public static final int provider_paths = 2132017155;

    private R$xml() {}
}
