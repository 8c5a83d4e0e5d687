/*
 * Shows the signed-in user's conversation list on the home chat screen and opens ChatActivity from
 * it in three ways: tapping a row, tapping a prompt hint, or sending typed text. loadConversations
 * enqueues a request whose callback fills mConversationsLiveData and mStateLiveData. Observers set
 * up in onViewReady copy the result into mConversations, the same list the adapter renders, and
 * stop the refresh spinner. The list reloads on setup, on pull-to-refresh, on account events and
 * on every onResume. A send tried while logged out is parked in mPendingChat until a
 * ChatSendResult event opens it.
 */
package app.home.chat

import app.account.event.AccountInfoEvent
import android.content.Intent
import android.content.res.Resources
import android.os.Bundle
import android.text.InputFilter
import android.text.SpannableString
import android.text.Spanned
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.Toolbar
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import app.callbacks.CallbackAdapter
import app.callbacks.DelegatingCallback
import app.chat.model.Conversation
import app.chat.model.ConversationList
import app.stream.ArkMapperThree
import app.network3.Services
import app.router.ServiceLocator
import app.span.CachedImageSpan
import app.ui.adapter.MessageAdapter
import app.user.UserManager
import app.utils.AppHelper
import http.builder.RequestBuilder
import chat.ChatInfo
import com.pelnemex.common.logger.Logger
import com.pelnemex.common.network.NetWorkUtil
import com.melvovan.picwish.lib.base.R as BaseR
import com.melvovan.picwish.lib.base.view.snackbar.TSnackbar
import com.melvovan.picwish.module.login.export.provider.LoginService
import com.melvovan.picwish.module.main.R
import com.melvovan.picwish.module.main.databinding.FragmentHomeBinding
import com.melvovan.picwish.module.main.ui.chat.ChatActivity
import com.melvovan.picwish.module.main.ui.main.MainActivity
import com.zhy.http.okhttp.model.State
import common2.AuthUtils
import app.chat.model.ChatSendResult
import app.vip.event.SubscribeEvent
import com.jeremyliao.liveeventbus.LiveEventBus
import app.network2.BaseApiRequest
import ui.base.BaseFragment
import java.util.regex.Pattern

class ChatHomeFragment : BaseFragment<FragmentHomeBinding>(FragmentHomeBinding::inflate), View.OnClickListener {
    /**
     * Assigned from binding.inputEdit in setupViews and null before that, hence the ?. calls
     * elsewhere.
     */
    var mInputEdit: AppCompatEditText? = null
    /**
     * Holds the chat the user tried to send while logged out. The ChatSendResult observer opens
     * ChatActivity with it and resets it to null, so a later event with nothing pending does
     * nothing.
     */
    @JvmField
    var mPendingChat: ChatInfo? = null

    /**
     * These are passed to every loadConversations call and no code in this class changes them, so
     * each load asks for page 1 with up to 100 items.
     */
    @JvmField
    var mPage = 1
    @JvmField
    var mPageSize = 100

    /**
     * The adapter holds this same list, so rows are replaced in place and the adapter is then
     * notified. The delete and rename actions also look up conversations by adapter position in
     * it.
     */
    @JvmField
    val mConversations = mutableListOf<Conversation>()
    /**
     * Filled by the network callback that loadConversations enqueues, and observed in onViewReady.
     */
    val mConversationsLiveData = MutableLiveData<ConversationList>()

    /**
     * Request state from the same callback. The observer ignores Loading and stops the spinner on
     * any other state.
     */
    val mStateLiveData = MutableLiveData<State>()

    @JvmField
    val mAdapter = MessageAdapter(R.layout.item_conversation, mConversations)

    /**
     * Built on first access in setupViews, when activity is attached; at construction activity
     * would still be null.
     */
    val mLayoutManager by lazy {
        LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
    }

    /**
     * One listener serves all six prompt hints; onPromptClick tells them apart by view id.
     */
    val mOnPromptClickListener = View.OnClickListener { onPromptClick(it.id) }

