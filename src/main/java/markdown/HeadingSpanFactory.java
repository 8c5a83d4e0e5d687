package markdown;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.noties.markwon.MarkwonConfiguration;
import io.noties.markwon.RenderProps;
import io.noties.markwon.SpanFactory;
import io.noties.markwon.core.CoreProps;

public final class HeadingSpanFactory implements SpanFactory {

    @Nullable
    @Override
    public final Object getSpans(@NonNull MarkwonConfiguration configuration, @NonNull RenderProps props) {
        // Each call creates a new heading span of the node's level, styled by the configured theme.
        return new io.noties.markwon.core.spans.HeadingSpan(configuration.theme(), CoreProps.HEADING_LEVEL.require(props));
    }
}
