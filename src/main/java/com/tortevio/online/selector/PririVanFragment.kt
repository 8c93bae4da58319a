/*
 * Shows one product's offer selector in a bottom sheet: name, image, rating, color and size
 * variants, a list of offers, and the selected offer's prices, discount flaps and add-to-cart
 * control. In onResume the view model's viewState and actionState streams are subscribed, and both
 * subscriptions are added to pauseDisposables(). A product state from viewState goes to bindState,
 * which stores it in productDetailState, builds the offer adapter, marks one offer selected and
 * calls bindOffer for it. User taps go through the callbacks and offerListener objects either to
 * the view model or to routes from the injected router, and the results of those dialogs call the
 * view model's selection methods.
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
import auth.AuthStrings
import com.tortevio.browsertabs.BrowserTabs
import com.tortevio.core.CoreResourceIds
import com.tortevio.core.CoreStrings
import com.tortevio.core.ErrorTypeState
import com.tortevio.core.IconMessageState
import com.tortevio.core.SnackBarCustomType
import com.tortevio.core.route.activity.StoreLocatorMode
import com.tortevio.core.route.activity.StoreLocatorRouteParameter
import com.tortevio.core.route.dialog.AddProductToWishlistBottomSheetDialogArgs
import com.tortevio.core.route.dialog.ProductSubstitutionBottomSheetDialogArgs
import com.tortevio.core.route.dialog.ProductSubstitutionResult
import com.tortevio.core.route.dialog.ProductSuggestBottomSheetDialogArgs
import com.tortevio.core.route.dialog.ProductSuggestResult
import com.tortevio.core.route.fragment.WebviewRouteParameter
import com.tortevio.design.model.RatingTypeUi
import com.tortevio.design.state.OfferState
import com.tortevio.design.state.PriceUi
import com.tortevio.design.view.AddToCartView
import com.tortevio.online.databinding.DialogProductPririVanBinding
import com.tortevio.product.variant.route.ChoiceVariantDialogArgs
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.snackbar.Snackbar
import app.databinding.CouponBinding
import app.disposables.addTo
import app.disposables.pauseDisposables
import app.ui.extensions2.bindCoupon
import app.ui.extensions2.bindFlap
import fr.tortevio.mobileapps.product.shared.v0.AppPdpOfferDeliveryChannel
import fr.tortevio.mobileapps.product.shared.v0.AppPdpOfferType
import fr.tortevio.mobileapps.product.shared.v0.AppPdpSellerType
import dagger.Lazy as InjectedProvider
import javax.inject.Inject
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty
import labels.ActionLabel
import androidx.navigation.fragment.NavHostFragment as NavigationHelper
import navigation.NavigationAction
import app.offer.ui.PririVanAdapter
import productoffer.selector.state.ProductPririVanCallbacks
import productoffer.selector.state.ProductPririVanState
import app.product.detail.OfferCallbacks
import app.product.detail.OfferUiState
import app.order.common.StringResources
import app.offer.ActionConfig
import app.offer.CartAction
import app.offer.UpdateQuantity
import app.navigation.route.VariantRouteProvider
import app.navigation.LauncherNavigator
import snackbar.ActionSnackbar
import app.util.buildSimpleDialog
import app.util.buildPositiveDialog
import app.util.observeOnMainObservable
import app.util.runWhenResumed
import app.util.showSnackbar
import app.ui.extensions3.loadRoundedImage
import app.ui.extensions3.setTextOrHide
import app.ui.extensions.addSpacingDecoration
import app.ui.extensions.setBackgroundTintRes
import app.ui.extensions.setStrikeThrough
import app.ui.extensions.setTextColorHex
import app.ui.extensions.setTextColorRes
import app.ui.extensions.setVisible
import com.tortevio.online.NavIds
import app.dialogs.ProductWishlistStatus

/**
 * The hosting base class supplies viewBinding, viewModel, bottomSheetBehavior and dismiss(), which
 * this class overrides or uses.
 */
class PririVanFragment : HiltPririVanFragment() {

    /**
     * Wrapped in dagger.Lazy and read only through resolveRouter(), so the router is created on
     * the first call and that same instance is returned afterwards.
     */
    @Inject
    internal lateinit var _router: InjectedProvider<VariantRouteProvider>

    @Inject
    lateinit var browserTabs: BrowserTabs

    companion object

