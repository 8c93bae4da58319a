/*
 * ProductCardView fills a single product card from a BffProductState and sends every user action
 * back through ProductCallbacks. bind fills each section in turn: the title, image, price, flaps,
 * tags, coupons, the cart control and the wishlist button. Each call first resets the state it
 * changes, clearing lists or hiding and re-showing views, so binding the same view again never
 * leaves content from an earlier product. The order inside bind matters. The visibility of
 * btShowPrice is set before the cart and wishlist sections read it, and tvRating gets its
 * visibility before it is moved into the tags row.
 */
package app.bundle

import android.content.Context
import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.StyleSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import app.databinding.CouponBinding
import app.databinding.ItemFlapBinding
import app.databinding.ProductCardBinding
import designsystem.AppDrawables
import app.image.glide.GlideUtils
import app.offer.ActionConfig
import app.offer.BffProductState
import app.offer.CartAction
import app.offer.ProductAction
import app.offer.ProductCallbacks
import app.offer.ProductFlapState
import app.offer.QuantityOperation
import app.offer.UpdateQuantity
import app.res.DesignDrawables
import theme.PriceColorRes
import app.res.StringRes
import app.ui.extensions.setBackgroundTintRes
import app.ui.extensions.setStrikeThrough
import app.ui.extensions.setTextColorHex
import app.ui.extensions.setTextColorRes
import app.ui.extensions.setVisible
import app.ui.extensions2.bindFlap
import app.ui.extensions3.loadRoundedImage
import app.ui.extensions3.loadPlaceholder
import app.ui.extensions3.setTextOrHide
import com.tortevio.design.state.OfferState

class ProductCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * With attachToRoot set to true, the inflated layout becomes the children of this
     * ConstraintLayout, so the binding's views are the card's own content.
     */
    private val binding = ProductCardBinding.inflate(LayoutInflater.from(context), this, true)

    fun bind(data: BffProductState, callback: ProductCallbacks, hubPosition: Int, position: Int) {
        // onViewed runs on every bind, so it fires again each time the same card is bound.
        callback.onViewed(data)

        setOnClickListener {
            onItemClick(callback, data, it)
        }

        // Title: bold brand followed by the product name
        binding.title.text = if (data.brand.isNullOrBlank()) {
            data.name
        } else {
            // The span runs from the length before the append to the length after it, so only the
            // brand is bold. For brand "Acme" that is 0 to 4. Text added later at the end falls
            // outside the span because its end is exclusive.
            val brandText = SpannableStringBuilder().apply {
                val currentLength = length
                append(data.brand)
                setSpan(StyleSpan(Typeface.BOLD), currentLength, this.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            }
            brandText.append(" ", data.name) ?: data.name
        }

        // Image
        binding.image.loadRoundedImage(data.imageState?.url)
        // A disabled image is drawn at half opacity instead of being hidden.
        binding.image.alpha = if (data.imageState?.isEnable == true) 1f else 0.5f

        // Origin
        binding.origin.text = data.origin
        binding.origin.isVisible = !data.origin.isNullOrEmpty()

        // Price
        binding.price.setTextOrHide(data.priceUi?.price?.format())
        // The price turns promo-coloured only when an old price exists to compare it against.
        binding.price.setTextColorRes(if (data.priceUi?.oldPrice != null) {
            PriceColorRes.PROMO
        } else {
            PriceColorRes.REGULAR
        })
        binding.oldPrice.setTextOrHide(data.priceUi?.oldPrice?.format())
        // Strike-through is always applied, and the old-price field is hidden when there is no old
        // price.
        binding.oldPrice.setStrikeThrough(true)

        // Header Flap
        val headerFlap = data.headerFlap
        binding.flap.text = headerFlap?.label
        binding.flap.isVisible = headerFlap != null
        binding.flap.setTextColorHex(headerFlap?.textColor)
        when {
            // The flap is clickable only when it has a description or a url. Otherwise the
            // listener is cleared, so a listener from an earlier bind cannot stay active.
            headerFlap?.description.isNullOrBlank() && headerFlap?.url.isNullOrBlank() -> {
                binding.flap.setOnClickListener(null)
            }
            else -> {
                binding.flap.setOnClickListener {
                    onFlapClick(headerFlap, callback, it)
                }
            }
        }

        // Tags
        binding.tvFrom.setVisible(data.bestOffer?.price?.from == true)

        // Supplier
        binding.tvSponsor.setVisible(data.isSponsored)
        // The seller name fills the format string, and the line is hidden when the name is null.
        binding.tvSoldBy.text = context.getString(StringRes.SOLD_BY, data.marketPlaceName)
        binding.tvSoldBy.setVisible(data.marketPlaceName != null)

        // Promises
        val promises = data.promisesState?.getOrNull(0)?.toText(binding.root.context)
        val promises2 = data.promisesState?.getOrNull(1)?.toText(binding.root.context)
        binding.firstPromise.setTextOrHide(promises)
        binding.secondPromise.setTextOrHide(promises2)

        // Other offer
        binding.tvOtherOffer.isVisible = false

        // Rating
        binding.tvRating.isVisible = (data.rating?.counter ?: 0) > 0
        binding.tvRating.text = data.rating?.avg.toString()

        // Icons
        loadPictogram(binding.pictogram1, data.icons?.getOrNull(0))
        loadPictogram(binding.pictogram2, data.icons?.getOrNull(1))
        loadPictogram(binding.pictogram3, data.icons?.getOrNull(2))

        // Indexes
        binding.ivRepairabilityIndex.setVisible(false)
        data.repairabilityIndexPictoUrl?.let {
            binding.ivRepairabilityIndex.loadPlaceholder(it)
            binding.ivRepairabilityIndex.setVisible(true)
        }

        binding.ivEnergyClass.setVisible(false)
        data.energyClassPictoUrl?.let {
            binding.ivEnergyClass.loadPlaceholder(it)
            binding.ivEnergyClass.setVisible(true)
        }

        // Tags row
        binding.layoutGroup.removeAllViews()

        if (binding.tvRating.isVisible) {
            binding.layoutGroup.addView(binding.tvRating)
        }

        data.unitValues?.forEach {
            val itemFlap = ItemFlapBinding.inflate(LayoutInflater.from(binding.root.context))
            itemFlap.label.text = it.resolve(context)
            binding.layoutGroup.addView(itemFlap.root)
        }

        // The row is shown only when the rating or at least one unit value was added.
        binding.layoutGroup.isVisible = binding.layoutGroup.childCount > 0

        // Show price
        binding.btShowPrice.setOnClickListener {
            onShowPriceClick(callback, data, it)
        }

        val behaviorCart = data.behaviorCart
        val action = behaviorCart.actionCart

        // Only the store-locator action swaps the cart control for this button.
        binding.btShowPrice.isVisible = action == ProductAction.OpenStoreLocator

        // Coupons
        binding.layoutFlapDiscount.removeAllViews()
        binding.layoutFlapDiscount.setVisible(false)

        // Coupons appear only when the area flap is a DiscountState, and any other state leaves
        // the container empty and hidden.
        val discountState = data.areaFlapState as? OfferState.DiscountState
        if (discountState != null) {
            binding.layoutFlapDiscount.setVisible(true)
            discountState.discounts.forEach {
                val couponView = CouponBinding
                    .inflate(LayoutInflater.from(binding.root.context))
                couponView.bindFlap(it) { action ->
                    when (action) {
                        is ActionConfig.SeeOffer -> {
                            callback.onSeeOfferClick(data)
                        }
                        is ActionConfig.AddPromo -> {
                            callback.onAddPromoClick(
                                UpdateQuantity(
                                    productId = data.id,
                                    offerId = data.bestOffer?.id ?: return@bindFlap,
                                    productLabel = data.name,
                                    newQuantity = behaviorCart.nextQuantity,
                                    adapterPosition = hubPosition,
                                    isGrocery = data.isGrocery
                                )
                            )
                        }
                        else -> Unit
                    }
                }
                binding.layoutFlapDiscount.addView(couponView.root)
            }
        }

        // Discount flaps
        val flaps = data.bffShortDiscountFlapState
        binding.discountFlow.setVisible(!flaps.isNullOrEmpty())
        val flap1 = flaps?.getOrNull(0)
        val flap2 = flaps?.getOrNull(1)

        binding.firstDiscount.root.setVisible(flap1 != null)
        binding.firstDiscount.discountLabel.text = flap1?.label?.resolve(context)
        binding.firstDiscount.discountLabel.setBackgroundTintRes(flap1?.color)
        binding.firstDiscount.discountDescription.text = flap1?.description?.resolve(context)

        binding.secondDiscount.root.setVisible(flap2 != null)
        binding.secondDiscount.discountLabel.text = flap2?.label?.resolve(context)
        binding.secondDiscount.discountLabel.setBackgroundTintRes(flap2?.color)
        binding.secondDiscount.discountDescription.text = flap2?.description?.resolve(context)

        // Add to cart
        val isSelectorAction = action is ProductAction.OpenPririVan || action is ProductAction.OpenStoreLocator
        // Every quantity change is tagged with hubPosition and sent together with the full product
        // state. Like the promo path, it does nothing when the best offer has no id.
        val onClick: (CartAction?, Int) -> Unit = onClick@{ cartAction, newQuantity ->
            callback.onUpdateCartQuantity(
                UpdateQuantity(
                    productId = data.id,
                    offerId = data.bestOffer?.id ?: return@onClick,
                    productLabel = data.name,
                    newQuantity = newQuantity,
                    adapterPosition = hubPosition,
                    type = cartAction,
                    isGrocery = data.isGrocery
                ),
                data
            )
        }
        // Undo tracking uses position, while quantity updates use hubPosition.
        val onClickUndo: (CartAction) -> Unit = { cartAction ->
            callback.onTrackClick(cartAction, data, position)
        }
        // The lambda returns false after it hands the limited-quantity click to PririVan or the
        // store locator. For any other action it returns true.
        val onQuantityLimitedClick = { _: Int ->
            when (action) {
                is ProductAction.OpenPririVan -> {
                    callback.onOpenPririVan(data)
                    false
                }
                is ProductAction.OpenStoreLocator -> {
                    callback.onOpenStoreLocator(data)
                    false
                }
                else -> {
                    true
                }
            }
        }
        binding.addToCartView.bind(
            behaviorCart.quantity,
            behaviorCart.maxStockQuantity,
            onQuantityLimitedClick,
            onClick,
            onClickUndo,
            isSelectorAction
        )
        // The cart control is visible exactly when the show-price button is not, which relies on
        // that button's visibility being set earlier.
        binding.addToCartView.setVisible(binding.btShowPrice.visibility != VISIBLE)

        // Wishlist
        binding.btAddWishlist.setOnClickListener {
            onWishlistClick(callback, data, position, it)
        }

        with(binding.btAddWishlist) {
            when (data.wishlistState) {
                is QuantityOperation.Add -> {
                    // In the Add state the button is also hidden once the product is in the cart
                    // (quantity not 0). For example, quantity 2 hides it even when show-price is
                    // gone.
                    isVisible = if (binding.btShowPrice.visibility == VISIBLE || behaviorCart.quantity != 0) false else true
                    setIconResource(AppDrawables.WISHLIST_ADD)
                }
                is QuantityOperation.Remove -> {
                    // The Remove state stays visible whatever the quantity is and is hidden only
                    // by the show-price button.
                    isVisible = if (binding.btShowPrice.visibility == VISIBLE) false else true
                    setIconResource(DesignDrawables.WISHLIST_REMOVE)
                }
                else -> {
                    // Any other wishlist state, including null, hides the button.
                    isVisible = false
                }
            }
        }
    }

    /**
     * The whole-card click forwards only the product to the callback.
     */
    private fun onItemClick(callback: ProductCallbacks, data: BffProductState, view: View) {
        callback.onProductClick(data)
    }

    private fun onShowPriceClick(callback: ProductCallbacks, data: BffProductState, view: View) {
        callback.onShowPriceClick(data)
    }

    private fun onWishlistClick(callback: ProductCallbacks, data: BffProductState, position: Int, view: View) {
        callback.onWishlistClick(data, position)
    }

    private fun onFlapClick(flapState: ProductFlapState?, callback: ProductCallbacks, view: View) {
        // A null flap is ignored, so no callback fires.
        flapState ?: return
        callback.onHeaderFlapClicked(flapState)
    }

    private fun loadPictogram(imageView: ImageView, pictogramUrl: String?) {
        // The slot is hidden when there is no URL. Otherwise Glide loads the URL into it, shows
        // the placeholder while loading and crops it to fill the view.
        imageView.setVisible(pictogramUrl != null)
        if (pictogramUrl != null) {
            GlideUtils.getRequestManagerForView(imageView)
                .load(pictogramUrl)
                .placeholder(AppDrawables.PLACEHOLDER)
                .centerCrop()
                .into(imageView)
        }
    }
}
