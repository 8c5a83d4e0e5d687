/*
 * Holds int identifiers for xml resources file_paths and provider_paths.
 */
package com.pelnemex.account.quick;

public final class R$xml {
    public static final int file_paths = 2132017153;
    public static final int provider_paths = 2132017155;

    private R$xml() {
    }
}
