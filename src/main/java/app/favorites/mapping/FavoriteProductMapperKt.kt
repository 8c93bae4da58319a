/*
 * Turns a favorites backend product (AppFavoriteProduct) into the BffProductState that the offer
 * UI renders, along with the offer, price, discount, promise, flap and tracking parts. mapProduct
 * is the entry point: it reads bestOffer once and passes it through mapPrice, mapOffer,
 * mapAvailability and mapFlapDiscountChip, and passes the promises through mapPromiseOffers. The
 * discount markups take two paths. mapDiscountRule, mapDiscountLink and formatDiscountValue build
 * the localized area chips, while mapAreaDiscount and the small enum converters copy the raw
 * values into UI models. Amounts in the markups are in hundredths and are divided by TO_CENTS
 * before currency formatting.
 */
package app.favorites.mapping

import app.offer.ActionChip
import app.offer.ActionConfig
import app.offer.AreaDiscountsUi
import app.offer.BestOfferUi
import app.offer.BehaviorCartUI
import app.offer.BffProductState
import app.offer.BffShortDiscountFlapState
import app.offer.ChannelType
import app.offer.DiscountValue
import app.offer.FlapDiscount
import app.offer.ImageState
import app.offer.LinkType
import app.offer.MarkupUi
import app.offer.OpenMode
import app.offer.PromiseInfo
import app.offer.PromiseInfo.ExpressPartnerPromise
import app.offer.PromiseInfo.FirmDrivePromise
import app.offer.PromiseInfo.GroceryNoContextPromise
import app.offer.PromiseInfo.LockerPromise
import app.offer.PromiseInfo.OnlineDayPromise
import app.offer.PromiseInfo.OnlineNoPromise
import app.offer.PromiseInfo.OnlineWeekPromise
import app.offer.PromiseInfo.OtherDrivePromise
import app.offer.PromiseInfo.PickupPointPromise
import app.offer.PromiseInfo.ShippingPromise
import app.offer.PromiseInfo.StoreNotAvailablePromise
import app.offer.PromiseInfo.StorePickUpPromise
import app.offer.PromiseInfo.StoreSelfPromise
import app.offer.ProductAction
import app.offer.ProductFlapState
import app.offer.ProductRatingState
import app.offer.ProductStateParam
import app.offer.QuantityOperation
import app.offer.TriggerGroupItemUi
import app.offer.TriggerGroupUi
import app.offer.TriggerType
import app.plp.mapper2.DiscountKind
import app.plp.mapper2.ValueKind
import app.plp.mapper2.currencyFromCode
import app.plp.mapper2.isVirtual
import app.res.PluralsRes
import app.res.StringRes
import app.util.daysUntil
import app.util.formatCurrency
import com.tortevio.android.journey.model.ActiveContext
import com.tortevio.android.journey.model.ActiveContextType
import com.tortevio.android.journey.model.DriveTypeUi
import com.tortevio.core.TextResource
import com.tortevio.design.state.CouponUi
import com.tortevio.design.state.MonetaryAmount
import com.tortevio.design.state.OfferState
import com.tortevio.design.state.Pricing
import com.tortevio.design.state.PriceUi
import com.tortevio.design.state.TrackingState
import fr.tortevio.mobileapps.favorites.shared.v0.discounts.AppFavoritesAreaDiscountsContainer
import fr.tortevio.mobileapps.favorites.shared.v0.discounts.AppFavoritesDiscountLinkType
import fr.tortevio.mobileapps.favorites.shared.v0.discounts.AppFavoritesDiscountType
import fr.tortevio.mobileapps.favorites.shared.v0.discounts.AppFavoritesDiscountValueType
import fr.tortevio.mobileapps.favorites.shared.v0.discounts.AppFavoritesProductDiscountsMarkup
import fr.tortevio.mobileapps.favorites.shared.v0.discounts.AppFavoritesTriggerGroup
import fr.tortevio.mobileapps.favorites.shared.v0.discounts.AppFavoritesTriggerGroupItem
import fr.tortevio.mobileapps.favorites.shared.v0.discounts.AppFavoritesTriggerType
import fr.tortevio.mobileapps.favorites.shared.v0.discounts.AppFavoritesUpstreamSystem
import fr.tortevio.mobileapps.favorites.shared.v0.product.AppFavoriteAction
import fr.tortevio.mobileapps.favorites.shared.v0.product.AppFavoriteDiscountType
import fr.tortevio.mobileapps.favorites.shared.v0.product.AppFavoriteFlap
import fr.tortevio.mobileapps.favorites.shared.v0.product.AppFavoriteProduct
import fr.tortevio.mobileapps.favorites.shared.v0.product.AppFavoriteProductFlapDiscount
import fr.tortevio.mobileapps.favorites.shared.v0.product.AppFavoriteProductOffer
import fr.tortevio.mobileapps.favorites.shared.v0.product.AppFavoriteProductPackagingUnitPrice
import fr.tortevio.mobileapps.favorites.shared.v0.product.AppFavoriteProductPromiseOffer
import fr.tortevio.mobileapps.favorites.shared.v0.product.AppFavoriteTracking
import fr.tortevio.mobileapps.favorites.shared.v0.product.FlapDiscountValue
import fr.tortevio.mobileapps.favorites.shared.v0.product.FlapDiscountValueType
import fr.tortevio.mobileapps.favorites.shared.v0.product.PromiseOfferType
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toJavaLocalDate
import kotlinx.datetime.toLocalDateTime

