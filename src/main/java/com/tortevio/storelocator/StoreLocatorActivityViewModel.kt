package com.tortevio.storelocator

import android.location.Location
import androidx.lifecycle.MutableLiveData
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

    val searchTextChanges: Observable<String> = searchSubject.hide()
    val locationChanges: Observable<Location> = locationSubject.hide()

    /** The keyword chosen on the address screen, read back when it opens again. */
    val searchQuery = MutableLiveData<String?>()

    fun setSearchQuery(query: String?) {
        searchQuery.value = query
    }

    /** The title is shown as the search bar's hint. */
    fun setTitle(title: String) = searchStateSubject.onNext(SearchState.SearchHint(title))

    fun setSearchText(text: String?) = searchStateSubject.onNext(SearchState.SearchText(text))

    fun resetSearch() = searchStateSubject.onNext(SearchState.ResetSearch)

    fun showResults() = searchStateSubject.onNext(SearchState.Idle)

    fun onLocateRequested() {
        analyticsManager.trackEventFromBuilder(StoreLocatorTrackingEvent.GeolocationEvent())
    }

    fun onNoResultsShown() {
        analyticsManager.trackEventFromBuilder(StoreLocatorTrackingEvent.AddressNotFoundEvent())
    }
}
