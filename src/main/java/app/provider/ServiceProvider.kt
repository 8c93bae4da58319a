/*
 * Each call returns a new MessageRepositoryImpl behind the MessageRepository interface.
 */
package app.provider

import app.message.MessageRepository
import app.message.MessageRepositoryImpl

object ServiceProvider {
    fun createService(): MessageRepository {
        return MessageRepositoryImpl()
    }
}
