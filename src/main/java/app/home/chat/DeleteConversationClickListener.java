/*
 * Handles the delete entry of a conversation row's popup menu: it closes the popup and asks the
 * user to confirm clearing that conversation, handing the fragment and row index to
 * DeleteConversationAction as the dialog listener.
 */
package app.home.chat;

import kotlin.jvm.internal.Intrinsics;
import android.view.View;
import android.widget.PopupWindow;

import com.melvovan.picwish.lib.base.R;

import app.dialog.ConfirmDialog;

public final class DeleteConversationClickListener implements View.OnClickListener {
    public final PopupWindow customPopup;
    public final ChatHomeFragment fragment;
    public final int position;

    /**
     * position is the row index in the fragment's conversation list, fixed when the popup is set
     * up.
     */
    public DeleteConversationClickListener(PopupWindow customPopup, ChatHomeFragment fragment, int position) {
        this.customPopup = customPopup;
        this.fragment = fragment;
        this.position = position;
    }

    @Override
    public final void onClick(View it) {
        Intrinsics.checkNotNullParameter(customPopup, "$customPopup");
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // The popup is dismissed before the dialog opens so the two are not on screen together.
        customPopup.dismiss();
        ConfirmDialog.ConfirmDialogBuilder builder = new ConfirmDialog.ConfirmDialogBuilder();
        builder.setFragment(fragment);
        builder.setTitle(fragment.getString(R.string.key_clear_conversation));
        builder.setContent(fragment.getString(R.string.key_clear_conversation_description));
        builder.setCancelText(fragment.getString(R.string.key_cancel2));
        builder.setConfirmText(fragment.getString(R.string.key_confirm2));
        builder.build().setListener(new DeleteConversationAction(fragment, position));
    }
}
