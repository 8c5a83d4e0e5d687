package conversation;

import android.content.Intent;
import android.view.View;

import app.home.chat.PromptLibFragment;
import app.util.collect.MapUtil;

import androidx.constraintlayout.core.state.a_2;

import com.melvovan.picwish.module.main.ui.chat.ChatActivity;

import common2.j_2;

import model.ChatInfo;

import lh.f_2;

import report.ReportUtil;

/**
 * Opens a chat prefilled with the clicked template's content, then reports the click.
 */
public final class TemplateClickListener implements View.OnClickListener {

    public final ConversationViewHolder holder;

    public TemplateClickListener(ConversationViewHolder conversationViewHolder) {
        this.holder = conversationViewHolder;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        if (this.holder.adapter.onItemClickListener != null) {
            int adapterPosition = this.holder.getAdapterPosition();
            if (adapterPosition == -1) {
                return;
            }
            this.holder.adapter.getClass();
            int i = 0 + adapterPosition;
            PromptLibFragment promptLibFragment = (PromptLibFragment) ((a_2) this.holder.adapter.onItemClickListener).a;
            int initialIndex = PromptLibFragment.initialIndex;
            j_2.e(promptLibFragment, "this$0");
            ChatInfo chatInfo = new ChatInfo();
            // Position i indexes templateList directly, so the adapter rows must match that list
            // one to one.
            String content = promptLibFragment.templateList.get(i).getContent();
            j_2.e(content, "<set-?>");
            chatInfo.content = content;
            Intent intent = new Intent(promptLibFragment.getActivity(), ChatActivity.class);
            // Passed under the key "ChatInfo"; the receiving activity must read the same key.
            intent.putExtra("ChatInfo", chatInfo);
            promptLibFragment.startActivity(intent);
            ReportUtil.holder.getCommonParams();
            String templateType = promptLibFragment.templateList.get(i).getTemplateType();
            // A null template type is reported as an empty string.
            if (templateType == null) {
                templateType = "";
            }
            ReportUtil.report(MapUtil.toMap(new f_2("Click_InspirationPage_UseButton", "1"), new f_2("templateType", templateType)));
        }
    }
}
