package chat

import android.view.View
import binder.ViewBinder
import binder.ViewHolder
import com.melvovan.picwish.module.main.databinding.ItemChatQuestionBinding
import kotlin.jvm.internal.Ref

/**
 * The question rows of a chat. A question whose answer failed shows the error mark; tapping it
 * hands the question back to [clickListener] to be sent again.
 */
class ItemAdapter(@JvmField val clickListener: OnItemClickListener) :
    ViewBinder<ItemChatQuestionBinding, ItemAdapter.ChatHeaderItem>() {

    fun interface OnItemClickListener {
        fun onItemClicked(text: String, item: ChatHeaderItem)
    }

    override fun bindView(holder: ViewHolder<ItemChatQuestionBinding>, item: ChatHeaderItem) {
        val binding = holder.getViewBinding()
        binding.tvQuestion.text = item.question
        binding.ivError.visibility = if (item.hasError) View.VISIBLE else View.GONE
        val text = Ref.ObjectRef<String>()
        text.element = item.question
        binding.ivError.setOnClickListener(ItemClickListener(this, text, item))
    }

    /** One question: requestId is the server's msg_id once known, so a resend asks for that message. */
    class ChatHeaderItem(
        val uuid: String,
        var question: String,
        var requestId: String = "",
        var hasError: Boolean = false
    ) {
        override fun equals(other: Any?): Boolean = other is ChatHeaderItem && uuid == other.uuid

        override fun hashCode(): Int = uuid.hashCode()
    }
}