    private lateinit var offerAdapter: PririVanAdapter
    /**
     * Built in onCreate. A sign-in that returns a non-null user leads to a view model refresh once
     * the fragment is resumed.
     */
    private lateinit var signInLauncher: LauncherNavigator

    /**
     * Holds the last state passed to bindState. The listeners, the AddPromo flap and
     * RefreshQuantity all read it, so using any of them before the first bind throws
     * UninitializedPropertyAccessException.
     */
    lateinit var productDetailState: ProductPririVanState

    /**
     * The arguments are positional, so their order must match the ProductPririVanCallbacks
     * constructor. Two of them pass a quantity straight to viewModel.updateQuantity. The two
     * variant pickers open nothing when variantIdSelected is null, and each sends its own "COLOR"
     * or "SIZE" argument.
     */
    private val callbacks = ProductPririVanCallbacks(
        { quantity -> viewModel.updateQuantity(quantity) },
        { state: ProductPririVanState ->
            viewModel.addToWishlist(state.id, state.name)
        },
        { resolveRouter().createHomeRoute(this).launch(StoreLocatorRouteParameter(StoreLocatorMode.Online)) },
        { offer: OfferUiState -> viewModel.showOfferDetails(offer, requireContext()) },
        { state: ProductPririVanState ->
            resolveRouter().createSubstitutionRoute(this) {
                // Only a ProductSelected result changes the view model. Any other result from the
                // substitution sheet is ignored.
                if (it is ProductSubstitutionResult.ProductSelected) {
                    viewModel.selectSubstitution(it.productId)
                }
            }.show(
                ProductSubstitutionBottomSheetDialogArgs(
                    state.id,
                    "",
                    "",
                    ""
                )
            )
        },
        { quantity -> viewModel.updateQuantity(quantity) },
        { state ->
            state.variantIdSelected?.let { variantSelected ->
                resolveRouter().createVariantRoute(this) { result ->
                    viewModel.selectVariant(result.variantId)
                }.show(
                    ChoiceVariantDialogArgs(
                        state.id,
                        variantSelected,
                        "COLOR"
                    )
                )
            }
        },
        { state ->
            state.variantIdSelected?.let { variantSelected ->
                resolveRouter().createVariantRoute(this) { result ->
                    viewModel.selectVariant(result.variantId)
                }.show(
                    ChoiceVariantDialogArgs(
                        state.id,
                        variantSelected,
                        "SIZE"
                    )
                )
            }
        },
    )

    /**
     * The callbacks are positional. The first handles a tap on an offer row. The other two open
     * the store locator in StoreAndPickup mode with the same parameters.
     */
    private val offerListener = OfferCallbacks(
        { item, position ->
            offerAdapter.selectItem(position)
            // Rebinds the price, flaps and cart control for the tapped offer at once, without
            // waiting for a new view state.
            bindOffer(item.offerUi)
        },
        {
            // Reads productDetailState.id, so it needs a state to have been bound first. The
            // offer's availability flag is passed to the locator along with that id.
            resolveRouter().createHomeRoute(this).launch(
                StoreLocatorRouteParameter(
                    StoreLocatorMode.StoreAndPickup(
                        productDetailState.id,
                        it.offerUi.offer.isAvailable
                    )
                )
            )
        },
        {
            resolveRouter().createHomeRoute(this).launch(
                StoreLocatorRouteParameter(
                    StoreLocatorMode.StoreAndPickup(
                        productDetailState.id,
                        it.offerUi.offer.isAvailable
                    )
                )
            )
        },
    )

    /**
     * Each call goes through the Lazy wrapper, so the router is resolved only when a route is
     * first needed, not when the fragment is injected.
     */
    internal fun resolveRouter(): VariantRouteProvider = _router.get()

    // Inflated on first access and released when the view lifecycle is destroyed.
    override val viewBinding: DialogProductPririVanBinding by object :
        ReadOnlyProperty<Fragment, DialogProductPririVanBinding> {
        // Caches the inflated binding. It is set back to null when the view lifecycle is
        // destroyed, so the next access inflates a fresh binding for the new view.
        private var binding: DialogProductPririVanBinding? = null

        init {
            // Runs when the fragment is constructed. Every view lifecycle owner that is emitted
            // gets its own observer, so the cache is cleared on each destroy.
            viewLifecycleOwnerLiveData.observe(this@PririVanFragment) { lifecycleOwner ->
                lifecycleOwner.lifecycle.addObserver(object : DefaultLifecycleObserver {
                    override fun onDestroy(owner: LifecycleOwner) {
                        binding = null
                    }
                })
            }
        }

        // Inflates with the fragment's layoutInflater and no parent. onCreate reads
        // viewBinding.fab, so the first inflation happens there, before onCreateView.
        override fun getValue(thisRef: Fragment, property: KProperty<*>): DialogProductPririVanBinding =
            binding ?: DialogProductPririVanBinding.inflate(layoutInflater).also { binding = it }
    }

