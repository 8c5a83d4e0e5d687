/*
 * Runs a chat screen where the user types questions and a ChatViewModel supplies the message list
 * shown in a RecyclerView. initView picks the view model, reusing the one held in
 * ChatTaskManager.viewModels for the chat id or creating a new one, then wires up the list, the
 * input filter and the event-bus observers, and applies the preset question from the ChatInfo
 * extra. initEvents observes the view model, so each new message list replaces the adapter items
 * and scrolls to the newest entry. Sending, clearing and leaving all check finishedLiveData first,
 * and while it is true the screen refuses each of them. The view model can stay in the shared map
 * after this screen closes, so onResume and onDestroy leave state on it for the next screen that
 * reuses it.
 */
package com.melvovan.picwish.module.main.ui.chat

import app.account.event.AccountInfoEvent
import analytics.Analytics
import android.annotation.SuppressLint
import android.os.Bundle
import android.text.InputFilter
import android.text.Spanned
import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.account.viewmodel.AccountObserver
import app.account.viewmodel.ActionObserver
import app.account.viewmodel.DispatchObserver2
import app.account.viewmodel.SwitchObserver2
import app.chat.ChatViewModel
import app.chat.ui.ClearConversationListener
import app.chat.ui.InputLimitWatcher
import app.dialog.ConfirmDialog
import app.router.ServiceLocator
import app.support.CommonUtils
import app.ui.input.hideKeyboard
import app.user.UserManager
import app.utils.AppHelper
import chat.ChatAnswerBinder
import chat.ItemAdapter
import com.pelnemex.common.network.NetWorkUtil
import com.melvovan.picwish.lib.base.BaseApplication
import com.melvovan.picwish.lib.common.ui.BaseActivity
import com.melvovan.picwish.module.login.export.provider.LoginService
import com.melvovan.picwish.module.main.R
import com.melvovan.picwish.lib.base.R as BaseR
import com.melvovan.picwish.module.main.databinding.ActivityChatBinding
import app.chat.model.ChatSendResult
import app.vip.event.SubscribeEvent
import com.jeremyliao.liveeventbus.LiveEventBus
import com.pelnemex.common.business.flyer.CallbackDispatcher
import insets.KeyboardHeightHelper
import com.drakeet.multitype.MultiTypeAdapter
import chat.ChatInfo
import report.ReportUtil
import session.ChatTaskManager
import toast.ToastUtils
import java.util.regex.Pattern

/**
 * The messages observer in initEvents calls notifyDataSetChanged, so that lint warning is
 * suppressed for the whole class.
 */
@SuppressLint("NotifyDataSetChanged")
class ChatActivity : BaseActivity<ActivityChatBinding>(ChatActivityInflater), View.OnClickListener {

    /**
     * Read from the "ChatInfo" intent extra. It is null when the screen is opened without one, in
     * which case a fresh view model is created and the input gets focus.
     */
    var chatInfo: ChatInfo? = null

    /**
     * Assigned only in initView. Every other method reads it, so touching it before initView runs
     * throws UninitializedPropertyAccessException.
     */
    lateinit var viewModel: ChatViewModel

    val tag = "ChatActivity"

    val adapter by lazy { MultiTypeAdapter() }
    val layoutManager by lazy { LinearLayoutManager(this) }
    /**
     * Saves the typed text when a send is tried while logged out, so the text is kept across the
     * login step.
     */
    var inputText = ""
    /**
     * Set once the user changes the scroll state while finishedLiveData is true.
     */
    var userScrolled = false

    /** Cleared once the view model reports no answer running. */
    var isAnswering = false

    /** Set while a pull to refresh reloads the history (CallbackDispatcher). */
    @JvmField
    var refreshing = false

    override fun initView(savedInstanceState: Bundle?) {
        binding.clickListener = this

        // 获取参数
        chatInfo = intent.getSerializableExtra("ChatInfo") as ChatInfo?

        //标题
        binding.tvTitle.text = chatInfo?.title

        val chatId = chatInfo?.id
        // Chooses the view model by chat id. A null or empty id always gets a new one, created
        // with null. An id such as "abc" that is already in ChatTaskManager.viewModels reuses that
        // instance, so an answer already running for it is shown. An unknown id gets a new one
        // keyed by that id.
        viewModel = if (chatId.isNullOrEmpty()) {
            ChatTaskManager.createViewModel(null)
        } else if (ChatTaskManager.viewModels.containsKey(chatId)) {
            ChatTaskManager.viewModels[chatId]!!
        } else {
            ChatTaskManager.createViewModel(chatId)
        }

        // Both item binders receive the same view model, so rows and this screen act on one shared
        // state.
        adapter.register(
            ChatAnswerBinder.ChatAnswerItem::class.java, ChatAnswerBinder(
                viewModel
            )
        )
        adapter.register(ItemAdapter.ChatHeaderItem::class.java, ItemAdapter(viewModel))

        binding.chatRecyclerView.setHasFixedSize(true)
        binding.chatRecyclerView.layoutManager = layoutManager
        binding.chatRecyclerView.adapter = adapter
        // With no item animator, the frequent replacements of the list redraw in place with no
        // change animations.
        binding.chatRecyclerView.itemAnimator = null
        binding.chatRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
            }