/**
 * The ProductStateParam flags decide wishlist and sponsoring state, and the param's
 * quantityProducer is wrapped so the cart asks it for quantities. A null bestOffer gives no price,
 * offer, flap chips or area state, an unavailable product image, a cart threshold of 1 and a max
 * stock of 0.
 */
internal fun AppFavoriteProduct.mapProduct(param: ProductStateParam): BffProductState {
    val bestOffer = this.bestOffer
    val price = bestOffer?.mapPrice()
    // Missing review counts or ratings become 0. Both total and counter are read from
    // totalReviewCount.
    val rating = this.rating?.let { rating ->
        ProductRatingState(
            total = rating.totalReviewCount?.toInt() ?: 0,
            avg = rating.overallRating?.toFloat() ?: 0f,
            counter = rating.totalReviewCount?.toInt() ?: 0,
        )
    }

    // Copied into a mutable list so the unit price can be inserted without touching the product's
    // own packagings.
    val subTitles = packagings.toMutableList()

    // The unit price goes right after the first packaging label
    bestOffer?.packagingUnitPrice?.takeIf { it.price != null }?.let {
        // Clamping the index keeps the insert valid on an empty list. With no packagings the unit
        // price goes to index 0, and with ["500 g", "6 x"] it becomes the second entry.
        subTitles.add(Math.min(1, subTitles.size), it.formatUnitPrice())
    }

    // Any action value other than the five listed, including a null one, hides the cart action.
    val behaviorCard = when (actionType) {
        AppFavoriteAction.ADD_TO_CART -> ProductAction.AddToCart
        AppFavoriteAction.OPEN_OFFER_SELECTOR -> ProductAction.OpenPririVan
        AppFavoriteAction.OPEN_STORE_LOCATOR -> ProductAction.OpenStoreLocator
        AppFavoriteAction.DISABLE -> ProductAction.Disable
        AppFavoriteAction.SHOW_PRICE -> ProductAction.ShowPrice
        else -> ProductAction.Hide
    }

    // Offers of type CLOSE_TO_EXPIRY_DATE never get a wishlist control. Otherwise the delete icon
    // flag wins over the connected state, and a disconnected user with no delete icon gets null.
    val quantityOperation = if (bestOffer?.type != "CLOSE_TO_EXPIRY_DATE") {
        when {
            param.showDeleteWishlistIcon -> QuantityOperation.Remove
            param.userIsConnected -> QuantityOperation.Add
            else -> null
        }
    } else {
        null
    }

    // Opening the offer selector or the store locator counts as available whatever the stock is,
    // so the image is not shown as unavailable for those actions. Every other action needs an
    // offer with stock.
    val offerAvailable = when (behaviorCard) {
        is ProductAction.OpenPririVan -> true
        is ProductAction.OpenStoreLocator -> true
        else -> bestOffer != null && bestOffer.hasStockAvailable
    }

    // expireLabel turns expiryDate into a local date in the system default time zone, and
    // daysUntil is passed twice: once to choose the plural form and once as the format argument.
    return BffProductState(
        id = id,
        name = name,
        brand = brand,
        imageState = imageUrl?.let { ImageState(it, offerAvailable) },
        origin = origin,
        headerFlap = headerFlap?.mapFlap(),
        rating = rating,
        marketPlaceName = bestOffer?.marketPlaceName,
        isSponsored = param.isSponsored,
        icons = icons.map { it.url },
        unitValues = subTitles.map { TextResource.Plain(it) } + listOf(),
        bestOffer = bestOffer?.mapOffer(),
        priceUi = price,
        bffShortDiscountFlapState = bestOffer?.discounts?.mapNotNull { it.mapFlapDiscountChip() },
        areaFlapState = bestOffer.mapAvailability(isSubstitutable, param.displayNotSellLayout),
        promisesState = promises.mapPromiseOffers(param.activeContexts, false),
        behaviorCart = BehaviorCartUI(
            productId = id,
            offerId = bestOffer?.id,
            threshold = bestOffer?.areaDiscountsContainer?.areaDiscounts
                ?.firstOrNull()?.quantityThreshold ?: 1,
            maxStockQuantity = bestOffer?.maxQuantityInCart ?: 0,
            actionCart = behaviorCard,
            _quantityProducer = { productId, offerId -> param.quantityProducer(productId, offerId.orEmpty()) }
        ),
        wishlistState = quantityOperation,
        tracking = tracking.mapTracking(),
        expireLabel = bestOffer?.expiryDate
            ?.toLocalDateTime(TimeZone.currentSystemDefault())
            ?.date
            ?.toJavaLocalDate()
            ?.let { date ->
                TextResource.PluralFormatted(
                    PluralsRes.nombre_jour,
                    date.daysUntil(),
                    date.daysUntil()
                )
            },
        repairabilityIndexPictoUrl = repairabilityIndex,
        energyClassPictoUrl = energyClass,
        isNotSold = isNotSold,
        isGrocery = promises.any { it.type == PromiseOfferType.GROCERY }
    )
}

