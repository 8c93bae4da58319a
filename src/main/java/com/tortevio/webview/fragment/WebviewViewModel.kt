/*
 * Drives a WebView screen by reading the route parameter from saved state and emitting two streams
 * the screen observes: view states (loading, then HTML data or a URL with headers) and one-off
 * navigation actions. Calls from the page's JavaScript arrive through the js* lambdas and become
 * actions such as opening login, the push popup or the payment screen. URLs the WebView wants to
 * open are resolved as deeplinks and mapped to native screens. A performance trace starts in
 * startWebview and is stopped on HTML load, on checkout path resolution or on error.
 */
package com.tortevio.webview.fragment

import android.util.Base64
import android.util.Log
import android.webkit.WebView
import androidx.lifecycle.SavedStateHandle
import app.auth2.AuthRepository
import app.cart.CartRepository
import com.tortevio.core.remoteconfig.data.CheckoutPath
import com.tortevio.core.deeplink.DeeplinkResult
import com.tortevio.core.route.fragment.WebviewRouteParameter
import com.tortevio.core.viewmodel.BaseViewModel
import com.tortevio.webview.fragment.WebViewAction.OnBackPressed
import com.tortevio.webview.fragment.WebViewAction.OpenHomepage
import com.tortevio.webview.fragment.WebViewAction.OpenLogin
import com.tortevio.webview.fragment.WebViewAction.OpenLoyaltyDetail
import com.tortevio.webview.fragment.WebViewAction.OpenOrderDetail
import com.tortevio.webview.fragment.WebViewAction.OpenOrderList
import com.tortevio.webview.fragment.WebViewAction.OpenPDP
import com.tortevio.webview.fragment.WebViewAction.OpenPDPById
import com.tortevio.webview.fragment.WebViewAction.OpenPLPCategory
import com.tortevio.webview.fragment.WebViewAction.OpenPLPKeywords
import com.tortevio.webview.fragment.WebViewAction.OpenPopupPushNotification
import com.tortevio.webview.fragment.WebViewAction.OpenS2GPayment
import com.tortevio.webview.fragment.WebViewAction.OpenWebview
import com.tortevio.webview.fragment.WebViewAction.ReloadWebview
import com.tortevio.webview.fragment.WebViewAction.SetTabBarVisibility
import com.tortevio.webview.fragment.WebViewAction.SetAccessToken
import com.tortevio.webview.fragment.WebViewState.LoadData
import com.tortevio.webview.fragment.WebViewState.LoadUrl
import com.tortevio.webview.fragment.WebViewState.Loading
import com.google.firebase.perf.FirebasePerformance
import com.google.firebase.perf.metrics.Trace
import com.squareup.moshi.Types
import app.consent.onetrust.ConsentRepository
import deeplink.DeeplinkResolver
import app.ids.misc.XuaDeviceRepository
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.subjects.PublishSubject
import journey.JourneyRepository
import navigation.NavigationAction
import app.push.subscriptions.isFullySubscribed
import app.remoteconfig.RemoteConfig
import app.remoteconfig.RemoteConfig.ConfigKey.AIRSHIP_PREFERENCE_CENTER_ID
import app.remoteconfig.RemoteConfig.ConfigKey.CHECKOUT_PATH
import app.remoteconfig.RemoteConfig.ConfigKey.DISMISS_WEBVIEW_ENABLE
import app.session.SessionTracker
import app.storage2.KeyValueStore
import app.util.logTag
import app.util.observeOnMainCompletable
import app.util.observeOnMainSingle
import app.util.subscribeOnIoCompletable
import app.util.subscribeOnIoSingle
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import app.webbridge.CheckoutTotal

