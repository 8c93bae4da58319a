/*
 * Reads and edits the Airship Message Center inbox and maps each message into the app's
 * MessageInBox model. No state is held here; every call goes through MessageCenter.shared(), so
 * each result reflects the SDK's inbox at that moment.
 */
package app.message

import android.util.Log
import com.tortevio.message.model.MessageInBox
import com.urbanairship.messagecenter.MessageCenter

class MessageRepositoryImpl  : MessageRepository {
    init {
        // Reads the shared inbox as soon as the repository is created, just to log its count.
        Log.d("MessageRepositoryImpl", MessageCenter.shared().inbox.count.toString())
    }

    override fun getMessages(): List<MessageInBox> {
        // Subtitle and image come from the listing extras field2 and field1. A missing key yields
        // null, but a non-String value would throw on the cast. Description holds the body URL,
        // not text.
        val messages = MessageCenter.shared().inbox.messages.map {
            MessageInBox(
                id = it.messageId,
                title = it.title,
                sendDate = it.sentDate,
                isRead = it.isRead,
                subTitle = it.extrasMap["com.urbanairship.listing.field2"] as String?,
                imageUrl = it.extrasMap["com.urbanairship.listing.field1"] as String?,
                description = it.messageBodyUrl,
                linkUrl = it.messageUrl
            )
        }

        return messages
    }

    override fun deleteMessages(messageIds: List<String>) {
        MessageCenter.shared().inbox.deleteMessages(messageIds.toList())
    }

    override fun deleteMessage(messageId: String) {
        // Wraps the single id in a set to reuse the batch delete.
        MessageCenter.shared().inbox.deleteMessages(setOf(messageId))
    }

    override fun getMessageCount(): Int {
        return MessageCenter.shared().inbox.count
    }


    companion object MessageRepositoryCompanion{


    }

}
