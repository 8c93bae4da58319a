/*
 * Shows one product's detail page. It loads the product through ProductPageDetailViewModel and
 * turns each LiveData state it exposes into views: the data-bound layout, the offer list, the
 * footer, the related-item carousels and the merchandising carousel. Each handler rebuilds its
 * adapter on Success. The adapter is stored only on its RecyclerView, and onDestroyView detaches
 * them all. Size and color choices come back from bottom sheets through onActivityResult with
 * request codes 2001 and 2002, update the view model's selection, then call refresh. Navigation to
 * web pages and other products posts one-shot events on a NavigationViewModel scoped to the
 * hosting nav graph.
 */
package com.tortevio.product.ui.detail

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.util.dpToPx
import app.event.Event as LiveDataEvent
import com.tortevio.core.navigation.NavigationAction
import com.tortevio.core.navigation.NavigationViewModel
import com.tortevio.core.navigation.data.ProductParameter
import com.tortevio.core.navigation.data.WebviewParameter
import com.tortevio.core.remoteconfig.RemoteConfig
import com.tortevio.core.repositories.search.data.SearchItem
import com.tortevio.core.repositories.search.data.isTypeBundle
import com.tortevio.product.ProductDestinations
import com.tortevio.product.ProductDrawables
import com.tortevio.product.ProductLayouts
import com.tortevio.product.databinding.BadgeBinding
import com.tortevio.product.databinding.ProductItemBinding
import com.tortevio.product.databinding.ProductPageBinding
import com.tortevio.product.zendevan.ZendevanDialog
import com.tortevio.product.ui.base.BaseFragment
import com.tortevio.product.ui.detail.adapter.DetailAdapter
import com.tortevio.product.ui.detail.adapter.FooterAdapter
import com.tortevio.product.ui.detail.adapter.FooterItem
import com.tortevio.product.ui.detail.adapter.ItemsAdapter
import com.tortevio.product.ui.detail.adapter.MerchandisingAdapter
import com.tortevio.product.ui.items.BadgeItem
import com.tortevio.product.ui.items.CarouselRecommendedItem
import com.tortevio.product.ui.items.CarouselType
import com.tortevio.product.ui.items.ProductDetailBinding
import com.tortevio.product.ui.items.ProductItem
import com.tortevio.product.ui.items.ProductVariantBinding
import com.tortevio.product.ui.merchandising.items.CarouselItem
import com.tortevio.product.ui.pririVan.adapter.OfferAction
import com.tortevio.product.ui.pririVan.adapter.OfferAdapter
import com.tortevio.product.ui.pririVan.items.OfferItem
import com.tortevio.product.variant.color.ColorBottomSheet
import com.tortevio.product.variant.data.VariantValueItem
import com.tortevio.product.variant.size.SizeBottomSheet
import com.tortevio.ui.base.error.ErrorDetail
import com.tortevio.ui.bindings.dividerDecoration
import app.ui.extensions.setVisible
import com.tortevio.ui.data.UiState
import app.ui.extensions3.hideKeyboard
import app.ui.extensions3.observeEvents
import com.tortevio.ui.navigator.findNavHostFragment
import com.tortevio.ui.recyclerview.ListDivider
import com.google.android.material.snackbar.Snackbar
import java.lang.ref.WeakReference
import org.koin.android.ext.android.inject
import org.koin.android.viewmodel.ViewModelOwner
import org.koin.android.viewmodel.ext.android.viewModel
import org.koin.android.viewmodel.koin.getViewModel
import org.koin.core.parameter.parametersOf
import org.koin.java.KoinJavaComponent

/**
 * Product page screen built on BaseFragment with the PRODUCT_PAGE_DETAIL layout. Every view access
 * goes through the generated ProductPageBinding.
 */
