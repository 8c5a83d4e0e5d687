/*
 * Turns a policy sentence marked up with '#' into TextView text with clickable links. The string
 * is split on '#': pieces one and three become the terms and privacy links, and an optional extra
 * title that applyPolicyText appends becomes a third link. Each link calls openPolicyPage, which
 * starts AccountPolicyActivity with a title and a URL as intent extras. setDefaultPolicy runs the
 * string resource through the same path with no extra link.
 */
package account.policy;

import config.AppFlags;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.ui.observer.AppContext;

import com.pelnemex.account.base.R;
import com.pelnemex.account.ui.AccountPolicyActivity;
import com.pelnemex.common.business.api.AppConfig;

/**
 *  用户协议、隐私政策文本处理
 *
 */
public final class PolicyTextHelper {

    /**
     * These fields are read when a link is tapped, not when the text is built, so reassigning them
     * changes where existing links lead.
     */
    public static String termsUrl = "https://www.company.example/terms?isapp=1&nocache=1";
    public static String privacyUrl = "https://www.company.example/privacy?isapp=1";

    public static void setDefaultPolicy(Activity activity, TextView textView) {
        String origin = activity.getString(R.string.account_policy);
        applyPolicyText(activity, textView, origin, null, null);
    }

    /**
     * Expects origin shaped like A#T#B#P#C, where T and P are the link texts. Offsets are sums of
     * piece lengths because plainText is origin with every '#' removed. With fewer than four
     * pieces the text color is still set, but the text is left unchanged.
     */
    public static void applyPolicyText(final Activity activity, final TextView textView, String origin, final String linkTitle, final String linkUrl) {
        if (linkTitle != null) {
            // Example: A#T#B#P#C becomes A#T#B#P#C、#L#. That splits into six pieces with L last,
            // because split drops trailing empty strings.
            origin = origin + "、#" + linkTitle + "#";
        }
        if (AppFlags.overrideRegion ? AppFlags.overrideMainland : AppConfig.distribution().isMainland())  {
            textView.setTextColor(Color.parseColor("#8C8B99"));
        } else {
            textView.setTextColor(Color.parseColor("#000000"));
        }
        String[] parts = origin.split("#");
        if (parts.length < 4) {
            return;
        }
        String plainText = origin.replace("#", "");
        int serviceIndex = 0;
        // The extra link starts after everything before it. For piece lengths 2, 4, 1, 4 and 1
        // that is offset 12, and a three-letter title then ends at 15.
        if (parts.length >= 6) {
            serviceIndex = parts[0].length() + parts[1].length() + parts[2].length() + parts[3].length() + parts[4].length();
        }
        int serviceEnd = 0;
        if (serviceIndex > 0) {
            // The extra link's end offset, clamped to the text length.
            serviceEnd = serviceIndex + parts[5].length();
            if (serviceEnd > plainText.length()) {
                serviceEnd = plainText.length();
            }
        }
        int termsStart = parts[0].length();
        int termsEnd = termsStart + parts[1].length();
        int privacyStart = termsEnd + parts[2].length();
        int privacyEnd = privacyStart + parts[3].length();
        if (parts.length < 6) {
            if (privacyEnd > plainText.length()) {
                privacyEnd = plainText.length();
            }
        }

        // 设置可点击的协议链接
        final int color = activity.getResources().getColor(R.color.account_text_color_privacy);
        SpannableStringBuilder builder = new SpannableStringBuilder(plainText);
        // Setting only the color, without calling the superclass, draws the link in the shared
        // resource color without the default underline.
        ClickableSpan clickableSpan1 = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View view) {
                // Both the terms and privacy links pass the current hasPrivacyPolicy flag. The
                // extra link passes false.
                openPolicyPage(activity, parts[1], termsUrl, AppContext.Holder.INSTANCE.hasPrivacyPolicy);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setColor(color);
                textView.postInvalidate();
            }
        };
        builder.setSpan(clickableSpan1, termsStart, termsEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ClickableSpan clickableSpan2 = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View view) {
                openPolicyPage(activity, parts[3], privacyUrl, AppContext.Holder.INSTANCE.hasPrivacyPolicy);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setColor(color);
                textView.postInvalidate();
            }
        };
        builder.setSpan(clickableSpan2, privacyStart, privacyEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The third link is added only when a sixth piece exists and starts past offset zero.
        if (serviceIndex > 0 && serviceEnd > 0) {
            ClickableSpan clickableSpan3 = new ClickableSpan() {
                @Override
                public void onClick(@NonNull View view) {
                    openPolicyPage(activity, linkTitle, linkUrl, false);
                }

                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    ds.setColor(color);
                    textView.postInvalidate();
                }
            };

            builder.setSpan(clickableSpan3, serviceIndex, serviceEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        textView.setText(builder);
        // Without LinkMovementMethod the TextView would not route taps to the ClickableSpans.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * Passes the flag, title and URL under the disable_hyper_link_key, title_key and url_key
     * extras.
     */
    public static void openPolicyPage(Activity activity, String title, String url, boolean hasPrivacyPolicy) {
        Intent intent = new Intent(activity, AccountPolicyActivity.class);
        intent.putExtra("disable_hyper_link_key", hasPrivacyPolicy);
        intent.putExtra("title_key", title);
        intent.putExtra("url_key", url);
        activity.startActivity(intent);
    }

}
