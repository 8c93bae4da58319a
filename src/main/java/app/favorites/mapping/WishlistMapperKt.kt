/*
 * Converts wishlist API models into the app's UI state for wishlist product cards. toProduct is
 * the main path: from one AppWishlistProduct and a ProductStateParam it builds the price, rating,
 * packaging labels, cart action, wishlist operation, availability flap and delivery promises,
 * using the smaller mappers below. Discounts take two routes. Area discounts become MarkupUi
 * through toAreaDiscounts and toDiscountMarkup, and ActionChip labels through toAvailability and
 * toDiscount. Flap discounts become FlapDiscount values and short badges. The functions keep no
 * state of their own; the system time zone and the caller's quantityProducer are the only outside
 * inputs read.
 */
package app.favorites.mapping

import kotlinx.datetime.TimeZone
import kotlinx.datetime.toJavaLocalDate
import kotlinx.datetime.toLocalDateTime
import app.offer.ActionChip
import app.offer.ActionConfig
import app.offer.AreaDiscountsUi
import app.offer.BehaviorCartUI
import app.offer.BestOfferUi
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
import app.res.DateFormatResIds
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
import fr.tortevio.mobileapps.wishlist.shared.v0.discounts.AppWishlistAreaDiscountsContainer
import fr.tortevio.mobileapps.wishlist.shared.v0.discounts.AppWishlistDiscountLinkType
import fr.tortevio.mobileapps.wishlist.shared.v0.discounts.AppWishlistDiscountType
import fr.tortevio.mobileapps.wishlist.shared.v0.discounts.AppWishlistDiscountValueType
import fr.tortevio.mobileapps.wishlist.shared.v0.discounts.AppWishlistProductDiscountsMarkup
import fr.tortevio.mobileapps.wishlist.shared.v0.discounts.AppWishlistTriggerGroup
import fr.tortevio.mobileapps.wishlist.shared.v0.discounts.AppWishlistTriggerGroupItem
import fr.tortevio.mobileapps.wishlist.shared.v0.discounts.AppWishlistTriggerType
import fr.tortevio.mobileapps.wishlist.shared.v0.discounts.AppWishlistUpstreamSystem
import fr.tortevio.mobileapps.wishlist.shared.v0.product.AppWishlistAction
import fr.tortevio.mobileapps.wishlist.shared.v0.product.AppWishlistFlap
import fr.tortevio.mobileapps.wishlist.shared.v0.product.AppWishlistFlapDiscountType
import fr.tortevio.mobileapps.wishlist.shared.v0.product.AppWishlistIcon
import fr.tortevio.mobileapps.wishlist.shared.v0.product.AppWishlistProduct
import fr.tortevio.mobileapps.wishlist.shared.v0.product.AppWishlistProductFlapDiscount
import fr.tortevio.mobileapps.wishlist.shared.v0.product.AppWishlistProductOffer
import fr.tortevio.mobileapps.wishlist.shared.v0.product.AppWishlistProductPackagingUnitPrice
import fr.tortevio.mobileapps.wishlist.shared.v0.product.AppWishlistProductPromiseOffer
import fr.tortevio.mobileapps.wishlist.shared.v0.product.AppWishlistTracking
import fr.tortevio.mobileapps.wishlist.shared.v0.product.AppWishlistVariation
import fr.tortevio.mobileapps.wishlist.shared.v0.product.FlapDiscountValue
import fr.tortevio.mobileapps.wishlist.shared.v0.product.FlapDiscountValueType
import fr.tortevio.mobileapps.wishlist.shared.v0.product.PromiseOfferType

/**
 * Builds a plural label such as the colour or size count, but only when there is more than one
 * choice. A count of 1 or less gives null, and so does any variation kind other than Color or
 * Size. Callers use mapNotNull, so these nulls simply drop out of the unit labels.
 */