@HiltViewModel
class WebviewViewModel @Inject constructor(savedStateHandle: SavedStateHandle, private val cartRepository: CartRepository, private val journeyRepository: JourneyRepository, val consentRepository: ConsentRepository, private val configManager: RemoteConfig, private val authRepository: AuthRepository, val sessionRepository: SessionTracker, private val xuaDeviceRepository: XuaDeviceRepository, private val deeplinkRepository: DeeplinkResolver, private val persistenceRepository: KeyValueStore) : BaseViewModel() {
  /**
   * Construction fails with IllegalArgumentException when the saved state has nothing under
   * PARAMETER, so whatever opens this screen must always supply one.
   */
  private val routeParameter: WebviewRouteParameter = savedStateHandle.get<WebviewRouteParameter>(PARAMETER)
    ?: throw IllegalArgumentException("Parameter is Mandatory")
  val closingStrategy: NavigationAction = this.routeParameter.closingStrategy
  /**
   * PublishSubject replays nothing, so actions sent before the screen subscribes are lost;
   * observers must attach before startWebview runs. Only the hidden observables are exposed.
   */
  private val actionSubject: PublishSubject<WebViewAction> = PublishSubject.create<WebViewAction>()
  val actionState: Observable<WebViewAction> = this.actionSubject.hide()
  private val viewSubject: PublishSubject<WebViewState> = PublishSubject.create<WebViewState>()
  val viewState: Observable<WebViewState> = this.viewSubject.hide()
  /**
   * Read once at construction; savePopupPushNotifDisplayed keeps this field and the stored value
   * in step, so the push popup is offered at most once while the stored flag survives.
   */
  private var popupPushNotifDisplayed: Boolean = this.persistenceRepository.getBoolean(POPUP_PUSH_NOTIF_ALREADY_DISPLAYED, false)
  private val trace: Trace = FirebasePerformance.getInstance().newTrace("Webview Display")
  /**
   * Set only by the Lark order callback; nothing here resets it.
   */
  var orderCallbackReceived: Boolean = false
  private var disposable: Disposable? = null
  private var pageUrl: String? = null

  /**
   * Lark totals record the price, update the rating prompt and may show the push popup; S2G totals
   * delegate to jsS2GOrderCallback; other CheckoutTotal subtypes do nothing.
   */
  val jsOrderCallback: (CheckoutTotal) -> Unit = { total ->
    when { total is CheckoutTotal.Lark -> {
          Log.d(this.logTag, "onJsOrderCallback")
          this.sessionRepository.updateRatingPrompt()
          this.cartRepository.setTotalPrice(total.totalPrice)
          orderCallbackReceived = true
          // && binds tighter than ||, so this reads (marketing consent not true and popup not
          // shown) or (fully subscribed and popup not shown). Once the popup flag is true, neither
          // side passes. Example: consent null and flag false shows the popup; consent true and
          // not fully subscribed shows nothing.
          if (this.consentRepository.marketingConsent.value != true && !this.popupPushNotifDisplayed || isFullySubscribed(this.preferenceCenterId) && !this.popupPushNotifDisplayed) {
            this.actionSubject.onNext(OpenPopupPushNotification)
            savePopupPushNotifDisplayed(true)
          }

        }

       total is CheckoutTotal.S2G -> {
          this.jsS2GOrderCallback()
        }

    }
  }

  val jsS2GOrderCallback: () -> Unit = {
    Log.d(this.logTag, "onJsS2GOrderCallback")
    this.sessionRepository.updateFeedbackPrompt()
    this.actionSubject.onNext(OpenS2GPayment)
  }

  val jsProductCallback: (String, String) -> Unit = { productId, orderId ->
    Log.d(this.logTag, "onJsProductCallback($productId, $orderId) -> ignore due to Deeplink")
    this.actionSubject.onNext(OpenPDPById(productId, orderId))
  }

  val jsBackCallback: () -> Unit = {
    Log.d(this.logTag, "Receive Back Call from Javascript")
    this.actionSubject.onNext(OnBackPressed)
  }

  /**
   * Emits the same OnBackPressed action as jsBackCallback.
   */
  val jsShoppingCallback: () -> Unit = {
    Log.d(this.logTag, "Receive Shopping Call from Javascript - $this")
    this.actionSubject.onNext(OnBackPressed)
  }

  /**
   * Refresh passes false, so only the new token is pushed; the reload and expiration callbacks
   * pass true to also reload the page.
   */
  val jsRefreshCallback: () -> Unit = {
    Log.d(this.logTag, "Receive MobileBearerExpiration - Refresh Call from Javascript")
    this.emitAccessToken(false)
  }

  val jsRefreshAndReloadCallback: () -> Unit = {
    Log.d(this.logTag, "Receive MobileBearerExpiration - RefreshAndReload Call from Javascript")
    this.emitAccessToken(true)
  }

  val jsTokenExpirationCallback: () -> Unit = {
    Log.d(this.logTag, "Receive Token Expiration Call from Javascript")
    this.emitAccessToken(true)
  }

  val jsNedCallback: () -> Unit = {
    Log.d(this.logTag, "Receive Ned Call from Javascript")
    this.actionSubject.onNext(OpenLogin)
  }

