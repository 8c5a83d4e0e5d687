/*
 * Forwards a tap on a conversation row to the adapter's click callback with the row's current
 * adapter position, and ignores taps while the row has no position.
 */
package conversation;

import android.view.View;

public final class ItemClickListener implements View.OnClickListener {

    public final AdapterHolder adapter;
    public final ConversationViewHolder holder;

    public ItemClickListener(AdapterHolder adapterHolder, ConversationViewHolder conversationViewHolder) {
        this.adapter = adapterHolder;
        this.holder = conversationViewHolder;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int adapterPosition = this.holder.getAdapterPosition();
        // -1 is RecyclerView.NO_POSITION, for example while the item is being removed.
        if (adapterPosition == -1) {
            return;
        }
        this.adapter.getClass();
        // The offset added is zero, so the callback gets the adapter position unchanged.
        int i = 0 + adapterPosition;
        AdapterHolder adapterHolder = this.adapter;
        adapterHolder.clickCallback.onItemClick(i);
    }
}