internal fun AppWishlistVariation.toVariationLabel(): TextResource? {
    return when(this) {
        is AppWishlistVariation.Color -> {
            // The count is passed twice: once to pick the plural form and once as the format
            // argument inside the array.
            TextResource.PluralFormatted(
                DateFormatResIds.colorCount,
                count,
                arrayOf(count)
            ).takeIf { count > 1 }
        }

        is AppWishlistVariation.Size -> {
            TextResource.PluralFormatted(
                DateFormatResIds.sizeCount,
                count,
                arrayOf(count)
            ).takeIf { count > 1 }
        }

        else -> null
    }
}

/**
 * Maps the discount's source system one to one; the when has no else, so a new enum constant
 * breaks compilation here.
 */
internal fun AppWishlistUpstreamSystem.toUpstreamSystem(): ChannelType {
    return when(this) {
        AppWishlistUpstreamSystem.LARK -> ChannelType.LARK
        AppWishlistUpstreamSystem.WEBLCS -> ChannelType.WEBLCS
    }
}

/**
 * Turns a markup value into display text. PERCENTAGE gives the raw number with a percent sign, for
 * example 20 becomes "20%". RAW_AMOUNT treats the value as hundredths of the currency unit. Any
 * other value type gives null, which makes toDiscount drop the discount.
 */
internal fun AppWishlistProductDiscountsMarkup.formatDiscountValue(): String? {
    return when(valueType) {
        AppWishlistDiscountValueType.PERCENTAGE -> {
            "$value%"
        }

        AppWishlistDiscountValueType.RAW_AMOUNT -> {
            (value / 100f).toDouble().formatCurrency()
        }

        else -> null
    }
}

/**
 * Returns the name of the first selling structure whose id is neither of the two excluded ids. It
 * returns null when the list is empty or holds only those ids.
 */
internal fun AppWishlistProduct.getSellingStructureName(): String? {
    return sellingStructures.find {
        (it.id != "B2CD_MAIN_FOOD_SALES") && (it.id != "B2CD_ROOT")
    }?.name
}

internal fun AppWishlistTriggerType.toTriggerType(): TriggerType {
    return when(this) {
        AppWishlistTriggerType.VALUE -> TriggerType.VALUE
        AppWishlistTriggerType.QUANTITY -> TriggerType.QUANTITY
    }
}

/**
 * Copies the area discount container into its UI form, mapping every markup with toDiscountMarkup.
 * A coupon, when present, always opens in MANUAL mode, and its numeric id becomes a string.
 */
internal fun AppWishlistAreaDiscountsContainer.toAreaDiscounts(): AreaDiscountsUi {
    return AreaDiscountsUi(
        areaDiscounts = areaDiscounts?.map { it.toDiscountMarkup() },
        coupon = couponDiscount?.let {
            CouponUi(
                id = it.couponId.toString(),
                label = it.discountLabel,
                action = OpenMode.MANUAL
            )
        },
        nearestEndDate = nearestEndDate,
    )
}

/**
 * Builds the offer UI model. Its price comes from toPriceState, which can be null when the offer
 * has no usable price. Packaging unit price, flap discounts and area discounts are each mapped
 * only when present.
 */
internal fun AppWishlistProductOffer.toOffer(): BestOfferUi {

    val price = toPriceState()

    return BestOfferUi(
        id = id,
        type = type,
        isAvailable = isAvailable,
        sellerId = sellerId,
        deliveryChannel = deliveryChannel,
        hasStockAvailable = hasStockAvailable,
        packagingUnitPrice = packagingUnitPrice?.toUnitPrice(),
        marketPlaceName = marketPlaceName,
        price = price,
        maxQuantityInCart = maxQuantityInCart,
        discounts = discounts?.map(AppWishlistProductFlapDiscount::toFlapDiscount),
        areaDiscountsContainer = areaDiscountsContainer?.toAreaDiscounts(),
        expiryDate = expiryDate,
        isOnDemandManufacturing = isOnDemandManufacturing,
    )
}

/**
 * Entry point for one wishlist card. It derives local values first (price, rating, packaging
 * labels, cart action, wishlist operation, image enablement), then assembles BffProductState.
 * Several fields depend on bestOffer, and every such access is null-guarded, so a product without
 * an offer still maps.
 */
