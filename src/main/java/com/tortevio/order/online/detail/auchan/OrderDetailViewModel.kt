/*
 * Loads one order's detail, using the IDs from the saved navigation arguments, and publishes it as
 * a stream of screen states that replays the latest one. One-off navigation and webview requests
 * go out on a separate action stream. Loading starts at construction. The last successful result
 * is kept in orderDetail, which the cancel, invoice, return-URL and tracking calls read later, so
 * before it arrives they see null. Cart product-type changes are forwarded as actions, and every
 * subscription is added to compositeDisposable.
 */
package com.tortevio.order.online.detail.auchan

import app.analytics2.AnalyticsManager
import android.content.Context
import android.util.Log
import androidx.lifecycle.SavedStateHandle
import com.tortevio.core.CoreResourceIds
import com.tortevio.core.DetailedMessageState
import com.tortevio.core.DialogAction
import com.tortevio.core.IconMessageState
import com.tortevio.core.TextResource
import com.tortevio.core.viewmodel.BaseViewModel
import app.environment2.EnvironmentRepository
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.subjects.BehaviorSubject
import io.reactivex.rxjava3.subjects.PublishSubject
import java.io.File
import java.lang.ref.WeakReference
import journey.JourneyRepository
import labels.ActionLabel
import app.order.mapping.OrderDetailUi
import app.order.mapping.toOrderDetail
import app.cart.zendevan.ZendevanRepository
import order.detail.hilt.OrderDetailFragmentArgs
import app.order.common.AnalyticsEvents
import app.order.common.ColorResources
import app.order.common.StringResources
import app.order.OrderRepository
import com.google.firebase.perf.FirebasePerformance
import app.remoteconfig.RemoteConfig
import app.util.logTag
import app.util.mergeWithAction
import app.util.observeOnMainMaybe
import app.util.observeOnMainObservable
import app.util.observeOnMainSingle
import app.util.subscribeOnIoMaybe
import app.util.subscribeOnIoSingle
import javax.inject.Inject

