/*
 * Shows one product in a bottom sheet with its offers, price, badges, discounts, variants and
 * seller, and turns taps into cart, wishlist, variant, substitution and store-locator actions.
 * Between resume and pause it listens to the view model's view state and action streams. A Loaded
 * state goes to renderState, which stores productDetailState, rebuilds OfferAdapter and hands the
 * selected offer to bindOffer. bindOffer fills the offer area, and bindAddToCart sends quantity
 * changes back through actionCallbacks. productDetailState is set only by renderState, so every
 * callback that reads it assumes a Loaded state has already been rendered. The binding comes from
 * ViewBindingDelegate, which inflates on first read and forgets the binding when the view
 * lifecycle is destroyed.
 */
package com.tortevio.online.selector

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.core.text.bold
import androidx.core.text.underline
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.navigation.fragment.findNavController
import com.tortevio.android.search.model.variant.VariationType
import com.tortevio.authentication.R as AuthR
import com.tortevio.browsertabs.BrowserTabs
import com.tortevio.core.DisplayableError
import com.tortevio.core.R as CoreR
import com.tortevio.core.SnackBarCustomType
import com.tortevio.core.SnackBarMessage
import com.tortevio.core.extension.createConfirmDialog
import com.tortevio.core.extension.createInfoDialog
import com.tortevio.core.extension.showError
import com.tortevio.core.extension.toRxFlowable
import com.tortevio.core.extension.whenFragmentResumed
import com.tortevio.core.route.SignInRoute
import com.tortevio.core.route.activity.StoreLocatorMode
import com.tortevio.core.route.activity.StoreLocatorRouteParameter
import com.tortevio.core.route.dialog.AddProductToWishlistBottomSheetDialogArgs
import com.tortevio.core.route.dialog.ProductSubstitutionBottomSheetDialogArgs
import com.tortevio.core.route.dialog.ProductSubstitutionResult
import com.tortevio.core.route.dialog.WishlistResult
import com.tortevio.core.route.fragment.WebviewRouteParameter
import com.tortevio.design.databinding.DiscountBinding
import com.tortevio.design.ext.bindDiscountItem
import com.tortevio.design.model.RatingTypeUi
import com.tortevio.design.snackbar.CustomSnackbar
import com.tortevio.design.state.AddToCartRequest
import com.tortevio.design.state.BadgeState
import com.tortevio.design.state.ConfigState
import com.tortevio.design.state.PriceState
import com.tortevio.design.view.AddToCartView
import com.tortevio.online.R
import com.tortevio.online.databinding.DialogProductPririVanBinding
import com.tortevio.online.pdp.adapter.OfferAdapter
import com.tortevio.online.pdp.state.OfferRowCallbacks
import com.tortevio.online.pdp.state.ProductOfferState
import com.tortevio.online.router.OnlineRouter
import com.tortevio.online.selector.state.ActionCallbacks
import com.tortevio.online.selector.state.ProductDetailState
import com.tortevio.product.R as ProductR
import com.tortevio.product.variant.route.ChoiceVariantDialogArgs
import com.tortevio.ui.R as UiR
import com.tortevio.ui.bindings.applyColor
import com.tortevio.ui.bindings.setHighlighted
import com.tortevio.ui.bindings.setRecyclerSpacing
import app.ui.extensions.setStrikeThrough
import app.ui.extensions.setTextColorHex
import com.tortevio.ui.bindings.setVisibleIf
import app.ui.extensions3.loadImage
import app.ui.extensions3.setTextOrHide
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.snackbar.Snackbar
import dagger.Lazy
import dagger.hilt.android.AndroidEntryPoint
import fr.tortevio.mobileapps.product.shared.v0.AppOfferDeliveryChannel
import fr.tortevio.mobileapps.product.shared.v0.AppOfferType
import fr.tortevio.mobileapps.product.shared.v0.AppSellerType
import io.sellmair.disposer.disposeBy
import io.sellmair.disposer.onPause
import javax.inject.Inject
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/**
 * Hilt injects the router and browserTabs fields before onCreate runs, and onCreate relies on that
 * when it builds the sign-in route.
 */
@AndroidEntryPoint
class PririVanSheetDialog : PririVanBaseDialog() {

