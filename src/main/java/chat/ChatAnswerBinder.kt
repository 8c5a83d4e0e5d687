/*
 * Renders one chat answer row, switching on the item's state between a GIF loading indicator,
 * streaming plain text with a trailing cursor image, and full Markdown once received. create()
 * builds the Markwon renderer and cursor span, and bindView reads them, so create must run before
 * any bind. Each row keeps a SelectableTextHelper in its root view's tag that is reused across
 * binds. The helper's listener forwards menu requests to the ChatViewModel.
 */
package chat

import android.text.SpannableString
import android.text.Spanned
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.callbacks.CallbackAdapter
import app.chat.ChatViewModel
import app.chat.MoreMenuActions
import app.span.CachedImageSpan
import binder.ViewBinder
import binder.ViewHolder
import com.bumptech.glide.Glide
import com.melvovan.picwish.module.main.R
import com.melvovan.picwish.module.main.databinding.ItemChatAnswerBinding
import io.noties.markwon.Markwon
import io.noties.markwon.ext.latex.JLatexMathPlugin
import io.noties.markwon.ext.strikethrough.StrikethroughPlugin
import io.noties.markwon.ext.tables.TablePlugin
import io.noties.markwon.ext.tasklist.TaskListPlugin
import io.noties.markwon.inlineparser.MarkwonInlineParserPlugin
import selection.SelectableTextHelper

class ChatAnswerBinder(
    private val callback: ChatViewModel
) : ViewBinder<ItemChatAnswerBinding, ChatAnswerBinder.ChatAnswerItem>() {
    /**
     * Assigned in create; bindView on the RECEIVED path would throw if it ran before any create.
     */
    private lateinit var markdown: Markwon

    private var cursorSpan: CachedImageSpan? = null

    /**
     * Resets the helper and updates its position and popup for this row, then fills the views
     * according to item.state.
     */
    override fun bindView(
        holder: ViewHolder<ItemChatAnswerBinding>,
        item: ChatAnswerItem
    ) {
        val viewBinding = holder.getViewBinding()
        // The helper is created only once per row view and cached in its tag, so rebinding a
        // recycled view reuses it.
        var richView = viewBinding.root.tag as? SelectableTextHelper
        if (richView == null) {
            val builder = SelectableTextHelper.Builder(viewBinding.tvAnswer)
            builder.imageSize = 20f
            richView = SelectableTextHelper(builder)
            richView.listener = CallbackAdapter {
                callback.onMoreMenuActions(MoreMenuActions(null, true))
            }
            viewBinding.root.tag = richView
        }
        // indexOf matches by uuid through ChatAnswerItem.equals. With five items, index 4 equals
        // lastIndex 4, so isLast is true. In an empty list both values are -1, which also gives
        // true.
        val position = adapterItems.indexOf(item)
        val lastPosition = adapterItems.lastIndex
        val isLast = position == lastPosition
        richView.reset()
        richView.position = position
        // The popup is built at the first bind and rebuilt when isLast flips, the old one dismissed first.
        if (richView.popup == null || richView.isLast != isLast) {
            richView.isLast = isLast
            richView.popup?.dismiss()
            richView.popup = richView.Popup(richView.context)
        }
        when (item.state) {
            State.RECEIVED -> {
                with(viewBinding) {
                    ivLoading.visibility = View.GONE
                    tvAnswer.setTextIsSelectable(true)
                    markdown.setMarkdown(tvAnswer, item.answer)
                }
            }
            State.RECEIVING -> {
                with(viewBinding) {
                    ivLoading.visibility = View.GONE
                    val content = item.answer
                    // All trailing whitespace is trimmed, but only when the text ends in a
                    // newline: "Hi \n\n" becomes "Hi", while "Hi " stays as it is. Text
                    // selectability is not set here, so it keeps the value from this view's
                    // previous bind.
                    tvAnswer.setText(if (content.endsWith("\n")) content.trimEnd() else content)
                    // Append the blinking cursor after the partial answer
                    cursorSpan?.let {
                        // The span covers index 1 to 2, so the first space stays as a gap and the
                        // second character is drawn as the cursor image.
                        val spannable = SpannableString("  ")
                        spannable.setSpan(it, 1, spannable.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                        tvAnswer.append(spannable)
                    }
                }
            }
            State.WAITING -> {
                with(viewBinding) {
                    ivLoading.visibility = View.VISIBLE
                    // Selection is turned off and the text cleared while the GIF plays.
                    tvAnswer.setTextIsSelectable(false)
                    tvAnswer.setText("")
                    val context = root.context
                    Glide.with(context).asGif().load(R.drawable.ic_chat_answering_gif).into(ivLoading)
                }
            }
        }
    }

    override fun create(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): ViewHolder<ItemChatAnswerBinding> {
        // The renderer and cursor span are rebuilt on every create and overwrite the shared
        // fields, so all rows use the most recently built instances.
        val viewHolder = super.create(inflater, parent)
        val context = inflater.context
        // The LaTeX plugin is sized from this row's answer text size, so formulas match the
        // surrounding text.
        val textSize = viewHolder.getViewBinding().tvAnswer.textSize

        // Build the markdown renderer from its plugins
        markdown = Markwon.builder(context)
            .usePlugin(TablePlugin.create(context))
            .usePlugin(StrikethroughPlugin.create())
            .usePlugin(MarkwonInlineParserPlugin.create())
            .usePlugin(JLatexMathPlugin.create(textSize) { it.inlinesEnabled(true) })
            .usePlugin(TaskListPlugin.create(context))
            .build()
        cursorSpan = CachedImageSpan(inflater.context, R.drawable.ic_cursor)

        return viewHolder
    }

    /**
     * state, msgId and answer are mutable, so the same item object is updated in place as the
     * answer streams in.
     */
    class ChatAnswerItem(
        val uuid: String,
        var state: State,
        var msgId: String,
        var answer: String
    ) {
        /**
         * Equality and hashCode use only uuid, so an item keeps its identity while state or answer
         * change.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (javaClass != other?.javaClass) return false

            other as ChatAnswerItem

            if (uuid != other.uuid) return false

            return true
        }

        override fun hashCode(): Int {
            return uuid.hashCode()
        }

        override fun toString(): String {
            return "ChatAnswerItem(uuid=$uuid, state=$state, msgId=$msgId, answer=$answer)"
        }

    }
}
