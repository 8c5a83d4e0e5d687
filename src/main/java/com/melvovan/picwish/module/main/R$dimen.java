/*
 * Maps each named dimension resource of this module to its Android resource identifier. Code hands
 * that int to a Resources getter such as getDimensionPixelSize to obtain the actual size, so the
 * int is never itself a size. Constants are ordered by comparing names character by character, by
 * character code, and values rise in that same order. A name's number therefore says nothing about
 * its position: dp_10 follows dp_1 and comes before dp_100, and dp_2 only appears after the whole
 * dp_1… run.
 */
package com.melvovan.picwish.module.main;

public final class R$dimen {
  /**
   * This is the lowest value in the dp_ group, 2131166197; the group climbs from here to dp_m_8 at
   * 2131166583.
   */
  public static final int dp_0 = 2131166197;

  /**
   * Sorts right after dp_0 because dp_0 is a prefix of this name and a shorter prefix sorts first.
   * Its value, 2131166198, is one above dp_0.
   */
  public static final int dp_0_1 = 2131166198;

  public static final int dp_0_5 = 2131166199;

  /**
   * dp_1 (2131166200) is followed by dp_10 (2131166201) and dp_100, not by dp_2. All three share
   * the prefix dp_1, and the shortest name comes first.
   */
  public static final int dp_1 = 2131166200;

  public static final int dp_10 = 2131166201;

  /**
   * dp_100 through dp_109 come before dp_11. Comparing dp_109 with dp_11, the fifth character '0'
   * is lower than '1'.
   */
  public static final int dp_100 = 2131166202;

  public static final int dp_101 = 2131166203;

  public static final int dp_102 = 2131166204;

  public static final int dp_103 = 2131166205;

  public static final int dp_104 = 2131166206;

  public static final int dp_105 = 2131166207;

  public static final int dp_106 = 2131166208;

  public static final int dp_107 = 2131166209;

  public static final int dp_108 = 2131166210;

  public static final int dp_109 = 2131166211;

  /**
   * dp_11 is 2131166212, directly after dp_109 at 2131166211.
   */
  public static final int dp_11 = 2131166212;

  public static final int dp_110 = 2131166213;

  public static final int dp_111 = 2131166214;

  public static final int dp_112 = 2131166215;

  public static final int dp_113 = 2131166216;

  public static final int dp_114 = 2131166217;

  public static final int dp_115 = 2131166218;

  public static final int dp_116 = 2131166219;

  public static final int dp_117 = 2131166220;

  public static final int dp_118 = 2131166221;

  public static final int dp_119 = 2131166222;

  public static final int dp_12 = 2131166223;

  public static final int dp_120 = 2131166224;

  public static final int dp_121 = 2131166225;

  public static final int dp_122 = 2131166226;

  public static final int dp_123 = 2131166227;

  public static final int dp_124 = 2131166228;

  public static final int dp_125 = 2131166229;

  public static final int dp_126 = 2131166230;

  public static final int dp_127 = 2131166231;

  public static final int dp_128 = 2131166232;

  public static final int dp_129 = 2131166233;

  public static final int dp_13 = 2131166234;

  public static final int dp_130 = 2131166235;

  public static final int dp_131 = 2131166236;

  public static final int dp_132 = 2131166237;

  public static final int dp_133 = 2131166238;

  public static final int dp_134 = 2131166239;

  public static final int dp_135 = 2131166240;

  public static final int dp_136 = 2131166241;

  public static final int dp_137 = 2131166242;

  public static final int dp_138 = 2131166243;

  public static final int dp_139 = 2131166244;

  public static final int dp_14 = 2131166245;

  public static final int dp_140 = 2131166246;

  public static final int dp_141 = 2131166247;

  public static final int dp_142 = 2131166248;

  public static final int dp_143 = 2131166249;

  public static final int dp_144 = 2131166250;

  public static final int dp_145 = 2131166251;