            // Judging by the send, clear and back checks, a true finishedLiveData means an answer
            // is still in progress.
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                if (viewModel.finishedLiveData.value == true) {
                    userScrolled = true
                }
            }
        })
        binding.chatSwipeRefreshLayout.setOnRefreshListener(CallbackDispatcher(this))

        binding.clearIv.setOnClickListener(this)
        binding.backIv.setOnClickListener(this)

        // These observers are built around this activity and route bus events back into it.
        // Because they are observed with this activity as the lifecycle owner, they stop when it
        // is destroyed.
        LiveEventBus.get<Any>(ChatSendResult::class.java.name).observe(this, ActionObserver(7, this))

        LiveEventBus.get<Any>(AccountInfoEvent::class.java.name).observe(this, DispatchObserver2(11, this))

        LiveEventBus.get<Any>(SubscribeEvent::class.java.name).observe(this) {
        }

        binding.inputEdit.addTextChangedListener(InputLimitWatcher(this))
        // Setting filters replaces any filters the layout already declared, so only the emoji
        // filter applies to this field.
        binding.inputEdit.filters = arrayOf(EmojiInputFilter())

        //使能发送按钮
        binding.sendIv.isEnabled = binding.inputEdit.text.toString().isNotEmpty()
        // For example, an empty field leaves the send button disabled and drawn at half alpha.
        binding.sendIv.alpha = if (binding.inputEdit.text.toString().isNotEmpty()) 1f else 0.5f

        viewModel.loadMessages()

        KeyboardHeightHelper.registerInsetsListener(this) {
        }

        // The input gets focus when there is no ChatInfo or when the ChatInfo asks for autoFocus.
        if (chatInfo == null || chatInfo?.autoFocus == true) {
            binding.inputEdit.requestFocus()
        }

        // With autoSend, the question is sent at once and becomes the title. Otherwise a non-empty
        // question is only pre-filled, with the cursor placed after its last character.
        if (chatInfo?.autoSend == true) {
            // 直接发送预置的问题
            chatInfo?.question?.let {
                viewModel.sendPrompt(it, null)
                binding.tvTitle.text = it
            }
        } else if (!TextUtils.isEmpty(chatInfo?.question)) {
            //预填充的方式
            binding.inputEdit.setText(chatInfo?.question)
            binding.inputEdit.setSelection(chatInfo?.question?.length ?: 0)
        }
    }

    override fun initEvents() {
        viewModel.finishedLiveData.observe(this, SwitchObserver2(12, this))

        // Each emitted list becomes the adapter's items. The full refresh runs only while there is
        // no current session.
        viewModel.messagesLiveData.observe(this) {
            adapter.items = it
            scrollToLatest(it)
            if (viewModel.currentSession == null) {
                adapter.notifyDataSetChanged()
            }
        }

        viewModel.resultLiveData.observe(this, AccountObserver(8, this))

        viewModel.stateLiveData.observe(this) {
        }

        viewModel.sendingLiveData.observe(this) {
        }

        //如果已经登录，获取所有历史会话
        if (UserManager.getInstance().isLoggedIn()) {
            viewModel.loadMessages()
        } else {
            // Logged-out users get an empty list, posted so that it reaches the observer above on
            // the main thread.
            viewModel.messagesLiveData.postValue(ArrayList<Any>())
        }

        binding.chatRecyclerView.postDelayed({
        }, 200)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.sendIv -> {
                // Taps that arrive within 500 ms of the previous one are ignored.
                if (AppHelper.isThrottled(500)) return

                Analytics.logEvent(
                    "Click_ChatPage_SendButton",
                    ReportUtil.getCommonParams()
                )

                //是否登录
                if (UserManager.getInstance().isLoggedIn().not()) {
                    val loginService =
                        ServiceLocator.getInstance().getService(LoginService::class.java)
                    loginService?.login(
                        this@ChatActivity
                    )

                    //记住之前的input
                    inputText = binding.inputEdit.text.toString()

                    val params = ReportUtil.getCommonParams()
                    params.putAll(mutableMapOf("notLogIn" to "1"))
                    Analytics.logEvent("Click_ChatPage_SendButton", params)
                    return
                }

                // Each early return logs the same event with a different flag (notLogIn,
                // conversational or networkAbnormal), so analytics can tell why a send was
                // refused.
                if (viewModel.finishedLiveData.value == true) {
                    val params = ReportUtil.getCommonParams()
                    params.putAll(mutableMapOf("conversational" to "1"))
                    Analytics.logEvent("Click_ChatPage_SendButton", params)
                    CommonUtils.showToast(this, getString(BaseR.string.key_has_answering))
                    return
                }

                // 添加非空判断，防止发送空消息
                val question = binding.inputEdit.text.toString().trim().toString()
                if (question.isNotEmpty()) {

                    //判断网络
                    if (!NetWorkUtil.isConnectNet(BaseApplication.instance.applicationContext)) {
                        ToastUtils.showToastById(this, BaseR.string.key_network_error)
                        val params = ReportUtil.getCommonParams()
                        params.putAll(mutableMapOf("networkAbnormal" to "1"))
                        Analytics.logEvent("Click_ChatPage_SendButton", params)
                        return
                    }

                    viewModel.sendPrompt(question, null)
                    binding.inputEdit.setText("")

                    // Only the first question sent fills an empty title; later questions leave it
                    // unchanged.
                    if (binding.tvTitle.text.isNullOrEmpty()) {
                        binding.tvTitle.text = question
                    }
                    binding.inputEdit.hideKeyboard()
                    binding.inputEdit.clearFocus()
                }
            }
            //清除会话
            R.id.clearIv -> {
                // Clearing is refused while an answer is running; otherwise a confirm dialog with
                // ClearConversationListener handles the clearing.
                if (viewModel.finishedLiveData.value == true) {
                    ToastUtils.showToast(this, getString(BaseR.string.key_wait_for_answering), false)
                    return
                }

                binding.inputLayout.post {
                }

                ConfirmDialog.ConfirmDialogBuilder().apply {
                    activity = this@ChatActivity
                    title = getString(BaseR.string.key_clear_conversation)
                    content = getString(BaseR.string.key_clear_conversation_description)
                    cancelText = getString(BaseR.string.key_cancel2)
                    confirmText = getString(BaseR.string.key_confirm2)
                }.build().also {
                    it.setListener(ClearConversationListener(this))
                }

                binding.inputEdit.clearFocus()
            }

            R.id.backIv -> {
                if (viewModel.finishedLiveData.value == true) {
                    ToastUtils.showToast(this, getString(BaseR.string.key_wait_for_answering), false)
                    return
                }
                finish()
            }
        }
    }

    override fun onPause() {
        binding.inputEdit.clearFocus()
        super.onPause()
    }

    /**
     * If a session is still pending on the view model, its question is sent again with that
     * session, so the answer resumes when the user returns. The input's bottom margin is then
     * reset to 0.
     */
    override fun onResume() {
        super.onResume()
        viewModel.currentSession?.let {
            viewModel.sendPrompt(it.question, viewModel.currentSession)
        }
        (binding.inputLayout.layoutParams as LinearLayout.LayoutParams).apply {
            bottomMargin = 0
        }.let {
            binding.inputLayout.layoutParams = it
        }
    }

    override fun onBackPressed() {
        // The system back action follows the same rule as the back icon: nothing happens while an
        // answer is running.
        if (viewModel.finishedLiveData.value == true) {
            ToastUtils.showToast(this, getString(BaseR.string.key_wait_for_answering), false)
            return
        }
        super.onBackPressed()
    }

    override fun onDestroy() {
        // The view model may outlive this screen in ChatTaskManager.viewModels, so these flags are
        // what the next screen to reuse it will see.
        viewModel.firstLoad = false
        if (viewModel.finishedLiveData.value == false && viewModel.currentSession == null) {
            viewModel.hasMoreLiveData.postValue(true)
        }
        super.onDestroy()
    }

    /**
     * Runs only while the list is idle, so a user's fling is never interrupted.
     */
    fun scrollToLatest(list: List<Any>) {
        binding.chatRecyclerView.apply {
            // 仅在列表静止时处理
            if (scrollState != RecyclerView.SCROLL_STATE_IDLE) return@apply

            val canScrollUp = canScrollVertically(-1)
            val canScrollDown = canScrollVertically(1)

            // 聊天列表没有填满一屏幕（不可滚动），直接从顶部开始往下排列
            if (!canScrollUp && !canScrollDown) {
                this@ChatActivity.layoutManager.stackFromEnd = false
                this@ChatActivity.layoutManager.scrollToPosition(list.lastIndex)
            } else {
                this@ChatActivity.layoutManager.stackFromEnd = true
                this@ChatActivity.layoutManager.scrollToPositionWithOffset(list.lastIndex, Int.MIN_VALUE)
            }
        }
    }

    class EmojiInputFilter : InputFilter {
        override fun filter(
            source: CharSequence,
            start: Int,
            end: Int,
            spanned: Spanned,
            dstart: Int,
            dend: Int
        ): CharSequence? {
            //正则表达式，可以添加你想要限制的特殊字符
            val emojiPattern = Pattern.compile(
                "[\ud83c\udc00-\ud83c\udfff]|[\ud83d\udc00-\ud83d\udfff]|[\u2600-\u27ff]",
                Pattern.UNICODE_CASE or Pattern.CASE_INSENSITIVE
            )

            val matcher = emojiPattern.matcher(source)

            return if (matcher.find()) "" else null

        }
    }

    companion object {
        const val FLAG_NONE = 0
    }
}