    /**
     * The view model is scoped to this fragment, so it survives configuration changes but is not
     * shared with the host.
     */
    override val viewModel: PririVanViewModel by viewModels()

    /**
     * Connects the cart stepper for one offer. Quantity changes are sent as UpdateQuantity
     * objects, and snack-bar requests go to the view model.
     */
    private fun bindAddToCart(
        addToCartView: AddToCartView,
        item: OfferUiState,
    ) {
        val quantity = item.behaviorCart.quantity
        // A missing cart limit is passed on to AddToCartView.bind as -1.
        val maxQuantity = item.offer.maxQuantityInCart ?: -1
        // Returns true for every value, so no decrease is refused here.
        val onDecrease = { _: Int -> true }
        // The wishlist button shows only at quantity 0, and this is set before the offer id check.
        // With a null offer id the lambda returns and nothing is sent. For example, stepping to 2
        // hides the button and sends quantity 2, plus the on-demand, close-to-expiry and grocery
        // flags taken from the offer.
        val onUpdate = onUpdate@{ cartAction: CartAction?, quantity: Int ->
            viewBinding.stats.btAddWishlist.setVisible(quantity == 0)
            callbacks.onUpdateCartQuantity.invoke(
                UpdateQuantity(
                    item.productId,
                    item.offer.id ?: return@onUpdate,
                    productDetailState.name,
                    quantity,
                    0,
                    cartAction,
                    item.offer.isOnDemandManufacturing,
                    item.offer.type == AppPdpOfferType.CLOSE_TO_EXPIRY_DATE,
                    item.offer.sellerType == AppPdpSellerType.GROCERY
                )
            )
        }

        // Forwards both the cart action and the whole offer, so the view model can build the
        // message from them.
        val onShowSnackBar = { cartAction: CartAction ->
            viewModel.onCartAction(cartAction, item)
        }
        // Starts from the quantity already in the cart according to behaviorCart.
        addToCartView.bind(
            quantity,
            maxQuantity,
            onDecrease,
            onUpdate,
            onShowSnackBar
        )
    }

    /**
     * Navigates to the in-app webview, passing a WebviewRouteParameter.Url under the "PARAMETER"
     * key.
     */
    private fun openWebview(url: String, showTabBar: Boolean, closingStrategy: NavigationAction) {
        val navigationParams =
            WebviewRouteParameter.Url(
                url,
                showTabBar,
                closingStrategy
            )
        // If finding the controller or navigating to NavIds.WEBVIEW throws anything, the same
        // bundle is retried with CoreResourceIds.webview. A failure on that second try is not
        // caught.
        runCatching {
            NavigationHelper.findNavController(this).navigate(
                NavIds.WEBVIEW,
                bundleOf("PARAMETER" to navigationParams)
            )
        }.onFailure {
            NavigationHelper.findNavController(this)
                .navigate(
                    CoreResourceIds.webview,
                    bundleOf("PARAMETER" to navigationParams)
                )
        }
    }