    /**
     * The router is resolved only when the router getter is first read, not at injection time.
     */
    @Inject
    lateinit var _router: Lazy<OnlineRouter>
    val router: OnlineRouter
        get() = _router.get()

    @Inject
    lateinit var browserTabs: BrowserTabs

    /**
     * Built in onCreate with a callback that tells the view model once a user has signed in.
     */
    private var signInRoute: SignInRoute? = null

    /**
     * Assigned only in renderState. offerCallbacks, onPickupClick, onSubstitutableClick, the
     * variant clicks and the Refresh action all read it, and reading it before the first Loaded
     * state throws UninitializedPropertyAccessException.
     */
    lateinit var productDetailState: ProductDetailState
    /**
     * The first read inflates the layout. onCreate reads it at btClose, so the binding exists from
     * onCreate onward and is cleared when the view lifecycle is destroyed.
     */
    override val viewBinding: DialogProductPririVanBinding by ViewBindingDelegate(this)
    override val viewModel: PririVanViewModel by viewModels()

    /**
     * Replaced with a new adapter on every renderState that has offers. onExpandCollapse uses the
     * adapter current at tap time.
     */
    private lateinit var offerAdapter: OfferAdapter

    /**
     * Maps each UI event to a view model call or a router navigation. onDismiss and
     * onOfferPickupClick both forward an AddToCartRequest to updateCart, and onUrlClick adds the
     * product to a wishlist. The colour and size handlers open the variant chooser only when
     * variantRef is non-null; with a null variantRef the tap does nothing.
     */
    private val actionCallbacks = ActionCallbacks(
        onDismiss = { viewModel.updateCart(it) },
        onUrlClick = { viewModel.addToWishlist(it.productId, it.productName) },
        onStoreButtonClick = { router.storeLocatorRoute(this).navigate(StoreLocatorRouteParameter(StoreLocatorMode.Online)) },
        onOfferClick = { offer ->
            viewModel.selectOffer(offer, requireContext())
        },
        onProductSuggestionClick = {
            router.productSubstitutionRoute(this) { result ->
                if (result is ProductSubstitutionResult.ProductSelected) {
                    // Only a ProductSelected result reloads the sheet, with the chosen product id.
                    // Every other result leaves the current product shown.
                    viewModel.loadProduct(result.productId)
                }
            }.show(
                ProductSubstitutionBottomSheetDialogArgs(
                    currentProductId = it.productId,
                    offerId = "",
                    cacheId = "",
                    cartKey = ""
                )
            )
        },
        onOfferPickupClick = {
            viewModel.updateCart(it)
        },
        onProductColorClick = { state ->
            state.variantRef?.let { variantRef ->
                router.choiceVariantRoute(this) { result ->
                    viewModel.onVariantSelected(result.variantId)
                }.show(
                    ChoiceVariantDialogArgs(
                        currentProductId = state.productId,
                        currentProductRef = variantRef,
                        variation = VariationType.COLOR.name
                    )
                )
            }
        },
        onProductSizeClick = { state ->
            state.variantRef?.let { variantRef ->
                router.choiceVariantRoute(this) { result ->
                    viewModel.onVariantSelected(result.variantId)
                }.show(
                    ChoiceVariantDialogArgs(
                        currentProductId = state.productId,
                        currentProductRef = variantRef,
                        variation = VariationType.SIZE.name
                    )
                )
            }
        },
    )

    /**
     * Expanding or collapsing a row selects that position in the adapter and rebinds the offer
     * area to that row's offer. Delivery and mode taps both open the store locator in
     * StoreAndPickup mode, with the current product id and the row offer's availability.
     */
    private val offerCallbacks = OfferRowCallbacks(
        onExpandCollapse = { row, position ->
            offerAdapter.selectPosition(position)
            bindOffer(row.offerState)
        },
        onDeliveryClick = { row ->
            val productId = productDetailState.productId
            router.storeLocatorRoute(this).navigate(StoreLocatorRouteParameter(StoreLocatorMode.StoreAndPickup(productId, row.offerState.offer.isAvailable)))
        },
        onModeClick = { row ->
            val productId = productDetailState.productId
            router.storeLocatorRoute(this).navigate(StoreLocatorRouteParameter(StoreLocatorMode.StoreAndPickup(productId, row.offerState.offer.isAvailable)))
        },
    )

