/*
 * Drives the paged list of in-store orders and a separate load state for the screen. Each load
 * builds a Pager whose source factory captures the current filter and pushes the paged data into
 * listLiveData. It also follows the state stream of whichever paging source the pager is using,
 * and uses it to set stateLiveData. Assigning filter starts a new load, and every failure path
 * offers a retry that runs load again.
 */
package com.tortevio.order.instore.list

import app.analytics2.AnalyticsManager
import android.content.Context
import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.rxjava3.cachedIn
import androidx.paging.rxjava3.observable
import com.tortevio.android.order.model.OrderInStoreFilter
import com.tortevio.core.viewmodel.BaseViewModel
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.subjects.BehaviorSubject
import java.lang.ref.WeakReference
import javax.inject.Inject
import java.time.format.TextStyle
import java.util.Locale
import loadstate.ui.LoadStatus
import app.message2.RetryableMessageItem
import app.message2.TitledMessageItem
import order.instore.ui.OrderInStorePagingSource
import repository.OrderRepository
import app.order.common.StringResources
import resource.Resource
import app.observer4.OrderInStoreListFragmentArgs
import app.util.logTag
import app.util.observeOnMainObservable
import app.util.subscribeOnIoObservable

class OrderInStoreListViewModel @Inject constructor(
    _context: Context,
    savedStateHandle: SavedStateHandle,
    private val orderRepository: OrderRepository,
    private val analyticsManager: AnalyticsManager
) : BaseViewModel() {

    private val contextRef = WeakReference(_context)
    private val savedStateParams = OrderInStoreListFragmentArgs.fromSavedStateHandle(savedStateHandle)

    val stateLiveData = MutableLiveData<Resource<Unit>>()
    val listLiveData = MutableLiveData<PagingData<ListItem>>()

    /**
     * Added to the base compositeDisposable so it is disposed along with it, while it can still be
     * cleared on its own for each reload.
     */
    private val loadDisposables = CompositeDisposable().also { compositeDisposable.add(it) }

    /**
     * Any assignment, even of the same value or null, rebuilds the pager and state subscriptions,
     * and the earlier ones are disposed first.
     */
    var filter: OrderInStoreFilter? = null
        set(value) {
            field = value
            load()
        }

    init {
        load()
    }

    private fun load() {
        // Clearing first disposes the previous pager and state subscriptions, so old sources can
        // no longer write to the LiveData.
        loadDisposables.clear()
        // Captured once so that every source this pager builds uses the filter that was current
        // when load ran.
        val filterValue = this.filter
        // Each factory call builds a fresh source and publishes it, so the state below follows the
        // pager's current source.
        val sources = BehaviorSubject.create<OrderInStorePagingSource>()
        // The source is built with the same page size of 10, and the first load also asks for 10
        // rows.
        val config = PagingConfig(pageSize = 10, enablePlaceholders = false, initialLoadSize = 10)
        Pager(
            config = config,
            pagingSourceFactory = {
                OrderInStorePagingSource(pageSize = 10, filter = filterValue, storeOrderParam = savedStateParams.orderStoreParam, orderRepository = orderRepository)
                    .also { sources.onNext(it) }
            }
        ).observable
            .cachedIn(viewModelScope)
            .subscribeOnIoObservable()
            .observeOnMainObservable()
            .subscribe({ rx ->
                listLiveData.value = rx
            }, { error ->
                Log.e(logTag(), "An error occured", error)
                // An error from the paged stream itself is shown as a retryable message; retry
                // calls load, which rebuilds both subscriptions.
                stateLiveData.value = Resource.Failure(
                    RetryableMessageItem(
                        contextRef,
                        retryClick = { load() }
                    )
                )
            })
            .addTo(loadDisposables)

        // switchMap drops the previous source's state once the pager builds a new source. The
        // subject replays its latest source, so a source created before this subscription is still
        // tracked.
        sources.switchMap { it.stateSubject }
            .subscribeOnIoObservable()
            .observeOnMainObservable()
            .subscribe({ rx ->
                when (rx.status) {
                    LoadStatus.LOADING -> stateLiveData.value = Resource.Loading()
                    LoadStatus.LOADED -> stateLiveData.value = Resource.Success(Unit)

                    LoadStatus.ERROR -> stateLiveData.value = Resource.Failure(
                        RetryableMessageItem(
                            contextRef,
                            retryClick = { load() }
                        )
                    )

                    // An empty result is reported as a Failure carrying a titled message, not as
                    // Success; nothing is posted if the Context is gone.
                    LoadStatus.EMPTY -> {
                        contextRef.get()?.let { context ->
                            val titleBuilder = filter?.run {
                                context.getString(
                                    StringResources.emptyFilteredTitle,
                                    month.getDisplayName(TextStyle.FULL, Locale.FRANCE),
                                    year.value.toString()
                                )
                            } ?: context.getString(StringResources.emptyTitle)
                            val subtitle = context.getString(StringResources.emptySubtitle)
                            stateLiveData.value = Resource.Failure(TitledMessageItem(titleBuilder, subtitle))
                        }
                    }

                    else -> {}
                }
            }, { error ->
                Log.e(logTag(), "An error occured", error)
                stateLiveData.value = Resource.Failure(
                    RetryableMessageItem(
                        contextRef,
                        retryClick = { load() }
                    )
                )
            })
            .addTo(loadDisposables)
    }

    override fun onTrackPage() {
        super.onTrackPage()
        analyticsManager.trackPageWithParams("ACCOUNT", "ACCOUNT_INSTOREHISTORY")
    }

    companion object
}
