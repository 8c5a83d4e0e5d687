/*
 * When a template row is tapped, opens ChatActivity with that template's content as the question,
 * then reports the use together with the template's tag. The fragment is found from the tapped
 * view, and the row position indexes its templateList. Nothing happens if the adapter has no
 * onItemClick set or if the row has no position.
 */
package conversation;

import android.content.Intent;
import android.view.View;

import app.home.chat.PromptLibFragment;

import androidx.fragment.app.FragmentManager;

import com.melvovan.picwish.module.main.ui.chat.ChatActivity;

import kotlin.Pair;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

import chat.ChatInfo;


import report.ReportUtil;

public final class TemplateClickListener implements View.OnClickListener {

    public final ConversationViewHolder holder;

    public TemplateClickListener(ConversationViewHolder conversationViewHolder) {
        this.holder = conversationViewHolder;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        if (this.holder.adapter.onItemClick != null) {
            int adapterPosition = this.holder.getAdapterPosition();
            if (adapterPosition == -1) {
                return;
            }
            this.holder.adapter.getClass();
            int i = 0 + adapterPosition;
            // FragmentManager.findFragment throws IllegalStateException when the view is not
            // inside a fragment. The cast also requires that fragment to be a PromptLibFragment.
            PromptLibFragment promptLibFragment = (PromptLibFragment) FragmentManager.findFragment(view);
            Intrinsics.checkNotNullParameter(promptLibFragment, "this$0");
            ChatInfo chatInfo = new ChatInfo();
            String content = promptLibFragment.templateList.get(i).getContent();
            Intrinsics.checkNotNullParameter(content, "<set-?>");
            chatInfo.question = content;
            Intent intent = new Intent(promptLibFragment.getActivity(), ChatActivity.class);
            // The receiving activity has to read the extra under this same "ChatInfo" key.
            intent.putExtra("ChatInfo", chatInfo);
            promptLibFragment.startActivity(intent);
            ReportUtil.Companion.getCommonParams();
            String templateType = promptLibFragment.templateList.get(i).getTag();
            // A missing tag is reported as an empty string, so the templateType key is always
            // sent.
            if (templateType == null) {
                templateType = "";
            }
            ReportUtil.Companion.report(MapsKt.mutableMapOf(new Pair<>("Click_InspirationPage_UseButton", "1"), new Pair<>("templateType", templateType)));
        }
    }
}
