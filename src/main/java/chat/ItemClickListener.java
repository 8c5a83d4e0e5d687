package chat;

import android.view.View;

import common2.ValueHolder;

public final class ItemClickListener implements View.OnClickListener {
    public final ItemAdapter adapter;
    public final ValueHolder text;
    public final ItemAdapter.ChatHeaderItem item;

    public ItemClickListener(ItemAdapter itemAdapter, ValueHolder text, ItemAdapter.ChatHeaderItem chatHeaderItem) {
        this.adapter = itemAdapter;
        this.text = text;
        this.item = chatHeaderItem;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // The text value is read and cast to String on each click, so it must hold a String by
        // then.
        this.adapter.clickListener.onItemClicked((String) this.text.value, this.item);
    }
}