/**
 * The when is exhaustive over both FlapDiscountValue subclasses, so adding a subclass fails to
 * compile until it is mapped here.
 */
fun FlapDiscountValue.mapFlapDiscountValue(): DiscountValue {
    return when (this) {
        is FlapDiscountValue.RawAmount -> DiscountValue.RawAmount(value = this.value)
        is FlapDiscountValue.Percentage -> DiscountValue.Percentage(value = this.value)
    }
}

/**
 * Returns the area state shown under the product. Soon-available comes first, then a coupon, then
 * the area discounts, and only the first matching case is used.
 */
@Suppress("CyclomaticComplexMethod", "LongMethod")
fun AppFavoriteProductOffer?.mapAvailability(
    isSubstitutable: Boolean,
    notSold: Boolean,
): OfferState? {
    // A missing offer or one flagged as not available yields no area state at all. The notSold
    // flag is not read.
    if (this == null || !isAvailable) return null

    return when {
        // Out of stock only counts for non-virtual offers. A virtual offer with no stock falls
        // through to the coupon and discount checks.
        !hasStockAvailable && !isVirtual -> OfferState.SoonAvailableState(isSubstitutable)
        // A coupon takes precedence over area discounts even when both are present.
        areaDiscountsContainer?.couponDiscount != null -> {
            val coupon = areaDiscountsContainer?.couponDiscount
            // A null couponId becomes the text "null" through toString. A missing label becomes an
            // empty string.
            OfferState.CouponState(
                CouponUi(
                    id = coupon?.couponId.toString(),
                    label = coupon?.discountLabel.orEmpty(),
                    OpenMode.MANUAL
                )
            )
        }
        // Markups that mapDiscountRule rejects are dropped, so DiscountState can hold an empty
        // list even though the source list was not empty.
        areaDiscountsContainer?.areaDiscounts?.isNotEmpty() == true -> {
            OfferState.DiscountState(
                discounts = areaDiscountsContainer?.areaDiscounts?.mapNotNull { discount ->
                    discount.mapDiscountRule()
                }.orEmpty()
            )
        }
        else -> null
    }
}