    /**
     * Wires the quantity stepper for one offer. maxQuantity is -1 when the offer has no
     * maxQuantityInCart. The wishlist button reappears only when the new quantity is 0.
     */
    private fun bindAddToCart(addToCartView: AddToCartView, state: ProductOfferState) {
        addToCartView.bind(
            quantityState = state.cartState.quantity,
            maxQuantity = state.offer.maxQuantityInCart ?: -1,
            isDecorateAllowed = { true },
            updateQuantity = { quantityState, value ->
                viewBinding.productOffer.btAddWishlist.setVisibleIf(value == 0)
                val offerId = state.offer.id
                if (offerId != null) {
                    // Sent only when the offer has an id; without one the stepper changes but the
                    // cart is not updated. The request carries the new quantity, the previous
                    // quantityState, the on-demand flag, and true for the last flag only when the
                    // offer type is CLOSE_TO_EXPIRY_DATE.
                    actionCallbacks.onDismiss(
                        AddToCartRequest(
                            state.productId,
                            offerId,
                            productDetailState.productName,
                            value,
                            0,
                            quantityState,
                            state.offer.isOnDemandManufacturing,
                            state.offer.type == AppOfferType.CLOSE_TO_EXPIRY_DATE
                        )
                    )
                }
            },
            showIncidentSnackBar = { quantityState ->
                viewModel.showIncidentSnackBar(quantityState, state)
            },
        )
    }

    private fun openWebview(url: String, showTabBar: Boolean) {
        // Both navigation attempts pass this same parameter under the bundle key "PARAMETER".
        val webviewRouteParameter = WebviewRouteParameter.Url(url, showTabBar)
        // Falls back to the core navigation graph when this graph has no webview destination
        runCatching {
            // Any exception from this navigate triggers the second attempt. If the second attempt
            // also throws, the exception propagates to the caller.
            findNavController().navigate(R.id.webviewFragment, bundleOf("PARAMETER" to webviewRouteParameter))
        }.onFailure {
            findNavController().navigate(CoreR.id.webviewFragment, bundleOf("PARAMETER" to webviewRouteParameter))
        }
    }

