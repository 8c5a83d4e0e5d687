package rename

import android.os.Bundle
import app.chat.model.Conversation
import com.melvovan.picwish.module.main.databinding.DialogRenameConversationBinding
import ui.dialog.BlurDialog

/**
 * The rename dialog of a conversation row: the title to edit, cancel, and confirm, which hands a
 * changed title to [listener].
 */
class ConfirmDialogFragment(@JvmField val conversation: Conversation) :
    BlurDialog<DialogRenameConversationBinding>(DialogRenameConversationBinding::inflate) {
    @JvmField
    var listener: RenameDialogListener? = null

    override fun setupViews(savedInstanceState: Bundle?) {
        applyBlur(binding.blurView)
        binding.etContent.setText(conversation.title)
        binding.cancelBtn.setOnClickListener { dismiss() }
        binding.confirmBtn.setOnClickListener {
            dismiss()
            val text = binding.etContent.text.toString()
            if (text != conversation.title) listener?.onRename(this, text)
        }
    }
}