/**
 * Builds a localized chip for one area discount markup, or null when the value cannot be
 * formatted, the discount type is not handled, or no label applies.
 */
fun AppFavoritesProductDiscountsMarkup.mapDiscountRule(): ActionChip? {
    val discountValue = this.formatDiscountValue()
    // Without a formatted value (an unknown value type) there is nothing to show, so the markup
    // yields no chip.
    if (discountValue.isNullOrBlank()) return null
    // For VALUE triggers the threshold is an amount in hundredths. For example, 1500 becomes 15.0
    // before formatCurrency.
    val discountQuantityThreshold = (this.quantityThreshold / TO_CENTS.toFloat()).formatCurrency()

    val chip = when (this.discountType) {
        AppFavoritesDiscountType.LOYALTY -> {
            // VALUE triggers show the formatted amount threshold, and QUANTITY triggers pass the
            // raw quantityThreshold as an item count.
            val label = when (this.triggerType) {
                AppFavoritesTriggerType.VALUE ->
                    TextResource.Formatted(
                        StringRes.offer_promo_loyalty_trigger_value,
                        discountValue,
                        discountQuantityThreshold
                    )

                AppFavoritesTriggerType.QUANTITY ->
                    TextResource.Formatted(
                        StringRes.offer_promo_loyalty_trigger_quantity,
                        discountValue,
                        this.quantityThreshold
                    )

                else -> TextResource.Empty
            }
            // Loyalty and promo chips share mapDiscountLink, so their tap behaviour depends only
            // on linkType.
            ActionChip.Loyalty(
                label = label,
                actionConfig = this.mapDiscountLink()
            )
        }

        AppFavoritesDiscountType.RAW_DISCOUNT -> {
            val label = when (this.triggerType) {
                AppFavoritesTriggerType.VALUE ->
                    TextResource.Formatted(
                        StringRes.offer_promo_raw_discount_trigger_value,
                        discountValue,
                        discountQuantityThreshold
                    )

                AppFavoritesTriggerType.QUANTITY -> {
                    when (this.valueType) {
                        AppFavoritesDiscountValueType.PERCENTAGE -> {
                            // Percentages up to 99 are shown as a plain percentage with a
                            // quantity, for example "20%" from 2 items. Higher values take the
                            // offered-products wording below.
                            if (this.value <= 99) {
                                TextResource.Formatted(
                                    StringRes.offer_promo_raw_discount_trigger_quantity_percentage_low,
                                    discountValue,
                                    quantityThreshold
                                )
                            } else {
                                val offeredProducts =
                                    quantityThreshold % TO_CENTS - this.value / TO_CENTS
                                // Complex offers use a fixed text with no arguments instead of
                                // computed counts.
                                if (this.isComplex) {
                                    TextResource.NoArgs(StringRes.offer_promo_raw_discount_trigger_quantity_complex)
                                } else {
                                    TextResource.Formatted(
                                        StringRes.offer_promo_raw_discount_trigger_quantity_percentage_full,
                                        this.quantityThreshold,
                                        offeredProducts
                                    )
                                }
                            }
                        }

                        AppFavoritesDiscountValueType.RAW_AMOUNT -> {
                            if (this.isComplex) {
                                TextResource.NoArgs(StringRes.offer_promo_raw_discount_trigger_quantity_complex)
                            } else {
                                TextResource.Formatted(
                                    StringRes.offer_promo_raw_discount_trigger_quantity_raw_amount,
                                    discountValue,
                                    this.quantityThreshold
                                )
                            }
                        }

                        else -> TextResource.Empty
                    }
                }

                else -> TextResource.Empty
            }
            ActionChip.Promo(
                label = label,
                actionConfig = this.mapDiscountLink()
            )
        }
        else -> return null
    }
    // Any branch that fell back to TextResource.Empty, such as a null or unknown trigger type,
    // drops the whole chip instead of showing a blank label.
    return when (chip.label) {
        is TextResource.Empty -> null
        else -> chip
    }
}

