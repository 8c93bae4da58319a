package app.message

import android.util.Log
import com.tortevio.message.model.MessageInBox
import com.urbanairship.messagecenter.g_2

class MessageRepositoryImpl  : MessageRepository {
    init {
        // Logs, once per instance, the same value that getMessageCount returns.
        Log.d("MessageRepositoryImpl", g_2.s().o().o().toString())
    }

    override fun getMessages2(): List<MessageInBox> {
        val messages = g_2.s().o().m().map {
            MessageInBox(
                messageId = it.n(),
                title = it.w(),
                sent = it.u(),
                isRead = it.z(),
                offerName = it.e()["com.urbanairship.listing.field2"] as String?,
                imageUrl = it.e()["com.urbanairship.listing.field1"] as String?,
                message = it.k(),
                url = it.s()
            )
        }

        return messages
    }

    override fun deleteMessages(messageIds: List<String>) {
        g_2.s().o().e(messageIds.toList())
    }

    override fun deleteMessage(messageId: String) {
        g_2.s().o().q(setOf(messageId))
    }

    override fun getMessageCount(): Int {
        return g_2.s().o().o()
    }


    companion object MessageRepositoryCompanion{


    }

}
