/*
 * Drives a paged product listing that is built either from search text or from a category or shop
 * context, all read from the launch Bundle. The init block builds a facet query and starts
 * collectors on the journey, cart and offering flows, and each journey or offering emission
 * rebuilds the paging source. initDataSource guards each rebuild with a Mutex: it loads a first
 * page directly, sizes the PagingConfig from it, then starts child jobs that feed load states,
 * paging data and the page header into LiveData. Page state, view mode and analytics all read the
 * Search held by the current data source, so they need initDataSource to have assigned it first.
 */
package com.tortevio.product.ui

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.PagingSource
import androidx.paging.cachedIn
import com.tortevio.core.analytics.AnalyticsTracker
import app.event.Event as LiveDataEvent
import com.tortevio.core.navigation.NavigationViewModel2
import com.tortevio.core.repositories.cart.CartRepository
import com.tortevio.core.repositories.cart.data.Cart
import com.tortevio.core.repositories.content.ContentRepository
import com.tortevio.core.repositories.content.data.BreadcrumbBannerComponent
import com.tortevio.core.repositories.content.data.ContentTypePosition
import com.tortevio.core.repositories.journey.JourneyRepository
import com.tortevio.core.repositories.journey.data.Journey
import com.tortevio.core.repositories.merch.MerchRepository
import com.tortevio.core.repositories.product.ProductRepository
import com.tortevio.core.repositories.search.SearchRepository
import com.tortevio.core.repositories.search.data.ItemOffer
import com.tortevio.core.repositories.search.data.Search
import com.tortevio.core.repositories.session.SessionRepository
import com.tortevio.navigation_categories_products_base.CategoryItem
import com.tortevio.product.R
import com.tortevio.product.zendevan.repository.CartZendevanRepository
import com.tortevio.product.ui.dispatchers.AnalyticsDispatcher
import com.tortevio.product.ui.error.ErrorViewState
import com.tortevio.product.ui.error.RetryErrorState
import com.tortevio.product.ui.items.ProductPageListState
import com.tortevio.product.ui.paging.ProductPageListDataSource
import com.tortevio.product.ui.paging.ProductPageListParams
import com.tortevio.ui.base.error.ErrorState
import com.tortevio.ui.base.ListItem
import com.tortevio.ui.recyclerview.paging.LoadState
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex

