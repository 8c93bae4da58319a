/*
 * Drives the message history list. Repository reads become HistoryState values on a state stream,
 * while one-shot screen commands go out separately as MessageListAction. viewState wraps the state
 * stream with mergeWithAction, passing load(), which publishes a header and then either the rows
 * or an empty state. Edit mode rebuilds every row with a new deleteMode flag and pushes the whole
 * list. Deletions go to the repository and are followed by a reload. The local messages list
 * mirrors the rows last loaded or edited, and index-based deletion reads from it.
 */
package com.tortevio.message.history

import app.analytics2.AnalyticsManager
import com.tortevio.core.DetailedMessageState
import com.tortevio.core.TextResource
import com.tortevio.core.viewmodel.BaseViewModel
import com.tortevio.message.model.MessageInBox
import io.reactivex.rxjava3.core.Observable
import message.state.MessageStateUi
import message.state.toMessageStateUi
import app.message.MessageRepository
import app.util.mergeWithAction
import designsystem.AppDrawables
import javax.inject.Inject

class MessageListViewModel @Inject constructor(
    private val messageRepository: MessageRepository,
    private val analyticsManager: AnalyticsManager,
) : BaseViewModel() {
    /**
     * A PublishSubject has no replay, so a subscriber sees only the actions emitted after it
     * subscribes.
     */
    private val actionSubject = io.reactivex.rxjava3.subjects.PublishSubject.create<MessageListAction>()
    val actionState: Observable<MessageListAction> = actionSubject.hide()
    /**
     * A BehaviorSubject replays the latest state to each new subscriber.
     */
    private val stateSubject = io.reactivex.rxjava3.subjects.BehaviorSubject.create<HistoryState>()

    val viewState: Observable<HistoryState> = stateSubject.hide().mergeWithAction {
        load()
    }
    override val pageType: String = "MESSAGES"
    override val pageSubType: String = "MESSAGES_HOME"

    private var messages = mutableListOf<MessageStateUi>()
    private val selectedMessages = mutableListOf<MessageStateUi>()

    /**
     * Reads the repository twice, once for the count and once for the emptiness flag.
     */
    private fun publishState() {
        stateSubject.onNext(
            HistoryState.Header(
                messageRepository.getMessageCount(),
                messageRepository.getMessages().isEmpty()
            )
        )
    }

    fun exitEditMode() {
        selectedMessages.clear()
        actionSubject.onNext(MessageListAction.ExitEditMode)

        val messagesUi = messages.map { messagesUi ->
            messagesUi.copy(deleteMode = false)
        }
        messages = messagesUi.toMutableList()
        actionSubject.onNext(MessageListAction.RefreshList(messagesUi))
        publishState()
    }

    fun deleteSelected() {
        // Returns before emitting anything, so the screen stays in edit mode.
        if (selectedMessages.size == 0) { //Nothing was Selected, we wont send an event,
            return
        }
        val messageIds = selectedMessages.map(MessageStateUi::id)

        messageRepository.deleteMessages(messageIds)
        selectedMessages.clear()

        actionSubject.onNext(MessageListAction.ExitEditMode)
        load()
    }

    fun deleteAt(index: Int) {
        // An index outside the list, for example 5 with 3 rows, is ignored.
        val message = messages.getOrNull(index) ?: return
        val messageIds = listOf(message.id)

        messageRepository.deleteMessages(messageIds)
        // Removing the row locally keeps the list aligned with the screen until load() replaces
        // it.
        messages.remove(message)

        actionSubject.onNext(MessageListAction.OnDeleteCell(index))
        load()
    }


    fun enterEditMode() {
        // With no rows, edit mode is not entered and no action is emitted.
        if (messages.size == 0) {
            return
        }
        actionSubject.onNext(MessageListAction.EnterEditMode)

        val messagesUi = messages.map { messagesUi ->
            messagesUi.copy(deleteMode = true)
        }
        messages = messagesUi.toMutableList()
        actionSubject.onNext(MessageListAction.RefreshList(messagesUi))
        publishState()
    }

    fun openMessage(messageStateUi: MessageStateUi) {
        analyticsManager.trackEventFromBuilder(MessageAnalyticsEvent.MessageReadEvent)
        // The message is removed from the repository before the reload. Its id is still sent on
        // afterwards so the message center can open it.
        messageRepository.deleteMessage(messageStateUi.id)
        load()

        actionSubject.onNext(MessageListAction.OpenMessageCenter(messageStateUi.id))
    }

    fun toggleSelection(messageStateUi: MessageStateUi) {
        // Each call flips membership, so two toggles on the same row leave it unselected.
        if (messageStateUi in selectedMessages) {
            selectedMessages.remove(messageStateUi)
        } else {
            selectedMessages.add(messageStateUi)
        }
    }

    private fun load() {
        publishState()
        // Mapping an empty result to null lets the single null check choose the empty-state
        // branch.
        val messages = messageRepository.getMessages().takeIf { it.isNotEmpty() }

        if (messages != null) {
            val messagesStateUi = messages.map(MessageInBox::toMessageStateUi)
            this.messages = messagesStateUi.toMutableList()
            // Replaces the local rows with freshly mapped ones, discarding any deleteMode flags
            // set earlier.
            stateSubject.onNext(HistoryState.ShowList(messagesStateUi))
        } else {
            stateSubject.onNext(
                HistoryState.Empty(
                    DetailedMessageState(
                        AppDrawables.emptyState,
                        TextResource.NoArgs(RouteEncoder.emptyMessage),
                        TextResource.NoArgs(RouteEncoder.emptyAction),
                    )
                )
            )
        }
    }

    override fun onTrackPage() {
        super.onTrackPage()
        // Reports this screen with the same page type and subtype that MessageAnalyticsEvent uses.
        analyticsManager.trackPageWithParams(pageType, pageSubType)
    }

}
