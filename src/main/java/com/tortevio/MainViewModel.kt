/*
 * The main screen's view model. Its constructor starts two collectors in viewModelScope that copy
 * cart events and login changes from the repositories into LiveData, and they run until the view
 * model is cleared. refreshAll launches separate refreshes of the cart, journey and customer.
 * openDeepLink turns an origin and reference pair into a deep-link URI event. Every
 * SearchPageViewModel call is passed on to the injected search view model. In Kotlin, property
 * initializers run before a secondary constructor body, so cartState and loggedInState already
 * exist when the collectors start.
 */
package com.tortevio

import android.content.Context

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.viewModelScope

import com.tortevio.android.R
import com.tortevio.core.deeplink.deepLinkUriFromId
import app.event.Event as LiveDataEvent
import com.tortevio.core.repositories.cart.CartRepository
import com.tortevio.core.repositories.journey.JourneyRepository
import com.tortevio.core.repositories.search.data.BaseSearchItem
import com.tortevio.core.repositories.search.data.Search
import com.tortevio.core.repositories.session.SessionRepository
import com.tortevio.core.retryWithBackoff
import com.tortevio.ui.base.ListItem
import com.tortevio.ui.base.error.ErrorState
import com.tortevio.ui.bindings.CartBinding
import com.tortevio.ui.search.SearchPageViewModel

import java.lang.ref.WeakReference

