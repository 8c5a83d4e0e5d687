/*
 * Maps each view id name of this module to the int that layouts assign to views and that code
 * passes to findViewById. A lookup returns null when the inflated layout has no view with that id,
 * so the constant alone does not show which screen holds the view. Names sort by character code,
 * with uppercase letters before lowercase ones and '_' between them, and values rise in that order
 * with gaps.
 */
package com.melvovan.picwish.module.main;

public final class R$id {
  /**
   * This is the first id, 2131296310. The accountIv, accountLayout, accountSafetyTv and
   * accountText values run one apart, because 'I' < 'L' < 'S' < 'T' by code.
   */
  public static final int accountIv = 2131296310;

  public static final int accountLayout = 2131296311;

  public static final int accountSafetyTv = 2131296312;

  public static final int accountText = 2131296313;

  public static final int addImageRl = 2131296338;

  public static final int agreeBtn = 2131296342;

  public static final int apiLayout = 2131296356;

  public static final int backIv = 2131296366;

  public static final int bannerDescTv = 2131296368;

  public static final int bannerTitleTv = 2131296370;

  public static final int bgImage = 2131296376;

  public static final int bgIv = 2131296377;

  public static final int blur_view = 2131296380;

  public static final int buyTv = 2131296398;

  public static final int cancelBtn = 2131296405;

  public static final int categoryRecycler = 2131296410;

  /**
   * center is a prefix of the seven names after it, so it sorts first at 2131296415. centerTopCrop
   * ends the run at 2131296421.
   */
  public static final int center = 2131296415;

  public static final int centerBottom = 2131296416;

  public static final int centerBottomCrop = 2131296417;

  public static final int centerCrop = 2131296418;

  public static final int centerInside = 2131296419;

  public static final int centerTop = 2131296420;

  public static final int centerTopCrop = 2131296421;

  /**
   * chatRecyclerView is 2131296427, six above centerTopCrop; the values skipped between them
   * belong to no constant in this class.
   */
  public static final int chatRecyclerView = 2131296427;

  public static final int chatSwipeRefreshLayout = 2131296428;

  public static final int checkApiPrice = 2131296429;

  public static final int checkCutoutApiTv = 2131296430;

  public static final int checkEnhancerApiTv = 2131296431;

  public static final int checkRemoveApiTv = 2131296432;

  public static final int clearIv = 2131296442;

  public static final int closeIv = 2131296447;

  public static final int commitBtn = 2131296461;

  public static final int communicationTv = 2131296462;

  public static final int confirmBtn = 2131296464;

  public static final int content = 2131296470;

  public static final int contentEditTv = 2131296471;

  public static final int contentLayout = 2131296472;

  public static final int contentTv = 2131296474;

  public static final int copyIcon = 2131296479;

  public static final int copyTv = 2131296480;

  public static final int copyrightTv = 2131296481;

  public static final int descTv = 2131296506;

  public static final int developerTv = 2131296512;

  public static final int disagreeTv = 2131296520;

  public static final int documentTitleTv = 2131296524;

  public static final int downloadBtn = 2131296528;

  public static final int emailEditTv = 2131296545;

  public static final int endInside = 2131296549;

  /**
   * et_content (2131296556) comes after emailEditTv and endInside because 't' has a higher code
   * than both 'm' and 'n' in the second character.
   */
  public static final int et_content = 2131296556;

  public static final int et_input = 2131296558;

  public static final int expiredTv = 2131296565;

  public static final int feedbackIcon = 2131296568;

  public static final int feedbackLayout = 2131296569;

  public static final int feedbackTv = 2131296570;

  public static final int fitCenter = 2131296575;

  public static final int fitEnd = 2131296576;

  public static final int fitStart = 2131296577;

  public static final int fitXY = 2131296579;

  public static final int fl_content = 2131296581;

  public static final int guideline = 2131296606;

  public static final int homeIv = 2131296615;

  public static final int homeNav = 2131296616;

  public static final int homeTv = 2131296617;

  public static final int iconIv = 2131296623;

  public static final int id_flowlayout = 2131296626;

  public static final int image = 2131296630;

  public static final int imageIv = 2131296632;

  public static final int inputEdit = 2131296640;

  public static final int inputLayout = 2131296641;

  public static final int inspirationIv = 2131296642;

  public static final int inspirationNav = 2131296643;

  public static final int inspirationTv = 2131296644;

  /**
   * iv_avatar follows inspirationTv because the second character 'v' is higher than 'n'. Every iv_
   * id therefore sits after every in… id.
   */
  public static final int iv_avatar = 2131296651;

  public static final int iv_hover = 2131296659;

  public static final int iv_icon = 2131296660;

  public static final int iv_loading = 2131296662;

  public static final int iv_pop_up = 2131296668;

  public static final int iv_retry = 2131296670;

  public static final int iv_right_sharp = 2131296671;

  public static final int iv_sharp = 2131296673;

  public static final int iv_tag_arrow = 2131296674;

  /**
   * The six left… names come in pairs, each plain name followed by its …Crop form, because the
   * longer name shares the shorter one as a prefix. The right… names at 2131296927 onward follow
   * the same pattern.
   */
  public static final int leftBottom = 2131296685;

  public static final int leftBottomCrop = 2131296686;

  public static final int leftCenter = 2131296687;

  public static final int leftCenterCrop = 2131296688;

  public static final int leftTop = 2131296690;

