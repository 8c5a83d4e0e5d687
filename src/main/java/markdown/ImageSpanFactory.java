package markdown;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.noties.markwon.MarkwonConfiguration;
import io.noties.markwon.RenderProps;
import io.noties.markwon.SpanFactory;

import io.noties.markwon.core.CoreProps;

/**
 * Returns a new spans.ImageSpan built from the theme and the image size in the render props.
 * Because require is used, that size must be set for the node being rendered.
 */
public final class ImageSpanFactory implements SpanFactory {

    @Nullable
    @Override
    public final Object getSpans(@NonNull MarkwonConfiguration configuration, @NonNull RenderProps props) {
        return new spans.ImageSpan(configuration.theme(), CoreProps.IMAGE_SIZE.require(props));
    }
}