    /**
     * Fills the offer area for one offer. A null state means no offer is selected: only the
     * show-price button stays visible, and the method returns before binding add-to-cart.
     * Substitution and discount views are reset before they are rebuilt, so binding a different
     * offer does not keep the previous offer's listeners or chips.
     */
    private fun bindOffer(state: ProductOfferState?) {
        // The terms text shows for ONLINE sellers, or for STORE sellers whose channel is PICK_UP.
        // For example, a STORE seller with another channel hides it, and a null state hides it
        // too.
        viewBinding.tvOfferCgv.visibility = if (state?.offer?.sellerType == AppSellerType.ONLINE || (state?.offer?.sellerType == AppSellerType.STORE && state?.offer?.deliveryChannel == AppOfferDeliveryChannel.PICK_UP)) View.VISIBLE else View.GONE
        viewBinding.productOffer.priceGroup.visibility = if (state?.price != null) View.VISIBLE else View.GONE
        viewBinding.productOffer.textPriceProduct.bindCurrentPrice(state?.price)
        viewBinding.productOffer.textOldPriceProduct.bindOldPrice(state?.price)
        viewBinding.productOffer.textPriceUnitProduct.setTextOrHide(state?.price?.unitPricing?.toFormat())
        // renderState sets this same listener again after it calls bindOffer. Both routes end in
        // onStoreButtonClick.
        viewBinding.productOffer.btShowPrice.setOnClickListener {
            onStoreClick()
        }
        viewBinding.productOffer.addToCartView.visibility = if (state != null) View.VISIBLE else View.GONE
        viewBinding.productOffer.btShowPrice.visibility = if (state == null) View.VISIBLE else View.GONE
        viewBinding.productOffer.layoutFlapDiscount.setVisibleIf(state?.badge != null)
        // Clears the chips added by the previous bind, so repeated binds do not pile up discount
        // views.
        viewBinding.productOffer.layoutFlapDiscount.removeAllViews()
        // The substitution row starts hidden with no listener. Only the Unavailable and
        // Substitutable branches below turn it back on.
        viewBinding.productOffer.layoutSubstitution.root.setVisibleIf(false)
        viewBinding.productOffer.layoutSubstitution.root.setOnClickListener(null)
        viewBinding.productOffer.btAddWishlist.setVisibleIf(state != null)
        if (state != null) {
            // Unavailable hides cart, wishlist and both prices, and offers a substitute instead.
            // Substitutable shows the row but enables its label and click only when
            // isSubstitutable is true. Discounts adds one chip per item.
            when (val badge = state.badge) {
                is BadgeState.Unavailable -> {
                    viewBinding.productOffer.addToCartView.visibility = View.GONE
                    viewBinding.productOffer.btAddWishlist.visibility = View.GONE
                    viewBinding.productOffer.textPriceProduct.visibility = View.GONE
                    viewBinding.productOffer.textOldPriceProduct.visibility = View.GONE
                    viewBinding.productOffer.layoutSubstitution.root.setVisibleIf(true)
                    viewBinding.productOffer.layoutSubstitution.root.setOnClickListener { onPickupClick() }
                }
                is BadgeState.Substitutable -> {
                    viewBinding.productOffer.layoutSubstitution.root.setVisibleIf(true)
                    viewBinding.productOffer.layoutSubstitution.tvProductSubstitutable.setVisibleIf(badge.isSubstitutable)
                    viewBinding.productOffer.layoutSubstitution.root.isClickable = badge.isSubstitutable
                    if (badge.isSubstitutable) {
                        viewBinding.productOffer.layoutSubstitution.root.setOnClickListener { onSubstitutableClick() }
                    }
                }
                is BadgeState.Discounts -> {
                    // A chip reporting Selected routes to selectOffer. A chip reporting Add puts
                    // quantityToAdd of this offer in the cart, but only when the offer has an id.
                    // Every other ConfigState is ignored.
                    badge.items.forEach { discount ->
                        val binding = DiscountBinding.inflate(LayoutInflater.from(viewBinding.root.context))
                        binding.bindDiscountItem(discount) {
                            when (it) {
                                is ConfigState.Selected -> actionCallbacks.onOfferClick(state)
                                is ConfigState.Add -> {
                                    state.offer.id?.let { offerId ->
                                        actionCallbacks.onOfferPickupClick(
                                            AddToCartRequest(
                                                productDetailState.productId,
                                                offerId,
                                                productDetailState.productName,
                                                state.cartState.quantityToAdd,
                                                0
                                            )
                                        )
                                    }
                                }
                                else -> Unit
                            }
                        }
                        viewBinding.productOffer.layoutFlapDiscount.addView(binding.root)
                    }
                }
                else -> Unit
            }
        }
        // Only two fixed slots exist. With three discounts, items 0 and 1 are shown and item 2 is
        // not displayed here. A slot whose index is missing is hidden.
        viewBinding.productOffer.layoutFirstDiscount.root.setVisibleIf(state?.discounts?.firstOrNull() != null)
        viewBinding.productOffer.layoutFirstDiscount.discountLabel.text = state?.discounts?.firstOrNull()?.label?.resolve(requireContext())
        viewBinding.productOffer.layoutFirstDiscount.discountLabel.applyColor(state?.discounts?.firstOrNull()?.color)
        viewBinding.productOffer.layoutFirstDiscount.discountValue.text = state?.discounts?.firstOrNull()?.value?.resolve(requireContext())
        viewBinding.productOffer.layoutSecondDiscount.root.setVisibleIf(state?.discounts?.getOrNull(1) != null)
        viewBinding.productOffer.layoutSecondDiscount.discountLabel.text = state?.discounts?.getOrNull(1)?.label?.resolve(requireContext())
        viewBinding.productOffer.layoutSecondDiscount.discountLabel.applyColor(state?.discounts?.getOrNull(1)?.color)
        viewBinding.productOffer.layoutSecondDiscount.discountValue.text = state?.discounts?.getOrNull(1)?.value?.resolve(requireContext())
        // Builds the seller line as the "sold by" text plus the seller name in bold and
        // underlined. When seller is null the line is not touched.
        state?.seller?.let { seller ->
            val sellerText = SpannableStringBuilder()
            sellerText.append(context?.getString(ProductR.string.sold_by))
            sellerText.append(" ")
            sellerText.bold { underline { append(seller.name) } }
            viewBinding.tvSellerName.setTextOrHide(sellerText)
        }
        // The elvis return leaves bindOffer when no offer is selected, so the stepper is never
        // bound to a null offer.
        bindAddToCart(viewBinding.productOffer.addToCartView, state ?: return)
    }