internal fun AppWishlistProduct.toProduct(param: ProductStateParam): BffProductState {
    val price = bestOffer?.toPriceState()

    // Both total and counter come from totalReviewCount, and a missing count or rating falls back
    // to zero.
    val rating = rating?.let {
        ProductRatingState(
            total = it.totalReviewCount ?: 0,
            avg = it.overallRating?.toFloat() ?: 0f,
            counter = it.totalReviewCount ?: 0
        )
    }

    // The packaging list is copied so that the unit price can be inserted without changing the
    // product's own list.
    val packageNames = packagings
        .toMutableList()
        .apply {
            // The price check keeps formatUnitPrice from being reached with a null price, which
            // would put "null" into the label.
            bestOffer?.packagingUnitPrice?.takeIf { it.price != null }?.formatUnitPrice()
                // Display the unit price right after the first packaging
                ?.let { unitPrice ->
                    add(minOf(1, size), unitPrice)
                }
        }
    // Unknown or missing action types hide the cart control rather than fail.
    val action = when(actionType) {
        AppWishlistAction.ADD_TO_CART -> ProductAction.AddToCart
        AppWishlistAction.OPEN_OFFER_SELECTOR -> ProductAction.OpenPririVan
        AppWishlistAction.OPEN_STORE_LOCATOR -> ProductAction.OpenStoreLocator
        AppWishlistAction.DISABLE -> ProductAction.Disable
        AppWishlistAction.SHOW_PRICE -> ProductAction.ShowPrice
        else -> ProductAction.Hide
    }

    // Offers of type CLOSE_TO_EXPIRY_DATE never get a wishlist quantity operation. Otherwise the
    // delete-icon flag takes priority over the connected-user flag, and neither flag gives null.
    val quantity = if (bestOffer?.type != "CLOSE_TO_EXPIRY_DATE") {
        when {
            param.showDeleteWishlistIcon -> {
                QuantityOperation.Remove
            }
            param.userIsConnected -> {
                QuantityOperation.Add
            }
            else -> {
                null
            }
        }
    } else {
        null
    }

    // Decides whether the product image is shown enabled. Opening the offer selector or store
    // locator always counts as valid; any other action needs stock on the best offer, and a
    // missing offer counts as no stock.
    val isValidAction = when (action) {
        is ProductAction.OpenPririVan,
        is ProductAction.OpenStoreLocator -> true
        else -> bestOffer?.hasStockAvailable ?: false
    }

    // Marks the card as grocery if any promise is of GROCERY type.
    val hasGroceryPromise = promises.any { it.type == PromiseOfferType.GROCERY }

    return BffProductState(
        id = id,
        name = name,
        brand = brand,
        imageState = imageUrl?.let {
            ImageState(
                url = it,
                isEnable = isValidAction
            )
        },
        origin = origin,
        headerFlap = headerFlap?.toFlapBadge(),
        rating = rating,
        marketPlaceName = bestOffer?.marketPlaceName,
        isSponsored = param.isSponsored,
        icons = icons.map(AppWishlistIcon::url),
        unitValues = mutableListOf<TextResource>().apply {
            // Variation labels come first, followed by the packaging names that may include the
            // inserted unit price.
            variations?.mapNotNull { it.toVariationLabel() }?.let { addAll(it) }
            packageNames.forEach { packageName ->
                add(TextResource.Plain(packageName))
            }
        },
        bestOffer = bestOffer?.toOffer(),
        priceUi = price,
        bffShortDiscountFlapState = bestOffer?.discounts
            ?.mapNotNull(AppWishlistProductFlapDiscount::toFlapDiscountBadge),
        areaFlapState = bestOffer.toAvailability(
            isSubstitutable = isSubstitutable,
            notSold = param.displayNotSellLayout
        ),
        promisesState = promises.toPromises(
            activeContexts = param.activeContexts,
            fromPDP = false
        ),
        behaviorCart = BehaviorCartUI(
            productId = id,
            offerId = bestOffer?.id,
            threshold = bestOffer
                ?.areaDiscountsContainer
                ?.areaDiscounts
                ?.firstOrNull()
                ?.quantityThreshold ?: 1,
            maxStockQuantity = bestOffer?.maxQuantityInCart ?: 0,
            actionCart = action,
            _quantityProducer = { productId, offerId -> param.quantityProducer(productId, offerId.orEmpty()) },
        ),
        wishlistState = quantity,
        tracking = tracking.toTrackingInfo(),
        expireLabel = bestOffer
            ?.expiryDate
            ?.toLocalDateTime(TimeZone.currentSystemDefault())
            ?.date
            ?.toJavaLocalDate()
            ?.let { date ->
                TextResource.PluralFormatted(
                    DateFormatResIds.daysLeft,
                    date.daysUntil(),
                    date.daysUntil()
                )
            },
        repairabilityIndexPictoUrl = repairabilityIndex,
        energyClassPictoUrl = energyClass,
        isNotSold = isNotSold,
        isGrocery = hasGroceryPromise,
    )
}

