/*
 * Backs a launch screen: it exposes a header state, the cart price, one-off view actions and a
 * search-layer state, each as an Rx stream fed by a subject. The init block and
 * observeUserAndLoyalty keep the header and price in step with the auth, loyalty and cart
 * repositories. They also raise session or cart-login dialogs and rating prompts on actionSubject.
 * The search methods fetch or reuse suggestions off the main thread and emit list, navigation and
 * error states on searchStateSubject. handleIntent and resolveDeeplink classify and resolve
 * incoming links, report them to analytics, and route the outcome through actionSubject.
 */
package com.tortevio

import app.analytics2.AnalyticsManager
import android.content.Intent
import android.net.Uri
import android.util.Log
import app.auth2.AuthRepository
import app.cart.CartRepository
import app.cart.CartState
import com.tortevio.android.cart.model.CartItem
import com.tortevio.android.search.model.BaseSearchItem
import com.tortevio.android.search.model.SuggestCategory
import com.tortevio.android.search.model.SuggestKeyword
import com.tortevio.authentication.model.UserState
import com.tortevio.core.DetailedMessageState
import com.tortevio.core.DialogAction
import com.tortevio.core.TextResource
import com.tortevio.core.deeplink.DeeplinkResult
import com.tortevio.core.viewmodel.BaseViewModel
import com.tortevio.environment.model.Environment
import com.tortevio.search.model.SearchCategoryUi
import com.tortevio.search.model.SearchHeaderUi
import com.tortevio.search.model.SearchItemUi
import com.tortevio.search.model.SearchUi
import com.tortevio.search.model.toListOfSearchCategoryUi
import com.tortevio.search.model.toListOfSearchItemUi
import com.tortevio.search.model.toListOfSearchRecentUi
import com.tortevio.session.dialog.route.SessionBottomSheetDialogArgs
import com.urbanairship.push.PushMessage
import deeplink.DeeplinkResolver
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.BiFunction
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.subjects.BehaviorSubject
import io.reactivex.rxjava3.subjects.PublishSubject
import journey.JourneyRepository
import app.loyalty.LoyaltyService
import app.loyalty.LoyaltyState
import app.push.AirshipPushHandler
import app.remoteconfig.RemoteConfig
import search.SearchRepository
import app.session.SessionTracker
import sessiondialog.SessionDialogRepository
import app.util.TAG as logTag
import app.util.emptyIfNull
import app.util.mergeWithAction
import app.util.observeOnMainObservable
import app.util.observeOnMainSingle
import app.util.subscribeOnIoObservable
import app.util.subscribeOnIoSingle
import app.variants.Kind
import java.time.LocalDate
import java.time.Month
import java.time.temporal.ChronoUnit
import kotlin.math.absoluteValue
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class LaunchViewModel @Inject constructor(
    private val authRepository: AuthRepository,
    private val sessionDialogRepository: SessionDialogRepository,
    private val loyaltyRepository: LoyaltyService,
    private val cartRepository: CartRepository,
    private val journeyRepository: JourneyRepository,
    private val searchRepository: SearchRepository,
    private val deeplinkRepository: DeeplinkResolver,
    private val analyticsManager: AnalyticsManager,
    private val sessionRepository: SessionTracker,
    private val notificationListener: AirshipPushHandler,
    private val environment: Environment,
    private val configManager: RemoteConfig,
) : BaseViewModel() {

    /**
     * Lazy because viewStateSubject is declared below; an eager initializer would read it before
     * it is set. observeUserAndLoyalty is handed to mergeWithAction here and is called from
     * nowhere else in this class, so the user and loyalty subscription hangs on this stream being
     * used.
     */
    val viewState: Observable<HeaderState> by lazy {
        viewStateSubject
            .mergeWithAction(action = { observeUserAndLoyalty() })
    }

    /**
     * Subscribers start with a logged-out icon and no balance until the first combined
     * user/loyalty emission replaces it.
     */
    private val viewStateSubject: BehaviorSubject<HeaderState> = BehaviorSubject.createDefault(
        HeaderState.Success(iconState = Kind.SecondKind, loyaltyCardBalance = null)
    )

    val price: Observable<Double> by lazy {
        priceSubject
    }
    /**
     * Starts at 0.0 and is reset to 0.0 whenever the cart state is not CartState.Valid.
     */
    private val priceSubject = BehaviorSubject.createDefault(0.0)

    private val actionSubject: PublishSubject<ViewAction> = PublishSubject.create()
    val actionState: Observable<ViewAction> = actionSubject.hide()

    private val searchStateSubject: PublishSubject<SearchState> = PublishSubject.create()
    val searchState: Observable<SearchState> = searchStateSubject.hide()
    private var searchDisposable: Disposable? = null
    /**
     * Cache of popular items from the first unfiltered search. Once filled it is reused by every
     * later loadRecentAndPopular call instead of searching again.
     */
    private var currentItems: List<BaseSearchItem> = emptyList()
    private lateinit var zip: Single<SearchState>
    /**
     * Built once at construction by joining the base website URL and the remote config value with
     * no separator.
     */
    private val communityUrl = environment.urls.baseWebsite + configManager.getString(RemoteConfig.ConfigKey.COMMUNITY_BAL_URL)
    private var webviewUrl: String? = null

    val isLoggedIn
        get() = authRepository.isLoggedIn()

    val loyaltyCardNumber: String?
        get() = loyaltyRepository.getCurrentLoyaltyCard()?.cardNumber

    val userRcwId: String?
        get() = authRepository.getCurrentUser()?.rcwId

    /**
     * Both subscriptions live for the whole view model and are disposed with compositeDisposable.
     */
    init {
        cartRepository.getStateStream()
            .observeOnMainObservable()
            .subscribe {
                // Any state other than CartState.Valid, or a valid state with a null cart, falls
                // to the else branch.
                val cart = (it as? CartState.Valid)?.cart
                if (cart != null) {
                    priceSubject.onNext(cart.getPrice())
                    // Runs on every valid cart emission; sessionDialogRepository decides from the
                    // item count whether the dialog actually shows.
                    showCartItemsDialog(cart.items)
                } else {
                    priceSubject.onNext(0.0)
                }
            }
            .addTo(compositeDisposable)
        authRepository.observeUserState()
            .observeOnMainObservable()
            .subscribe {
                // Only a disconnect caused by an expired refresh prompts the session dialog; an
                // ordinary logged-out state does not.
                if (it is UserState.NotConnected && it.refreshExpired) {
                    showSessionDialog()
                }
            }
            .addTo(compositeDisposable)
    }

    private fun showSessionDialog() {
        // The repository can veto the dialog, in which case no action is emitted.
        if (!sessionDialogRepository.shouldShowSessionDialog()) return
        actionSubject.onNext(
            ViewAction.ShowSessionDialog(
                args = SessionBottomSheetDialogArgs.NoArgs
            )
        )
    }

    private fun showCartItemsDialog(cartItems: List<CartItem>) {
        if (!sessionDialogRepository.shouldShowCartItemsDialog(cartItems.size)) return
        actionSubject.onNext(
            ViewAction.ShowSessionDialog(
                args = SessionBottomSheetDialogArgs.ProductLogin(cartItems.map { it.productId })
            )
        )
    }

    /**
     * Stores a clicked suggestion as a recent search. A category entry keeps its id and name. An
     * item with a category id is saved as a category named by its result text, and one without
     * becomes a keyword. Any other SearchUi, such as a header, is not saved.
     */
    private fun saveSuggestion(data: SearchUi) {
        val element = when (data) {
            is SearchCategoryUi -> SuggestCategory(
                id = data.categoryId, name = data.categoryName, null
            )
            is SearchItemUi -> {
                if (data.categoryId != null) {
                    SuggestCategory(
                        id = data.categoryId, name = data.result, null
                    )
                } else {
                    SuggestKeyword(value = data.result)
                }
            }
            else -> null
        }
        if (element != null) {
            searchRepository.saveRecent(element)
        }
    }

    private fun observeUserAndLoyalty() {
        // combineLatest emits only after both the user state and the loyalty stream have emitted
        // at least once. After that it emits again on each change of either.
        Observable.combineLatest(
            authRepository.observeUserState(),
            loyaltyRepository.observeLoyaltyCards(),
            BiFunction { user: UserState, loyaltyCard: LoyaltyState -> Pair(user, loyaltyCard) }
        )
            .map { p ->
                HeaderState.Success(
                    loyaltyCardBalance = (p.second as? LoyaltyState.CardLoaded)?.card?.formattedAmount,
                    iconState = if (p.first is UserState.Connected) {
                        // Days between today and December 25 of the current year, taken as an
                        // absolute value so dates both before and after count. On December 30 the
                        // raw value is -5, giving 5 and the third icon. On January 2 it is 357,
                        // giving the first icon.
                        val daysUntilChristmas = ChronoUnit.DAYS.between(
                            LocalDate.now(),
                            LocalDate.now()
                                .withMonth(Month.DECEMBER.value)
                                .withDayOfMonth(25)
                        ).absoluteValue
                        if (daysUntilChristmas <= 7)
                            Kind.ThirdKind
                        else
                            Kind.FirstKind
                    } else Kind.SecondKind
                )
            }
            .subscribeOnIoObservable()
            .observeOnMainObservable()
            .subscribe {
                viewStateSubject.onNext(it)
                // Eligibility is checked on each header emission; when eligible, a rate-app
                // deeplink is pushed through the action stream.
                if (sessionRepository.isRatingEligible()) {
                    actionSubject.onNext(
                        ViewAction.ReceiveDeepLinkState(
                            DeeplinkState.Deeplink(DeeplinkResult.RateApp)
                        )
                    )
                }
            }
            .addTo(compositeDisposable)
    }

    fun onSearchFocused(currentText: String) {
        Log.d(logTag, "onSearchFocused($currentText)")
        analyticsManager.trackEventFromBuilder(AnalyticsEvent.SearchClickEvent)
        // Blank text shows history and popular items. Other text goes through onSearchTextChanged,
        // which still falls back to the same list when under three characters.
        if (currentText.isBlank()) {
            loadRecentAndPopular(currentText)
        } else {
            onSearchTextChanged(currentText)
        }
    }

    /**
     * Zips popular items with recent searches and emits the merged list, or DismissState when both
     * are empty. Errors are only logged, so no search state is emitted on failure.
     */
    private fun loadRecentAndPopular(text: String) {
        val recentResults = searchRepository.getRecent()
            ?.toListOfSearchRecentUi(text)
            ?.takeIf { it.searchRecentKeywordsUi.isNotEmpty() }
            .emptyIfNull()
            .map<List<SearchUi>> {
                mutableListOf<SearchUi>().apply {
                    // Each section gets a header entry before its content; an absent or
                    // keyword-less history produces no header.
                    add(SearchHeaderUi(R.string.search_layer_history_message))
                    add(it)
                }
            }.defaultIfEmpty(emptyList())

        // With an empty cache, a search with no contexts and the "-" query fetches the popular
        // items. The first map stores them in currentItems as a side effect, and the second builds
        // the UI list from that cache.
        val results = if (currentItems.isEmpty()) {
            searchRepository.search(null, "-")
                .map { search -> currentItems = search.items ?: emptyList() }
                .map { buildSearchResults(currentItems, text) }
        } else {
            Single.just(buildSearchResults(currentItems, text))
        }

        zip = Single.zip(
            results,
            recentResults,
            { s, h -> mergeSuggestions(s, h) }
        )

        zip.subscribeOnIoSingle()
            .observeOnMainSingle()
            .subscribe({
                searchStateSubject.onNext(it)
            }, {
                Log.d(logTag, "loadPopularSuggest: ")
            })
            .addTo(compositeDisposable)
        // Runs synchronously on every call, before the asynchronous zip has delivered anything.
        AnalyticsManager.ScreenTracker.trackScreen("SEARCH")
    }

    /**
     * Recent entries are placed before popular ones; an empty result becomes DismissState so the
     * layer closes.
     */
    private fun mergeSuggestions(popular: List<SearchUi>, recent: List<SearchUi>): SearchState {
        return mutableListOf<SearchUi>()
            .apply {
                addAll(recent)
                addAll(popular)
            }
            .takeIf { it.isNotEmpty() }
            ?.let { SearchState.ShowList(it) }
            ?: SearchState.DismissState
    }

    /**
     * Returns a header plus the item group when any keyword matches currentText, and an empty list
     * otherwise.
     */
    private fun buildSearchResults(items: List<BaseSearchItem>, currentText: String) =
        items.toListOfSearchItemUi(currentText)
            .takeIf { it.searchKeywordsUi.isNotEmpty() }
            ?.let {
                mutableListOf<SearchUi>()
                    .apply {
                        add(SearchHeaderUi(R.string.search_layer_popular_message))
                        add(it)
                    }
            }
            .orEmpty()

    fun onSearchTextChanged(text: String) {
        Log.d(logTag, "onSearchTextChange -- $text")
        // Cancels any in-flight search first so a slower earlier response cannot overwrite results
        // for newer text.
        searchDisposable?.dispose()
        // Below three characters no query is sent. For example "ab" shows the history and popular
        // list, while "abc" searches.
        if (text.length < 3) {
            loadRecentAndPopular(text)
            return
        }
        // The journey's active contexts, if any, scope the search; with no journey null is passed.
        val journey = journeyRepository.getJourney()
        searchDisposable = searchRepository
            .search(journey?.activeContexts, text)
            .subscribeOnIoSingle()
            .observeOnMainSingle()
            .doOnSuccess { search ->
                search.items
                    ?.filter { item -> item is SuggestCategory || item is SuggestKeyword }
                    ?.map { item ->
                        when (item) {
                            is SuggestKeyword -> item.value
                            is SuggestCategory -> item.name
                            else -> null
                        }
                    }
                    ?.filterNotNull()
                    ?.take(2)
                    ?.let {
                        analyticsManager.trackEventFromBuilder(
                            AnalyticsEvent.SuggestActiveEvent(text, it)
                        )
                    }
            }
            .subscribe({ search ->
                val searchState = search.items?.let { items ->
                    items.asSequence()
                        .filter { it is SuggestCategory || it is SuggestKeyword }
                        .sortedBy { it is SuggestCategory }
                        .groupBy { it is SuggestCategory }
                        .flatMap { entry ->
                            mutableListOf<SearchUi>()
                                .apply {
                                    // Categories are added as separate entries under the
                                    // suggestions header, while keywords are added as one grouped
                                    // entry under the results header.
                                    if (entry.key) {
                                        if (entry.value.isNotEmpty()) {
                                            add(SearchHeaderUi(R.string.search_layer_suggestions_message))
                                            addAll(entry.value.toListOfSearchCategoryUi(text))
                                        }
                                    } else {
                                        if (entry.value.isNotEmpty()) {
                                            add(SearchHeaderUi(R.string.search_layer_results_title))
                                            add(entry.value.toListOfSearchItemUi(text))
                                        }
                                    }
                                }
                        }.takeIf { suggestions -> suggestions.isNotEmpty() }
                        ?.let { results ->
                            SearchState.ShowList(
                                results
                            )
                        }
                } ?: SearchState.DismissState
                searchStateSubject.onNext(searchState)
            }, {
                Log.e(logTag, "An error occured", it)
                // A failure shows an error message naming the searched text with two actions.
                // Retry emits LoadingState and the negative action emits ClearState, each with its
                // own analytics event.
                searchStateSubject.onNext(
                    DetailedMessageState(
                        R.drawable.ic_search_error,
                        message = TextResource.Formatted(
                            R.string.search_error_description,
                            text
                        ),
                        firstAction = DialogAction(R.string.search_error_action_label) {
                            analyticsManager.trackEventFromBuilder(AnalyticsEvent.StartSearchLayerEvent)
                            searchStateSubject.onNext(SearchState.LoadingState)
                        },
                        secondAction = DialogAction(R.string.search_error_negative_action_label) {
                            analyticsManager.trackEventFromBuilder(AnalyticsEvent.NoResultLayerEvent)
                            searchStateSubject.onNext(SearchState.ClearState)
                        }
                    )
                        .let(SearchState::Error)
                )
            })
            .addTo(compositeDisposable)
    }

    fun onSearchCleared() {
        searchStateSubject.onNext(SearchState.ClearState)
    }

    /**
     * ClearState is emitted before ShowPLP so the layer is cleared before the listing for the
     * query and category is opened.
     */
    fun onCategorySearchClick(data: SearchCategoryUi) {
        Log.d(logTag, "onCategorySearchClick($data)")
        analyticsManager.trackEventFromBuilder(AnalyticsEvent.SuggestCategoriesEvent(data.query, data.categoryName))
        saveSuggestion(data)
        searchStateSubject.onNext(SearchState.ClearState)
        searchStateSubject.onNext(SearchState.ShowPLP(data.query, data.categoryId))
    }

    /**
     * The search field is set to the chosen result first, then the layer is cleared and the
     * listing opens for that text with no category.
     */
    fun onItemSearchClick(data: SearchItemUi) {
        Log.d(logTag, "onItemSearchClick($data)")
        analyticsManager.trackEventFromBuilder(AnalyticsEvent.SuggestKeywordsEvent(data.query, data.result))
        saveSuggestion(data)
        searchStateSubject.onNext(SearchState.SetText(data.result))
        searchStateSubject.onNext(SearchState.ClearState)
        searchStateSubject.onNext(SearchState.ShowPLP(data.result, categoryId = null))
    }

    /**
     * Every clicked recent entry is saved again, but only a SearchItemUi navigates; other types
     * emit nothing.
     */
    fun onRecentClick(data: SearchUi) {
        Log.d(logTag, "onRecentClick($data)")
        saveSuggestion(data)
        (data as? SearchItemUi)?.let {
            searchStateSubject.onNext(SearchState.ClearState)
            searchStateSubject.onNext(SearchState.ShowPLP(it.result, it.categoryId))
        }
    }

    /**
     * The typed text is saved as a keyword and opened as an uncategorised listing; the pending
     * suggestion request is cancelled so its results cannot reappear.
     */
    fun onSearchSubmitted(text: String) {
        analyticsManager.trackEventFromBuilder(AnalyticsEvent.SubmitSearchEvent(text))
        searchDisposable?.dispose()
        searchRepository.saveRecent(SuggestKeyword(value = text))
        searchStateSubject.onNext(SearchState.ClearState)
        searchStateSubject.onNext(SearchState.ShowPLP(text, categoryId = null))
    }

    /**
     * The URL is kept so reloadWebview can reopen it later; the emitted action itself carries no
     * URL.
     */
    fun setWebviewUrl(webviewUrl: String) {
        this.webviewUrl = webviewUrl
        actionSubject.onNext(
            ViewAction.LaunchLoginWebview
        )
    }

    /**
     * Does nothing if setWebviewUrl has never been called.
     */
    fun reloadWebview() {
        webviewUrl?.let { actionSubject.onNext(
            ViewAction.OpenWebview(it)
        ) }
    }

    /**
     * Restarts the session screen tracking, then reports where the launch came from along with any
     * query parameters taken from the push or link.
     */
    fun handleIntent(intent: Intent?) {
        Log.d(logTag, "UpdateVisit ($intent)")
        sessionRepository.restartScreen()

        val push = PushMessage.fromIntent(intent)
        // Query parameters come from the push when one is present and is an Airship push, otherwise
        // from the intent data. With neither, pushEvent is null.
        var pushEvent = if (push != null && push.isAirshipPush) {
            val b = Uri.Builder()
            notificationListener.parseDeeplinkParams(push).forEach {
                b.appendQueryParameter(it.first, it.second)
            }
            b.build()
        } else {
            intent?.data?.let {
                val b = Uri.Builder()
                deeplinkRepository.resolveQueryParams(it).forEach {
                    b.appendQueryParameter(it.first, it.second)
                }
                b.build()
            }
        }

        // Classification order is an Airship push, then the first literal scheme prefix, then
        // "http", then "classical". A null intent or data stringifies to "null", which matches
        // neither prefix and yields "classical".
        val origin = if (push != null && push.isAirshipPush) {
            "push"
        } else {
            if (intent?.data.toString().startsWith("myauchan", true)) {
                "deep_link"
            } else {
                if (intent?.data.toString().startsWith("http", true)) {
                    "universal_link"
                } else {
                    "classical"
                }
            }
        }
        analyticsManager.trackEvent(AnalyticsEvent.HomepageSourceEvent(origin, pushEvent).create())
    }

    /**
     * The loading action is sent only on request. Each outcome becomes a ReceiveDeepLinkState
     * action, and any resolution error maps to DeeplinkResult.Invalid instead of propagating.
     */
    fun resolveDeeplink(uri: Uri, showLoadingMessage: Boolean = false) {
        if (showLoadingMessage) {
            actionSubject.onNext(
                ViewAction.ReceiveDeepLinkState(
                    DeeplinkState.LoadingDeeplink
                )
            )
        }
        deeplinkRepository.resolveDeeplink(uri)
            .subscribeOnIoSingle()
            .observeOnMainSingle()
            .subscribe({
                Log.d(logTag, "resolveDeeplink ${it.to}")
                actionSubject.onNext(
                    ViewAction.ReceiveDeepLinkState(
                        DeeplinkState.Deeplink(it.to)
                    )
                )
            }, {
                Log.e(logTag, "resolveDeeplink ${it.message}")
                actionSubject.onNext(
                    ViewAction.ReceiveDeepLinkState(
                        DeeplinkState.Deeplink(DeeplinkResult.Invalid)
                    )
                )
            })
            .addTo(compositeDisposable)
    }

    fun trackTabSelected(tabIndex: Int) {
        // Login here is judged by the presence of a current user rather than by
        // authRepository.isLoggedIn().
        val isLoggedIn = authRepository.getCurrentUser() != null
        analyticsManager.trackEvent(AnalyticsEvent.TabBarEvent(tabIndex, isLoggedIn).create())
    }
}
