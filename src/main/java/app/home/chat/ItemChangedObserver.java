/*
 * Applies a renamed conversation to the home list: only the title of the emitted Conversation is
 * copied into the entry at the captured position, then just that row is redrawn.
 */
package app.home.chat;

import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.Observer;

import app.chat.model.Conversation;

public final class ItemChangedObserver implements Observer {
    public final ChatHomeFragment fragment;
    public final int position;

    public ItemChangedObserver(ChatHomeFragment fragment, int position) {
        this.fragment = fragment;
        this.position = position;
    }

    @Override
    public final void onChanged(Object obj) {
        ChatHomeFragment fragment = this.fragment;
        int position = this.position;
        Conversation it = (Conversation) obj;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        fragment.mConversations.get(position).setTitle(it.getTitle());
        fragment.mAdapter.notifyItemChanged(position);
    }
}
