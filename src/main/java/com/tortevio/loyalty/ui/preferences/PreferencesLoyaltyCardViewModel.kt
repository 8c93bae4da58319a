/*
 * Keeps a loyalty card's two dematerialization preferences in sync between the screen and the
 * backend. On ON_CREATE it loads them through FidRepository and publishes UiState values through
 * preferencesLiveData. Each toggle from setPreferences builds an edited preferences copy and emits
 * it into preferencesFlow, where the collector started in init debounces it, saves it and
 * publishes the saved result. The current card lives in SavedStateHandle and falls back to the
 * constructor card, and a RefreshCardException refreshes its token from LoyaltyRepository. Toggles
 * only take effect once a loaded DismissResult is showing.
 */
package com.tortevio.loyalty.ui.preferences

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.tortevio.core.repositories.customer.data.exception.RefreshCardException
import com.tortevio.core.repositories.customer.data.loyaltyCard.Attribute
import com.tortevio.core.repositories.customer.data.loyaltyCard.LoyaltyCard
import com.tortevio.core.repositories.customer.data.loyaltyCard.LoyaltyCardPreferences
import com.tortevio.core.repositories.customer.fid.FidRepository
import com.tortevio.core.repositories.loyalty.LoyaltyRepository
import com.tortevio.loyalty.LoyaltyStrings
import com.tortevio.loyalty.ui.binding.PreferencesBindingModel
import com.tortevio.ui.base.error.ErrorState
import com.tortevio.ui.data.UiState
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.retryWhen
import kotlinx.coroutines.launch

class PreferencesLoyaltyCardViewModel(
    private val context: Context,
    private val savedState: SavedStateHandle,
    private val fidRepository: FidRepository,
    private val loyaltyRepository: LoyaltyRepository,
    private val extraLoyaltyCard: LoyaltyCard
): ViewModel(), LifecycleObserver {

    private val preferencesState = MutableLiveData<UiState<PreferencesBindingModel>>()

    val preferencesLiveData: LiveData<UiState<PreferencesBindingModel>> = preferencesState

    private val preferencesFlow = MutableSharedFlow<LoyaltyCardPreferences>()

    /**
     * Set when an edit is emitted and cleared when its debounced save starts. It lets a toggle
     * through even if it matches the shown flags, because the shown state only changes after a
     * save returns.
     */
    private var savePending = false

    init {
        // Runs for the ViewModel's whole life, so every toggle passes through this one pipeline.
        viewModelScope.launch {
            // debounce(500) keeps only the last of several toggles made within 500 ms, so a quick
            // on-off-on sends a single update.
            preferencesFlow
                .debounce(500)
                .map {
                    savePending = false
                    fidRepository.updatePreferences(it, getCurrentCard())
                }.retryWhen { cause, _ ->
                    handleRefreshError(cause)
                    loadPreferences(false)
                    true
                }.collectLatest {
                    preferencesState.value = UiState.DismissResult(PreferencesBindingModel(preferences = it))
                }
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    private fun onCreate() {
        loadPreferences()
    }

    private suspend fun dispatchSavePreferences(
        dematerializeBra: Boolean,
        dematerializeReceipt: Boolean
    ) {
        // Only a DismissResult carries loaded data, so toggles made while loading or after an
        // error are ignored.
        val uiState = this.preferencesState.value

        if(uiState is UiState.DismissResult) {
            val uiData = uiState.data

            // Skips the update when neither flag differs from what is shown and no save is pending,
            // so no redundant request is sent.
            if (savePending || uiData.isBraDematerialized != dematerializeBra || uiData.isReceiptDematerialized != dematerializeReceipt) {

                // A null preferences means nothing has been loaded yet, so nothing is emitted.
                uiData.preferences?.let {
                    // Replaces the whole attribute list with exactly these two entries, encoded as
                    // "1" or "0". For example, (true, false) yields "1" and "0".
                    val preferences = it.copy(accountInfo =
                        it.accountInfo.copy(
                            attributes = listOf(
                                Attribute(
                                    name = "\$DematerializeBRA",
                                    value = if (dematerializeBra)
                                        "1"
                                    else
                                        "0"
                                ),
                                Attribute(
                                    name = "\$DematerializeReceipt",
                                    value = if (dematerializeReceipt)
                                        "1"
                                    else
                                        "0"
                                )
                            )
                        )
                    )
                    savePending = true
                    preferencesFlow.emit(preferences)
                }
            }
        }
    }

    /**
     * The saved-state entry is keyed by the class name. Once a refreshed card is stored there, it
     * overrides extraLoyaltyCard and survives process recreation.
     */
    private fun getCurrentCard(): LoyaltyCard = savedState.get<LoyaltyCard>(LoyaltyCard::class.java.name) ?: extraLoyaltyCard

    private fun setCurrentCard(card: LoyaltyCard) = savedState.set(LoyaltyCard::class.java.name, card)

    fun setPreferences(dematerializeBra: Boolean, dematerializeReceipt: Boolean): Job = viewModelScope.launch {
        dispatchSavePreferences(dematerializeBra, dematerializeReceipt)
    }

    /**
     * The save pipeline passes showError = false, so a silent reload neither shows the loading
     * state nor replaces the screen with an error. refresh = true refreshes the token before
     * fetching.
     */
    fun loadPreferences(showError: Boolean = true, refresh: Boolean = false) {
        viewModelScope.launch {
            if(showError) {
                preferencesState.value = UiState.IdleState(PreferencesBindingModel(isLoading = true))
            }
            runCatching {
                if(refresh) {
                    refreshLoyaltyCardToken()
                }
                fidRepository.getPreferences(getCurrentCard())
            }.onSuccess {
                preferencesState.value = UiState.DismissResult(PreferencesBindingModel(preferences = it))
            }.onFailure {
                handleRefreshError(it)
                if(showError) {
                    val errorState = ErrorState(
                        title = context.getString(LoyaltyStrings.preferences_error_title),
                        message = context.getString(LoyaltyStrings.preferences_error_message),
                        onRetry = { loadPreferences(showError) },
                        retryLabel = context.getString(LoyaltyStrings.preferences_error_retry)
                    )
                    preferencesState.value = UiState.Error(errorState, PreferencesBindingModel(error = errorState))
                }
            }
        }
    }

    /**
     * Other exceptions pass through without any token refresh.
     */
    private suspend fun handleRefreshError(it: Throwable) {
        if (it is RefreshCardException) refreshLoyaltyCardToken()
    }

    private suspend fun refreshLoyaltyCardToken() {
        // Fetches all cards, finds the one with the current card's id and copies only its
        // tokenInfo. If the list is null or has no match, the current card stays unchanged.
        loyaltyRepository.getLoyaltyCards()?.firstOrNull {
            it.id == getCurrentCard().id
        }?.let {
            setCurrentCard(getCurrentCard().copy(tokenInfo = it.tokenInfo))
        }
    }

}