    /**
     * Null means no offer is selected. In that case the price button is shown and the cart and
     * wishlist controls are hidden. The defaults are set first, and areaFlapState branches then
     * override them. Discount rows, the seller line and the cart binding follow, in that order.
     */
    private fun bindOffer(offerUiState: OfferUiState?) {
        // Shows the terms text for an online seller, or for a store seller with pick-up delivery.
        // A null offer hides it.
        viewBinding.tvOfferCgv.isVisible =
            offerUiState?.offer?.sellerType == AppPdpSellerType.ONLINE || (offerUiState?.offer?.sellerType == AppPdpSellerType.STORE && offerUiState.offer.deliveryChannel == AppPdpOfferDeliveryChannel.PICK_UP)
        viewBinding.stats.priceGroup.isVisible = offerUiState?.priceUi != null
        viewBinding.stats.textPriceProduct.bindPrice(offerUiState?.priceUi)
        viewBinding.stats.textOldPriceProduct.bindOldPrice(offerUiState?.priceUi)
        viewBinding.stats.textPriceUnitProduct.setTextOrHide(offerUiState?.priceUi?.unitPrice?.display)
        // The same listener is set again in bindState.
        viewBinding.stats.btShowPrice.setOnClickListener {
            callbacks.onShowPriceClick.invoke()
        }
        viewBinding.stats.addToCartView.isVisible = offerUiState != null
        viewBinding.stats.btShowPrice.isVisible = offerUiState == null
        viewBinding.stats.btAddWishlist.isVisible = offerUiState != null
        // Reset to hidden on every bind, so that only NotSoldState and SoonAvailableState can show
        // the substitution layout.
        viewBinding.stats.layoutSubstitutable.root.setVisible(false)
        viewBinding.stats.layoutFlapDiscount.setVisible(offerUiState?.areaFlapState != null)
        // Clears the flap views from the previous bind so that rebinding does not stack them.
        viewBinding.stats.layoutFlapDiscount.removeAllViews()
        offerUiState?.areaFlapState?.let { offerState ->
            when (offerState) {
                is OfferState.CouponState -> {
                    viewBinding.stats.layoutFlapDiscount.setVisible(true)
                    // Inflated without a parent, then added to the container. A tap opens the
                    // offer details for the whole offer state.
                    val binding = CouponBinding.inflate(LayoutInflater.from(viewBinding.root.context))
                    binding.bindCoupon(offerState.coupon)
                    binding.root.setOnClickListener { callbacks.onSeeOfferClick(offerUiState) }
                    viewBinding.stats.layoutFlapDiscount.addView(binding.root)
                }

                is OfferState.DiscountState -> {
                    // Adds one coupon view per discount. An empty list leaves the container
                    // visible but empty, since areaFlapState is non-null.
                    offerState.discounts.forEach { item ->
                        val binding =
                            CouponBinding.inflate(LayoutInflater.from(viewBinding.root.context))
                        // Only SeeOffer and AddPromo do anything. Every other ActionConfig is
                        // ignored.
                        binding.bindFlap(item) { configState ->
                            when (configState) {
                                is ActionConfig.SeeOffer -> {
                                    callbacks.onSeeOfferClick(offerUiState)
                                }

                                is ActionConfig.AddPromo -> {
                                    // Uses productDetailState's id and name together with the
                                    // offer's current cart quantity. A null offer id returns from
                                    // the flap lambda without calling anything.
                                    callbacks.onAddPromoClick(
                                        UpdateQuantity(
                                            productDetailState.id,
                                            offerUiState.offer.id ?: return@bindFlap,
                                            productDetailState.name,
                                            offerUiState.behaviorCart.quantity,
                                            0,
                                            isGrocery = offerUiState.offer.sellerType == AppPdpSellerType.GROCERY
                                        )
                                    )
                                }

                                else -> Unit
                            }
                        }
                        viewBinding.stats.layoutFlapDiscount.addView(binding.root)
                    }
                }

                is OfferState.NotSoldState -> {
                    // Overrides the defaults set above: cart, wishlist and both prices are hidden,
                    // and the substitution layout leads to similar products. bindAddToCart still
                    // runs at the end on the hidden view.
                    viewBinding.stats.addToCartView.isVisible = false
                    viewBinding.stats.btAddWishlist.isVisible = false
                    viewBinding.stats.textPriceProduct.isVisible = false
                    viewBinding.stats.textOldPriceProduct.isVisible = false
                    viewBinding.stats.layoutSubstitutable.root.setVisible(true)
                    viewBinding.stats.layoutSubstitutable.root.setOnClickListener {
                        callbacks.onSimilarProductClick(productDetailState)
                    }
                }

                is OfferState.SoonAvailableState -> {
                    // The substitution label and its clickability follow isSubstitutable. A click
                    // listener is set only when it is true.
                    viewBinding.stats.layoutSubstitutable.root.setVisible(true)
                    viewBinding.stats.layoutSubstitutable.tvProductSubstitutable.setVisible(
                        offerState.isSubstitutable
                    )
                    viewBinding.stats.layoutSubstitutable.root.isClickable =
                        offerState.isSubstitutable
                    if (offerState.isSubstitutable) {
                        viewBinding.stats.layoutSubstitutable.root.setOnClickListener {
                            callbacks.onSimilarProductClick(productDetailState)
                        }
                    }
                }
            }

        }
        // Only the first two short discount flaps are shown. getOrNull hides a row when there are
        // fewer entries, so a list of one shows the first row and hides the second. Entries after
        // the second are ignored.
        val discountFlapState =
            offerUiState?.bffShortDiscountFlapState?.getOrNull(0)
        viewBinding.stats.firstDiscount.root.setVisible(discountFlapState != null)
        viewBinding.stats.firstDiscount.discountLabel.text =
            discountFlapState?.label?.resolve(requireContext())
        // A null color is passed through when there is no flap.
        viewBinding.stats.firstDiscount.discountLabel.setBackgroundTintRes(discountFlapState?.color)
        viewBinding.stats.firstDiscount.discountText.text =
            discountFlapState?.description?.resolve(requireContext())

        val discountFlapState2 =
            offerUiState?.bffShortDiscountFlapState?.getOrNull(1)
        viewBinding.stats.secondDiscount.root.setVisible(discountFlapState2 != null)
        viewBinding.stats.secondDiscount.discountLabel.text =
            discountFlapState2?.label?.resolve(requireContext())
        viewBinding.stats.secondDiscount.discountLabel.setBackgroundTintRes(
            discountFlapState2?.color
        )
        viewBinding.stats.secondDiscount.discountText.text =
            discountFlapState2?.description?.resolve(requireContext())

        // Builds the label, a space, and the seller name in bold and underlined. When
        // sellerMarkerPlace is null, tvSellerName is left as it was.
        offerUiState?.sellerMarkerPlace?.let { sellerMarketPlace ->
            viewBinding.tvSellerName.setTextOrHide(
                SpannableStringBuilder().apply {
                    append(context?.getString(StringResources.sellerLabel))
                    append(" ")
                    bold {
                        underline {
                            append(sellerMarketPlace.name)
                        }
                    }
                }
            )
        }

        // The cart control is bound last, and only for a non-null offer.
        offerUiState?.let { bindAddToCart(viewBinding.stats.addToCartView, it) }
    }

