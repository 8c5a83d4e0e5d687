/*
 * Returns a new spans.TaskListSpan on each call, ignoring both the configuration and the render
 * props.
 */
package markdown;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.noties.markwon.MarkwonConfiguration;
import io.noties.markwon.RenderProps;
import io.noties.markwon.SpanFactory;

public final class TaskListSpanFactory implements SpanFactory {

    @Nullable
    @Override
    public final Object getSpans(@NonNull MarkwonConfiguration configuration, @NonNull RenderProps props) {
        return new spans.TaskListSpan();
    }
}