/**
 * Returns the label of the discount.
 */
internal fun AppWishlistProductDiscountsMarkup.toDiscount(): ActionChip? {
    // Returns null early when the value has no usable text, so no chip is built for an
    // unformattable discount.
    val discountValue = formatDiscountValue()
        ?.takeUnless(String::isBlank)
        ?: return null

    // quantityThreshold is read as hundredths for value-triggered messages. For example, 2000
    // becomes 20.0 before currency formatting. It is computed for every type but only used in the
    // VALUE branches.
    val price = (quantityThreshold / 100f).toDouble().formatCurrency()
    // Only LOYALTY and RAW_DISCOUNT produce chips; every other discount type returns null straight
    // from the function.
    val discount = when (discountType) {
        AppWishlistDiscountType.LOYALTY -> {
            val discountMessage = when (triggerType) {
                AppWishlistTriggerType.VALUE -> TextResource.Formatted(
                    StringRes.discountLoyaltyValue,
                    *arrayOf(discountValue, price)
                )
                AppWishlistTriggerType.QUANTITY -> TextResource.Formatted(
                    StringRes.discountLoyaltyQuantity,
                    *arrayOf(discountValue, quantityThreshold)
                )
                else -> {
                    // An unknown trigger still builds a chip, but with an Empty label; the check
                    // at the end then discards it.
                    TextResource.Empty
                }
            }
            ActionChip.Loyalty(
                discountMessage,
                this.toDiscountLink()
            )
        }
        AppWishlistDiscountType.RAW_DISCOUNT -> {
            val discountMessage = when (triggerType) {
                AppWishlistTriggerType.VALUE -> {
                    TextResource.Formatted(
                        StringRes.discountRawAmountValue,
                        *arrayOf(discountValue, price)
                    )
                }
                AppWishlistTriggerType.QUANTITY -> {
                    when (valueType) {
                        AppWishlistDiscountValueType.PERCENTAGE -> {
                            // Percentages up to 99 use the plain percentage message. Larger values
                            // take the "remaining" or complex path instead.
                            if (this.value <= 99) {
                                TextResource.Formatted(
                                    StringRes.discountPercentage,
                                    *arrayOf(discountValue, quantityThreshold)
                                )
                            } else {
                                // For example, quantityThreshold 3 and value 100 give 3 % 100 -
                                // 100 / 100 = 3 - 1 = 2.
                                val quantity = quantityThreshold % 100 - this.value / 100
                                // Complex discounts get a fixed message with no arguments, and the
                                // computed quantity is then ignored.
                                if (this.isComplex) {
                                    TextResource.NoArgs(StringRes.discountPercentageComplex)
                                } else {
                                    TextResource.Formatted(
                                        StringRes.discountPercentageRemaining,
                                        *arrayOf(quantityThreshold, quantity)
                                    )
                                }
                            }
                        }
                        AppWishlistDiscountValueType.RAW_AMOUNT -> {
                            // For quantity-triggered raw amounts, the isComplex flag again chooses
                            // the fixed message over the formatted one.
                            if (this.isComplex) {
                                TextResource.NoArgs(StringRes.discountPercentageComplex)
                            } else {
                                TextResource.Formatted(
                                    StringRes.discountRawAmount,
                                    *arrayOf(discountValue, quantityThreshold)
                                )
                            }
                        }
                        else -> {
                            TextResource.Empty
                        }
                    }
                }
                else -> {
                    TextResource.Empty
                }
            }
            ActionChip.Promo(
                discountMessage,
                this.toDiscountLink()
            )
        }
        else -> {
            return null
        }
    }
    // Drops any chip whose label ended up Empty, so callers never receive a chip without text.
    return discount.takeUnless {
        discount.label is TextResource.Empty
    }
}