class ProductPageListViewModel(
    private val context: Context,
    private val contentRepository: ContentRepository,
    private val sessionRepository: SessionRepository,
    private val searchRepository: SearchRepository,
    private val productRepository: ProductRepository,
    private val merchRepository: MerchRepository,
    private val cartRepository: CartRepository,
    private val cartZendevanRepository: CartZendevanRepository,
    private val journeyRepository: JourneyRepository,
    private val analyticsManager: AnalyticsTracker,
    private val analyticsProductActionListener: AnalyticsDispatcher,
    private val mainNavigationViewModel: NavigationViewModel2,
    private val extra: Bundle?
) : BaseViewModel(), LifecycleObserver {

    /**
     * The LiveData fields below are the only outputs to the UI; all are set from viewModelScope
     * coroutines.
     */
    val pagingLiveData = MutableLiveData<PagingData<ListItem>>()
    val cartLiveData = MutableLiveData<Cart>()
    val itemOfferLiveData = MutableLiveData<LiveDataEvent<ItemOffer>>()
    /**
     * Despite the name, showError and the empty-result path in publishState set this to true, and
     * each rebuild clears it.
     */
    val loadingLiveData = MutableLiveData(false)
    val pageStateLiveData = MutableLiveData<ProductPageListState>()
    val journeyLiveData = MutableLiveData<LiveDataEvent<Journey>>()
    val hubLiveData = MutableLiveData(false)
    val errorLiveData = MutableLiveData<ErrorState>()
    val initialLoadLiveData = MutableLiveData(true)

    /**
     * Each extra is read once, on first access, and is null when the key is missing or holds
     * another type.
     */
    private val shopContext by lazy { extra?.get(EXTRA_SHOP_CONTEXT) as? String }
    val searchText by lazy { extra?.get(EXTRA_SEARCH_TEXT) as? String }
    private val category by lazy { extra?.get(EXTRA_CATEGORY) as? String }
    private val previousAction  by lazy { extra?.get(EXTRA_PREVIOUS_ACTION) as? String }
    private val title by lazy { extra?.get(EXTRA_TITLE) as? String }
    /**
     * A missing or non-Boolean extra gives false, so the value is never null even though the type
     * allows it.
     */
    private val isHubMode: Boolean? by lazy { extra?.get(EXTRA_IS_HUB_MODE) as? Boolean ?: false }

    private lateinit var dataSource: ProductPageListDataSource
    /**
     * Starts with the repository's current journey and is replaced on each journeyFlow emission.
     */
    private var journey = journeyRepository.currentJourney()
    /**
     * Built by the init block and replaced wholesale by setQueryFromIntent; an intent without the
     * extra leaves it null.
     */
    private var query: String? = ""
    private var sortId: String? = null
    private var shopContextValue: String? = null
    private var search: Search? = null
    /**
     * Held for one whole rebuild in initDataSource; calls that arrive while it is held return at
     * once.
     */
    private val loadMutex = Mutex()
    /**
     * Lives only between onResume and onPause.
     */
    private var resumeJob: Job? = null
    /**
     * Parent of the collectors for the current data source, cancelled before a new set is started.
     */
    private var sourceJob: Job? = null

    init {
        // Define search query
        var queryBuilder = ""
        // The brands extra is ';'-separated. For example "a;b" gives "brand:a OR b".
        val brandFacet = extra?.getString(EXTRA_QUERY_BRANDS)
        if (!brandFacet.isNullOrEmpty()) {
            val queryBrands = brandFacet.split(";").filter { !it.contains(";") }
            queryBuilder += FACET_BRAND + ":" + queryBrands.joinToString(" OR ")
        }

        // With brands "a;b" and bio set, the query becomes "brand:a OR b AND
        // plabelbioeuropeeen:plabelbioeuropeeenvoui".
        val isBio = extra?.getBoolean(EXTRA_QUERY_BIO, false) ?: false
        if (isBio) {
            if (queryBuilder.isNotEmpty()) {
                queryBuilder += " AND "
            }
            queryBuilder += FACET_BIO_EUROPEAN + ":" + FACET_BIO_EUROPEAN_YES
        }

        // The category facet is added only when opened from a hub and the category is non-empty.
        // For example, category "42" appends " AND search_categories:c42".
        val fromHub = extra?.getBoolean(EXTRA_FROM_HUB) ?: false
        if (fromHub) {
            category?.takeIf { it.isNotEmpty() }?.let { cat ->
                if (queryBuilder.isNotEmpty()) {
                    queryBuilder += " AND "
                }
                queryBuilder += FACET_CATEGORY_PREFIX + cat
            }
        }
        query = queryBuilder
        // Without a category but with a shop context, the fixed shop constant is used; otherwise
        // the category, which may be null. initDataSource passes it on only when there is no
        // search text.
        shopContextValue = if (category == null && shopContext != null)
            ACTION_SUGGEST_SHOPS_CONTEXT else category

        // A new journey rebuilds the source so results match it; collectLatest drops work for a
        // journey that is replaced before it finishes.
        viewModelScope.launch {
            journeyRepository.journeyFlow().flow().collectLatest {
                journey = it
                journeyLiveData.value = LiveDataEvent(it)
                initialLoadLiveData.value = true
                initDataSource()
            }
        }
        viewModelScope.launch {
            // Each cart emission is stored by updateCart first, so currentCart() reads the new
            // value.
            cartRepository.cartFlow().flow()
                .collectLatest {
                    updateCart(it)
                    cartLiveData.value = currentCart()
                }
        }

        viewModelScope.launch {
            // An offering change keeps the stored journey but re-emits it and reloads the listing.
            journeyRepository.offeringFlow().flow().collectLatest {
                journeyLiveData.value = LiveDataEvent(journey)
                initialLoadLiveData.value = true
                initDataSource()
            }
        }
        // First load, run alongside the flow collectors; when several start together, the mutex
        // drops all but the first.
        viewModelScope.launch {
            initDataSource()
        }
    }

    /**
     * Rebuilds the whole paging pipeline from the current fields (query, sortId, shopContextValue,
     * extras). A call dropped by the lock does not apply its field changes until a later call
     * rebuilds.
     */
    private suspend fun initDataSource() {
        // A load already in progress wins; concurrent requests are dropped
        if (loadMutex.isLocked) return
        loadMutex.lock()
        runCatching {

            // Clears the error flag that showError or publishState may have set.
            loadingLiveData.value = false
            dataSource = ProductPageListDataSource(
                ProductPageListParams(
                    shopContextValue.takeIf { searchText == null },
                    shopContext,
                    searchText,
                    query,
                    sortId,
                    isHubMode ?: false,
                    SRC_PRODUCT_LIST,
                    source,
                    viewMode
                ),
                context, searchRepository, sessionRepository, productRepository,
                journeyRepository, contentRepository,
                merchRepository, analyticsManager, analyticsProductActionListener,
                mainNavigationViewModel, cartZendevanRepository
            )

            // Loads the first page directly, outside the Pager, to get the Search it returns as
            // the next key; the later steps need that Search to size pages and choose the view
            // mode.
            when (val result = dataSource.load(PagingSource.LoadParams.Refresh(null, -1, false))) {
                is PagingSource.LoadResult.Page ->
                    search = result.nextKey
                is PagingSource.LoadResult.Error -> {
                    showError()
                    // The early return skips the unlock at the end of the method, so the lock is
                    // released here.
                    loadMutex.unlock()
                    return
                }
                else -> search = null
            }

            // Page sizing depends on the first page. With a hub item: pageSize 6, prefetchDistance
            // 6, initialLoadSize 12. Otherwise: 30, 30 and 60.
            val nbItemsPerRow: Int
            if (search?.hasHubItem() == true) {
                nbItemsPerRow = 6
            } else {
                nbItemsPerRow = 30
            }

            val config = PagingConfig(
                pageSize = nbItemsPerRow,
                prefetchDistance = nbItemsPerRow,
                initialLoadSize = nbItemsPerRow * 2,
                enablePlaceholders = false
            )
            // The factory returns the same dataSource instance that served the direct load above,
            // so this Pager and the state methods share one source.
            val pager = Pager(config, pagingSourceFactory = { dataSource })

            // Cancelling the previous parent job stops the old source's collectors and its
            // cachedIn cache before new ones start.
            sourceJob?.cancel()
            sourceJob = viewModelScope.launch {
            launch {
                // Maps the source's load states to the spinner flag. LOADING follows the active
                // flag, and ERROR shows the retry state only when active.
                dataSource.pagingLoadStates().asFlow().collectLatest { loadState ->
                    when (loadState.loadState) {
                        LoadState.INITIAL -> {
                            initialLoadLiveData.value = true
                        }
                        LoadState.LOADING -> {
                            initialLoadLiveData.value = loadState.active
                        }
                        LoadState.ERROR -> {
                            if (loadState.active) showError()
                            initialLoadLiveData.value = false
                        }
                        LoadState.LOADED -> {
                            initialLoadLiveData.value = false
                        }
                    }
                }
            }
            launch {
                // cachedIn uses this child coroutine's scope, so the cached paging data lasts only
                // as long as sourceJob.
                pager.flow
                    .cachedIn(this)
                    .collectLatest {
                        pagingLiveData.value = it
                    }
            }
            launch {
                // The flag is local to this data source, so the header is published once, on the
                // first refresh event, and again only after a rebuild.
                var refreshed = false
                dataSource.refreshEvents().asFlow().collectLatest {
                    if (!refreshed) {
                        publishState()
                        refreshed = true
                    }
                }
            }
            }
        }.onFailure {
            // Any exception other than cancellation while building the pager shows the retry
            // state. The unlock below still runs on this path.
            if (it !is CancellationException) showError()
        }
        loadMutex.unlock()
    }

    /**
     * The retry action runs initDataSource again. If a rebuild still holds the lock, the retry
     * does nothing.
     */
    private fun showError() {
        viewModelScope.launch {
            loadingLiveData.value = true
            errorLiveData.value = RetryErrorState(context, onRetry = {
                viewModelScope.async {
                    initDataSource()
                }
            })
            initialLoadLiveData.value = false
        }
    }

    /**
     * Reads the current source's content and Search and sets pageStateLiveData only when the
     * search reports a positive total and a non-empty item list.
     */
    private fun publishState() {
        val currentContent = dataSource.currentContent()
        // The banner is the first BreadcrumbBannerComponent in the first slot whose position
        // matches the banner slot name.
        val listingBanner = currentContent
            ?.contentSlots
            ?.firstOrNull { it.position == ContentTypePosition.BANNER_SLOT.contentName }
            ?.cmsComponents
            ?.filterIsInstance<BreadcrumbBannerComponent>()
            ?.firstOrNull()
        // Search text is hidden once the search reports a redirection, which also makes
        // correctedTerm false and falls back to the group title.
        val searchText =
            this.searchText.takeUnless { getSearch()?.redirectionDone == true }
        val suggestionFacet = getSearch()
            ?.pagination
            ?.total
            ?.takeIf { it > 0 }
            ?.let {
                getSearch()
                    ?.items?.size
                    ?.takeIf { nbItems -> nbItems > 0 }
                    ?.let {
                        val groupTitle = getSearch()?.title
                        val sortLabel: String? = getSearch()
                            ?.sorts
                            ?.firstOrNull { selected -> selected.selected }?.label
                        val sortLabel2 =
                            context.getString(R.string.product_sort_by_a11y)
                        val defaultSort =
                            context.getString(R.string.product_default_sort)
                        // Comparison with the default label is case-sensitive. A selected default
                        // sort keeps its label alone; any other label gets the accessibility
                        // prefix.
                        val sortLabel3 =
                            if (sortLabel.equals(defaultSort, false)) defaultSort
                            else "$sortLabel2 $sortLabel"
                        // Only published child categories are kept, highest score first.
                        val comboFacets = getSearch()?.category?.children
                            ?.filter { child -> child.published }
                            ?.sortedByDescending { category -> category.score }
                            ?.map { categoryItem ->
                                CategoryItem(
                                    id = categoryItem.id,
                                    name = categoryItem.name
                                )
                            }
                        // Hub mode uses the title extra; otherwise search text, then the group
                        // title, then "" below.
                        val title = if (isHubMode == true) this.title else searchText ?: groupTitle
                        val suggestion = getSearch()?.suggestionTitle
                        ProductPageListState(
                            title = title ?: "",
                            suggestion = suggestion,
                            total = getSearch()?.pagination?.total ?: 0,
                            correctedTerm = !searchText.isNullOrEmpty(),
                            tabletBanner = context.resources?.getBoolean(R.bool.tablet_banner)
                                .takeIf { it == true }
                                ?.let { listingBanner?.tablet?.url?.url },
                            sortLabel = sortLabel,
                            sortAccessibilityLabel = sortLabel3,
                            comboFacets = comboFacets,
                            hasHub = getSearch()?.hasHubItem() == true,
                            nbInstantFacets = countSelectedFilters()
                        )
                    }
            } ?: run {
            loadingLiveData.value = true
            errorLiveData.value = ErrorViewState(context)
            null
        }
        suggestionFacet?.let {
            pageStateLiveData.value = it
        }
        // Only raised here; a page without a hub item leaves the earlier value.
        if (getSearch()?.hasHubItem() == true) {
            hubLiveData.value = true
        }
    }

    /**
     * Reads the search field set during initDataSource, so it reflects the most recent first-page
     * load.
     */
    val viewMode: String
        get() = if (isHubMode == true || search?.hasHubItem() == true) VIEW_MODE_HUB else VIEW_MODE_GRID
    /**
     * Gives SEARCH for non-blank search text and CATEGORY in every other case.
     */
    val source: String
        get() = searchText?.takeIf { it.isNotBlank() }
            ?.let { SOURCE_SEARCH }
            ?: run {
                if (ACTION_SUGGEST_SHOPS_CONTEXT.equals(shopContextValue, true))
                    shopContext
                SOURCE_CATEGORY
            }

    /**
     * Throws if called before initDataSource has assigned dataSource; trackPage catches this
     * through runCatching.
     */
    fun getSearch() = dataSource.currentSearch()

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun onPause() {
        // Together with onResume, collects offer changes only while the screen is resumed.
        resumeJob?.cancel()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onResume() {
        // Cancels any earlier collector so repeated resumes do not stack.
        resumeJob?.cancel()
        resumeJob = viewModelScope.launch {
            cartZendevanRepository.changesFlow()
                .collectLatest {
                itemOfferLiveData.value = LiveDataEvent(it)
            }
        }
    }

    /**
     * Replaces the init-built facet query and the shop context value, then rebuilds; missing
     * extras become null.
     */
    fun setQueryFromIntent(intent: Intent?) {
        viewModelScope.launch {
            query = intent?.getStringExtra(EXTRA_QUERY)
            shopContextValue = intent?.getStringExtra(EXTRA_CATEGORY)

            initDataSource()
        }
    }

    fun setSortFromIntent(intent: Intent?) {
        viewModelScope.launch {
            // A missing extra sets sortId to null for the rebuild.
            sortId = intent?.getStringExtra(EXTRA_SORT_ID)

            initDataSource()
        }
    }

    fun trackPage() {
        // Failures, including an uninitialized data source, are swallowed, so tracking never
        // interrupts the screen.
        runCatching {
            val currentCategory = getSearch()?.category
            val parentCategory = currentCategory?.parents?.firstOrNull()
            val mainCategory = parentCategory?.parents?.firstOrNull()
            // Joins up to three levels, root first. For example "Food|Dairy|Milk", or just "Milk"
            // when there are no parents.
            val categoryMacros = listOfNotNull(mainCategory?.name, parentCategory?.name, currentCategory?.name)
                .joinToString("|")

            // N3 needs at least two category levels and no shop context. A single name or any shop
            // context gives N1.
            val drillDown = if (categoryMacros.contains("|") && shopContext == null)
                PAGE_N3 else PAGE_N1
            val uri = Uri.Builder().apply {
                when (previousAction) {
                    // Last-search and submitted searches send the typed text. Keyword suggestions
                    // send a fixed localized text plus the keywords, and category suggestions send
                    // only the keywords.
                    SRC_ACTION_SUGGESTION_LASTSEARCH_20, SRC_ACTION_SUBMIT_SEARCH ->
                        appendQueryParameter("text", searchText)
                    SRC_ACTION_SUGGESTION_KEYWORDS_20, SRC_ACTION_SUGGESTION_ELASTIC_20 -> {
                        if (previousAction == SRC_ACTION_SUGGESTION_KEYWORDS_20) {
                            appendQueryParameter("text", context.getString(R.string.search_listing_suggestions_title))
                        }
                        appendQueryParameter("keywords", searchText)
                    }
                    else -> {
                        searchText?.let { appendQueryParameter("text", searchText) }
                    }
                }
            }.build()

            // Order is drill-down level, then shop context or category path, then the category id
            // when there is one.
            val appData = ArrayList<String>().apply {
                add(drillDown)
                add(shopContext ?: categoryMacros)
                currentCategory?.id?.let { add(it) }
            }
            analyticsManager.track(SRC_PRODUCT_LIST, source, appData) {
                // Total is set only when pagination is present.
                getSearch()?.pagination?.let { total = it.total }
                this.uri = uri
                this.previousAction = this@ProductPageListViewModel.previousAction
                this.viewMode = this@ProductPageListViewModel.viewMode
            }
        }
    }

    companion object {
        private const val SRC_PRODUCT_LIST = "PRODUCT_LIST"
        private const val SRC_ACTION_SUGGESTION_KEYWORDS_20 = "suggest_keywords"
        private const val SRC_ACTION_SUGGESTION_LASTSEARCH_20 = "suggest_lastsearch"
        private const val SRC_ACTION_SUGGESTION_ELASTIC_20 = "suggest_categories_shelves"
        private const val SRC_ACTION_SUBMIT_SEARCH = "submit search"
        private const val EXTRA_SHOP_CONTEXT = "EXTRA_SHOP_CONTEXT"
        private const val EXTRA_SEARCH_TEXT = "EXTRA_SEARCH_TEXT"
        private const val EXTRA_CATEGORY = "EXTRA_CATEGORY"
        private const val EXTRA_PREVIOUS_ACTION = "EXTRA_PREVIOUS_ACTION"
        private const val EXTRA_QUERY_BIO = "EXTRA_QUERY_BIO"
        private const val EXTRA_QUERY_BRANDS = "EXTRA_QUERY_BRANDS"
        private const val EXTRA_IS_HUB_MODE = "EXTRA_IS_HUB_MODE"
        private const val EXTRA_FROM_HUB = "EXTRA_FROM_HUB"
        private const val EXTRA_TITLE = "EXTRA_TITLE"
        private const val EXTRA_QUERY = "QUERY"
        private const val EXTRA_SORT_ID = "EXTRA_SORT_ID"
        private const val ACTION_SUGGEST_SHOPS_CONTEXT = "B2CD_MAIN_FOOD_SALES"
        private const val FACET_BRAND = "brand"
        private const val FACET_BIO_EUROPEAN = "plabelbioeuropeeen"
        private const val FACET_BIO_EUROPEAN_YES = "plabelbioeuropeeenvoui"
        private const val FACET_CATEGORY_PREFIX = "search_categories:c"
        private const val SOURCE_SEARCH = "SEARCH"
        private const val SOURCE_CATEGORY = "CATEGORY"
        private const val VIEW_MODE_HUB = "HUB"
        private const val VIEW_MODE_GRID = "GRID"
        private const val PAGE_N1 = "N1"
        private const val PAGE_N3 = "N3"
    }

    /**
     * Counts selected filter values plus their selected children. For example, value A is selected
     * and has children x (selected) and y, and value B is unselected: 1 + 1 = 2. Returns 0 with no
     * search or filters.
     */
    private fun countSelectedFilters(): Int = getSearch()?.filters
        ?.flatMap { filterState ->
            filterState.values
        }
        ?.run {
            count { it.selected } +
                    mapNotNull {
                        it.children
                    }.flatten()
                        .count { it.selected  }
        } ?: 0
}