  public static final int dp_146 = 2131166252;

  public static final int dp_147 = 2131166253;

  public static final int dp_148 = 2131166254;

  public static final int dp_149 = 2131166255;

  /**
   * dp_15 follows dp_149 in the same way that dp_11 follows dp_109: the two-digit name waits until
   * every three-digit name that starts with the same digits has been placed.
   */
  public static final int dp_15 = 2131166256;

  public static final int dp_150 = 2131166257;

  public static final int dp_151 = 2131166258;

  public static final int dp_152 = 2131166259;

  public static final int dp_153 = 2131166260;

  public static final int dp_154 = 2131166261;

  public static final int dp_155 = 2131166262;

  public static final int dp_156 = 2131166263;

  public static final int dp_157 = 2131166264;

  public static final int dp_158 = 2131166265;

  public static final int dp_159 = 2131166266;

  public static final int dp_16 = 2131166267;

  public static final int dp_160 = 2131166268;

  public static final int dp_161 = 2131166269;

  public static final int dp_162 = 2131166270;

  public static final int dp_163 = 2131166271;

  public static final int dp_164 = 2131166272;

  public static final int dp_165 = 2131166273;

  public static final int dp_166 = 2131166274;

  public static final int dp_167 = 2131166275;

  public static final int dp_168 = 2131166276;

  public static final int dp_169 = 2131166277;

  public static final int dp_17 = 2131166278;

  public static final int dp_170 = 2131166279;

  public static final int dp_171 = 2131166280;

  public static final int dp_172 = 2131166281;

  public static final int dp_173 = 2131166282;

  public static final int dp_174 = 2131166283;

  public static final int dp_175 = 2131166284;

  public static final int dp_176 = 2131166285;

  public static final int dp_177 = 2131166286;

  public static final int dp_178 = 2131166287;

  public static final int dp_179 = 2131166288;

  public static final int dp_18 = 2131166289;

  public static final int dp_180 = 2131166290;

  public static final int dp_181 = 2131166291;

  public static final int dp_182 = 2131166292;

  public static final int dp_183 = 2131166293;

  public static final int dp_184 = 2131166294;

  public static final int dp_185 = 2131166295;

  public static final int dp_186 = 2131166296;

  public static final int dp_187 = 2131166297;

  public static final int dp_188 = 2131166298;

  public static final int dp_189 = 2131166299;

  public static final int dp_19 = 2131166300;

  public static final int dp_190 = 2131166301;

  public static final int dp_191 = 2131166302;

  public static final int dp_192 = 2131166303;

  public static final int dp_193 = 2131166304;

  public static final int dp_194 = 2131166305;

  public static final int dp_195 = 2131166306;

  public static final int dp_196 = 2131166307;

  public static final int dp_197 = 2131166308;

  public static final int dp_198 = 2131166309;

  public static final int dp_199 = 2131166310;

  /**
   * dp_1_5 sits between dp_199 (2131166310) and dp_2 (2131166312). Against dp_199, its fifth
   * character '_' has a higher code than '9'. Against dp_2, its fourth character '1' is lower than
   * '2'.
   */
  public static final int dp_1_5 = 2131166311;

  /**
   * dp_2 is 2131166312. Looking up a size by arithmetic on neighbouring ids does not work: dp_1
   * plus one is 2131166201, which is dp_10.
   */
  public static final int dp_2 = 2131166312;

  public static final int dp_20 = 2131166313;

  public static final int dp_200 = 2131166314;

  public static final int dp_201 = 2131166315;

  public static final int dp_202 = 2131166316;

  public static final int dp_203 = 2131166317;

  public static final int dp_204 = 2131166318;

  public static final int dp_205 = 2131166319;

  public static final int dp_206 = 2131166320;

  public static final int dp_207 = 2131166321;

  public static final int dp_208 = 2131166322;

  public static final int dp_209 = 2131166323;

