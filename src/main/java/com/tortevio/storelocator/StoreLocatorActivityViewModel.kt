package com.tortevio.storelocator

import android.location.Location
import app.analytics2.AnalyticsManager
import com.tortevio.core.viewmodel.BaseViewModel
import com.tortevio.storelocator.list.StoreLocatorTrackingEvent
import com.tortevio.storelocator.model.StoreLocatorItem
import dagger.hilt.android.lifecycle.HiltViewModel
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.BehaviorSubject
import io.reactivex.rxjava3.subjects.Subject
import javax.inject.Inject

/**
 * The store locator activity's state, shared with its screens: the search bar, the device
 * position found with the locate button and the current results.
 */
@HiltViewModel
class StoreLocatorActivityViewModel @Inject constructor(
    private val analyticsManager: AnalyticsManager,
) : BaseViewModel() {

    private val searchStateSubject = BehaviorSubject.create<SearchState>()
    val viewState: Observable<SearchState> = searchStateSubject.hide()

    private val locationSubject = BehaviorSubject.create<Location>()
    private val searchSubject = BehaviorSubject.create<String>()
    private var items: List<StoreLocatorItem> = emptyList()

    fun locationSubject(): Subject<Location> = locationSubject

    /** Receives the trimmed text typed in the search bar. */
    fun searchSubject(): Subject<String> = searchSubject

    fun items(): List<StoreLocatorItem> = items

    fun onLocateRequested() {
        analyticsManager.trackEventFromBuilder(StoreLocatorTrackingEvent.GeolocationEvent())
    }
}
