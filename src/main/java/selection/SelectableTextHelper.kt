/*
 * Shows a menu when an answer TextView is long-pressed: copy puts the whole text on the clipboard,
 * and regenerate reports position to listener. While popup is null, a long press only consumes the
 * event.
 */
package selection

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView
import conversation.AdapterHolder
import com.melvovan.picwish.module.main.databinding.LayoutOperateWindowsBinding

/**
 * The answer text's long-press menu: copy the answer, and on the last answer regenerate it, which
 * [listener] receives with the row's position.
 */
class SelectableTextHelper(builder: Builder) {
    class Builder(val textView: TextView) {
        var imageSize = 0f
    }

    val textView: TextView = builder.textView
    val context: Context = textView.context
    var listener: AdapterHolder.OnItemClickCallback? = null
    /**
     * Stays -1 until the row sets it, and regenerate reports whatever value is current.
     */
    var position = -1
    var isLast = false
    var popup: Popup? = null

    init {
        // Returning true consumes the long press, so the TextView's own long-click handling does
        // not follow.
        textView.setOnLongClickListener {
            popup?.show()
            true
        }
    }

    /** Closes the menu before the row shows another answer. */
    fun reset() {
        popup?.dismiss()
    }

    inner class Popup(context: Context) {
        val binding = LayoutOperateWindowsBinding.inflate(LayoutInflater.from(context))
        val window = PopupWindow(binding.root, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true)

        init {
            // Read once when the Popup is built, so isLast must be set first, and a later change
            // needs a new Popup.
            binding.llRegenerate.visibility = if (isLast) View.VISIBLE else View.GONE
            binding.llCopy.setOnClickListener {
                val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                // Copies the full text, not a selection.
                clipboard.setPrimaryClip(ClipData.newPlainText("answer", textView.text.toString()))
                dismiss()
            }
            binding.llRegenerate.setOnClickListener {
                listener?.onItemClick(position)
                dismiss()
            }
        }

        fun show() = window.showAsDropDown(textView)

        fun dismiss() = window.dismiss()
    }
}