    private fun TextView.bindOldPrice(state: PriceState?) {
        // Strikethrough is set even when the old price is absent and the view is hidden.
        setTextOrHide(state?.oldPrice?.format())
        setStrikeThrough(true)
    }

    private fun TextView.bindCurrentPrice(state: PriceState?) {
        setTextOrHide(state?.currentPrice?.format())
        // Highlighting changes only when a price state exists; with null the previous highlight
        // stays.
        state?.let { setHighlighted(it.highlight) }
    }

    private fun onStoreClick() {
        actionCallbacks.onStoreButtonClick()
    }

    /**
     * Tapping the unavailable row opens substitute suggestions for the current product, just as
     * onSubstitutableClick does.
     */
    private fun onPickupClick() {
        actionCallbacks.onProductSuggestionClick(productDetailState)
    }

    private fun onSubstitutableClick() {
        actionCallbacks.onProductSuggestionClick(productDetailState)
    }

    /**
     * Applies a full Loaded state. It stores the state first, because the offer, variant and flap
     * handlers read productDetailState. It then swaps the shimmer for the content and binds the
     * selected offer.
     */
    private fun renderState(state: ProductDetailState) {
        productDetailState = state
        viewBinding.tvProductName.text = state.productName
        viewBinding.imageProduct.loadImage(state.imageUrl)
        viewBinding.flap.isVisible = state.flap != null
        viewBinding.flap.text = state.flap?.text
        viewBinding.flap.setTextColorHex(state.flap?.color)
        viewBinding.flap.setOnClickListener { onFlapClick(state) }
        // The flap is clickable when it has a non-blank description or url. For example, a blank
        // url with description "x" is clickable and opens the info dialog.
        viewBinding.flap.isClickable = !state.flap?.description.isNullOrBlank() || !state.flap?.url.isNullOrBlank()
        // The rating block shows only for REVIEWED ratings, although the bar and count are filled
        // in either way.
        viewBinding.ratingContainerProduct.visibility = if (state.rating.type == RatingTypeUi.REVIEWED) View.VISIBLE else View.GONE
        viewBinding.ratingBarProduct.rating = state.rating.average
        viewBinding.tvRatingCount.text = state.rating.count.toString()

        // Each variant row shows only when that variant exists. The colour row routes through
        // onSellerInfoClick to the colour chooser, and the size row through onSecondInfoClick to
        // the size chooser.
        viewBinding.productOffer.layoutColorVariant.root.visibility = if (state.colorVariant != null) View.VISIBLE else View.GONE
        state.colorVariant?.let {
            viewBinding.productOffer.layoutColorVariant.tvVariantTitle.text = it.getTitle(requireContext())
            viewBinding.productOffer.layoutColorVariant.tvVariantValue.text = it.selectedValue
            viewBinding.productOffer.layoutColorVariant.root.setOnClickListener { onSellerInfoClick() }
        }

        viewBinding.productOffer.layoutSizeVariant.root.visibility = if (state.sizeVariant != null) View.VISIBLE else View.GONE
        state.sizeVariant?.let {
            viewBinding.productOffer.layoutSizeVariant.tvVariantTitle.text = it.getTitle(requireContext())
            viewBinding.productOffer.layoutSizeVariant.tvVariantValue.text = it.selectedValue
            viewBinding.productOffer.layoutSizeVariant.root.setOnClickListener { onSecondInfoClick() }
        }

        state.offers?.let { offers ->
            val productId = offers.firstOrNull()?.offerState?.productId
            // Preselects the offer remembered for this product, else the first one
            (offers.find { it.offerState.offer.id == viewModel.getSelectedOfferId(productId) }
                ?: offers.firstOrNull())
                ?.isSelected = true
            // The isSelected flag has just been set on one row, and the adapter is built from
            // those rows, so the adapter and bindOffer below agree on the selection.
            offerAdapter = OfferAdapter(
                offers = offers,
                callbacks = offerCallbacks
            )
            // The spacing decoration is added only while no adapter is set yet, so re-rendering
            // does not stack spacing.
            viewBinding.productOffer.rvOffers.apply {
                if (adapter == null) {
                    setRecyclerSpacing(4f)
                }
            }.adapter = offerAdapter
        }
        // Content replaces the loading shimmer only once a Loaded state arrives.
        viewBinding.shimmer.visibility = View.GONE
        viewBinding.scrollView.visibility = View.VISIBLE
        // With null offers, or no selected row, bindOffer receives null and the sheet falls back
        // to the show-price button.
        bindOffer(state.offers?.firstOrNull { it.isSelected }?.offerState)
        viewBinding.productOffer.btShowPrice.setOnClickListener { onShowPriceClick() }
        viewBinding.productOffer.btAddWishlist.setOnClickListener {
            onAddWishlistClick(state)
        }
        // Wishlist visibility follows the add-to-cart view as bindOffer left it. For example, an
        // Unavailable badge hides add-to-cart, so the wishlist button is hidden as well.
        viewBinding.productOffer.btAddWishlist.visibility = if (viewBinding.productOffer.addToCartView.visibility == View.VISIBLE) View.VISIBLE else View.GONE
    }