/**
 * See [app.plp.mapper2.DiscountKind]
 */
internal fun AppWishlistDiscountType.toDiscountType(): DiscountKind {
    // One-to-one mapping with no else, so adding an enum constant on either side must be handled
    // here.
    return when (this) {
        AppWishlistDiscountType.LOYALTY -> DiscountKind.LOYALTY
        AppWishlistDiscountType.RAW_DISCOUNT -> DiscountKind.RAW_DISCOUNT
        AppWishlistDiscountType.AREA -> DiscountKind.AREA
        AppWishlistDiscountType.OTHER -> DiscountKind.OTHER
    }
}

/**
 * See [app.plp.mapper2.DiscountKind]
 */
internal fun AppWishlistFlapDiscountType.toFlapDiscountType(): DiscountKind {
    return when (this) {
        AppWishlistFlapDiscountType.LOYALTY -> DiscountKind.LOYALTY
        AppWishlistFlapDiscountType.RAW_DISCOUNT -> DiscountKind.RAW_DISCOUNT
        AppWishlistFlapDiscountType.AREA -> DiscountKind.AREA
        AppWishlistFlapDiscountType.OTHER -> DiscountKind.OTHER
    }
}

/**
 * See [app.plp.mapper2.ValueKind]
 */
internal fun AppWishlistDiscountValueType.toDiscountValueType(): ValueKind {
    // Only two value types are mapped here. formatDiscountValue and toDiscount still have else
    // branches for other values.
    return when (this) {
        AppWishlistDiscountValueType.PERCENTAGE -> ValueKind.PERCENTAGE
        AppWishlistDiscountValueType.RAW_AMOUNT -> ValueKind.RAW_AMOUNT
    }
}

/**
 * Returns the link linked to the discount
 */
internal fun AppWishlistProductDiscountsMarkup.toDiscountLink(): ActionConfig {
    // ADD_DISCOUNT_SHORT adds the promotion directly. A missing or unknown link type gives an
    // Empty action.
    return when (linkType) {
        AppWishlistDiscountLinkType.ADD_DISCOUNT_SHORT -> ActionConfig.AddPromo
        AppWishlistDiscountLinkType.SHOW_OFFER -> {
            // Only the first trigger group feeds the offer link. Items without a productId are
            // skipped, and when there are no groups the list is empty.
            val firstTriggerGroup = triggerGroups?.firstOrNull()
            val products = firstTriggerGroup?.items?.mapNotNull { it.productId } ?: emptyList()
            ActionConfig.SeeOffer(id, products)
        }
        else -> {
            ActionConfig.Empty
        }
    }
}

/**
 * See [app.offer.FlapDiscount]
 */
internal fun AppWishlistProductFlapDiscount.toFlapDiscount(): FlapDiscount {
    // Converts the flap discount type and value through the mappers below, copying the other
    // fields unchanged.
    return FlapDiscount(
        type = type.toFlapDiscountType(),
        value = value.toFlapDiscountValue(),
        isPositive = isPositive,
        endDate = endDate
    )
}