class ProductPageDetailFragment :
    BaseFragment<ProductPageBinding, ProductPageDetailViewModel>(ProductLayouts.PRODUCT_PAGE_DETAIL) {

    /**
     * The screen name and the analytics name are both the constant "PRODUCT".
     */
    override val screenName: String
        get() = "PRODUCT"

    override val analyticsName: String
        get() = "PRODUCT"

    override val toolbarTitle: String?
        get() = null

    /**
     * This property and the four adapter properties below have no field of their own: they read
     * and write the adapter of a RecyclerView. Setting null detaches the adapter from the view.
     * The getter returns null when the view holds no adapter or one of another type.
     */
    private var mainAdapter: DetailAdapter?
        get() = binding.recyclerMain.adapter as? DetailAdapter
        set(value) {
            binding.recyclerMain.adapter = value
        }

    private var pririVanAdapter: OfferAdapter?
        get() = binding.variants.recyclerOffers.adapter as? OfferAdapter
        set(value) {
            binding.variants.recyclerOffers.adapter = value
        }

    private var footerAdapter: FooterAdapter?
        get() = binding.recyclerFooter.adapter as? FooterAdapter
        set(value) {
            binding.recyclerFooter.adapter = value
        }

    private var itemsAdapter: ItemsAdapter?
        get() = binding.recyclerItems.adapter as? ItemsAdapter
        set(value) {
            binding.recyclerItems.adapter = value
        }

    private var merchandisingAdapter: MerchandisingAdapter?
        get() = binding.recyclerMerchandising.adapter as? MerchandisingAdapter
        set(value) {
            binding.recyclerMerchandising.adapter = value
        }

    /**
     * Each argument is read once, on first use; a missing key or a value of the wrong type yields
     * null because of the safe cast.
     */
    private val productId: String? by lazy { arguments?.get("EXTRA_PRODUCT_ID") as? String }
    private val productParameter: ProductParameter? by lazy { arguments?.get("EXTRA_PRODUCT_PARAMETER") as? ProductParameter }
    private val productReference: String? by lazy { arguments?.get("EXTRA_PRODUCT_REFERENCE") as? String }

    /**
     * Koin builds the view model with the navigator as a parameter, so the first access here also
     * resolves the navigator and needs a NavController.
     */
    override val viewModel: ProductPageDetailViewModel by viewModel { parametersOf(navigator) }

    // Shared with the navigation graph that hosts this fragment
    private val navigator: NavigationViewModel by lazy {
        val navHostFragment = findNavHostFragment(false, false)
        // When no nav host fragment is found, it falls back to the controller that
        // findNavController finds for this fragment.
        val navController = navHostFragment?.navController ?: findNavController()
        // The store owner comes from the graph's id, so every fragment in the same graph gets the
        // same NavigationViewModel instance.
        val storeOwner = navController.getViewModelStoreOwner(navController.graph.id)
        KoinJavaComponent.getKoin().getViewModel(
            qualifier = null,
            owner = { ViewModelOwner.from(storeOwner) },
            clazz = NavigationViewModel::class,
            parameters = { parametersOf(navController, navHostFragment) },
        )
    }

    /**
     * Injected lazily by Koin and used only to read the customer reviews and terms URLs.
     */
    private val remoteConfig: RemoteConfig by inject()

    // Expands the footer shortly after the page is set up
    private var loadingRunnable: Runnable = Runnable { binding.expanded = true }

    override fun onCreate(savedInstanceState: Bundle?) {
        // This observer uses the fragment's own lifecycle, not the view's, so it is registered
        // only once per fragment instance.
        super.onCreate(savedInstanceState)

        // Tracks the page view once, as soon as the product is loaded
        viewModel.loadState.observe(this, object : Observer<UiState<ProductDetailBinding>> {
            // Because this is an anonymous object rather than a lambda, `this` is the observer
            // itself and it can unregister itself.
            override fun onChanged(data: UiState<ProductDetailBinding>) {
                if(data is UiState.Success) {
                    viewModel.loadState.removeObserver(this)
                    val data = data.data
                    viewModel.trackPageView(data.searchItem.id, data.productItem.reference)
                }
            }
        })
    }

    /**
     * Detaches each adapter from its RecyclerView before the base class tears the view down.
     */
    override fun onDestroyView() {
        mainAdapter = null
        pririVanAdapter = null
        itemsAdapter = null
        merchandisingAdapter = null
        footerAdapter = null
        super.onDestroyView()
    }

    override fun initObservers() {
        super.initObservers()

        // A full ProductParameter argument wins. Otherwise one is built from the id and the
        // reference. For example, id "42" with no reference gives ProductParameter(id = "42",
        // references = []) because listOfNotNull drops the null.
        viewModel.load(productParameter ?: ProductParameter(id = productId, references = listOfNotNull(productReference)))

        viewModel.showZendevan.observeEvents(
            this,
        ) {
            // Each event from showZendevan shows a new dialog in the parent fragment manager under
            // the dialog's own tag.
            ZendevanDialog.newInstance(it).show(
                parentFragmentManager,
                ZendevanDialog.tag(),
            )
        }

        // Any scroll of the outer scroll view hides the soft keyboard.
        binding.recyclerScroll.setOnScrollChangeListener(View.OnScrollChangeListener { view, x, y, oldX, oldY -> onScrollChanged(view, x, y, oldX, oldY) })

        // The main list gets an 8 dp divider, and the offers list gets a vertical ListDivider
        // drawn with the product divider drawable.
        binding.recyclerMain.dividerDecoration(8f.dpToPx())
        binding.variants.recyclerOffers.addItemDecoration(
            ListDivider(requireContext(), RecyclerView.VERTICAL).apply {
                setDrawable(ContextCompat.getDrawable(requireContext(), ProductDrawables.divider))
            }
        )

        // loadState has a second observer here, beside the one-shot tracking observer from
        // onCreate; this one handles every state for the life of the fragment.
        viewModel.loadState.observe(this, ::handleProductState)

        viewModel.variantsState.observe(this, ::handleVariants)

        viewModel.footerState.observe(this, ::handleFooterList)

        viewModel.merchandisingState.observe(this, ::handleMerchandising)

        viewModel.suggestedState.observe(this, ::handleBundles)

        viewModel.panoplyState.observe(this, ::handlePanoply)

        viewModel.discoverBrandAvailable.observe(this) { isAvailable ->
            binding.btDiscoverBrand.setVisible(isAvailable)
        }

        binding.onLoadClick = View.OnClickListener { onLoadClick(it) }

        binding.onReviewsClick = View.OnClickListener { onTermsClick(it) }

        // This first listener builds the reviews URL with a query parameter. handleProductState
        // replaces it with the product-based variant once a product loads.
        binding.onCustomerReviewsClick = View.OnClickListener { view -> openReviewsWithQuery(view) }

        binding.onBrandClick = View.OnClickListener { openBrandDiscover(it) }

        // After DELAY ms the footer is forced open through loadingRunnable.
        postDelayed(loadingRunnable, DELAY)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        ListDivider(requireContext(), RecyclerView.HORIZONTAL)
            .setDrawable(ContextCompat.getDrawable(requireContext(), ProductDrawables.divider))
    }

    private fun onScrollChanged(view: View, x: Int, y: Int, oldX: Int, oldY: Int) {
        // The isAdded check and the null-safe activity skip the call when a scroll event arrives
        // while the fragment is not attached.
        if (isAdded) activity?.hideKeyboard()
    }

    private fun handleProductState(state: UiState<ProductDetailBinding>) {
        // Error shows either the ErrorDetail's own presentation or, if there is a message, a long
        // Snackbar; an error without a message shows nothing.
        when (state) {
            is UiState.Error -> {
                if (state is ErrorDetail) {
                    state.show(binding.root, 0)
                } else {
                    state.error.message?.let { message ->
                        Snackbar.make(binding.root, message, Snackbar.LENGTH_LONG).show()
                    }
                }
            }

            is UiState.Loading -> {
                binding.loading = true
            }

            is UiState.Success -> {
                binding.loading = false

                state.data.let { productDetail ->
                    productDetail.productItem.setLifecycle(WeakReference(this))
                    // Badges go into layoutBadgesContainer through addBadgeViews; the info items
                    // below go into layoutBadges.
                    addBadgeViews(productDetail.productItem.badges)
                    binding.productDetail = productDetail
                    productDetail.productItem.bindToLifecycle(this)
                    mainAdapter = DetailAdapter(productDetail.items)
                    binding.recyclerMain.adapter = mainAdapter
                    // When offers is null or empty, no offer adapter is built and the offers list
                    // keeps whatever adapter it already has.
                    productDetail.offers
                        ?.takeIf { offers -> offers.isNotEmpty() }
                        ?.let { offers ->
                            pririVanAdapter = OfferAdapter(offers, viewLifecycleOwner) { offerItem, action ->
                                when (action) {
                                    // SELECT rebuilds the page binding for the chosen offer.
                                    // SWITCH_STORE is handed to the product item.
                                    OfferAction.SELECT -> switchOffer(offers, productDetail, offerItem)
                                    OfferAction.SWITCH_STORE -> {
                                        productDetail.productItem.switchStore()
                                    }

                                }
                            }
                            binding.variants.recyclerOffers.adapter = pririVanAdapter
                        }

                    // Clearing first means a repeated Success replaces the info rows rather than
                    // duplicating them.
                    binding.layoutBadges.removeAllViews()
                    productDetail.productItem.infoItems.map { item ->
                        val itemBinding = ProductItemBinding.inflate(
                            LayoutInflater.from(context),
                            binding.root as ViewGroup,
                            false,
                        )
                        itemBinding.item = item
                        binding.layoutBadges.addView(itemBinding.root)
                    }

                    binding.onCustomerReviewsClick = View.OnClickListener { view -> openReviewsWithProduct(productDetail, this, view) }
                }
            }

            else -> {}
        }
    }

    private fun openReviewsWithProduct(productDetail: ProductDetailBinding, fragment: ProductPageDetailFragment, view: View) {
        // Navigates only when the product allows reviews and remote config has a customer reviews
        // URL; otherwise the click does nothing.
        if(productDetail.productItem.isReviewsEnabled()) {
            fragment.remoteConfig.get(RemoteConfig.Key.URL_CUSTOMER_REVIEWS, null)?.let { url ->
                val webviewUrl = url + fragment.binding.productDetail?.searchItem?.id
                val action = NavigationAction(ProductDestinations.toWebview) {
                    putParcelable("EXTRA_WEBVIEW_PARAMETER", WebviewParameter(webviewUrl, null, false))
                }

                fragment.navigator.navigate.postValue(LiveDataEvent(action))

                // The click is tracked after the navigation event is posted, and only when a URL
                // was found.
                fragment.viewModel.trackClientsReviewsClick()
            }

        }
    }

    private fun openReviewsWithQuery(view: View) {
        remoteConfig.get(RemoteConfig.Key.URL_CUSTOMER_REVIEWS, null)?.let {
            // Uri.Builder adds the id as an encoded productId query parameter, so a base that
            // already has a query string gets "&productId=…" appended.
            val url = Uri.parse(it).buildUpon()
                .appendQueryParameter("productId", binding.productDetail?.searchItem?.id)
                .build()
                .toString()
            val action = NavigationAction(ProductDestinations.toWebview) {
                putParcelable("EXTRA_WEBVIEW_PARAMETER", WebviewParameter(url, null, false))
            }
            // Here tracking happens before the navigation event is posted.
            viewModel.trackClientsReviewsClick()
            navigator.navigate.postValue(LiveDataEvent(action))
        }
    }

    private fun handleVariants(state: UiState<ProductVariantBinding>) {
        // Only Success is handled: it rebinds both picker listeners and shows the view model's
        // current size and color labels.
        when (state) {
            is UiState.Success -> {
                binding.sectionLoading = false

                state.data.let { productVariant ->
                    binding.variants.onSizeClick = View.OnClickListener { openSizePicker(productVariant, this, it) }
                    binding.variants.onColorClick = View.OnClickListener { openColorPicker(productVariant, this, it) }
                    binding.variants.colorRow.label.text = viewModel.selectedColor
                    binding.variants.sizeRow.label.text = viewModel.selectedSize
                }
            }
            else -> {}
        }
    }

    private fun openSizePicker(productVariant: ProductVariantBinding, fragment: ProductPageDetailFragment, view: View) {
        // When the variant has no sizes, no sheet opens. The target fragment and request code 2001
        // route the picked value back to onActivityResult.
        productVariant.sizes?.let {
            val dialog = SizeBottomSheet.newInstance(it)
            dialog.setTargetFragment(fragment, 2001)
            dialog.show(fragment.parentFragmentManager, "ChoiceVariantSizeBottomSheetDialog")
        }
    }

    private fun openColorPicker(productVariant: ProductVariantBinding, fragment: ProductPageDetailFragment, view: View) {
        // Same flow as the size picker, with colors and request code 2002.
        productVariant.colors?.let {
            val dialog = ColorBottomSheet.newInstance(it)
            dialog.setTargetFragment(fragment, 2002)
            dialog.show(fragment.parentFragmentManager, "ChoiceVariantColorBottomSheetDialog")
        }
    }

    private fun handleFooterList(state: UiState<Pair<SearchItem, List<FooterItem>>>) {
        // On Success the footer becomes visible with a vertical list. Any other state only clears
        // sectionLoading and leaves the footer as it is.
        when (state) {
            is UiState.Success -> {
                binding.sectionLoading = false
                binding.footerVisible = true

                footerAdapter = FooterAdapter(state.data.second, ::onFooterClick)
                binding.recyclerFooter.apply {
                    layoutManager = LinearLayoutManager(binding.root.context, RecyclerView.VERTICAL, false)
                    adapter = footerAdapter
                }
                binding.apply {
                    // The toggle button flips the expanded flag.
                    buttonToggle.setOnClickListener(::toggleExpanded)
                }
                // post defers expansion until the RecyclerView has processed its pending layout.
                binding.recyclerFooter
                    .post(::expandContent)
            }
            else -> binding.sectionLoading = false
        }
    }

    /**
     * Every footer item click opens the terms page, whatever was clicked.
     */
    private fun onFooterClick(view: View) {
        openCgu()
    }

    private fun toggleExpanded(view: View) {
        // A null flag counts as expanded, so the first toggle from null collapses the footer.
        binding.apply { expanded = !(expanded ?: true) }
    }

    private fun expandContent() {
        binding.apply { expanded = true }
    }

    private fun handleMerchandising(state: UiState<CarouselItem>) {
        // sectionLoading is true only while this state is Loading, whatever the other sections
        // report.
        binding.sectionLoading = state is UiState.Loading
        when(state) {

            is UiState.Success -> {
                // Success wraps the products in a single RECOMMENDATION carousel whose title comes
                // from the carousel item and the current context.
                merchandisingAdapter = MerchandisingAdapter(
                    WeakReference(this),
                    viewLifecycleOwner,
                    listOf(
                        CarouselRecommendedItem(
                            type = CarouselType.RECOMMENDATION,
                            list = state.data.products,
                            title = state.data.getTitle(requireContext())
                        )
                    )
                )
            }
            else -> {}
        }
    }

    /**
     * Bundles and panoply both feed recyclerItems through showItemsList, so whichever non-empty
     * Success arrives last replaces the other.
     */
    private fun handleBundles(state: UiState<Pair<SearchItem, List<ProductItem>>>) {
        when (state) {
            is UiState.Success -> {
                binding.sectionLoading = false

                val items = mutableListOf<CarouselRecommendedItem>()

                // The carousel type follows the search item: a bundle item gives BUNDLE, anything
                // else gives ARTICLE.
                val type = state.data.first.let {
                    if (it.isTypeBundle) CarouselType.BUNDLE else CarouselType.ARTICLE
                }

                // An empty list shows nothing and leaves any earlier carousel in place.
                if (state.data.second.isNotEmpty()) {
                    items.add(CarouselRecommendedItem(type = type, list = state.data.second))
                    showItemsList(items)
                }
            }
            else -> binding.sectionLoading = false
        }
    }

    private fun handlePanoply(state: UiState<Pair<SearchItem, List<ProductItem>>>) {
        when (state) {
            is UiState.Success -> {
                binding.sectionLoading = false

                val items = mutableListOf<CarouselRecommendedItem>()

                // Same rule as handleBundles, with the fixed PANOPLY type.
                if (state.data.second.isNotEmpty()) {
                    items.add(CarouselRecommendedItem(type = CarouselType.PANOPLY, list = state.data.second))
                    showItemsList(items)
                }
            }
            else -> binding.sectionLoading = false
        }
    }

    private fun showItemsList(list: List<CarouselRecommendedItem>?) {
        // A null list leaves the current items adapter untouched.
        list?.let {
            itemsAdapter = ItemsAdapter(WeakReference(this), viewLifecycleOwner, list)
        }
    }

    private fun onLoadClick(view: View) {
        // Posts an openProduct event for the bound product's item only when the binding has a
        // product detail with a product item and a product.
        binding.productDetail?.run {
            productItem?.apply {
                product?.let { product ->
                    navigator.openProduct.postValue(LiveDataEvent(WeakReference(product.item)))
                }
            }
        }
    }

    private fun onTermsClick(view: View) {
        openCgu()
    }

    private fun openBrandDiscover(view: View) {
        val url = viewModel.brandLink
        // A null or blank brand link makes the click a no-op.
        if (url.isNullOrBlank()) return

        binding.btDiscoverBrand.setVisible(true)

        // Unlike the other web page actions, the brand link goes in the second WebviewParameter
        // slot and the first is null.
        NavigationAction(ProductDestinations.toWebview) {
            putParcelable("EXTRA_WEBVIEW_PARAMETER", WebviewParameter(null, url, false))
        }.let { action ->
            viewModel.trackBrandDetailsClick()
            navigator.navigate.postValue(LiveDataEvent(action))
        }
    }

    private fun openCgu() {
        // Nothing happens when remote config has no terms URL. Both the footer click and the
        // reviews button use this method.
        remoteConfig.get(RemoteConfig.Key.URL_CGU, null)?.let { url ->
            NavigationAction(ProductDestinations.toWebview) {
                putParcelable("EXTRA_WEBVIEW_PARAMETER", WebviewParameter(url, null, false))
            }.let { action ->
                navigator.navigate.postValue(LiveDataEvent(action))
            }
        }
    }

    private fun switchOffer(list: List<OfferItem>, productDetail: ProductDetailBinding, offer: OfferItem) {
        // The view model records the new selection with the offer's seller type, which can be null
        // along the chain.
        viewModel.updateOfferSelection(list, offer.offer.context?.seller?.type)

        // apply changes the existing productItem, so `product` is the same object. The quantity is
        // the cart count for this product and offer, or 0 when there is no cart or no count.
        val product = productDetail.productItem.apply {
            setOffer(
                offer = offer.offer,
                quantity = viewModel.cart?.getProductQuantity(
                    productId = productDetail.productItem.product.item.id,
                    offerId = offer.offer.id,
                ) ?: 0,
            )
        }

        // A new ProductDetailBinding is built around the updated item and goes through the same
        // steps as the Success branch: lifecycle, badges, binding, bindToLifecycle.
        ProductDetailBinding(requireContext(), product).apply {
            productItem.setLifecycle(WeakReference(this@ProductPageDetailFragment))

            addBadgeViews(productItem.badges)

            binding.productDetail = this

            productItem.bindToLifecycle(this@ProductPageDetailFragment)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // resultCode is not checked. A result without data sets the selection and its label to
        // null.
        when (requestCode) {
            2001 -> {
                val size = data?.getParcelableExtra<VariantValueItem>("SIZE_VALUE")
                viewModel.selectedSize = size?.label
                binding.variants.sizeRow.label.text = size?.label
                // Picking the default size clears the color selection; the 2002 branch clears the
                // size when the default color is picked.
                if (size?.isDefault == true) {
                    viewModel.selectedColor = null
                    binding.variants.colorRow.label.text = null
                }
            }

            2002 -> {
                val color = data?.getParcelableExtra<VariantValueItem>("COLOR_VALUE")
                viewModel.selectedColor = color?.label
                binding.variants.colorRow.label.text = color?.label
                if (color?.isDefault == true) {
                    viewModel.selectedSize = null
                    binding.variants.sizeRow.label.text = null
                }
            }

            else -> {
                // Other request codes go to the base class and return early, so refresh runs only
                // after a size or color result.
                super.onActivityResult(requestCode, resultCode, data)
                return
            }
        }

        viewModel.refresh()
    }

    private fun addBadgeViews(items: List<BadgeItem>?) {
        // The container is cleared first. A null list leaves it empty, and each badge is inflated
        // and added in list order.
        binding.layoutBadgesContainer.removeAllViews()

        items?.map { item ->
            val itemBinding = BadgeBinding.inflate(
                LayoutInflater.from(context),
                binding.root as ViewGroup,
                false,
            )
            itemBinding.badge = item
            binding.layoutBadgesContainer.addView(itemBinding.root)
        }
    }

    companion object {
        /**
         * Milliseconds to wait before loadingRunnable expands the footer.
         */
        private const val DELAY = 200L
    }
}
