/*
 * Turns delivery mode taps into one-shot ViewState events for the tab screen. Events go through a
 * PublishSubject, so only a current subscriber receives them. Events sent while nothing observes
 * are lost.
 */
package com.tortevio.storelocator.tab

import androidx.lifecycle.SavedStateHandle
import app.storelocator.inject.LocateListFragmentArgs
import com.tortevio.android.journey.model.FilterStoreType
import com.tortevio.core.route.activity.StoreLocatorRouteParameter
import com.tortevio.core.viewmodel.BaseViewModel
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject

class TabStoreLocatorViewModel(savedStateHandle: SavedStateHandle) : BaseViewModel() {
    //region Saved properties
    private val savedParameterHolder: LocateListFragmentArgs = LocateListFragmentArgs.fromSavedStateHandle(savedStateHandle)
    private val parameter: StoreLocatorRouteParameter = savedParameterHolder.getParameter()
    //endregion

    //region Properties (outputs)
    private val viewStateLazy: Lazy<Observable<ViewState>> = lazy { viewStateSubject }
    /**
     * The lazy above refers to this subject. The lazy is first read only by getViewState, after
     * construction, so this field is initialized by then.
     */
    private val viewStateSubject: PublishSubject<ViewState> = PublishSubject.create()
    //endregion

    fun getViewState() = viewStateLazy.value

    fun selectDeliveryMode(it: DeliveryModeFilter) {
        val type = it.storeType
        // Parameter-type filters request the filter screen; any other type is reported as
        // selected.
        if (type is FilterStoreType.Parameter) {
            viewStateSubject.onNext(ViewState.Reload)
        } else {
            viewStateSubject.onNext(ViewState.DeliveryModeSelected(it))
        }
    }
}
