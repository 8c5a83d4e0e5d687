package app.chat

import chat.ChatAnswerBinder.ChatAnswerItem

/** An answer-menu action: [regenerate] asks again for [answer], or for the last answer when null. */
class MoreMenuActions(val answer: ChatAnswerItem?, val regenerate: Boolean)
