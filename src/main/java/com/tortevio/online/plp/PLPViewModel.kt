/*
 * Drives a paged product list for one route read from saved state. Each load() builds a new Pager
 * whose PlpPagingSource calls loadPage, which follows a stored next-page URL or sends the route's
 * own request with the current filters and sort. Filter, sort, sign-in and store changes rewrite
 * activeFilters, sortId or sessionSortEnabled and then call load(), so the new list reads the
 * updated values. The first page's header becomes a PlpHeader action and triggers page tracking.
 * Taps leave as PlpAction values on a PublishSubject, while list, empty and error states pass
 * through a BehaviorSubject that replays the latest one.
 */
package com.tortevio.online.plp

import android.net.Uri
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.rxjava3.cachedIn
import androidx.paging.rxjava3.observable
import app.analytics2.AnalyticsManager
import app.auth2.AuthRepository
import app.cart.CartException
import app.cart.CartRepository
import app.plp.mapper.HubState
import app.offer.ActionChip
import app.offer.ActionConfig
import app.offer.BffProductState
import app.offer.CartAction
import app.offer.ProductFlapState
import app.offer.UpdateQuantity
import app.plp.hilt.ActiveFilter
import app.plp.hilt.FilterShortcut
import app.plp.hilt.PlpPagingSource
import app.plp.mapper.BreakZoneState
import app.plp.mapper.FakeButterflyState
import app.plp.repository.PlpRepository
import app.session.SessionTracker
import app.util.dpToPx
import app.util.logTag
import app.util.observeOnMain
import com.tortevio.android.cart.model.AddProduct
import com.tortevio.core.ErrorTypeState
import com.tortevio.core.IconMessageState
import com.tortevio.core.SnackBarCustomType
import com.tortevio.core.TextResource
import com.tortevio.core.route.activity.AppFilterUi
import com.tortevio.core.route.activity.Filters
import com.tortevio.core.route.activity.toAppFilterUiList
import com.tortevio.core.route.activity.toAppPlpFilterList
import app.dialogs.ProductWishlistStatus
import com.tortevio.core.route.dialog.CouponResult
import com.tortevio.core.route.dialog.ProductSubstitutionResult
import navigation.NavigationAction
import com.tortevio.core.route.dialog.ProductSuggestResult
import com.tortevio.core.route.dialog.SortChoiceUi
import com.tortevio.core.route.dialog.SortResult
import com.tortevio.core.route.fragment.PlpRouteParameter
import com.tortevio.core.viewmodel.BaseViewModel
import com.tortevio.deeplink.repository.model.DeepLinkAction.ResultAction
import com.tortevio.design.state.TrackingState
import com.google.firebase.perf.FirebasePerformance
import com.tortevio.design.state.OfferState
import com.tortevio.design.state.toProductUi
import app.ecommerce.EcommerceTracker
import com.tortevio.design.model.ShortBannerIcon
import com.tortevio.design.model.ShortBannerType
import com.tortevio.design.model.ShortBannerUi
import app.deeplink.mapping.toPlpDeeplinkResult
import app.util.toHtmlSpanned
import com.tortevio.environment.model.Environment
import com.tortevio.home.model.hp.CategoryUi
import app.home.ui.NavigationEvent
import com.tortevio.online.R
import fr.tortevio.mobileapps.plp.shared.common.AppPlpCategory
import dagger.hilt.android.lifecycle.HiltViewModel
import fr.tortevio.mobileapps.plp.shared.common.AppFilterHeader
import fr.tortevio.mobileapps.plp.shared.common.AppShortcutFilter
import fr.tortevio.mobileapps.plp.shared.v1.AppHeaderV1
import fr.tortevio.mobileapps.plp.shared.v1.AppPlpV1
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.Disposable
import app.permission.FailureKind
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.subjects.BehaviorSubject
import io.reactivex.rxjava3.subjects.PublishSubject
import journey.JourneyRepository
import com.tortevio.core.deeplink.DeeplinkResult
import javax.inject.Inject

/**
 * Product list page: loads the pages of the route (keyword, category, hub or shop), keeps the
 * active filters and sort, and turns list callbacks into [PlpAction]s for [PLPFragment].
 */