/**
 * See [app.offer.DiscountValue]
 */
internal fun FlapDiscountValue.toFlapDiscountValue(): DiscountValue {
    // The when over the sealed value needs no else, so a new subtype will not compile until it is
    // handled.
    return when (this) {
        is FlapDiscountValue.RawAmount -> {
            DiscountValue.RawAmount(value = value)
        }
        is FlapDiscountValue.Percentage -> {
            DiscountValue.Percentage(value = value)
        }
    }
}

/**
 * Formats the packaging unit price as "price / unit".
 */
internal fun AppWishlistProductPackagingUnitPrice.formatUnitPrice(): String {
    // The currency code is resolved to a currency before formatting. Callers in this file call
    // this function only after checking that price is not null.
    val priceText = price
        ?.formatCurrency(currencyFromCode(currency))
    return "$priceText / $unit"
}

/**
 * Exhaustive mapping of the two link types.
 */
internal fun AppWishlistDiscountLinkType.toLinkType(): LinkType {
    return when (this) {
        AppWishlistDiscountLinkType.ADD_DISCOUNT_SHORT -> LinkType.ADD_DISCOUNT_SHORT
        AppWishlistDiscountLinkType.SHOW_OFFER -> LinkType.SHOW_OFFER
    }
}

/**
 * Picks the single state shown in the availability flap, checking in order: a missing or
 * unavailable offer, lack of stock, a coupon, and then area discounts. The first case that matches
 * wins, so a coupon hides any area discounts.
 */
internal fun AppWishlistProductOffer?.toAvailability(
    isSubstitutable: Boolean,
    notSold: Boolean
): OfferState? {
    // With no offer or an unavailable one, the not-sold layout is shown only when the caller asks
    // for it; otherwise the flap is empty.
    if (this == null || !isAvailable) {
        return if (notSold) {
            OfferState.NotSoldState
        } else {
            null
        }
    }

    // Virtual offers never show the soon-available state, even without stock.
    if (!hasStockAvailable && !isVirtual) {
        return OfferState.SoonAvailableState(
            isSubstitutable = isSubstitutable
        )
    }

    val areaDiscountsContainer = areaDiscountsContainer
        ?: return null

    areaDiscountsContainer.couponDiscount?.let { coupon ->
        return OfferState.CouponState(
            coupon = CouponUi(
                id = coupon.couponId.toString(),
                label = coupon.discountLabel,
                action = OpenMode.MANUAL
            )
        )
    }

    val areaDiscounts = areaDiscountsContainer.areaDiscounts
        ?: return null

    // An empty discount list gives null. A non-empty list can still give a DiscountState with no
    // chips if toDiscount rejects every markup.
    return areaDiscounts.takeIf { it.isNotEmpty() }?.let { discounts ->
        OfferState.DiscountState(
            discounts = discounts.mapNotNull(AppWishlistProductDiscountsMarkup::toDiscount)
        )
    }
}

/**
 * Copies one markup into MarkupUi. The value is widened to Double, optional enums are mapped only
 * when present, and trigger groups without an id are dropped.
 */
internal fun AppWishlistProductDiscountsMarkup.toDiscountMarkup(): MarkupUi {
    return MarkupUi(
        id = id,
        linkType = linkType?.toLinkType(),
        hasSiblings = hasSiblings,
        value = value.toDouble(),
        discountType = discountType.toDiscountType(),
        valueType = valueType.toDiscountValueType(),
        triggerType = triggerType?.toTriggerType(),
        quantityThreshold = quantityThreshold,
        currency = currency,
        enabled = enabled,
        triggerGroups = triggerGroups?.mapNotNull { it.toTriggerGroup() },
        endDate = endDate,
        upstreamSystem = upstreamSystem?.toUpstreamSystem(),
    )
}

/**
 * See [PriceUi]
 */
