/*
 * Reacts to two kinds of LiveData updates for the chat home fragment, chosen by kind: 0 takes a
 * ChatSendResult and refreshes the conversation list and its empty-state views, while any other
 * value treats the update as a loading State and rolls back paging after an error. Each instance
 * reads and writes fields of the one fragment it was built with.
 */
package app.home.chat;

import kotlin.jvm.internal.Intrinsics;
import android.content.Intent;
import android.view.View;

import androidx.lifecycle.Observer;

import com.melvovan.picwish.module.main.databinding.FragmentHomeBinding;
import com.melvovan.picwish.module.main.ui.chat.ChatActivity;
import com.zhy.http.okhttp.model.State;

import app.chat.model.ChatSendResult;

public final class HomeStateObserver implements Observer {
    public final int kind;
    public final ChatHomeFragment fragment;

    public HomeStateObserver(ChatHomeFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object it) {
        switch (kind) {
            case 0: {
                ChatSendResult chatSendResult = (ChatSendResult) it;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // On success the list is reloaded with the current page and page size; the input
                // and prompt layouts show only when the list is empty, e.g. zero conversations
                // gives VISIBLE, three gives GONE.
                if (chatSendResult.success) {
                    fragment.loadConversations(fragment.mPage, fragment.mPageSize);
                    FragmentHomeBinding binding = fragment.getBinding();
                    Intrinsics.checkNotNull(binding);
                    binding.inputLayout.setVisibility(fragment.mConversations.size() == 0 ? View.VISIBLE : View.GONE);
                    FragmentHomeBinding binding2 = fragment.getBinding();
                    Intrinsics.checkNotNull(binding2);
                    binding2.promptLayout.getRoot().setVisibility(fragment.mConversations.size() == 0 ? View.VISIBLE : View.GONE);
                    if (fragment.mPendingChat != null) {
                        Intent intent = new Intent(fragment.getActivity(), ChatActivity.class);
                        intent.putExtra("ChatInfo", fragment.mPendingChat);
                        fragment.startActivity(intent);
                        // Clearing the pending chat after launching keeps a later success update
                        // from opening the same chat again.
                        fragment.mPendingChat = null;
                    }
                } else {
                    // On failure the list is emptied, both empty-state layouts are forced visible,
                    // and the adapter redraws every row.
                    fragment.mConversations.clear();
                    FragmentHomeBinding binding3 = fragment.getBinding();
                    Intrinsics.checkNotNull(binding3);
                    binding3.inputLayout.setVisibility(View.VISIBLE);
                    FragmentHomeBinding binding4 = fragment.getBinding();
                    Intrinsics.checkNotNull(binding4);
                    binding4.promptLayout.getRoot().setVisibility(View.VISIBLE);
                    fragment.mAdapter.notifyDataSetChanged();
                }
                return;
            }
            default:
            case 1: {
                State state = (State) it;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                if (state instanceof State.Error) {
                    FragmentHomeBinding binding = fragment.getBinding();
                    Intrinsics.checkNotNull(binding);
                    binding.chatSwipeRefreshLayout.setRefreshing(false);
                    // After an error the page counter steps back one, e.g. 3 becomes 2, with page
                    // 1 kept as the floor.
                    if (fragment.mPage != 1) {
                        fragment.mPage--;
                    }
                }
                return;
            }
        }
    }
}
