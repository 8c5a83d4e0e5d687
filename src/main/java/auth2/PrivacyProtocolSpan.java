/*
 * Clickable span for protocol page index 0 that draws its text in linkColor with no underline or
 * shadow. On tap it opens the page for its stored name and URL through ProtocolTextHelper.
 */
package auth2;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;


public final class PrivacyProtocolSpan extends ClickableSpan {
    public final AuthState config;
    public final String protocolName;
    public final String protocolUrl;
    public final int linkColor;

    /**
     * Takes the name before the URL, the reverse of CarrierProtocolSpan and UserProtocolSpan;
     * config is stored but not read in this class.
     */
    public PrivacyProtocolSpan(int linkColor, AuthState config, String protocolName, String protocolUrl) {
        super();
        this.protocolName = protocolName;
        this.protocolUrl = protocolUrl;
        this.config = config;
        this.linkColor = linkColor;
    }

    @Override
    public void onClick(View widget) {
        try {
            // There is no config null check here, so a span with a null config still opens its
            // page.
            ProtocolTextHelper.openProtocolPage(0, protocolName, protocolUrl);
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    @Override
    public void updateDrawState(TextPaint textPaint) {
        try {
            textPaint.setUnderlineText(false);
            textPaint.setColor(linkColor);
            textPaint.clearShadowLayer();

        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }
}
