/*
 * Abstracts inbox access: listing, counting and deleting messages by id.
 */
package app.message

import com.tortevio.message.model.MessageInBox

interface MessageRepository {
    fun getMessages(): List<MessageInBox>

    fun deleteMessages(messageIds: List<String>)

    fun deleteMessage(messageId: String)

    fun getMessageCount(): Int
}
