package com.tortevio.online.pdp

import adapter.CarouselAdapter
import adapter.HeadingAdapter
import adapter.ImageAdapter
import adapter.OfferAdapter
import android.app.Activity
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
import bundle.BundleProductsState
import com.tortevio.authentication.model.User
import com.tortevio.browsertabs.BrowserTabs
import com.tortevio.core.ApiError
import com.tortevio.core.DisplayableError
import com.tortevio.core.ErrorType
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
import com.tortevio.core.viewbinding.viewBinding
import com.tortevio.core.viewmodel.BottomBarEvent
import com.tortevio.core.viewmodel.BottomBarViewModel
import com.tortevio.core.viewmodel.ToolbarButton
import com.tortevio.core.viewmodel.ToolbarConfig
import com.tortevio.core.viewmodel.ToolbarViewModel
import com.tortevio.deeplink.repository.model.DeepLinkViewModel
import com.tortevio.design.state.OfferBanner
import com.tortevio.design.state.PriceState
import com.tortevio.design.state.ProductTag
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
import decoration.SpacingItemDecoration
import deeplink.DeeplinkCallbacks
import delivery.DeliveryMode
import design.R as DesignR
import extensions.alertDialog
import extensions.capitalized
import extensions.confirmDialog
import extensions.dataflowDialog
import extensions.doOnResumed
import extensions.navigateTo
import app.util.observeOnMain
import extensions.showError
import extensions.toHexColor
import fr.tortevio.mobileapps.product.shared.v0.AppPdpIcon
import fr.tortevio.mobileapps.product.shared.v0.AppPdpOfferDeliveryChannel
import fr.tortevio.mobileapps.product.shared.v0.AppPdpOfferType
import fr.tortevio.mobileapps.product.shared.v0.AppPdpRating
import fr.tortevio.mobileapps.product.shared.v0.AppPdpSellerType
import imageloader.ImageLoader
import javax.inject.Inject
import model.CartAction
import model.CartActionType
import model.CartState
import model.DiscountFlap
import model.Flap
import model.FlapConfig
import app.offer.ProductCallbacks
import permission.AppPermission
import productui.R as ProductR
import promo.promoPopInState
import rating.R as RatingR
import router.Router
import rx.disposedBy
import app.disposables.pauseDisposables
import signin.SignInRoute
import state.MediaLink
import app.product.detail.OfferCallbacks
import state.OfferUI
import app.product.detail.ProductActions
import com.tortevio.online.pdp.ProductDetailState
import state.Variant
import state.VariantSelection
import theme.R as ThemeR
import tooltip.ErrorBanner
import tooltip.Tooltip
import tooltip.TooltipArrow
import tooltip.TooltipPosition
import ui.bindDiscount
import ui.bindDiscountFlap
import app.ui.extensions3.hideKeyboard
import uibinding.ItemDiscountFlapBinding
import uibinding.ItemUnitBinding
import app.ui.extensions3.setBackgroundTint
import viewext.setPriceStyle
import app.ui.extensions.setStrikeThrough
import viewext.setTextColorOrDefault
import viewext.visibleIf
import webview.ClosingStrategy
import app.ui.extensions3.loadImage
import widgetext.removeOverScroll
import widgetext.setTextOrGone
import dagger.Lazy

class PDPFragment : BaseFragment() {

    override val viewBinding: FragmentPdpBinding by viewBinding(FragmentPdpBinding::bind)
    override val viewModel: PDPViewModel by viewModels()
    private val bottomBarViewModel: BottomBarViewModel by activityViewModels()
    private val toolbarViewModel: ToolbarViewModel by activityViewModels()
    private val deepLinkViewModel: DeepLinkViewModel by activityViewModels()
    private val carouselAdapter by lazy { CarouselAdapter(productCallbacks, deepLinkCallbacks) }

    @Inject
    lateinit var _router: Lazy<Router>
    val router: Router get() = _router.get()

    @Inject
    lateinit var browserTabs: BrowserTabs

    lateinit var productDetailState: ProductDetailState

    private lateinit var offerAdapter: OfferAdapter

    private lateinit var headingAdapter: HeadingAdapter

    private var signInRoute: SignInRoute? = null