  public static final int dp_21 = 2131166324;

  public static final int dp_210 = 2131166325;

  public static final int dp_211 = 2131166326;

  public static final int dp_212 = 2131166327;

  public static final int dp_213 = 2131166328;

  public static final int dp_214 = 2131166329;

  public static final int dp_215 = 2131166330;

  public static final int dp_216 = 2131166331;

  public static final int dp_217 = 2131166332;

  public static final int dp_218 = 2131166333;

  public static final int dp_219 = 2131166334;

  public static final int dp_22 = 2131166335;

  public static final int dp_220 = 2131166336;

  public static final int dp_221 = 2131166337;

  public static final int dp_222 = 2131166338;

  public static final int dp_223 = 2131166339;

  public static final int dp_224 = 2131166340;

  public static final int dp_225 = 2131166341;

  public static final int dp_226 = 2131166342;

  public static final int dp_227 = 2131166343;

  public static final int dp_228 = 2131166344;

  public static final int dp_229 = 2131166345;

  public static final int dp_23 = 2131166346;

  public static final int dp_230 = 2131166347;

  public static final int dp_231 = 2131166348;

  public static final int dp_232 = 2131166349;

  public static final int dp_233 = 2131166350;

  public static final int dp_234 = 2131166351;

  public static final int dp_235 = 2131166352;

  public static final int dp_236 = 2131166353;

  public static final int dp_237 = 2131166354;

  public static final int dp_238 = 2131166355;

  public static final int dp_239 = 2131166356;

  public static final int dp_24 = 2131166357;

  public static final int dp_240 = 2131166358;

  public static final int dp_241 = 2131166359;

  public static final int dp_242 = 2131166360;

  public static final int dp_243 = 2131166361;

  public static final int dp_244 = 2131166362;

  public static final int dp_245 = 2131166363;

  public static final int dp_246 = 2131166364;

  public static final int dp_247 = 2131166365;

  public static final int dp_248 = 2131166366;

  public static final int dp_249 = 2131166367;

  public static final int dp_25 = 2131166368;

  public static final int dp_250 = 2131166369;

  public static final int dp_251 = 2131166370;

  public static final int dp_252 = 2131166371;

  public static final int dp_253 = 2131166372;

  public static final int dp_254 = 2131166373;

  public static final int dp_255 = 2131166374;

  public static final int dp_256 = 2131166375;

  public static final int dp_257 = 2131166376;

  public static final int dp_258 = 2131166377;

  public static final int dp_259 = 2131166378;

  public static final int dp_26 = 2131166379;

  public static final int dp_260 = 2131166380;

  public static final int dp_261 = 2131166381;

  public static final int dp_262 = 2131166382;

  public static final int dp_263 = 2131166383;

  public static final int dp_264 = 2131166384;

  public static final int dp_265 = 2131166385;

  public static final int dp_266 = 2131166386;

  public static final int dp_267 = 2131166387;

  public static final int dp_268 = 2131166388;

  public static final int dp_269 = 2131166389;

  public static final int dp_27 = 2131166390;

  public static final int dp_270 = 2131166391;

  public static final int dp_271 = 2131166392;

  public static final int dp_272 = 2131166393;

  public static final int dp_273 = 2131166394;

  public static final int dp_274 = 2131166395;

  public static final int dp_275 = 2131166396;

  public static final int dp_276 = 2131166397;

  public static final int dp_277 = 2131166398;

  public static final int dp_278 = 2131166399;

  public static final int dp_279 = 2131166400;

  public static final int dp_28 = 2131166401;

  public static final int dp_280 = 2131166402;

  public static final int dp_281 = 2131166403;

  public static final int dp_282 = 2131166404;

  public static final int dp_283 = 2131166405;

  public static final int dp_284 = 2131166406;

  public static final int dp_285 = 2131166407;

  public static final int dp_286 = 2131166408;

  public static final int dp_287 = 2131166409;