/**
 * A percentage value is shown as is, for example 15 gives "15%". A raw amount is in hundredths, so
 * 250 becomes 2.5 before formatCurrency.
 */
fun AppFavoritesProductDiscountsMarkup.formatDiscountValue(): String? {
    return when (this.valueType) {
        AppFavoritesDiscountValueType.PERCENTAGE -> "${this.value}%"
        AppFavoritesDiscountValueType.RAW_AMOUNT -> (this.value / TO_CENTS.toFloat()).formatCurrency()
        else -> null
    }
}

/**
 * SHOW_OFFER links carry the markup id and the non-null product ids of the first trigger group
 * only, or an empty list when there are no groups or items. Any other link type, including null,
 * becomes ActionConfig.Empty.
 */
fun AppFavoritesProductDiscountsMarkup.mapDiscountLink(): ActionConfig {
    return when (this.linkType) {
        AppFavoritesDiscountLinkType.SHOW_OFFER -> {
            ActionConfig.SeeOffer(
                markupId = this.id,
                productIds = this.triggerGroups?.firstOrNull()
                    ?.items
                    ?.mapNotNull { it.productId }.orEmpty()
            )
        }

        AppFavoritesDiscountLinkType.ADD_DISCOUNT_SHORT -> {
            ActionConfig.AddPromo
        }

        else -> ActionConfig.Empty
    }
}

/**
 * The when is exhaustive, so a new upstream system constant fails to compile until it gets a
 * channel here.
 */
fun AppFavoritesUpstreamSystem.mapUpstreamSystem(): ChannelType {
    return when (this) {
        AppFavoritesUpstreamSystem.LARK -> ChannelType.LARK
        AppFavoritesUpstreamSystem.WEBLCS -> ChannelType.WEBLCS
    }
}

/**
 * The price and unit price here go through the same mapPrice and mapUnitPrice as the top-level
 * priceUi in mapProduct.
 */
internal fun AppFavoriteProductOffer.mapOffer(): BestOfferUi {
    return BestOfferUi(
        id = id,
        type = type,
        isAvailable = isAvailable,
        sellerId = sellerId,
        deliveryChannel = deliveryChannel,
        hasStockAvailable = hasStockAvailable,
        packagingUnitPrice = packagingUnitPrice?.mapUnitPrice(),
        marketPlaceName = marketPlaceName,
        price = mapPrice(),
        maxQuantityInCart = maxQuantityInCart,
        discounts = discounts?.map { it.mapFlapDiscount() },
        areaDiscountsContainer = areaDiscountsContainer?.mapAreaDiscountsContainer(),
        expiryDate = expiryDate,
        isOnDemandManufacturing = isOnDemandManufacturing
    )
}

/**
 * Returns null when MonetaryAmount.createOrNull gives no amount for the price and currency, for
 * example when the offer has no price. The crossed price uses the same currency and may be null on
 * its own, and a missing from flag means false.
 */
