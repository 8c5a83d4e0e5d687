/*
 * Builds an agreement sentence naming an operator protocol and up to two more, attaches a span to
 * each name, styles the TextView and positions the layout that holds it. setProtocolText assembles
 * fullText from separators and names and copies it into spannedText. It then locates each name
 * with indexOf to place its span, and calls applyMargins, which converts dp values with dpToPx and
 * treats -1 as unset. setProtocolText also saves the context, state and operator type in static
 * fields, and openProtocolPage reads appContext and operatorInfo from there, so it depends on an
 * earlier setProtocolText call.
 */
package auth2;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chuanglan.shanyan_sdk.view.CTCCPrivacyProtocolActivity;
import common2.AuthUtils;
import config.AppConstants;
import listener.WeChatPayLogic;
import app.support.CommonUtils;
import app.utils.DensityUtils;

/**
 * SDK中用于处理协议文本显示
 */
public final class ProtocolTextHelper {

    /**
     * Saved by the last setProtocolText call; these statics are shared by all callers, so each
     * call replaces the previous values.
     */
    public static AuthState authState;

    public static Context appContext;

    /**
     * Appended after "|" in the text passed to the listener in openProtocolPage.
     */
    public static String operatorInfo;

    public static SpannableStringBuilder spannedText;

    /**
     * fullText is the assembled sentence. protocol1 to protocol3 hold each extra protocol's
     * fragment with its separator, or an empty string when that protocol has no name, and the span
     * code treats empty as absent.
     */
    public static String fullText;
    public static String protocol1;
    public static String protocol2;
    public static String protocol3;

