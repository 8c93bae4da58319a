// Stand-in for the Airship SDK message center (not served here): an inbox that receives nothing.
package com.urbanairship.messagecenter

import java.util.Date

class MessageCenter private constructor() {
    val inbox = Inbox()

    companion object {
        private val instance = MessageCenter()

        @JvmStatic
        fun shared() = instance
    }
}

class Inbox {
    private val store = mutableListOf<Message>()

    val messages: List<Message>
        get() = store.toList()

    val count: Int
        get() = store.size

    fun deleteMessages(messageIds: Collection<String>) {
        store.removeAll { it.messageId in messageIds }
    }
}

class Message(
    val messageId: String,
    val title: String,
    val sentDate: Date,
    val isRead: Boolean,
    val extrasMap: Map<String, String>,
    val messageBodyUrl: String,
    val messageUrl: String,
)
