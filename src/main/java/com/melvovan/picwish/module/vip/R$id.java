/*
 * View id constants for the vip module's layouts, one static final int per name, with a private
 * constructor so the class is never instantiated. Because they are compile-time constants, the
 * values are inlined into any class that references them, so a change here reaches those classes
 * only when they are recompiled.
 */
package com.melvovan.picwish.module.vip;

public final class R$id {
    /**
     * Values rise down the list, from 2131296365 here to 2131297274 for whenDeductTv, with gaps
     * between most neighbours, so one id cannot be worked out from another by its position.
     */
    public static final int averagePriceTv = 2131296365;
    public static final int backView = 2131296367;
    public static final int bannerImage = 2131296369;
    public static final int blurView = 2131296379;
    public static final int cancelBtn = 2131296405;
    public static final int closeIv = 2131296447;
    public static final int confirmBtn = 2131296464;
    public static final int contentLayout = 2131296472;
    public static final int contentTv = 2131296474;
    public static final int dayText = 2131296492;
    public static final int dayTv = 2131296493;
    /**
     * desc1Tv through desc5Tv are consecutive, 2131296500 to 2131296504, and descTitleTv and
     * descTv follow as 2131296505 and 2131296506.
     */
    public static final int desc1Tv = 2131296500;
    public static final int desc2Tv = 2131296501;
    public static final int desc3Tv = 2131296502;
    public static final int desc4Tv = 2131296503;
    public static final int desc5Tv = 2131296504;
    public static final int descTitleTv = 2131296505;
    public static final int descTv = 2131296506;
    public static final int discountTv = 2131296521;
    public static final int guideline = 2131296606;
    public static final int hourTv = 2131296620;
    /**
     * image and imageFrame are adjacent at 2131296630 and 2131296631, as dayText and dayTv above
     * are at 2131296492 and 2131296493.
     */
    public static final int image = 2131296630;
    public static final int imageFrame = 2131296631;
    public static final int itemDescTv = 2131296648;
    public static final int line1 = 2131296695;
    public static final int line2 = 2131296696;
    public static final int ll_content = 2131296703;
    public static final int ll_product = 2131296719;
    public static final int minuteTv = 2131296787;
    public static final int originPriceTv = 2131296853;
    public static final int payBtn = 2131296871;
    public static final int pointsDescTv = 2131296882;
    public static final int priceTv = 2131296890;
    public static final int privacyPolicyTv = 2131296892;
    public static final int protocolLayout = 2131296899;
    public static final int purchaseBtn = 2131296901;
    public static final int recoveryPurchaseTv = 2131296915;
    public static final int renewAgreementTv = 2131296922;
    public static final int rootView = 2131296958;
    public static final int secondTv = 2131296999;
    public static final int shadowLayout = 2131297008;
    public static final int timeLayout = 2131297129;
    public static final int titleTv = 2131297134;
    public static final int tv_name = 2131297183;
    public static final int tv_per = 2131297191;
    public static final int tv_price = 2131297193;
    public static final int tv_recommend = 2131297208;
    public static final int viewPager = 2131297252;
    public static final int vipDesc1Tv = 2131297260;
    public static final int vipDescTv = 2131297261;
    public static final int vipProtocolTv = 2131297265;
    public static final int vipRecycler = 2131297266;
    public static final int whenDeductTv = 2131297274;
    private R$id() {
    }
}
