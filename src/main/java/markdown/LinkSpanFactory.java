package markdown;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import markdown.MarkdownConfiguration;
import markdown.ReportManager;
import markdown.SpanFactory;

import render.CoreProps;

import io.noties.markwon.core.spans.LinkSpan;

public final class LinkSpanFactory implements SpanFactory {

    @Nullable
    @Override
    public final Object getSpans(@NonNull MarkdownConfiguration configuration, @NonNull ReportManager props) {
        // Needs the link destination in the props; clicks are handled by the configured link
        // resolver.
        return new LinkSpan(
                configuration.theme,
                CoreProps.LINK_DESTINATION.require(props),
                configuration.linkResolver
        );
    }
}
