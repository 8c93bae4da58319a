/*
 * Loads the signed-in user's online order history as paged data and exposes it, together with
 * loading and error states, through one observable stream. Login state drives the flow: a
 * connected user triggers loadOrders, and a disconnected user gets an error with a connect action.
 * loadOrders builds a Pager whose paging source calls back into this class to pick the
 * first-period query or the next-page URL held in nextPageUrl. Each new load or filter change
 * clears that URL and drops the previous pager subscription. Analytics and a performance trace are
 * updated along the way.
 */
package com.tortevio.order.online.list

import app.analytics2.AnalyticsManager
import android.content.Context
import android.net.Uri
import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.auth2.AuthRepository
import com.tortevio.android.order.model.OrderOnlineFilter
import com.tortevio.authentication.model.UserState
import com.tortevio.core.DetailedMessageState
import com.tortevio.core.DialogAction
import com.tortevio.core.TextResource
import com.tortevio.core.viewmodel.BaseViewModel
import com.google.firebase.perf.metrics.Trace
import designsystem.AppDrawables
import app.event.Event
import fr.tortevio.mobileapps.order.shared.v0.AppOrderHistory
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.kotlin.addTo
import java.lang.ref.WeakReference
import labels.ActionLabel
import app.order.common.AnalyticsEvents
import app.order.common.ColorResources
import app.order.common.StringResources
import app.order.OrderRepository
import app.orders.OrderHistoryPagingSource
import app.order.status.isAvailableOrDone
import app.order.status.isReadyForPickUp
import androidx.paging.PagingConfig
import androidx.paging.Pager
import androidx.paging.rxjava3.cachedIn
import androidx.paging.rxjava3.observable
import com.google.firebase.perf.FirebasePerformance
import app.util.logTag
import app.util.observeOnMainObservable
import app.util.subscribeOnIoObservable
import javax.inject.Inject

