/*
 * Renders one product detail page and turns user actions on it into view-model calls or
 * navigation. While the fragment is resumed it subscribes to viewModel.viewState for the loading,
 * error, carousel and product-detail states, and to viewModel.actionState for one-off actions such
 * as dialogs, bottom sheets, files and web pages. A product-detail state goes through
 * bindProductState, which stores it in productDetailState, fills the static sections, and then
 * calls openOfferDetails for the selected offer. openOfferDetails binds prices, flaps, discounts,
 * taxes and both add-to-cart views, the inline one and the sticky one. The callback bundles
 * (productCallbacks, productActions, offerCallbacks, deepLinkCallbacks) read productDetailState,
 * so most handlers need at least one product-detail state to have been bound first.
 */
package com.tortevio.online.pdp

import app.offer.ui.ProductCarouselAdapter
import app.offer.ui.FeatureSectionAdapter
import app.gallery.ImageAdapter
import app.offer.ui.PririVanAdapter
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.StyleSpan
import android.text.style.UnderlineSpan
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.SimpleItemAnimator
import com.tortevio.core.BaseBindingFragment as BaseFragment
import app.bundle.PackBundle
import com.tortevio.authentication.model.User
import com.tortevio.browsertabs.BrowserTabs
import com.tortevio.core.ErrorTypeState
import com.tortevio.core.IconMessageState
import com.tortevio.core.SnackBarCustomType
import com.tortevio.core.showSnackBar
import com.tortevio.core.R as CoreR
import com.tortevio.core.route.activity.PhotoGalleryRouteParameter
import com.tortevio.core.route.activity.StoreLocatorMode
import com.tortevio.core.route.activity.StoreLocatorRouteParameter
import com.tortevio.core.route.dialog.AddProductToWishlistBottomSheetDialogArgs
import com.tortevio.core.route.dialog.CouponBottomSheetDialogArgs
import com.tortevio.core.route.dialog.ProductOfferBottomSheetDialogArgs
import com.tortevio.core.route.dialog.ProductPririVanBottomSheetDialogArgs
import com.tortevio.core.route.dialog.ProductPririVanBottomSheetRoute
import com.tortevio.core.route.dialog.ProductSubstitutionBottomSheetDialogArgs
import com.tortevio.core.route.dialog.ProductSuggestBottomSheetDialogArgs
import com.tortevio.core.route.fragment.PdpRouteParameter
import com.tortevio.core.route.fragment.PlpRouteParameter
import com.tortevio.core.route.fragment.WebviewRouteParameter
import base.viewBinding
import com.tortevio.core.viewmodel.BottomBarEvent
import com.tortevio.core.viewmodel.BottomBarViewModel
import com.tortevio.core.viewmodel.ToolbarAction
import com.tortevio.core.viewmodel.ToolbarUi
import com.tortevio.core.viewmodel.ToolbarViewModel
import com.tortevio.deeplink.repository.model.DeepLinkViewModel
import com.tortevio.design.state.OfferState
import com.tortevio.design.state.PriceUi
import com.tortevio.design.state.TrackingState
import com.tortevio.design.view.AddToCartView
import com.tortevio.design.view.PopInPromoView
import com.tortevio.online.R
import com.tortevio.online.databinding.FragmentPdpBinding
import com.tortevio.online.databinding.ItemMediaBinding
import com.tortevio.online.databinding.ItemPdpIconBinding
import com.tortevio.online.pdp.behavior.StickyAddToCardBehavior
import com.tortevio.product.variant.route.ChoiceVariantDialogArgs
import com.bumptech.glide.Glide
import com.fondesa.kpermissions.allGranted
import com.fondesa.kpermissions.extension.permissionsBuilder
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import dataflow.R as DataflowR
import app.branotix.model.BranoTixActions
import labeltext.LabelKey
import design.R as DesignR
import app.util.buildSimpleDialog
import app.util.capitalizeFirst
import app.util.buildTwoButtonDialog
import app.util.buildPositiveDialog
import app.util.runWhenResumed
import app.util.observeOnMain
import app.util.toHexColorString
import fr.tortevio.mobileapps.product.shared.v0.AppPdpIcon
import fr.tortevio.mobileapps.product.shared.v0.AppPdpOfferDeliveryChannel
import fr.tortevio.mobileapps.product.shared.v0.AppPdpOfferType
import fr.tortevio.mobileapps.product.shared.v0.AppPdpRating
import fr.tortevio.mobileapps.product.shared.v0.AppPdpSellerType
import javax.inject.Inject
import app.offer.UpdateQuantity
import app.offer.CartAction
import app.offer.ProductAction
import app.offer.ActionChip
import app.ui.decoration.SpacingItemDecoration
import app.offer.ProductFlapState
import app.offer.ActionConfig
import app.offer.ProductCallbacks
import app.permission.RuntimePermissions
import productui.R as ProductR
import app.favorites.mapping.toDiscountState
import rating.R as RatingR
import app.navigation.route.ProductRouteProvider
import app.disposables.addTo
import app.disposables.pauseDisposables
import app.navigation.LauncherNavigator
import app.product.detail.ProductMedia
import app.product.detail.OfferCallbacks
import app.product.detail.OfferUiState
import app.product.detail.ProductActions
import app.product.detail.ProductDetailUi
import app.product.detail.VariantLabel
import app.product.detail.VariantClickUi
import theme.R as ThemeR
import snackbar.ActionSnackbar
import tooltip.Tooltip
import tooltip.TooltipArrow
import tooltip.TooltipPosition
import app.ui.extensions2.bindCoupon
import app.ui.extensions2.bindFlap
import app.ui.extensions3.hideKeyboard
import app.databinding.CouponBinding
import app.databinding.ItemFlapBinding
import app.ui.extensions.setBackgroundTintHex
import app.ui.extensions.setTextColorRes
import app.ui.extensions.setStrikeThrough
import app.ui.extensions.setVisible
import navigation.NavigationAction
import app.ui.extensions3.loadRoundedImage
import app.ui.extensions3.setTextOrHide
import dagger.Lazy

class PDPFragment : PDPFragmentBase() {

    override val viewBinding: FragmentPdpBinding by viewBinding()
    /**
     * Scoped to this fragment, unlike the three activity-scoped view models below, which are
     * shared with the host activity and any other fragment that asks for them.
     */
    override val viewModel: PDPViewModel by viewModels()
    private val bottomBarViewModel: BottomBarViewModel by activityViewModels()
    private val toolbarViewModel: ToolbarViewModel by activityViewModels()
    private val deepLinkViewModel: DeepLinkViewModel by activityViewModels()
    /**
     * Lazy because property initialisers run in declaration order and productCallbacks and
     * deepLinkCallbacks are declared further down; an eager initialiser here would pass them
     * before they exist. The adapter is first built when onViewCreated attaches it to rvCarousel.
     */
    private val carouselAdapter by lazy { ProductCarouselAdapter(productCallbacks, deepLinkCallbacks) }

    /**
     * Injected as a dagger Lazy, so the route provider is only created on the first read of
     * router; later reads get the same instance back.
     */
    @Inject
    internal lateinit var _router: Lazy<ProductRouteProvider>
    internal val router: ProductRouteProvider get() = _router.get()

    @Inject
    lateinit var browserTabs: BrowserTabs

    /**
     * Assigned only in bindProductState. Share, image zoom, offer callbacks and openOfferDetails
     * all read it and throw if no product-detail state has been bound yet; only the Dismiss action
     * checks isInitialized first.
     */
    lateinit var productDetailState: ProductDetailUi

