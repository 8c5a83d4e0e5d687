/*
 * Runs one of three jobs chosen by kind, casting target, argument and extra to the types that job
 * needs; a mismatch throws ClassCastException. Kind 0 uploads a purchase through
 * GooglePayOrderManager with its built-in retry. Kind 1 calls GooglePayLogic.uploadPayment with
 * true and, only if that returns false, again with false. Any other kind sends or resends a chat
 * question in a ChatViewModel: it moves the question and a waiting answer to the end of the
 * message list, posts it and starts streaming, or marks the question failed when offline.
 */
package app.payment3

import app.chat.ChatErrorHandlerWithRef
import app.chat.ChatErrorHandlerWithSession
import app.chat.ChatViewModel
import app.chatevent.ChatExposeEvent
import com.jeremyliao.liveeventbus.LiveEventBus
import app.payment4.GooglePayLogic
import app.support.CommonUtils
import chat.ChatAnswerBinder
import chat.ItemAdapter
import chat.State
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.pelnemex.common.network.NetWorkUtil
import com.melvovan.picwish.lib.base.BaseApplication
import kotlin.jvm.internal.Ref

class TaskRunnable(val target: Any?, val argument: Any?, val kind: Int, val extra: Any?) : Runnable {
    override fun run() {
        when (kind) {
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
                if (!googlePayLogic.uploadPayment(purchase, true, callback)) {
                    googlePayLogic.uploadPayment(purchase, false, callback)
                }
            }

            else -> {
                val chatViewModel = target as ChatViewModel
                val chatHeaderItem = argument as ItemAdapter.ChatHeaderItem?
                val str = extra as String
                // Works on a copy of the current messages, or an empty list, so the LiveData value
                // changes only through the postValue calls below.
                val currentMessages =
                    chatViewModel.messagesLiveData.value?.toMutableList() ?: ArrayList()
                chatViewModel.finishedLiveData.postValue(true)
                chatViewModel.canceled.set(false)
                // The refs let the error handlers passed to streamMessage reach the header and
                // answer items chosen below.
                val chatHeaderItemRef = Ref.ObjectRef<ItemAdapter.ChatHeaderItem>()
                val chatAnswerItemRef =
                    Ref.ObjectRef<ChatAnswerBinder.ChatAnswerItem>()
                if (chatHeaderItem != null) {
                    chatHeaderItemRef.element = chatHeaderItem
                    chatHeaderItem.hasError = false
                    chatViewModel.currentSession = null
                    val indexOf = currentMessages.indexOf(chatHeaderItem)
                    val i = indexOf + 1
                    // Retrying an existing question is allowed only when it sits among the last
                    // two messages. With 5 messages, a header at index 2 (2 < 3) aborts with
                    // finished=false, while one at index 3 continues.
                    if (indexOf < currentMessages.size - 2 || currentMessages[indexOf] !is ItemAdapter.ChatHeaderItem) {
                        chatViewModel.finishedLiveData.postValue(false)
                        return
                    }
                    // The old answer is reused only when the message right after the header is at
                    // CommonUtils.lastIndex and is a ChatAnswerItem.
                    if (i == CommonUtils.lastIndex(currentMessages)) {
                        val obj = currentMessages[i]
                        if (obj is ChatAnswerBinder.ChatAnswerItem) {
                            chatAnswerItemRef.element = obj
                        }
                    }
                    // Removed here and re-added at the end, so a retried question moves to the
                    // bottom of the list.
                    currentMessages.remove(chatHeaderItem)
                } else {
                    // With no header given, a new question item is created with a generated id and
                    // the text from extra.
                    chatHeaderItemRef.element =
                        ItemAdapter.ChatHeaderItem(ChatViewModel.generateUuid(), str)
                }
                // A reused answer is reset to WAITING with empty text and moved to the end too.
                // Otherwise a new waiting answer is tied to the header's requestId.
                if (chatAnswerItemRef.element != null) {
                    val chatAnswerItem = chatAnswerItemRef.element
                    chatAnswerItem.state = State.WAITING
                    chatAnswerItem.answer = ""
                    currentMessages.remove(chatAnswerItem)
                } else {
                    chatAnswerItemRef.element =
                        ChatAnswerBinder.ChatAnswerItem(ChatViewModel.generateUuid(), State.WAITING, chatHeaderItemRef.element.requestId, "")
                }
                chatHeaderItemRef.element.hasError = false
                chatViewModel.currentSession = null
                currentMessages.add(chatHeaderItemRef.element)
                // When offline the answer item is not added, the question is marked as failed, and
                // finished is set to false.
                if (NetWorkUtil.isConnectNet(BaseApplication.instance.applicationContext)) {
                    currentMessages.add(chatAnswerItemRef.element)
                    chatViewModel.messagesLiveData.postValue(currentMessages)
                    LiveEventBus.get<ChatExposeEvent>(ChatExposeEvent::class.java.name).post(ChatExposeEvent())
                    // An empty requestId streams with "0", no request id and
                    // ChatErrorHandlerWithSession. Otherwise it streams with "1", the stored
                    // requestId and conversationId, which must be non-null here or !! throws.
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
