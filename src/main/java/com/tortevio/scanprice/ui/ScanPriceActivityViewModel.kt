/*
 * Relays the product name chosen on the scan screen to its activity as a SetResult event, and
 * reports the page to analytics when tracked. The subject is exposed only as an Observable, so
 * subscribers cannot emit into it.
 */
package com.tortevio.scanprice.ui

import javax.inject.Inject

import app.analytics2.AnalyticsManager
import com.tortevio.core.viewmodel.BaseViewModel
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject

class ScanPriceActivityViewModel @Inject constructor(
    private val analyticsManager: AnalyticsManager
): BaseViewModel() {
    private val stateSubject = PublishSubject.create<ScanPriceEvent>()
    val viewState: Observable<ScanPriceEvent> by lazy { stateSubject }

   fun submitProductName(productName: String) {
       stateSubject.onNext(ScanPriceEvent.SetResult(productName))
   }

    override fun onTrackPage() {
        analyticsManager.trackPageWithParams("INSTORE", "INSTORE_SCAN")
    }
}
