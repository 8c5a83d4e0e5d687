/*
 * Forwards a click on a chat header view to the adapter's clickListener, passing the string
 * currently held in the shared Ref along with the bound item.
 */
package chat;

import android.view.View;

import kotlin.jvm.internal.Ref;

public final class ItemClickListener implements View.OnClickListener {
    public final ItemAdapter adapter;
    public final Ref.ObjectRef<String> text;
    public final ItemAdapter.ChatHeaderItem item;

    public ItemClickListener(ItemAdapter itemAdapter, Ref.ObjectRef<String> text, ItemAdapter.ChatHeaderItem chatHeaderItem) {
        this.adapter = itemAdapter;
        this.text = text;
        this.item = chatHeaderItem;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Reads text.element at click time, so any value assigned to the Ref after this listener
        // was built is the one delivered.
        this.adapter.clickListener.onItemClicked(this.text.element, this.item);
    }
}
