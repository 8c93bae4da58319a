/*
 * Loads loyalty preferences for the card or account named in the saved state, exposes them as view
 * states, and sends switch changes back through LoyaltyService. Subscribing to viewState starts
 * the fetch. A successful fetch stores the server object, sets the switch and emits InitView with
 * the shared uiState. Toggling sends a copy with the new isDematerialized value. If the update
 * fails, it emits a message, re-emits InitView and flips the switch back. Every Rx subscription is
 * added to compositeDisposable.
 */
package com.tortevio.loyalty.preference

import javax.inject.Inject

import android.util.Log
import androidx.lifecycle.SavedStateHandle
import app.loyalty.LoyaltyService
import app.loyalty.card.LinkMethod
import app.util.logTag
import app.util.observeOnMainMaybe
import app.util.observeOnMainSingle
import app.util.subscribeOnIoMaybe
import app.util.subscribeOnIoSingle
import com.tortevio.android.loyalty.model.LoyaltyV3Preferences
import com.tortevio.android.loyalty.model.LoyaltyV3PreferencesResult
import com.tortevio.core.TextResource
import com.tortevio.core.viewmodel.BaseViewModel
import com.tortevio.loyalty.LoyaltyErrorCode
import com.tortevio.loyalty.router.LoyaltyPreferenceParameter
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.kotlin.addTo

/**
 * viewModel for loyalty preference screen
 */
internal class LoyaltyPreferenceViewModel @Inject constructor(savedStateHandle: SavedStateHandle, val loyaltyRepository: LoyaltyService) : BaseViewModel() {
    /**
     * This is read once at construction, and a missing PARAMETER entry stops the view model from
     * being built.
     */
    private val parameter = savedStateHandle.get<LoyaltyPreferenceParameter>("PARAMETER")
        ?: throw java.lang.IllegalArgumentException("LoyaltyPreferenceParameter is mandatory")

    /**
     * It is lazy so that switchListener, declared below, is already set when copy reads it. A
     * single instance backs every InitView, so writes to its MutableState fields reach the screen
     * without a new emission.
     */
    private val uiState: LoyaltyPreferenceDataUi by lazy {
        LoyaltyPreferenceDataPreviewProvider().values.first().copy(
            switchOnClickListener = switchListener
        )
    }

    private val viewStateSubject: io.reactivex.rxjava3.subjects.BehaviorSubject<PreferenceViewState> by lazy { io.reactivex.rxjava3.subjects.BehaviorSubject.create() }

    val viewState: Observable<PreferenceViewState> = viewStateSubject
        .hide()
        .doOnSubscribe {
            // This runs on each subscription, so every new subscriber triggers another fetch,
            // while the BehaviorSubject also replays the last state to it.
            loadPreferences()
        }

    private val eventSubject: io.reactivex.rxjava3.subjects.PublishSubject<PreferenceEvent> by lazy { io.reactivex.rxjava3.subjects.PublishSubject.create() }
    private val events: Observable<PreferenceEvent> = eventSubject.hide()

    /**
     * It must be set by a successful load before the switch is used, because reading an unset
     * lateinit throws.
     */
    private lateinit var currentState: LoyaltyV3Preferences
    private val switchListener: (Boolean) -> Unit = { checked ->
        Log.d(logTag(), "switchOnClickAction : $checked")
        loyaltyRepository.updatePreferences(currentState.copy(isDematerialized = checked))
            .subscribeOnIoSingle()
            .observeOnMainSingle()
            .subscribe({ remote ->
                currentState = remote
                // The server's returned object becomes the base that the next toggle copies.
                uiState.showError.value = false
            }, {
                viewStateSubject.onNext(PreferenceViewState.ShowMessage(TextResource.NoArgs(LoyaltyErrorCode.preferenceUpdateError)))
                // Emitting InitView after the message leaves the card view, not the message, as
                // the state the subject replays.
                viewStateSubject.onNext(PreferenceViewState.InitView(uiState))
                // restore the switch to its previous position
                uiState.isChecked.value = !checked
                uiState.showError.value = true
            })
            .addTo(compositeDisposable)
    }

    private fun loadPreferences() {
        // DEEPLINK calls the card-number fetch with no argument and ignores parameter.value. A
        // Maybe that completes empty reaches neither callback, so no state is emitted.
        when (parameter.type) {
            LinkMethod.ACCOUNT_ID ->
                loyaltyRepository.fetchPreferencesByAccount(parameter.value)
            LinkMethod.CARD_NUMBER ->
                loyaltyRepository.fetchPreferencesByCardNumber(parameter.value)
            LinkMethod.DEEPLINK ->
                loyaltyRepository.fetchPreferencesByCardNumber()
        }
            .subscribeOnIoMaybe()
            .observeOnMainMaybe()
            .subscribe({ result ->
                when (result) {
                    is LoyaltyV3PreferencesResult.Result -> {
                        currentState = result.data
                        uiState.isChecked.value = result.data.isDematerialized
                        viewStateSubject.onNext(PreferenceViewState.InitView(uiState))
                    }
                    is LoyaltyV3PreferencesResult.Exception -> {
                        // A failed result shows the exception state, and so does a stream error.
                        viewStateSubject.onNext(PreferenceViewState.Exception)
                    }
                }
            }, {
                // Only a stream error also asks for a card to be selected; a Result.Exception does
                // not.
                viewStateSubject.onNext(PreferenceViewState.Exception)
                eventSubject.onNext(PreferenceEvent.NeedSelectCard)
            })
            .addTo(compositeDisposable)
    }
}
