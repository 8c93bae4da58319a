/*
 * Backs the store services screen by taking the services list from the saved state handle,
 * publishing it as a Success view state, and turning service taps into webview requests. View
 * state goes through a BehaviorSubject, so late subscribers get the latest list. Actions go
 * through a PublishSubject, so they reach only current subscribers. Page tracking reports the
 * INSTORE page type.
 */
package com.tortevio.storemode.service

import app.analytics2.AnalyticsManager
import androidx.lifecycle.SavedStateHandle
import com.tortevio.android.store.model.AppStoreServiceUi
import com.tortevio.core.viewmodel.BaseViewModel
import com.tortevio.storemode.detail.StoreDetailEvent
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.BehaviorSubject
import io.reactivex.rxjava3.subjects.PublishSubject
import navargs.NavArgsHelper
import app.util.mergeWithAction

class StoreServicesViewModel @javax.inject.Inject constructor(savedStateHandle: SavedStateHandle, private val analyticsManager: AnalyticsManager) : BaseViewModel() {

    private val parameter: StoreServicesParameter = NavArgsHelper.fromSavedStateHandle(savedStateHandle).parameter

    private val viewStateSubject: BehaviorSubject<StoreServiceViewState> = BehaviorSubject.create()

    /**
     * load is handed to mergeWithAction together with the exposed stream, and it pushes the list
     * into the subject.
     */
    val viewState: Observable<StoreServiceViewState> = viewStateSubject.hide().mergeWithAction(this::load)

    private val actionSubject: PublishSubject<StoreServiceAction> = PublishSubject.create()
    val actionState: Observable<StoreServiceAction> = actionSubject.hide()

    override val pageType = "INSTORE"
    override val pageSubType = "INSTORE_SERVICES"

    override fun onTrackPage() {
        super.onTrackPage()
        analyticsManager.trackPageWithParams(pageType, pageSubType)
    }

    private fun load() {
        viewStateSubject.onNext(StoreServiceViewState.Success(parameter.services))
    }

    fun onServiceClicked(serviceType: AppStoreServiceUi) {
        // A service with no URL or a blank one is ignored, with no tracking event and no action.
        val url = serviceType.url?.takeIf { it.isNotBlank() } ?: return
        // The click is tracked before the webview action is emitted.
        analyticsManager.trackEventFromBuilder(StoreDetailEvent.OnAllServicesClicked(serviceType.typeName))
        actionSubject.onNext(StoreServiceAction.OpenWebview(url))
    }
}