    /**
     * protocolName0 is the name that isOperatorProtocolLast moves to the front or the end. Spans
     * for protocolName1 and protocolName2 are placed by searching fullText for those parameters,
     * while the text itself is built from the names held in state. Margin and offset arguments are
     * dp values, with -1 meaning not set.
     */
    public static void setProtocolText(AuthState state, Context context, TextView protocolTextView, String protocolName0,
                                String protocolName1, String protocolName2, String protocolUrl0, String protocolUrl1, String protocolUrl2, int protocolColor, int textColor, ViewGroup protocolLayoutG, int topMar, int bottomMar, int loginOffsetY_B, String operatorType) {
        try {
            appContext = context;
            authState = state;
            operatorInfo = operatorType;
            String protocolText0;
            String protocolText1 = "、";
            String protocolText2;
            String protocolText3;
            String operatorProtocolPrefix;
            // Custom wording is all-or-nothing: if any of the five strings from state is empty,
            // all of them fall back to the defaults, and protocolText1 keeps its initial "、".
            if (!(AuthUtils.isNotEmpty(state.getPrivacyStart()) && AuthUtils.isNotEmpty(state.getFirstSeparator()) && AuthUtils.isNotEmpty(state.getSecondSeparator()) && AuthUtils.isNotEmpty(state.getThirdSeparator()) && AuthUtils.isNotEmpty(state.getPrivacyEnd()))) {
                protocolText2 = "、";
                protocolText0 = "和";
                protocolText3 = "同意";
                operatorProtocolPrefix = "并授权" + CommonUtils.getAppName(context) + "获取本机号码";
            } else {
                protocolText0 = state.getFirstSeparator();
                protocolText1 = state.getSecondSeparator();
                protocolText2 = state.getThirdSeparator();
                protocolText3 = state.getPrivacyStart();
                operatorProtocolPrefix = state.getPrivacyEnd();
            }
            // Unless withoutBrackets is set, each name is wrapped in 《》. The span code below
            // depends on this and widens each span by one character on each side.
            if (!state.isWithoutBrackets()) {
                // With the operator protocol first, each extra fragment is separator then name.
                // With the defaults and names A, B, C (A being protocolName0), fullText reads
                // 同意《A》和《B》、《C》 followed by the authorization suffix.
                if (!state.isOperatorProtocolLast()) {
                    if (AuthUtils.isNotEmpty(state.getFirstProtocolName())) {
                        protocol1 = protocolText0 + "《" + state.getFirstProtocolName() + "》";
                    } else {
                        protocol1 = "";
                    }
                    if (AuthUtils.isNotEmpty(state.getSecondProtocolName())) {
                        protocol2 = protocolText1 + "《" + state.getSecondProtocolName() + "》";
                    } else {
                        protocol2 = "";
                    }
                    if (AuthUtils.isNotEmpty(null)) {
                        protocol3 = protocolText2 + "《" + (String) null + "》";
                    } else {
                        protocol3 = "";
                    }

                    fullText = protocolText3 + "《" + protocolName0 + "》" + protocol1 + protocol2+protocol3+operatorProtocolPrefix;
                } else {
                    // With the operator protocol last, each extra fragment is name then separator,
                    // so the same inputs give 同意《B》和《C》、《A》 plus the suffix.
                    if (AuthUtils.isNotEmpty(state.getFirstProtocolName())) {
                        protocol1 = "《" + state.getFirstProtocolName() + "》" + protocolText0;
                    } else {
                        protocol1 = "";
                    }
                    if (AuthUtils.isNotEmpty(state.getSecondProtocolName())) {
                        protocol2 = "《" + state.getSecondProtocolName() + "》" + protocolText1;
                    } else {
                        protocol2 = "";
                    }
                    if (AuthUtils.isNotEmpty(null)) {
                        protocol3 = "《" + (String) null + "》" + protocolText2;
                    } else {
                        protocol3 = "";
                    }
                    fullText = protocolText3 + protocol1 + protocol2+protocol3 + "《" + protocolName0 + "》" + operatorProtocolPrefix;
                }
            } else {
                // These are the same two orderings without brackets. For example, the
                // operator-first case gives 同意A和B、C plus the suffix.
                if (!state.isOperatorProtocolLast()) {
                    if (AuthUtils.isNotEmpty(state.getFirstProtocolName())) {
                        protocol1 = protocolText0 + state.getFirstProtocolName();
                    } else {
                        protocol1 = "";
                    }
                    if (AuthUtils.isNotEmpty(state.getSecondProtocolName())) {
                        protocol2 = protocolText1 + state.getSecondProtocolName();
                    } else {
                        protocol2 = "";
                    }

                    if (AuthUtils.isNotEmpty(null)) {
                        protocol3 =  protocolText2+ (String) null;
                    } else {
                        protocol3 = "";
                    }
                    fullText = protocolText3 + protocolName0 + protocol1 + protocol2 + protocol3+operatorProtocolPrefix;
                } else {
                    if (AuthUtils.isNotEmpty(state.getFirstProtocolName())) {
                        protocol1 = state.getFirstProtocolName() + protocolText0;
                    } else {
                        protocol1 = "";
                    }
                    if (AuthUtils.isNotEmpty(state.getSecondProtocolName())) {
                        protocol2 = state.getSecondProtocolName() + protocolText1;
                    } else {
                        protocol2 = "";
                    }
                    if (AuthUtils.isNotEmpty(null)) {
                        protocol3 = (String) null + protocolText2;
                    } else {
                        protocol3 = "";
                    }
                    fullText = protocolText3 + protocol1 + protocol2+ protocol3+ protocolName0 + operatorProtocolPrefix;

                }

            }

            // A fresh builder on each call holds the text that the spans are attached to.
            spannedText = new SpannableStringBuilder();
            spannedText.append(fullText);

            int start;
            // Each span gets the colour, the state and its protocol's name and URL; the argument
            // order differs between the span types.
            PrivacyProtocolSpan protocol0Span = new PrivacyProtocolSpan(protocolColor, state, protocolUrl0, protocolName0);
            UserProtocolSpan protocol1Span = new UserProtocolSpan(protocolColor, state, protocolName1, protocolUrl1);
            CarrierProtocolSpan protocol2Span = new CarrierProtocolSpan(protocolColor, state, protocolName2, protocolUrl2);

            new ServiceProtocolSpan(protocolColor, state);


            // Span placement has to find names that were actually written into fullText. When a
            // name is missing, indexOf gives -1 and setSpan throws; the catch below absorbs this,
            // so the TextView text is never set.
            if (state.isWithoutBrackets()) {
                // The operator name is located first when it leads the sentence or when there is
                // no first extra protocol. Each later search starts past the previous match, so a
                // name that also appears earlier is not picked up at that earlier position.
                if (!state.isOperatorProtocolLast() || protocol1 == null || protocol1.length() == 0) {
                    start = fullText.indexOf(protocolName0);
                    spannedText.setSpan(protocol0Span, start, start + protocolName0.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

                    int start1 = 0;
                    if (protocol1 != null && protocol1.length() > 0) {
                        start1 = fullText.indexOf(protocolName1, start + protocolName0.length());
                        spannedText.setSpan(protocol1Span, start1, start1 + protocolName1.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    }

                    int start2 = 0;
                    if (protocol2 != null && protocol2.length() > 0) {
                        start2 = fullText.indexOf(protocolName2, start1 + protocolName1.length());
                        spannedText.setSpan(protocol2Span, start2, start2 + protocolName2.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    }

                    if (protocol3 != null && protocol3.length() > 0) {
                        // the third protocol has no name, so this lookup throws
                        fullText.indexOf((String) null, start2 + protocolName2.length());
                    }
                } else {
                    // With the operator protocol last, the first extra name is searched from the
                    // start and the second after it. protocolName0 is searched after whichever
                    // came last, so it lands on the occurrence at the end.
                    start = fullText.indexOf(protocolName1);//头部协议
                    spannedText.setSpan(protocol1Span, start, start + protocolName1.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

                    if (protocol2 != null && protocol2.length() > 0) {
                        int start2 = fullText.indexOf(protocolName2, start + protocolName1.length());
                        spannedText.setSpan(protocol2Span, start2, start2 + protocolName2.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

                        if (protocol3 != null && protocol3.length() > 0) {
                            // the third protocol has no name, so this lookup throws
                            fullText.indexOf((String) null, start2 + protocolName2.length());
                        }
                        start = fullText.indexOf(protocolName0, start2 + protocolName2.length());
                    } else {
                        start = fullText.indexOf(protocolName0, start + protocolName1.length());
                    }
                    spannedText.setSpan(protocol0Span, start, start + protocolName0.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                }
            } else {
                if (!state.isOperatorProtocolLast() || protocol1 == null || protocol1.length() == 0) {
                    // In the bracketed case, start moves one character back and the end two past
                    // the name, so the span covers 《name》. For 同意《A》..., indexOf("A") is 3, which
                    // gives the range 2 to 5.
                    start = fullText.indexOf(protocolName0) - 1;
                    spannedText.setSpan(protocol0Span, start, start + protocolName0.length() + 2, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

                    int start1 = 0;
                    if (protocol1 != null && protocol1.length() > 0) {
                        start1 = fullText.indexOf(protocolName1, start + protocolName0.length()) - 1;
                        spannedText.setSpan(protocol1Span, start1, start1 + protocolName1.length() + 2, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    }

                    int start2 = 0;
                    if (protocol2 != null && protocol2.length() > 0) {
                        start2 = fullText.indexOf(protocolName2, start1 + protocolName1.length()) - 1;
                        spannedText.setSpan(protocol2Span, start2, start2 + protocolName2.length() + 2, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    }
                    if (protocol3 != null && protocol3.length() > 0) {
                        // the third protocol has no name, so this lookup throws
                        fullText.indexOf((String) null, start2 + protocolName2.length());
                    }
                } else {
                    // This follows the same order as the unbracketed operator-last case, with each
                    // range widened to include the brackets.
                    start = fullText.indexOf(protocolName1) - 1;
                    spannedText.setSpan(protocol1Span, start, start + protocolName1.length() + 2, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    if (protocol2 != null && protocol2.length() > 0) {
                        int start2 = fullText.indexOf(protocolName2, start + protocolName1.length()) - 1;
                        spannedText.setSpan(protocol2Span, start2, start2 + protocolName2.length() + 2, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

                        if (protocol3 != null && protocol3.length() > 0) {
                            // the third protocol has no name, so this lookup throws
                            fullText.indexOf((String) null, start2 + protocolName2.length());
                        }
                        start = fullText.indexOf(protocolName0, start2 + protocolName2.length()) - 1;
                    } else {
                        start = fullText.indexOf(protocolName0, start + protocolName1.length()) - 1;
                    }
                    spannedText.setSpan(protocol0Span, start, start + protocolName0.length() + 2, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                }
            }
            // The int offsets are passed on as dp values, and applyMargins treats -1 as not set.
            applyMargins(context, protocolLayoutG, topMar, bottomMar, loginOffsetY_B, state);

            // LinkMovementMethod lets the TextView pass taps to clickable spans. The transparent
            // highlight removes the colour a pressed span would otherwise show.
            protocolTextView.setMovementMethod(LinkMovementMethod.getInstance());
            protocolTextView.setTextColor(textColor);
            protocolTextView.setHighlightColor(Color.TRANSPARENT);
            // isGravityLeft selects left alignment; otherwise the text is centred.
            if (state.isGravityLeft()) {
                protocolTextView.setGravity(Gravity.LEFT);
            } else {
                protocolTextView.setGravity(Gravity.CENTER);
            }
            protocolTextView.setText(spannedText);

        } catch (Exception e) {
            // Any failure while building or placing spans is printed. The remaining steps,
            // including margins and TextView setup, are then skipped.
            e.printStackTrace();
        } finally {
            spannedText.clear();
            spannedText.clearSpans();
        }

    }

    /**
     * Positions the layout inside a RelativeLayout using two sentinels. When y is -1, the layout
     * is anchored to the parent's bottom with y2 as the bottom margin; otherwise it is anchored to
     * the top with y as the top margin. When loginOffsetY_B is -1, the side margins are 40 and 60
     * with horizontal centring; otherwise that value is used on both sides, and
     * uiConfig.centerHorizontal picks the horizontal rule.
     */
    public static void applyMargins(Context context, ViewGroup layout, float y, float y2, float loginOffsetY_B,
                                     AuthState uiConfig) {
        // The layout must already have layout params, since they are read here. Width and height
        // are forced to wrap content before being copied, so any size set earlier is dropped.
        ViewGroup.LayoutParams layoutParams = layout.getLayoutParams();
        layoutParams.width = RelativeLayout.LayoutParams.WRAP_CONTENT;
        layoutParams.height = RelativeLayout.LayoutParams.WRAP_CONTENT;

        ViewGroup.MarginLayoutParams marginLayoutParams = new ViewGroup.MarginLayoutParams(layoutParams);

        int topMar = dpToPx(context, y);
        int bottom = dpToPx(context, y2);
        int loginOffsetY_B2 = dpToPx(context, loginOffsetY_B);
        // The tests use the raw dp arguments rather than the converted pixels, so -1 is detected
        // before conversion.
        if (loginOffsetY_B == -1 && y == -1) {
            marginLayoutParams.setMargins(0, 0, 0, bottom);
        } else if (loginOffsetY_B != -1 && y == -1) {
            marginLayoutParams.setMargins(loginOffsetY_B2, 0, 0, bottom);
        } else if (loginOffsetY_B == -1 && y != -1) {
            marginLayoutParams.setMargins(0, topMar, 0, 0);
        } else if (loginOffsetY_B != -1 && y != -1) {
            marginLayoutParams.setMargins(loginOffsetY_B2, topMar, 0, 0);
        }
        // The RelativeLayout params copy the margins just set. Every branch below then overwrites
        // left and right, so only the top and bottom from setMargins survive.
        RelativeLayout.LayoutParams relLayoutParam3 = new RelativeLayout.LayoutParams(
                marginLayoutParams);

        if (loginOffsetY_B == -1 && y == -1) {
            // With no horizontal offset, the side margins are 40 and 60 converted with
            // DensityUtils.toPx, and the layout is centred.
            relLayoutParam3.leftMargin = DensityUtils.toPx(context, 40);
            relLayoutParam3.rightMargin = DensityUtils.toPx(context, 60);
            relLayoutParam3.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            relLayoutParam3.addRule(RelativeLayout.CENTER_HORIZONTAL);
        } else if (loginOffsetY_B != -1 && y == -1) {
            // The offset is applied to both sides. Without uiConfig or its centerHorizontal flag,
            // the layout aligns to the parent's left edge.
            relLayoutParam3.leftMargin = DensityUtils.toPx(context, loginOffsetY_B);
            relLayoutParam3.rightMargin = DensityUtils.toPx(context, loginOffsetY_B);
            relLayoutParam3.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            if (uiConfig != null && uiConfig.centerHorizontal) {
                relLayoutParam3.addRule(RelativeLayout.CENTER_HORIZONTAL);
            } else {
                relLayoutParam3.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
            }
        } else if (loginOffsetY_B == -1 && y != -1) {
            relLayoutParam3.leftMargin = DensityUtils.toPx(context, 40);
            relLayoutParam3.rightMargin = DensityUtils.toPx(context, 60);
            relLayoutParam3.addRule(RelativeLayout.ALIGN_PARENT_TOP);
            relLayoutParam3.addRule(RelativeLayout.CENTER_HORIZONTAL);
        } else if (loginOffsetY_B != -1 && y != -1) {
            relLayoutParam3.leftMargin = DensityUtils.toPx(context, loginOffsetY_B);
            relLayoutParam3.rightMargin = DensityUtils.toPx(context, loginOffsetY_B);
            relLayoutParam3.addRule(RelativeLayout.ALIGN_PARENT_TOP);
            if (uiConfig != null && uiConfig.centerHorizontal) {
                relLayoutParam3.addRule(RelativeLayout.CENTER_HORIZONTAL);
            } else {
                relLayoutParam3.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
            }
        }
        layout.setLayoutParams(relLayoutParam3);
    }


    /**
     * Rounds by adding 0.5 before truncating, so 10 dp at density 2.75 gives 27.5 + 0.5 = 28 px.
     * Negative inputs truncate toward zero, so -1 at density 2.75 gives -2.
     */
    public static int dpToPx(Context context, float y) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (y * scale + 0.5f);
    }


    /**
     * When a listener is set in AppConstants.payLogic, it is told of the click with action 1, the
     * protocol type and "name|operator". The protocol page activity is then opened with url and
     * title extras, using whatever context the last setProtocolText call stored.
     */
    public static void openProtocolPage(int protocolType, String protocolUrl, String protocolName) {
        WeChatPayLogic payLogic = AppConstants.payLogic;
        if (payLogic != null) {
            payLogic.onAction(1, protocolType, protocolName + "|" + operatorInfo);
        }
        Intent intent = new Intent(appContext, CTCCPrivacyProtocolActivity.class);
        intent.putExtra("url", protocolUrl);
        intent.putExtra("title", protocolName);
        // NEW_TASK is needed because appContext need not be an Activity, and Android refuses to
        // start an activity from another kind of context without this flag.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        appContext.startActivity(intent);
    }

}
