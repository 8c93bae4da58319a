/*
 * Fills one product-card row from a BffProductState and forwards the clicks it handles to the
 * ProductCallbacks instance. bind runs top to bottom on every (re)bind, so each view is either
 * reset or set explicitly. Later steps override earlier visibility decisions: the show-price
 * button, the not-sold state and the area flap state each narrow what stays visible. Quantity
 * changes from the add-to-cart control go back through onUpdateCartQuantity and may open the
 * pop-in offer first. The wishlist button is recomputed by updateWishlistButton, both at bind and
 * after each quantity change.
 */
package app.product.card

import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.widget.ImageView
import androidx.core.text.bold
import androidx.core.view.isVisible
import com.tortevio.design.state.OfferState
import app.ui.extensions2.bindCoupon
import app.ui.extensions2.bindFlap
import app.databinding.CouponBinding
import app.product.databinding.InfoBlockBinding
import app.databinding.ItemFlapBinding
import app.res.DesignDrawables
import app.ui.extensions.setBackgroundTintRes
import app.ui.extensions.setStrikeThrough
import app.ui.extensions.setTextColorHex
import app.ui.extensions.setTextColorRes
import app.ui.extensions.setVisible
import app.image.glide.GlideUtils
import app.offer.ActionConfig
import app.offer.BffProductState
import app.offer.CartAction
import app.offer.ProductAction
import app.offer.ProductCallbacks
import app.offer.QuantityOperation
import app.offer.toState
import app.offer.UpdateQuantity
import designsystem.AppDrawables
import theme.PriceColorRes
import app.res.StringRes
import app.util.dpToPx
import app.util.formatNumber
import app.util.setTopMargin
import app.ui.extensions3.loadPlaceholder
import app.ui.extensions3.loadRoundedImage
import app.ui.extensions3.setTextOrHide

/**
 * Holds the row binding and the callbacks receiver for the holder's lifetime. The class is open,
 * so subclasses can reuse or override bind.
 */
