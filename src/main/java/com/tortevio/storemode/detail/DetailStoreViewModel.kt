/*
 * Runs the in-store detail screen: it finds the selected store, loads its details and any catalog
 * previews, and publishes screen states plus one-shot navigation actions. viewState is built with
 * mergeWithAction running load(). load() either falls back to a no-store state followed by
 * store-independent catalogs, or zips the physical-store lookup with the catalogs into a Success
 * state. currentStore and quickAccessStore are filled during load() and read by the feature
 * builders and click handlers. Handlers that need the store skip their action until a load has set
 * it.
 */
package com.tortevio.storemode.detail

import javax.inject.Inject

import android.util.Log
import app.analytics2.AnalyticsManager
import app.catalog3.CatalogRepository
import dates.DateConverter
import designsystem.AppDrawables
import labels.ActionLabel
import app.loyalty.LoyaltyService
import storemoderes.OfferStateMapper
import app.mappers.toDays
import app.mappers.toSpecialDays
import app.remoteconfig.RemoteConfig
import app.util.logTag
import app.util.mergeWithAction
import app.util.observeOnMainMaybe
import app.util.observeOnMainObservable
import app.util.observeOnMainSingle
import app.util.subscribeOnIoMaybe
import app.util.subscribeOnIoSingle
import com.tortevio.core.remoteconfig.data.QuickAccessStore
import com.tortevio.android.store.model.Store
import com.tortevio.catalog.model.CatalogFirstPage
import com.tortevio.catalog.model.ui.CatalogPreviewUi
import com.tortevio.catalog.model.ui.toCatalogUiPreview
import com.tortevio.core.DetailedMessageState
import com.tortevio.core.DialogAction
import com.tortevio.core.LoaderType
import com.tortevio.core.TextResource
import com.tortevio.core.route.dialog.OpeningHoursFragmentArgs
import com.tortevio.core.viewmodel.BaseViewModel
import com.tortevio.design.widgets.ItemCatalogUi
import com.tortevio.scan2go.S2GRepository
import com.tortevio.storemode.detail.model.FeatureUi
import com.tortevio.storemode.detail.model.ServiceUi
import com.tortevio.storemode.detail.model.toStoreModeUi
import com.google.firebase.crashlytics.FirebaseCrashlytics
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.subjects.BehaviorSubject
import io.reactivex.rxjava3.subjects.PublishSubject
import java.time.format.DateTimeFormatter
import store.location.PhysicalStore
import store.location.StoreProvider

