/*
 * Keeps one server-sent-events connection per cart, turns its coupon messages into a shared,
 * debounced stream of Coupon objects, and fetches single coupons through VoucherApi. Each new
 * distinct cart id from CartRepository drops the current connection and starts one for that cart.
 * A connection that closes or fails reconnects itself if it is still current. The eventSource and
 * streamId fields are touched by the Rx cart subscription, IO coroutines and OkHttp callback
 * threads, so replacing or clearing the source happens under the instance lock.
 */
package app.coupon

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import app.cart.CartRepository
import app.environment2.EnvironmentRepository
import app.network.interceptors.ConsentHeaderInterceptor
import app.network.interceptors.CurlUtils
import app.util.logTag
import app.util.subscribeOnIoObservable

import android.util.Log

import com.tortevio.android.coupon.model.Coupon
import com.tortevio.core.json.Json
import com.google.firebase.crashlytics.FirebaseCrashlytics

import fr.tortevio.mobileapps.voucher.shared.v0.AppCoupon
import fr.tortevio.mobileapps.voucher.shared.v0.AppCouponEvent
import fr.tortevio.mobileapps.voucher.shared.v0.AppMoshi
import fr.tortevio.mobileapps.voucher.shared.v0.CouponContainer

import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.subjects.PublishSubject

import journey.JourneyRepository

import voucher.VoucherApi

import okhttp3.sse.EventSource
import okhttp3.sse.EventSourceListener
import okhttp3.sse.EventSources

import java.util.concurrent.TimeUnit

