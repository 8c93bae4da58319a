package com.tortevio.storemode.service

import app.analytics2.AnalyticsManager
import androidx.lifecycle.SavedStateHandle
import com.tortevio.android.store.model.AppStoreServiceUi
import com.tortevio.core.viewmodel.BaseViewModel
import com.tortevio.storemode.detail.StoreDetailEvent
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.a_2
import io.reactivex.rxjava3.subjects.b_2
import navargs.NavArgsHelper
import util.mergeWithAction

class StoreServicesViewModel(savedStateHandle: SavedStateHandle, private val analyticsManager: AnalyticsManager) : BaseViewModel() {

    private val parameter: StoreServicesParameter = NavArgsHelper.fromSavedStateHandle(savedStateHandle).parameter

    private val viewStateSubject: a_2<StoreServiceViewState> = a_2.g0()

    /**
     * The services come straight from the navigation argument, so load needs no fetch and cannot
     * fail.
     */
    val viewState: Observable<StoreServiceViewState> = viewStateSubject.hide().mergeWithAction(this::load)

    private val actionSubject: b_2<StoreServiceAction> = b_2.g0()
    val actionState: Observable<StoreServiceAction> = actionSubject.hide()

    private val pageType = "INSTORE"
    private val pageSubType = "INSTORE_SERVICES"

    override fun getPageSubType(): String = pageSubType

    override fun getPageType(): String = pageType

    override fun onTrackPage() {
        super.onTrackPage()
        analyticsManager.trackPageWithParams(getPageType(), getPageSubType())
    }

    private fun load() {
        viewStateSubject.onNext(StoreServiceViewState.Success(parameter.services))
    }

    /**
     * A null or blank URL returns early, so the click is neither tracked nor opened.
     */
    fun onServiceClicked(serviceType: AppStoreServiceUi) {
        val url = serviceType.url?.takeIf { it.isNotBlank() } ?: return
        // Tracked only for services that actually open, before the webview action is sent.
        analyticsManager.trackEvent(StoreDetailEvent.OnAllServicesClicked(serviceType.typeName))
        actionSubject.onNext(StoreServiceAction.OpenWebview(url))
    }
}