  public static final int dp_288 = 2131166410;

  public static final int dp_289 = 2131166411;

  public static final int dp_29 = 2131166412;

  public static final int dp_290 = 2131166413;

  public static final int dp_291 = 2131166414;

  public static final int dp_292 = 2131166415;

  public static final int dp_293 = 2131166416;

  public static final int dp_294 = 2131166417;

  public static final int dp_295 = 2131166418;

  public static final int dp_296 = 2131166419;

  public static final int dp_297 = 2131166420;

  public static final int dp_298 = 2131166421;

  public static final int dp_299 = 2131166422;

  /**
   * The same rule as dp_1_5 applies here: dp_2_5 (2131166423) follows dp_299 (2131166422) and
   * comes before dp_3 (2131166424).
   */
  public static final int dp_2_5 = 2131166423;

  public static final int dp_3 = 2131166424;

  public static final int dp_30 = 2131166425;

  public static final int dp_300 = 2131166426;

  public static final int dp_301 = 2131166427;

  public static final int dp_302 = 2131166428;

  public static final int dp_303 = 2131166429;

  public static final int dp_304 = 2131166430;

  public static final int dp_305 = 2131166431;

  public static final int dp_306 = 2131166432;

  public static final int dp_307 = 2131166433;

  public static final int dp_308 = 2131166434;

  public static final int dp_309 = 2131166435;

  public static final int dp_31 = 2131166436;

  public static final int dp_310 = 2131166437;

  public static final int dp_311 = 2131166438;

  public static final int dp_312 = 2131166439;

  public static final int dp_313 = 2131166440;

  public static final int dp_314 = 2131166441;

  public static final int dp_315 = 2131166442;

  public static final int dp_316 = 2131166443;

  public static final int dp_317 = 2131166444;

  public static final int dp_318 = 2131166445;

  public static final int dp_319 = 2131166446;

  public static final int dp_32 = 2131166447;

  public static final int dp_320 = 2131166448;

  public static final int dp_321 = 2131166449;

  public static final int dp_322 = 2131166450;

  public static final int dp_323 = 2131166451;

  public static final int dp_324 = 2131166452;

  public static final int dp_325 = 2131166453;

  public static final int dp_326 = 2131166454;

  public static final int dp_327 = 2131166455;

  public static final int dp_328 = 2131166456;

  public static final int dp_329 = 2131166457;

  public static final int dp_33 = 2131166458;

  public static final int dp_330 = 2131166459;

  public static final int dp_331 = 2131166460;

  public static final int dp_332 = 2131166461;

  public static final int dp_333 = 2131166462;

  public static final int dp_334 = 2131166463;

  public static final int dp_335 = 2131166464;

  public static final int dp_336 = 2131166465;

  public static final int dp_337 = 2131166466;

  public static final int dp_338 = 2131166467;

  public static final int dp_339 = 2131166468;

  public static final int dp_34 = 2131166469;

  public static final int dp_340 = 2131166470;

  public static final int dp_341 = 2131166471;

  public static final int dp_342 = 2131166472;

  public static final int dp_343 = 2131166473;

  public static final int dp_344 = 2131166474;

  public static final int dp_345 = 2131166475;

  public static final int dp_346 = 2131166476;

  public static final int dp_347 = 2131166477;

  public static final int dp_348 = 2131166478;

  public static final int dp_349 = 2131166479;

  public static final int dp_35 = 2131166480;

  public static final int dp_350 = 2131166481;

  public static final int dp_351 = 2131166482;

  public static final int dp_352 = 2131166483;

  public static final int dp_353 = 2131166484;

  public static final int dp_354 = 2131166485;

  public static final int dp_355 = 2131166486;

  public static final int dp_356 = 2131166487;

  public static final int dp_357 = 2131166488;

  public static final int dp_358 = 2131166489;

  public static final int dp_359 = 2131166490;