    /**
     * Registered as a field because activity-result launchers must be registered before the
     * fragment reaches STARTED.
     */
    private val activityResultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ::onVariantResult)

    private var tooltip: Tooltip? = null

    private fun onVariantResult(result: ActivityResult) {
        // Only a confirmed share is reported; the package comes from the component the user
        // picked, which can be null.
        if (result.resultCode == Activity.RESULT_OK) {
            val selectedPackageName = result.data?.component?.packageName
            viewModel.onShareCompleted(selectedPackageName, productDetailState, requireContext())
        }
    }

    private fun showHeaderFlap(headerFlap: Flap?) {
        viewBinding.flap.isVisible = headerFlap != null
        viewBinding.flap.text = headerFlap?.label
        viewBinding.flap.setBackgroundTint(headerFlap?.backgroundColor)
        // A click listener is attached only when the flap has a non-blank deeplink or url.
        if (headerFlap?.deeplink.isNullOrBlank() && headerFlap?.url.isNullOrBlank()) return
        viewBinding.flap.setOnClickListener {
            headerFlap?.let(::onFlapClick)
        }
    }

    private fun onFlapClick(flap: Flap) {
        // The view model supplies a callback that receives true only when every required
        // permission is granted.
        viewModel.handleFlapClick(flap) { callback ->
            val permission = AppPermission.Required
            val request = permissionsBuilder(permission.first, *permission.others).build()
            request.addListener { result -> callback(result.allGranted()) }
            request.send()
        }
    }

    // Tabs only serve as page indicators for the image pager.
    private fun productOfferTabConfigured(tab: TabLayout.Tab, position: Int) = Unit

    private val deepLinkCallbacks = DeeplinkCallbacks(
        { viewModel.sendBeacon(it) },
        { url, result ->
            url?.let { deepLinkViewModel.onDeeplink(it) }
            result?.let { deepLinkViewModel.onDeeplinkResult(it) }
        }
    )

    private val productCallbacks = ProductCallbacks(
        { product ->
            val sponsored = product.tag as ProductTag.Sponsoring.Sponsored?
            sponsored
                ?.clickBeacon
                ?.let { onClickBeacon ->
                    Log.d(
                        "TRACKING -> Retail Media :",
                        "SponsoredProduct onClickBeacon detail -> ${product.name}"
                    )
                    viewModel.sendBeacon(onClickBeacon)
                }
            openPdpById(product.id)
        },
        { type, product ->
            // Track sponsored product on recommendation carousel in PdP when add to cart is clicked
            val sponsored = product.tag as ProductTag.Sponsoring.Sponsored?
            sponsored
                ?.addToCartBeacon
                ?.let { onAddToCartBeacon ->
                    Log.d(
                        "TRACKING -> Retail Media :",
                        "SponsoredProduct onAddToCart -> ${product.name}"
                    )
                    viewModel.sendBeacon(onAddToCartBeacon)
                }
            viewModel.updateCart(type)
        },
        { product, quantity -> viewModel.onQuantitySelected(product, quantity) },
        { viewModel.onSimilarProductsClick(it.id) },
        { viewModel.onProductOffersClick(it) },
        { viewModel.onProductDiscountClick(it.id) },
        { viewModel.onCartActionTracked(it) },
        { action, product, quantity -> viewModel.onCartQuantityChange(action, product, quantity) },
        { viewModel.onProductSubstitutionClick(it.id) },
        { viewModel.onAvailabilityAlertClick(it.id, it.availability?.isAvailable ?: false) },
        { onFlapClick(it) },
        {}
    )

    private val productActions = ProductActions(
        { images, position ->
            if (images.isNotEmpty()) router.photoGalleryRoute(this).start(PhotoGalleryRouteParameter(images, position))
        },
        { viewModel.updateCart(it) },
        { viewModel.onRestrictedProductClick(it) },
        { viewModel.onAddToWishlistClick(it.id) },
        { viewModel.onDiscountClick(it) },
        { viewModel.onProductDiscountClick(it.id) },
        { viewModel.onSellerClick(it) },
        { viewModel.updateCart(it) },
        { selection ->
            router.choiceVariantRoute(this) { viewModel.reload() }.show(
                ChoiceVariantDialogArgs(
                    selection.state.id,
                    selection.variantId,
                    selection.type
                )
            )
        },
        { url ->
            val ctx = context ?: return@ProductActions
            dataflowDialog(
                ctx,
                ctx.getString(DataflowR.string.dataflow_dialog_title),
                ctx.getString(DataflowR.string.dataflow_dialog_message),
                ctx.getString(DesignR.string.button_continue)
            ) {
                // The URL only opens after the user confirms the dialog.
                ctx.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
            }.show()
        }
    )

    private val offerCallbacks = OfferCallbacks(
        { item, position ->
            offerAdapter.select(position)
            openOfferDetails(item.offerUI)
        },
        { viewModel.onAvailabilityAlertClick(productDetailState.id, it.offerUI.offer.isAvailable) },
        { viewModel.onAvailabilityAlertClick(productDetailState.id, it.offerUI.offer.isAvailable) }
    )

    private fun bindOffer(offerUI: OfferUI, quantity: Int, isSticky: Boolean) {
        val view: PopInPromoView =
            if (isSticky) viewBinding.popInPromoSticky else viewBinding.layoutProductInfo.popInPromo
        // Close-to-expiry offers never show the promo pop-in.
        if (offerUI.offer.type == AppPdpOfferType.CLOSE_TO_EXPIRY_DATE) return
        // The pop-in needs at least one area discount; only the first one decides.
        val markup = offerUI.offer.areaDiscountsContainer?.areaDiscounts?.firstOrNull()
        markup?.let {
            // The current visibility is passed so the state can depend on whether the pop-in is
            // already on screen.
            val promo = promoPopInState(offerUI, quantity, view.isVisible)
            promo?.let { state -> view.show(state) }
        }
    }

    private fun setupOfferAdapter(state: ProductDetailState) {
        val isGrocery = state.offers.firstOrNull()?.offerUI?.offer?.sellerType == AppPdpSellerType.GROCERY
        // A single grocery offer needs no offer list.
        if (state.offers.size == 1 && isGrocery) return
        offerAdapter = OfferAdapter(state.offers, offerCallbacks)
        viewBinding.layoutProductInfo.rvOffers.adapter = offerAdapter
    }

    private fun bindAddToCart(
        view: AddToCartView,
        offerUI: OfferUI,
        onTrackClick: (CartActionType) -> Unit,
        isSticky: Boolean
    ) {
        view.setup(
            offerUI.cartInfo.quantityInCart,
            offerUI.offer.maxQuantityInCart ?: -1,
            { viewModel.onAvailabilityAlertClick(productDetailState.id, offerUI.offer.isAvailable) },
            { type, quantity ->
                viewBinding.layoutProductInfo.btAddWishlist.visibleIf(
                    offerUI.wishlistVisibility(viewModel.userState, quantity)
                )
                // The promo pop-in is only refreshed on add, not on remove or on a quantity
                // decrease.
                if (type == CartActionType.ADD_TO_CART) {
                    bindOffer(offerUI, quantity, isSticky)
                }
                // Without an offer id no cart action is sent, but the wishlist button and the
                // promo pop-in have already been updated above.
                val offerId = offerUI.offer.id ?: return@setup
                productActions.quantityChange(
                    CartAction(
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
            offerUI.cartInfo.state is CartState.Disabled
        )
    }

    private fun bindProductState(state: ProductDetailState, currentVariantId: String?) {
        // Must be assigned first, because openOfferDetails and the callbacks below read
        // productDetailState.
        this.productDetailState = state
        viewBinding.buttonShare.isVisible = state.shareUrl != null
        viewBinding.tvProductName.text = state.name
        val images = state.images ?: emptyList()
        viewBinding.vpImage.adapter = ImageAdapter(images) { position ->
            productActions.galleryClick(images, position)
        }
        // The tabs are re-attached on each bind so the page indicator matches the new image
        // adapter.
        TabLayoutMediator(viewBinding.tabLayout, viewBinding.vpImage, ::productOfferTabConfigured).attach()
        viewBinding.vpImage.removeOverScroll()
        viewBinding.btPreviousImage.setOnClickListener(::onPreviousImageClick)
        viewBinding.btNextImage.setOnClickListener(::onNextImageClick)
        viewBinding.textDescriptionProduct.text = state.description
        viewBinding.textDescriptionProduct.isVisible = !state.description.isNullOrBlank()
        val firstOffer = state.offers.firstOrNull()?.offerUI
        // A virtual first offer always gets a fixed flap. Otherwise the header flap and the offer
        // flap compete, and the lower priority value wins: priorities 1 and 3 give the one with 1.
        val headerFlap = if (firstOffer?.offer?.type == AppPdpOfferType.VIRTUAL) {
            Flap(
                "",
                requireContext().getString(CoreR.string.virtual_product_flap),
                toHexColor(ContextCompat.getColor(requireContext(), ThemeR.color.virtual_flap)),
                null,
                null,
                0
            )
        } else {
            listOfNotNull(state.headerFlap, firstOffer?.flap)
                .minByOrNull { it.priority }
        }
        showHeaderFlap(headerFlap)
        viewBinding.ratingContainerProduct.isVisible = state.rating is AppPdpRating.Reviewed
        viewBinding.tvRatingAction.setOnClickListener { viewModel.onRatingClick() }
        when (val rating = state.rating) {
            is AppPdpRating.Reviewed -> {
                // A missing overall rating shows as 0 stars.
                viewBinding.ratingBar.rating = rating.overallRating?.toFloat() ?: 0F
                viewBinding.tvReviewCount.text = rating.totalReviewCount?.toString()
                viewBinding.ratingContainerProduct.setOnClickListener { viewModel.onRatingClick() }
                viewBinding.tvRatingAction.text = getString(ProductR.string.see_reviews)
            }
            else -> viewBinding.tvRatingAction.text = getString(RatingR.string.no_reviews)
        }
        viewBinding.flUnit.isVisible = !state.units.isNullOrEmpty()
        // Cleared before re-adding so that repeated binds do not duplicate the units. The same
        // applies to the media, icon and discount-flap containers.
        viewBinding.flUnit.removeAllViews()
        state.units?.forEach {
            val unitBinding = ItemUnitBinding.inflate(LayoutInflater.from(viewBinding.root.context))
            unitBinding.tvUnit.text = it
            // Units are inserted before the last child.
            val container = viewBinding.flUnit.takeIf { group -> group.childCount > 0 }
            val index = container?.let { group -> group.childCount - 1 } ?: 0
            viewBinding.flUnit.addView(unitBinding.root, index)
        }
        // Both variant rows are hidden first, so a rebind without variants leaves them hidden.
        viewBinding.layoutProductInfo.layoutColorVariant.root.isVisible = false
        viewBinding.layoutProductInfo.layoutSizeVariant.root.isVisible = false
        state.variants.filterIsInstance<Variant.Color>().firstOrNull()?.let { variant ->
            viewBinding.layoutProductInfo.layoutColorVariant.root.isVisible = true
            viewBinding.layoutProductInfo.layoutColorVariant.tvVariantLabel.text = variant.label(requireContext())
            // The count label is only set when the variant has more than one id.
            if (variant.ids.size > 1) {
                viewBinding.layoutProductInfo.layoutColorVariant.tvVariantCount.text = variant.countLabel
            }
            viewBinding.layoutProductInfo.layoutColorVariant.ivColor.isVisible = variant.color != null
            viewBinding.layoutProductInfo.layoutColorVariant.ivColor.loadImage(variant.color)
            viewBinding.layoutProductInfo.layoutColorVariant.tvVariantValue.text = variant.value
            viewBinding.layoutProductInfo.layoutColorVariant.root.setOnClickListener {
                onVariantClick(currentVariantId, variant, "COLOR")
            }
        }
        state.variants.filterIsInstance<Variant.Size>().firstOrNull()?.let { variant ->
            viewBinding.layoutProductInfo.layoutSizeVariant.root.isVisible = true
            viewBinding.layoutProductInfo.layoutSizeVariant.tvVariantLabel.text = variant.label(requireContext())
            viewBinding.layoutProductInfo.layoutSizeVariant.tvVariantValue.text = variant.value
            viewBinding.layoutProductInfo.layoutSizeVariant.root.setOnClickListener {
                onVariantClick(currentVariantId, variant, "SIZE")
            }
            if (variant.ids.size > 1) {
                viewBinding.layoutProductInfo.layoutSizeVariant.tvVariantCount.text = variant.countLabel
            }
            viewBinding.layoutProductInfo.layoutSizeVariant.ivColor.isVisible = false
        }
        viewBinding.clPackProduct.isVisible = state.bundleProducts.isNotEmpty()
        viewBinding.clPackProduct.bind(BundleProductsState(state.bundleProducts))
        viewModel.setBundleActionListener(viewBinding.clPackProduct.onActionListener)
        viewBinding.tvWarranty.setOnClickListener(::onWarrantyClick)
        viewBinding.tvWarranty.setTextOrGone(state.warrantyText(requireContext()))
        viewBinding.tvWarranty.isEnabled = state.isWarrantyEnabled
        viewBinding.textEnrichmentsProduct.isVisible = state.enrichments.isNullOrEmpty().not()
        viewBinding.textEnrichmentsProduct.text = state.enrichments
        // The container shows for a reparability score, an energy class or any media. The inner
        // energy row below ignores media.
        viewBinding.llReparabilityAndEnergyClass.isVisible = state.reparability != null ||
                state.energyClass != null || state.media
            .isNullOrEmpty().not()
        viewBinding.llEnergyClass.isVisible = !(state.reparability == null && state.energyClass == null)
        state.reparability?.let {
            viewBinding.layoutReparability.root.isVisible = true
            viewBinding.layoutReparability.tvLabel.text = it.text.asString(requireContext())
            Glide.with(this)
                .load(it.imageUrl)
                .Y(DesignR.drawable.placeholder)
                .override(Int.MIN_VALUE, Int.MIN_VALUE)
                .into(viewBinding.layoutReparability.ivImage)
        }
        state.energyClass?.let {
            viewBinding.layoutEnergyClass.root.isVisible = true
            viewBinding.layoutEnergyClass.tvLabel.text = it.text.asString(requireContext())
            Glide.with(this)
                .load(it.imageUrl)
                .Y(DesignR.drawable.placeholder)
                .override(Int.MIN_VALUE, Int.MIN_VALUE)
                .into(viewBinding.layoutEnergyClass.ivImage)
        }
        viewBinding.llMedia.removeAllViews()
        state.media?.forEach { media ->
            val section = ItemMediaBinding.inflate(
                LayoutInflater.from(viewBinding.root.context),
                viewBinding.llMedia,
                true
            )
            section.tvMedia.text = media.title.asString(requireContext())
            section.tvMedia.setOnClickListener { onMediaClick(media, it) }
        }
        // The first offer must be marked selected before the adapter is built and before
        // openOfferDetails below, which looks up the selected offer.
        state.offers.firstOrNull()?.isSelected = true
        setupOfferAdapter(state)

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
        bindPictogram(viewBinding.imageNutriscore, state.nutriscoreUrl)
        openOfferDetails(state.offers.firstOrNull { it.isSelected }?.offerUI)
        val headings = state.headings ?: emptyList()
        headingAdapter = HeadingAdapter(headings)
        viewBinding.rvHeadings.adapter = headingAdapter
        viewBinding.textLegalMentionsProduct.isVisible = !state.legalMentions.isNullOrBlank()
        viewBinding.textLegalMentionsProduct.text = state.legalMentions

        viewBinding.shimmer.isVisible = false
        viewBinding.mainContentScrollView.isVisible = true
        viewBinding.layoutProductInfo.btShowPrice.setOnClickListener { onShowPriceClick(state) }
        viewBinding.layoutProductInfo.btAddWishlist.setOnClickListener { onWishlistClick(state) }
        // Uses the selected offer's current cart quantity; with no selected offer the button is
        // hidden.
        val visible = state
            .offers
            .firstOrNull { it.isSelected }
            ?.offerUI
            ?.let { it.wishlistVisibility(viewModel.userState, it.cartInfo.quantityInCart) } ?: false
        viewBinding.layoutProductInfo.btAddWishlist.isVisible = visible
        // The sticky behaviour can only be attached when the parent is a CoordinatorLayout.
        val stickyLayout = viewBinding.stickyLayout.takeIf { it.layoutParams is CoordinatorLayout.LayoutParams }
        if (stickyLayout != null) {
            (stickyLayout.layoutParams as CoordinatorLayout.LayoutParams).behavior =
                StickyAddToCardBehavior(stickyLayout.context, null)
        }
        viewBinding.goToShelveButton.isVisible = state.sellingStructure != null
        viewBinding.tvShelveName.text = state.sellingStructure?.name?.capitalized()
        viewBinding.goToShelveButton.setOnClickListener { viewModel.onGoToShelveClick() }
    }

    private fun bindPictogram(imageView: ImageView, pictogramUrl: String?) {
        imageView.visibleIf(pictogramUrl != null)
        // The loader only runs for a non-null URL; a null URL just hides the view.
        if (pictogramUrl != null) {
            ImageLoader
                .with(imageView)
                .load(pictogramUrl)
                .Y(DesignR.drawable.placeholder)
                .S()
                .into(imageView)
        }
    }

    private fun openOfferDetails(offerUI: OfferUI?) {
        viewBinding.layoutProductInfo.textLabelExpiryDate.setTextOrGone(
            offerUI?.expiryLabel?.asString(requireContext())
        )
        // Recomputed for each selected offer. When called from bindProductState, this replaces the
        // flap chosen there, including the virtual-product flap.
        showHeaderFlap(
            listOfNotNull(productDetailState.headerFlap, offerUI?.flap)
                .minByOrNull { it.priority }
        )
        viewBinding.layoutProductInfo.priceGroup.isVisible = offerUI?.price != null
        viewBinding.stickyLayout.isVisible = offerUI != null
        // The terms are shown for online sellers, and for store sellers only with pick-up
        // delivery.
        viewBinding.tvCgv.isVisible = offerUI?.offer?.sellerType == AppPdpSellerType.ONLINE ||
                (offerUI?.offer?.sellerType == AppPdpSellerType.STORE &&
                        offerUI.offer.deliveryChannel == AppPdpOfferDeliveryChannel.PICK_UP)
        bindPrice(viewBinding.layoutProductInfo.textPriceProduct, offerUI?.price)
        bindPrice(viewBinding.layoutStickyAddToCart.tvPrice, offerUI?.price)
        bindOldPrice(viewBinding.layoutProductInfo.textOldPriceProduct, offerUI?.price)
        bindOldPrice(viewBinding.layoutStickyAddToCart.tvOldPrice, offerUI?.price)
        viewBinding.layoutProductInfo.textPriceUnitProduct.setTextOrGone(offerUI?.price?.unitPrice?.text)
        viewBinding.layoutStickyAddToCart.tvCapacityDimension.setTextOrGone(offerUI?.price?.unitPrice?.text)
        viewBinding.tvOfferInfo.text = offerUI?.info
        viewBinding.tvOfferInfo.isVisible = !offerUI?.info.isNullOrEmpty()
        // This replaces the listener set in bindProductState, because openOfferDetails runs after
        // it.
        viewBinding.layoutProductInfo.btShowPrice.setOnClickListener { router.storeLocatorRoute(this) }
        viewBinding.layoutProductInfo.btShowPrice.isVisible =
            offerUI == null && !productDetailState.isRestricted
        viewBinding.layoutProductInfo.addToCartView.isVisible = offerUI != null
        viewBinding.layoutStickyAddToCart.addToCartView.isVisible = offerUI != null
        viewBinding.layoutProductInfo.layoutSubstitution.root.visibleIf(false)
        viewBinding.layoutProductInfo.layoutFlapDiscount.visibleIf(offerUI?.banner != null)
        viewBinding.layoutProductInfo.layoutFlapDiscount.removeAllViews()
        // Restricted products override the visibility set above, so this block must stay after
        // those lines.
        if (productDetailState.isRestricted) {
            viewBinding.layoutProductInfo.addToCartView.isVisible = false
            viewBinding.layoutProductInfo.btAddWishlist.isVisible = false
            viewBinding.layoutProductInfo.tvPriceLabel.isVisible = false
            viewBinding.layoutProductInfo.textOldPriceProduct.isVisible = false
            viewBinding.layoutProductInfo.btShowPrice.isVisible = false
            viewBinding.layoutProductInfo.layoutRestricted.root.visibleIf(true)
            viewBinding.layoutProductInfo.layoutRestricted.root.setOnClickListener {
                productActions.restrictedClick(productDetailState)
            }
        }
        if (offerUI != null) {
            val banner = offerUI.banner
            // A None banner is handled like no banner at all.
            if (banner != null && banner !is OfferBanner.None) {
                if (banner is OfferBanner.Substitution) {
                    viewBinding.layoutProductInfo.layoutSubstitution.root.visibleIf(true)
                    viewBinding.layoutProductInfo.layoutSubstitution.tvProductSubstitutable.visibleIf(
                        banner.isSubstitutable
                    )
                    viewBinding.layoutProductInfo.layoutSubstitution.root.isClickable = banner.isSubstitutable
                    if (banner.isSubstitutable) {
                        viewBinding.layoutProductInfo.layoutSubstitution.root.setOnClickListener {
                            productActions.restrictedClick(productDetailState)
                        }
                    }
                } else if (banner is OfferBanner.Discount) {
                    viewBinding.layoutProductInfo.layoutFlapDiscount.visibleIf(true)
                    val flapBinding = ItemDiscountFlapBinding.inflate(LayoutInflater.from(viewBinding.root.context))
                    bindDiscount(flapBinding, banner.discount)
                    flapBinding.root.setOnClickListener { viewModel.onDiscountClick(offerUI) }
                    viewBinding.layoutProductInfo.layoutFlapDiscount.addView(flapBinding.root)
                } else if (banner is OfferBanner.Flaps) {
                    for (discountFlap in banner.flaps) {
                        val flapBinding =
                            ItemDiscountFlapBinding.inflate(LayoutInflater.from(viewBinding.root.context))
                        bindDiscountFlap(flapBinding, discountFlap) { configState ->
                            if (configState is FlapConfig.Offer) {
                                productActions.offerClick(offerUI)
                            } else if (configState is FlapConfig.AddToCart) {
                                // A flap with no offer id does nothing on add-to-cart.
                                val id = offerUI.offer.id ?: return@bindDiscountFlap
                                productActions.addToCart(
                                    CartAction(
                                        productDetailState.variantId ?: productDetailState.id,
                                        id,
                                        productDetailState.name,
                                        offerUI.cartInfo.defaultQuantity,
                                        0,
                                        isGrocery = offerUI.offer.sellerType == AppPdpSellerType.GROCERY
                                    )
                                )
                                // The pop-in is refreshed for the inline view with the default
                                // quantity just added.
                                bindOffer(offerUI, offerUI.cartInfo.defaultQuantity, false)
                            }
                        }
                        viewBinding.layoutProductInfo.layoutFlapDiscount.addView(flapBinding.root)
                    }
                }
            }
        }
        // Only the first two discounts are displayed; any further ones are ignored.
        val firstDiscount = offerUI?.discounts?.getOrNull(0)
        viewBinding.layoutProductInfo.layoutDiscountFirst.root.visibleIf(firstDiscount != null)
        viewBinding.layoutProductInfo.layoutDiscountFirst.discountLabel.text =
            firstDiscount?.label?.asString(requireContext())
        viewBinding.layoutProductInfo.layoutDiscountFirst.discountLabel.setTextColorOrDefault(firstDiscount?.color)
        viewBinding.layoutProductInfo.layoutDiscountFirst.discountValue.text =
            firstDiscount?.value?.asString(requireContext())
        val secondDiscount = offerUI?.discounts?.getOrNull(1)
        viewBinding.layoutProductInfo.layoutDiscountSecond.root.visibleIf(secondDiscount != null)
        viewBinding.layoutProductInfo.layoutDiscountSecond.discountLabel.text =
            secondDiscount?.label?.asString(requireContext())
        viewBinding.layoutProductInfo.layoutDiscountSecond.discountLabel.setTextColorOrDefault(secondDiscount?.color)
        viewBinding.layoutProductInfo.layoutDiscountSecond.discountValue.text =
            secondDiscount?.value?.asString(requireContext())
        offerUI?.seller?.let { seller ->
            viewBinding.tvSellerName.setOnClickListener { productActions.sellerClick(seller) }
            val builder = SpannableStringBuilder()
            builder.append(context?.getString(ProductR.string.sold_by))
            builder.append(" ")
            val start = builder.length
            builder.append(seller.name)
            // The spans cover only the seller name, not the "sold by" prefix.
            builder.setSpan(UnderlineSpan(), start, builder.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            builder.setSpan(StyleSpan(Typeface.BOLD), start, builder.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            viewBinding.tvSellerName.setTextOrGone(builder)
        }
        // All three eco texts are hidden first, then each is shown only when its text is
        // non-blank.
        viewBinding.tvEcoPart.visibleIf(false)
        viewBinding.tvEcoPartFurniture.visibleIf(false)
        viewBinding.tvRem.visibleIf(false)
        viewBinding.tvEcoPart.visibleIf(!offerUI?.ecoPart(requireContext()).isNullOrBlank())
        viewBinding.tvEcoPart.text = offerUI?.ecoPart(requireContext())
        viewBinding.tvEcoPartFurniture.visibleIf(!offerUI?.furnitureEcoPart(requireContext()).isNullOrBlank())
        viewBinding.tvEcoPartFurniture.text = offerUI?.furnitureEcoPart(requireContext())
        viewBinding.tvRem.visibleIf(!offerUI?.remText(requireContext()).isNullOrBlank())
        viewBinding.tvRem.text = offerUI?.remText(requireContext())
        // This block only ever shows the on-demand layout; nothing here hides it again.
        if (viewModel.isOnDemandManufacturingEnabled && offerUI != null && offerUI.offer.isOnDemandManufacturing) {
            viewBinding.layoutOnDemand.root.visibleIf(true)
            viewBinding.layoutOnDemand.tvOnDemand.text = viewModel.onDemandManufacturingText
        }
        // The end date is only ever made visible here; with no date the view keeps its previous
        // state.
        offerUI?.discountEndDate(requireContext())?.let {
            viewBinding.tvDiscountEndDate.isVisible = true
            viewBinding.tvDiscountEndDate.text = it
        }
        // The cart views need an offer; the views that don't are already handled above.
        if (offerUI == null) return
        // The inline and sticky controls share the same offer. The last flag picks which pop-in
        // view bindOffer updates.
        bindAddToCart(
            viewBinding.layoutProductInfo.addToCartView,
            offerUI,
            { viewModel.trackAddToCartClick(it) },
            false
        )
        bindAddToCart(
            viewBinding.layoutStickyAddToCart.addToCartView,
            offerUI,
            { viewModel.trackStickyAddToCartClick(it) },
            true
        )
    }

    private fun onVariantClick(selectedVariantId: String?, variant: Variant, productType: String) {
        productActions.variantClick(
            VariantSelection(
                productDetailState,
                selectedVariantId ?: variant.ids.first(),
                productType
            )
        )
    }

    private fun onWarrantyClick(view: View) {
        openWebviewUrl("https://www.retailer.example/cgv/ep-cgv", true, ClosingStrategy.BACK)
    }

    private fun onMediaClick(media: MediaLink, view: View) {
        productActions.mediaClick(media.url)
    }

    private fun onPreviousImageClick(view: View) {
        with(viewBinding.vpImage) {
            // The pager wraps around: at item 0 of 4 it goes to 3, otherwise to current - 1.
            val previous = (if (currentItem == 0) {
                adapter?.itemCount ?: 0
            } else {
                currentItem
            }) - 1
            setCurrentItem(previous, false)
        }
    }

    private fun onNextImageClick(view: View) {
        with(viewBinding.vpImage) {
            // The pager wraps around: at item 3 of 4 it goes back to 0, otherwise to current + 1.
            val next = if (currentItem == (adapter?.itemCount ?: 0) - 1) {
                0
            } else {
                currentItem + 1
            }
            setCurrentItem(next, false)
        }
    }

    private fun onShowPriceClick(state: ProductDetailState) {
        productActions.showPriceClick(state)
    }

    private fun onWishlistClick(state: ProductDetailState) {
        productActions.wishlistClick(state)
    }

    private fun openPdpById(productId: String) {
        val parameter = PdpRouteParameter.ById(productId)
        // The nested graph is tried first; if that navigation throws, the plain fragment
        // destination is used instead.
        runCatching {
            findNavController().navigate(CoreR.id.pdp_graph, bundleOf("PARAMETER" to parameter))
        }.onFailure {
            findNavController().navigateTo(R.id.pdp_fragment, bundleOf("PARAMETER" to parameter))
        }
    }

    private fun openPlpByCategory(catId: String) {
        val parameter = PlpRouteParameter.ByCategory(catId, null)
        runCatching {
            findNavController().navigate(CoreR.id.plp_graph, bundleOf("PARAMETER" to parameter))
        }.onFailure {
            findNavController().navigateTo(R.id.plp_fragment, bundleOf("PARAMETER" to parameter))
        }
    }

    private fun openWebviewUrl(url: String, showTabBar: Boolean, closingStrategy: ClosingStrategy) {
        val parameter = WebviewRouteParameter.Url(url, showTabBar, closingStrategy)
        // The order here is the reverse of the pdp and plp routes: the fragment is tried first and
        // the graph is the fallback.
        runCatching {
            findNavController().navigate(R.id.webview_fragment, bundleOf("PARAMETER" to parameter))
        }.onFailure {
            findNavController().navigateTo(CoreR.id.webview_graph, bundleOf("PARAMETER" to parameter))
        }
    }

    private fun navigateToHtml(html: String, showTabBar: Boolean, closingStrategy: ClosingStrategy) {
        val parameter = WebviewRouteParameter.Html(html, showTabBar, closingStrategy)
        runCatching {
            findNavController().navigate(R.id.webview_fragment, bundleOf("PARAMETER" to parameter))
        }.onFailure {
            findNavController().navigateTo(CoreR.id.webview_graph, bundleOf("PARAMETER" to parameter))
        }
    }

    private fun bindPrice(view: TextView, price: PriceState?) {
        view.setTextOrGone(price?.price?.format())
        // The style is applied only when a price state exists.
        price?.let { view.setPriceStyle(it.style) }
    }

    private fun bindOldPrice(view: TextView, price: PriceState?) {
        view.setTextOrGone(price?.oldPrice?.format())
        // Strike-through is only set when an old price exists; it is never cleared here.
        price?.oldPrice?.let { view.setStrikeThrough(true) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The route is built in onCreate so it is registered before the fragment starts. A
        // cancelled sign-in (null user) does nothing.
        signInRoute = router.constructSignInRoute(this) { user: User? ->
            if (user == null) return@constructSignInRoute
            // The reload waits until the fragment is resumed.
            doOnResumed { viewModel.reload() }
        }
    }

    override fun onPause() {
        super.onPause()
        // Dismissed on pause so the tooltip does not outlive the visible screen.
        tooltip?.dismiss(true)
    }

    override fun onResume() {
        super.onResume()
        hideKeyboard()
        // Every subscription here is disposed on pause and made again on resume, so events are
        // only handled while the fragment is resumed.
        bottomBarViewModel.events
            .filter { it is BottomBarEvent.TabReselected }
            .observeOnMain()
            .subscribe { findNavController().popBackStack(R.id.pdp_root, false) }
            .disposedBy(pauseDisposables())
        viewModel.actionState
            .observeOnMain()
            .subscribe { action ->
                when (action) {
                    is PDPActionState.ShowAlert -> {
                        val ctx = context ?: return@subscribe
                        alertDialog(ctx, action.title, action.message)?.show()
                    }
                    is PDPActionState.OpenDocument.Local -> {
                        // The authority must match the FileProvider declared as package name plus
                        // ".provider", or getUriForFile throws.
                        val uri = FileProvider.getUriForFile(
                            requireContext(),
                            requireContext().applicationContext.packageName + ".provider",
                            action.file
                        )
                        val intent = Intent(Intent.ACTION_VIEW)
                        intent.setDataAndType(uri, "application/pdf")
                        // Lets the receiving PDF viewer read the content URI.
                        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        startActivity(intent)
                    }
                    is PDPActionState.OpenDocument.Remote -> {
                        startActivity(Intent(Intent.ACTION_VIEW, action.uri))
                    }
                    is PDPActionState.RefreshOffer -> {
                        // A refresh can arrive before any content has been bound; it is ignored
                        // until then.
                        if (!::productDetailState.isInitialized) return@subscribe
                        openOfferDetails(productDetailState.offers.firstOrNull { it.isSelected }?.offerUI)
                    }
                    is PDPActionState.AddToWishlist -> {
                        router.wishlistRoute(this) { viewModel.reload() }
                            .show(AddProductToWishlistBottomSheetDialogArgs(action.productId, action.offerId, "", ""))
                    }
                    is PDPActionState.OpenUrl -> {
                        if (action.isExternal) {
                            browserTabs.open(requireContext(), action.url)
                        } else {
                            openWebviewUrl(action.url, action.showTabBar, action.closingStrategy)
                        }
                    }
                    is PDPActionState.OpenProduct -> openPdpById(action.productId)
                    is PDPActionState.ShowCoupon -> {
                        val route = router.couponRoute(this) { viewModel.reload() }
                        route.show(
                            CouponBottomSheetDialogArgs(
                                action.coupon.id,
                                action.coupon.action?.deeplink,
                                action.coupon.label,
                                viewModel.pageType,
                                viewModel.pageSubType,
                                viewModel.displayType
                            )
                        )
                    }
                    is PDPActionState.ShowPririVan -> {
                        val route: ProductPririVanBottomSheetRoute = router.pririVanRoute(this) {}
                        route.show(ProductPririVanBottomSheetDialogArgs(action.productId, DeliveryMode.T2S))
                    }
                    is PDPActionState.ShowProductOffer -> {
                        // The event is silently dropped if no flap carries an offer config or if
                        // the config lacks an id or an id list.
                        val discountFlap = action.banner.flaps.firstOrNull { it.config is FlapConfig.Offer }
                            ?: return@subscribe
                        val title = discountFlap.title.asString(requireContext())
                        val isHighlighted = discountFlap is DiscountFlap.Highlighted
                        val offerConfig = discountFlap.config as? FlapConfig.Offer ?: return@subscribe
                        val offerId = offerConfig.offerId ?: return@subscribe
                        val offerIds = offerConfig.offerIds ?: return@subscribe
                        val args = ProductOfferBottomSheetDialogArgs(
                            title,
                            isHighlighted,
                            offerId,
                            emptyList(),
                            action.productId,
                            action.offerId,
                            viewModel.pageType,
                            viewModel.pageSubType,
                            viewModel.displayType,
                            offerIds
                        )
                        router.productOfferRoute(this) {}.show(args)
                    }
                    is PDPActionState.ShowSubstitution -> {
                        router.substitutionRoute(this) { viewModel.reload() }
                            .show(ProductSubstitutionBottomSheetDialogArgs(action.productId, "", "", ""))
                    }
                    is PDPActionState.OpenStoreLocator -> {
                        val mode = when (action) {
                            is PDPActionState.OpenStoreLocator.Online -> StoreLocatorMode.Online
                            is PDPActionState.OpenStoreLocator.Store ->
                                StoreLocatorMode.StoreAndPickup(action.storeId, action.isPickup)
                        }
                        router.storeLocatorRoute(this).start(StoreLocatorRouteParameter(mode))
                    }
                    is PDPActionState.AddOfferToWishlist -> {
                        router.wishlistRoute(this) { viewModel.reload() }
                            .show(AddProductToWishlistBottomSheetDialogArgs(action.productId, action.offerId, "", ""))
                    }
                    is PDPActionState.OpenCategory -> openPlpByCategory(action.categoryId)
                    is PDPActionState.ShowTooltip -> {
                        // The inflated tooltip is stored so that onPause and its own click can
                        // dismiss it.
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
                    is PDPActionState.ShowBrand -> {
                        // The brand button is only shown when the brand carries HTML.
                        val html = action.brand.html ?: return@subscribe
                        viewBinding.btDiscoverBrand.visibleIf(true)
                        viewBinding.btDiscoverBrand.setOnClickListener {
                            navigateToHtml(html, true, ClosingStrategy.CLOSE)
                        }
                    }
                    is PDPActionState.ShowSuggest -> {
                        router.suggestRoute(this) { viewModel.reload() }.show(
                            ProductSuggestBottomSheetDialogArgs(
                                action.productId,
                                viewModel.pageType,
                                viewModel.pageSubType,
                                viewModel.displayType
                            )
                        )
                    }
                    is PDPActionState.LoginRequired -> {
                        val ctx = context ?: return@subscribe
                        confirmDialog(
                            ctx,
                            getString(CoreR.string.login_required_title),
                            getString(CoreR.string.login_required_message),
                            getString(DesignR.string.button_login),
                            { signInRoute?.launch() }
                        )?.show()
                    }
                    else -> Unit
                }
            }
            .disposedBy(pauseDisposables())
        viewModel.viewState
            .observeOnMain()
            .subscribe { state ->
                when (state) {
                    is PDPViewState.Error -> {
                        val error = state.error
                        // Displayable errors are shown directly and a missing network gets a retry
                        // banner; any other error is not shown.
                        if (error is DisplayableError) {
                            showError(error, requireView())
                        } else if (error is ApiError && error.type is ErrorType.NoNetwork) {
                            ErrorBanner(viewBinding.root) { viewModel.reload() }.show()
                        }
                    }
                    is PDPViewState.Loading -> {
                        viewBinding.shimmerCarousel.visibleIf(true)
                        viewBinding.shimmer.visibleIf(true)
                        viewBinding.mainContentScrollView.isVisible = false
                    }
                    is PDPViewState.CarouselLoaded -> viewBinding.shimmerCarousel.visibleIf(false)
                    is PDPViewState.Content -> {
                        // Binding must finish before the view model is told the content is
                        // displayed.
                        bindProductState(state.productDetailState, state.variantId)
                        viewModel.onContentDisplayed()
                    }
                    is PDPViewState.Carousel -> {
                        viewBinding.rvCarousel.isVisible = true
                        carouselAdapter.submitItems(state.items)
                    }
                    is PDPViewState.Message -> {
                        val ctx = context
                        if (ctx != null) {
                            // The duration is given in milliseconds: 5000 means five seconds.
                            Snackbar.make(viewBinding.root, state.text.asString(ctx), 5000)
                                .setAction(R.string.snackbar_action) { router.cartRoute(this).open() }
                                .show()
                        }
                    }
                    else -> Unit
                }
            }
            .disposedBy(pauseDisposables())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val toolbarAction = ToolbarConfig.Default(
            navigationButton = ToolbarButton.Back(onClick = {
                if (isAdded) findNavController().popBackStack()
            }),
            actionButton = ToolbarButton.Action { viewModel.onToolbarActionClick() }
        )
        toolbarViewModel.setConfig(toolbarAction)
        viewBinding.buttonShare.setOnClickListener(::onShareClick)
        viewBinding.btImageZoom.setOnClickListener(::onImageClick)
        viewBinding.rvCarousel.adapter = carouselAdapter
        val itemAnimator = viewBinding.layoutProductInfo.rvOffers.itemAnimator
        viewBinding.layoutProductInfo.rvOffers.addItemDecoration(
            SpacingItemDecoration(
                top = { 0 },
                bottom = { 0 },
                start = { 0 },
                end = { 0 },
            )
        )
        // With change animations turned off, offer rows are redrawn in place when their selection
        // changes.
        if (itemAnimator is SimpleItemAnimator) {
            itemAnimator.supportsChangeAnimations = false
        }
        viewBinding.rvHeadings.addItemDecoration(
            SpacingItemDecoration(
                top = { 0 },
                bottom = { 0 },
                start = { 0 },
                end = { 0 }
            )
        )
        viewBinding.mainContentScrollView.setOnScrollChangeListener(
            View.OnScrollChangeListener { scrollView, x, y, oldX, oldY -> onScrollChanged(scrollView, x, y, oldX, oldY) }
        )
    }

    private fun onShareClick(view: View) {
        viewModel.shareProduct(
            activityResultLauncher,
            productDetailState,
            requireContext()
        )
    }

    private fun onImageClick(view: View) {
        productActions.galleryClick(productDetailState.images ?: emptyList(), viewBinding.vpImage.currentItem)
    }

    private fun onScrollChanged(view: View, x: Int, y: Int, oldX: Int, oldY: Int) {
        // Scrolling the page dismisses the keyboard.
        hideKeyboard()
    }
}