    /**
     * Hides the text when there is no price. The status color is applied only when priceUi is
     * present.
     */
    private fun TextView.bindPrice(
        priceUi: PriceUi?
    ) {
        setTextOrHide(priceUi?.price?.format())
        priceUi?.let {
            setTextColorRes(it.status)
        }
    }

    /**
     * The strike-through is applied whether or not there is an old price. The only caller uses the
     * default, true.
     */
    private fun TextView.bindOldPrice(
        b: PriceUi?,
        isCrossed: Boolean = true
    ) {
        setTextOrHide(b?.oldPrice?.format())
        setStrikeThrough(isCrossed)
    }

    /**
     * Sets up the sign-in route and the close button.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A null user ends here. Otherwise the refresh waits until the fragment is resumed.
        signInLauncher = resolveRouter().constructSignInRoute(this) { user ->
            if (user == null) return@constructSignInRoute
            runWhenResumed {
                viewModel.refresh()
            }
        }
        // Reading viewBinding here inflates the binding before the view is created.
        viewBinding.fab.setOnClickListener { dismiss() }
    }

    /**
     * Both streams are subscribed again on every resume, and each subscription is added to
     * pauseDisposables().
     */
    override fun onResume() {
        super.onResume()
        viewModel.actionState.observeOnMainObservable().subscribe { action ->
            when (action) {
                is SelectorAction.RefreshQuantity -> {
                    // Rebinds whichever offer in the stored state is flagged isSelected, so it
                    // needs productDetailState to be set.
                    bindOffer(productDetailState.offerState?.firstOrNull { it.isSelected }?.offerUi)
                }
                is SelectorAction.OpenAddWishlist -> {
                    // When a wishlist add succeeds, a long Snackbar is shown. It names the product
                    // and either the single wishlist or the number of wishlists.
                    resolveRouter().createProductRoute(this) { result ->
                        val message = when (result) {
                            is ProductWishlistStatus.SuccessOne -> {
                                requireContext().getString(
                                    CoreStrings.wishlistAddedOne,
                                    result.productName,
                                    result.wishlistName
                                )
                            }

                            is ProductWishlistStatus.SuccessMany -> {
                                requireContext().getString(
                                    CoreStrings.wishlistAddedMany,
                                    result.productName,
                                    result.wishlistNames?.size.toString()
                                )
                            }
                        }
                        Snackbar.make(requireView(), message, Snackbar.LENGTH_LONG).show()
                    }.showDialog(
                        AddProductToWishlistBottomSheetDialogArgs(
                            action.productId,
                            action.productName,
                            "",
                            ""
                        )
                    )
                }
                is SelectorAction.OpenWebview -> {
                    // External URLs open in browser tabs. Others use the in-app webview with the
                    // action's tab-bar and closing settings.
                    if (action.isExternal) {
                        browserTabs.launch(
                            requireContext(),
                            action.url
                        )
                    } else {
                        openWebview(action.url, action.showTabBar, action.closingStrategy)
                    }
                }
                is SelectorAction.OpenProductOffer -> {
                    // The offer dialog's result handler is empty, so its results are ignored.
                    resolveRouter().createOfferResultRoute(this) { }.showDialog(action.productOfferBottomSheetDialogArgs)
                }
                is SelectorAction.OpenProductSuggestDialog -> {
                    // Only a ProductSelected suggestion reaches the view model. The dialog
                    // arguments include the page and display types held by the view model.
                    resolveRouter().createSuggestRoute(this) { result ->
                        if (result is ProductSuggestResult.ProductSelected) {
                            viewModel.selectSuggested(result.productId)
                        }
                    }.show(
                        ProductSuggestBottomSheetDialogArgs(
                            action.productId,
                            viewModel.pageType,
                            viewModel.pageSubType,
                            viewModel.displayType
                        )
                    )
                }
            }
        }.addTo(pauseDisposables())

        // A product state is bound first and acknowledged afterwards. Errors show an icon
        // snackbar, or, for NoPurchasable only, an action snackbar that adds the product to the
        // wishlist. Every other state is ignored.
        viewModel.viewState.observeOnMainObservable().subscribe { state ->
            when (state) {
                is ScrollState.ProductPririVan -> {
                    bindState(state.productPririVanState)
                    viewModel.acknowledgeState()
                }
                is ScrollState.Error -> {
                    when (val error = state.errorStrategy) {
                        is IconMessageState -> error.showSnackbar(
                            requireView()
                        )
                        is ErrorTypeState -> {
                            if (error.type is SnackBarCustomType.NoPurchasable) {
                                ActionSnackbar(viewBinding.root) {
                                    // The is-check above does not smart-cast error.type, so an
                                    // explicit cast is needed.
                                    val type = error.type as SnackBarCustomType.NoPurchasable
                                    viewModel.addToWishlist(
                                        type.productId,
                                        type.productName
                                    )
                                }.show()
                            }
                        }
                        else -> Unit
                    }
                }
                else -> Unit
            }
        }.addTo(pauseDisposables())
    }

