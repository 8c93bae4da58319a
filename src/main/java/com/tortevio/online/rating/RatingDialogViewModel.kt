/*
 * Runs a rating dialog as a stream of RatingEvent values. The required parameters come from saved
 * state, and load pushes them as the first dialog. Button presses then replace the dialog,
 * navigate or dismiss, all through one BehaviorSubject. Creating the view model turns off the
 * session's rating prompt.
 */
package com.tortevio.online.rating

import android.content.Context
import androidx.lifecycle.SavedStateHandle
import com.tortevio.core.deeplink.DeeplinkResult
import com.tortevio.core.viewmodel.BaseViewModel
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.BehaviorSubject
import java.lang.ref.WeakReference
import rating.RatingButtonType
import app.remoteconfig.RemoteConfig
import app.remoteconfig.RemoteConfig.ConfigKey.CONTACT_CUSTOMER_SERVICE_URL
import app.remoteconfig.RemoteConfig.ConfigKey.URL_CUSTOMER_SERVICE_REVIEW
import app.session.SessionTracker
import app.util.mergeWithAction
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class RatingDialogViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val sessionRepository: SessionTracker,
    _context: Context,
    private val configManager: RemoteConfig
): BaseViewModel() {

    /**
     * A missing "PARAMETER" entry makes construction fail at once with IllegalArgumentException.
     */
    private val parameters =
        savedStateHandle.get<RatingDialogParameters>("PARAMETER")
            ?: throw IllegalArgumentException("RatingDialogParameters is mandatory")

    /**
     * The context is held weakly. If it has been collected, handleNavigation throws before it
     * emits anything.
     */
    private val contextRef = WeakReference(_context)
    /**
     * The BehaviorSubject keeps the latest event and replays it to each new subscriber.
     */
    private val stateSubject = BehaviorSubject.create<RatingEvent>()
    val viewState: Observable<RatingEvent> =
        stateSubject.hide().mergeWithAction(this::load)

    init {
        // This runs once per view model instance.
        sessionRepository.disableRatingPrompt()
    }

    fun handleNavigation(navigationType: RatingButtonType) {
        val context = contextRef.get() ?: throw Exception("Missing context in ${RatingDialogViewModel::class.java}")
        // HAPPY and NOT_HAPPY swap in a follow-up dialog. Every other button navigates or
        // dismisses.
        when (navigationType) {
            RatingButtonType.HAPPY ->
                stateSubject.onNext(
                    RatingEvent.ShowDialogEvent(
                        RatingDialogParameters.createRatingPrompt(context)
                    )
                )
            RatingButtonType.NOT_HAPPY ->
                stateSubject.onNext(
                    RatingEvent.ShowDialogEvent(
                        RatingDialogParameters.createServicePrompt(context)
                    )
                )
            RatingButtonType.RATE_APP ->
                stateSubject.onNext(
                    RatingEvent.NavigateEvent(DeeplinkResult.AppStore)
                )
            // When the remote config has no URL, no event is emitted and the press does nothing.
            // The review page opens externally, and customer service opens in-app.
            RatingButtonType.REVIEW_APP ->
                configManager.getString(URL_CUSTOMER_SERVICE_REVIEW)?.let { url ->
                    stateSubject.onNext(RatingEvent.NavigateEvent(
                        DeeplinkResult.WebView(
                            url = url,
                            isExternal = true
                        )
                    ))
                }
            RatingButtonType.CUSTOMER_SERVICE ->
                configManager.getString(CONTACT_CUSTOMER_SERVICE_URL)?.let { url ->
                    stateSubject.onNext(RatingEvent.NavigateEvent(
                        DeeplinkResult.WebView(
                            url = url,
                            isExternal = false
                        )
                    ))
                }
            RatingButtonType.DISMISS ->
                stateSubject.onNext(RatingEvent.DismissEvent)
        }
    }

    /**
     * This emits the same event as the DISMISS button.
     */
    fun dismiss() { stateSubject.onNext(RatingEvent.DismissEvent) }

    private fun load() {
        stateSubject.onNext(RatingEvent.ShowDialogEvent(parameters))
    }
}
