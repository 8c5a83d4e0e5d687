package markdown;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import markdown.MarkdownConfiguration;
import markdown.ReportManager;
import markdown.SpanFactory;

import spans.CodeSpan;

public final class CodeSpanFactory implements SpanFactory {

    @Nullable
    @Override
    public final Object getSpans(@NonNull MarkdownConfiguration configuration, @NonNull ReportManager props) {
        // Each call creates a new code span styled by the configured theme.
        return new CodeSpan(configuration.theme);
    }
}