private fun AppFavoriteProductOffer.mapPrice(): PriceUi? {
    val price = this.price
    val priceAmount = MonetaryAmount.createOrNull(price?.price, price?.currency)
    if (priceAmount == null) return null
    val unitPrice: Pricing? = packagingUnitPrice?.mapUnitPrice()
    val crossedPriceAmount = MonetaryAmount.createOrNull(price?.crossedPrice, price?.currency)
    val from = price?.from ?: false
    return PriceUi(priceAmount, unitPrice, from, crossedPriceAmount)
}

fun AppFavoriteProductPackagingUnitPrice.mapUnitPrice(): Pricing? {
    return Pricing.fromAmount(price, currency, unit)
}

/**
 * An empty promise list still yields one GroceryNoContextPromise, so the UI always has at least
 * one promise.
 */
fun List<AppFavoriteProductPromiseOffer>.mapPromiseOffers(
    activeContexts: List<ActiveContext>?,
    isFromPdp: Boolean,
): List<PromiseInfo> {
    return this.takeIf { it.isNotEmpty() }?.map { it.mapPromiseOffer(activeContexts, isFromPdp) }
        ?: listOf(GroceryNoContextPromise())
}

/**
 * Reads only the first GROCERY and the first STORE active context. A null activeContexts list
 * behaves as if neither exists.
 */
fun AppFavoriteProductPromiseOffer.mapPromiseOffer(
    activeContexts: List<ActiveContext>?,
    isFromPdp: Boolean,
): PromiseInfo {
    val groceryActiveContext = activeContexts?.firstOrNull { it.type == ActiveContextType.GROCERY }?.context
    val storeActiveContextText = activeContexts?.firstOrNull {
        it.type == ActiveContextType.STORE
    }?.context?.pointOfService?.name

    // Every branch that evaluates to null falls back to GroceryNoContextPromise through the
    // trailing elvis.
    return when (type) {
        PromiseOfferType.GROCERY -> {
            when {
                // Shipping is checked before express. An express context without a partnerType and
                // a drive context without a pointOfService both give null, and so the fallback.
                groceryActiveContext == null -> null
                groceryActiveContext.isShipping -> ShippingPromise()
                groceryActiveContext.express -> groceryActiveContext.partnerType?.let {
                    ExpressPartnerPromise(it.name)
                }
                else -> groceryActiveContext.pointOfService?.let { pointOfService ->
                    when {
                        // The point-of-service type is a string, so it is compared with the enum
                        // constant's toString. Any unmatched value becomes OtherDrivePromise.
                        pointOfService.type == DriveTypeUi.LOCKERS.toString() -> LockerPromise()
                        pointOfService.type == DriveTypeUi.PICKUP_POINT.toString() -> PickupPointPromise()
                        pointOfService.type == DriveTypeUi.FIRM_DRIVE.toString() -> FirmDrivePromise()
                        else -> OtherDrivePromise()
                    }
                }
            }
        }

        // deliveryValue is passed through toString, so a null value becomes the text "null".
        PromiseOfferType.ONLINE_DAY -> OnlineDayPromise(deliveryValue.toString())
        PromiseOfferType.ONLINE_WEEK -> OnlineWeekPromise(deliveryValue.toString())
        PromiseOfferType.ONLINE_NO -> OnlineNoPromise()
        PromiseOfferType.STORE_SELF -> StoreSelfPromise()
        PromiseOfferType.STORE_PICK_UP -> StorePickUpPromise()
        // Store unavailability is only shown when a store context with a name exists and the call
        // is not from the PDP. Otherwise the grocery fallback applies.
        PromiseOfferType.STORE_NOT_AVAILABLE -> if (storeActiveContextText == null || isFromPdp) {
            null
        } else {
            StoreNotAvailablePromise(storeActiveContextText)
        }
        // With no store context, this promise is shown like a store pick-up.
        PromiseOfferType.STORE_NO_CONTEXT -> StorePickUpPromise()
        PromiseOfferType.GROCERY_NO_CONTEXT -> GroceryNoContextPromise()
    } ?: GroceryNoContextPromise()
}


