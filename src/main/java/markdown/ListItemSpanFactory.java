/*
 * Picks the list item span from the item type in the render props. Bullet items get a span drawn
 * for their nesting level. Any other type gets an ordered item span labelled with its number.
 */
package markdown;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.noties.markwon.MarkwonConfiguration;
import io.noties.markwon.RenderProps;
import io.noties.markwon.SpanFactory;

import io.noties.markwon.core.CoreProps;

public final class ListItemSpanFactory implements SpanFactory {

    @Nullable
    @Override
    public final Object getSpans(@NonNull MarkwonConfiguration configuration, @NonNull RenderProps props) {
        final Object span;
        if (CoreProps.ListItemType.BULLET == CoreProps.LIST_ITEM_TYPE.require(props)) {
            span = new io.noties.markwon.core.spans.BulletListItemSpan(
                    configuration.theme(),
                    CoreProps.BULLET_LIST_ITEM_LEVEL.require(props)
            );
        } else {
            span = new io.noties.markwon.core.spans.OrderedListItemSpan(
                    configuration.theme(),
                    CoreProps.ORDERED_LIST_ITEM_NUMBER.require(props) + ".\u00A0"
            );
        }
        return span;
    }
}
