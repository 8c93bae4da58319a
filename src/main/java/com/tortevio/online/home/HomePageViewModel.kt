/*
 * Drives the home screen through three Rx streams. viewState replays the latest Loading, Success
 * or Error, actionState carries one-off HomeAction requests, and popupState carries dynamic popups
 * as BombProductUi. load fetches the page and keeps the raw page in homePage and the mapped
 * HomePageUi in homePageUi, which later tap handlers read. Most handlers send an analytics event
 * and then push a HomeAction, often through track. A Firebase trace runs from load until an error
 * or stopTrace, and a logged-out checkout waits in pendingReroute until onRerouteConfirmed.
 */
package com.tortevio.online.home

import android.content.Context
import android.os.Bundle
import android.util.Log
import app.analytics2.AnalyticsManager
import app.auth2.AuthRepository
import app.crm.repository.HomeRepository
import app.deeplink.mapping.toHpDeeplinkResult
import app.home.store.BombProductConfig
import app.home.store.BombProductContent
import app.home.store.BombProductUi
import app.home.store.HomePageUi
import app.home.store.LegalTermUi
import app.home.store.ShortcutUi
import app.home.store.toHomePageUi
import app.interstitial.popup.InterstitialPopupSource
import app.mapping.PopupMapper
import app.remoteconfig.RemoteConfig
import app.storage2.KeyValueStore
import app.util.logTag
import app.util.observeOnMainSingle
import app.util.subscribeOnIoSingle
import com.google.firebase.perf.FirebasePerformance
import com.tortevio.core.DetailedMessageState
import com.tortevio.core.DialogAction
import com.tortevio.core.LoaderType
import com.tortevio.core.TextResource
import com.tortevio.core.deeplink.DeeplinkResult
import com.tortevio.core.route.dialog.InterstitialUI
import com.tortevio.core.viewmodel.BaseViewModel
import com.tortevio.deeplink.repository.model.DeepLinkAction
import com.tortevio.environment.model.Environment
import com.tortevio.home.model.hp.CategoryUi
import com.tortevio.online.home.state.BottomBannerUi
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import designsystem.AppDrawables
import designsystem.AppStrings
import fr.tortevio.mobileapps.hp.shared.common.store.Drive
import fr.tortevio.mobileapps.hp.shared.common.store.LAD
import fr.tortevio.mobileapps.hp.shared.common.store.LADExpress
import fr.tortevio.mobileapps.hp.shared.common.store.LADPartner
import fr.tortevio.mobileapps.hp.shared.v3.AppHpV3
import hours.toExceptionalHourArgsList
import hours.toRegularHourArgsList
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.subjects.BehaviorSubject
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.subjects.PublishSubject
import javax.inject.Inject
import labels.ActionLabel
import navigation.NavigationAction
import snackbar.DismissEvent
import store.location.StoreProvider

/**
 * The home tab: loads the home page, fetches the interstitial popups and turns the taps of the
 * page into HomeAction.
 */
