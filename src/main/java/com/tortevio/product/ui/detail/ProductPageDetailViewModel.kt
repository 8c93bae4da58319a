/*
 * Drives the product detail page. Load builds a detail binding from the repositories, may rebuild
 * it for the variant id found in the product's price range, and publishes loading, success or
 * error through LiveData, while the carousels and a brand lookup are filled alongside. The
 * selected color, size and seller type, the first variations seen, the last variant binding and
 * the loaded parameter are shared state that refresh reuses to reload the chosen variant. Cart
 * flow emissions, and cart update notifications between onResume and onPause, push quantities into
 * the shown item. Journey store changes trigger refresh once load has run.
 */
package com.tortevio.product.ui.detail

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.tortevio.core.analytics.AnalyticsTracker
import app.event.Event as LiveDataEvent
import com.tortevio.core.navigation.NavigationViewModel2
import com.tortevio.core.navigation.data.ProductParameter
import com.tortevio.core.repositories.cart.CartRepository
import com.tortevio.core.repositories.cart.data.Cart
import com.tortevio.core.repositories.content.ContentRepository
import com.tortevio.core.repositories.journey.JourneyRepository
import com.tortevio.core.repositories.journey.data.ActiveContextType
import com.tortevio.core.repositories.journey.data.getOfferingContextWithOffer
import com.tortevio.core.repositories.merch.MerchRepository
import com.tortevio.core.repositories.product.ProductRepository
import com.tortevio.core.repositories.product.data.Product
import com.tortevio.core.repositories.search.data.ItemOffer
import com.tortevio.core.repositories.search.data.SearchItem
import com.tortevio.core.repositories.search.data.feature.group.FeatureGroup
import com.tortevio.core.repositories.search.data.getAvailableOffer
import com.tortevio.core.repositories.search.data.getAvailableOfferWithoutGrocery
import com.tortevio.core.repositories.search.data.getAvailableStoreOffers
import com.tortevio.core.repositories.search.data.getPanoplyProductIds
import com.tortevio.core.repositories.search.data.offer.getFirstFocused
import com.tortevio.core.repositories.search.data.offer.isOnline
import com.tortevio.core.repositories.search.data.offer.isStore
import com.tortevio.core.repositories.search.data.variant.Variation
import com.tortevio.core.repositories.search.data.variant.VariationType
import com.tortevio.core.repositories.session.SessionRepository
import com.tortevio.core.repositories.variant.ProductVariantRepository
import com.tortevio.solbelio.repository.SolbeLioRepository
import com.tortevio.product.R
import com.tortevio.product.zendevan.repository.CartZendevanRepository
import com.tortevio.product.ui.dispatchers.AnalyticsDispatcher
import com.tortevio.product.ui.dispatchers.ZendevanDispatcher
import com.tortevio.product.ui.items.ProductDetailBinding
import com.tortevio.product.ui.items.ProductItem
import com.tortevio.product.ui.items.ProductVariantBinding
import com.tortevio.product.ui.items.VariantItem
import com.tortevio.product.ui.items.VariantOption
import com.tortevio.product.ui.merchandising.items.CarouselItem
import com.tortevio.product.ui.pririVan.items.OfferItem
import com.tortevio.product.variant.data.VariantValueItem
import com.tortevio.ui.base.error.ErrorDetail
import com.tortevio.ui.data.ViewResult
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.launch
import java.util.Locale