open class ProductCardViewHolder(
    private val viewBinding: InfoBlockBinding,
    private val productActionState: ProductCallbacks
) : BindableViewHolder<BffProductState>(viewBinding.root) {

    /**
     * onViewed fires on every bind, so a row that is recycled and bound again reports the same
     * product as viewed again.
     */
    override fun bind(data: BffProductState, position: Int) = with(viewBinding) {
        val context = root.context
        productActionState.onViewed(data)

        productContainer.setOnClickListener { productActionState.onProductClick(data) }

        // Brand in bold, followed by the product name
        title.text = data.brand?.takeIf { it.isNotBlank() }?.let {
            // Reached only when the brand is non-blank. A null or blank brand makes the chain
            // null, and the elvis falls back to the plain name.
            SpannableStringBuilder()
                .bold { append(data.brand) }
                .append(" ", data.name)
        } ?: data.name

        image.loadRoundedImage(data.imageState?.url)
        // A null imageState fails the == true check, so an image with no state is dimmed to half
        // opacity like a disabled one.
        image.alpha = if (data.imageState?.isEnable == true) 1f else 0.5f

        origin.text = data.origin
        origin.isVisible = !data.origin.isNullOrEmpty()

        btShowPrice.setOnClickListener { productActionState.onShowPriceClick(data) }
        // A null bestOffer counts as not VIRTUAL, so the button shows whenever the action is
        // ShowPrice and the offer is absent or of another type.
        btShowPrice.isVisible = data.behaviorCart.actionCart == ProductAction.ShowPrice &&
                data.bestOffer?.type != "VIRTUAL"

        oldPrice.text = data.priceUi?.oldPrice?.format()
        oldPrice.setStrikeThrough(true)
        // This must run after btShowPrice is set. The text comes from the formatted priceUi, but
        // visibility depends on the raw bestOffer old amount.
        oldPrice.isVisible = !btShowPrice.isVisible && data.bestOffer?.price?.oldPrice?.amount != null

        price.text = data.priceUi?.price?.format()
        // The promo color is chosen whenever a formatted old price exists, even if oldPrice itself
        // ends up hidden.
        price.setTextColorRes(
            if (data.priceUi?.oldPrice != null) PriceColorRes.promoPrice
            else PriceColorRes.regularPrice
        )
        price.isVisible = !btShowPrice.isVisible && data.priceUi != null
        // A visible old price pulls the price up by 8dp through a negative margin. The margin is
        // set back to 0 otherwise, because the holder is reused for other products.
        price.setTopMargin(if (oldPrice.isVisible) dpToPx(-8) else 0)

        flap.text = data.headerFlap?.label
        flap.isVisible = data.headerFlap != null
        flap.setTextColorHex(data.headerFlap?.textColor)
        // The flap is clickable only when it has a description or a URL. Otherwise the listener is
        // cleared, so a recycled row keeps no stale click target.
        if (data.headerFlap?.description.isNullOrBlank() && data.headerFlap?.url.isNullOrBlank()) {
            flap.setOnClickListener(null)
        } else {
            flap.setOnClickListener {
                data.headerFlap?.let { productActionState.onHeaderFlapClicked(it) }
            }
        }

        tvFrom.setVisible(data.bestOffer?.price?.from == true)

        tvSponsor.setVisible(data.isSponsored)

        tvSoldBy.text = context.getString(
            StringRes.soldBy,
            data.marketPlaceName
        )
        // The sold-by text is formatted even when the name is null, but the view shows only for a
        // non-null marketplace name.
        tvSoldBy.setVisible(data.marketPlaceName != null)

        // Only the first two promises are shown; a third or later entry is ignored.
        firstPromise.setTextOrHide(data.promisesState?.getOrNull(0)?.toText(context))
        secondPromise.setTextOrHide(data.promisesState?.getOrNull(1)?.toText(context))

        // A rating with zero votes stays hidden even when an average is present.
        tvRating.isVisible = data.rating != null && data.rating.counter > 0
        tvRating.text = data.rating?.avg?.formatNumber()

        // At most three icons are shown, one per view; the helper hides each view whose icon is
        // missing.
        pictogram1.loadPictogram(data.icons?.getOrNull(0))
        pictogram2.loadPictogram(data.icons?.getOrNull(1))
        pictogram3.loadPictogram(data.icons?.getOrNull(2))

        // Hiding first and showing only when a URL exists resets whatever the recycled row showed
        // before.
        ivRepairabilityIndex.setVisible(false)
        data.repairabilityIndexPictoUrl?.let {
            ivRepairabilityIndex.loadPlaceholder(it)
            ivRepairabilityIndex.setVisible(true)
        }

        ivEnergyClass.setVisible(false)
        data.energyClassPictoUrl?.let {
            ivEnergyClass.loadPlaceholder(it)
            ivEnergyClass.setVisible(true)
        }

        // The group is emptied on each bind, so unit-value views from an earlier product do not
        // pile up.
        layoutGroup.removeAllViews()
        data.unitValues?.forEach {
            val flapView = ItemFlapBinding.inflate(LayoutInflater.from(root.context))
            flapView.label.text = it.resolve(context)
            layoutGroup.addView(flapView.root)
        }
        // The rating is shown inside the group layout when visible
        if (tvRating.isVisible) layoutGroup.addView(tvRating)
        // The group shows when it holds at least one unit value or the rating. With neither, it
        // collapses.
        layoutGroup.isVisible = layoutGroup.childCount > 0
        tvOtherOffer.isVisible = false

        // The area flap containers are reset here, and the when block below reopens at most one of
        // them.
        flaps.setVisible(data.expireLabel != null || data.areaFlapState != null)
        layoutNotSold.root.setVisible(false)
        layoutSoonAvailable.root.setVisible(false)
        textLabelExpiryDate.setTextOrHide(data.expireLabel?.resolve(context))
        layoutFlapDiscount.removeAllViews()
        layoutFlapDiscount.setVisible(false)

        // The not-sold state overrides the price visibility computed above. A price shown earlier
        // is hidden when the product is not sold.
        val isNotSold = data.isNotSold
        addToCartView.isVisible = !isNotSold
        btAddWishlist.isVisible = !isNotSold
        price.isVisible = price.isVisible && !isNotSold
        oldPrice.isVisible = oldPrice.isVisible && !isNotSold
        layoutNotSold.root.setVisible(isNotSold)
        layoutNotSold.root.setOnClickListener {
            productActionState.onSimilarProductClick(data)
        }
        // This replaces the value set at 142. Add-to-cart needs a sold product, no show-price
        // button and a non-null priceUi.
        addToCartView.isVisible = !isNotSold && !btShowPrice.isVisible && data.priceUi != null

        // Exactly one branch runs per state type; any other state leaves every area flap hidden.
        data.areaFlapState?.let {
            when (data.areaFlapState) {
                is OfferState.SoonAvailableState -> {
                    layoutSoonAvailable.root.setVisible(true)
                    layoutSoonAvailable.tvProductSubstitutable.setVisible(data.areaFlapState.isSubstitutable)
                    // A non-substitutable state makes the root non-clickable rather than clearing
                    // its listener. Clickability is set before the listener because
                    // setOnClickListener turns clickability back on.
                    layoutSoonAvailable.root.isClickable = data.areaFlapState.isSubstitutable
                    if (data.areaFlapState.isSubstitutable) {
                        layoutSoonAvailable.root.setOnClickListener {
                            productActionState.onSimilarProductClick(data)
                        }
                    }
                }

                is OfferState.CouponState -> {
                    layoutFlapDiscount.setVisible(true)
                    // A fresh coupon view is inflated on each bind; layoutFlapDiscount was emptied
                    // at 138, so only this one remains.
                    val couponView = CouponBinding.inflate(LayoutInflater.from(root.context))
                    couponView.bindCoupon(data.areaFlapState.coupon)
                    couponView.root.setOnClickListener { productActionState.onSeeOfferClick(data) }
                    layoutFlapDiscount.addView(couponView.root)
                }

                is OfferState.DiscountState -> {
                    layoutFlapDiscount.setVisible(true)
                    // Each discount gets its own coupon view, so two discounts yield two stacked
                    // views.
                    data.areaFlapState.discounts.forEach {
                        val discountView = CouponBinding.inflate(LayoutInflater.from(root.context))
                        discountView.bindFlap(it) { actionConfig ->
                            when (actionConfig) {
                                is ActionConfig.AddPromo -> {
                                    // AddPromo needs a best-offer id. It requests nextQuantity and
                                    // captures the bind-time position, not the current adapter
                                    // position.
                                    if (data.bestOffer?.id != null) {
                                        val productInfo = UpdateQuantity(
                                            productId = data.id,
                                            offerId = data.bestOffer.id,
                                            productLabel = data.name,
                                            newQuantity = data.behaviorCart.nextQuantity,
                                            adapterPosition = position,
                                            isGrocery = data.isGrocery
                                        )
                                        productActionState.onAddPromoClick(productInfo)
                                        // The pop-in is hidden before the state is built, so
                                        // `isVisible` passed to toState here is always false.
                                        viewBinding.layoutPopInOffer.setVisible(false)
                                        // Close-to-expiry offers never open the pop-in; only the
                                        // promo callback above runs for them.
                                        if (data.bestOffer.type != "CLOSE_TO_EXPIRY_DATE")
                                            data.bestOffer.price?.price?.let {
                                                // toState may return null, in which case no pop-in
                                                // is shown.
                                                val info = data.toState(
                                                    quantity = data.behaviorCart.nextQuantity,
                                                    isVisible = viewBinding.layoutPopInOffer.isVisible,
                                                    price = it.amount.value
                                                )
                                                info?.let { state -> viewBinding.layoutPopInOffer.showState(state) }
                                            }
                                    }
                                }

                                is ActionConfig.SeeOffer -> productActionState.onSeeOfferClick(
                                    data
                                )
                                else -> Unit
                            }
                        }
                        layoutFlapDiscount.addView(discountView.root)
                    }
                }
                else -> Unit
            }
        }

        // absoluteAdapterPosition is read when the click happens, unlike the position captured at
        // bind.
        btAddWishlist.setOnClickListener { productActionState.onWishlistClick(data, absoluteAdapterPosition) }
        // This must follow the show-price step, because the wishlist rules read btShowPrice
        // visibility.
        data.updateWishlistButton()

        // At most two short discount flaps are shown. A missing one hides its view, and its tint
        // is passed a null color.
        discountFlow.setVisible(!data.bffShortDiscountFlapState.isNullOrEmpty())
        val info1 = data.bffShortDiscountFlapState?.getOrNull(0)
        discountFlap1.root.setVisible(info1 != null)
        discountFlap1.discountLabel.text = info1?.label?.resolve(context)
        discountFlap1.discountLabel.setBackgroundTintRes(info1?.color)
        discountFlap1.discountDescription.text = info1?.description?.resolve(context)
        val info2 = data.bffShortDiscountFlapState?.getOrNull(1)
        discountFlap2.root.setVisible(info2 != null)
        discountFlap2.discountLabel.text = info2?.label?.resolve(context)
        discountFlap2.discountLabel.setBackgroundTintRes(info2?.color)
        discountFlap2.discountDescription.text = info2?.description?.resolve(context)

        // The lambda's second argument, named stock, is used as the new quantity. Reaching 0 shows
        // the wishlist button; any other value reapplies the wishlist rules.
        addToCartView.bind(
            stock = data.behaviorCart.maxStockQuantity,
            quantity = data.behaviorCart.quantity,
            onUpdateQuantity = { type, stock ->
                if (stock == 0) viewBinding.btAddWishlist.setVisible(true)
                else data.updateWishlistButton()
                val hasSeeOffer = (data.areaFlapState as? OfferState.DiscountState)
                    ?.discounts
                    ?.any { it.actionConfig is ActionConfig.SeeOffer } == true
                if (data.areaFlapState != null || data.bffShortDiscountFlapState.isNullOrEmpty().not()) {
                    // The pop-in opens only on ADD_TO_CART, for offers that are not close to
                    // expiry, have a first area discount, and have no SeeOffer discount. It also
                    // needs an area flap or short discount flaps.
                    if (data.bestOffer?.type != "CLOSE_TO_EXPIRY_DATE") {
                        val finalPrice = data.bestOffer?.areaDiscountsContainer
                            ?.areaDiscounts
                            ?.firstOrNull()
                        if (finalPrice != null && type == CartAction.ADD_TO_CART && !hasSeeOffer) {
                            data.bestOffer?.price?.price?.let {
                                // The quantity passed is the new count. For example, going from 1
                                // to 2 builds the pop-in state with quantity 2 and the offer's
                                // base price.
                                val info = data.toState(
                                    quantity = stock,
                                    isVisible = viewBinding.layoutPopInOffer.isVisible,
                                    price = it.amount.value
                                )
                                info?.let { state -> viewBinding.layoutPopInOffer.showState(state) }
                            }
                        }
                    }
                }

                if (data.bestOffer?.id != null) {
                    // The cart update is sent only when a best-offer id exists. isDLCC flags
                    // close-to-expiry offers, and this call comes after any pop-in shown above.
                    productActionState.onUpdateCartQuantity(
                        UpdateQuantity(
                            productId = data.id,
                            offerId = data.bestOffer.id,
                            isDLCC = data.bestOffer.type == "CLOSE_TO_EXPIRY_DATE",
                            productLabel = data.name,
                            newQuantity = stock,
                            adapterPosition = position,
                            type = type,
                            isGrocery = data.isGrocery
                        ),
                        data
                    )
                }
            },
            onTrackClick = { type ->
                productActionState.onTrackClick(type, data, absoluteAdapterPosition)
            },
            forceAddButtonEnable = data.behaviorCart.actionCart is ProductAction.OpenPririVan ||
                    data.behaviorCart.actionCart is ProductAction.OpenStoreLocator,
            quantityPredicate = {
                when (data.behaviorCart.actionCart) {
                    is ProductAction.OpenPririVan -> {
                        // Returning false stops the quantity change and opens this flow instead.
                        // forceAddButtonEnable keeps the button tappable so this path can be
                        // reached.
                        productActionState.onOpenPririVan(data)
                        false
                    }

                    is ProductAction.OpenStoreLocator -> {
                        productActionState.onOpenStoreLocator(data)
                        false
                    }

                    else -> true
                }
            },
        )

        // A final guard after the control is bound: the show-price state always hides add-to-cart.
        if (btShowPrice.isVisible) addToCartView.setVisible(false)
    }

    /**
     * A null URL leaves the view hidden. Otherwise the default pictogram shows until the image
     * loads, centered inside without upscaling.
     */
    private fun ImageView.loadPictogram(pictoUrl: String?) {
        setVisible(false)
        if (pictoUrl != null) {
            setVisible(true)
            GlideUtils.getRequestManagerForView(this)
                .load(pictoUrl)
                .placeholder(DesignDrawables.defaultPictogram)
                .optionalCenterInside()
                .into(this)
        }
    }

    /**
     * Add state shows the button only when the product is out of stock (max stock 0) and the
     * show-price button is hidden. Remove state shows it whenever the show-price button is hidden.
     * Any other state hides it.
     */
    private fun BffProductState.updateWishlistButton() = with(viewBinding) {
        when (wishlistState) {
            is QuantityOperation.Add -> {
                btAddWishlist.isVisible =
                    !btShowPrice.isVisible && behaviorCart.maxStockQuantity == 0
                btAddWishlist.setIconResource((DesignDrawables.wishlistAdd))
            }

            is QuantityOperation.Remove -> {
                btAddWishlist.isVisible = !btShowPrice.isVisible
                btAddWishlist.setIconResource((AppDrawables.wishlistRemove))
            }

            else -> {
                btAddWishlist.isVisible = false
            }
        }
    }

    /**
     * bind never resets the pop-in's visibility. Besides the AddPromo click, this is the only way
     * the code hides it.
     */
    fun hidePopInOffer() {
        viewBinding.layoutPopInOffer.setVisible(false)
    }
}