private fun AppWishlistProductOffer.toPriceState(): PriceUi? {
    // When createOrNull gives no amount for the current price, the whole PriceUi is null. The
    // crossed-out old price is optional, and the from flag defaults to false.
    return PriceUi(
        price = MonetaryAmount.createOrNull(
            price?.price,
            price?.currency
        ) ?: return null,
        unitPrice = packagingUnitPrice?.toUnitPrice(),
        from = price
            ?.from
            ?: false,
        oldPrice = MonetaryAmount.createOrNull(
            price?.crossedPrice,
            price?.currency
        )
    )
}

/**
 * Delegates to Pricing.fromAmount, which decides whether the price, currency and unit make a valid
 * unit price.
 */
internal fun AppWishlistProductPackagingUnitPrice.toUnitPrice(): Pricing? {
    return Pricing.fromAmount(
        price,
        currency,
        unit
    )
}

/**
 * Missing id, label and text colour become empty strings. The position is always 0 for this header
 * flap.
 */
internal fun AppWishlistFlap.toFlapBadge(): ProductFlapState {
    return ProductFlapState(
        id = id.orEmpty(),
        label = label.orEmpty(),
        textColor = textColor.orEmpty(),
        description = description,
        url = url,
        position = 0
    )
}

/**
 * Sanitize [AppWishlistProductPromiseOffer] to a [PromiseInfo]
 */
internal fun AppWishlistProductPromiseOffer.toPromise(
    activeContexts: List<ActiveContext>?,
    fromPDP: Boolean
): PromiseInfo {
    // Looks up the first grocery context and the first store context. A null context list leaves
    // both null.
    val groceryContext = activeContexts
        ?.find { context -> context.type == ActiveContextType.GROCERY }
        ?.context
    val storeContext = activeContexts
        ?.find { context -> context.type == ActiveContextType.STORE }
        ?.context
    // The store name is used only by the STORE_NOT_AVAILABLE branch.
    val storeName = storeContext
        ?.pointOfService
        ?.name
    // Every branch gives a promise, except STORE_NOT_AVAILABLE without a store name or when called
    // from PDP. The elvis at the end turns that null into GroceryNoContextPromise.
    return when (type) {
        PromiseOfferType.GROCERY_NO_CONTEXT -> {
            PromiseInfo.GroceryNoContextPromise()
        }
        PromiseOfferType.GROCERY -> {
            // Without a grocery context, a GROCERY promise falls back to the no-context promise.
            if (groceryContext == null) {
                return PromiseInfo.GroceryNoContextPromise()
            }
            // Shipping is checked before express, and both are checked before the drive type. A
            // context that is both shipping and express therefore gives ShippingPromise.
            return when {
                groceryContext.isShipping -> {
                    PromiseInfo.ShippingPromise()
                }
                groceryContext.express -> {
                    // An express context whose partner type has no name falls back to the
                    // no-context promise.
                    groceryContext
                        .partnerType
                        ?.name
                        ?.let { name -> PromiseInfo.ExpressPartnerPromise(partnerName = name) }
                        ?: PromiseInfo.GroceryNoContextPromise()
                }
                else -> {
                    val driveType = groceryContext
                        .pointOfService
                        ?.type
                        ?: return PromiseInfo.GroceryNoContextPromise()
                    return when {
                        // The point of service type is matched against the enum names as strings.
                        // Any other type gives OtherDrivePromise.
                        driveType == DriveTypeUi.LOCKERS.toString() -> {
                            PromiseInfo.LockerPromise()
                        }
                        driveType == DriveTypeUi.PICKUP_POINT.toString() -> {
                            PromiseInfo.PickupPointPromise()
                        }
                        driveType == DriveTypeUi.FIRM_DRIVE.toString() -> {
                            PromiseInfo.FirmDrivePromise()
                        }
                        else -> {
                            PromiseInfo.OtherDrivePromise()
                        }
                    }
                }
            }
        }
        PromiseOfferType.ONLINE_DAY -> {
            // The delivery value is turned into text with string interpolation.
            PromiseInfo.OnlineDayPromise(deliveryDays = "$deliveryValue")
        }
        PromiseOfferType.ONLINE_WEEK -> {
            PromiseInfo.OnlineWeekPromise(deliveryWeek = "$deliveryValue")
        }
        PromiseOfferType.ONLINE_NO -> {
            PromiseInfo.OnlineNoPromise()
        }
        PromiseOfferType.STORE_SELF -> {
            PromiseInfo.StoreSelfPromise()
        }
        PromiseOfferType.STORE_PICK_UP -> {
            PromiseInfo.StorePickUpPromise()
        }
        PromiseOfferType.STORE_NOT_AVAILABLE -> {
            if (storeName != null && !fromPDP) {
                PromiseInfo.StoreNotAvailablePromise(storeName)
            } else {
                null
            }
        }
        PromiseOfferType.STORE_NO_CONTEXT -> {
            // STORE_NO_CONTEXT shows the same pick-up promise as STORE_PICK_UP.
            PromiseInfo.StorePickUpPromise()
        }
    } ?: PromiseInfo.GroceryNoContextPromise()
}