    /**
     * Assigned only in setupOfferAdapter, which skips a product with a single grocery offer, so
     * the offer-selection callback depends on the offer list having been built.
     */
    private lateinit var offerAdapter: PririVanAdapter

    /**
     * Replaced by a new adapter on every bindProductState call.
     */
    private lateinit var headingAdapter: FeatureSectionAdapter

    /**
     * Built in onCreate and launched from the login-required dialog.
     */
    internal var signInRoute: LauncherNavigator? = null

    /**
     * Registered as a field initialiser so registration happens while the fragment is created,
     * which the activity-result API requires. The launcher is passed to viewModel.onShare, and its
     * result comes back in onVariantResult.
     */
    private val activityResultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ::onVariantResult)

    /**
     * The tooltip shown for the first short-expiry add; kept so that onPause and a tap on the
     * tooltip can dismiss it.
     */
    internal var tooltip: Tooltip? = null

    /**
     * Kept so that each rebind can detach the previous mediator before attaching a new one to the
     * same tab layout and pager.
     */
    private var tabMediator: TabLayoutMediator? = null

    /**
     * Only a RESULT_OK result is forwarded. The package name is taken from the component of the
     * returned intent and may be null; it is passed with the current product state to
     * viewModel.onShareAppChosen.
     */
    private fun onVariantResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            val selectedPackageName = result.data?.component?.packageName
            viewModel.onShareAppChosen(selectedPackageName, productDetailState, requireContext())
        }
    }

    /**
     * A null flap hides the view. A flap with only a label is shown but not clickable, because a
     * click handler is attached only when its description or its url is non-blank.
     */
    private fun showHeaderFlap(headerFlap: ProductFlapState?) {
        viewBinding.flap.isVisible = headerFlap != null
        viewBinding.flap.text = headerFlap?.label
        headerFlap?.textColor?.let { viewBinding.flap.setBackgroundTintHex(it) }
        // Cleared before the early return so a click handler from a previously bound flap cannot
        // stay on a flap that has neither description nor url.
        viewBinding.flap.setOnClickListener(null)
        if (headerFlap?.description.isNullOrBlank() && headerFlap?.url.isNullOrBlank()) return
        viewBinding.flap.setOnClickListener {
            headerFlap?.let(::onFlapClick)
        }
    }

    /**
     * The view model decides what a flap tap does and receives a lambda that it can call to
     * request storage permissions; that lambda reports back through the view model's callback
     * whether every requested permission was granted.
     */
    private fun onFlapClick(flap: ProductFlapState) {
        viewModel.onFlapClicked(flap) { callback ->
            val permission = RuntimePermissions.StoragePermissions
            // The primary permission and the spread additional ones go into a single kpermissions
            // request.
            val request = permissionsBuilder(permission.primaryPermission, *permission.additionalPermissions).build()
            // The listener is added before send() so the result cannot arrive before anyone is
            // listening.
            request.addListener { result -> callback(result.allGranted()) }
            request.send()
        }
    }

    // Tabs only serve as page indicators for the image pager.
    private fun productOfferTabConfigured(tab: TabLayout.Tab, position: Int) = Unit

    /**
     * The first handler opens a url through the view model. The second hands the url and then the
     * result to the activity-scoped deep-link view model, in that order.
     */
    private val deepLinkCallbacks = BranoTixActions(
        { viewModel.openUrl(it) },
        { url, result ->
            url.let { deepLinkViewModel.dispatchUrl(it) }
            result.let { deepLinkViewModel.dispatchResult(it) }
        }
    )

    /**
     * Handlers are positional. The first one handles a tap on a carousel product: if the product
     * carries ProductTracking with a detail-page beacon, that beacon url is opened through the
     * view model before the product's own detail page is opened.
     */
    private val productCallbacks = ProductCallbacks(
        { product ->
            val sponsored = product.tracking as? TrackingState.ComponentTracking.ProductTracking
            sponsored
                ?.clickDetailPageBeacon
                ?.let { onClickBeacon ->
                    Log.d(
                        "TRACKING -> Retail Media :",
                        "SponsoredProduct onClickBeacon detail -> ${product.name}"
                    )
                    viewModel.openUrl(onClickBeacon)
                }
            // Navigation happens whether or not a beacon was fired, so an unsponsored product goes
            // straight to its page.
            openPdpById(product.id)
        },
        { type, product ->
            // Track sponsored product on recommendation carousel in PdP when add to cart is clicked
            val sponsored = product.tracking as? TrackingState.ComponentTracking.ProductTracking
            sponsored
                ?.clickAddToCartBeacon
                ?.let { onAddToCartBeacon ->
                    Log.d(
                        "TRACKING -> Retail Media :",
                        "SponsoredProduct onAddToCart -> ${product.name}"
                    )
                    viewModel.openUrl(onAddToCartBeacon)
                }
            // The cart change is forwarded after any add-to-cart beacon has been sent.
            viewModel.addToCart(type)
        },
        { product, quantity -> viewModel.onProductCardClicked(product, quantity) },
        { viewModel.onProductDeselected(it.id) },
        { viewModel.onProductCardStateChanged(it) },
        { viewModel.onOfferClicked(it.id) },
        { viewModel.addToCart(it) },
        { action, product, quantity -> viewModel.onCartActionWithBundle(action, product, quantity) },
        { viewModel.onProductTapped(it.id) },
        { viewModel.onAvailabilityChanged(it.id, !it.isNotSold) },
        { onFlapClick(it) },
        {}
    )

    /**
     * Positional handlers used by this page. The first opens the photo gallery at the tapped
     * position and does nothing for an empty image list. The variant handler opens the variant
     * chooser with the product id, the current variant and the variant type, and reloads through
     * onVariantChanged with the chosen id. The last one asks for confirmation before it opens a
     * url.
     */
    private val productActions = ProductActions(
        { images, position ->
            if (images.isNotEmpty()) router.createStoreRoute(this).launch(PhotoGalleryRouteParameter(images, position))
        },
        { viewModel.addToCart(it) },
        { viewModel.onDetailClicked(it) },
        { viewModel.onProductUnselected(it.id) },
        { viewModel.onProductStateChanged(it) },
        { viewModel.onOfferClicked(it.id) },
        { viewModel.onWebsiteLinkClicked(it) },
        { viewModel.addToCart(it) },
        { selection ->
            router.createVariantRoute(this) { viewModel.onVariantChanged(it.variantId) }.show(
                ChoiceVariantDialogArgs(
                    selection.product.id,
                    selection.currentVariantId,
                    selection.type
                )
            )
        },
        { url ->
            val ctx = context ?: return@ProductActions
            // Returns without a dialog once the fragment is detached, because ctx is then null;
            // the url opens only from the dialog's continue button.
            ctx.buildPositiveDialog(
                ctx.getString(DataflowR.string.dataflow_dialog_title),
                ctx.getString(DataflowR.string.dataflow_dialog_message),
                ctx.getString(DesignR.string.button_continue)
            ) {
                // The url is handed to the system as an ACTION_VIEW intent, so any app registered
                // for it may open it.
                ctx.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
            }.show()
        }
    )

    /**
     * The first handler marks the tapped row in offerAdapter and rebinds all offer-dependent views
     * for that offer. The other two report the offer's availability against the id of the bound
     * product.
     */
    private val offerCallbacks = OfferCallbacks(
        { item, position ->
            offerAdapter.selectItem(position)
            openOfferDetails(item.offerUi)
        },
        { viewModel.onAvailabilityChanged(productDetailState.id, it.offerUi.offer.isAvailable) },
        { viewModel.onAvailabilityChanged(productDetailState.id, it.offerUi.offer.isAvailable) }
    )

    /**
     * Chooses the sticky or the inline promo pop-in and skips close-to-expiry offers. The first
     * area discount is used only as a check that a discount exists; the shown state comes from
     * toDiscountState for the given quantity and the view's current visibility, and a null state
     * leaves the view unchanged.
     */
    private fun bindOffer(offerUI: OfferUiState, quantity: Int, isSticky: Boolean) {
        val view: PopInPromoView =
            if (isSticky) viewBinding.popInPromoSticky else viewBinding.layoutProductInfo.popInPromo
        if (offerUI.offer.type == AppPdpOfferType.CLOSE_TO_EXPIRY_DATE) return
        val markup = offerUI.offer.areaDiscountsContainer?.areaDiscounts?.firstOrNull()
        markup?.let {
            val promo = offerUI.toDiscountState(quantity, view.isVisible)
            promo?.let { state -> view.showState(state) }
        }
    }

    private fun setupOfferAdapter(state: ProductDetailUi) {
        // Judged from the first offer only. An empty offer list gives false, so an adapter with no
        // rows is still attached.
        val isGrocery = state.offerState.firstOrNull()?.offerUi?.offer?.sellerType == AppPdpSellerType.GROCERY
        // A single grocery offer needs no offer list.
        if (state.offerState.size == 1 && isGrocery) return
        // Two grocery offers, or one non-grocery offer, still produce a list; each call replaces
        // the previous adapter.
        offerAdapter = PririVanAdapter(state.offerState, offerCallbacks)
        viewBinding.layoutProductInfo.rvOffers.adapter = offerAdapter
    }

    /**
     * Binds one add-to-cart view with the current quantity, the cart maximum, a pre-change check,
     * the change handler, a tracking callback and a disabled flag; the flag is set when the cart
     * action is ProductAction.Disable.
     */
    private fun bindAddToCart(
        view: AddToCartView,
        offerUI: OfferUiState,
        onTrackClick: (CartAction) -> Unit,
        isSticky: Boolean
    ) {
        // The offer's cart maximum is passed as -1 when the offer has none.
        view.bind(
            offerUI.behaviorCart.quantity,
            offerUI.offer.maxQuantityInCart ?: -1,
            {
                // Only the store-locator cart action records availability and blocks the change.
                if (offerUI.behaviorCart.actionCart !is ProductAction.OpenStoreLocator) return@bind true
                viewModel.onAvailabilityChanged(productDetailState.id, offerUI.offer.isAvailable)
                false
            },
            { type, quantity ->
                viewBinding.layoutProductInfo.btAddWishlist.setVisible(
                    offerUI.wishlistAvailableConstraint(viewModel.isFlagEnabled(), quantity)
                )
                // The promo pop-in is recomputed only for additions, using the new quantity and
                // this view's sticky flag to choose the target pop-in.
                if (type == CartAction.ADD_TO_CART) {
                    bindOffer(offerUI, quantity, isSticky)
                }
                // An offer without an id still gets the UI updates above but sends no cart update.
                val offerId = offerUI.offer.id ?: return@bind
                // The update carries the product id, offer id, product name, new quantity, a fixed
                // 0, the action type and three offer flags: on-demand, close-to-expiry and
                // grocery.
                productActions.onUpdateCartQuantity(
                    UpdateQuantity(
                        offerUI.productId,
                        offerId,
                        productDetailState.name,
                        quantity,
                        0,
                        type,
                        offerUI.offer.isOnDemandManufacturing,
                        offerUI.offer.type == AppPdpOfferType.CLOSE_TO_EXPIRY_DATE,
                        offerUI.offer.sellerType == AppPdpSellerType.GROCERY
                    )
                )
            },
            onTrackClick,
            offerUI.behaviorCart.actionCart is ProductAction.Disable
        )
    }

    private fun bindProductState(state: ProductDetailUi, currentVariantId: String?) {
        // Stored first because the listeners set below and the openOfferDetails call near the end
        // read productDetailState.
        this.productDetailState = state
        viewBinding.buttonShare.isVisible = state.shareUrl != null
        viewBinding.tvProductName.text = state.name
        val images = state.imageGalleryUrls ?: emptyList()
        // A new image adapter is created on every bind; a tap on a page passes the full list and
        // the page index to the gallery handler.
        viewBinding.vpImage.adapter = ImageAdapter(images) { position ->
            productActions.onProductImageClick(images, position)
        }
        // The old mediator is detached before a new one is attached, so the same tab layout and
        // pager never have two mediators on them.
        tabMediator?.detach()
        tabMediator = TabLayoutMediator(viewBinding.tabLayout, viewBinding.vpImage, ::productOfferTabConfigured)
            .also { it.attach() }
        // The first child of a ViewPager2 is its internal RecyclerView; the safe call skips the
        // overscroll change when it is absent.
        viewBinding.vpImage.getChildAt(0)?.overScrollMode = View.OVER_SCROLL_NEVER
        viewBinding.btPreviousImage.setOnClickListener(::onPreviousImageClick)
        viewBinding.btNextImage.setOnClickListener(::onNextImageClick)
        viewBinding.textDescriptionProduct.text = state.description
        viewBinding.textDescriptionProduct.isVisible = !state.description.isNullOrBlank()
        val firstOffer = state.offerState.firstOrNull()?.offerUi
        // A virtual first offer always gets the virtual-product flap. Otherwise the product flap
        // and the first offer's flap compete and the lower position wins: positions 2 and 0 pick
        // the offer flap, and two nulls hide the flap. openOfferDetails recomputes this for the
        // selected offer later in this method.
        val headerFlap = if (firstOffer?.offer?.type == AppPdpOfferType.VIRTUAL) {
            virtualProductFlap()
        } else {
            listOfNotNull(state.headerFlap, firstOffer?.flap)
                .minByOrNull { it.position }
        }
        showHeaderFlap(headerFlap)
        // The rating block is shown only for a reviewed product.
        viewBinding.ratingContainerProduct.isVisible = state.rating is AppPdpRating.Reviewed
        viewBinding.tvRatingAction.setOnClickListener { viewModel.onBackClicked() }
        when (val rating = state.rating) {
            is AppPdpRating.Reviewed -> {
                // A missing overall rating shows zero stars, and a missing review count leaves the
                // count text empty.
                viewBinding.ratingBar.rating = rating.overallRating?.toFloat() ?: 0F
                viewBinding.tvReviewCount.text = rating.totalReviewCount?.toString()
                viewBinding.ratingContainerProduct.setOnClickListener { viewModel.onBackClicked() }
                viewBinding.tvRatingAction.text = getString(ProductR.string.see_reviews)
            }
            else -> viewBinding.tvRatingAction.text = getString(RatingR.string.no_reviews)
        }
        // The unit row is cleared on every bind so repeated binds do not stack labels.
        viewBinding.flUnit.isVisible = !state.packagingFeatures.isNullOrEmpty()
        viewBinding.flUnit.removeAllViews()
        state.packagingFeatures?.forEach {
            val unitBinding = ItemFlapBinding.inflate(LayoutInflater.from(viewBinding.root.context))
            unitBinding.label.text = it
            // Units are inserted before the last child.
            val container = viewBinding.flUnit.takeIf { group -> group.childCount > 0 }
            // The index is childCount - 1, or 0 for an empty row. For features A, B, C: A goes in
            // at 0 giving [A]; B at 0 gives [B, A]; C at 1 gives [B, C, A].
            val index = container?.let { group -> group.childCount - 1 } ?: 0
            viewBinding.flUnit.addView(unitBinding.root, index)
        }
        // Both variant sections are hidden first; only the first color label and the first size
        // label can show them again, and any further labels of the same kind are ignored.
        viewBinding.layoutProductInfo.layoutColorVariant.root.isVisible = false
        viewBinding.layoutProductInfo.layoutSizeVariant.root.isVisible = false
        state.variants.filterIsInstance<VariantLabel.ColorLabel>().firstOrNull()?.let { variant ->
            viewBinding.layoutProductInfo.layoutColorVariant.root.isVisible = true
            viewBinding.layoutProductInfo.layoutColorVariant.tvVariantLabel.text = variant.resolveTitle(requireContext())
            // The extra-count label is written only when more than one variant id exists.
            if (variant.variantIds.size > 1) {
                viewBinding.layoutProductInfo.layoutColorVariant.tvVariantCount.text = variant.getAdditionalCountLabel()
            }
            viewBinding.layoutProductInfo.layoutColorVariant.ivColor.isVisible = variant.imageUrl != null
            viewBinding.layoutProductInfo.layoutColorVariant.ivColor.loadRoundedImage(variant.imageUrl)
            viewBinding.layoutProductInfo.layoutColorVariant.tvVariantValue.text = variant.label
            viewBinding.layoutProductInfo.layoutColorVariant.root.setOnClickListener {
                // Passes the current variant id and the fixed type string; onVariantClick falls
                // back to this label's first variant id when the current id is null.
                onVariantClick(currentVariantId, variant, "COLOR")
            }
        }
        state.variants.filterIsInstance<VariantLabel.SizeLabel>().firstOrNull()?.let { variant ->
            viewBinding.layoutProductInfo.layoutSizeVariant.root.isVisible = true
            viewBinding.layoutProductInfo.layoutSizeVariant.tvVariantLabel.text = variant.resolveTitle(requireContext())
            viewBinding.layoutProductInfo.layoutSizeVariant.tvVariantValue.text = variant.label
            viewBinding.layoutProductInfo.layoutSizeVariant.root.setOnClickListener {
                onVariantClick(currentVariantId, variant, "SIZE")
            }
            if (variant.variantIds.size > 1) {
                viewBinding.layoutProductInfo.layoutSizeVariant.tvVariantCount.text = variant.getAdditionalCountLabel()
            }
            viewBinding.layoutProductInfo.layoutSizeVariant.ivColor.isVisible = false
        }
        // The bundle view is bound even for an empty bundle list, while being hidden.
        viewBinding.clPackProduct.isVisible = state.bundles.isNotEmpty()
        viewBinding.clPackProduct.bind(PackBundle(state.bundles))
        // On every bind the pack view's action listener is handed to the view model, which handles
        // clicks on it.
        viewModel.observeClicks(viewBinding.clPackProduct.onActionListener)
        viewBinding.tvWarranty.setOnClickListener(::onWarrantyClick)
        // Hidden when the warranty text is null; disabled for a zero warranty so it cannot open
        // the warranty page.
        viewBinding.tvWarranty.setTextOrHide(state.getWarrantyText(requireContext()))
        viewBinding.tvWarranty.isEnabled = !state.hasZeroWarranty
        // The allergens label is built twice, once for visibility and once for the text; null or
        // empty hides it.
        viewBinding.textEnrichmentsProduct.isVisible = state.buildAllergensLabel().isNullOrEmpty().not()
        viewBinding.textEnrichmentsProduct.text = state.buildAllergensLabel()
        // The outer row appears when there is a repairability feature, an energy class or at least
        // one media; the inner energy row only for the first two.
        viewBinding.llReparabilityAndEnergyClass.isVisible = state.repairabilityFeatureState != null ||
                state.energyClassFeatureState != null || state.medias
            .isNullOrEmpty().not()
        viewBinding.llEnergyClass.isVisible = !(state.repairabilityFeatureState == null && state.energyClassFeatureState == null)
        state.repairabilityFeatureState?.let {
            viewBinding.layoutReparability.root.isVisible = true
            viewBinding.layoutReparability.tvLabel.text = it.title.resolve(requireContext())
            // Int.MIN_VALUE is Glide's original-size value, so the image is decoded at its source
            // dimensions rather than fitted to the view.
            Glide.with(this)
                .load(it.imageUrl)
                .placeholder(DesignR.drawable.placeholder)
                .override(Int.MIN_VALUE, Int.MIN_VALUE)
                .into(viewBinding.layoutReparability.ivImage)
        }
        state.energyClassFeatureState?.let {
            viewBinding.layoutEnergyClass.root.isVisible = true
            viewBinding.layoutEnergyClass.tvLabel.text = it.title.resolve(requireContext())
            Glide.with(this)
                .load(it.imageUrl)
                .placeholder(DesignR.drawable.placeholder)
                .override(Int.MIN_VALUE, Int.MIN_VALUE)
                .into(viewBinding.layoutEnergyClass.ivImage)
        }
        // The media list is cleared, then each section is inflated straight into llMedia; its
        // title opens that media's technical-file url.
        viewBinding.llMedia.removeAllViews()
        state.medias?.forEach { media ->
            val section = ItemMediaBinding.inflate(
                LayoutInflater.from(viewBinding.root.context),
                viewBinding.llMedia,
                true
            )
            section.tvMedia.text = media.title.resolve(requireContext())
            section.tvMedia.setOnClickListener { onMediaClick(media, it) }
        }
        // This mutates the state's first offer. Since it is the first element, the later search
        // for the first selected offer always finds it when the list is non-empty, and finds
        // nothing for an empty list.
        state.offerState.firstOrNull()?.isSelected = true
        setupOfferAdapter(state)

        // The icon row is cleared and hidden when there are no icons. Each icon is inflated
        // against the root view for layout parameters, without being attached, and then added to
        // the row.
        viewBinding.flIcons.removeAllViews()
        viewBinding.flIcons.isVisible = !state.icons.isNullOrEmpty()
        state
            .icons
            ?.forEach { pictogram: AppPdpIcon ->
                val view = ItemPdpIconBinding.inflate(LayoutInflater.from(context), viewBinding.root, false)
                bindPictogram(view.ivIcon, pictogram.url)
                view.tvTitle.text = pictogram.title
                viewBinding.flIcons.addView(view.root)
            }
        // Hidden when the product has no nutriscore url.
        bindPictogram(viewBinding.imageNutriscore, state.nutriscore)
        // Binds every offer-dependent view for the selected offer, or the no-offer layout when
        // none is selected.
        openOfferDetails(state.offerState.firstOrNull { it.isSelected }?.offerUi)
        val headings = state.featureGroups ?: emptyList()
        headingAdapter = FeatureSectionAdapter(headings)
        viewBinding.rvHeadings.adapter = headingAdapter
        viewBinding.textLegalMentionsProduct.isVisible = !state.legalNotice.isNullOrBlank()
        viewBinding.textLegalMentionsProduct.text = state.legalNotice

        // Reverses what LoadingState set: the shimmer goes away and the content scroll view comes
        // back.
        viewBinding.shimmer.isVisible = false
        viewBinding.mainContentScrollView.isVisible = true
        viewBinding.layoutProductInfo.btShowPrice.setOnClickListener { onShowPriceClick(state) }
        viewBinding.layoutProductInfo.btAddWishlist.setOnClickListener { onWishlistClick(state) }
        // The wishlist button depends on the selected offer, the view-model flag and that offer's
        // current cart quantity; with no offer it stays hidden.
        val visible = state
            .offerState
            .firstOrNull { it.isSelected }
            ?.offerUi
            ?.let { it.wishlistAvailableConstraint(viewModel.isFlagEnabled(), it.behaviorCart.quantity) } ?: false
        viewBinding.layoutProductInfo.btAddWishlist.isVisible = visible
        // The sticky add-to-cart behaviour is installed only when the sticky layout sits in a
        // CoordinatorLayout, and a new behaviour is created on each bind.
        val stickyLayout = viewBinding.stickyLayout.takeIf { it.layoutParams is CoordinatorLayout.LayoutParams }
        if (stickyLayout != null) {
            (stickyLayout.layoutParams as CoordinatorLayout.LayoutParams).behavior =
                StickyAddToCardBehavior(stickyLayout.context, null)
        }
        // The shelf button appears only when the product has a shelf, and shows its name with the
        // first letter capitalised.
        viewBinding.goToShelveButton.isVisible = state.shelve != null
        viewBinding.tvShelveName.text = state.shelve?.name?.capitalizeFirst()
        viewBinding.goToShelveButton.setOnClickListener { viewModel.onNavigationLayerClicked() }
    }

    /**
     * Built from resources on each call through requireContext, so it must run while the fragment
     * is attached; the flap has position 0.
     */
    private fun virtualProductFlap() = ProductFlapState(
        "",
        requireContext().getString(CoreR.string.virtual_product_flap),
        ContextCompat.getColor(requireContext(), ThemeR.color.virtual_flap).toHexColorString(),
        null,
        null,
        0
    )

    /**
     * A null url hides the image. Otherwise Glide loads it fit-centred, with a placeholder while
     * it loads.
     */
    private fun bindPictogram(imageView: ImageView, pictogramUrl: String?) {
        imageView.setVisible(pictogramUrl != null)
        if (pictogramUrl != null) {
            Glide
                .with(imageView)
                .load(pictogramUrl)
                .placeholder(DesignR.drawable.placeholder)
                .fitCenter()
                .into(imageView)
        }
    }

    /**
     * Rebinds every view that depends on one offer; a null offer stands for a product with no
     * offer. The method is called from bindProductState, from an offer-row tap and from the
     * Dismiss action, so it resets what it may have shown before.
     */
    private fun openOfferDetails(offerUI: OfferUiState?) {
        viewBinding.layoutProductInfo.textLabelExpiryDate.setTextOrHide(
            offerUI?.expireDateLabel?.resolve(requireContext())
        )
        // Recomputed for each selected offer; a virtual offer shows the virtual-product flap.
        showHeaderFlap(
            if (offerUI?.offer?.type == AppPdpOfferType.VIRTUAL) virtualProductFlap()
            else listOfNotNull(productDetailState.headerFlap, offerUI?.flap)
                .minByOrNull { it.position }
        )
        // Price group, sticky bar and both add-to-cart views are hidden when there is no offer.
        viewBinding.layoutProductInfo.priceGroup.isVisible = offerUI?.priceUi != null
        viewBinding.stickyLayout.isVisible = offerUI != null
        // The terms text shows for online sellers and for store offers picked up in store; a store
        // offer with any other delivery channel hides it.
        viewBinding.tvCgv.isVisible = offerUI?.offer?.sellerType == AppPdpSellerType.ONLINE ||
                (offerUI?.offer?.sellerType == AppPdpSellerType.STORE &&
                        offerUI.offer.deliveryChannel == AppPdpOfferDeliveryChannel.PICK_UP)
        // The same price goes to the inline and the sticky views so the two always match.
        bindPrice(viewBinding.layoutProductInfo.textPriceProduct, offerUI?.priceUi)
        bindPrice(viewBinding.layoutStickyAddToCart.tvPrice, offerUI?.priceUi)
        bindOldPrice(viewBinding.layoutProductInfo.textOldPriceProduct, offerUI?.priceUi)
        bindOldPrice(viewBinding.layoutStickyAddToCart.tvOldPrice, offerUI?.priceUi)
        viewBinding.layoutProductInfo.textPriceUnitProduct.setTextOrHide(offerUI?.priceUi?.unitPrice?.display)
        viewBinding.layoutStickyAddToCart.tvCapacityDimension.setTextOrHide(offerUI?.priceUi?.unitPrice?.display)
        viewBinding.tvOfferInfo.text = offerUI?.origin
        viewBinding.tvOfferInfo.isVisible = !offerUI?.origin.isNullOrEmpty()
        // This sets the same show-price action as bindProductState, because openOfferDetails also
        // runs on its own.
        viewBinding.layoutProductInfo.btShowPrice.setOnClickListener { onShowPriceClick(productDetailState) }
        // With no offer, a show-price button takes the place of the price, except for a product
        // that is not sold.
        viewBinding.layoutProductInfo.btShowPrice.isVisible =
            offerUI == null && !productDetailState.isNotSold
        viewBinding.layoutProductInfo.addToCartView.isVisible = offerUI != null
        viewBinding.layoutStickyAddToCart.addToCartView.isVisible = offerUI != null
        // Substitution is hidden and the discount container emptied first, so calling this again
        // does not leave old banners or duplicate coupons.
        viewBinding.layoutProductInfo.layoutSubstitution.root.setVisible(false)
        viewBinding.layoutProductInfo.layoutFlapDiscount.setVisible(offerUI?.areaFlapState != null)
        viewBinding.layoutProductInfo.layoutFlapDiscount.removeAllViews()
        // A product that is not sold hides buying and price views whatever the offer says, and
        // shows a restricted block that opens similar products.
        if (productDetailState.isNotSold) {
            viewBinding.layoutProductInfo.addToCartView.isVisible = false
            viewBinding.layoutProductInfo.btAddWishlist.isVisible = false
            viewBinding.layoutProductInfo.tvPriceLabel.isVisible = false
            viewBinding.layoutProductInfo.textOldPriceProduct.isVisible = false
            viewBinding.layoutProductInfo.btShowPrice.isVisible = false
            viewBinding.layoutProductInfo.layoutRestricted.root.setVisible(true)
            viewBinding.layoutProductInfo.layoutRestricted.root.setOnClickListener {
                productActions.onSimilarProductClick(productDetailState)
            }
        }
        if (offerUI != null) {
            val banner = offerUI.areaFlapState
            // NotSoldState banners are ignored here. SoonAvailable shows the substitution block,
            // clickable only when substitutable. A coupon adds one coupon view whose tap goes to
            // onProductStateChanged. A discount adds one view per discount.
            if (banner != null && banner !is OfferState.NotSoldState) {
                if (banner is OfferState.SoonAvailableState) {
                    viewBinding.layoutProductInfo.layoutSubstitution.root.setVisible(true)
                    viewBinding.layoutProductInfo.layoutSubstitution.tvProductSubstitutable.setVisible(
                        banner.isSubstitutable
                    )
                    viewBinding.layoutProductInfo.layoutSubstitution.root.isClickable = banner.isSubstitutable
                    if (banner.isSubstitutable) {
                        viewBinding.layoutProductInfo.layoutSubstitution.root.setOnClickListener {
                            productActions.onSimilarProductClick(productDetailState)
                        }
                    }
                } else if (banner is OfferState.CouponState) {
                    viewBinding.layoutProductInfo.layoutFlapDiscount.setVisible(true)
                    val flapBinding = CouponBinding.inflate(LayoutInflater.from(viewBinding.root.context))
                    flapBinding.bindCoupon(banner.coupon)
                    flapBinding.root.setOnClickListener { viewModel.onProductStateChanged(offerUI) }
                    viewBinding.layoutProductInfo.layoutFlapDiscount.addView(flapBinding.root)
                } else if (banner is OfferState.DiscountState) {
                    for (discountFlap in banner.discounts) {
                        val flapBinding =
                            CouponBinding.inflate(LayoutInflater.from(viewBinding.root.context))
                        // A SeeOffer action opens the offer details. AddPromo adds nextQuantity
                        // for the selected variant, or the product id when no variant is selected,
                        // then refreshes the inline pop-in for that quantity; an offer without an
                        // id does nothing.
                        flapBinding.bindFlap(discountFlap) { configState ->
                            if (configState is ActionConfig.SeeOffer) {
                                productActions.onSeeOfferClick(offerUI)
                            } else if (configState is ActionConfig.AddPromo) {
                                val id = offerUI.offer.id ?: return@bindFlap
                                productActions.onAddPromoClick(
                                    UpdateQuantity(
                                        productDetailState.variantIdSelected ?: productDetailState.id,
                                        id,
                                        productDetailState.name,
                                        offerUI.behaviorCart.nextQuantity,
                                        0,
                                        isGrocery = offerUI.offer.sellerType == AppPdpSellerType.GROCERY
                                    )
                                )
                                bindOffer(offerUI, offerUI.behaviorCart.nextQuantity, false)
                            }
                        }
                        viewBinding.layoutProductInfo.layoutFlapDiscount.addView(flapBinding.root)
                    }
                }
            }
        }
        // Only the first two short discount flaps are shown, each in a fixed slot that is hidden
        // when empty; a third one is not displayed.
        val firstDiscount = offerUI?.bffShortDiscountFlapState?.getOrNull(0)
        viewBinding.layoutProductInfo.layoutDiscountFirst.root.setVisible(firstDiscount != null)
        viewBinding.layoutProductInfo.layoutDiscountFirst.discountLabel.text =
            firstDiscount?.label?.resolve(requireContext())
        // The label colour changes only when the flap gives one.
        firstDiscount?.color?.let(viewBinding.layoutProductInfo.layoutDiscountFirst.discountLabel::setTextColorRes)
        viewBinding.layoutProductInfo.layoutDiscountFirst.discountValue.text =
            firstDiscount?.description?.resolve(requireContext())
        val secondDiscount = offerUI?.bffShortDiscountFlapState?.getOrNull(1)
        viewBinding.layoutProductInfo.layoutDiscountSecond.root.setVisible(secondDiscount != null)
        viewBinding.layoutProductInfo.layoutDiscountSecond.discountLabel.text =
            secondDiscount?.label?.resolve(requireContext())
        secondDiscount?.color?.let(viewBinding.layoutProductInfo.layoutDiscountSecond.discountLabel::setTextColorRes)
        viewBinding.layoutProductInfo.layoutDiscountSecond.discountValue.text =
            secondDiscount?.description?.resolve(requireContext())
        // Builds the seller line from the sold-by text, a space and the seller name; only the name
        // is underlined and bold, because both spans start after the space. A tap opens that
        // seller.
        offerUI?.sellerMarkerPlace?.let { seller ->
            viewBinding.tvSellerName.setOnClickListener { productActions.onSellerClick(seller) }
            val builder = SpannableStringBuilder()
            builder.append(context?.getString(ProductR.string.sold_by))
            builder.append(" ")
            val start = builder.length
            builder.append(seller.name)
            builder.setSpan(UnderlineSpan(), start, builder.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            builder.setSpan(StyleSpan(Typeface.BOLD), start, builder.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            viewBinding.tvSellerName.setTextOrHide(builder)
        }
        // The three tax lines are hidden first, then each is shown only when its text is
        // non-blank; every text getter is called twice.
        viewBinding.tvEcoPart.setVisible(false)
        viewBinding.tvEcoPartFurniture.setVisible(false)
        viewBinding.tvRem.setVisible(false)
        viewBinding.tvEcoPart.setVisible(!offerUI?.getEcoTaxText(requireContext()).isNullOrBlank())
        viewBinding.tvEcoPart.text = offerUI?.getEcoTaxText(requireContext())
        viewBinding.tvEcoPartFurniture.setVisible(!offerUI?.getEcoPartFurnitureTaxText(requireContext()).isNullOrBlank())
        viewBinding.tvEcoPartFurniture.text = offerUI?.getEcoPartFurnitureTaxText(requireContext())
        viewBinding.tvRem.setVisible(!offerUI?.getRemTaxText(requireContext()).isNullOrBlank())
        viewBinding.tvRem.text = offerUI?.getRemTaxText(requireContext())
        // The on-demand block is shown only when the view-model flag is on and the offer is made
        // on demand.
        if (viewModel.isMbaEnabled() && offerUI != null && offerUI.offer.isOnDemandManufacturing) {
            viewBinding.layoutOnDemand.root.setVisible(true)
            viewBinding.layoutOnDemand.tvOnDemand.text = viewModel.getMbaLabel()
        }
        // The discount end date is shown only when the offer returns a text for it.
        offerUI?.getEndDiscountText(requireContext())?.let {
            viewBinding.tvDiscountEndDate.isVisible = true
            viewBinding.tvDiscountEndDate.text = it
        }
        // With no offer both cart views are already hidden above, so there is nothing to bind.
        if (offerUI == null) return
        // Inline view: tracks through onCartAction, and its promo updates go to the inline pop-in.
        bindAddToCart(
            viewBinding.layoutProductInfo.addToCartView,
            offerUI,
            { viewModel.onCartAction(it) },
            false
        )
        // Sticky view: tracks through onDetailCartAction, and isSticky sends its promo updates to
        // the sticky pop-in.
        bindAddToCart(
            viewBinding.layoutStickyAddToCart.addToCartView,
            offerUI,
            { viewModel.onDetailCartAction(it) },
            true
        )
    }

    /**
     * With no current variant the label's first variant id is used; a null current id with an
     * empty id list throws NoSuchElementException.
     */
    private fun onVariantClick(selectedVariantId: String?, variant: VariantLabel, productType: String) {
        productActions.onChooseVariantClick(
            VariantClickUi(
                productDetailState,
                selectedVariantId ?: variant.variantIds.first(),
                productType
            )
        )
    }

    private fun onWarrantyClick(view: View) {
        // Opens the fixed warranty terms page in the in-app webview, with the tab bar shown and
        // back as the closing action.
        openWebviewUrl("https://www.retailer.example/cgv/ep-cgv", true, NavigationAction.BACK)
    }

    private fun onMediaClick(media: ProductMedia, view: View) {
        // Forwards the media url to the technical-file handler.
        productActions.onOpenTechnicalFile(media.url)
    }

    /**
     * Wraps around and jumps without animation: with 5 images, page 0 goes to 4 and page 3 goes to
     * 2.
     */
    private fun onPreviousImageClick(view: View) {
        with(viewBinding.vpImage) {
            val previous = (if (currentItem == 0) {
                adapter?.itemCount ?: 0
            } else {
                currentItem
            }) - 1
            setCurrentItem(previous, false)
        }
    }

    /**
     * Wraps around: with 5 images, page 4 goes to 0 and page 2 goes to 3.
     */
    private fun onNextImageClick(view: View) {
        with(viewBinding.vpImage) {
            val next = if (currentItem == (adapter?.itemCount ?: 0) - 1) {
                0
            } else {
                currentItem + 1
            }
            setCurrentItem(next, false)
        }
    }

    private fun onShowPriceClick(state: ProductDetailUi) {
        productActions.onShowPriceClick(state)
    }

    private fun onWishlistClick(state: ProductDetailUi) {
        productActions.onWishlistClick(state)
    }

    /**
     * Tries the product-detail graph first; if navigate throws, for example because that
     * destination cannot be reached from the current graph, it falls back to the local fragment.
     * The argument always goes under the key "PARAMETER", and a failing fallback propagates.
     */
    private fun openPdpById(productId: String) {
        val parameter = PdpRouteParameter.ById(productId)
        runCatching {
            findNavController().navigate(CoreR.id.pdp_graph, bundleOf("PARAMETER" to parameter))
        }.onFailure {
            findNavController().navigate(R.id.pdpFragment, bundleOf("PARAMETER" to parameter))
        }
    }

    /**
     * Same two-step navigation as openPdpById, for a category listing with no second argument.
     */
    private fun openPlpByCategory(catId: String) {
        val parameter = PlpRouteParameter.ByCategory(catId, null)
        runCatching {
            findNavController().navigate(CoreR.id.plp_graph, bundleOf("PARAMETER" to parameter))
        }.onFailure {
            findNavController().navigate(R.id.plpFragment, bundleOf("PARAMETER" to parameter))
        }
    }

    /**
     * Unlike the product and listing routes, this tries the local webview fragment before the
     * shared webview graph.
     */
    private fun openWebviewUrl(url: String, showTabBar: Boolean, closingStrategy: NavigationAction) {
        val parameter = WebviewRouteParameter.Url(url, showTabBar, closingStrategy)
        runCatching {
            findNavController().navigate(R.id.webviewFragment, bundleOf("PARAMETER" to parameter))
        }.onFailure {
            findNavController().navigate(CoreR.id.webview_graph, bundleOf("PARAMETER" to parameter))
        }
    }

    /**
     * Same order as openWebviewUrl, but passes HTML content instead of a url.
     */
    private fun navigateToHtml(html: String, showTabBar: Boolean, closingStrategy: NavigationAction) {
        val parameter = WebviewRouteParameter.Html(html, showTabBar, closingStrategy)
        runCatching {
            findNavController().navigate(R.id.webviewFragment, bundleOf("PARAMETER" to parameter))
        }.onFailure {
            findNavController().navigate(CoreR.id.webview_graph, bundleOf("PARAMETER" to parameter))
        }
    }

    /**
     * Hidden when there is no current price; the text colour comes from the price status resource.
     */
    private fun bindPrice(view: TextView, price: PriceUi?) {
        view.setTextOrHide(price?.price?.format())
        price?.let { view.setTextColorRes(it.status) }
    }

    /**
     * The strike-through is applied only when an old price exists.
     */
    private fun bindOldPrice(view: TextView, price: PriceUi?) {
        view.setTextOrHide(price?.oldPrice?.format())
        price?.oldPrice?.let { view.setStrikeThrough(true) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The sign-in route is built in onCreate. A cancelled sign-in (null user) does nothing; a
        // successful one reloads, deferred until the fragment is resumed.
        signInRoute = router.constructSignInRoute(this) { user: User? ->
            if (user == null) return@constructSignInRoute
            runWhenResumed { viewModel.load() }
        }
    }

    override fun onPause() {
        super.onPause()
        // Dismisses the current tooltip so it does not remain on screen over a paused fragment.
        tooltip?.dismiss(true)
    }

    override fun onResume() {
        super.onResume()
        // Subscriptions are made here and added to the pause disposables, so they are set up again
        // on every resume.
        activity?.hideKeyboard()
        // Any bottom-bar tab event pops back to the page root and keeps the root itself.
        bottomBarViewModel.tabs
            .observeOnMain()
            .subscribe { findNavController().popBackStack(R.id.pdp_root, false) }
            .addTo(pauseDisposables())
        viewModel.actionState
            .observeOnMain()
            .subscribe { action ->
                when (action) {
                    is PdpAction.OpenDialog -> {
                        val ctx = context ?: return@subscribe
                        ctx.buildSimpleDialog(action.title, action.message).show()
                    }
                    is PdpAction.OpenResource.OpenFile -> {
                        // The authority is the app package name plus ".provider" and must match a
                        // declared FileProvider; the read grant lets the chosen viewer open the
                        // file.
                        val uri = FileProvider.getUriForFile(
                            requireContext(),
                            requireContext().applicationContext.packageName + ".provider",
                            action.file
                        )
                        val intent = Intent(Intent.ACTION_VIEW)
                        intent.setDataAndType(uri, "application/pdf")
                        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        // When no app can show a PDF, the exception is caught and nothing is
                        // shown.
                        try { startActivity(intent) } catch (e: ActivityNotFoundException) { }
                    }
                    is PdpAction.OpenResource.ActionView -> {
                        startActivity(Intent(Intent.ACTION_VIEW, action.uri))
                    }
                    is PdpAction.Dismiss -> {
                        // Rebinds the selected offer, which resets the banners and cart views
                        // after a sheet closes, but only once a product-detail state exists.
                        if (!::productDetailState.isInitialized) return@subscribe
                        openOfferDetails(productDetailState.offerState.firstOrNull { it.isSelected }?.offerUi)
                    }
                    is PdpAction.OpenAddWishlist -> {
                        router.createProductRoute(this) { viewModel.load() }
                            .showDialog(AddProductToWishlistBottomSheetDialogArgs(action.productId, action.productName, "", ""))
                    }
                    is PdpAction.OpenWebview -> {
                        // External urls open in browser tabs; the others open in the in-app
                        // webview with the tab-bar and closing options from the action.
                        if (action.isExternal) {
                            browserTabs.launch(requireContext(), action.url)
                        } else {
                            openWebviewUrl(action.url, action.showTabBar, action.closingStrategy)
                        }
                    }
                    is PdpAction.OpenPdp -> openPdpById(action.productId)
                    is PdpAction.OpenCoupon -> {
                        val route = router.createCouponRoute(this) { viewModel.load() }
                        route.showDialog(
                            CouponBottomSheetDialogArgs(
                                action.coupon.id,
                                action.coupon.action?.value,
                                action.coupon.label,
                                viewModel.pageType,
                                viewModel.pageSubType,
                                viewModel.displayType
                            )
                        )
                    }
                    is PdpAction.OpenPririVan -> {
                        val route: ProductPririVanBottomSheetRoute = router.createPririVanRoute(this) {}
                        route.showDialog(ProductPririVanBottomSheetDialogArgs(action.productId, LabelKey.T2S))
                    }
                    is PdpAction.OpenProductOffer -> {
                        // The event is silently dropped if no flap carries an offer config.
                        val discountFlap = action.flap.discounts.firstOrNull { it.actionConfig is ActionConfig.SeeOffer }
                            ?: return@subscribe
                        // The sheet title comes from the first SeeOffer flap, and loyalty chips
                        // make the sheet highlighted.
                        val title = discountFlap.label.resolve(requireContext())
                        val isHighlighted = discountFlap is ActionChip.Loyalty
                        val offerConfig = discountFlap.actionConfig as? ActionConfig.SeeOffer ?: return@subscribe
                        // The markup id and product ids come from that flap's offer config; the
                        // fourth argument is always an empty list.
                        val offerId = offerConfig.markupId
                        val offerIds = offerConfig.productIds
                        val args = ProductOfferBottomSheetDialogArgs(
                            title,
                            isHighlighted,
                            offerId,
                            emptyList(),
                            action.sellerId,
                            action.deliveryChannel,
                            viewModel.pageType,
                            viewModel.pageSubType,
                            viewModel.displayType,
                            offerIds
                        )
                        router.createOfferResultRoute(this) {}.showDialog(args)
                    }
                    is PdpAction.OpenProductSubstitution -> {
                        router.createSubstitutionRoute(this) { viewModel.load() }
                            .show(ProductSubstitutionBottomSheetDialogArgs(action.productId, "", "", ""))
                    }
                    is PdpAction.OpenStoreLocator -> {
                        // Exhaustive over the two store-locator actions: Online maps to online
                        // mode, Store to store-and-pickup mode with its store id and pickup flag.
                        val mode = when (action) {
                            is PdpAction.OpenStoreLocator.Online -> StoreLocatorMode.Online
                            is PdpAction.OpenStoreLocator.Store ->
                                StoreLocatorMode.StoreAndPickup(action.storeId, action.isPickup)
                        }
                        router.createHomeRoute(this).launch(StoreLocatorRouteParameter(mode))
                    }
                    is PdpAction.OpenPlp -> openPlpByCategory(action.categoryId)
                    is PdpAction.AddFirstProductShortExpirationDate -> {
                        // The layout is inflated without a parent and anchored to the root view,
                        // above it, with a centred arrow and no delay. Storing it replaces any
                        // earlier reference, which onPause and the tooltip's own tap then dismiss.
                        val view = LayoutInflater.from(context).inflate(R.layout.tooltip_pdp, null, false)
                        val shownTooltip = Tooltip.Builder(viewBinding.root, view.rootView)
                            .position(TooltipPosition.Top)
                            .arrow(TooltipArrow.Center)
                            .delay(0L)
                            .onClick { tooltip?.dismiss(true) }
                            .build()
                        shownTooltip.show()
                        tooltip = shownTooltip
                    }
                    is PdpAction.ShowSolbeLio -> {
                        // An action without HTML content is ignored; otherwise the discover-brand
                        // button appears and opens that HTML with the tab bar shown and close as
                        // the closing action.
                        val html = action.content.html ?: return@subscribe
                        viewBinding.btDiscoverBrand.setVisible(true)
                        viewBinding.btDiscoverBrand.setOnClickListener {
                            navigateToHtml(html, true, NavigationAction.CLOSE)
                        }
                    }
                    is PdpAction.ShowCrossSell -> {
                        router.createSuggestRoute(this) { viewModel.load() }.show(
                            ProductSuggestBottomSheetDialogArgs(
                                action.productId,
                                viewModel.pageType,
                                viewModel.pageSubType,
                                viewModel.displayType
                            )
                        )
                    }
                    is PdpAction.ShowLoginRequired -> {
                        // Skipped when detached. The login button launches the sign-in route built
                        // in onCreate.
                        val ctx = context ?: return@subscribe
                        ctx.buildTwoButtonDialog(
                            getString(CoreR.string.login_required_title),
                            getString(CoreR.string.login_required_message),
                            getString(DesignR.string.button_login),
                            { signInRoute?.launch() }
                        ).show()
                    }
                    else -> Unit
                }
            }
            .addTo(pauseDisposables())
        viewModel.viewState
            .observeOnMain()
            .subscribe { state ->
                when (state) {
                    is CarouselState.ErrorState -> {
                        // Error states change only the snackbar; the content views stay as they
                        // were.
                        val error = state.errorStrategy
                        // Displayable errors are shown directly and a purchase failure gets a retry
                        // banner; any other error is not shown.
                        if (error is IconMessageState) {
                            error.showSnackBar(requireView())
                        } else if (error is ErrorTypeState && error.type is SnackBarCustomType.NoPurchasable) {
                            ActionSnackbar(viewBinding.root) { viewModel.load() }.show()
                        }
                    }
                    is CarouselState.LoadingState -> {
                        // Hides the content until the next product-detail state, whose bind
                        // restores it.
                        viewBinding.shimmerCarousel.setVisible(true)
                        viewBinding.shimmer.setVisible(true)
                        viewBinding.mainContentScrollView.isVisible = false
                    }
                    is CarouselState.FinishLoadingState -> viewBinding.shimmerCarousel.setVisible(false)
                    is CarouselState.ProductDetailState -> {
                        bindProductState(state.productDetailState, state.currentVariantId)
                        // Stopped after the first full bind so it covers binding as well as
                        // loading.
                        viewModel.stopTrace()
                    }
                    is CarouselState.CarouselsState -> {
                        viewBinding.rvCarousel.isVisible = true
                        // The carousel list is shown once items arrive and is replaced with each
                        // new list.
                        carouselAdapter.updateItems(state.carousel)
                    }
                    is CarouselState.MbaSlotUnavailableState -> {
                        val ctx = context
                        if (ctx != null) {
                            // Shown for 5000 milliseconds; its action opens the map route. Skipped
                            // when the fragment is detached.
                            Snackbar.make(viewBinding.root, state.message.resolve(ctx), 5000)
                                .setAction(R.string.snackbar_action) { router.createMapRoute(this).show() }
                                .show()
                        }
                    }
                    else -> Unit
                }
            }
            .addTo(pauseDisposables())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Back pops only while the fragment is added, so a late tap after removal does not reach
        // findNavController.
        val toolbarAction = ToolbarUi.SearchBar(
            startButton = ToolbarAction.BackAction(onClick = {
                if (isAdded) findNavController().popBackStack()
            }),
            endButton = ToolbarAction.CartAction { viewModel.onCheckoutClicked() }
        )
        toolbarViewModel.showToolbar(toolbarAction)
        viewBinding.buttonShare.setOnClickListener(::onShareClick)
        viewBinding.btImageZoom.setOnClickListener(::onImageClick)
        viewBinding.rvCarousel.adapter = carouselAdapter
        // Change animations are turned off on the offer list, so marking the selected row does not
        // cross-fade the item.
        val itemAnimator = viewBinding.layoutProductInfo.rvOffers.itemAnimator
        viewBinding.layoutProductInfo.rvOffers.addItemDecoration(
            SpacingItemDecoration(0)
        )
        if (itemAnimator is SimpleItemAnimator) {
            itemAnimator.supportsChangeAnimations = false
        }
        viewBinding.rvHeadings.addItemDecoration(
            SpacingItemDecoration(0)
        )
        // Any scroll of the main content hides the keyboard.
        viewBinding.mainContentScrollView.setOnScrollChangeListener(
            View.OnScrollChangeListener { scrollView, x, y, oldX, oldY -> onScrollChanged(scrollView, x, y, oldX, oldY) }
        )
    }

    /**
     * Hands the result launcher, the bound state and a context to the view model, which starts the
     * share flow.
     */
    private fun onShareClick(view: View) {
        viewModel.onShare(
            activityResultLauncher,
            productDetailState,
            requireContext()
        )
    }

    private fun onImageClick(view: View) {
        // Opens the gallery at the page the pager currently shows, using the bound product's image
        // list.
        productActions.onProductImageClick(productDetailState.imageGalleryUrls ?: emptyList(), viewBinding.vpImage.currentItem)
    }

    private fun onScrollChanged(view: View, x: Int, y: Int, oldX: Int, oldY: Int) {
        // Keyboard hiding is the only reaction to scrolling; the offsets are not used.
        activity?.hideKeyboard()
    }
}