    override fun setupViews(savedInstanceState: Bundle?) {
        binding.clickListener = this
        binding.chatRecyclerView.setHasFixedSize(true)
        binding.chatRecyclerView.layoutManager = mLayoutManager
        binding.chatRecyclerView.adapter = mAdapter
        // Pull-to-refresh reloads the same first page, and the observers stop the spinner when the
        // result or a final state arrives.
        binding.chatSwipeRefreshLayout.setOnRefreshListener { loadConversations(mPage, mPageSize) }

        val promptView = binding.promptLayout.root
        binding.promptLayout.tvPromptHint1.setOnClickListener(mOnPromptClickListener)
        binding.promptLayout.tvPromptHint2.setOnClickListener(mOnPromptClickListener)
        binding.promptLayout.tvPromptHint3.setOnClickListener(mOnPromptClickListener)
        binding.promptLayout.tvPromptHint4.setOnClickListener(mOnPromptClickListener)
        binding.promptLayout.tvPromptHint5.setOnClickListener(mOnPromptClickListener)
        binding.promptLayout.tvPromptHint6.setOnClickListener(mOnPromptClickListener)
        binding.sendIv.setOnClickListener(this)
        mInputEdit = binding.inputEdit
        mInputEdit?.addTextChangedListener(InputLimitWatcher(this))
        mInputEdit?.filters = arrayOf<InputFilter>(EmojiInputFilter())
        // Sets the send button's starting look from the text already in the field: enabled and
        // opaque when there is text, disabled and half transparent when empty.
        binding.sendIv.isEnabled = binding.inputEdit.text.toString().isNotEmpty()
        binding.sendIv.alpha = if (binding.inputEdit.text.toString().isNotEmpty()) 1f else 0.5f
        mAdapter.clickCallback = CallbackAdapter(this::onConversationClick)
        mAdapter.longClickCallback = DelegatingCallback(this)
        // Applies the same empty and non-empty rules as onConversationsLoaded before the first
        // load finishes, so an empty list starts with the input and prompts visible.
        binding.chatSwipeRefreshLayout.isEnabled = mConversations.size != 0
        binding.inputLayout.visibility = if (mConversations.size == 0) View.VISIBLE else View.GONE
        binding.promptLayout.root.visibility = if (mConversations.size == 0) View.VISIBLE else View.GONE

        // Any ChatSendResult event opens the parked chat, whatever its payload. Observing with
        // this fragment as owner ties the subscription to its lifecycle.
        LiveEventBus.get<Any>(ChatSendResult::class.java.name).observe(this) {
            val pendingChat = mPendingChat ?: return@observe
            mPendingChat = null
            val intent = Intent(activity, ChatActivity::class.java)
            intent.putExtra("ChatInfo", pendingChat)
            startActivity(intent)
        }
        // An account change reloads the list with whatever token is now stored.
        LiveEventBus.get<Any>(AccountInfoEvent::class.java.name).observe(this) {
            loadConversations(mPage, mPageSize)
        }
        LiveEventBus.get<Any>(SubscribeEvent::class.java.name).observe(this) { }

        loadConversations(mPage, mPageSize)
    }

    /**
     * Does nothing when no token is stored, so a logged-out user keeps whatever rows are shown.
     * Otherwise it copies the token onto Services.commonApi before reading its auth headers and
     * posts Loading. It then enqueues a request to /conversations under arkUrl, with page and
     * per_page merged with the api's extra params. The result arrives through
     * mConversationsLiveData and mStateLiveData rather than a return value.
     */
    fun loadConversations(page: Int, pageSize: Int) {
        val token = UserManager.getInstance().getToken()
        if (token.isNullOrEmpty()) return
        val currentToken = UserManager.getInstance().getToken()
        if (currentToken != null) {
            Services.commonApi.token = currentToken
        }
        val api = Services.commonApi
        val params = LinkedHashMap<String, String>()
        params["page"] = page.toString()
        params["per_page"] = pageSize.toString()
        mStateLiveData.postValue(State.loading())
        val url = api.arkUrl() + "/conversations"
        val requestBuilder = RequestBuilder()
        requestBuilder.url = url
        requestBuilder.headers = api.authHeaders()
        requestBuilder.params = BaseApiRequest.mergeHeaders(api, params)
        requestBuilder.build().enqueue(
            BaseApiRequest.LiveDataCallback(
                mConversationsLiveData, mStateLiveData, ConversationList::class.java, ArkMapperThree(api)
            )
        )
    }

    /**
     * Returns true when logged in. Otherwise it starts login through LoginService, but only if the
     * fragment is attached and the service is found, and returns false so the caller can defer its
     * action.
     */
    fun checkLogin(): Boolean {
        if (!UserManager.getInstance().isLoggedIn()) {
            activity?.let {
                ServiceLocator.getInstance().getService(LoginService::class.java)?.login(it)
            }
            return false
        }
        return true
    }

    override fun onViewReady() {
        mConversationsLiveData.observe(this) { result -> onConversationsLoaded(result) }
        mStateLiveData.observe(this) { state ->
            if (state is State.Loading) {
                return@observe
            }
            binding.chatSwipeRefreshLayout.isRefreshing = false
        }
    }

