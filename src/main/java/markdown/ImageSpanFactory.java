package markdown;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import markdown.MarkdownConfiguration;
import markdown.ReportManager;
import markdown.SpanFactory;

import render.CoreProps;

public final class ImageSpanFactory implements SpanFactory {

    @Nullable
    @Override
    public final Object getSpans(@NonNull MarkdownConfiguration configuration, @NonNull ReportManager props) {
        // Expects the image size property to be set in the props.
        return new spans.ImageSpan(configuration.theme, CoreProps.IMAGE_SIZE.require(props));
    }
}