/**
 * The coupon is mapped the same way as in mapAvailability, always with OpenMode.MANUAL.
 */
fun AppFavoritesAreaDiscountsContainer.mapAreaDiscountsContainer(): AreaDiscountsUi {
    return AreaDiscountsUi(
        areaDiscounts = areaDiscounts?.map { it.mapAreaDiscount() },
        coupon = couponDiscount?.let { coupon ->
            CouponUi(
                id = coupon.couponId.toString(),
                label = coupon.discountLabel,
                action = OpenMode.MANUAL
            )
        },
        nearestEndDate = nearestEndDate
    )
}

/**
 * Unlike mapDiscountRule, this keeps every markup as raw data. The integer value is widened to
 * Double without dividing by TO_CENTS, and trigger groups without an id are dropped.
 */
fun AppFavoritesProductDiscountsMarkup.mapAreaDiscount(): MarkupUi {
    return MarkupUi(
        id = this.id,
        linkType = this.linkType?.mapLinkType(),
        hasSiblings = this.hasSiblings,
        value = this.value.toDouble(),
        discountType = this.discountType.mapDiscountType(),
        valueType = this.valueType.mapDiscountValueType(),
        triggerType = this.triggerType?.mapTriggerType(),
        quantityThreshold = this.quantityThreshold,
        currency = this.currency,
        enabled = this.enabled,
        triggerGroups = this.triggerGroups?.mapNotNull { it.mapTriggerGroup() },
        endDate = this.endDate,
        upstreamSystem = this.upstreamSystem?.mapUpstreamSystem()
    )
}

/**
 * Exhaustive over the two markup discount types. The product-level AppFavoriteDiscountType has
 * AREA and OTHER as well and is handled in mapProductDiscountType.
 */
fun AppFavoritesDiscountType.mapDiscountType(): DiscountKind {
    return when (this) {
        AppFavoritesDiscountType.LOYALTY -> DiscountKind.LOYALTY
        AppFavoritesDiscountType.RAW_DISCOUNT -> DiscountKind.RAW_DISCOUNT
    }
}

fun AppFavoriteDiscountType.mapProductDiscountType(): DiscountKind {
    return when (this) {
        AppFavoriteDiscountType.LOYALTY -> DiscountKind.LOYALTY
        AppFavoriteDiscountType.RAW_DISCOUNT -> DiscountKind.RAW_DISCOUNT
        AppFavoriteDiscountType.AREA -> DiscountKind.AREA
        AppFavoriteDiscountType.OTHER -> DiscountKind.OTHER
    }
}

fun AppFavoritesDiscountValueType.mapDiscountValueType(): ValueKind {
    return when (this) {
        AppFavoritesDiscountValueType.PERCENTAGE -> ValueKind.PERCENTAGE
        AppFavoritesDiscountValueType.RAW_AMOUNT -> ValueKind.RAW_AMOUNT
    }
}

fun AppFavoritesDiscountLinkType.mapLinkType(): LinkType {
    return when (this) {
        AppFavoritesDiscountLinkType.SHOW_OFFER -> LinkType.SHOW_OFFER
        AppFavoritesDiscountLinkType.ADD_DISCOUNT_SHORT -> LinkType.ADD_DISCOUNT_SHORT
    }
}

fun AppFavoritesTriggerType.mapTriggerType(): TriggerType {
    return when (this) {
        AppFavoritesTriggerType.VALUE -> TriggerType.VALUE
        AppFavoritesTriggerType.QUANTITY -> TriggerType.QUANTITY
    }
}

/**
 * Null id, label and textColor become empty strings. Description and url are passed through and
 * may stay null.
 */