import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class MainViewModel : ViewModel, SearchPageViewModel, LifecycleObserver {

    /**
     * A weak reference, so the view model does not keep the Context reachable; openDeepLink does
     * nothing once it has been collected.
     */
    private val contextRef: WeakReference<Context>

    constructor(
        _context: Context,
        cartRepository: CartRepository,
        sessionRepository: SessionRepository,
        journeyRepository: JourneyRepository,
        searchPageViewModel: SearchPageViewModel
    ) {
        this.contextRef = WeakReference(_context)
        this.cartRepository = cartRepository
        this.journeyRepository = journeyRepository
        this.sessionRepository = sessionRepository

        this.searchPageViewModel = searchPageViewModel

        // collectLatest cancels the handling of an older cart event when a newer one arrives, and
        // postValue hands the binding to the main thread.
        viewModelScope.launch {
            cartRepository.cartEvents().asFlow().collectLatest {
                cartState.postValue(CartBinding(it))
            }
        }

        viewModelScope.launch {
            // loggedInState starts as false, and this check skips posting a value equal to the
            // current one, so observers are not told the same state twice.
            sessionRepository.loggedInEvents().asFlow().collectLatest { isLoggedIn ->
                if (loggedInState.value != isLoggedIn) {
                    loggedInState.postValue(isLoggedIn)
                }
            }
        }
    }

    val cartState: MutableLiveData<CartBinding> = MutableLiveData<CartBinding>()

    val loggedInState: MutableLiveData<Boolean> = MutableLiveData<Boolean>(false)

    /**
     * Each URI is wrapped in a LiveDataEvent; views read it only through the read-only
     * deepLinkEvent.
     */
    private val _deepLinkEvent: MutableLiveData<LiveDataEvent<String>> = MutableLiveData<LiveDataEvent<String>>()

    val deepLinkEvent: LiveData<LiveDataEvent<String>>
        get() = _deepLinkEvent

    private val cartRepository: CartRepository
    private val journeyRepository: JourneyRepository
    private val sessionRepository: SessionRepository

    /**
     * fetchCart(true) runs inside runCatching, so a failure is caught here and cartState keeps its
     * last binding; only a successful fetch posts a new one.
     */
    private fun refreshCart() {
        viewModelScope.launch {
            retryWithBackoff {
                val result = kotlin.runCatching {
                    cartRepository.fetchCart(true)
                }
                if (result.isSuccess) {
                    cartState.postValue(CartBinding(result.getOrThrow()))
                }
            }
        }
    }

    private fun refreshCustomer() {
        viewModelScope.launch {
            // Pushes the repository's current hasCustomer answer through customerEvents so that
            // its listeners re-read it.
            sessionRepository.customerEvents().post(sessionRepository.hasCustomer())
        }
    }

    private fun refreshJourney() {
        viewModelScope.launch {
            // The fetched journey is not used here and failures are dropped; hasJourney later
            // reads the repository's currentJourney instead.
            kotlin.runCatching {
                journeyRepository.fetchJourney()
            }
        }
    }

    /**
     * Can be false until the fetch started by refreshJourney has finished.
     */
    fun hasJourney(): Boolean {
        return journeyRepository.currentJourney() != null
    }

    fun isLoggedIn(): Boolean {
        return sessionRepository.isLoggedIn()
    }

    /**
     * Each refresh launches its own coroutine, so the three run concurrently and this returns
     * before any of them completes.
     */
    fun refreshAll() {
        refreshCart()
        refreshJourney()
        refreshCustomer()
    }

    /**
     * Needs a non-blank origin and reference. Otherwise it returns without posting anything, as it
     * also does when the Context is gone.
     */
    fun openDeepLink(origin: String?, reference: String?) {
        val ref: String? = reference.takeIf { !it.isNullOrBlank() }

        if (ref === null) {
            return
        }

        val ori: String? = origin.takeIf { !it.isNullOrBlank() }

        if (ori === null) {
            return
        }

        val context = contextRef.get() ?: return

        // Reference prefixes are checked before the origin. ("home", "ca-12") gives a product-list
        // URI, ("boutique", "pr-5") gives product detail rather than a shop, ("boutique-x", "xyz")
        // gives a shop URI, and ("home", "xyz") gives null.
        val deepLinkUri: String? = if (ref.startsWith("pr-")) {

            context.deepLinkUriFromId(
                R.string.deep_link_product_detail_by_reference,
                context.getString(R.string.deep_link_product_detail_by_reference_parameter) to ref
            ).toString()

        } else if (ref.startsWith("ca-") || ref.startsWith("c-")) {

            context.deepLinkUriFromId(
                R.string.deep_link_product_page_list,
                context.getString(R.string.deep_link_product_page_list_parameter) to ref
            ).toString()

        } else if (ori.startsWith("boutique")) {
            context.deepLinkUriFromId(
                R.string.deep_link_shop,
                context.getString(R.string.deep_link_shop_context_value) to ref
            ).toString()
        } else {
            null
        }

        // Only a matched case posts an event; null leaves observers untouched.
        if (deepLinkUri !== null) {
            _deepLinkEvent.postValue(LiveDataEvent(deepLinkUri))
        }
    }

    fun endSession() {
        sessionRepository.endSession()
    }

    fun resetSession() {
        sessionRepository.resetSession()
    }

    private val searchPageViewModel: SearchPageViewModel

    /**
     * This and every override below forward to searchPageViewModel and return its own LiveData
     * instances, so observers of this view model share that search state.
     */
    override fun getSearchDeepLinkEvent(): MutableLiveData<LiveDataEvent<String>> {
        return searchPageViewModel.getSearchDeepLinkEvent()
    }

    override fun getSearchLoadingState(): MutableLiveData<Boolean> {
        return searchPageViewModel.getSearchLoadingState()
    }

    override fun search(searchText: String) {
        searchPageViewModel.search(searchText)
    }

    override fun getSearchResults(): MutableLiveData<List<ListItem>> {
        return searchPageViewModel.getSearchResults()
    }

    override fun searchSuggestions(searchText: String) {
        searchPageViewModel.searchSuggestions(searchText)
    }

    override fun getSearchErrorEvent(): MutableLiveData<LiveDataEvent<ErrorState>> {
        return searchPageViewModel.getSearchErrorEvent()
    }

    override fun getSearchEvent(): MutableLiveData<LiveDataEvent<Search>> {
        return searchPageViewModel.getSearchEvent()
    }

    override fun hasSearchText(): Boolean {
        return searchPageViewModel.hasSearchText()
    }

    override fun setSearchText(searchText: String) {
        searchPageViewModel.setSearchText(searchText)
    }

    override fun setOnSearchDismiss(onSearchDismiss: (() -> Unit)?) {
        searchPageViewModel.setOnSearchDismiss(onSearchDismiss)
    }

    override fun selectSearchItem(searchItem: BaseSearchItem) {
        searchPageViewModel.selectSearchItem(searchItem)
    }

    override fun getSearchClearState(): MutableLiveData<Boolean> {
        return searchPageViewModel.getSearchClearState()
    }

    override fun setOnSearchClear(onSearchClear: (() -> Unit)?) {
        searchPageViewModel.setOnSearchClear(onSearchClear)
    }

    override fun getSearchHistoryEvent(): MutableLiveData<LiveDataEvent<Boolean>> {
        return searchPageViewModel.getSearchHistoryEvent()
    }

    override fun clearSearch() {
        searchPageViewModel.clearSearch()
    }

    override fun getSearchErrorState(): MutableLiveData<ErrorState> {
        return searchPageViewModel.getSearchErrorState()
    }

    override fun dismissSearch() {
        searchPageViewModel.dismissSearch()
    }

    companion object
}