  public static final int dp_36 = 2131166491;

  /**
   * dp_360 is 2131166492 and dp_365 is 2131166493. Their values differ by one although their names
   * differ by five, because consecutive names here take consecutive values, whatever number the
   * name carries.
   */
  public static final int dp_360 = 2131166492;

  public static final int dp_365 = 2131166493;

  public static final int dp_37 = 2131166494;

  public static final int dp_370 = 2131166495;

  public static final int dp_38 = 2131166496;

  public static final int dp_39 = 2131166497;

  public static final int dp_3_5 = 2131166498;

  public static final int dp_4 = 2131166499;

  public static final int dp_40 = 2131166500;

  /**
   * dp_400 (2131166501) falls between dp_40 (2131166500) and dp_41 (2131166502) by the prefix
   * rule. The same rule scatters the names above 360 among the two-digit ones: dp_365 after dp_36,
   * dp_410 after dp_41, and so on.
   */
  public static final int dp_400 = 2131166501;

  public static final int dp_41 = 2131166502;

  public static final int dp_410 = 2131166503;

  public static final int dp_42 = 2131166504;

  public static final int dp_422 = 2131166505;

  public static final int dp_43 = 2131166506;

  public static final int dp_44 = 2131166507;

  public static final int dp_45 = 2131166508;

  public static final int dp_46 = 2131166509;

  public static final int dp_47 = 2131166510;

  public static final int dp_472 = 2131166511;

  public static final int dp_48 = 2131166512;

  public static final int dp_49 = 2131166513;

  public static final int dp_4_5 = 2131166514;

  public static final int dp_5 = 2131166515;

  public static final int dp_50 = 2131166516;

  public static final int dp_500 = 2131166517;

  public static final int dp_51 = 2131166518;

  public static final int dp_52 = 2131166519;

  public static final int dp_53 = 2131166520;

  public static final int dp_54 = 2131166521;

  public static final int dp_55 = 2131166522;

  public static final int dp_56 = 2131166523;

  public static final int dp_57 = 2131166524;

  public static final int dp_58 = 2131166525;

  public static final int dp_59 = 2131166526;

  public static final int dp_6 = 2131166527;

  public static final int dp_60 = 2131166528;

  /**
   * dp_600 follows dp_60 and comes before dp_61, again because dp_60 is its prefix.
   */
  public static final int dp_600 = 2131166529;

  public static final int dp_61 = 2131166530;

  public static final int dp_62 = 2131166531;

  public static final int dp_63 = 2131166532;

  public static final int dp_64 = 2131166533;

  public static final int dp_640 = 2131166534;

  public static final int dp_65 = 2131166535;

  public static final int dp_66 = 2131166536;

  public static final int dp_67 = 2131166537;

  public static final int dp_68 = 2131166538;

  public static final int dp_69 = 2131166539;

  public static final int dp_7 = 2131166540;

  public static final int dp_70 = 2131166541;

  public static final int dp_71 = 2131166542;

  public static final int dp_72 = 2131166543;

  public static final int dp_720 = 2131166544;

  public static final int dp_73 = 2131166545;

  public static final int dp_74 = 2131166546;

  public static final int dp_75 = 2131166547;

  public static final int dp_76 = 2131166548;

  public static final int dp_77 = 2131166549;

  public static final int dp_78 = 2131166550;

  public static final int dp_79 = 2131166551;

  public static final int dp_8 = 2131166552;

  public static final int dp_80 = 2131166553;

  public static final int dp_81 = 2131166554;

  public static final int dp_82 = 2131166555;

  public static final int dp_83 = 2131166556;

  public static final int dp_84 = 2131166557;

  public static final int dp_85 = 2131166558;

  public static final int dp_86 = 2131166559;

  public static final int dp_87 = 2131166560;

  public static final int dp_88 = 2131166561;

  public static final int dp_89 = 2131166562;