fun AppFavoriteFlap.mapFlap() = ProductFlapState(
    id = id ?: "",
    label = label ?: "",
    textColor = textColor ?: "",
    description = description,
    url = url,
    0
)

/**
 * The elvis return inside the argument list exits early when id is null, so groups without an id
 * give null and are skipped by mapNotNull in mapAreaDiscount.
 */
fun AppFavoritesTriggerGroup.mapTriggerGroup(): TriggerGroupUi? {
    return TriggerGroupUi(
        id = this.id ?: return null,
        threshold = this.threshold,
        quantityThreshold = this.quantityThreshold,
        mixPolicy = this.mixPolicy,
        target = this.target,
        triggerType = this.triggerType?.mapTriggerType(),
        items = this.items?.map {
            it.mapTriggerGroupItem()
        }
    )
}

fun AppFavoritesTriggerGroupItem.mapTriggerGroupItem(): TriggerGroupItemUi {
    return TriggerGroupItemUi(
        offerId = this.offerId,
        productId = this.productId,
        maxQuantity = this.maxQuantity
    )
}

fun AppFavoriteTracking.mapTracking(): TrackingState {
    return TrackingState.Default(
        offerIds = this.offerIds
    )
}

/**
 * The casts depend on value.type agreeing with the runtime subclass of value. If they disagree,
 * the cast throws ClassCastException. Any other value type yields no chip.
 */
fun AppFavoriteProductFlapDiscount.mapFlapDiscountChip(): BffShortDiscountFlapState? {
    val formattedValue = when (value.type) {
        FlapDiscountValueType.PERCENTAGE -> (value as FlapDiscountValue.Percentage).value
            .toString() + "%"

        FlapDiscountValueType.RAW_AMOUNT -> {
            (value as FlapDiscountValue.RawAmount).value.formatCurrency()
        }

        else -> return null
    }
    // Promo chips get a leading minus, for example 20 percent shows as "-20%". Loyalty chips show
    // the bare value, and AREA or OTHER types show no chip.
    return when (type) {
        AppFavoriteDiscountType.LOYALTY -> BffShortDiscountFlapState.Loyalty(TextResource.Plain(formattedValue))
        AppFavoriteDiscountType.RAW_DISCOUNT -> BffShortDiscountFlapState.Promo(TextResource.Plain("-$formattedValue"))
        else -> null
    }
}

/**
 * Uses the packaging's currency code for formatting, for example a price and unit of "kg" give
 * "<formatted price> / kg". mapProduct only calls it when price is not null.
 */
fun AppFavoriteProductPackagingUnitPrice.formatUnitPrice(): String {
    val formattedUnitPrice = price?.formatCurrency(currencyFromCode(currency))
    return "$formattedUnitPrice / $unit"
}

/**
 * Unlike mapFlapDiscountChip, this keeps every discount type, including AREA and OTHER, together
 * with its end date.
 */
fun AppFavoriteProductFlapDiscount.mapFlapDiscount(): FlapDiscount {
    return FlapDiscount(
        type = type.mapProductDiscountType(),
        value = value.mapFlapDiscountValue(),
        isPositive = isPositive,
        endDate = endDate
    )
}

// Name of the first selling structure that is not one of the generic top-level ones
fun AppFavoriteProduct.findSellingStructureName(): String? {
    // Returns null when the product has no selling structures or all of them are the two excluded
    // ids.
    return this.sellingStructures.firstOrNull {
        it.id != SELLER_SALES_ID && it.id != ROOT_STRUCTURE
    }?.name
}

private const val SELLER_SALES_ID = "B2CD_MAIN_FOOD_SALES"
private const val ROOT_STRUCTURE = "B2CD_ROOT"
/**
 * Divisor that turns amounts and thresholds stored in hundredths into currency units, for example
 * 1999 / 100f gives 19.99.
 */
private const val TO_CENTS = 100