@HiltViewModel
class HomePageViewModel @Inject constructor(
    @ApplicationContext private val context: Context,
    private val environment: Environment,
    private val homeRepository: HomeRepository,
    private val authRepository: AuthRepository,
    private val analyticsManager: AnalyticsManager,
    private val configManager: RemoteConfig,
    private val persistenceRepository: KeyValueStore,
    private val interstitialRepository: InterstitialPopupSource,
    private val storeProvider: StoreProvider,
) : BaseViewModel() {

    /**
     * This is a hot subject with no replay, so an action pushed while nobody subscribes to
     * actionState is lost. hide keeps callers from pushing into it.
     */
    private val actionSubject = PublishSubject.create<HomeAction>()
    val actionState: Observable<HomeAction> = actionSubject.hide()

    /**
     * The subject keeps the last state, so a view that subscribes again gets the current Loading,
     * Success or Error at once.
     */
    private val viewStateSubject = BehaviorSubject.create<ResultState>()
    val viewState: Observable<ResultState> = viewStateSubject.hide()

    private val popupSubject = PublishSubject.create<BombProductUi>()
    val popupState: Observable<BombProductUi> = popupSubject.hide()

    /**
     * There is one trace per view model. load starts it, and it is stopped either in load's error
     * path or by stopTrace.
     */
    private val displayTrace = FirebasePerformance.getInstance().newTrace("Homepage Display")

    /** Last page received, read by the taps that need the store or the banners. */
    private var homePage: AppHpV3? = null
    /**
     * This is set only on a successful load. A later Loading or Error leaves the last success in
     * place, and the field is null before the first success.
     */
    private var homePageUi: HomePageUi? = null
    /**
     * This is set when checkout is requested while logged out, and cleared by onRerouteConfirmed
     * once the destination is opened.
     */
    private var pendingReroute: HomeDestination? = null

    override val pageType = "CONTENT"
    override val pageSubType = "HOMEPAGE"

    /**
     * Reloads the page, then fetches the interstitial popup of the session.
     */
    fun subscribeToInterstitials() {
        // This also reloads the page, so each call repeats the page request as well as the popup
        // fetch.
        load()
        interstitialRepository.fetchPopups()
            .map { PopupMapper().toInterstitial(it) ?: throw NoSuchElementException("popup without required fields") }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ interstitial ->
                when (interstitial) {
                    is InterstitialUI.PopupComponent -> {
                        // Component popups are passed back to the interstitial source and sent as
                        // a navigation action, while dynamic popups go to popupState instead.
                        interstitialRepository.pushPopup(interstitial)
                        actionSubject.onNext(HomeAction.OpenPopupComponent(interstitial))
                    }
                    is InterstitialUI.PopupDynamic -> popupSubject.onNext(interstitial.toBombProductUi())
                }
            }, { Log.e(logTag, "Interstitial not loaded", it) })
            .addTo(compositeDisposable)
    }

    private fun load() {
        displayTrace.start()
        // Loading is emitted before the request, with a hidden loader, so viewState leaves any
        // previous Success or Error at once.
        viewStateSubject.onNext(ResultState.Loading(LoaderType.Hidden))
        // doOnSuccess stores the raw page before mapping. If toHomePageUi throws, homePage is
        // updated while homePageUi keeps its old value and an Error is shown. The shortcuts and
        // the remote config are read again on each load.
        homeRepository.getHomePage()
            .doOnSuccess { homePage = it }
            .map { it.toHomePageUi(context, it.deliveryHours(), shortcuts(), configManager) }
            .subscribeOnIoSingle()
            .observeOnMainSingle()
            .subscribe({
                homePageUi = it
                viewStateSubject.onNext(ResultState.Success(it))
            }, {
                Log.e(logTag, "An error occured", it)
                // The error path tags the trace and stops it. The Error state's retry action runs
                // load again.
                displayTrace.putAttribute("Status", "error")
                displayTrace.stop()
                viewStateSubject.onNext(
                    ResultState.Error(
                        DetailedMessageState(
                            icon = AppDrawables.ic_error,
                            message = TextResource.NoArgs(AppStrings.AN_ERROR_OCCURED_PLEASE_TRY_AGAIN),
                            firstAction = DialogAction(actionId = ActionLabel.retry, onClick = { load() })
                        )
                    )
                )
            })
            .addTo(compositeDisposable)
    }

    /** The delivery hours of the delivery store, from its delivery reference. */
    private fun AppHpV3.deliveryHours() = when (val store = store) {
        is LAD -> store.storeReference
        is LADExpress -> store.storeReference
        is LADPartner -> store.storeReference
        else -> null
    }?.let { storeProvider.getDeliveryReference(it)?.deliveryHours }

    /**
     * listOfNotNull drops the challenge shortcut when takeIf yields null, that is, when
     * QUICK_ACCESS_DEFI_MARQUE reads false, the default passed. Example: with the flag off the
     * list is MyProducts, MyPurchases, MyWishlist, and with it on DefiBeltalix is third. Each
     * lambda tracks and emits only when its shortcut is tapped.
     */
    private fun shortcuts(): List<ShortcutUi> = listOfNotNull(
        ShortcutUi.MyProducts { track(AnalyticsEvent.OnClickMyProducts, HomeAction.OpenMyProducts) },
        ShortcutUi.MyPurchases { track(AnalyticsEvent.OnClickMyPurchases, HomeAction.OpenOrderList) },
        ShortcutUi.DefiBeltalix { track(AnalyticsEvent.OnClickMyChallenge, HomeAction.OpenDefiBeltalix) }
            .takeIf { configManager.getBoolean(RemoteConfig.ConfigKey.QUICK_ACCESS_DEFI_MARQUE, false) },
        ShortcutUi.MyWishlist { track(AnalyticsEvent.OnClickMyWishlist, HomeAction.OpenWishList) },
    )

    /**
     * Analytics is sent before the action, so the event is recorded even if nobody is subscribed
     * to actionState.
     */
    private fun track(event: AnalyticsEvent, action: HomeAction) {
        analyticsManager.trackEventFromBuilder(event)
        actionSubject.onNext(action)
    }

    /**
     * This copies the popup's timing and content into BombProductUi. A tap tracks click_ plus the
     * popup name and opens its target as a URL deeplink, while a dismiss only tracks close_ plus
     * the name and logs the DismissEvent.
     */
    private fun InterstitialUI.PopupDynamic.toBombProductUi() = BombProductUi(
        config = BombProductConfig(delayInMs, lengthInMs, keepNotificationOnScreen),
        content = BombProductContent(introduction, main, explanation, mobileUrl, flap),
        onTap = {
            analyticsManager.trackEventFromBuilder(AnalyticsEvent.LayerBombEvent("click_$name"))
            actionSubject.onNext(HomeAction.DeeplinkAction(DeepLinkAction.UrlAction(target)))
        },
        onDismiss = { event: DismissEvent ->
            analyticsManager.trackEventFromBuilder(AnalyticsEvent.LayerBombEvent("close_$name"))
            Log.d(logTag, "Bomb product $id dismissed by $event")
        },
    )

    fun onBombProductShown() {
        analyticsManager.trackEventFromBuilder(AnalyticsEvent.LayerBombEvent("impression"))
    }

    fun stopTrace() {
        displayTrace.stop()
    }

    fun onReserveSlotResult(bundle: Bundle) {
        // Only the bundle's keys are logged; its values are not read, and the whole page is
        // reloaded.
        Log.d(logTag, "Slot reserved: ${bundle.keySet()}")
        load()
    }

    fun onCheckoutClicked() {
        // Logged-in users go straight to checkout. Otherwise Cart is remembered in pendingReroute
        // and a RerouteDialogRequest carrying it is emitted.
        if (authRepository.isLoggedIn()) openCheckout()
        else HomeDestination.Cart.also { pendingReroute = it }
            .let { actionSubject.onNext(HomeAction.RerouteDialogRequest(request = it)) }
    }

    fun onRerouteConfirmed() {
        // With no pending destination this returns at once and changes nothing. Otherwise the
        // destination is opened and then cleared, so a second confirmation does nothing.
        when (pendingReroute ?: return) {
            HomeDestination.Cart -> openCheckout()
        }
        pendingReroute = null
    }

    fun openCheckout() {
        actionSubject.onNext(HomeAction.OpenWebview(environment.urls.baseCheckout, false, true, NavigationAction.CLOSE))
    }

    /** The order-in-progress banner is shown. */
    fun onCloseTapped() {
        analyticsManager.trackEventFromBuilder(AnalyticsEvent.OnLandMarkImpressed)
    }

    /** The order-in-progress banner is tapped. */
    fun onBannerDismissed() {
        track(AnalyticsEvent.OnLandMarkClicked, HomeAction.OpenIdentifyAtLandmark)
    }

    fun trackBannersShown(banners: List<BottomBannerUi>) {
        // One impression event is sent per call whatever the count: three banners send one event,
        // and an empty list sends none.
        if (banners.isNotEmpty()) analyticsManager.trackEventFromBuilder(AnalyticsEvent.PromotionsImpressionEvent())
    }

    fun onBannerViewed(banner: BottomBannerUi) {
        Log.d(logTag, "Banner ${banner.id} viewed")
    }

    fun onBannerSeeMoreClicked() {
        // This sends the bottom banners of the last successful page, or an empty list if no page
        // has loaded yet.
        actionSubject.onNext(HomeAction.OpenBanners(homePageUi?.bottomBanners.orEmpty()))
    }

    fun onBannerDealClicked(banner: BottomBannerUi.ApplicationBannerComponent) {
        // Deal banners open their deeplink field and merch banners below open redirect, both after
        // the same click event.
        analyticsManager.trackEventFromBuilder(AnalyticsEvent.PromotionsClickEvent())
        actionSubject.onNext(HomeAction.DeeplinkAction(DeepLinkAction.ResultAction(banner.deeplink)))
    }

    fun onBannerMerchClicked(banner: BottomBannerUi.MerchComponent) {
        analyticsManager.trackEventFromBuilder(AnalyticsEvent.PromotionsClickEvent())
        actionSubject.onNext(HomeAction.DeeplinkAction(DeepLinkAction.ResultAction(banner.redirect)))
    }

    fun onBannerImpression(banner: BottomBannerUi.MerchComponent) {
        Log.d(logTag, "Merch banner ${banner.id} shown")
        analyticsManager.trackEventFromBuilder(AnalyticsEvent.PromotionsImpressionEvent())
    }

    fun onLegalTermClicked(legalTerm: LegalTermUi) {
        actionSubject.onNext(HomeAction.DeeplinkAction(DeepLinkAction.ResultAction(legalTerm.action)))
    }

    fun onCategoryClicked(category: CategoryUi) {
        // Categories other than ItemUi are ignored, with no event and no action.
        val item = category as? CategoryUi.ItemUi ?: return
        analyticsManager.trackEventFromBuilder(AnalyticsEvent.NavigationCategoryEvent(item.name))
        actionSubject.onNext(HomeAction.DeeplinkAction(DeepLinkAction.ResultAction(item.deeplink.toHpDeeplinkResult())))
    }

    /** False once the user asked not to see the current short banner again. */
    fun shouldShowShortBanner(): Boolean =
        homePageUi?.shortBanner?.id != persistenceRepository.readString(SHORT_BANNER_ID)

    fun onShortBannerDismissed(id: String) {
        // A single key holds only the last dismissed id. Example: dismissing banner A hides A, a
        // later page whose short banner is B shows it again, and dismissing B overwrites A.
        persistenceRepository.putString(SHORT_BANNER_ID, id)
    }

    fun onShortBannerClicked(deeplink: DeeplinkResult) {
        actionSubject.onNext(HomeAction.DeeplinkAction(DeepLinkAction.ResultAction(deeplink)))
    }

    fun onJourneyClicked() {
        track(AnalyticsEvent.JourneyReminderEvent("change_store"), HomeAction.OpenStoreLocator)
    }

    fun onStoreTapped() {
        track(AnalyticsEvent.OnClickChooseSlot, HomeAction.OpenSlot)
    }

    fun onPhoneNumberClicked() {
        // A phone call event is tracked only when the page, its store and the store name are all
        // present. No dial action is emitted here.
        homePage?.store?.name?.let { analyticsManager.trackEventFromBuilder(AnalyticsEvent.PhoneCallEvent(it)) }
    }

    fun onOpeningHoursClicked() {
        // Only Drive stores with opening hours go further. A missing name is tracked as an empty
        // string, and the regular and special hours are converted to argument lists.
        val store = homePage?.store as? Drive ?: return
        val hours = store.openingHours ?: return
        track(
            AnalyticsEvent.ScheduleEvent(store.name.orEmpty()),
            HomeAction.OpenOpeningHours(hours.regular.toRegularHourArgsList(), hours.special.toExceptionalHourArgsList())
        )
    }

    fun onSummaryStoreExpand() {
        analyticsManager.trackEventFromBuilder(AnalyticsEvent.OnClickStoreExpand)
    }

    fun onSummaryStoreCollapse() {
        analyticsManager.trackEventFromBuilder(AnalyticsEvent.OnClickStoreCollapse)
    }

    override fun onTrackPage() {
        super.onTrackPage()
        analyticsManager.trackPageWithParams(pageType, pageSubType) {}
    }

    companion object {
        private const val SHORT_BANNER_ID = "SHORT_BANNER_ID"
    }
}