  /**
   * dp_9 (2131166563) follows dp_89 and comes before dp_90. A single-digit name is placed only
   * after every longer name whose first digit is lower.
   */
  public static final int dp_9 = 2131166563;

  public static final int dp_90 = 2131166564;

  public static final int dp_91 = 2131166565;

  public static final int dp_92 = 2131166566;

  public static final int dp_93 = 2131166567;

  public static final int dp_94 = 2131166568;

  public static final int dp_95 = 2131166569;

  public static final int dp_96 = 2131166570;

  public static final int dp_97 = 2131166571;

  public static final int dp_98 = 2131166572;

  public static final int dp_99 = 2131166573;

  /**
   * Names with m after the second underscore sort after every name that has a digit there, since
   * 'm' has a higher code than '9'. This group starts here at 2131166574, right after dp_99 at
   * 2131166573.
   */
  public static final int dp_m_1 = 2131166574;

  public static final int dp_m_10 = 2131166575;

  public static final int dp_m_12 = 2131166576;

  /**
   * dp_m_2 (2131166577) follows dp_m_12 (2131166576) for the same reason that dp_2 follows dp_199.
   */
  public static final int dp_m_2 = 2131166577;

  public static final int dp_m_20 = 2131166578;

  public static final int dp_m_30 = 2131166579;

  public static final int dp_m_4 = 2131166580;

  public static final int dp_m_5 = 2131166581;

  public static final int dp_m_60 = 2131166582;

  /**
   * This is the last dp_ constant, at 2131166583.
   */
  public static final int dp_m_8 = 2131166583;

  /**
   * The sp_ names sort after every dp_ name because 's' has a higher code than 'd'. Inside each
   * group the values step by one, but sp_10 (2131167143) is 560 above dp_m_8 (2131166583), and no
   * constant in this class lies between them.
   */
  public static final int sp_10 = 2131167143;

  public static final int sp_11 = 2131167144;

  public static final int sp_12 = 2131167145;

  public static final int sp_13 = 2131167146;

  public static final int sp_14 = 2131167147;

  public static final int sp_15 = 2131167148;

  public static final int sp_16 = 2131167149;

  public static final int sp_17 = 2131167150;

  public static final int sp_18 = 2131167151;

  public static final int sp_19 = 2131167152;

  public static final int sp_20 = 2131167153;

  public static final int sp_21 = 2131167154;

  public static final int sp_22 = 2131167155;

  public static final int sp_23 = 2131167156;

  public static final int sp_24 = 2131167157;

  public static final int sp_25 = 2131167158;

  public static final int sp_28 = 2131167159;

  /**
   * sp_3 (2131167160) sits right after sp_28 (2131167159) and before sp_30. There is no sp_26,
   * sp_27 or sp_29 here, so those numbers take no value.
   */
  public static final int sp_3 = 2131167160;

  public static final int sp_30 = 2131167161;

  public static final int sp_32 = 2131167162;

  public static final int sp_34 = 2131167163;

  public static final int sp_36 = 2131167164;

  public static final int sp_38 = 2131167165;

  /**
   * sp_4 is 2131167166, between sp_38 (2131167165) and sp_40 (2131167167), by the prefix rule.
   */
  public static final int sp_4 = 2131167166;

  public static final int sp_40 = 2131167167;

  public static final int sp_42 = 2131167168;

  public static final int sp_48 = 2131167169;

  public static final int sp_5 = 2131167170;

  public static final int sp_6 = 2131167171;

  public static final int sp_7 = 2131167172;

  public static final int sp_8 = 2131167173;

  /**
   * This is the highest value in the class, 2131167174. The single-digit sp_5 to sp_9 close the
   * list because each starts with a digit above the first digit of every earlier sp_ name.
   */
  public static final int sp_9 = 2131167174;

  /**
   * Private and empty so the class cannot be instantiated; every member is a static constant.
   */
  private R$dimen() {
  }
}
