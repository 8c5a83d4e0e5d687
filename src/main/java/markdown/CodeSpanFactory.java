/*
 * Markwon span factory that returns a new inline code span, styled by the configuration's theme,
 * on each call; the render props are not read.
 */
package markdown;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.noties.markwon.MarkwonConfiguration;
import io.noties.markwon.RenderProps;
import io.noties.markwon.SpanFactory;

import io.noties.markwon.core.spans.CodeSpan;

public final class CodeSpanFactory implements SpanFactory {

    @Nullable
    @Override
    public final Object getSpans(@NonNull MarkwonConfiguration configuration, @NonNull RenderProps props) {
        return new CodeSpan(configuration.theme());
    }
}