@HiltViewModel
class PLPViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val environment: Environment,
    private val plpRepository: PlpRepository,
    private val cartRepository: CartRepository,
    private val journeyRepository: JourneyRepository,
    private val authRepository: AuthRepository,
    private val sessionTracker: SessionTracker,
    private val analyticsManager: AnalyticsManager,
) : BaseViewModel() {

    /**
     * Read under the key "PARAMETER". Without it, construction throws IllegalArgumentException, so
     * every navigation to this screen must supply a route.
     */
    private val routeParameter: PlpRouteParameter = savedStateHandle.get<PlpRouteParameter>("PARAMETER")
        ?: throw IllegalArgumentException("PlpRouteParameter is MANDATORY")

    /**
     * A PublishSubject does not replay, so an action emitted while the screen is not subscribed is
     * lost.
     */
    internal val actions = PublishSubject.create<PlpAction>()
    /**
     * A BehaviorSubject: a screen that subscribes again at once gets the latest list, empty or
     * error state.
     */
    internal val productListState = BehaviorSubject.create<ProductListState>()

    /**
     * Starts from the route's filters. The filter callbacks replace the whole list, and each later
     * load reads whatever list is current.
     */
    private var activeFilters: List<AppFilterUi> = routeParameter.filters
    /**
     * Set from page 0 only. It stays null until the first page arrives, so onTrackPage does
     * nothing and sortChoices is empty before then.
     */
    private var header: AppHeaderV1? = null
    /**
     * Null means no sort chosen in this view model. sortChoices then falls back to the server's
     * selected flag.
     */
    private var sortId: String? = null
    /**
     * Sent to the sort dialog and to category headers, and updated from their results.
     */
    private var sessionSortEnabled = false
    private var closeOnResume = false
    /**
     * Filled from page 0 and shown by onLoadError when a load reports no products.
     */
    private var fallbackCategories: List<CategoryUi> = emptyList()
    private var dismissedBannerId: String? = null
    private var shortExpiryNoticeShown = false
    /**
     * Kept so that the next load() can dispose of the previous list's subscription.
     */
    private var pagingSubscription: Disposable? = null
    /** The next-page URL that each loaded page gave, under the number of the page it leads to. */
    private val nextPageUrls = java.util.concurrent.ConcurrentHashMap<Int, String>()
    /**
     * Started in init and stopped once, by the first onListDisplayed call.
     */
    private val loadTrace = FirebasePerformance.getInstance().newTrace("Plp Display")
    private var traceRunning = false

    override val pageType: String = "PRODUCT_LIST"
    /**
     * Keyword routes give "SEARCH" and shop-in-shop routes give "SHOP"; category and hub routes
     * both fall into "CATEGORY".
     */
    override val pageSubType: String
        get() = when (routeParameter) {
            is PlpRouteParameter.ByKeyword -> "SEARCH"
            is PlpRouteParameter.ByShopInShop -> "SHOP"
            else -> "CATEGORY"
        }
    /**
     * Only hub routes report "hub". This value goes into the ecommerce events built below.
     */
    override val displayType: String
        get() = if (routeParameter is PlpRouteParameter.ByHub) "hub" else "grid"

    /**
     * The order matters: sortId must be set before load(), because the first loadPage call reads
     * it.
     */
    init {
        (routeParameter as? PlpRouteParameter.ByKeyword)?.let { plpRepository.setLastKeyword(it.keyword) }
        // Only category and keyword routes carry an initial sort; hub and shop-in-shop routes
        // start unsorted.
        sortId = when (val route = routeParameter) {
            is PlpRouteParameter.ByCategory -> route.sortId
            is PlpRouteParameter.ByKeyword -> route.sortId
            else -> null
        }
        // One trace per view model, from the first load to the first item shown.
        loadTrace.start()
        // Set before load(), so that onListDisplayed can stop the trace even for a list that shows
        // very quickly.
        traceRunning = true
        load()
    }

    /**
     * hide() returns a plain Observable, so the screen cannot push actions into the subject.
     */
    fun getActionState(): Observable<PlpAction> = actions.hide()

    fun getViewState(): Observable<ProductListState> = productListState.hide()

    /** Tracked once the first page has given the header, then on each return to the page. */
    override fun onTrackPage() {
        // Returns early before the first page has set a header.
        val current = header ?: return
        // Only category headers are sent to the screen tracker; a shop category uses the SHOP
        // path.
        val category = current as? AppHeaderV1.Category
        if (category != null) {
            AnalyticsManager.ScreenTracker.trackScreen(if (category.isShop) "PRODUCT_LIST/SHOP" else "PRODUCT_LIST/CATEGORY")
        }
        // For a category of level 2 the parameters are "N2", the shop context name or else the
        // category name, and the category id. Other headers send null.
        analyticsManager.trackPageWithParams(
            pageType, pageSubType,
            category?.let { listOf("N${it.categoryLevel}", routeParameter.shopContext?.name ?: it.categoryName, it.categoryId) }
        )
    }

    /** Starts a new paged list for the current route, filters and sort. */
    private fun load() {
        // Disposing of the previous subscription stops an old list from pushing states after a
        // reload.
        pagingSubscription?.dispose()
        // Pages of 20 items. The factory lambda runs each time a new paging source is needed, so
        // the journey contexts and the signed-in check are read again then. cachedIn ties the
        // loaded pages to viewModelScope.
        pagingSubscription = Pager(PagingConfig(pageSize = 20)) {
            // The quantity lambda lets each product cell show what the cart already holds for that
            // product and offer.
            PlpPagingSource(
                journeyRepository.getJourney()?.activeContexts,
                ::loadPage,
                { productId, offerId -> cartRepository.getProductQuantity(productId, offerId) },
                authRepository.getCurrentUser() != null,
                environment,
                environment.urls.baseImage
            )
        }.observable
            .cachedIn(viewModelScope)
            .subscribe { productListState.onNext(ProductListState.ShowList(it)) }
            .addTo(compositeDisposable)
    }

    /**
     * page is the zero-based index that PlpPagingSource asks for; the Single gives that page's
     * response.
     */
    private fun loadPage(page: Int): Single<AppPlpV1> {
        // Converted on every call, so a page reflects activeFilters as they are at request time.
        val filters = activeFilters.toAppPlpFilterList()
        // 165dp turned into pixels for this device, so the server returns pictures at the cell's
        // size.
        val picSize = dpToPx(165)
        val shopContextId = routeParameter.shopContext?.id
        // Page 0 always uses the route request, even if a URL is stored under 0. For page n above
        // 0, the URL that page n−1 stored is used when present, and otherwise the route request is
        // sent again. Hub and category routes share the same call. Shop-in-shop routes send
        // neither filters nor sort.
        val request = nextPageUrls[page]?.takeIf { page > 0 }?.let { plpRepository.getPlpByUrl(it) } ?: when (val route = routeParameter) {
            is PlpRouteParameter.ByShopInShop -> plpRepository.getPlpByShopInShopId(route.shopId, picSize)
            is PlpRouteParameter.ByHub ->
                plpRepository.getPlpByCategory(route.catId, shopContextId, filters, sortId, picSize, route.catalogType)
            is PlpRouteParameter.ByKeyword ->
                plpRepository.searchProducts(route.keyword, filters, sortId, picSize)
            is PlpRouteParameter.ByCategory ->
                plpRepository.getPlpByCategory(route.catId, shopContextId, filters, sortId, picSize, route.catalogType)
        }
        // These side effects run only on success and before the paging source receives the page.
        return request.doOnSuccess { plp ->
            plp.pagination?.url?.next?.let { nextPageUrls[page + 1] = it }
            // Only the first page carries the header of the list.
            if (page == 0) {
                // page 0 replaces the header, so onTrackPage and sortChoices read the latest
                // load's header.
                header = plp.headers
                // Only Plp and Category entries become CategoryUi; any other kind is dropped.
                fallbackCategories = plp.fallbackCategories.orEmpty().mapNotNull {
                    when (it) {
                        is AppPlpCategory.Plp -> CategoryUi.Plp(it.id, it.categoryId, it.title, it.imageUrl, it.isHubPage, it.context)
                        is AppPlpCategory.Category -> CategoryUi.SubCategory(it.id, it.title, it.imageUrl, it.categoryId, it.isHubPage)
                        else -> null
                    }
                }
                // With no header, no SetHeader action is sent and the page is not tracked.
                plp.headers?.let { observeHeader(it) }
            }
        }
    }

    /**
     * toHeaderState runs on the calling thread when Single.just is built. Only the SetHeader
     * emission and the tracking are moved to the main thread. Errors from the subscription are
     * logged only.
     */
    private fun observeHeader(appHeader: AppHeaderV1) {
        Single.just(toHeaderState(appHeader))
            .observeOnMain()
            .subscribe({
                // The header action goes out first; then onTrackPage reads the header field, which
                // loadPage set before calling this method.
                actions.onNext(PlpAction.SetHeader(it))
                onTrackPage()
            }, { android.util.Log.e(logTag, "Error: $it") })
            .addTo(compositeDisposable)
    }

    /**
     * Builds the header model the screen shows from the server header and the current dismissed
     * banner and sort state.
     */
    private fun toHeaderState(appHeader: AppHeaderV1): PlpHeader {
        val sources = appHeader.filterHeaders.map { it.toSearchSource() }
        val active = appHeader.activeFilters.map { ActiveFilter(it.id, it.parentId, it.name) }
        val shortcut = appHeader.shortcutFilter?.toFilterShortcut()
        // A banner whose id matches the dismissed one is dropped. valueOf needs the server type to
        // have a ShortBannerType of the same name, or it throws IllegalArgumentException.
        val banner = appHeader.shortBanner?.takeIf { it.id != dismissedBannerId }?.let {
            ShortBannerUi(
                it.id, it.text.toHtmlSpanned(), it.labelLink, it.deepLink?.toPlpDeeplinkResult(), it.discountCode,
                ShortBannerIcon.from(it.iconApp), ShortBannerType.valueOf(it.type.name)
            )
        }
        // For keyword and category headers, the first sort the server marks selected becomes the
        // shown sort. Hub headers take no sort and no shortcut, but they carry their filters and
        // the category id.
        return when (appHeader) {
            is AppHeaderV1.Keyword -> PlpHeader.Search(
                TextResource.Plain(appHeader.keyword), appHeader.bannerUrl, appHeader.total, shortcut, sources,
                banner, active, appHeader.sorts.firstOrNull { it.selected }?.let { SortChoiceUi(it.id, it.label, true) }
            )
            is AppHeaderV1.Category -> PlpHeader.Category(
                TextResource.Plain(appHeader.categoryName), appHeader.bannerUrl, appHeader.total, shortcut, sources,
                banner, active, appHeader.sorts.firstOrNull { it.selected }?.let { SortChoiceUi(it.id, it.label, true) },
                sessionSortEnabled
            )
            is AppHeaderV1.Hub -> PlpHeader.Hub(
                TextResource.Plain(appHeader.title), appHeader.bannerUrl, appHeader.total, sources, banner,
                appHeader.filters.toAppFilterUiList(), appHeader.categoryId
            )
        }
    }

    /**
     * Category sources keep their shop context and catalog type; keyword sources carry only the
     * keyword.
     */
    private fun AppFilterHeader.toSearchSource(): SearchSource = when (this) {
        is AppFilterHeader.Category -> SearchSource.ShopSource(id, name, shopContext, catalogType)
        is AppFilterHeader.FilterCategory -> SearchSource.HubSource(id, name, catalogType)
        is AppFilterHeader.Keyword -> SearchSource.KeywordSource(keyword)
    }

    /**
     * Any shortcut kind not listed here becomes FilterShortcut.Default.
     */
    private fun AppShortcutFilter.toFilterShortcut(): FilterShortcut = when (this) {
        is AppShortcutFilter.Shipping -> FilterShortcut.Shipping(this)
        is AppShortcutFilter.PickUp -> FilterShortcut.PickUp(this)
        is AppShortcutFilter.Economic -> FilterShortcut.Economic(this)
        is AppShortcutFilter.Beltalix -> FilterShortcut.Beltalix(this)
        is AppShortcutFilter.Discount -> FilterShortcut.Discount(this)
        is AppShortcutFilter.Plane -> FilterShortcut.Plane(this)
        is AppShortcutFilter.Bio -> FilterShortcut.Bio(this)
        is AppShortcutFilter.GlutenFree -> FilterShortcut.GlutenFree(this)
        is AppShortcutFilter.Responsability -> FilterShortcut.Responsability(this)
        is AppShortcutFilter.CloseToExpiryDate -> FilterShortcut.CloseToExpiryDate(this)
        is AppShortcutFilter.New -> FilterShortcut.New(this)
        is AppShortcutFilter.RedLabel -> FilterShortcut.RedLabel(this)
        else -> FilterShortcut.Default(this)
    }

    // === Header, filters and sort ===

    fun onCategoryClick(event: NavigationEvent) {
        // The form opens with the search keyword, or with an empty string on routes that are not
        // keyword routes.
        when (event) {
            is NavigationEvent.OpenFormClick ->
                actions.onNext(PlpAction.OpenFormSubmitProduct((routeParameter as? PlpRouteParameter.ByKeyword)?.keyword.orEmpty()))
            is NavigationEvent.CategoryClick -> {
                // Any other item kind returns without emitting anything.
                val (categoryId, hubPage) = when (val item = event.item) {
                    is CategoryUi.Plp -> item.categoryId to item.hubPage
                    is CategoryUi.SubCategory -> item.categoryId to item.hubPage
                    else -> return
                }
                // hubPage picks a hub route over a category route. Both keep the current shop
                // context.
                actions.onNext(
                    PlpAction.OpenPLP(
                        if (hubPage) PlpRouteParameter.ByHub(categoryId, routeParameter.shopContext)
                        else PlpRouteParameter.ByCategory(categoryId, routeParameter.shopContext)
                    )
                )
            }
        }
    }

    /**
     * filter.kind is matched against a group id. Example: brand values [a, b] with a tapped leave
     * [b]. Tapping b next removes the brand group entirely, unless that group has a range.
     */
    fun onSelectedFilterClick(filter: ActiveFilter) {
        // Removes the tapped value from the active filters and reloads.
        activeFilters = activeFilters.map { ui ->
            if (ui.id == filter.kind) ui.copy(values = ui.values.filterNot { it.id == filter.id }) else ui
        }.filter { ui -> ui.values.isNotEmpty() || ui.range != null }
        load()
    }

    /**
     * Opens a new list rather than reloading this one. Only a shop source builds its own shop
     * context; hub and keyword sources keep the current route's context.
     */
    fun onFilterHeaderClick(source: SearchSource) {
        val parameter = when (source) {
            is SearchSource.ShopSource -> PlpRouteParameter.ByCategory(
                source.id, source.shopContext?.let { com.tortevio.core.route.fragment.ShopContextParameter(it, null) },
                catalogType = source.catalogType
            )
            is SearchSource.HubSource -> PlpRouteParameter.ByHub(source.id, routeParameter.shopContext, catalogType = source.catalogType)
            is SearchSource.KeywordSource -> PlpRouteParameter.ByKeyword(source.keyword, routeParameter.shopContext)
        }
        actions.onNext(PlpAction.OpenPLP(parameter))
    }

    /**
     * When the shortcut's group is not active and the box is unchecked, nothing happens. When the
     * group is active, only the selected flag of the matching value is toggled, so the value stays
     * in the list.
     */
    fun onFilterShortcutClick(shortcut: FilterShortcut, isChecked: Boolean) {
        val filter = shortcut.filter
        if (activeFilters.none { it.id == filter.parentId }) {
            // The shortcut's filter is not active yet: it is taken from the route's filters.
            if (isChecked) requestFilters(filter.parentId, filter.id)
            return
        }
        activeFilters = activeFilters.map { ui ->
            if (ui.id != filter.parentId) ui
            else ui.copy(values = ui.values.map { if (it.id == filter.id) it.copy(selected = isChecked) else it })
        }
        load()
    }

    /**
     * Fetches the full filter list and appends the group with only valueId selected. If the group
     * is missing, nothing changes and no reload happens. Errors are only logged.
     */
    private fun requestFilters(filterId: String, valueId: String) {
        filtersRequest().observeOnMain().subscribe({ container ->
            val shortcutFilter = container.filters.toAppFilterUiList().firstOrNull { it.id == filterId }
            if (shortcutFilter != null) {
                activeFilters = activeFilters + shortcutFilter.copy(
                    values = shortcutFilter.values.map { it.copy(selected = it.id == valueId) }
                )
                load()
            }
        }, { android.util.Log.e(logTag, "Error: $it") }).addTo(compositeDisposable)
    }

    /**
     * Sends the current activeFilters. A shop-in-shop route passes its shopId as the category id,
     * with no catalog type.
     */
    private fun filtersRequest() = when (val route = routeParameter) {
        is PlpRouteParameter.ByKeyword ->
            plpRepository.getFiltersByKeyword(route.keyword, route.shopContext?.id, null, activeFilters)
        is PlpRouteParameter.ByCategory ->
            plpRepository.getFiltersByCategory(route.catId, route.catalogType, route.shopContext?.id, activeFilters)
        is PlpRouteParameter.ByHub ->
            plpRepository.getFiltersByCategory(route.catId, route.catalogType, route.shopContext?.id, activeFilters)
        is PlpRouteParameter.ByShopInShop ->
            plpRepository.getFiltersByCategory(route.shopId, null, route.shopContext?.id, activeFilters)
    }

    /**
     * The filter screen receives the filter list, its result count, the sort choices, the catalog
     * type (set only for category and hub routes) and the route. A failed request shows a generic
     * error state instead.
     */
    fun onFilterClick() {
        filtersRequest().observeOnMain().subscribe({ container ->
            val catalogType = when (val route = routeParameter) {
                is PlpRouteParameter.ByCategory -> route.catalogType
                is PlpRouteParameter.ByHub -> route.catalogType
                else -> null
            }
            actions.onNext(
                PlpAction.OpenFilter(
                    Filters(container.filters.toAppFilterUiList(), container.numberOfResult),
                    sortChoices(), catalogType, routeParameter
                )
            )
        }, { productListState.onNext(ProductListState.Error(IconMessageState(TextResource.NoArgs(FailureKind.UNKNOWN)))) })
            .addTo(compositeDisposable)
    }

    /**
     * A chosen sortId overrides the server's flags. Example: with sorts [a selected, b] and sortId
     * "b", a is shown unselected and b selected. Hub headers and a null header give an empty list.
     */
    private fun sortChoices(): List<SortChoiceUi> = when (val h = header) {
        is AppHeaderV1.Keyword -> h.sorts
        is AppHeaderV1.Category -> h.sorts
        else -> emptyList()
    }.map { SortChoiceUi(it.id, it.label, if (sortId != null) it.id == sortId else it.selected) }

    /**
     * The session-sort option is offered only on category headers. The callback stores the choice
     * and reloads.
     */
    fun onSortClick() {
        actions.onNext(
            PlpAction.OpenSort(sortChoices(), sessionSortEnabled, header is AppHeaderV1.Category) { sort, sessionSort ->
                sortId = sort.sortId
                sessionSortEnabled = sessionSort
                load()
            }
        )
    }

    /**
     * The filters are replaced in full; a null sortResult keeps the current sort.
     */
    fun onFiltersSelected(sortResult: SortResult.Selected?, filters: List<AppFilterUi>) {
        activeFilters = filters
        if (sortResult != null) {
            sortId = sortResult.sort.sortId
            sessionSortEnabled = sortResult.sessionSortEnabled
        }
        load()
    }

    /** A closed banner stays hidden for the headers of the next loads of this page. */
    fun onShortBannerClosed(id: String) {
        // Only the last closed id is kept, so closing a second banner makes the first one eligible
        // again.
        dismissedBannerId = id
    }

    // === Product callbacks ===

    fun onProductClick(product: BffProductState) {
        (product.tracking as? TrackingState.ComponentTracking.ProductTracking)
            ?.clickDetailPageBeacon?.let { sessionTracker.sendTracking(it) }
        // The best offer id goes with the product, or null when there is none.
        actions.onNext(PlpAction.OpenPDP(product.id, product.bestOffer?.id))
    }

    fun onUpdateCartQuantity(quantity: UpdateQuantity, product: BffProductState) {
        (product.tracking as? TrackingState.ComponentTracking.ProductTracking)
            ?.clickAddToCartBeacon?.let { sessionTracker.sendTracking(it) }
        // The add-to-cart beacon has already been sent here, even if the user turns out not to be
        // signed in.
        addOrUpdateCart(quantity)
    }

    /**
     * Unlike onUpdateCartQuantity, this path sends no beacon.
     */
    fun onAddPromoClick(quantity: UpdateQuantity) = addOrUpdateCart(quantity)

    private fun addOrUpdateCart(update: UpdateQuantity) {
        // A signed-out user is asked to sign in, and no cart request is made.
        if (!authRepository.isLoggedIn()) {
            actions.onNext(PlpAction.AskSignInForCart)
            return
        }
        // doOnEvent refreshes the cell on both success and error, so it shows the cart's actual
        // quantity either way.
        cartRepository.addProduct(AddProduct(update.productId, update.offerId, update.newQuantity))
            .observeOnMain()
            .doOnEvent { _, _ -> actions.onNext(PlpAction.RefreshCell(update.adapterPosition)) }
            .subscribe({
                // The short expiry notice shows once, for the first such product added.
                if (update.isDLCC && !shortExpiryNoticeShown) {
                    // The flag is set before emitting, so later products added with isDLCC raise
                    // no notice.
                    shortExpiryNoticeShown = true
                    actions.onNext(PlpAction.AddFirstProductShortExpirationDate)
                }
            }, {
                productListState.onNext(
                    ProductListState.Error(
                        if (it is CartException.NoPurchasable) {
                            // The product is kept in the error, so onErrorRetry can later offer it
                            // for the wishlist.
                            ErrorTypeState(SnackBarCustomType.NoPurchasable(update.productId, update.productLabel))
                        } else {
                            IconMessageState(TextResource.NoArgs(FailureKind.UNKNOWN))
                        }
                    )
                )
            })
            .addTo(compositeDisposable)
    }

    fun onWishlistClick(product: BffProductState, position: Int) {
        // The third wishlist argument is always null from this screen.
        actions.onNext(PlpAction.OpenAddWishlist(product.id, product.name, null))
    }

    fun onShowPriceClick(product: BffProductState) {
        // The event is tracked first, and then the screen is asked to show online availability.
        analyticsManager.trackEventFromBuilder(
            EcommerceTracker.EventBuilder.ShowPriceEvent(pageType, pageSubType, displayType, product.id)
        )
        actions.onNext(PlpAction.AvailabilityAction.Online(product.id))
    }

    fun onOpenStoreLocator(product: BffProductState) {
        // The flag is true when the product has a best offer.
        actions.onNext(PlpAction.AvailabilityAction.StorePickup(product.id, product.bestOffer != null))
    }

    fun onSeeOfferClick(product: BffProductState) {
        // A coupon flap opens the coupon. A discount flap also needs a best offer with both a
        // seller and a delivery channel; if any of these is missing, nothing is emitted.
        when (val flap = product.areaFlapState) {
            is OfferState.CouponState -> actions.onNext(PlpAction.OpenCoupon(flap.coupon))
            is OfferState.DiscountState -> {
                val bestOffer = product.bestOffer ?: return
                actions.onNext(
                    PlpAction.OpenProductOffer(flap, bestOffer.sellerId ?: return, bestOffer.deliveryChannel ?: return)
                )
            }
            else -> Unit
        }
    }

    fun onSimilarProductClick(product: BffProductState) {
        actions.onNext(PlpAction.OpenProductSuggestDialog(product.id))
    }

    fun onOpenPririVan(product: BffProductState) {
        actions.onNext(PlpAction.OpenPririVan(product.id))
    }

    /** Only adds and removes are tracked. */
    fun onTrackClick(type: CartAction, product: BffProductState, position: Int) {
        // A missing price becomes an empty string in the event.
        val price = product.bestOffer?.price?.price?.amount?.toString() ?: ""
        val bundle = EcommerceTracker.BundleFactory.productUiBundle(product.toProductUi(), position)
        // Any other CartAction returns before an event is built.
        val event = when (type) {
            CartAction.ADD_TO_CART ->
                EcommerceTracker.EventBuilder.AddToCartEvent(pageType, pageSubType, displayType, product.id, price, null, bundle)
            CartAction.REMOVE_TO_CART ->
                EcommerceTracker.EventBuilder.RemoveFromCartEvent(pageType, pageSubType, displayType, product.id, price, null, bundle)
            else -> return
        }
        analyticsManager.trackEventFromBuilder(event)
    }

    fun onHeaderFlapClicked(flap: ProductFlapState) {
        // A non-blank URL wins over the description. When both are blank, nothing is emitted; a
        // description opens a dialog with an empty title.
        val url = flap.url
        val description = flap.description
        if (!url.isNullOrBlank()) {
            actions.onNext(PlpAction.OpenExternal.ActionView(Uri.parse(url)))
        } else if (!description.isNullOrBlank()) {
            actions.onNext(PlpAction.OpenDialog("", description))
        }
    }

    fun onProductViewed(product: BffProductState) {
        (product.tracking as? TrackingState.ComponentTracking.ProductTracking)
            ?.onViewBeacon?.let { sessionTracker.sendTracking(it) }
    }

    fun onSeeAllHub(hub: HubState) {
        actions.onNext(
            PlpAction.OpenPLP(PlpRouteParameter.ByHub(hub.categoryId, routeParameter.shopContext, catalogType = hub.catalogType))
        )
    }

    fun onFakeButterflyTrackClick(type: CartAction, state: FakeButterflyState) {
        // Tracked at position 0; a state without a product sends nothing.
        state.product?.let { onTrackClick(type, it, 0) }
    }

    fun onFakeButterflyClick(state: FakeButterflyState) {
        // A state without a deeplink emits nothing.
        state.deepLink?.let { actions.onNext(PlpAction.DeeplinkAction(ResultAction(it))) }
    }

    fun onFakeButterflyViewed(state: FakeButterflyState) {
        // The product id is null when the state has no product.
        analyticsManager.trackEventFields(pageType, pageSubType, "FAKE_BUTTERFLY", "VIEW", state.product?.id)
    }

    fun onBreakZoneClick(state: BreakZoneState) {
        state.deeplink?.let { actions.onNext(PlpAction.DeeplinkAction(ResultAction(it))) }
    }

    fun onBreakZoneViewed(state: BreakZoneState) {
        // The view event carries the break zone's URL.
        analyticsManager.trackEventFields(pageType, pageSubType, "BREAKZONE", "VIEW", state.url)
    }

    fun trackBeacon(trackingUrl: String) = sessionTracker.sendTracking(trackingUrl)

    fun openDeeplink(url: String, result: DeeplinkResult) {
        actions.onNext(PlpAction.DeeplinkAction(ResultAction(result)))
    }

    fun openWebview(url: String) {
        // Opens inside the app with the tab bar shown and the default back closing strategy.
        actions.onNext(PlpAction.OpenWebview(url, isExternal = false, showTabBar = true))
    }

    fun onDeeplinkClick(result: DeeplinkResult) {
        actions.onNext(PlpAction.DeeplinkAction(ResultAction(result)))
    }

    fun onCarouselTrackClick(type: CartAction, product: BffProductState) {
        // Carousel adds and removes are tracked at position 0.
        onTrackClick(type, product, 0)
    }

    /** Called on every bind; the first one stops the display trace. */
    fun onListDisplayed() {
        // The flag makes stop() run only on the first call.
        if (traceRunning) {
            traceRunning = false
            loadTrace.stop()
        }
    }

    // === Results of other screens ===

    fun onUserSignedIn() = load()

    /**
     * A reload builds a new paging source, which reads the journey contexts and the signed-in
     * state again.
     */
    fun onStoreSelected() = load()

    /**
     * Returns the flag and clears it, so a true value is reported once.
     */
    fun shouldCloseOnResume(): Boolean = closeOnResume.also { closeOnResume = false }

    /**
     * Checkout opens in the in-app web view with the CLOSE strategy; a signed-out user is asked to
     * sign in instead.
     */
    fun onToolbarActionClick() {
        if (authRepository.isLoggedIn()) {
            actions.onNext(
                PlpAction.OpenWebview(
                    environment.urls.baseCheckout, isExternal = false, showTabBar = true,
                    closingStrategy = NavigationAction.CLOSE
                )
            )
        } else {
            actions.onNext(PlpAction.AskSignInForCart)
        }
    }

    /**
     * The result itself is not read; the list is refreshed in any case.
     */
    fun onWishlistResult(result: ProductWishlistStatus) = actions.onNext(PlpAction.RefreshList)

    /**
     * Only a selected product opens a PDP, without an offer id.
     */
    fun onSubstitutionResult(result: ProductSubstitutionResult) {
        if (result is ProductSubstitutionResult.ProductSelected) actions.onNext(PlpAction.OpenPDP(result.productId, null))
    }

    fun onSuggestResult(result: ProductSuggestResult) {
        if (result is ProductSuggestResult.ProductSelected) actions.onNext(PlpAction.OpenPDP(result.productId, null))
    }

    /**
     * Any coupon result refreshes the list.
     */
    fun onCouponResult(result: CouponResult) = actions.onNext(PlpAction.RefreshList)

    // === Errors ===

    /** A not purchasable product is offered to the wishlist instead. */
    fun onErrorRetry(state: ProductListState) {
        // Only an ErrorTypeState holding NoPurchasable leads to an action; every other state is
        // ignored.
        val type = ((state as? ProductListState.Error)?.errorStrategy as? ErrorTypeState)?.type
        if (type is SnackBarCustomType.NoPurchasable) {
            actions.onNext(PlpAction.OpenAddWishlist(type.productId, type.productName, null))
        }
    }

    /** An empty first page shows the fallback categories; other failures show a retry. */
    fun onLoadError(error: Throwable, retry: () -> Unit) {
        // fallbackCategories comes from page 0. If the first page itself fails, the categories
        // come from an earlier load, or are empty.
        if (error is NoSuchElementException) {
            productListState.onNext(ProductListState.NoProducts(fallbackCategories, TextResource.NoArgs(R.string.context_empty_title)))
        } else {
            // The retry lambda supplied by the caller is wrapped, so the error view can restart
            // the failed load.
            productListState.onNext(ProductListState.Error(ui.error.states.RetryErrorState(retry)))
        }
    }
}