    /**
     * A non-blank url takes priority and opens an external link after confirmation. Otherwise a
     * non-blank description is shown in an info dialog with an empty title. Nothing happens when
     * both are blank or the fragment has no context.
     */
    private fun onFlapClick(state: ProductDetailState) {
        if (!state.flap?.url.isNullOrBlank()) {
            val context = context ?: return
            context.createConfirmDialog(
                getString(AuthR.string.external_link_title),
                getString(AuthR.string.external_link_message),
                getString(UiR.string.continue_label)
            ) {
                // runCatching swallows failures such as no activity being able to handle the url,
                // so the dialog closes silently in that case.
                runCatching {
                    requireContext().startActivity(
                        Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse(state.flap?.url)
                        )
                    )
                }
            }?.show()
        } else {
            if (state.flap?.description.isNullOrBlank()) return
            val context = context ?: return
            context.createInfoDialog(
                "",
                state.flap?.description ?: "",
            )?.show()
        }
    }

    private fun onShowPriceClick() {
        actionCallbacks.onStoreButtonClick()
    }

    private fun onAddWishlistClick(state: ProductDetailState) {
        actionCallbacks.onUrlClick(state)
    }

    private fun onSellerInfoClick() {
        actionCallbacks.onProductColorClick(productDetailState)
    }

    private fun onSecondInfoClick() {
        actionCallbacks.onProductSizeClick(productDetailState)
    }

    /**
     * The sign-in callback acts only for a non-null user, and waits until the fragment is resumed
     * before telling the view model.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        signInRoute = router.constructSignInRoute(this) { user ->
            if (user != null) {
                whenFragmentResumed {
                    viewModel.onUserSignedIn()
                }
            }
        }
        viewBinding.btClose.setOnClickListener { dismiss() }
    }

    /**
     * Both subscriptions are disposed on pause and created again on every resume, so the stream
     * events are handled only while the sheet is resumed.
     */
    override fun onResume() {
        super.onResume()
        viewModel.actionState
            .toRxFlowable()
            .subscribe { action ->
                when (action) {
                    is ActionState.Refresh -> bindOffer(productDetailState.offers?.firstOrNull { it.isSelected }?.offerState)
                    is ActionState.AddToWishlist -> {
                        // Opens the wishlist picker for the product named by the action. The
                        // success or failure result is reported in a long snackbar over this
                        // sheet.
                        router.addToWishlistRoute(this) { result ->
                            val resultMessage = when (result) {
                                is WishlistResult.Success -> {
                                    requireContext().getString(CoreR.string.wishlist_add_success, result.productName, result.wishlistName)
                                }

                                is WishlistResult.Failure -> {
                                    requireContext().getString(CoreR.string.wishlist_add_failure, result.productName, result.failedWishlists?.size.toString())
                                }
                            }

                            Snackbar.make(requireView(), resultMessage, Snackbar.LENGTH_LONG).show()
                        }.show(AddProductToWishlistBottomSheetDialogArgs(action.productId, action.productName, "", ""))
                    }
                    is ActionState.OpenUrl -> {
                        // openInBrowser picks the browser tab. Otherwise the url opens in the
                        // in-app webview, with or without the tab bar as the action says.
                        if (action.openInBrowser) browserTabs.open(requireContext(), action.url)
                        else openWebview(action.url, action.showTabBar)
                    }
                    is ActionState.ChooseOffer -> {
                        // Opens the offer chooser with the prepared args, and its result is
                        // ignored here.
                        router.productOfferRoute(this) { }.show(action.args)
                    }
                    else -> Unit
                }
            }.disposeBy(onPause)

        // A failure shows a DisplayableError directly. A SnackBarMessage shows a custom snackbar
        // only for the NoPurchasable type; other types are ignored. A Loaded state is rendered
        // before onStateRendered is called.
        viewModel.viewState
            .toRxFlowable()
            .subscribe {
                when (it) {
                    is ViewState.Failed -> {
                        when (val appError = it.error) {
                            is DisplayableError -> appError.showError(requireView())
                            is SnackBarMessage -> {
                                if (appError.type is SnackBarCustomType.NoPurchasable) {
                                    CustomSnackbar(viewBinding.root) {
                                        // Reads the product id and name from the same error
                                        // already matched as NoPurchasable at 457, so both casts
                                        // follow that check.
                                        val productId = ((it.error as SnackBarMessage).type as SnackBarCustomType.NoPurchasable).productId
                                        val productName = ((it.error as SnackBarMessage).type as SnackBarCustomType.NoPurchasable).productName
                                        viewModel.addToWishlist(productId, productName)
                                    }.show()
                                }
                            }
                            else -> Unit
                        }
                    }
                    is ViewState.Loaded -> {
                        renderState(it.state)
                        viewModel.onStateRendered()
                    }
                    else -> Unit
                }
            }.disposeBy(onPause)
    }

    companion object

    /**
     * Opens the sheet fully expanded as soon as its view exists, instead of at the behaviour's
     * default state.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bottomSheetBehavior().setState(BottomSheetBehavior.STATE_EXPANDED)
    }
}

/**
 * Lazily inflates and caches the dialog's binding. It watches every view lifecycle the fragment
 * creates and drops the cached binding when that view is destroyed, so the next read inflates a
 * fresh layout.
 */