  public static final int leftTopCrop = 2131296691;

  public static final int ll_content = 2131296703;

  public static final int ll_copy = 2131296704;

  public static final int ll_delete = 2131296705;

  public static final int ll_new_chat = 2131296714;

  public static final int ll_prompt = 2131296720;

  public static final int ll_regenerate = 2131296723;

  public static final int ll_rename = 2131296725;

  public static final int loginLayout = 2131296736;

  public static final int loginTv = 2131296737;

  public static final int logoIv = 2131296738;

  public static final int messageTv = 2131296781;

  public static final int mineIv = 2131296783;

  public static final int mineNav = 2131296784;

  public static final int mineTv = 2131296785;

  public static final int nameTv = 2131296821;

  public static final int navLayout = 2131296822;

  public static final int none = 2131296839;

  public static final int onlineIcon = 2131296851;

  public static final int picwishStoryTv = 2131296880;

  public static final int previewImage = 2131296889;

  public static final int privacyPolicyRl = 2131296891;

  public static final int privacyPolicyTv = 2131296892;

  public static final int promptLayout = 2131296898;

  public static final int qqCiv = 2131296902;

  public static final int qrCodeIv = 2131296903;

  public static final int qrCodeRl = 2131296904;

  public static final int quitBtn = 2131296905;

  public static final int rateTv = 2131296908;

  public static final int re_prompt = 2131296911;

  public static final int recycler = 2131296917;

  public static final int recyclerView = 2131296918;

  public static final int refresh_layout = 2131296919;

  public static final int remindTv = 2131296920;

  public static final int removeIv = 2131296921;

  public static final int rightBottom = 2131296927;

  public static final int rightBottomCrop = 2131296928;

  public static final int rightCenter = 2131296929;

  public static final int rightCenterCrop = 2131296930;

  public static final int rightTop = 2131296932;

  public static final int rightTopCrop = 2131296933;

  public static final int rl_subscribe = 2131296953;

  public static final int rootView = 2131296958;

  public static final int sendIv = 2131297004;

  public static final int serviceOnlineLayout = 2131297005;

  public static final int settingText = 2131297006;

  public static final int settingTv = 2131297007;

  public static final int shareAppTv = 2131297034;

  public static final int shimmerLayout = 2131297037;

  public static final int skipTv = 2131297044;

  public static final int snackFrame = 2131297048;

  public static final int startInside = 2131297069;

  /**
   * statusBar (2131297074), statusView (2131297075) and status_bar (2131297076) are three separate
   * ids. A view given one of them is not found by a lookup with another. They sort in this order
   * because 'B' < 'V' < '_'.
   */
  public static final int statusBar = 2131297074;

  public static final int statusView = 2131297075;

  public static final int status_bar = 2131297076;

  public static final int subscriptionTv = 2131297085;

  public static final int swipeLayout = 2131297087;

  public static final int tagIv = 2131297089;

  public static final int templateRecycler = 2131297104;

  public static final int termsRl = 2131297105;

  public static final int termsTv = 2131297106;

  public static final int titleLayout = 2131297133;

  public static final int titleTv = 2131297134;

  public static final int togBgIv = 2131297136;

  public static final int topImage = 2131297139;

  public static final int tv_answer = 2131297156;

  public static final int tv_content = 2131297162;

  /**
   * tv_content_1 and tv_content_2 follow tv_content (2131297162) one step apart, since tv_content
   * is their shared prefix.
   */
  public static final int tv_content_1 = 2131297163;

  public static final int tv_content_2 = 2131297164;

  public static final int tv_prompt = 2131297194;

  public static final int tv_prompt_content = 2131297195;

  /**
   * tv_prompt_hint_1 to tv_prompt_hint_6 hold 2131297196 to 2131297201. tv_prompt_hint_title
   * follows at 2131297202 because 't' sorts after every digit.
   */
  public static final int tv_prompt_hint_1 = 2131297196;

  public static final int tv_prompt_hint_2 = 2131297197;

  public static final int tv_prompt_hint_3 = 2131297198;

  public static final int tv_prompt_hint_4 = 2131297199;

  public static final int tv_prompt_hint_5 = 2131297200;

  public static final int tv_prompt_hint_6 = 2131297201;

  public static final int tv_prompt_hint_title = 2131297202;

  public static final int tv_prompt_title = 2131297203;

  public static final int tv_share_for_gifts = 2131297212;

  public static final int tv_tag = 2131297215;

  public static final int tv_time = 2131297216;

  public static final int tv_title = 2131297217;

  public static final int tv_use = 2131297222;

  public static final int uidLayout = 2131297230;

  public static final int uidTv = 2131297231;

  public static final int unregisterRl = 2131297236;

  public static final int unregisterTv = 2131297237;

  public static final int updateBtn = 2131297239;

  public static final int updateIcon = 2131297240;

  public static final int usageTv = 2131297241;

  public static final int userPermissionTv = 2131297243;

  public static final int versionTv = 2131297250;

  public static final int viewPager = 2131297252;

  public static final int vipIcon = 2131297262;

  public static final int vipLayout = 2131297263;

  public static final int vipLogo = 2131297264;

  public static final int vipTitleText = 2131297267;

  public static final int wechatCiv = 2131297271;

  public static final int welcomeTv = 2131297272;

  /**
   * Private and empty so the class cannot be instantiated; every member is a static constant.
   */
  private R$id() {
  }
}
