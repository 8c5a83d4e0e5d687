/*
 * Clickable span for protocol page index 3 that carries no name or URL of its own. It draws text
 * in linkColor with no underline or shadow and calls ProtocolTextHelper.openProtocolPage with
 * nulls for both.
 */
package auth2;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import java.util.Objects;


public final class ServiceProtocolSpan extends ClickableSpan {
    public final AuthState config;
    public final String protocolName;
    public final String protocolUrl;
    public final int linkColor;

    public ServiceProtocolSpan(int linkColor, AuthState config) {
        super();
        this.config = config;
        // Always null for this span, so only the page index tells the helper which page to open.
        this.protocolUrl = null;
        this.protocolName = null;
        this.linkColor = linkColor;
    }

    @Override
    public void onClick(View widget) {
        try {
            // A null config throws here, the catch prints it, and the page is not opened.
            Objects.requireNonNull(config);
            ProtocolTextHelper.openProtocolPage(3, protocolName, protocolUrl);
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
