package chat

import android.text.SpannableString
import android.text.Spanned
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.callbacks.CallbackAdapter
import app.chat.ChatViewModel
import app.chat.MoreMenuActions
import app.span.CachedImageSpan
import binder.ViewBinder
import binder.ViewHolder
import cg.f_2
import cg.g_2
import cg.h_2
import cg.l_2
import cg.n_2
import cg.q_2
import cg.s_2
import com.bumptech.glide.Glide
import com.melvovan.picwish.module.main.R
import com.melvovan.picwish.module.main.databinding.ItemChatAnswerBinding
import dg.p
import dg.r_2
import fi.m_2
import selection.SelectableTextHelper
import java.util.ArrayDeque
import java.util.Arrays
import java.util.Collections
import wi.t_2
import xi.d_2

/**
 * Builds one markdown renderer in create and renders each item by its state in bindView.
 */
class ChatAnswerBinder(
    private val callback: ChatViewModel
) : ViewBinder<ItemChatAnswerBinding, ChatAnswerItem>() {
    /**
     * Assigned only in create; calling bindView before create throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var markdown: g_2

    private var cursorSpan: CachedImageSpan? = null

    override fun bindView(
        holder: ViewHolder<ItemChatAnswerBinding>,
        item: ChatAnswerItem
    ) {
        val viewBinding = holder.getViewBinding()
        // The helper is cached in the root tag, so it is built once per view and reused on rebind.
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
        // indexOf relies on ChatAnswerItem.equals, which compares uuid only. An absent item gives
        // -1; with an empty list lastIndex is also -1, so isLast is true.
        val position = adapterItems.indexOf(item)
        val lastPosition = adapterItems.lastIndex
        val isLast = position == lastPosition
        richView.reset()
        richView.position = position
        // The popup is rebuilt only when isLast flips, and the old one is dismissed first.
        if (richView.isLast != isLast) {
            richView.isLast = isLast
            richView.popup?.dismiss()
            richView.popup = richView.Popup(richView.context)
        }
        when (item.state) {
            State.RECEIVED -> {
                with(viewBinding) {
                    ivLoading.visibility = View.GONE
                    tvAnswer.setTextIsSelectable(true)
                    var content = item.answer
                    // Let the plugins preprocess the raw markdown text
                    for (plugin in markdown.d) {
                        content = plugin.a(content)
                    }
                    val parser = markdown.b
                    // Checked after the plugin preprocessing, so a plugin's null result also fails
                    // here.
                    if (content == null) {
                        throw NullPointerException("input must not be null")
                    }
                    val documentParser = ti.g_2(parser.a, parser.c, parser.b)
                    // Feed the text line by line, treating "\n", "\r" and "\r\n" as line breaks
                    var lineStart = 0
                    while (true) {
                        val length = content.length
                        var lineBreak = lineStart
                        while (true) {
                            if (lineBreak >= length) {
                                lineBreak = -1
                                break
                            }
                            val ch = content[lineBreak]
                            if (ch == '\n' || ch == '\r') {
                                break
                            }
                            lineBreak++
                        }
                        if (lineBreak == -1) {
                            break
                        }
                        documentParser.i(content.substring(lineStart, lineBreak))
                        lineStart = lineBreak + 1
                        // A "\r\n" pair is one break. A lone '\r' or '\n' advances lineStart by
                        // one.
                        if (lineStart < content.length && content[lineBreak] == '\r' && content[lineStart] == '\n') {
                            lineStart = lineBreak + 2
                        }
                    }
                    // Feeds text after the last break. Empty content feeds nothing, and text
                    // ending in a break leaves lineStart equal to the length.
                    if (content.length > 0 && (lineStart == 0 || lineStart < content.length)) {
                        documentParser.i(content.substring(lineStart))
                    }
                    // Block parsing is finalized first; inline parsing and post-processors depend
                    // on the finished blocks.
                    documentParser.f(documentParser.n)
                    val inlineContext = j3.c(documentParser.k, documentParser.m)
                    val inlineParser = documentParser.j.a(inlineContext)
                    for (blockParser in documentParser.o) {
                        (blockParser as yi.c).c(inlineParser)
                    }
                    var document: t_2 = documentParser.l.a
                    // Each post-processor's result replaces document, so their order matters.
                    for (postProcessor in parser.d as ArrayList<xi.e_2>) {
                        document = postProcessor.a()
                    }
                    // Render the parsed document into spans
                    for (plugin in markdown.d) {
                        plugin.c()
                    }
                    val visitorFactory = markdown.c as l_2
                    val configuration = visitorFactory.b
                    val renderProps = q_2()
                    val visitorBuilder = visitorFactory.a as n_2.a_2
                    val blockHandler = cg.b_2()
                    val visitor = n_2(
                        configuration,
                        renderProps,
                        s_2(),
                        Collections.unmodifiableMap(visitorBuilder.a),
                        blockHandler
                    )
                    document.a(visitor)
                    for (plugin in markdown.d) {
                        plugin.h(visitor)
                    }
                    val spanBuilder = visitor.c
                    // The text is built first; the queued spans are then applied to it by their
                    // stored bounds and flags.
                    val spanned = s_2.b_2(spanBuilder.a)
                    for (span in spanBuilder.b as ArrayDeque<s_2.a_2>) {
                        spanned.setSpan(span.a, span.b, span.c, span.d)
                    }
                    for (plugin in markdown.d) {
                        plugin.j(tvAnswer, spanned)
                    }
                    // markdown.a is the SPANNABLE buffer type chosen in create.
                    tvAnswer.setText(spanned, markdown.a)
                    for (plugin in markdown.d) {
                        plugin.i(tvAnswer)
                    }
                }
            }
            State.RECEIVING -> {
                with(viewBinding) {
                    ivLoading.visibility = View.GONE
                    val content = item.answer
                    tvAnswer.setText(if (fi.i_2.O(content, "\n")) m_2.u0(content) else content)
                    // Append the blinking cursor after the partial answer
                    cursorSpan?.let {
                        // Two spaces: the cursor span covers only index 1 to 2, so the first space
                        // separates it from the text.
                        val spannable = SpannableString("  ")
                        spannable.setSpan(it, 1, spannable.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                        tvAnswer.append(spannable)
                    }
                }
            }
            State.WAITING -> {
                with(viewBinding) {
                    ivLoading.visibility = View.VISIBLE
                    tvAnswer.setTextIsSelectable(false)
                    // Clearing stops a recycled view from showing a previous answer behind the
                    // loading image.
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
        val viewHolder = super.create(inflater, parent)
        val context = inflater.context
        val textSize = viewHolder.getViewBinding().tvAnswer.textSize

        // Build the markdown renderer from its plugins
        val plugins = ArrayList<h_2>()
        val density = context.resources.displayMetrics.density
        val tableThemeBuilder = hg.m_2.a_2()
        // dp to px with rounding: 4 * 2.75 + 0.5 = 11.5, truncated to 11.
        tableThemeBuilder.a = (4 * density + 0.5f).toInt()
        tableThemeBuilder.b = (1 * density + 0.5f).toInt()
        val tableTheme = hg.m_2(tableThemeBuilder)
        plugins.add(hg.f_2(tableTheme))
        plugins.add(qg.a_2())
        val inlineParserBuilder = pg.i_2.c()
        inlineParserBuilder.c = true
        inlineParserBuilder.a.addAll(
            Arrays.asList<pg.h_2>(
                pg.a_2(), pg.b_2(), pg.c(), pg.d_2(), pg.e_2(),
                pg.f_2(), pg.g_2(), pg.l_2(), pg.m_2()
            )
        )
        inlineParserBuilder.b.addAll(Arrays.asList<ui.b_2>(ui.a_2(), ui.c()))
        plugins.add(pg.k_2(inlineParserBuilder))
        val latexTheme = gg.l_2.a_2(textSize)
        val latexBuilder = gg.j_2.a_2(latexTheme)
        latexBuilder.b = true
        val latexConfig = gg.j_2.b_2(latexBuilder)
        plugins.add(gg.j_2(latexConfig))
        plugins.add(ig.g_2())

        // p() is always added ahead of the other plugins. The capacity of 3 is only an initial
        // size.
        val allPlugins = ArrayList<h_2>(3)
        val bufferType = TextView.BufferType.SPANNABLE
        allPlugins.add(p())
        for (plugin in plugins) {
            allPlugins.add(plugin)
        }
        if (allPlugins.isEmpty()) {
            throw IllegalStateException("No plugins were added to this builder. Use #usePlugin method to add them")
        }
        val registry = cg.p(allPlugins)
        for (plugin in allPlugins) {
            registry.a(plugin)
        }
        // From here on, plugins are used in the registry's order, not insertion order.
        val orderedPlugins = registry.b
        val parserBuilder = d_2.a_2()
        val density1 = context.resources.displayMetrics.density
        val themeBuilder = r_2.a_2()
        themeBuilder.d = (8 * density1 + 0.5f).toInt()
        themeBuilder.a = (24 * density1 + 0.5f).toInt()
        themeBuilder.b = (4 * density1 + 0.5f).toInt()
        themeBuilder.c = (1 * density1 + 0.5f).toInt()
        themeBuilder.e = (1 * density1 + 0.5f).toInt()
        themeBuilder.f = (4 * density1 + 0.5f).toInt()
        val configurationBuilder = f_2.a_2()
        val visitorBuilder = n_2.a_2()
        val tagHandlerBuilder = cg.j_2.a_2()
        // Every plugin must configure these builders before they are turned into theme, tag
        // handlers, configuration, visitor factory and parser below.
        for (plugin in orderedPlugins as ArrayList<h_2>) {
            plugin.k(parserBuilder)
            plugin.g()
            plugin.d()
            plugin.b(visitorBuilder)
            plugin.f(tagHandlerBuilder)
        }
        val theme = r_2(themeBuilder)
        val tagHandlers = cg.j_2(Collections.unmodifiableMap(tagHandlerBuilder.a))
        configurationBuilder.a = theme
        configurationBuilder.g = tagHandlers
        // Fill in defaults that no plugin has set
        if (configurationBuilder.b == null) {
            configurationBuilder.b = ng.c()
        }
        if (configurationBuilder.c == null) {
            configurationBuilder.c = q4.b_2()
        }
        if (configurationBuilder.d == null) {
            configurationBuilder.d = cg.d_2()
        }
        if (configurationBuilder.e == null) {
            configurationBuilder.e = og.a_2.a_3()
        }
        if (configurationBuilder.f == null) {
            configurationBuilder.f = ng.h_2()
        }
        val configuration = f_2(configurationBuilder)
        val visitorFactory = l_2(visitorBuilder, configuration)
        val parser = d_2(parserBuilder)
        markdown = g_2(bufferType, parser, visitorFactory, Collections.unmodifiableList(orderedPlugins))
        // There is one field per binder: each create replaces it, and every holder appends the
        // latest instance.
        cursorSpan = CachedImageSpan(inflater.context, R.drawable.ic_cursor)

        return viewHolder
    }

    class ChatAnswerItem(
        val uuid: String,
        var state: State,
        var msgId: String,
        var answer: String
    ) {
        /**
         * Identity is uuid alone, so changes to state, msgId or answer keep the same item; the
         * indexOf call in bindView depends on this.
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
