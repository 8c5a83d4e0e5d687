/*
 * Returns a new link span built from the theme, the destination stored in the render props and the
 * configuration's link resolver. The resolver handles clicks on the span. The destination prop
 * must be set, since require is used.
 */
package markdown;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.noties.markwon.MarkwonConfiguration;
import io.noties.markwon.RenderProps;
import io.noties.markwon.SpanFactory;

import io.noties.markwon.core.CoreProps;

import io.noties.markwon.core.spans.LinkSpan;

public final class LinkSpanFactory implements SpanFactory {

    @Nullable
    @Override
    public final Object getSpans(@NonNull MarkwonConfiguration configuration, @NonNull RenderProps props) {
        return new LinkSpan(
                configuration.theme(),
                CoreProps.LINK_DESTINATION.require(props),
                configuration.linkResolver()
        );
    }
}
