/*
 * Names view ids by int, for use with findViewById on inflated layouts. Generic names such as
 * button, text or time may be given to views in several layouts. findViewById searches only the
 * tree it is called on, so the view it is called from decides which match is found.
 */
package com.melvovan.picwish.lib.base;

public final class R$id {
    public static final int blur_view = 2131296380;
    public static final int button = 2131296395;
    public static final int cancelBtn = 2131296405;
    public static final int closeIv = 2131296447;
    public static final int code = 2131296449;
    public static final int confirmBtn = 2131296464;
    public static final int contentLayout = 2131296472;
    public static final int contentTv = 2131296474;
    public static final int done = 2131296527;
    public static final int email = 2131296544;
    public static final int eye = 2131296566;
    public static final int getCodeTv = 2131296591;
    public static final int guideline = 2131296606;
    public static final int headerIv = 2131296607;
    public static final int indicator = 2131296637;
    public static final int inputEdit = 2131296640;
    public static final int loadingTv = 2131296732;
    public static final int loading_view = 2131296735;
    public static final int next = 2131296836;
    public static final int number = 2131296845;
    public static final int password = 2131296864;
    /**
     * snackbar_action and snackbar_text are consecutive ids, 2131297049 and 2131297050, and are
     * looked up like any other view id.
     */
    public static final int snackbar_action = 2131297049;
    public static final int snackbar_text = 2131297050;
    public static final int text = 2131297109;
    public static final int textVisibilityIv = 2131297116;
    public static final int time = 2131297127;
    public static final int timeCounterTv = 2131297128;
    public static final int tipsTv = 2131297130;
    public static final int titleTv = 2131297134;
    public static final int updateBtn = 2131297239;

    private R$id() {}
}
