/*
 * One-shot commands sent to the list screen: entering or leaving edit mode, opening a message,
 * replacing the rows, and removing a single row.
 */
package com.tortevio.message.history

import message.state.MessageStateUi

sealed class MessageListAction {
    object EnterEditMode : MessageListAction()
    object ExitEditMode : MessageListAction()

    data class OpenMessageCenter(val messageId: String) : MessageListAction()
    data class RefreshList(val data: List<MessageStateUi>) : MessageListAction()
    data class OnDeleteCell(val position: Int) : MessageListAction()
}
