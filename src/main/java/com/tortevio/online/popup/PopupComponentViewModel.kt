/*
 * Supplies the popup dialog with its state, its analytics events and the results of resolving
 * deeplinks. It reads the popup arguments from saved state, publishes them once as an
 * InterstitialState and pushes the popup to the interstitial source. Taps are resolved off the
 * main thread, and each result is emitted on deeplinkResults for the fragment to forward.
 */
package com.tortevio.online.popup

import app.analytics2.AnalyticsManager
import android.util.Log
import androidx.lifecycle.SavedStateHandle
import com.tortevio.core.data.PageTracking
import com.tortevio.core.deeplink.DeeplinkResult
import com.tortevio.core.route.dialog.InterstitialUI
import com.tortevio.core.viewmodel.BaseViewModel
import com.google.firebase.crashlytics.FirebaseCrashlytics
import dagger.hilt.android.lifecycle.HiltViewModel
import deeplink.DeeplinkResolver
import app.interstitial.popup.InterstitialPopupSource
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.subjects.BehaviorSubject
import io.reactivex.rxjava3.subjects.PublishSubject
import javax.inject.Inject
import app.util.logTag
import app.util.mergeWithAction
import app.util.observeOnMain
import app.util.subscribeOnIo

@HiltViewModel
class PopupComponentViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val analyticsManager: AnalyticsManager,
    private val interstitialRepository: InterstitialPopupSource,
    private val deeplinkRepository: DeeplinkResolver,
) : BaseViewModel() {
    /**
     * A PublishSubject keeps nothing, so a result emitted while no one is subscribed, such as
     * while the dialog is paused, is lost.
     */
    private val deeplinkResultsSubject = PublishSubject.create<DeeplinkResult>()
    val deeplinkResults: Observable<DeeplinkResult> = deeplinkResultsSubject.hide()

    /**
     * A missing "PARAMETER" entry throws at construction time, so the view model cannot exist
     * without its arguments.
     */
    private val args: InterstitialUI.PopupComponentDialogArgs = savedStateHandle["PARAMETER"]
        ?: throw IllegalArgumentException("PopupComponentDialogArgs is mandatory")

    /**
     * Holds the latest state so that a later subscriber receives it without a reload.
     */
    private val viewStateSubject = BehaviorSubject.create<PopupState>()
    val viewState: Observable<PopupState> = viewStateSubject.hide()
        .mergeWithAction { load() }

    private val pageTracking: PageTracking = PageTracking(
        args.pageType,
        args.pageSubType,
        args.displayType,
    )

    /**
     * Logs the click first, then resolves on the io scheduler and emits only the result's
     * destination on the main thread.
     */
    fun openDeeplink(value: String) {
        analyticsManager.trackEventFromBuilder(HighlightPopinAction.ClickAction(value, pageTracking))
        deeplinkRepository.resolveDeeplink(value)
            .subscribeOnIo()
            .observeOnMain()
            .subscribe(
                {
                    deeplinkResultsSubject.onNext(it.to)
                },
                {
                    // On failure the error is logged and recorded, nothing is emitted, and the
                    // dialog stays open.
                    Log.e(logTag, "An error occured while we try to deeplink", it)
                    FirebaseCrashlytics.getInstance().recordException(it)
                },
            )
            .addTo(compositeDisposable)
    }

    fun trackDeeplinkClose(deeplink: String?) {
        analyticsManager.trackEventFromBuilder(HighlightPopinAction.CloseAction(deeplink, pageTracking))
    }

    fun trackDeeplinkTap(deeplink: String?) {
        analyticsManager.trackEventFromBuilder(HighlightPopinAction.DisplayAction(deeplink, pageTracking))
    }

    private fun load() {
        // Any call after the first returns early, so the state is published and pushPopup runs at
        // most once per view model.
        if (viewStateSubject.hasValue()) return
        viewStateSubject.onNext(PopupState.InterstitialState(args.popupComponent))
        interstitialRepository.pushPopup(args.popupComponent)
    }
}
