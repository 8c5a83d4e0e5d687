/*
 * Handles the rename entry of a conversation row's popup menu: it closes the popup and opens a
 * dialog built with the conversation at the captured position, wiring RenameConversationAction as
 * its listener.
 */
package app.home.chat;

import kotlin.jvm.internal.Intrinsics;
import android.view.View;
import android.widget.PopupWindow;

import androidx.fragment.app.FragmentManager;

import rename.ConfirmDialogFragment;

public final class RenameConversationClickListener implements View.OnClickListener {
    public final PopupWindow customPopup;
    public final ChatHomeFragment fragment;
    public final int position;

    public RenameConversationClickListener(PopupWindow customPopup, ChatHomeFragment fragment, int position) {
        this.customPopup = customPopup;
        this.fragment = fragment;
        this.position = position;
    }

    @Override
    public final void onClick(View it) {
        Intrinsics.checkNotNullParameter(customPopup, "$customPopup");
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        customPopup.dismiss();
        ConfirmDialogFragment confirmDialogFragment = new ConfirmDialogFragment(fragment.mConversations.get(position));
        // The listener is set before show so it is in place when the dialog starts.
        confirmDialogFragment.listener = new RenameConversationAction(fragment, position);
        // The child fragment manager ties the dialog to this fragment rather than its activity; it
        // is shown with an empty tag.
        FragmentManager supportFragmentManager = fragment.getChildFragmentManager();
        Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "childFragmentManager");
        confirmDialogFragment.show(supportFragmentManager, "");
    }
}
