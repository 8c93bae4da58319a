/*
 * Loads the terms page and records acceptance through the repository, publishing each outcome as a
 * one-shot Event that the fragment consumes. Loading starts in init, so it begins as soon as the
 * view model is created, and the error dialog can call retrieveDataCgu again. A failure in either
 * call becomes a GenericErrorDialog on the error stream.
 */
package com.tortevio.scan2go.cgu

import javax.inject.Inject
import app.analytics2.AnalyticsManager
import android.content.Context
import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.tortevio.core.viewmodel.BaseViewModel
import com.tortevio.scan2go.S2GRepository
import app.error4.ErrorDialog
import app.error4.GenericErrorDialog
import app.event.Event
import kotlinx.coroutines.launch
import app.util.logTag

class CGUWebViewS2GViewModel @Inject constructor(
        private val context: Context,
        private val s2GRepository: S2GRepository,
        private val analyticsManager: AnalyticsManager,
) : BaseViewModel() {
    /**
     * Sent to analytics by onTrackPage together with pageSubType.
     */
    override val pageType: String = "SCANTOGO"
    override val pageSubType: String = "SCANTOGO_CGU"

    /* region ui */

    private val _accepted = MutableLiveData<Event<Boolean>>()
    val accepted: LiveData<Event<Boolean>> = _accepted

    private val _html = MutableLiveData<Event<String>>()
    val html: LiveData<Event<String>> = _html

    private val _error = MutableLiveData<Event<ErrorDialog>>()
    val error: LiveData<Event<ErrorDialog>> = _error

    init {
        retrieveDataCgu()
    }

    /* endregion */

    /* region logic */

    fun acceptCgu() {
        viewModelScope.launch {
            // Emits accepted only if clearing the session returns without throwing.
            runCatching { s2GRepository.clearSession() }
                .onSuccess { _accepted.value = Event(true) }
                .onFailure { _error.value = Event(GenericErrorDialog(context)) }
        }
    }

    fun retrieveDataCgu() {
        viewModelScope.launch {
            runCatching { s2GRepository.getStoreId() }
                .onSuccess { html -> this@CGUWebViewS2GViewModel._html.value = Event(html) }
                .onFailure { ex ->
                    Log.e(logTag(), "En error occured", ex)
                    _error.value = Event(GenericErrorDialog(context))
                }
        }
    }

    override fun onTrackPage() {
        super.onTrackPage()
        analyticsManager.trackPageWithParams(pageType, pageSubType)
    }

    /* endregion */
}
