package app.home.chat;

import android.view.View;
import android.widget.PopupWindow;

import androidx.fragment.app.FragmentManager;

import ui.dialog.confirm.ConfirmDialogFragment;

public final class ChatItemDeleteClickListener implements View.OnClickListener {
    public final PopupWindow customPopup;
    public final ChatHomeFragment fragment;
    public final int position;

    public ChatItemDeleteClickListener(PopupWindow customPopup, ChatHomeFragment fragment, int i) {
        this.customPopup = customPopup;
        this.fragment = fragment;
        this.position = i;
    }

    @Override
    public final void onClick(View it) {
        int DEFAULT_FLAG = ChatHomeFragment.DEFAULT_FLAG;
        yh.j_2.e(customPopup, "$customPopup");
        yh.j_2.e(fragment, "this$0");
        // The popup is dismissed before the dialog opens.
        customPopup.dismiss();
        // Position was captured when the listener was built, so it must still index the list at
        // click time, or get throws.
        ConfirmDialogFragment confirmDialogFragment = new ConfirmDialogFragment(fragment.conversations.get(position));
        confirmDialogFragment.listener = new RenameConversationAction(fragment, position);
        FragmentManager supportFragmentManager = fragment.getChildFragmentManager();
        yh.j_2.d(supportFragmentManager, "childFragmentManager");
        // Shown through the child fragment manager with an empty tag.
        confirmDialogFragment.show(supportFragmentManager, "");
    }
}