/**
 * Sanitize a list of [AppWishlistProductPromiseOffer] to a list of [PromiseInfo]
 */
internal fun List<AppWishlistProductPromiseOffer>.toPromises(
    activeContexts: List<ActiveContext>?,
    fromPDP: Boolean
): List<PromiseInfo> {
    // An empty promise list still gives one GroceryNoContextPromise, so the card always has at
    // least one promise.
    return if (isEmpty()) {
        listOf(
            PromiseInfo.GroceryNoContextPromise()
        )
    } else {
        map { promiseOffer ->
            promiseOffer.toPromise(
                activeContexts = activeContexts,
                fromPDP = fromPDP
            )
        }
    }
}

/**
 * Returns the label of the discount.
 */
internal fun AppWishlistProductFlapDiscount.toFlapDiscountBadge(): BffShortDiscountFlapState? {
    // The casts rely on value.type matching the value's subtype. Any other type returns null, so
    // the badge is skipped.
    val formattedValue = when (value.type) {
        FlapDiscountValueType.PERCENTAGE -> "${(value as FlapDiscountValue.Percentage).value}%"
        FlapDiscountValueType.RAW_AMOUNT -> (value as FlapDiscountValue.RawAmount).value.formatCurrency()
        else -> return null
    }
    // Loyalty badges show the value as it is. Raw discounts get a leading minus, for example
    // "-20%". Other discount types give no badge.
    return when (type) {
        AppWishlistFlapDiscountType.LOYALTY -> {
            BffShortDiscountFlapState.Loyalty(TextResource.Plain(formattedValue))
        }
        AppWishlistFlapDiscountType.RAW_DISCOUNT -> {
            BffShortDiscountFlapState.Promo(TextResource.Plain("-$formattedValue"))
        }
        else -> {
            null
        }
    }
}

/**
 * Wraps the tracked offer ids in the default tracking state.
 */
internal fun AppWishlistTracking.toTrackingInfo(): TrackingState {
    return TrackingState.Default(offerIds)
}

/**
 * See [app.offer.TriggerGroupUi]
 */
internal fun AppWishlistTriggerGroup.toTriggerGroup(): TriggerGroupUi? {
    // A group without an id gives null, and toDiscountMarkup's mapNotNull drops it. The other
    // fields are copied, with the trigger type and items mapped when present.
    return TriggerGroupUi(
        id = id ?: return null,
        threshold = threshold,
        quantityThreshold = quantityThreshold,
        mixPolicy = mixPolicy,
        target = target,
        triggerType = triggerType?.toTriggerType(),
        items = items?.map { item ->
            item.toTriggerGroupItem()
        },
    )
}

/**
 * See [app.offer.TriggerGroupItemUi]
 */
internal fun AppWishlistTriggerGroupItem.toTriggerGroupItem(): TriggerGroupItemUi {
    // Copies the item ids and maximum quantity field by field.
    return TriggerGroupItemUi(
        offerId = offerId,
        productId = productId,
        maxQuantity = maxQuantity,
    )
}