  private fun loadParameter() {
    // Status is set to success up front and is overwritten only on the error paths.
    this.trace.putAttribute("Status", "success")
    when { routeParameter is WebviewRouteParameter.Html -> {
          // Encodes the HTML as base64 without '=' padding, e.g. "hi" becomes "aGk" instead of
          // "aGk=". For HTML the trace stops right away; for a URL it stops later, in
          // resolveCheckoutPath or on error.
          val encodedHtml = Base64.encodeToString(routeParameter.content.encodeToByteArray(), Base64.NO_PADDING)
          this.viewSubject.onNext(LoadData(encodedHtml, "text/html", "base64"))
          this.trace.stop()
        }

       routeParameter is WebviewRouteParameter.Url -> {
          this.trace.putAttribute("Url", routeParameter.url)
          // The URL load carries the device and browser-uuid headers from headers().
          this.viewSubject.onNext(LoadUrl(routeParameter.url, this.headers()))
        }

    }
  }

  private fun emitAccessToken(reloadWebview: Boolean) {
    // Fetches the token off the main thread and delivers it on main. Success pushes
    // SetAccessToken, then ReloadWebview when requested, so the reload uses the new token. Failure
    // marks the trace as an error and routes to login. The subscription is kept in
    // compositeDisposable.
    this.authRepository.getAccessToken().subscribeOnIoSingle().observeOnMainSingle().subscribe({ token ->
          this.actionSubject.onNext(SetAccessToken(token))
          if (reloadWebview) {
            this.actionSubject.onNext(ReloadWebview)
          }
        }, { error ->
          this.trace.putAttribute("Status", "error")
          this.trace.stop()
          Log.e(this.logTag, "An error occured while we load webview", error)
          this.actionSubject.onNext(OpenLogin)
        }).addTo(this.compositeDisposable)

  }

  private fun savePopupPushNotifDisplayed(boolean: Boolean) {
    this.persistenceRepository.putBoolean(POPUP_PUSH_NOTIF_ALREADY_DISPLAYED, boolean)
    this.popupPushNotifDisplayed = boolean
  }

  /**
   * Each call builds a new mutable map holding the device type header value and the session
   * tracker's merchantId under the browser uuid header.
   */
  private fun headers(): MutableMap<String, String> = mutableMapOf(XUA_DEVICE_HEADER to this.xuaDeviceRepository.getType().toHeaderValue(), MOBILE_BROWSER_UUID to this.sessionRepository.merchantId)

  /**
   * Order matters: tab bar visibility and Loading are emitted first, and content loads only after
   * authRepository.logout completes. If logout fails, the trace is marked as an error, login is
   * opened and no content is loaded.
   */
  fun startWebview() {
    this.trace.start()
    this.actionSubject.onNext(SetTabBarVisibility(this.routeParameter.showTabBar))
    this.viewSubject.onNext(Loading)
    this.authRepository.logout().subscribeOnIoCompletable().observeOnMainCompletable().subscribe({ this.loadParameter() }, { error ->
          this.trace.putAttribute("Status", "error")
          this.trace.stop()
          Log.e(this.logTag, "An error occured while we load webview", error)
          this.actionSubject.onNext(OpenLogin)
        }).addTo(this.compositeDisposable)

  }

  fun resolveCheckoutPath(checkUrl: String) {
    // Moshi type for a list of CheckoutPath, so remote config can parse the entries; an empty list
    // is the default.
    val configType = Types.newParameterizedType(MutableList::class.java, CheckoutPath::class.java)
    val checkoutPathList: List<CheckoutPath> = this.configManager.getListWithDefault(CHECKOUT_PATH, emptyList(), configType)
    val checkoutPath = checkoutPathList.firstOrNull {
      val path = it.path
      path != null && checkUrl.contains(path)
    }
    // With no match, tab bar visibility is left as it was.
    if (checkoutPath != null) {
      this.actionSubject.onNext(SetTabBarVisibility(checkoutPath.hasHeader == true))
    }

    // Stops the trace on every call, whether or not a path matched.
    this.trace.stop()
  }

  /**
   * Remembers the page shown, for isRootPage, then applies its checkout path.
   */
  fun onPageLoaded(url: String) {
    this.pageUrl = url
    resolveCheckoutPath(url)
  }

  /**
   * The URL of the start page; null for HTML content.
   */
  fun baseUrl(): String? = (this.routeParameter as? WebviewRouteParameter.Url)?.url

  /**
   * True until a page has loaded, and while the page shown is the start page.
   */
  fun isRootPage(): Boolean = this.pageUrl == null || this.pageUrl == baseUrl()

