/*
 * Handles a long press on a conversation row by showing a popup with rename and delete actions for
 * that row. The adapter's long-click callback is cast to DelegatingCallback, and its target is
 * cast to ChatHomeFragment, whose inflater builds the popup. Each action listener is given the
 * popup window, the fragment and the row position. The press is consumed, or it is declined when
 * the row has no position.
 */
package conversation;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import app.callbacks.DelegatingCallback;
import app.home.chat.ChatHomeFragment;
import app.home.chat.RenameConversationClickListener;
import app.home.chat.DeleteConversationClickListener;
import app.support.CommonUtils;

import com.melvovan.picwish.module.main.R;

import kotlin.jvm.internal.Intrinsics;

public final class ItemLongClickListener implements View.OnLongClickListener {

    public final AdapterHolder adapter;
    public final ConversationViewHolder holder;

    public ItemLongClickListener(AdapterHolder adapterHolder, ConversationViewHolder conversationViewHolder) {
        this.adapter = adapterHolder;
        this.holder = conversationViewHolder;
    }

    @Override // android.view.View.OnLongClickListener
    public final boolean onLongClick(View view) {
        int adapterPosition = this.holder.getAdapterPosition();
        if (adapterPosition == -1) {
            return false;
        }
        this.adapter.getClass();
        int i = 0 + adapterPosition;
        final AdapterHolder adapterHolder = this.adapter;
        // Throws ClassCastException unless the long-click callback is a DelegatingCallback whose
        // target is a ChatHomeFragment.
        ChatHomeFragment fragment = (ChatHomeFragment) ((DelegatingCallback) adapterHolder.longClickCallback).target;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNullExpressionValue(view, "view");
        View popupView = fragment.getLayoutInflater().inflate(R.layout.layout_conversation_item_pop, (ViewGroup) null);
        Intrinsics.checkNotNullExpressionValue(popupView, "layoutInflater.inflate(R…versation_item_pop, null)");
        final LinearLayout renameItem = popupView.findViewById(R.id.ll_rename);
        final LinearLayout deleteItem = popupView.findViewById(R.id.ll_delete);
        // The popup measures 212 by 124 dp, converted to pixels. The last argument makes it
        // focusable, so it takes input and, with outside touches enabled below, closes when the
        // user touches outside it.
        final PopupWindow popupWindow = new PopupWindow(popupView, CommonUtils.dpToPx(212.0f), CommonUtils.dpToPx(124.0f), true);
        renameItem.setOnClickListener(new RenameConversationClickListener(popupWindow, fragment, i));
        deleteItem.setOnClickListener(new DeleteConversationClickListener(popupWindow, fragment, i));
        popupWindow.setOutsideTouchable(true);
        // Shown below the pressed row with zero offset, aligned right.
        popupWindow.showAsDropDown(view, 0, 0, Gravity.RIGHT);
        // Returning true consumes the long press, so no ordinary click follows it.
        return true;
    }
}
