package com.tortevio.product.ui.detail

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.tortevio.core.livedata.LiveDataEvent
import com.tortevio.core.repositories.cart.CartRepository
import com.tortevio.core.repositories.product.data.Product
import com.tortevio.core.repositories.search.data.ItemOffer
import com.tortevio.product.ui.merchandising.items.CarouselItem
import com.tortevio.ui.data.UiState
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class ProductPageDetailViewModel(
    application: Application,
    private val journeyRepository: JourneyRepository,
    private val cartRepository: CartRepository,
    private val searchRepository: SearchRepository,
    private val merchandisingRepository: MerchandisingRepository
) : BaseViewModel<ProductPageDetailBindingData>(application) {

    private val suggestedResult = MutableLiveData<UiState<CarouselItem>>()

    val offerSelection = MutableLiveData<LiveDataEvent<ItemOffer>>()

    init {
        viewModelScope.launch {
            // collectLatest cancels the handler still running for an older cart, so syncing always
            // works on the newest cart.
            cartRepository.getCartState().getFlow().collectLatest { cart ->
                setCart(cart)
                syncCartQuantity()
            }
        }
        viewModelScope.launch {
            journeyRepository.observeOfferingContext().collectLatest { context ->
                val parameter = getProductParameter()
                // A reload needs both an offering context and a product parameter. If either is
                // null, the load is skipped.
                if (context != null && parameter != null) {
                    load(parameter)
                }
            }
        }
    }

    fun onResume() {
        // Each call launches another collector in the view model scope. Every selected offer is
        // wrapped in a LiveDataEvent.
        viewModelScope.launch {
            searchRepository.observeSelectedOffer().collectLatest { offer ->
                offerSelection.value = LiveDataEvent(offer)
            }
        }
    }

    fun launchLoad(product: Product) {
        viewModelScope.launch {
            loadCarousel(product)
        }
    }

    private suspend fun loadCarousel(product: Product) {
        // Idle is posted first so observers can show loading while the repositories are queried.
        suggestedResult.value = UiState.IdleState
        // The carousels are tried in order: cross-selling, then promotion instead, then
        // alternative. The first non-null one is used, and Error is posted only when all three
        // return null.
        val carousel = merchandisingRepository.getCrossSellingCarousel(product = product, onMoreTap = {

        }) ?: merchandisingRepository.getPromotionInsteadCarousel(product = product, onMoreTap = {

        }) ?: merchandisingRepository.getAlternativeCarousel(product = product, onMoreTap = {

        })
        if (carousel != null) {
            suggestedResult.value = UiState.DismissResult(carousel)
        } else {
            suggestedResult.value = UiState.Error()
        }
    }

    override val journeyRepositoryInterface: JourneyRepositoryInterface
        get() = journeyRepository

    override val cartRepositoryInterface: CartRepositoryInterface?
        get() = cartRepository

    /**
     * This view model has no store repository, so this is always null.
     */
    override val storeRepositoryInterface: StoreRepositoryInterface?
        get() = null

    override val searchRepositoryInterface: SearchRepositoryInterface?
        get() = searchRepository
}
