/*
 * Removes a conversation row once a LiveData reports true, then updates the empty-state layouts; a
 * false value leaves the list untouched.
 */
package app.home.chat;

import kotlin.jvm.internal.Intrinsics;
import android.view.View;

import androidx.lifecycle.Observer;

import com.melvovan.picwish.module.main.databinding.FragmentHomeBinding;

public final class ItemRemovedObserver implements Observer {
    public final ChatHomeFragment fragment;
    public final int position;

    public ItemRemovedObserver(ChatHomeFragment fragment, int position) {
        this.fragment = fragment;
        this.position = position;
    }

    @Override
    public final void onChanged(Object obj) {
        ChatHomeFragment fragment = this.fragment;
        int position = this.position;
        Boolean it = (Boolean) obj;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNullExpressionValue(it, "it");
        if (it) {
            // remove takes the index captured at construction, and the adapter is told about that
            // same index so only that row changes instead of a full refresh.
            fragment.mConversations.remove(position);
            fragment.mAdapter.notifyItemRemoved(position);
            FragmentHomeBinding binding = fragment.getBinding();
            Intrinsics.checkNotNull(binding);
            // Visibility depends on the size after removal, e.g. deleting the last remaining item
            // leaves size 0 and shows both layouts.
            binding.inputLayout.setVisibility(fragment.mConversations.size() == 0 ? View.VISIBLE : View.GONE);
            FragmentHomeBinding binding2 = fragment.getBinding();
            Intrinsics.checkNotNull(binding2);
            binding2.promptLayout.getRoot().setVisibility(fragment.mConversations.size() == 0 ? View.VISIBLE : View.GONE);
        }
    }
}