class OrderDetailViewModel @Inject constructor(
	_context: Context,
	savedStateHandle: SavedStateHandle,
	private val bffOrderRepository: OrderRepository,
	private val journeyRepository: JourneyRepository,
	cartZendevanRepository: ZendevanRepository,
	private val environmentRepository: EnvironmentRepository,
	private val analyticsManager: AnalyticsManager,
	private val configManager: RemoteConfig,
) : BaseViewModel() {

	/**
	 * Stays null until a load succeeds, and a later failed load keeps the previous value.
	 */
	var orderDetail: OrderDetailUi? = null
	private val contextRef = WeakReference(_context)

	private val parameterStore = OrderDetailFragmentArgs.fromSavedStateHandle(savedStateHandle)

	/**
	 * A BehaviorSubject replays the latest state to each new subscriber, so a view that subscribes
	 * after loading has finished still receives Show.
	 */
	private val viewStateSubject = BehaviorSubject.create<OrderDetailViewState>()
	val viewState: Observable<OrderDetailViewState> = viewStateSubject.hide().mergeWithAction { load() }

	/**
	 * A PublishSubject replays nothing, so actions emitted while nobody is subscribed are lost.
	 */
	private val actionStateSubject by lazy { PublishSubject.create<OrderDetailAction>() }
	val actionState: Observable<OrderDetailAction> = actionStateSubject

	override val pageType: String = "ORDER"
	override val pageSubType: String = "ORDER_DETAIL"

	private val displayTrace = FirebasePerformance.getInstance().newTrace("Order Detail Display")

	init {
		// Fetching starts at once, so LoadingState is already the latest state by the time the
		// view subscribes.
		load()

		// Start listening from changes in the cart zendevan
		cartZendevanRepository.observeZendevan()
			.observeOnMainObservable()
			.subscribe { zendevan -> actionStateSubject.onNext(OrderDetailAction.NewProductTypeInCart(zendevan.args)) }
			.addTo(compositeDisposable)
	}

	/**
	 * The retry action calls load again, which re-emits LoadingState before fetching.
	 */
	private fun showRetryState() {
		viewStateSubject.onNext(
			OrderDetailViewState.Error(
				DetailedMessageState(
					icon = ColorResources.errorColor,
					message = TextResource.NoArgs(StringResources.orderDetailLoadError),
					firstAction = DialogAction(
						actionId = ActionLabel.retry,
						onClick = { load() },
					),
				),
			)
		)
	}

	fun openCancelView() {
		val parameters = parameterStore.orderParams
		val orderId = parameters.orderId
		val subOrderId = parameters.subOrderId
		// When no detail or delivery code is loaded, this becomes the text "null" rather than a
		// null value.
		val deliveryCode = orderDetail?.delivery?.code.toString()
		val deliveryStoreReference = orderDetail?.delivery?.pointOfService?.sellerId
		actionStateSubject.onNext(
			OrderDetailAction.OpenCancelView(
				orderId = orderId,
				subOrderId = subOrderId,
				deliveryCode = deliveryCode,
				deliveryStoreReference = deliveryStoreReference,
			)
		)
	}

	fun openReBuyView() {
		val parameters = parameterStore.orderParams
		val orderId = parameters.orderId
		val subOrderId = parameters.subOrderId
		actionStateSubject.onNext(
			OrderDetailAction.OpenReBuyView(
				orderId = orderId,
				subOrderId = subOrderId,
			)
		)
	}

	/**
	 * Does nothing before the detail is loaded or when it has no order ID, and the outcome is
	 * reported as a view state, not an action.
	 */
	fun downloadInvoice(billingNumber: String) {
		val orderDetail = orderDetail ?: return
		val orderCode = orderDetail.orderId ?: return
		// toSingle turns an empty Maybe into an error, so a download that yields no file shows
		// InVoiceError, just as a failure does.
		bffOrderRepository.downloadInvoice(orderCode, billingNumber)
			.subscribeOnIoMaybe()
			.observeOnMainMaybe()
			.toSingle()
			.subscribe(
				{ invoice: File ->
					viewStateSubject.onNext(OrderDetailViewState.InVoiceSuccess(invoice))
				},
				{ error: Throwable ->
					viewStateSubject.onNext(
						OrderDetailViewState.InVoiceError(
							template = IconMessageState(TextResource.NoArgs(CoreResourceIds.invoiceDownloadError))
						)
					)

				}
			).addTo(compositeDisposable)
	}

	fun contactCustomerService() {
		val customerServiceUrl: String? =
			configManager.getString(RemoteConfig.ConfigKey.CONTACT_CUSTOMER_SERVICE_URL)

		// A missing config value opens nothing.
		if (customerServiceUrl != null) {
			openWebview(customerServiceUrl)
		}
	}

	fun openWebview(url: String) {
		actionStateSubject.onNext(
			OrderDetailAction.OpenWebview(
				url,
				true
			)
		)
	}

	/**
	 * An explicit URL takes precedence over the order's return URL, and with neither no action is
	 * emitted. For example, openUrlOrFallback() with orderReturnUrl "r" opens "r" with the tab bar
	 * shown.
	 */
	fun openUrlOrFallback(url: String? = null) {
		(url ?: orderDetail?.orderReturnUrl)?.let {
			val showTabBar: Boolean = true

			actionStateSubject.onNext(
				OrderDetailAction.OpenWebview(url = it, showTabBar = showTabBar)
			)
		}
	}

	/**
	 * Tracks the review-form event with the product ID as its label before emitting the webview
	 * action.
	 */
	fun openReviewForm(productId: String, url: String) {
		analyticsManager.trackEventFromBuilder(
			OrderTrackingEvent.ReviewFormTrackingEvent(productId)
		)

		val showTabBar: Boolean = true

		actionStateSubject.onNext(
			OrderDetailAction.OpenWebview(url = url, showTabBar = showTabBar)
		)
	}

	fun stopDisplayTrace() {
		displayTrace.stop()
	}

	/**
	 * Sent with the same literal page type and subtype as pageType and pageSubType.
	 */
	fun trackDetailsOrder() {
		val deliveryCode = orderDetail?.delivery?.code.toString()
		val deliveryStoreReference = orderDetail?.delivery?.pointOfService?.sellerId
		// With no detail, the state is the text "null".
		val billState = orderDetail?.orderState.toString()

		analyticsManager.trackEventFields(
			pageType = "ORDER",
			pageSubType = "ORDER_DETAIL",
			category = "customer",
			action = "order_history",
			dimensions = (
				AnalyticsEvents.detailsEvent(
					conversion = "detailsOrder",
					deliveryCode = deliveryCode,
					deliveryReference = deliveryStoreReference,
					orderState = billState
				)
				)
		)
	}

	/**
	 * Emits LoadingState first, then maps the fetched order through toOrderDetail with remote
	 * config before the result reaches the main thread.
	 */
	fun load() {
		val parameters = parameterStore.orderParams
		viewStateSubject.onNext(OrderDetailViewState.LoadingState)
		bffOrderRepository.fetchOrderDetail(parameters.orderId, parameters.subOrderId)
			.map { appOrderDetail -> appOrderDetail.toOrderDetail(configManager) }
			.subscribeOnIoSingle()
			.observeOnMainSingle()
			.subscribe(
				{ data ->
					orderDetail = data
					// orderDetail is assigned before Show is emitted, so handlers that react to
					// Show already see the new detail.
					viewStateSubject.onNext(OrderDetailViewState.Show(data))
				},
				{ throwable ->
					displayTrace.putAttribute("Status", "error")
					// The display trace is marked as errored and stopped here; otherwise it stops
					// only when stopDisplayTrace is called.
					displayTrace.stop()

					Log.e(logTag, "En error occurred", throwable)
					showRetryState()
				}
			).addTo(compositeDisposable)

	}

	override fun onTrackPage() {
		super.onTrackPage()
		// Tracks the page as ORDER/ORDER_DETAIL and also records the screen name
		// "ORDER/ORDER_DETAILS".
		analyticsManager.trackPageWithParams(pageType, pageSubType)
		AnalyticsManager.ScreenTracker.trackScreen("ORDER/ORDER_DETAILS")
	}
}