class DetailStoreViewModel @Inject constructor(
    private val configManager: RemoteConfig,
    private val storeRepository: StoreProvider,
    private val catalogRepository: CatalogRepository,
    private val loyaltyRepository: LoyaltyService,
    private val scan2GoRepository: S2GRepository,
    private val analyticsManager: AnalyticsManager,
) : BaseViewModel() {

    /**
     * PublishSubject keeps no history, so navigation events emitted while nobody is subscribed are
     * lost rather than replayed.
     */
    private val _actionState: PublishSubject<DetailActionState> = PublishSubject.create()
    val actionState: Observable<DetailActionState> = _actionState.hide()

    /**
     * BehaviorSubject replays its latest value, so a new subscriber at once receives the last
     * screen state, or the hidden loader before any load.
     */
    private val _state: BehaviorSubject<DetailStoreState> = BehaviorSubject.createDefault<DetailStoreState>(
        DetailStoreState.Loading(LoaderType.Hidden))
    val viewState: Observable<DetailStoreState> = _state
        .hide()
        .mergeWithAction {
            load()
        }

    /**
     * Assigned only through setCurrentStore, so every change is paired with a page-tracking call.
     * After a load it holds the physical store's Store, not the one from
     * storeRepository.getStore().
     */
    private var currentStore: Store? = null
    /**
     * Flags for the current store type, set in load() before the zip lambda reads them through the
     * get*Feature helpers.
     */
    private var quickAccessStore: QuickAccessStore? = null

    override fun onTrackPage() {
        super.onTrackPage()
        AnalyticsManager.ScreenTracker.trackScreen("INSTORE/INSTORE")
    }

    /**
     * Returns null when the id isn't numeric or coverUrl is null, using `?: return null` inside
     * the argument list. For example, an id of "12a" yields null, and mapNotNull then drops that
     * catalog. Start and end dates are shown as two-digit day/two-digit month.
     */
    fun CatalogFirstPage.toItemCatalogUi(): ItemCatalogUi? {
        return ItemCatalogUi(
            id = id.toIntOrNull() ?: return null,
            title = title,
            imageUrl = coverUrl ?: return null,
            startDate = DateConverter.toLocalDate(dateStart).format(DateTimeFormatter.ofPattern("dd/MM")),
            endDate = DateConverter.toLocalDate(dateEnd).format(DateTimeFormatter.ofPattern("dd/MM"))
        )
    }

    /**
     * Loads catalogs without a store id, for the no-store screen. Failures upstream of
     * onErrorReturnItem become an empty list, so an empty CatalogNoStore is still emitted.
     */
    internal fun getCatalogNoStoreState() {
        val disposable = catalogRepository.getCatalogsPreview()
            .subscribeOnIoSingle()
            .observeOnMainSingle()
            .map { it.mapNotNull { it.toItemCatalogUi() } }
            .onErrorReturnItem(emptyList())
            .subscribe({
                    _state.onNext(DetailStoreState.CatalogNoStore(it))
                    },{
                    // The retry action calls this method again.
                    val strategy = DetailedMessageState(
                        icon = AppDrawables.errorIcon,
                        message = TextResource.NoArgs(OfferStateMapper.catalogErrorMessage),
                        firstAction = DialogAction(ActionLabel.retry) { getCatalogNoStoreState() }
                    )
                    _state.onNext(DetailStoreState.CatalogError(strategy))

        },
        )
        // Kept in compositeDisposable so the subscription is disposed together with the view
        // model's other ones.
        disposable.addTo(compositeDisposable)
    }

    /**
     * takeIf { it } turns a false flag into null, so the feature appears only when
     * quickAccessStore exists and isCard is true; the same pattern is used by the other getters.
     */
    private fun getLoyaltyFeature(): FeatureUi? = quickAccessStore
        ?.isCard
        ?.takeIf { it }
        ?.let { FeatureUi.LoyaltyCard }

    // Scan2Go is only offered when the current store has a Scan2Go configuration
    private fun getScan2GoFeature(): FeatureUi? = quickAccessStore
        ?.isRapidAuchanV2
        ?.takeIf {
            // A missing store reference is passed as an empty string.
            val identification = currentStore?.identification
            // Both conditions must hold: the flag is true and findQuickAccessConfig returns a
            // non-null config.
            it && scan2GoRepository.findQuickAccessConfig(identification?.storeReferenceAuchan.orEmpty()) != null
        }
        ?.let { FeatureUi.Scan2Go }

    private fun getScanPriceFeature(): FeatureUi? = quickAccessStore
        ?.isScan
        ?.takeIf { it }
        ?.let { FeatureUi.ScanPrice }

    private fun getVoucherFeature(): FeatureUi? = quickAccessStore
        ?.isVoucher
        ?.takeIf { it }
        ?.let { FeatureUi.Voucher }

    private fun getWifiService(): ServiceUi? = quickAccessStore
        ?.isWifi
        ?.takeIf { it }
        ?.let { ServiceUi.Wifi }

    /**
     * The error screen offers two actions: retry, which reruns load(), and change store, which
     * runs the same path as the change-store button.
     */
    private fun sendErrorState() {
        val strategy = DetailedMessageState(
            icon = AppDrawables.errorIcon,
            message = TextResource.NoArgs(OfferStateMapper.storeErrorMessage),
            firstAction = DialogAction(ActionLabel.retry) { load() },
            secondAction = DialogAction(OfferStateMapper.changeStoreLabel) { onChangeStoreClick() }
        )
        _state.onNext(DetailStoreState.Error(strategy))
    }

    /**
     * Clears the store first, which tracks a page with no store id, then emits NoStore. It then
     * starts the catalog request, whose result later replaces NoStore with CatalogNoStore or
     * CatalogError.
     */
    private fun sendNoStoreState() {
        setCurrentStore(null)
        val strategy = DetailedMessageState(
            icon = AppDrawables.noStoreIcon,
            message = TextResource.NoArgs(OfferStateMapper.noStoreTitle),
            subMessage = TextResource.NoArgs(OfferStateMapper.noStoreDescription),
            firstAction = DialogAction(OfferStateMapper.chooseStoreLabel) {
                _actionState.onNext(DetailActionState.OpenStoreLocator)
            }
        )
        _state.onNext(DetailStoreState.NoStore(strategy))

        getCatalogNoStoreState()
    }

    private fun setCurrentStore(value: Store?) {
        // Tracking runs before the assignment on every call, including null, so each load outcome
        // records a page view.
        trackPage(value?.identification?.storeReferenceAuchan)
        currentStore = value
    }

    private fun trackPage(storeId: String?) {
        // A null storeId sends null instead of a one-element list.
        analyticsManager.trackPageWithParams(
            "INSTORE",
            "INSTORE",
            storeId?.let { listOf(it) }
        )
    }

    fun load() {
        // The hidden loader is emitted only when no store is known yet, so a reload keeps showing
        // the existing content.
        if (currentStore == null) {
            _state.onNext(DetailStoreState.Loading(loaderType = LoaderType.Hidden))
        }

        // A null result from getStore() ends the load on the no-store path.
        val store = storeRepository.getStore() ?: run {
            sendNoStoreState()
            return
        }

        // Must be set before the zip lambda runs, because the feature getters read it; it is
        // looked up by the name of the store type.
        this@DetailStoreViewModel.quickAccessStore = storeRepository.getQuickAccessStore(store.type.name)
        val id = store.identification.storeReferenceAuchan
        // Catalogs are fetched only when isCatalog is true. Errors map to an empty list, so a
        // catalog failure never fails the zip.
        val catalogSingle: Single<List<CatalogPreviewUi>> = if (quickAccessStore?.isCatalog == true) {
            catalogRepository.getCatalogsPreview(id)
                .map { it.mapNotNull { it.toCatalogUiPreview() } }
                .onErrorReturn { emptyList() }
        } else {
            Single.just(emptyList<CatalogPreviewUi>())
        }
        // Maybe.toSingle() fails with NoSuchElementException when no physical store is found,
        // which sends the load to the error subscriber.
        val physicalStoreSingle = storeRepository.findStoreByIdentification(store.identification)
            .toSingle()

        // zip emits only when both the physical store and the catalogs have succeeded; if either
        // fails, the whole Single fails.
        val storeModeSingle = Single.zip(physicalStoreSingle, catalogSingle) { physicalStore: PhysicalStore, catalogs: List<CatalogPreviewUi> ->
            setCurrentStore(physicalStore.store)

            // Order is Scan2Go, Voucher, LoyaltyCard with absent entries skipped; with only the
            // voucher and card flags set the list is [Voucher, LoyaltyCard].
            val features = listOfNotNull(
                getScan2GoFeature(),
                getVoucherFeature(),
                getLoyaltyFeature()
            )

            // Memo is listed unconditionally, so this list is never empty.
            val toolFeatures = listOfNotNull(
                getScanPriceFeature(),
                FeatureUi.Memo
            )

            // AllServices appears only when the store lists at least one service.
            val services = listOfNotNull(
                if (physicalStore.store.services.isEmpty()) null else ServiceUi.AllServices,
                getWifiService()
            )

            // A null result from toStoreModeUi is turned into an exception so that it reaches the
            // error subscriber.
            return@zip toStoreModeUi(features, toolFeatures, services, catalogs, physicalStore.store)
                ?: throw IllegalArgumentException("Error while parsing Store")
        }

        val disposable = storeModeSingle
            .subscribeOnIoSingle()
            .observeOnMainSingle()
            .subscribe({
                    _state.onNext(DetailStoreState.Success(it))

                },{
                    Log.e(logTag, "An error occured", it)
                    // Clearing the store also makes store-dependent click handlers skip their
                    // actions until a later load succeeds.
                    setCurrentStore(null)
                    sendErrorState()
                },
            )
        disposable.addTo(compositeDisposable)
    }

    /**
     * Nothing is tracked if there is no current store or it has no reference.
     */
    fun onAddressClicked() {
        currentStore
            ?.identification
            ?.storeReferenceAuchan
            ?.let { storeId ->
                analyticsManager.trackEventFromBuilder(
                    StoreDetailEvent.OnClickAddress(storeId)
                )
            }
    }

    /**
     * Services are fetched by the store uuid rather than by its reference. An empty Maybe emits
     * nothing; errors are logged and sent to Crashlytics without any state change.
     */
    fun onAllServicesClick() {
        currentStore
            ?.identification
            ?.uuid
            ?.let { uuid ->
                storeRepository.getStoreServices(uuid)
                    .subscribeOnIoMaybe()
                    .observeOnMainMaybe()
                    .subscribe({ services ->
                            _actionState.onNext(DetailActionState.OpenStoreServices(services))
                                                    }, {
                            Log.e(logTag, "onAllServicesClick: ", it)
                            FirebaseCrashlytics.getInstance().recordException(it)
                    })
                    .addTo(compositeDisposable)
            }
    }

    /**
     * Only records analytics, with the catalog id and its position in the list.
     */
    fun onCatalogClick(catalogId: String, position: Int) {
        analyticsManager.trackEventFromBuilder(StoreDetailEvent.OnCatalogClicked(catalogId, position))
    }

    /**
     * Each call adds a new subscription to compositeDisposable, so the same clicks stream should
     * be passed only once, or every click will emit OpenSeeAllCatalogs several times.
     */
    fun onCatalogSeeAllClick(clicks: Observable<Unit>) {
        val disposable = clicks.observeOnMainObservable()
            .subscribe(
                   {_actionState.onNext(DetailActionState.OpenSeeAllCatalogs)}
            )
        disposable.addTo(compositeDisposable)
    }

    fun onChangeStoreClick() {
        // The change-store event is tracked before the store-locator action is emitted.
        analyticsManager.trackEventFromBuilder(StoreDetailEvent.OnChangeStore)
        _actionState.onNext(DetailActionState.OpenStoreLocator)
    }

    /**
     * The OnFeatureOpened event is tracked for every feature before the matching action is
     * dispatched.
     */
    fun onFeatureClicked(feature: FeatureUi, featureName: String) {
        analyticsManager.trackEventFromBuilder(StoreDetailEvent.OnFeatureOpened(featureName))
        when (feature) {
            is FeatureUi.ScanPrice -> _actionState.onNext(DetailActionState.OpenScanPrice)
            is FeatureUi.Memo -> _actionState.onNext(DetailActionState.OpenMemo)
            is FeatureUi.Scan2Go -> {
                // Scan2Go needs the store reference; without it no action is emitted.
                currentStore?.identification
                    ?.storeReferenceAuchan
                    ?.let { id -> _actionState.onNext(DetailActionState.OpenScan2Go(id)) }
            }

            is FeatureUi.Voucher -> {
                // The card number may be null when there is no current loyalty card, and it is
                // passed on as null.
                _actionState.onNext(DetailActionState.OpenVoucher(loyaltyRepository.getCurrentLoyaltyCard()?.cardNumber))
            }

            is FeatureUi.LoyaltyCard -> {
                // LoyaltyCard records an extra ShowCard event on top of OnFeatureOpened.
                analyticsManager.trackEvent(StoreDetailEvent.ShowCard().create())
                _actionState.onNext(
                    DetailActionState.OpenLoyaltyCard(
                        loyaltyRepository.getCurrentLoyaltyCard()?.cardNumber
                    )
                )
            }
        }
    }

    /**
     * Returns early without a current store. Otherwise it converts the regular and special
     * schedules into the arguments for the opening-hours dialog.
     */
    fun onOpeningHoursClicked() {
        val store = currentStore ?: return
        val args = OpeningHoursFragmentArgs.Physical(
            regular = store.openingSchedule.scheduleDays.toDays(),
            special = store.specialSchedule.toSpecialDays()
        )
        analyticsManager.trackEventFromBuilder(
            StoreDetailEvent.OnClickShowStoreSchedule(storeReferenceAuchan = store.identification.storeReferenceAuchan.orEmpty())
        )
        _actionState.onNext(DetailActionState.OpenOpeningHours(args))
    }

    fun onPhoneClicked() {
        // Only tracks analytics, and only when a store reference is known.
        currentStore?.identification
            ?.storeReferenceAuchan
            ?.let {
                analyticsManager.trackEventFromBuilder(
                    StoreDetailEvent.OnClickPhone(it)
                )
            }
    }

    /**
     * Collapse and expand of the store summary only send analytics events.
     */
    fun onSummaryStoreCollapse() {
        analyticsManager.trackEventFromBuilder(StoreDetailEvent.OnClickStoreCollapse)
    }

    fun onSummaryStoreExpand() {
        analyticsManager.trackEventFromBuilder(StoreDetailEvent.OnClickStoreExpand)

    }
}