    /**
     * Opens the sheet fully expanded as soon as the view exists.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
    }

    /**
     * Binds a whole product state. The order matters because bindOffer depends on the selection
     * flag set here.
     */
    private fun bindState(detailState: ProductPririVanState) {
        // Stored first so that listeners and later RefreshQuantity actions see this state.
        productDetailState = detailState
        viewBinding.labelOne.text = detailState.name
        viewBinding.imageProduct.loadRoundedImage(detailState.imageUrl)
        // Offer header flap
        viewBinding.flap.isVisible = detailState.headerFlap != null
        viewBinding.flap.text = detailState.headerFlap?.label
        viewBinding.flap.setTextColorHex(detailState.headerFlap?.textColor)
        // The flap is clickable when it has a non-blank description or a non-blank URL.
        viewBinding.flap.isClickable =
            !detailState.headerFlap?.description.isNullOrBlank() || !detailState.headerFlap?.url.isNullOrBlank()
        viewBinding.flap.setOnClickListener {
            // A URL takes precedence: it asks for confirmation, then opens with ACTION_VIEW, and
            // runCatching swallows a failure to start the activity. Otherwise the description is
            // shown in a dialog with an empty title. If a dialog builder returns null, nothing is
            // shown.
            val builder = if (!detailState.headerFlap?.url.isNullOrBlank()) {
                val context = context ?: return@setOnClickListener
                context.buildPositiveDialog(
                    requireContext().getString(AuthStrings.dialogTitle),
                    requireContext().getString(AuthStrings.dialogMessage),
                    requireContext().getString(ActionLabel.positive)
                ) {
                    runCatching {
                        requireContext().startActivity(
                            Intent(Intent.ACTION_VIEW, Uri.parse(detailState.headerFlap?.url))
                        )
                    }
                } ?: return@setOnClickListener
            } else {
                if (detailState.headerFlap?.description.isNullOrBlank()) return@setOnClickListener
                val context = context ?: return@setOnClickListener
                context.buildSimpleDialog("", detailState.headerFlap?.description ?: "")
                    ?: return@setOnClickListener
            }
            builder.show()
        }
        // The rating values are written even when the container stays hidden for types other than
        // REVIEWED.
        viewBinding.ratingContainerProduct.isVisible = detailState.rating.ratingType == RatingTypeUi.REVIEWED
        viewBinding.ratingBar.rating = detailState.rating.rating
        viewBinding.ratingCount.text = detailState.rating.totalReviewCount.toString()

        viewBinding.stats.colorVariant.root.isVisible = detailState.variantColorState != null
        with(detailState.variantColorState) {
            this?.let { variant ->
                viewBinding.stats.colorVariant.title.text = variant.resolveTitle(requireContext())
                viewBinding.stats.colorVariant.label.text = variant.label
                viewBinding.stats.colorVariant.root.setOnClickListener {
                    callbacks.onChooseColorVariantClick.invoke(productDetailState)
                }
                // The additional-count text is set only when there is more than one variant id.
                if (variant.variantIds.size > 1) {
                    viewBinding.stats.colorVariant.additionalCount.text = variant.getAdditionalCountLabel()
                }
                viewBinding.stats.colorVariant.ivColor.isVisible = variant.imageUrl != null
                viewBinding.stats.colorVariant.ivColor.loadRoundedImage(variant.imageUrl)
            }
        }
        // Same binding as the color section, except that a tap opens the size picker.
        viewBinding.stats.sizeVariant.root.isVisible = detailState.variantSizeState != null
        with(detailState.variantSizeState) {
            this?.let { variant ->
                viewBinding.stats.sizeVariant.title.text = variant.resolveTitle(requireContext())
                viewBinding.stats.sizeVariant.label.text = variant.label
                viewBinding.stats.sizeVariant.root.setOnClickListener {
                    callbacks.onChooseSizeVariantClick.invoke(productDetailState)
                }
                if (variant.variantIds.size > 1) {
                    viewBinding.stats.sizeVariant.additionalCount.text =
                        variant.getAdditionalCountLabel()
                }
                viewBinding.stats.sizeVariant.ivColor.isVisible = variant.imageUrl != null
                viewBinding.stats.sizeVariant.ivColor.loadRoundedImage(variant.imageUrl)
            }
        }
        // Marks one offer as selected: the one whose id matches viewModel.selectedOfferIdFor(first
        // offer's productId), or else the first. With offers A, B and C and a remembered id of B,
        // B is flagged. With no match, A is flagged. Flags already set on other offers are not
        // cleared here.
        detailState.offerState?.let { offerStates ->
            val firstOfferUiState = offerStates.firstOrNull()
            val selectedOfferUiState = offerStates.firstOrNull {
                it.offerUi.offer.id == viewModel.selectedOfferIdFor(firstOfferUiState?.offerUi?.productId)
            }
            (selectedOfferUiState ?: firstOfferUiState)?.isSelected = true
            // A new adapter is built on every bind that has offers.
            offerAdapter = PririVanAdapter(offerStates, offerListener)
            with(viewBinding.stats.offerList) {
                // The spacing decoration is added only while the list has no adapter, so rebinding
                // does not stack decorations.
                if (adapter == null) {
                    addSpacingDecoration(4f)
                }
                adapter = offerAdapter
            }
        }
        // Replaces the loading shimmer with the content.
        viewBinding.shimmer.isVisible = false
        viewBinding.scrollView.isVisible = true

        // Takes the first offer flagged selected. A null offerState leads to bindOffer(null),
        // which shows only the price button.
        val selectedItem = detailState.offerState?.firstOrNull { it.isSelected }
        bindOffer(selectedItem?.offerUi)

        viewBinding.stats.btShowPrice.setOnClickListener {
            callbacks.onShowPriceClick.invoke()
        }
        viewBinding.stats.btAddWishlist.setOnClickListener {
            callbacks.onWishlistClick(detailState)
        }
        // Overrides bindOffer's own wishlist setting, so the button follows the cart control's
        // visibility, which NotSoldState may have hidden.
        viewBinding.stats.btAddWishlist.isVisible = viewBinding.stats.addToCartView.isVisible
    }
}