    /**
     * The spinner is stopped first, so a null result or null items still ends the refresh while
     * the old rows stay. A non-null list, even an empty one, replaces all rows. For example, 0
     * items shows the input and prompts and disables pull-to-refresh; 3 items hides both and
     * enables it.
     */
    private fun onConversationsLoaded(state: ConversationList?) {
        binding.chatSwipeRefreshLayout.isRefreshing = false
        val conversations = state?.items ?: return
        mConversations.clear()
        mConversations.addAll(conversations)
        mAdapter.notifyDataSetChanged()
        binding.chatSwipeRefreshLayout.isEnabled = mConversations.size != 0
        binding.inputLayout.visibility = if (mConversations.size == 0) View.VISIBLE else View.GONE
        binding.promptLayout.root.visibility = if (mConversations.size == 0) View.VISIBLE else View.GONE
    }

    private val promptLayout get() = binding.promptLayout

    /**
     * The position comes from the adapter and indexes mConversations, the list the adapter
     * displays.
     */
    private fun onConversationClick(position: Int) {
        startConversationActivity(mConversations[position])
    }

    private fun startConversationActivity(info: Conversation) {
        val intent = Intent(activity, ChatActivity::class.java)
        // ChatActivity opens the chat named by the "ChatInfo" extra: this conversation's id and title.
        intent.putExtra("ChatInfo", ChatInfo().apply {
            id = info.conversationId
            title = info.title
        })
        startActivity(intent)
    }

    /**
     * Uses the text of the tapped hint as the question of a new chat. An id outside the six hints,
     * or a hint with empty text, leaves prompt empty, and nothing opens. Unlike the send button,
     * it sets no autoSend and checks neither login nor network.
     */
    private fun onPromptClick(viewId: Int) {
        var prompt: String? = null
        when (viewId) {
            R.id.tv_prompt_hint_1 -> {
                prompt = binding.promptLayout.tvPromptHint1.text.toString()
            }
            R.id.tv_prompt_hint_2 -> {
                prompt = binding.promptLayout.tvPromptHint2.text.toString()
            }
            R.id.tv_prompt_hint_3 -> {
                prompt = binding.promptLayout.tvPromptHint3.text.toString()
            }
            R.id.tv_prompt_hint_4 -> {
                prompt = binding.promptLayout.tvPromptHint4.text.toString()
            }
            R.id.tv_prompt_hint_5 -> {
                prompt = binding.promptLayout.tvPromptHint5.text.toString()
            }
            R.id.tv_prompt_hint_6 -> {
                prompt = binding.promptLayout.tvPromptHint6.text.toString()
            }
        }
        if (!prompt.isNullOrEmpty()) {
            val chatInfo = ChatInfo()
            chatInfo.question = prompt
            chatInfo.isNew = true
            val intent = Intent(activity, ChatActivity::class.java)
            intent.putExtra("ChatInfo", chatInfo)
            startActivity(intent)
            mInputEdit?.clearFocus()
        }
    }

    /**
     * The parent of inputLayout must give it RelativeLayout.LayoutParams or the cast throws.
     * Assigning layoutParams back makes the new margin take effect.
     */
    fun setInputBottomMargin(bottomMargin: Int) {
        val params = binding.inputLayout.layoutParams as RelativeLayout.LayoutParams
        params.bottomMargin = bottomMargin
        binding.inputLayout.layoutParams = params
    }

