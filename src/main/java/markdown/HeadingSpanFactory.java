package markdown;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import markdown.MarkdownConfiguration;
import markdown.ReportManager;
import markdown.SpanFactory;

public final class HeadingSpanFactory implements SpanFactory {

    @Nullable
    @Override
    public final Object getSpans(@NonNull MarkdownConfiguration configuration, @NonNull ReportManager props) {
        // Each call creates a new heading span styled by the configured theme.
        return new spans.HeadingSpan(configuration.theme);
    }
}
