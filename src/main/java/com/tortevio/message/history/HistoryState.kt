/*
 * Three states: Empty carries a DetailedMessageState template, Header holds an unread count and an
 * empty-box flag, and ShowList holds MessageStateUi items.
 */
package com.tortevio.message.history

import com.tortevio.core.DetailedMessageState
import message.state.MessageStateUi

sealed class HistoryState {
    data class Empty(val template: DetailedMessageState) : HistoryState()
    data class Header(val numberOfMessageUnRead: Int, val isEmptyBox: Boolean) : HistoryState()
    data class ShowList(val data: List<MessageStateUi>) : HistoryState()
}
