/*
 * Clickable text span that draws its text in linkColor with no underline or shadow and, when
 * tapped, asks ProtocolTextHelper to open protocol page index 2 with its stored name and URL.
 */
package auth2;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import java.util.Objects;


public final class CarrierProtocolSpan extends ClickableSpan {
    public final AuthState config;
    public final String protocolName;
    public final String protocolUrl;
    public final int linkColor;

    /**
     * Takes the URL before the name, the reverse of PrivacyProtocolSpan's constructor.
     */
    public CarrierProtocolSpan(int linkColor, AuthState config, String protocolUrl, String protocolName) {
        super();
        this.config = config;
        this.protocolUrl = protocolUrl;
        this.protocolName = protocolName;
        this.linkColor = linkColor;
    }

    @Override
    public void onClick(View widget) {
        try {
            // A null config throws here, the catch prints it, and no page opens.
            Objects.requireNonNull(config);
            ProtocolTextHelper.openProtocolPage(2, protocolName, protocolUrl);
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