class OrderOnlineListViewModel @Inject constructor(
    _context: Context,
    authRepository: AuthRepository,
    private val orderRepository: OrderRepository,
    private val analyticsManager: AnalyticsManager
) : BaseViewModel() {

	/**
	 * Held weakly so the view model does not keep the context alive; code that needs it skips its
	 * work once the context is gone.
	 */
	private val contextRef: WeakReference<Context> = WeakReference(_context)

	/**
	 * A BehaviorSubject replays the latest state to each new subscriber, so a re-created screen
	 * sees the current state at once; hide() keeps callers from pushing states.
	 */
	private val stateSubject = io.reactivex.rxjava3.subjects.BehaviorSubject.create<OrderOnlineListState>()
	val viewState: Observable<OrderOnlineListState> = stateSubject.hide()

	/**
	 * Link to the next page from the last response; null means the next fetch starts from the
	 * filter's period query.
	 */
	private var nextPageUrl: String? = null

	private var pagerDisposable: Disposable? = null

	override val pageType: String = "ORDER"
	override val pageSubType: String = "ORDER_LIST"

	val navigationEvents = MutableLiveData<Event<Unit>>()

	/**
	 * Defaults to the last three months; assigning a new filter re-sends page tracking and
	 * restarts loading from the first page.
	 */
	var filter: OrderOnlineFilter = OrderOnlineFilter.LastMonths(3)
		set(value) {
			field = value
			onTrackPage()
			loadOrders()
		}

    private val trace: Trace = FirebasePerformance.getInstance().newTrace("Order List Display")

	init {
		authRepository.observeUserState().subscribe { userState ->
			if (userState is UserState.Connected) {
				loadOrders()
			} else {
				// User is disconnected
				stateSubject.onNext(
					OrderOnlineListState.Error(
						DetailedMessageState(AppDrawables.disconnectedImage,
							TextResource.NoArgs(StringResources.notConnectedMessage),
							firstAction = DialogAction(StringResources.connectActionLabel, {
								// Emits a one-shot event so the screen can navigate to login.
								navigationEvents.setValue(Event(Unit))
							})
						)
					)
				)
			}
		}.addTo(compositeDisposable)
	}

	private fun loadOrders() {
        trace.start()
		stateSubject.onNext(OrderOnlineListState.LoadingState)
		// Cleared so the new load does not continue from a page of an earlier filter or session.
		nextPageUrl = null
		// Removing from the CompositeDisposable also disposes the old pager subscription, so only
		// one pager feeds the state at a time.
		pagerDisposable?.let { compositeDisposable.remove(it) }

		// Pages of five orders, with the next page requested once the user is within five items of
		// the end.
		val config = PagingConfig(
			pageSize = 5,
			prefetchDistance = 5,
			enablePlaceholders = false,
			initialLoadSize = 5
		)

		pagerDisposable = Pager(
			config = config,
			pagingSourceFactory = {
				OrderHistoryPagingSource(
					contextRef,
					{ pageSize ->
						contextRef.get()?.run {
							val formattedYear = filter.toString(this)
							val requestName = when (filter) {
								is OrderOnlineFilter.LastMonths -> getString(
									StringResources.lastMonthsRequestFormat,
									formattedYear
								)
								is OrderOnlineFilter.WholeYear -> getString(
									StringResources.wholeYearRequestFormat,
									formattedYear
								)
							}
						}

						val nexPageUrl = nextPageUrl
						// The period query is used for the first load, and also whenever the
						// paging source passes a non-positive page size; otherwise the stored
						// next-page link is followed.
						if (nexPageUrl == null || pageSize <= 0) {
							orderRepository.fetchOrderHistoryForPeriod(
								numberOfMonths = filter.months,
								year = filter.years
							)
						} else {
							orderRepository.fetchOrderHistory(nexPageUrl)
						}
							.doOnSuccess {
								trackOrderReminders(it.data)
								// Saves the link for the following page load; if the response has
								// no next link, this becomes null.
								nextPageUrl = it.pagination.url?.next
							}
							.doOnError {
                                // A failed page request marks the trace as an error, stops it with
                                // a count of zero and shows a retry message.
                                trace.putAttribute("Status", "error")
                                finishTrace(0)

								stateSubject.onNext(
									OrderOnlineListState.Error(
										DetailedMessageState(
											ColorResources.messageColor,
											TextResource.NoArgs(
												StringResources.loadingErrorMessage
											),
											firstAction = DialogAction(
												ActionLabel.retry,
												onClick = {
													loadOrders()
												}
											)
										)
									)
								)
							}
					},
					analyticsManager
				)
			}
		).observable
			.cachedIn(
				this@OrderOnlineListViewModel.viewModelScope
			)
            .subscribeOnIoObservable()
            .observeOnMainObservable()
			.subscribe(
				{ data ->
                    trace.putAttribute("Status", "success")
					stateSubject.onNext(OrderOnlineListState.RefreshList(data))
				},
				{
					Log.e(logTag(), "An error occured", it)
					handleError(it)
				}
			).addTo(compositeDisposable)
	}

	/**
	 * Sends one reminder impression for each order that is both available or done and ready for
	 * pickup, using its first sub-order's delivery code and store; orders without sub-orders send
	 * nothing.
	 */
	private fun trackOrderReminders(orders: List<AppOrderHistory>) {
		orders.filter { it.isAvailableOrDone() && it.isReadyForPickUp() }.forEach { order ->
			order.subOrders.firstOrNull()?.apply {
				analyticsManager.trackEventFields(
					pageType = pageType,
					pageSubType = pageSubType,
					category = "customer",
					action = "order_reminder",
					dimensions = AnalyticsEvents.reminderEvent(
						event = "impression",
						channel = deliveryCode.toString(),
						storeId = deliveryStoreReference
					)
				)
			}

		}
	}

	/**
	 * A NoSuchElementException is shown as an empty history with no retry and counts as a
	 * successful trace; any other error shows a retry that restarts loading.
	 */
	fun handleError(error: Throwable) {
        finishTrace(0)
		stateSubject.onNext(
			if (error is NoSuchElementException) {
                trace.putAttribute("Status", "success")
				OrderOnlineListState.Error(
					DetailedMessageState(
						ColorResources.messageColor,
						TextResource.NoArgs(StringResources.noOrdersMessage)
					)
				)
			} else {
                trace.putAttribute("Status", "error")
				OrderOnlineListState.Error(
					DetailedMessageState(
						ColorResources.messageColor,
						TextResource.NoArgs(StringResources.loadingErrorMessage),
						firstAction = DialogAction(
							ActionLabel.retry,
							onClick = {
								loadOrders()
							}
						)
					)
				)
			}
		)
	}

	fun refresh() {
		loadOrders()
	}

    /**
     * Records the given order count on the trace and then stops it; the calls here always pass
     * zero.
     */
    fun finishTrace(orderNumber: Int) {
        trace.putAttribute("OrderSize", "$orderNumber")
        trace.stop()
    }

	fun trackFiltersOpened() {
		analyticsManager.trackEventFields(
			pageType = pageType,
			pageSubType = pageSubType,
			category = "customer",
			action = "order_history",
			label = "filters_open"
		)
	}

	fun trackReminderClick(channel: String, storeReference: String?) {
		analyticsManager.trackEventFields(
			pageType = pageType,
			pageSubType = pageSubType,
			category = "customer",
			action = "order_reminder",
			dimensions = AnalyticsEvents.reminderEvent(
				event = "click",
				channel = channel,
				storeId = storeReference
			)
		)
	}

	/**
	 * Tracks the page with the current filter encoded as a query parameter, "days" for LastMonths
	 * and "year" for WholeYear, then records the screen path built from pageType and pageSubType.
	 */
	override fun onTrackPage() {
		analyticsManager.trackPageWithParams(
			pageType = pageType,
			pageSubType = pageSubType
		) {
			setQueryParams(with(filter) {
				when (this) {
					is OrderOnlineFilter.LastMonths -> {
						Uri.Builder()
							.appendQueryParameter("days", numberOfMonths.toString())
							.build()
					}
					is OrderOnlineFilter.WholeYear -> {
						Uri.Builder()
							.appendQueryParameter("year", year.toString())
							.build()
					}
				}
			})
		}

		AnalyticsManager.ScreenTracker.trackScreen("${pageType}/${pageSubType}")
	}
}
