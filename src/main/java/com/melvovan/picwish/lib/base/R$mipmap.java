/*
 * Names the two mipmap resources, ic_launcher and ic_launcher_round, by int id.
 */
package com.melvovan.picwish.lib.base;

public final class R$mipmap {
    public static final int ic_launcher = 2131623951;
    public static final int ic_launcher_round = 2131623952;

    private R$mipmap() {}
}
