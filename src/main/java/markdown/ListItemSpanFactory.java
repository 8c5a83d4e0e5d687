package markdown;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import markdown.MarkdownConfiguration;
import markdown.ReportManager;
import markdown.SpanFactory;

import render.CoreProps;

public final class ListItemSpanFactory implements SpanFactory {

    @Nullable
    @Override
    public final Object getSpans(@NonNull MarkdownConfiguration configuration, @NonNull ReportManager props) {
        final Object span;
        // Any type other than BULLET is rendered as an ordered item.
        if (CoreProps.ListItemType.BULLET == CoreProps.LIST_ITEM_TYPE.require(props)) {
            span = new spans.BulletListItemSpan(
                    configuration.theme,
                    CoreProps.BULLET_LIST_ITEM_LEVEL.require(props)
            );
        } else {
            span = new spans.OrderedListItemSpan(
                    configuration.theme,
                    CoreProps.ORDERED_LIST_ITEM_NUMBER.require(props) + ".\u00A0"
            );
        }
        return span;
    }
}