class ViewBindingDelegate(
    private val fragment: Fragment,
) : ReadOnlyProperty<Fragment, DialogProductPririVanBinding> {
    /**
     * Internal so that ViewBindingLifecycleObserver can clear it.
     */
    internal var binding: DialogProductPririVanBinding? = null

    init {
        // Adds one lifecycle observer to each new view lifecycle owner, while the fragment itself
        // is alive.
        fragment.viewLifecycleOwnerLiveData.observe(fragment) { viewLifecycleOwner ->
            viewLifecycleOwner.lifecycle.addObserver(ViewBindingLifecycleObserver(this))
        }
    }

    /**
     * Returns the cached binding, or inflates a new one with the fragment's layoutInflater,
     * without a parent, and caches it.
     */
    override fun getValue(thisRef: Fragment, property: KProperty<*>): DialogProductPririVanBinding {
        return binding ?: run {
            val inflater = fragment.layoutInflater
            DialogProductPririVanBinding.inflate(inflater).also { binding = it }
        }
    }
}

class ViewBindingLifecycleObserver(
    private val viewBindingDelegate: ViewBindingDelegate
) : DefaultLifecycleObserver {
    /**
     * Runs when the view lifecycle is destroyed. Clearing the reference means no binding outlives
     * its view, and the next access inflates again.
     */
    override fun onDestroy(owner: LifecycleOwner) {
        viewBindingDelegate.binding = null
    }
}
