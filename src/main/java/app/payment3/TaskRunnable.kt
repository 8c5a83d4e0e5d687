package app.payment3

import android.app.Application
import android.content.Context
import android.util.Log
import app.chat.ChatErrorHandlerWithRef
import app.chat.ChatErrorHandlerWithSession
import app.chat.ChatViewModel
import app.chatevent.ChatExposeEvent
import app.messaging.MessageBus
import app.payment2.BackgroundTask
import app.payment4.GooglePayLogic
import app.support.CommonUtils
import chat.ChatAnswerBinder
import chat.ItemAdapter
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.pelnemex.common.network.NetWorkUtil
import com.melvovan.picwish.lib.base.BaseApplication
import ga.i_2
import app.auth.l_2
import app.auth.n_2
import app.auth.o_2
import app.auth.p
import app.auth.q0_2
import kotlin.jvm.internal.Ref
import org.json.JSONException
import org.json.JSONObject
import facebook.core.n0_2
import facebook.core.s_2
import t3.m_2
import t3.v_2

/**
 * Dispatches on kind; target, argument and extra are cast to a different type for each kind, so a
 * wrong pairing throws ClassCastException when run.
 */
class TaskRunnable(val target: Any?, val argument: Any?, val kind: Int, val extra: Any?) : Runnable {
    override fun run() {
        when (kind) {
            // Passes again = true, so uploadPayment retries a failed upload once by itself.
            0 -> {
                (target as GooglePayOrderManager).uploadPayment(
                    argument as Purchase,
                    extra as ProductDetails,
                    true
                )
            }

            1 -> {
                val googlePayLogic = target as GooglePayLogic
                val purchase = argument as Purchase
                val callback = extra as GooglePayLogic.PurchaseCallback
                // A false result from the first attempt triggers exactly one more with the flag
                // cleared; both attempts share the same callback.
                if (!googlePayLogic.uploadPayment(purchase, true, callback)) {
                    googlePayLogic.uploadPayment(purchase, false, callback)
                }
            }

            // Parses the cached settings first, so the update message is read from the older copy;
            // fresh settings are then fetched and written over the cache.
            2 -> {
                val context = target as Context
                val settingsKey = argument as String
                val applicationId = extra as String
                var settings: o_2? = null
                val sharedPreferences = context.getSharedPreferences(
                    "com.facebook.internal.preferences.APP_SETTINGS",
                    0
                )
                val settingsJson = sharedPreferences.getString(settingsKey, null)
                if (!q0_2.B(settingsJson)) {
                    if (settingsJson == null) {
                        throw IllegalStateException("Required value was null.")
                    }
                    // Unparseable cached JSON is treated as no cache rather than stopping the
                    // refresh.
                    val cachedJson = try {
                        JSONObject(settingsJson)
                    } catch (e: JSONException) {
                        null
                    }
                    if (cachedJson != null) {
                        settings = p.d(applicationId, cachedJson)
                    }
                }
                val settingsResponse = p.a()
                p.d(applicationId, settingsResponse)
                // The fresh response replaces the cache entry whether or not the cached copy
                // parsed.
                sharedPreferences.edit().putString(settingsKey, settingsResponse.toString()).apply()
                if (settings != null) {
                    val updateMessage = settings.l
                    // p.g is set before logging, so the update message is logged at most once.
                    if (!p.g && updateMessage != null && updateMessage.length > 0) {
                        p.g = true
                        Log.w(p.b, updateMessage)
                    }
                }
                val gateKeepers = n_2.a()
                val gateKeepersContext = s_2.a()
                // The key is suffixed with the app id; for id 123 it ends in APP_GATEKEEPERS.123.
                val gateKeepersKey =
                    String.format("com.facebook.internal.APP_GATEKEEPERS.%s", applicationId)
                gateKeepersContext.getSharedPreferences("com.facebook.internal.preferences.APP_GATEKEEPERS", 0).edit()
                    .putString(gateKeepersKey, gateKeepers.toString()).apply()
                n_2.d(applicationId, gateKeepers)
                val appContext = s_2.a()
                val appId = s_2.b()
                // Automatic event logging needs an Application; any other context only logs a
                // warning.
                if (n0_2.b()) {
                    if (appContext is Application) {
                        val application = appContext
                        // Throws rather than skipping, so activation does not continue before SDK
                        // initialization.
                        if (!s_2.i()) {
                            throw s3.n_2("The Facebook sdk must be initialized before calling activateApp")
                        }
                        if (!t3.b_2.e) {
                            // Creates the executor lazily; the elvis throw covers creation still
                            // leaving it null.
                            if (m_2.b() == null) {
                                m_2.a_2.d()
                            }
                            val executor = m_2.b() ?: throw IllegalStateException("Required value was null.")
                            executor.execute(BackgroundTask(1))
                        }
                        // Each block is skipped when m4.a_2.b reports its class, and any Throwable
                        // goes to m4.a_2.a, so one failing step does not stop the others.
                        if (!m4.a_2.b(v_2::class.java)) {
                            try {
                                if (!v_2.d.get()) {
                                    v_2.a.b()
                                }
                            } catch (e: Throwable) {
                                m4.a_2.a(v_2::class.java, e)
                            }
                        }
                        if (!m4.a_2.b(s_2::class.java)) {
                            try {
                                val applicationContext = application.applicationContext
                                s_2.d().execute(
                                    androidx.constraintlayout.motion.widget.a_2(2, applicationContext, appId)
                                )
                                // On-device processing is scheduled only when the feature check
                                // and d4.b_2.a() both pass.
                                if (l_2.c(l_2.b_2.OnDeviceEventProcessing) && d4.b_2.a() && !m4.a_2.b(d4.b_2::class.java)) {
                                    try {
                                        val processingContext = s_2.a()
                                        s_2.d().execute(d4.a_2(processingContext, appId))
                                    } catch (e: Throwable) {
                                        m4.a_2.a(d4.b_2::class.java, e)
                                    }
                                }
                            } catch (e: Throwable) {
                                m4.a_2.a(s_2::class.java, e)
                            }
                        }
                        b4.d_2.b(application, appId)
                    } else {
                        Log.w(
                            b4.g_2.b,
                            "Automatic logging of basic events will not happen, because FacebookSdk.getApplicationContext() returns object that is not instance of android.app.Application. Make sure you call FacebookSdk.sdkInitialize() from Application class and pass application context."
                        )
                    }
                }
                // SUCCESS only if settings for applicationId ended up in p.d; an earlier throw
                // leaves the status unset.
                p.e.set(if (p.d.containsKey(applicationId)) p.a_2.SUCCESS else p.a_2.ERROR)
                p.a.e()
            }

            3 -> {
                val sender = target as ea.d_2
                val payload = argument as ga.h_2
                val state = extra as ga.d_2
                val builder = i_2.D()
                builder.o()
                i_2.A(builder.b, payload)
                sender.c(builder, state)
            }

            else -> {
                // Any other kind resends a chat question: an existing header is retried and moved
                // to the end, otherwise a new header is built from str.
                val chatViewModel = target as ChatViewModel
                val chatHeaderItem = argument as ItemAdapter.ChatHeaderItem?
                val str = extra as String
                val currentMessages =
                    chatViewModel.messagesLiveData.value?.toMutableList() ?: ArrayList()
                chatViewModel.finishedLiveData.postValue(true)
                chatViewModel.canceled.set(false)
                // Refs let the error handlers see the items chosen below.
                val chatHeaderItemRef = Ref.ObjectRef<ItemAdapter.ChatHeaderItem>()
                val chatAnswerItemRef =
                    Ref.ObjectRef<ChatAnswerBinder.ChatAnswerItem>()
                if (chatHeaderItem != null) {
                    chatHeaderItemRef.element = chatHeaderItem
                    chatHeaderItem.hasError = false
                    chatViewModel.currentSession = null
                    val indexOf = currentMessages.indexOf(chatHeaderItem)
                    val i = indexOf + 1
                    // Continues only when the header is one of the last two entries; with 5
                    // messages indexOf must be 3 or 4, otherwise finished goes back to false and
                    // nothing is sent.
                    if (indexOf < currentMessages.size - 2 || currentMessages[indexOf] !is ItemAdapter.ChatHeaderItem) {
                        chatViewModel.finishedLiveData.postValue(false)
                        return
                    }
                    // The following answer is reused only when it is the final entry.
                    if (i == CommonUtils.getLastIndex(currentMessages)) {
                        val obj = currentMessages[i]
                        if (obj is ChatAnswerBinder.ChatAnswerItem) {
                            chatAnswerItemRef.element = obj
                        }
                    }
                    // Removed here and added again below, so the header ends up last.
                    currentMessages.remove(chatHeaderItem)
                } else {
                    chatHeaderItemRef.element =
                        ItemAdapter.ChatHeaderItem(ChatViewModel.generateUuid(), str, null, 12)
                }
                if (chatAnswerItemRef.element != null) {
                    val chatAnswerItem = chatAnswerItemRef.element
                    // A reused answer is reset to status 1 with empty content before streaming
                    // again.
                    chatAnswerItem.status = 1
                    chatAnswerItem.content = ""
                    currentMessages.remove(chatAnswerItem)
                } else {
                    chatAnswerItemRef.element =
                        ChatAnswerBinder.ChatAnswerItem(ChatViewModel.generateUuid(), 1, chatHeaderItemRef.element.requestId, "")
                }
                chatHeaderItemRef.element.hasError = false
                chatViewModel.currentSession = null
                currentMessages.add(chatHeaderItemRef.element)
                // Offline, the header stays flagged hasError, no answer item is added and finished
                // is set to false.
                if (NetWorkUtil.isConnectNet(BaseApplication.instance.applicationContext)) {
                    currentMessages.add(chatAnswerItemRef.element)
                    chatViewModel.messagesLiveData.postValue(currentMessages)
                    MessageBus.get(ChatExposeEvent::class.java.name).post(ChatExposeEvent())
                    // An empty requestId streams as a new request with "0" and a nullable
                    // conversation id; otherwise it resends with "1" and a null conversationId
                    // throws.
                    if (chatHeaderItemRef.element.requestId.length == 0) {
                        chatViewModel.streamMessage(
                            str, null, "0", chatHeaderItemRef.element,
                            chatAnswerItemRef.element,
                            chatViewModel.conversationId.value,
                            currentMessages, ChatErrorHandlerWithSession(
                                chatViewModel,
                                chatHeaderItemRef,
                                chatAnswerItemRef
                            )
                        )
                        return
                    } else {
                        chatViewModel.streamMessage(
                            str,
                            chatHeaderItemRef.element.requestId,
                            "1",
                            chatHeaderItemRef.element,
                            chatAnswerItemRef.element,
                            chatViewModel.conversationId.value!!,
                            currentMessages,
                            ChatErrorHandlerWithRef(
                                chatViewModel,
                                chatHeaderItemRef,
                                chatAnswerItemRef
                            )
                        )
                        return
                    }
                }
                chatHeaderItemRef.element.hasError = true
                chatViewModel.messagesLiveData.postValue(currentMessages)
                chatViewModel.finishedLiveData.postValue(false)
            }
        }
    }
}