class CouponRepositoryImpl(
    private val service: VoucherApi,
    private val headerInterceptor: ConsentHeaderInterceptor,
    private val environmentManager: EnvironmentRepository,
    private val journeyRepository: JourneyRepository,
    cartRepository: CartRepository
) : CouponRepository {

    private val disposables = CompositeDisposable()

    private val couponSubject: PublishSubject<Coupon> = PublishSubject.create()
    /**
     * hide() stops callers from casting back to the subject. debounce emits a coupon only after 2
     * seconds with no newer one, so three updates within one second yield just the last.
     * doOnDispose sits after share, so disposing any single subscriber's subscription calls
     * disconnect().
     */
    private val couponEvents = couponSubject.hide().share()
        .debounce(2, TimeUnit.SECONDS)
        .doOnNext { Log.d(logTag(), "eventSourceService: doOnNext ref=${it.ref} ") }
        .doOnDispose { disconnect() }

    /**
     * A read timeout of 0 means no read timeout, which a long-lived event stream needs between
     * messages.
     */
    private val client: OkHttpClient = OkHttpClient.Builder()
        .addInterceptor(headerInterceptor)
        .addInterceptor(LoggingInterceptor())
        .connectTimeout(20, TimeUnit.SECONDS)
        .readTimeout(0, TimeUnit.SECONDS)
        .retryOnConnectionFailure(true)
        .build()

    /**
     * Extends the date-aware Moshi with every AppMoshi adapter; onEvent parses CouponContainer
     * with it.
     */
    private val moshi = Json.dateMoshi.newBuilder().apply { AppMoshi.adapters.forEach { add(it) } }.build()

    override fun getCouponEvents(): Observable<Coupon> = couponEvents

    // store cartId in stream Id
    private var streamId: String? = null
    private var eventSource: EventSource? = null

    init {
        cartRepository.distinctCartIds()
            .retry()
            .subscribeOnIoObservable()
            .subscribe({ cartId ->
                streamId = null
                disconnect()
                streamId = cartId
                startService()
            }, {
                FirebaseCrashlytics.getInstance().recordException(it)
                disconnect()
            })
            .addTo(disposables)
    }

    private fun startService() {
        val streamId = streamId ?: return
        val environment = environmentManager.getEnvironment()

        // The base URL is followed directly by bff/voucher/v0/sse/ and the cart id, so the base
        // must end with a slash. The contexts summary is read again on every start, including
        // reconnects.
        val url = "${environment.urls.base}bff/voucher/v0/sse/$streamId"
        val serviceUrl = url.toHttpUrl().newBuilder().addQueryParameter("offeringContexts", journeyRepository.getContextsSummary()).build()
        val apiKey = environment.apiKeys.bffCoupon
        val request = Request.Builder().url(serviceUrl)
            .addHeader("X-Gravitee-Api-Key", apiKey).build()

        // Each call launches its own IO coroutine. The cancel-and-replace below runs under the
        // instance lock, so isCurrent and disconnect see either the old source or the new one.
        CoroutineScope(Dispatchers.IO).launch {
            // give the previous connection time to close before reconnecting
            if (eventSource != null) {
                eventSource?.cancel()
                delay(TimeUnit.SECONDS.toMillis(2))
            }
            Log.d(logTag(), "eventSourceService startService : $streamId")

            try {
                synchronized(this@CouponRepositoryImpl) {
                    eventSource?.cancel()
                    eventSource = EventSources.createFactory(client)
                        .newEventSource(request, eventSourceListener)
                }
            } catch (e: Throwable) {
                // Errors from creating the source are only reported to Crashlytics.
                FirebaseCrashlytics.getInstance().recordException(e)
            }
        }
    }

    private val eventSourceListener = object : EventSourceListener() {
        override fun onClosed(eventSource: EventSource) {
            super.onClosed(eventSource)
            Log.d(logTag(), "eventSourceService onClosed")
            // Reconnects only if no source is set or this source is still the held one.
            if (isCurrent(eventSource)) startService()
        }

        override fun onEvent(eventSource: EventSource, id: String?, type: String?, data: String) {
            super.onEvent(eventSource, id, type, data)
            Log.d(logTag(), "eventSourceService onEvent -> id=$id / type=$type / data=$data")

            // A null parse result and Ping events are ignored. Only AppData carrying a non-null
            // coupon reaches couponSubject.
            val container = moshi.adapter(CouponContainer::class.java).fromJson(data)
            if (container != null) {
                when (container.event) {
                    is AppCouponEvent.Ping -> {
                        // nothing to do
                    }

                    is AppCouponEvent.AppData -> {
                        container.event.appCoupon?.toCoupon()?.let {
                            Log.d(logTag(), "eventSourceService _onCouponChangedEvent.onNext ref=${it.ref}")
                            couponSubject.onNext(it)
                        }
                    }
                }
            }
        }

        override fun onFailure(eventSource: EventSource, t: Throwable?, response: Response?) {
            super.onFailure(eventSource, t, response)
            Log.e(logTag(), "eventSourceService onFailure code = ${response?.code}")
            // This uses the same reconnect rule as onClosed. The response code is null when the
            // failure had no response.
            if (isCurrent(eventSource)) startService()
        }

        // Copies the AppCoupon fields one to one and turns null items into an empty list.
        fun AppCoupon.toCoupon() = Coupon(
            id = id,
            ref = ref,
            title = title,
            subtitle = subtitle,
            discountType = discountType,
            discountValue = discountValue,
            requiredUnits = requiredUnits,
            webBannerUrl = webBannerUrl,
            mobileBannerUrl = mobileBannerUrl,
            items = items ?: emptyList()
        )
    }

    // A stream that disconnect() dropped (no source left) reconnects as before; one that a newer
    // stream has replaced does not.
    private fun isCurrent(source: EventSource): Boolean = synchronized(this) {
        eventSource == null || source === eventSource
    }

    private fun disconnect() {
        // Setting the field to null under the lock makes later callbacks pass isCurrent, which
        // then restarts only if streamId is still set.
        synchronized(this) {
            eventSource?.cancel()
            eventSource = null
        }
    }

    /**
     * The contexts summary is read when fetchCoupon is called, not when the Single is subscribed.
     */
    override fun fetchCoupon(couponId: String): Single<AppCoupon> =
        service.getCoupon(couponId, journeyRepository.getContextsSummary())

    companion object

    class LoggingInterceptor : Interceptor {
        override fun intercept(chain: Interceptor.Chain): Response {
            // Builds a curl command from the request, then forwards the same request unchanged.
            CurlUtils.toCurlCommand(chain.request())
            return chain.proceed(chain.request())
        }
    }
}