class ProductPageDetailViewModel(
    private val context: Context,
    private val productRepository: ProductRepository,
    private val productVariantRepository: ProductVariantRepository,
    private val sessionRepository: SessionRepository,
    private val contentRepository: ContentRepository,
    private val merchandiseRepository: MerchRepository,
    cartRepository: CartRepository,
    private val cartZendevanRepository: CartZendevanRepository,
    private val analyticsManager: AnalyticsTracker,
    private val mainNavigationViewModel: NavigationViewModel2,
    private val journeyRepository: JourneyRepository,
    private val solbeLioRepository: SolbeLioRepository
) : ViewModel(), LifecycleObserver {

    /**
     * Collects cart update notifications between onResume and onPause, and is replaced on each
     * resume.
     */
    private var resumeJob: Job? = null
    /**
     * Set by load. Until then journey changes do not refresh, and refresh copies it with a variant
     * id.
     */
    private var productParameter: ProductParameter? = null
    /**
     * Variants from the last lookup for a product that is not of type VARIANT; refresh matches the
     * selected color and size against them to find the product id to reload.
     */
    private var variantItems: List<VariantItem>? = null
    /**
     * Last variant binding built; for VARIANT products it is reused with only its selection flags
     * updated.
     */
    private var variantBinding: ProductVariantBinding? = null
    private val productDetailResult = MutableLiveData<ViewResult<ProductDetailBinding>>()
    private val variantResult = MutableLiveData<ViewResult<ProductVariantBinding>>()
    private val bundleResult = MutableLiveData<ViewResult<Pair<SearchItem, List<ProductItem>>>>()
    private val suggestedResult =
        MutableLiveData<ViewResult<Pair<SearchItem, List<ProductItem>>>>()
    private val panoplyResult =
        MutableLiveData<ViewResult<Pair<SearchItem, List<ProductItem>>>>()
    private val merchandisingResult = MutableLiveData<ViewResult<CarouselItem>>()
    private val discoverBrandAvailable = MutableLiveData<Boolean>()
    private val offerSelection = MutableLiveData<LiveDataEvent<ItemOffer>>()

    /**
     * Filled from the first product that has them and never overwritten afterwards, so later
     * variant loads keep that product's color list and feature groups.
     */
    private var variations: List<Variation>? = null
    private var featureGroups: List<FeatureGroup>? = null

    /**
     * Latest cart from the repository flow, used for item quantities and the offer a cart line
     * refers to.
     */
    var cart: Cart? = null
        set(cart) {
            field = cart
        }

    /**
     * Brand query from getDiscoverBrand, stored even when blank; discoverBrandAvailable tells
     * whether it holds text.
     */
    var query: String? = null

    /**
     * Seller type of the chosen offer; when set, each detail build selects the offer of that
     * seller.
     */
    private var activeContextType: ActiveContextType? = null

    /**
     * Set by the UI or defaulted from the product's variant; refresh uses both color and size to
     * pick the variant id.
     */
    private var selectedColor: String? = null

    private var selectedSize: String? = null


    // Tracks the page view once, on the first successful product load.
    private val productObserver = object : Observer<ViewResult<ProductDetailBinding>> {
        override fun onChanged(viewResult: ViewResult<ProductDetailBinding>) {
            when (viewResult) {
                is ViewResult.Success -> {
                    // Removing itself first keeps later Success values from tracking again; since
                    // observeForever delivers the current value at once, each onResume re-adds it
                    // and tracks the loaded product once more.
                    productDetailResult.removeObserver(this)
                    val productId = viewResult.data.product.id
                    val productName = viewResult.data.productItem.productName
                    trackPageView(productId, productName)
                }
            }

        }
    }

    init {
        viewModelScope.launch {
            // Each cart emission updates the quantity shown for the selected offer.
            cartRepository.getCartFlow().collectLatest {
                cart = it
                updateCartQuantity()
            }
        }

        viewModelScope.launch {
            journeyRepository.getJourneyStore().getFlow().collectLatest {
                // Journey changes reload the product only after load has stored a parameter;
                // earlier emissions are ignored.
                if (productParameter != null) {
                    refresh()
                }
            }
        }
    }

    private fun selectDefaultVariation(product: Product, variant: String?) {

        // Defaults apply only while neither value is set, so a user's choice survives reloads; for
        // variant v2 with COLOR values [red, blue] and SIZE [M], the defaults become red and M.
        if (selectedColor == null && selectedSize == null) {
            val variations = product.item.variants?.firstOrNull { v -> v.id == variant }?.variations

            selectedColor = variations?.firstOrNull { it.type == VariationType.COLOR }?.values?.firstOrNull()?.value
            selectedSize = variations?.firstOrNull { it.type == VariationType.SIZE }?.values?.firstOrNull()?.value
        }
    }

    private fun resolveSellerType(list: List<OfferItem>?): ActiveContextType? {

        // Prefers the seller type of the offer getFirstFocused returns and falls back to the first
        // offer's type; a null or empty list gives null.
        val type = list?.map { it.offer }?.run {
            this.getFirstFocused()?.context?.seller?.type
                ?: firstOrNull()?.context?.seller?.type
        }
        return type
    }

    fun setVariantSelection(list: List<OfferItem>?, type: ActiveContextType?) {

        // When no offer has the requested type (a count of 0, also for a null list), the type is
        // resolved from the list instead; asking for A when offers are of types B and C falls back
        // to the focused or first offer's type.
        val currentActived = list?.count { it.offer.context?.seller?.type == type } ?: 0
        val newType = if (currentActived > 0) type else resolveSellerType(list)

        list?.forEach {
            val otherType = it.offer.context?.seller?.type
            // Every offer of the chosen seller type is marked, so several items can be selected at
            // once.
            it.selected = otherType == newType
        }

        // Stored even when null, in which case the next detail build takes the seller from the
        // offer the cart item refers to.
        this.activeContextType = newType
    }

    private suspend fun getDiscoverBrand(eanCode: String?) {
        // A missing or blank EAN returns without touching the query or the LiveData.
        val ean = eanCode?.takeIf { it.isNotBlank() } ?: return

        // Failures are swallowed, leaving query and discoverBrandAvailable as they were.
        runCatching {
            solbeLioRepository.getBrandQuery(ean)
        }.onSuccess { query ->
            this.query = query

            discoverBrandAvailable.value = !query.isNullOrBlank()
        }
    }

    private suspend fun getMerchandiseSuggestedItems(productId: String): CarouselItem? =
        runCatching {

            // A null merchandising response or product list returns null instead of an empty
            // carousel, and runCatching turns any failure into null as well.
            val merch = merchandiseRepository.getMerchandising(productId) ?: return null

            val items = merch.products?.map {
                ProductItem(
                    product = it,
                    context = context,
                    activeContexts = journeyRepository.getJourney()?.activeContexts,
                    trackingData = it.merchandisingTracking
                ).apply {
                    // Each carousel product gets the same analytics and cart dispatchers as the
                    // main product, but without the cart item, page tracking data and variation
                    // error handling that createProductItem adds.
                    val analyticsDispatcher = AnalyticsDispatcher(analyticsManager, this, "PRODUCT", "PRODUCT")

                    val zendevanDispatcher = ZendevanDispatcher(
                        cartZendevanRepository,
                        sessionRepository,
                        mainNavigationViewModel,
                        this,
                        "PRODUCT",
                        "PRODUCT"
                    )
                    dispatchers.add(analyticsDispatcher)
                    dispatchers.add(zendevanDispatcher)
                }

            } ?: return null
            CarouselItem(items = items)
        }.getOrNull()

    private suspend fun getOtherBundle(suggestedProducts: List<Product>): List<Product> {

        // Keeps only products with at least one online or store offer.
        val availableProducts = suggestedProducts.filter {
            it.item.offers?.any { offer -> offer.isOnline() || offer.isStore() } == true
        }

        // The reference is the product whose available non-grocery offer has the highest price
        // amount, with a missing price counting as 0; among prices 12 and 30, the product priced
        // 30 is used.
        val biggest = availableProducts.maxByOrNull {
            it.item.getAvailableOfferWithoutGrocery()?.price?.amount ?: 0
        } ?: return emptyList()


        val bundleWithoutMainProduct: (product: Product) -> Boolean =
            { productParameter?.productId != it.item.id }
        // A failing bundle lookup gives an empty list, as does having no available product above.
        val bundle = runCatching {
            productRepository.getBundleProducts(biggest.item.id)
        }.getOrElse { return emptyList() }

        // The product whose id matches the stored page parameter is removed from the bundle.
        return bundle.filter(bundleWithoutMainProduct)
    }

    private suspend fun getPanoplyProduct(product: Product): List<Product>? =
        runCatching<List<Product>?> {

            // No panoply ids returns null, as does any failure of the lookup.
            if (product.item.getPanoplyProductIds().isNullOrEmpty()) {
                return null
            }

            productRepository.getProducts(product.item.getPanoplyProductIds(), refresh = false)
        }.getOrNull()

    private suspend fun getProductAssociate(product: Product): List<Product>? =
        runCatching {

            // A product without components gives null; components without an id are skipped.
            if (product.item.components.isNullOrEmpty()) return null

            val ids = product.item.components?.mapNotNull { it.id }

            ids?.let { productRepository.getProducts(it, refresh = false) }

        }.getOrNull()

    private suspend fun getProductDetailBinding(productParameter: ProductParameter): ProductDetailBinding {

        val product = productRepository.getProduct(productParameter, false)

        variations = variations ?: product.item.variations
        featureGroups = featureGroups ?: product.item.featureGroups

        val productItem = createProductItem(product, ProductItem.ProductItemMode.DETAIL)

        // The cached lists are written back onto the new product, so a variant product shows the
        // same variations and feature groups as the first one loaded.
        productItem.product.item.variations = variations
        productItem.product.item.featureGroups = featureGroups

        val item = product.item
        val currentContext = journeyRepository.getJourney()?.currentStoreContext
        // Only store offers available in the journey's current store context become offer items,
        // each paired with the active offering context that matches it.
        val availableStoreOffers = item.getAvailableStoreOffers(currentContext)
        val offerItems =
            availableStoreOffers?.map {
                val contexts = productItem.activeContexts
                val offeringContext = contexts?.getOfferingContextWithOffer(it)

                OfferItem(it, offeringContext)
            }

        // With a seller already chosen, that seller's offer is selected with its cart quantity (0
        // when not in the cart) and the offer items are marked for it. Otherwise the seller comes
        // from the offer the cart item refers to, and setVariantSelection falls back to the
        // focused or first offer when there is none.
        if (activeContextType != null) {
            val offer = availableStoreOffers?.firstOrNull { it.context?.seller?.type == activeContextType }
            val quantity = cart?.getProductQuantity(productItem.product.item.id, offer?.id) ?: 0

            productItem.selectOffer(offer, quantity)

            setVariantSelection(offerItems, activeContextType)

        } else {
            setVariantSelection(
                offerItems,
                offerItems?.firstOrNull {
                    val offerId = productItem.cartItem?.offerId
                    it.offer.id == offerId
                }?.offer?.context?.seller?.type
            )
        }

        return ProductDetailBinding(context, productItem, offerItems)
    }

    /**
     * Builds an item bound to the current cart line, the page's tracking data and the active
     * journey contexts, adds analytics and cart dispatchers, and turns a variation selection error
     * into an Error detail result.
     */
    private fun createProductItem(product: Product, mode: ProductItem.ProductItemMode): ProductItem =
        ProductItem(
            product = product,
            context = context,
            cartItem = cart?.getItem(product.item.id),
            trackingData = productParameter?.trackingData,
            mode = mode,
            activeContexts = journeyRepository.getJourney()?.activeContexts
        ).apply {
            dispatchers.add(
                AnalyticsDispatcher(analyticsManager, this, "PRODUCT", "PRODUCT")
            )
            dispatchers.add(
                ZendevanDispatcher(
                    cartZendevanRepository,
                    sessionRepository,
                    mainNavigationViewModel,
                    this,
                    "PRODUCT",
                    "PRODUCT"
                )
            )
            setOnItemVariationSelection { error ->
                val errorDetail = ErrorDetail(message = error)
                productDetailResult.value = ViewResult.Error(errorDetail)
            }
        }

    private suspend fun getProductVariantBinding(productDetail: Product): ProductVariantBinding? {

        // For VARIANT products the stored binding only gets its selection flags re-applied and
        // nothing is fetched; with no stored binding yet, this returns null.
        if ("VARIANT" == productDetail.item.type) {

            val sizes = variantBinding?.sizes?.map {
                it.selected = it.value == selectedSize
                it
            }?.run { ArrayList(this) }

            val colors =
                variantBinding?.colors?.map {
                    it.selected = it.value == selectedColor
                    return@map it
                }?.run { ArrayList(this) }

            variantBinding = variantBinding?.copy(colors, sizes)

            return variantBinding
        }

        // Otherwise the variants for the current selection are fetched and mapped into
        // VariantItems; a color or size is kept only when it has both a label and a value.
        val productVariants = productVariantRepository.getVariants(
            productDetail,
            selectedColor,
            selectedSize
        )

        variantItems = productVariants?.map {
            VariantItem(
                id = it.id,
                color = it.color?.label?.let { label ->
                    it.color?.value?.let { value -> VariantOption(label, value) }
                },
                size = it.size?.label?.let { label ->
                    it.size?.value?.let { value -> VariantOption(label, value) }
                },
                urlImage = it.urlImage,
                enable = it.enable
            )
        }?.run {
            ArrayList(this)
        }

        // Colors come from the variations kept on the view model, sizes from the loaded product.
        val colors = variations?.firstOrNull {
            it.type == VariationType.COLOR
        }?.values?.map {
            // enabled is true only when a size is selected and the variant with that size and this
            // color has enable false; no matching variant gives false.
            val variant = variantItems?.firstOrNull { variant ->
                variant.size?.value == selectedSize && variant.color?.value == it.value
            }
            VariantValueItem(
                text = it.label?.lowercase(Locale.getDefault()),
                value = it.value,
                selected = it.value == selectedColor,
                enabled = variant?.enable?.not() == true && selectedSize != null,
                urlImage = variant?.urlImage
            )
        }?.run { ArrayList(this) }

        // Colors then take the image of any variant with the same color value that has one; when
        // several match, the last one wins.
        variantItems?.filter { it.urlImage != null }?.forEach {
            colors?.filter { variantColor -> variantColor.value == it.color?.value }
                ?.forEach { color -> color.urlImage = it.urlImage }
        }

        val sizes = productDetail.item.variations?.firstOrNull {
            it.type == VariationType.SIZE
        }?.values?.map {
            // Sizes are matched against the selected color the same way, without requiring a
            // selected color; the positional arguments are text, value, selected and enabled.
            val variant = variantItems?.firstOrNull { variant ->
                variant.size?.value == it.value && variant.color?.value == selectedColor
            }
            VariantValueItem(
                it.label?.lowercase(Locale.getDefault()),
                it.value,
                it.value == selectedSize,
                variant?.enable?.not() == true
            )
        }?.run { ArrayList(this) }

        // Stored so that a later VARIANT product can reuse it.
        variantBinding = ProductVariantBinding(colors = colors, sizes = sizes)

        return variantBinding
    }

    private suspend fun loadCarousel(product: Product) {

        // Marks the merchandising carousel as loading before the lookups below run one after
        // another.
        merchandisingResult.value = ViewResult.IdleState()

        // flowOf receives an already computed value, so the merchandising request runs here first,
        // even when its result ends up unused.
        val merchandisingFlow = flowOf(getMerchandiseSuggestedItems(productId = product.item.id))
        val bundle = getProductAssociate(product)
        val panoplyProducts = getPanoplyProduct(product)

        // Without components, the page product itself is the input for the other-bundle lookup.
        val suggestedOther = bundle ?: listOf(product)
        val otherBundle = getOtherBundle(suggestedOther)

        // When any list has products, panoply and bundle results are published whenever non-null
        // and the suggested result always, even if empty; a product with components but no panoply
        // ids publishes bundle and suggested only.
        if (!bundle.isNullOrEmpty() || !panoplyProducts.isNullOrEmpty() || otherBundle.isNotEmpty()) {
            panoplyProducts?.map {
                createProductItem(
                    it,
                    ProductItem.ProductItemMode.DEFAULT
                )
            }?.let {
                panoplyResult.value = ViewResult.Success(product.item to it)
            }
            bundle?.map {
                createProductItem(
                    it,
                    ProductItem.ProductItemMode.DEFAULT
                )
            }?.let {
                bundleResult.value = ViewResult.Success(product.item to it)
            }
            suggestedResult.value =
                ViewResult.Success(
                    product.item to otherBundle.map {
                        createProductItem(
                            it,
                            ProductItem.ProductItemMode.DEFAULT
                        )
                    }
                )
            return
        }

        // The merchandising carousel is only used when no other carousel has products.
        merchandisingFlow.collectLatest { carouselItem ->
            carouselItem?.let { merchandisingResult.value = ViewResult.Success(it) }
        }
    }

    private fun updateCartQuantity() {
        // Acts only once a detail has loaded and a cart is known; the quantity is that of the cart
        // line with the same product and selected offer, or 0 when there is none.
        if (productDetailResult.value is ViewResult.Success) {
            val binding = (productDetailResult.value as ViewResult.Success<ProductDetailBinding>).data
            val cart = cart ?: return
            val item = cart.items.firstOrNull {
                it.productId == binding.productItem.product.item.id &&
                    it.offerId == binding.productItem.selectedOffer?.id
            }
            binding.productItem.updateQuantity(item?.desiredQuantity ?: 0)
        }
    }

    fun trackClientsReviewsClick() {
        analyticsManager.trackClick("PRODUCT", "PRODUCT", "navigation", "clients_reviews")
    }

    fun trackBrandDetailsClick() {
        analyticsManager.trackClick("PRODUCT", "PRODUCT", "navigation", "brand_details")
    }

    fun trackPageView(productId: String, productName: String) {
        // Tags go name first, then id, and the previous action comes from the stored page
        // parameter.
        val tags = listOf(productName, productId)
        analyticsManager.trackPage("PRODUCT", "PRODUCT", tags) {
            setPreviousAction(productParameter?.previousAction)
        }
    }

    fun getDiscoverBrandAvailable(): LiveData<Boolean> = discoverBrandAvailable

    fun getOfferSelection(): MutableLiveData<LiveDataEvent<ItemOffer>> = offerSelection

    fun getPanoplyResult(): LiveData<ViewResult<Pair<SearchItem, List<ProductItem>>>> = panoplyResult

    fun getBundleResult(): LiveData<ViewResult<Pair<SearchItem, List<ProductItem>>>> = bundleResult

    fun getSuggestedResult(): LiveData<ViewResult<Pair<SearchItem, List<ProductItem>>>> =
        suggestedResult

    fun getProductDetailResultLive(): LiveData<ViewResult<ProductDetailBinding>> =
        productDetailResult

    fun getMerchandisingResultLive(): LiveData<ViewResult<CarouselItem>> =
        merchandisingResult

    fun getVariantResultLive(): LiveData<ViewResult<ProductVariantBinding>> =
        variantResult

    /**
     * These callbacks run only while this object is registered as an observer of a lifecycle;
     * pausing stops page-view tracking and cart-update collection.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun onPause() {
        productDetailResult.removeObserver(productObserver)
        resumeJob?.cancel()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onResume() {
        productDetailResult.observeForever(productObserver)

        // Cancelling the previous job first leaves one collector even if resume arrives twice.
        resumeJob?.cancel()
        resumeJob = viewModelScope.launch {
            cartZendevanRepository.getUpdates().collectLatest {
                updateCartQuantity()
            }
        }
    }

    fun getSelectedColor(): String? = selectedColor

    fun getSelectedSize(): String? = selectedSize

    fun load(productParameter: ProductParameter) {
        // Loading is shown and the parameter stored before anything else, so journey changes can
        // refresh from here on.
        productDetailResult.value = ViewResult.IdleState()
        this.productParameter = productParameter

        viewModelScope.launch {
            // A failure of the first build is kept in the Result and published as an Error after
            // the success branch.
            val productDetailBinding = runCatching {
                getProductDetailBinding(productParameter)
            }

            productDetailBinding.getOrNull()?.let {
                var selected = it
                val defaultSuggestedProduct = it.productItem.product

                val availableOffer = defaultSuggestedProduct.item.getAvailableOffer()

                // The product id attached to the minimum of the available offer's price range is
                // used as the variant to show.
                val productId = availableOffer?.priceRange?.min?.productId

                // The carousels load in a child coroutine so the detail does not wait for them;
                // they use the first build's product.
                async {
                    loadCarousel(defaultSuggestedProduct)
                }

                selectDefaultVariation(defaultSuggestedProduct, productId)

                // With variations and a variant id, the variant binding is published and the
                // detail is rebuilt for that id; a failing rebuild publishes an Error and ends the
                // launch, which also skips the brand lookup.
                if (defaultSuggestedProduct.item.variations != null && productId != null) {
                    getProductVariantBinding(it.productItem.product)?.let { productVariantBinding ->
                        variantResult.value = ViewResult.Success(productVariantBinding)
                    }

                    val productParameterPlusProductId = productParameter.copy(productId = productId)

                    selected = runCatching {
                        getProductDetailBinding(productParameterPlusProductId)
                    }.getOrElse {
                        val errorDetail = ErrorDetail(
                            message = context.getString(R.string.error_loading_product_detail)
                        )
                        productDetailResult.value = ViewResult.Error(errorDetail)
                        return@launch
                    }
                }

                // Without variations or a variant id, the first build is shown as is.
                productDetailResult.value = ViewResult.Success(selected)
            }


            val activeContextType =
                productDetailBinding.getOrNull()?.productItem?.product?.item?.getAvailableOffer()?.context?.seller?.type
            // The brand lookup runs after a successful first build unless its available offer's
            // seller is GROCERY, using the first EAN of that build's product.
            if (productDetailBinding.isSuccess && ActiveContextType.GROCERY != activeContextType) {
                getDiscoverBrand(productDetailBinding.getOrNull()?.productItem?.product?.item?.eans?.firstOrNull())
            }

            productDetailBinding.exceptionOrNull()?.let {
                val errorDetail = ErrorDetail(
                    message = context.getString(R.string.error_loading_product_detail)
                )
                productDetailResult.value = ViewResult.Error(errorDetail)
            }
        }
    }

    fun refresh() {

        // Reloads the variant matching both selected values, or the stored parameter when none
        // matches; with a selection of red and M and a variant item (red, M, id 42), id 42 is
        // reloaded.
        val productParameterPlusProductId = variantItems?.firstOrNull {
            it.color?.value == selectedColor && it.size?.value == selectedSize
        }?.run {
            this.id?.let { productParameter?.copy(productId = it) }
        }

        val refreshParameter = productParameterPlusProductId ?: productParameter

        viewModelScope.launch {

            productDetailResult.value = ViewResult.IdleState()

            try {

                // Before any load there is no parameter, so an Error is published.
                if (refreshParameter == null) {
                    val errorDetail = ErrorDetail(
                        message = context.getString(R.string.error_loading_product_detail)
                    )
                    productDetailResult.value = ViewResult.Error(errorDetail)
                    return@launch
                }

                val productDetailBinding =
                    getProductDetailBinding(refreshParameter)

                productDetailResult.value = ViewResult.Success(productDetailBinding)

                val product = productDetailBinding.productItem.product

                // The variant binding follows the detail; a null binding, as for a VARIANT product
                // with nothing stored yet, leaves only the detail published.
                val productVariantBinding = getProductVariantBinding(product) ?: return@launch

                variantResult.value =
                    ViewResult.Success(productVariantBinding)


            } catch (e: Exception) {
                // Any exception from the build or the variant lookup replaces the detail with an
                // Error, even after Success was already published.
                val errorDetail = ErrorDetail(
                    message = context.getString(R.string.error_loading_product_detail)
                )
                productDetailResult.value = ViewResult.Error(errorDetail)
            }
        }
    }

    /**
     * This only stores the value, and nothing reloads until refresh is called; the same holds for
     * setSelectedSize.
     */
    fun setSelectedColor(color: String?) {
        selectedColor = color
    }

    fun setSelectedSize(size: String?) {
        selectedSize = size
    }

}