    /**
     * Routes taps from the binding's click listener and the send icon. The send path sends a
     * logged-in, online user to ChatActivity. It shows a network warning when offline and parks
     * the chat when logged out.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.rl_subscribe -> {
                AuthUtils.openVipPage(this)
            }
            R.id.ll_new_chat -> {
                startActivity(Intent(activity, ChatActivity::class.java))
            }
            R.id.sendIv -> {
                // When AppHelper.isThrottled(500) returns true, the tap is ignored.
                if (AppHelper.isThrottled(500)) return
                val chatInfo = ChatInfo()
                chatInfo.question = mInputEdit?.text.toString()
                // autoSend is set here only; the prompt path starts a new chat without it.
                chatInfo.autoSend = true
                chatInfo.isNew = true
                if (checkLogin()) {
                    if (NetWorkUtil.isConnectNet(context)) {
                        val intent = Intent(activity, ChatActivity::class.java)
                        intent.putExtra("ChatInfo", chatInfo)
                        startActivity(intent)
                        mInputEdit?.clearFocus()
                    } else {
                        // The offline notice appears only when the host is MainActivity; any other
                        // host shows nothing.
                        val mainActivity = activity as? MainActivity
                        if (mainActivity != null) {
                            val message = "  " + BaseR.string.key_network_error
                            // Walk up from the snack frame to a container that can host the snackbar
                            var target: View? = mainActivity.binding.root
                            var container: ViewGroup? = null
                            // Climbs from the MainActivity root and stops at the first
                            // CoordinatorLayout or FrameLayout. A toolbar hands over to the first
                            // ViewGroup sibling after it. For example, a toolbar whose parent
                            // holds [Toolbar, TextView, FrameLayout] picks the FrameLayout at
                            // index 2. If no ViewGroup follows the toolbar, the climb continues.
                            search@ while (true) {
                                if (target is CoordinatorLayout) {
                                    container = target
                                    break
                                }
                                if (target is FrameLayout) {
                                    container = target
                                    break
                                }
                                val toolbarParent = target?.parent
                                if ((target is Toolbar || target is android.widget.Toolbar) && toolbarParent is ViewGroup) {
                                    if (toolbarParent.childCount > 1) {
                                        val childCount = toolbarParent.childCount
                                        for (i in 0 until childCount) {
                                            if (toolbarParent.getChildAt(i) == target) {
                                                // A toolbar hands over to the first ViewGroup sibling after it
                                                for (j in i + 1 until childCount) {
                                                    val sibling = toolbarParent.getChildAt(j)
                                                    if (sibling is ViewGroup) {
                                                        container = sibling
                                                        break@search
                                                    }
                                                }
                                                break
                                            }
                                        }
                                    }
                                }
                                // Moves up one level. Reaching a parent that is not a View ends
                                // the search, and container is left null.
                                target = target?.parent as? View
                                if (target == null) {
                                    break
                                }
                            }

                            val snackbar = TSnackbar(container)
                            snackbar.snackbarLayout.messageView.text = message
                            snackbar.duration = 0
                            // The span covers index 0 only, so the warning icon replaces the first
                            // of the two leading spaces and the second space keeps a gap before
                            // the text.
                            val tipText = SpannableString("  " + mainActivity.getString(BaseR.string.key_network_error))
                            tipText.setSpan(
                                CachedImageSpan(mainActivity, R.drawable.ic_warning_network),
                                0,
                                1,
                                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                            )
                            // Converts 16dp to pixels with rounding using system display metrics.
                            // At density 2.75, 16 * 2.75 + 0.5 = 44.5, which truncates to 44px.
                            val horizontalMargin = (Resources.getSystem().displayMetrics.density * 16 + 0.5f).toInt()
                            val layoutParams = snackbar.snackbarLayout.layoutParams as ViewGroup.MarginLayoutParams
                            layoutParams.leftMargin = horizontalMargin
                            layoutParams.rightMargin = horizontalMargin
                            layoutParams.topMargin = 0
                            layoutParams.bottomMargin = 0
                            snackbar.snackbarLayout.layoutParams = layoutParams
                            snackbar.snackbarLayout.setBackgroundResource(R.drawable.shape_home_network)
                            val textView = snackbar.snackbarLayout.findViewById<TextView>(BaseR.id.snackbar_text)!!
                            // -1 is opaque white. Size unit 2 is TypedValue.COMPLEX_UNIT_SP, so
                            // the text is 14sp.
                            textView.setTextColor(-1)
                            textView.setTextSize(2, 14.0f)
                            textView.text = tipText
                            // Horizontal padding is 20dp, which is 55px at density 2.75. The
                            // vertical value is 0 * density + 0.5, which truncates to 0 at any
                            // density.
                            val horizontalPadding = (Resources.getSystem().displayMetrics.density * 20 + 0.5f).toInt()
                            val verticalPadding = (Resources.getSystem().displayMetrics.density * 0 + 0.5f).toInt()
                            textView.setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding)

                            snackbar.show()
                        }
                    }
                } else {
                    // Not logged in: checkLogin has already started login, and this chat waits
                    // until a ChatSendResult event opens it.
                    mPendingChat = chatInfo
                }
            }
        }
    }

    /**
     * Rejects any inserted text that contains a character from the pattern's ranges. Returning an
     * empty string drops the whole insertion, so a pasted word with one match is lost entirely.
     * Returning null keeps the insertion as typed.
     */
    class EmojiInputFilter : InputFilter {
        override fun filter(
            source: CharSequence,
            start: Int,
            end: Int,
            spanned: Spanned,
            dstart: Int,
            dend: Int
        ): CharSequence? {
            val p =
                Pattern.compile("[\uD83C\uDC00-\uD83C\uDFFF]|[\uD83D\uDC00-\uD83D\uDFFF]|[\u2600-\u27FF]", Pattern.UNICODE_CASE or Pattern.CASE_INSENSITIVE)
            val m = p.matcher(source)
            return if (m.find()) {
                ""
            } else {
                null
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        mInputEdit?.clearFocus()
    }

    /**
     * Each return to the screen reloads the first page and resets the input's bottom margin to 0;
     * both run before super.onResume.
     */
    override fun onResume() {
        Logger.d(tag, "onResume")
        loadConversations(mPage, mPageSize)
        setInputBottomMargin(0)
        super.onResume()
    }

    companion object {
        const val DEFAULT_FLAG = 0
    }
}
