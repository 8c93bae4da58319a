/*
 * Loads a product's detail for an offer selector screen, builds its offer list and its colour and
 * size picker, and publishes them through two LiveData streams. `load` fetches the product and
 * wraps it in a `ProductDetailBinding`. When the product has variations and its available offer's
 * minimum price names another product id, `load` picks default colour and size and posts the
 * picker. It then loads and posts the detail of that product instead. Cart and offering-context
 * flows collected from `init` keep cart quantities current and trigger reloads.
 * `selectedContextType`, `selectedColor`, `selectedSize` and `variations` persist across loads and
 * steer which offer and variant each reload shows.
 */
package com.tortevio.product.ui.pririVan

import android.content.Context
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.tortevio.core.analytics.AnalyticsTracker
import com.tortevio.core.navigation.NavigationViewModel2
import com.tortevio.core.navigation.data.ProductParameter
import com.tortevio.core.repositories.cart.CartRepository
import com.tortevio.core.repositories.cart.data.Cart
import com.tortevio.core.repositories.journey.JourneyRepository
import com.tortevio.core.repositories.journey.data.ActiveContextType
import com.tortevio.core.repositories.journey.data.OfferingContext
import com.tortevio.core.repositories.journey.data.getOfferingContextWithOffer
import com.tortevio.core.repositories.product.ProductRepository
import com.tortevio.core.repositories.product.data.Product
import com.tortevio.core.repositories.search.data.getAvailableOffer
import com.tortevio.core.repositories.search.data.getAvailableStoreOffers
import com.tortevio.core.repositories.search.data.offer.getFirstFocused
import com.tortevio.core.repositories.search.data.variant.Variation
import com.tortevio.core.repositories.search.data.variant.VariationType
import com.tortevio.core.repositories.session.SessionRepository
import com.tortevio.core.repositories.variant.ProductVariantRepository
import com.tortevio.product.R
import com.tortevio.product.zendevan.repository.CartZendevanRepository
import com.tortevio.product.ui.dispatchers.AnalyticsDispatcher
import com.tortevio.product.ui.dispatchers.ZendevanDispatcher
import com.tortevio.product.ui.items.ProductDetailBinding
import com.tortevio.product.ui.items.ProductItem
import com.tortevio.product.ui.items.ProductVariantBinding
import com.tortevio.product.ui.items.VariantItem
import com.tortevio.product.ui.items.VariantOption
import com.tortevio.product.ui.pririVan.items.OfferItem
import com.tortevio.product.variant.data.VariantValueItem
import com.tortevio.ui.base.error.ErrorDetail
import com.tortevio.ui.data.ViewResult
import java.util.Locale
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