  /**
   * Asks both repositories to refresh; their results are not observed here.
   */
  fun refreshCartAndJourney() {
    this.cartRepository.refreshCart()
    this.journeyRepository.refresh()
  }

  fun shouldOverrideUrl(view: WebView, url: String): Boolean {
    // Only the latest resolution is kept: a new URL disposes the pending one, so a quick second
    // navigation cancels the first one's action. This disposable is held outside
    // compositeDisposable and disposed in onCleared.
    this.disposable?.dispose()
    this.disposable = this.deeplinkRepository.resolveDeeplink(url).subscribeOnIoSingle().observeOnMainSingle().subscribe({ deeplinkContainer ->
          Log.d(this.logTag, "Webview detect a deeplink - $deeplinkContainer")
          val deeplink = deeplinkContainer.to
          if (deeplink is DeeplinkResult.Homepage) {
            // For a homepage deeplink, the remote config flag picks between opening the homepage
            // with the URL and going back.
            val openAutoDetectWebview = this.configManager.getBoolean(DISMISS_WEBVIEW_ENABLE, false)
            this.actionSubject.onNext(if (openAutoDetectWebview) OpenHomepage(url) else OnBackPressed)
          } else if (deeplink is DeeplinkResult.PDP) {
            this.actionSubject.onNext(OpenPDP(deeplink.productReference, deeplink.isCloseToExpiryDate))
          } else if (deeplink is DeeplinkResult.PLP.ByKeyword) {
            this.actionSubject.onNext(OpenPLPKeywords(deeplink.keyword, null, null))
          } else if (deeplink is DeeplinkResult.PLP.ByCategory) {
            this.actionSubject.onNext(OpenPLPCategory(deeplink.catId, null, null, deeplink.filters))
          } else if (deeplink is DeeplinkResult.WebView) {
            this.actionSubject.onNext(OpenWebview(deeplink.url, deeplink.isExternal))
          } else if (deeplink is DeeplinkResult.Shop) {
            // Shop deeplinks open the main food sales category, narrowed to the shop's id, name
            // and filters.
            this.actionSubject.onNext(OpenPLPCategory(B2CD_MAIN_FOOD_SALES, deeplink.shopId, deeplink.shopName, deeplink.filters))
          } else if (deeplink is DeeplinkResult.Order.OnlineList) {
            this.actionSubject.onNext(OpenOrderList)
          } else if (deeplink is DeeplinkResult.Order.OnlineDetail) {
            this.actionSubject.onNext(OpenOrderDetail(deeplink.orderId, deeplink.subOrderId, deeplink.applicationId))
          } else {
            // Any other resolved result emits no action, and the URL is not loaded.
            if (deeplink is DeeplinkResult.LoyaltyCard.Detail) {
              this.actionSubject.onNext(OpenLoyaltyDetail)
            }

          }

        }, {
          Log.e(this.logTag, "An error occured while we fetch deeplink")
          // If resolution fails, the WebView loads the URL itself, with the same headers as the
          // first load.
          view.loadUrl(url, this.headers())
        })

    // Always returns true, so the WebView never navigates on its own; the URL is handled only by
    // the subscription above.
    return true
  }

  val sessionId: String?
    get() = this.authRepository.getSessionId()

  val consentId: String?
    get() = this.consentRepository.getOrCreateConsentId()

  /**
   * Falls back to an empty string when remote config returns null.
   */
  val preferenceCenterId: String
    get() = this.configManager.getString(AIRSHIP_PREFERENCE_CENTER_ID) ?: ""

  override fun onCleared() {
    super.onCleared()
    // Disposes the pending deeplink resolution, which is not held in compositeDisposable.
    this.disposable?.dispose()
  }

  companion object {
    /**
     * Key under which the route parameter must be stored in the saved state handle.
     */
    private const val PARAMETER: String = "PARAMETER"
    /**
     * Stored key for the push popup flag, read at construction and written by
     * savePopupPushNotifDisplayed.
     */
    private const val POPUP_PUSH_NOTIF_ALREADY_DISPLAYED: String = "POPUP_PUSH_NOTIF_ALREADY_DISPLAYED"
    private const val XUA_DEVICE_HEADER: String = "X-UA-DEVICE"
    private const val MOBILE_BROWSER_UUID: String = "lark-browser-uuid"
    /**
     * Category id used when a shop deeplink is opened as a product list.
     */
    private const val B2CD_MAIN_FOOD_SALES: String = "B2CD_MAIN_FOOD_SALES"
  }
}
