/*
 * Names color resources by int id. Each value is an id, not a color, and must go through a lookup
 * such as ContextCompat.getColor before it is used as a color. An id passed straight to a color
 * setter paints whatever color its number happens to form. The values rise in the same sorted
 * order as the names, and each is a compile-time constant that Java copies into the classes
 * reading it. The private constructor leaves the static fields as the only way to use the class.
 */
package com.melvovan.picwish.lib.base;

public final class R$color {
    public static final int black = 2131099711;
    /**
     * colo99C9CCD9 is used exactly as spelled. Because '9' sorts before 'r', it comes ahead of
     * every color name and gets 2131099732, just above black.
     */
    public static final int colo99C9CCD9 = 2131099732;
    public static final int color004797 = 2131099733;
    public static final int color004EEA = 2131099734;
    public static final int color0055FF = 2131099735;
    public static final int color0091FF = 2131099736;
    public static final int color0092FF = 2131099737;
    public static final int color009788 = 2131099738;
    public static final int color00B8E9 = 2131099739;
    public static final int color034AFF = 2131099740;
    public static final int color07D8CD = 2131099741;
    public static final int color0DA5CA = 2131099742;
    public static final int color0F8C8B99 = 2131099743;
    public static final int color1369ED = 2131099744;
    public static final int color1462EF = 2131099745;
    public static final int color1A5555FF = 2131099746;
    public static final int color1A8C8B99 = 2131099747;
    public static final int color222222 = 2131099748;
    public static final int color222A41 = 2131099749;
    public static final int color2274E4 = 2131099750;
    public static final int color2484F4 = 2131099751;
    public static final int color298C8B99 = 2131099752;
    public static final int color2B008D = 2131099753;
    public static final int color2D2D33 = 2131099754;
    public static final int color317DFD = 2131099755;
    public static final int color33000000 = 2131099756;
    public static final int color333333 = 2131099757;
    public static final int color335555FF = 2131099758;
    public static final int color33C9CCD9 = 2131099759;
    public static final int color33FFFFFF = 2131099760;
    public static final int color383737 = 2131099761;
    public static final int color3BAAFF = 2131099762;
    /**
     * color3BAAFF and color3BABFF differ by one character but are separate ids, 2131099762 and
     * 2131099763. A slip in the name reads the other resource with no error.
     */
    public static final int color3BABFF = 2131099763;
    public static final int color4A9DFF = 2131099764;
    public static final int color4B3FB5 = 2131099765;
    public static final int color4CA150 = 2131099766;
    public static final int color4D000000 = 2131099767;
    public static final int color4D034AFF = 2131099768;
    public static final int color4D8C8B99 = 2131099769;
    public static final int color522AAD = 2131099770;
    public static final int color5454FF = 2131099771;
    public static final int color545BF6 = 2131099772;
    public static final int color5555FF = 2131099773;
    public static final int color5AFFFFFF = 2131099774;
    public static final int color5B5B66 = 2131099775;
    public static final int color5D5B66 = 2131099776;
    public static final int color5EA9F9 = 2131099777;
    public static final int color6236FF = 2131099778;
    public static final int color636363 = 2131099779;
    public static final int color646161 = 2131099780;
    public static final int color6607D8CD = 2131099781;
    public static final int color661462EF = 2131099782;
    public static final int color662D2D33 = 2131099783;
    public static final int color666666 = 2131099784;
    public static final int color668C8B99 = 2131099785;
    public static final int color66B26D28 = 2131099786;
    public static final int color6976F6 = 2131099787;
    public static final int color69AFF6 = 2131099788;
    public static final int color6DD400 = 2131099789;
    public static final int color757575 = 2131099790;
    public static final int color7C8194 = 2131099791;
    public static final int color7E46F6 = 2131099792;
    public static final int color7F000000 = 2131099793;
    public static final int color7F2D2D33 = 2131099794;
    public static final int color7F8C8B99 = 2131099795;
    public static final int color7FC9CCD9 = 2131099796;
    public static final int color8BC24A = 2131099797;
    public static final int color8C8B99 = 2131099798;
    public static final int color8F8E94 = 2131099799;
    public static final int color99000000 = 2131099800;
    public static final int color990074FF = 2131099801;
    public static final int color995A1D = 2131099802;
    public static final int color999999 = 2131099803;
    public static final int color9A0012 = 2131099804;
    public static final int color9D9D9D = 2131099805;
    public static final int color9F17FF = 2131099806;
    public static final int colorA2D791 = 2131099807;
    public static final int colorAAAAAA = 2131099808;
    public static final int colorB2000000 = 2131099809;
    public static final int colorB26D28 = 2131099810;
    public static final int colorB3FFAB = 2131099811;
    public static final int colorB3FFFFFF = 2131099812;
    public static final int colorB6A1CF = 2131099813;
    public static final int colorBDDBFF = 2131099814;
    public static final int colorC9CCD9 = 2131099815;
    public static final int colorCC000000 = 2131099816;
    public static final int colorCC360805 = 2131099817;
    public static final int colorCCC9CCD9 = 2131099818;
    public static final int colorCCCFDE = 2131099819;
    public static final int colorCCFFFFFF = 2131099820;
    public static final int colorD1D1D4 = 2131099821;
    public static final int colorD2E6FF = 2131099822;
    public static final int colorD4D4D4 = 2131099823;
    public static final int colorD53D0F = 2131099824;
    public static final int colorDDDDDD = 2131099825;
    public static final int colorDFDFE0 = 2131099826;
    /**
     * The ids skip 2131099827 between colorDFDFE0 (2131099826) and colorE00000 (2131099828).
     * Neighbouring names are therefore not always one apart, and no id should be computed from
     * another.
     */
    public static final int colorE00000 = 2131099828;
    public static final int colorE02020 = 2131099829;
    public static final int colorE0E0E0 = 2131099830;
    public static final int colorE55757 = 2131099831;
    public static final int colorE5E5E9 = 2131099832;
    public static final int colorE677FF = 2131099833;
    public static final int colorE8E0ED = 2131099834;
    public static final int colorE9F3FF = 2131099835;
    public static final int colorEA393B = 2131099836;
    public static final int colorEA678C = 2131099837;
    public static final int colorEAEAEA = 2131099838;
    public static final int colorEBEBEB = 2131099839;
    public static final int colorEBEDF0 = 2131099840;
    public static final int colorED008A = 2131099841;
    public static final int colorEDA85A = 2131099842;
    public static final int colorEDEDF0 = 2131099843;
    public static final int colorEEEEF0 = 2131099844;
    public static final int colorEFF0F2 = 2131099845;
    public static final int colorF2F2F4 = 2131099846;
    public static final int colorF2F3F5 = 2131099847;
    public static final int colorF2F4F8 = 2131099848;
    public static final int colorF3F4FF = 2131099849;
    public static final int colorF5F5F5 = 2131099850;
    public static final int colorF5F5F7 = 2131099851;
    public static final int colorF7A900 = 2131099852;
    public static final int colorF7B500 = 2131099853;
    public static final int colorF7C294 = 2131099854;
    public static final int colorF7F8FA = 2131099855;
    public static final int colorFD9800 = 2131099856;
    public static final int colorFEC107 = 2131099857;
    public static final int colorFF3333 = 2131099858;
    public static final int colorFF65A2 = 2131099859;
    public static final int colorFFC133 = 2131099860;
    public static final int colorFFD686 = 2131099861;
    public static final int colorFFDBA4 = 2131099862;
    public static final int colorFFEB3C = 2131099863;
    public static final int colorFFF4C7 = 2131099864;
    /**
     * colorPrimary and colorRipple follow the color names because 'P' and 'R' sort after the
     * digits and the uppercase letters A to F that end those names.
     */
    public static final int colorPrimary = 2131099865;
    public static final int colorRipple = 2131099866;
    /**
     * This ic_launcher_background (2131099944) is a different id from
     * R$drawable.ic_launcher_background (2131231241). Using the wrong class's field gives a number
     * the color lookup does not expect.
     */
    public static final int ic_launcher_background = 2131099944;
    public static final int purple_200 = 2131100483;
    public static final int purple_500 = 2131100484;
    public static final int purple_700 = 2131100485;
    public static final int selected_text_background_color = 2131100493;
    /**
     * selector_login_btn is listed among the color ids, so it is read through a color lookup, not
     * through the drawable ones.
     */
    public static final int selector_login_btn = 2131100494;
    public static final int teal_200 = 2131100503;
    public static final int teal_700 = 2131100504;
    public static final int transparent = 2131100508;
    public static final int white = 2131100526;

    private R$color() {}
}