class PririVanViewModel(
    private val context: Context,
    private val sessionRepository: SessionRepository,
    private var productParameter: ProductParameter,
    private val productRepository: ProductRepository,
    private val productVariantRepository: ProductVariantRepository,
    private val cartRepository: CartRepository,
    private val cartZendevanRepository: CartZendevanRepository,
    private val analyticsManager: AnalyticsTracker,
    private val journeyRepository: JourneyRepository,
    private val mainNavigationViewModel: NavigationViewModel2
) : ViewModel(), LifecycleObserver {

    /**
     * Written only through `postValue`, so coroutines and listeners can update it without
     * switching to the main thread.
     */
    private val productDetailState = MutableLiveData<ViewResult<ProductDetailBinding>>()
    private val variantState = MutableLiveData<ViewResult<ProductVariantBinding>>()

    val productDetailLiveData: LiveData<ViewResult<ProductDetailBinding>>
        get() = productDetailState
    val variantLiveData: LiveData<ViewResult<ProductVariantBinding>>
        get() = variantState
    /**
     * Filled by `buildVariantBinding` from the repository's variants; `refresh` searches it for
     * the variant matching both selected values.
     */
    var variantItems: List<VariantItem>? = null
    var variantBinding: ProductVariantBinding? = null
    /**
     * Set by `selectDefaultVariations` only while both colour and size are still null, so a user's
     * choice survives later loads.
     */
    var selectedColor: String? = null
    var selectedSize: String? = null
    /**
     * Kept current by `CartCollector`, including when the flow emits null; read when building
     * items to look up cart entries and quantities.
     */
    var cart: Cart? = null

    /**
     * Seller type of the offer last marked selected; it survives reloads so the same kind of
     * seller stays chosen when switching variants.
     */
    private var selectedContextType: ActiveContextType? = null
    /**
     * Cached from the first product fetched and then written onto every later product, so variant
     * products keep the parent's full colour list.
     */
    private var variations: List<Variation>? = null
    /**
     * Tracks only `load`; `refresh` launches its own coroutine outside this job.
     */
    private var loadJob: Job? = null

    /**
     * Removes itself after the first success, so the page view is tracked once per resume rather
     * than on every later update.
     */
    private val detailObserver = object : Observer<ViewResult<ProductDetailBinding>> {
        override fun onChanged(viewResult: ViewResult<ProductDetailBinding>) {
            if (viewResult !is ViewResult.Success) {
                return
            }
            productDetailState.removeObserver(this)
            trackProductView(viewResult.data)
        }
    }

    init {
        // Both collectors run in `viewModelScope` and stop when the ViewModel is cleared.
        viewModelScope.launch {
            cartRepository.getCartStore().observe().collect(CartCollector(this@PririVanViewModel))
        }
        viewModelScope.launch {
            journeyRepository.getOfferingContextStore().observe().collect(
                OfferingContextCollector(
                    this@PririVanViewModel
                )
            )
        }
        // If the offering-context flow later emits a non-null value, `load` runs again and cancels
        // this first job.
        load(productParameter)
    }

    /**
     * Example: the redirect variant's variations have colour values ["red", "blue"] and size
     * values ["M"]; this picks "red" and "M". If no variant has `variantId`, both stay null.
     */
    private fun selectDefaultVariations(product: Product, variantId: String?) {
        if (selectedColor != null || selectedSize != null) {
            return
        }

        val variantVariations = product.item.variants?.firstOrNull { it.id == variantId }?.variations
        selectedColor = variantVariations?.firstOrNull { it.type == VariationType.COLOR }?.values?.firstOrNull()?.value
        selectedSize = variantVariations?.firstOrNull { it.type == VariationType.SIZE }?.values?.firstOrNull()?.value
    }

    /**
     * Prefers the seller type of the focused offer and falls back to the first offer's; a null or
     * empty list yields null.
     */
    private fun resolveContextType(
        list: List<OfferItem>?
    ): ActiveContextType? {
        val list = list?.map { it.offer }
        return list?.getFirstFocused()?.context?.seller?.type ?: list?.firstOrNull()?.context?.seller?.type
    }

    /**
     * Fetches the product, builds its item with dispatchers, and wraps each available store offer
     * with its matching offering context. It then marks which offer is selected, either by the
     * remembered seller type or by the offer already in the cart.
     */
    private suspend fun getProductDetailBinding(parameter: ProductParameter): ProductDetailBinding {
        val product = productRepository.getProduct(parameter, false)
        if (variations == null) {
            variations = product.item.variations
        }
        val productItem = createProductDetailItem(parameter, product)
        productItem.product.item.variations = variations
        val item = product.item
        val journey = journeyRepository.getJourney()
        val availableStoreOffers = item.getAvailableStoreOffers(journey?.currentStoreContext)
        val offers =
            availableStoreOffers?.map {
                OfferItem(
                    it,
                    productItem.activeContexts?.let { contexts ->
                        contexts.getOfferingContextWithOffer(it)
                    }
                )
            }
        // Selects the first store offer from the remembered seller type, with its cart quantity or
        // 0. If none matches, `selectOffer` receives null and marking falls back to the focused or
        // first offer.
        if (selectedContextType != null) {
            val offer = availableStoreOffers?.firstOrNull {
                it.context?.seller?.type == selectedContextType
            }
            productItem.selectOffer(offer, cart?.getProductQuantity(productItem.product.item.id, offer?.id) ?: 0)
            markOffersByContextType(offers, selectedContextType)
        } else {
            val atcOffer = offers?.firstOrNull {
                it.offer.id == productItem.cartItem?.offerId
            }
            markOffersByContextType(offers, atcOffer?.offer?.context?.seller?.type)
        }
        return ProductDetailBinding(context, productItem, offers)
    }

    /**
     * Builds the item in offer-selector mode from the product's cart entry and the journey's
     * active contexts. It then attaches an analytics dispatcher and a cart dispatcher sharing the
     * same two screen labels.
     */
    private fun createProductDetailItem(
        parameter: ProductParameter,
        product: Product
    ): ProductItem {
        val cartItem = cart?.getItem(product.item.id)
        val transaction = parameter.trackingData
        val journey = journeyRepository.getJourney()

        val journeyContexts = journey?.activeContexts
        val productItem = ProductItem(
            product,
            context,
            journeyContexts,
            cartItem,
            ProductItem.ProductItemMode.OFFER_SELECTOR,
            transaction = transaction
        )

        productItem.dispatchers.add(
            AnalyticsDispatcher(
                analyticsManager,
                productItem,
                "PRODUCT_LIST",
                "OFFER_SELECTOR"
            )
        )
        productItem.dispatchers.add(
            ZendevanDispatcher(
                cartZendevanRepository,
                sessionRepository,
                mainNavigationViewModel,
                productItem,
                "PRODUCT_LIST",
                "OFFER_SELECTOR"
            )
        )

        // Errors reported by the item replace the whole detail state with an error result.
        productItem.setOnErrorListener { message ->
            productDetailState.postValue(ViewResult.Error(ErrorDetail(message)))
        }

        return productItem
    }

    /**
     * Builds the colour and size picker for the current selection and stores it in
     * `variantBinding` for reuse. For a "VARIANT" product it only refreshes flags on the stored
     * binding, and returns null when none has been built yet.
     */
    private suspend fun buildVariantBinding(product: Product): ProductVariantBinding? {
        val type = product.item.type
        if (type == "VARIANT") {
            // Only the selection flags change; the existing binding is reused
            val sizes = variantBinding?.sizes?.map { size ->
                size.isSelected = size.value == selectedSize
                size
            }
            val colors = variantBinding?.colors?.map { color ->
                color.isSelected = color.value == selectedColor
                color
            }
            variantBinding = variantBinding?.copy(colors, sizes)
            return variantBinding
        }
        val variantOffers = productVariantRepository.getProductVariants(
            product,
            selectedColor,
            selectedSize
        )
        // Options whose colour or size lacks a label or value become null, so variant items can
        // carry one option, both or none.
        val buildVariants = {
            variantItems = variantOffers?.map {
                val colorOption = it.color?.let { details ->
                    details.label?.let { label ->
                        details.value?.let { value ->
                            VariantOption(
                                label,
                                value
                            )
                        }
                    }
                }
                val sizeOption = it.size?.let { details2 ->
                    details2.label?.let { label ->
                        details2.value?.let { value ->
                            VariantOption(
                                label,
                                value
                            )
                        }
                    }
                }
                VariantItem(it.id, colorOption, sizeOption, it.urlImage, it.enable)
            }
        }

        buildVariants()
        // A colour is greyed out only when a size is chosen and the variant with that size and
        // this colour exists but is disabled. Example: size "M" chosen and the red/M variant has
        // `enable` false, so red shows disabled; with no red/M variant at all it stays enabled.
        val colors = variations?.firstOrNull { it.type == VariationType.COLOR }?.values?.map { color ->
            val availableColor = variantItems?.firstOrNull {
                it.size?.value == selectedSize && it.color?.value == color.value
            }
            VariantValueItem(
                color.label?.lowercase(Locale.getDefault()),
                color.value,
                color.value == selectedColor,
                availableColor != null && !availableColor.enable && selectedSize != null,
                availableColor?.urlImage
            )
        }.also { variantColors ->
            variantItems?.filter {
                it.urlImage != null
            }?.forEach { items ->
                variantColors?.filter {
                    it.value == items.color?.value
                }?.forEach {
                    it.imageUrl = items.urlImage
                }
            }
        }
        // Sizes come from this product's own variations, not the cached list. A size is disabled
        // when its variant with the selected colour exists and is disabled, and sizes carry no
        // image.
        val sizes = product.item.variations?.firstOrNull { it.type == VariationType.SIZE }?.values?.map { size ->
            val availableSize = variantItems?.firstOrNull {
                it.size?.value == size.value && it.color?.value == selectedColor
            }
            VariantValueItem(
                size.label?.lowercase(Locale.getDefault()),
                size.value,
                size.value == selectedSize,
                availableSize != null && !availableSize.enable
            )
        }
        return ProductVariantBinding(colors, sizes).apply { variantBinding = this }
    }

    /**
     * Posts an idle state first so observers can show loading, then cancels any load still running
     * so an older result cannot arrive after a newer one.
     */
    fun load(parameter: ProductParameter) {
        productDetailState.postValue(ViewResult.IdleState())
        productParameter = parameter

        loadJob?.cancel()
        loadJob = viewModelScope.launch {
            // `runCatching` also captures cancellation, so the `isActive` checks keep a cancelled
            // load from posting an error.
            val result = kotlin.runCatching {
                getProductDetailBinding(parameter)
            }
            if (result.isSuccess) {
                val productDetailBinding = result.getOrThrow()
                val product = productDetailBinding.productItem.product
                val offer = product.item.getAvailableOffer()
                val redirectProductId = offer?.priceRange?.min?.productId
                selectDefaultVariations(product, redirectProductId)
                // Redirect path: the picker is posted before the redirected detail. Only the
                // redirected product's detail reaches observers, and its offer id is cleared so
                // offer choice starts fresh.
                if (product.item.variations != null && redirectProductId != null) {
                    try {
                        val buildVariantBinding = buildVariantBinding(product)
                        if (buildVariantBinding != null) {
                            variantState.postValue(ViewResult.Success(buildVariantBinding))
                        }
                        val atcProductDetailBinding = getProductDetailBinding(
                            parameter.copy(productId = redirectProductId, offerId = null)
                        )
                        productDetailState.postValue(ViewResult.Success(atcProductDetailBinding))
                    } catch (e: Exception) {
                        if (isActive) {
                            productDetailState.postValue(
                                ViewResult.Error(
                                    ErrorDetail(context.getString(R.string.error_loading_product_detail))
                                )
                            )
                        }
                    }
                } else {
                    productDetailState.postValue(ViewResult.Success(productDetailBinding))
                }
            } else if (isActive) {
                productDetailState.postValue(
                    ViewResult.Error(
                        ErrorDetail(context.getString(R.string.error_loading_product_detail))
                    )
                )
            }
        }
    }

    /**
     * Finds the variant whose colour and size both equal the selection and loads that product.
     * When nothing matches, including when either value is null and no variant has a null value
     * there, it reloads the current parameter.
     */
    fun refresh() {
        val item = variantItems?.firstOrNull {
            val matches = it.color?.value == selectedColor
                    && it.size?.value == selectedSize
            matches }
        val params = item?.id?.let {
            productParameter.copy(productId = it, offerId = null)
        } ?: productParameter
        viewModelScope.launch {
            productDetailState.postValue(ViewResult.IdleState())
            try {
                val productDetailBinding = getProductDetailBinding(params)
                productDetailState.postValue(ViewResult.Success(productDetailBinding))
                // The detail is posted before the picker is rebuilt, so the picker reflects the
                // product just loaded.
                val buildVariantBinding = buildVariantBinding(productDetailBinding.productItem.product)
                if (buildVariantBinding != null) {
                    variantState.postValue(ViewResult.Success(buildVariantBinding))
                }
            } catch (e: Exception) {
                productDetailState.postValue(
                    ViewResult.Error(
                        ErrorDetail(context.getString(R.string.error_loading_product_detail))
                    )
                )
            }
        }
    }

    /**
     * Runs on each cart emission. It does nothing until a successful detail and a non-null cart
     * both exist, and sets the quantity to 0 when the cart holds no entry for the selected offer.
     */
    private fun updateCartQuantity() {
        val currentDetail = (productDetailState.value as? ViewResult.Success<ProductDetailBinding>)?.data ?: return
        val currentCart = cart ?: return

        val cartItem = currentCart.items.firstOrNull { cartItem ->
            cartItem.productId == currentDetail.productItem.product.item.id &&
                    cartItem.offerId == currentDetail.productItem.selectedOffer?.id
        }
        currentDetail.productItem.updateQuantity(cartItem?.desiredQuantity ?: 0)
    }

    /**
     * Marks offers whose seller type equals the chosen type and remembers that type for later
     * reloads. Example: offers of seller types A and B with type C requested match none, so the
     * focused or first offer's type is used; an empty or null list leaves the remembered type
     * null.
     */
    fun markOffersByContextType(
        list: List<OfferItem>?,
        type: ActiveContextType?
    ) {
        val matchingCount = list?.count {
            it.offer.context?.seller?.type == type
        } ?: 0
        // Falls back to the focused or first offer's seller type when no offer matches
        val contextType = if (matchingCount > 0) type else resolveContextType(list)
        list?.forEach { offerItem: OfferItem ->
            offerItem.isSelected = offerItem.offer.context?.seller?.type == contextType
        }
        selectedContextType = contextType
    }

    /**
     * Sends the product name and the id from the parameter given to `load`. After a redirect, that
     * id can differ from the product displayed.
     */
    fun trackProductView(productDetailBinding: ProductDetailBinding) {
        analyticsManager.trackPage(
            "PRODUCT",
            "PRODUCT",
            listOf(productDetailBinding.productItem.productName, productParameter.productId)
        ) {
            previousAction = productParameter.previousAction
        }
    }

    /**
     * Pairs with `onResume`; removing an observer that already removed itself has no effect on
     * LiveData.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun onPause() {
        productDetailState.removeObserver(detailObserver)
    }

    /**
     * `observeForever` is needed because this ViewModel has no lifecycle owner of its own; the
     * pause handler detaches it.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onResume() {
        productDetailState.observeForever(detailObserver)
    }

    /**
     * Every non-null offering context reloads the current parameter; null emissions are ignored.
     */
    private class OfferingContextCollector(
        private val model: PririVanViewModel
    ) : FlowCollector<OfferingContext?> {

        override suspend fun emit(value: OfferingContext?) {
            if (value != null) {
                model.load(model.productParameter)
            }
        }
    }

    /**
     * Stores every emission, including null. A null cart then makes `updateCartQuantity` return
     * early, so displayed quantities stay as they were.
     */
    private class CartCollector(
        private val model: PririVanViewModel
    ) : FlowCollector<Cart?> {

        override suspend fun emit(value: Cart?) {
            model.cart = value
            model.updateCartQuantity()
        }
    }
}
