/*
 * Converts carousel product payloads from the backend into the UI state models used to render
 * product tiles. The entry point is toProduct: it takes one AppPdpCarouselProduct plus a
 * ProductStateParam and fans out to smaller mappers for the offer, price, discounts, flaps,
 * promises, variations and tracking. Discount data goes through two separate paths:
 * toDiscountBadge builds short badges from the offer's discounts, while toAvailability and
 * toDiscount build action chips from the area discount markups. The functions share no state, so
 * they can be called in any order.
 */
package app.plp.mapper2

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
import app.res.PluralRes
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
import com.tortevio.design.state.PriceUi
import com.tortevio.design.state.Pricing
import com.tortevio.design.state.toComponentTracking
import fr.tortevio.mobileapps.product.shared.v0.AppPdpPromiseOfferType
import fr.tortevio.mobileapps.product.shared.v0.productCarousel.AppCarouselProductCartAction as AppPdpCarouselCartAction
import fr.tortevio.mobileapps.product.shared.v0.productCarousel.AppPdpCarouselFlap
import fr.tortevio.mobileapps.product.shared.v0.productCarousel.AppPdpCarouselFlapDiscount
import fr.tortevio.mobileapps.product.shared.v0.productCarousel.AppPdpCarouselFlapDiscountValue
import fr.tortevio.mobileapps.product.shared.v0.productCarousel.AppCarouselProductFlapDiscountValueType as AppPdpCarouselFlapDiscountValueType
import fr.tortevio.mobileapps.product.shared.v0.productCarousel.AppPdpCarouselOffer
import fr.tortevio.mobileapps.product.shared.v0.productCarousel.AppPdpCarouselPackagingUnitPrice
import fr.tortevio.mobileapps.product.shared.v0.productCarousel.AppPdpCarouselProduct
import fr.tortevio.mobileapps.product.shared.v0.productCarousel.AppPdpCarouselPromiseOffer
import fr.tortevio.mobileapps.product.shared.v0.productCarousel.AppPdpCarouselTracking
import fr.tortevio.mobileapps.product.shared.v0.productCarousel.AppPdpCarouselVariation
import fr.tortevio.mobileapps.product.shared.v0.productCarousel.discounts.discounts.AppPdpCarouselAreaDiscountsContainer
import fr.tortevio.mobileapps.product.shared.v0.productCarousel.discounts.discounts.AppCarouselProductDiscountLinkType as AppPdpCarouselDiscountLinkType
import fr.tortevio.mobileapps.product.shared.v0.productCarousel.discounts.discounts.AppCarouselProductDiscountType as AppPdpCarouselDiscountType
import fr.tortevio.mobileapps.product.shared.v0.productCarousel.discounts.discounts.AppCarouselProductDiscountValueType as AppPdpCarouselDiscountValueType
import fr.tortevio.mobileapps.product.shared.v0.productCarousel.discounts.discounts.AppPdpCarouselDiscountsMarkup
import fr.tortevio.mobileapps.product.shared.v0.productCarousel.discounts.discounts.AppPdpCarouselTriggerGroup
import fr.tortevio.mobileapps.product.shared.v0.productCarousel.discounts.discounts.AppPdpCarouselTriggerGroupItem
import fr.tortevio.mobileapps.product.shared.v0.productCarousel.discounts.discounts.AppCarouselProductTriggerType as AppPdpCarouselTriggerType
import fr.tortevio.mobileapps.product.shared.v0.productCarousel.discounts.discounts.AppCarouselProductUpstreamSystem as AppPdpCarouselUpstreamSystem
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toJavaLocalDate
import kotlinx.datetime.toLocalDateTime

/**
 * Raw amounts are divided by 100 before formatting, so a value of 250 is formatted as 2.5, while a
 * percentage of 15 becomes "15%". Whitespace is stripped from the result, and any other value type
 * yields null.
 */
fun AppPdpCarouselDiscountsMarkup.formatDiscountValue(): String? {
    val formattedValue = when (valueType) {
        AppPdpCarouselDiscountValueType.PERCENTAGE -> "${value}%"
        AppPdpCarouselDiscountValueType.RAW_AMOUNT -> (value / 100f).formatCurrency()
        else -> null
    }
    return formattedValue?.removeWhitespace()
}

/**
 * Every backend trigger type has a matching UI trigger type, so this when has no fallback branch.
 */
fun AppPdpCarouselTriggerType.toTriggerType() = when (this) {
    AppPdpCarouselTriggerType.VALUE -> TriggerType.VALUE
    AppPdpCarouselTriggerType.QUANTITY -> TriggerType.QUANTITY
}

/**
 * Coupon ids are turned into strings, and coupons always open in MANUAL mode. Null markup lists or
 * a null coupon pass through as null.
 */
fun AppPdpCarouselAreaDiscountsContainer.toAreaDiscounts() = AreaDiscountsUi(
    areaDiscounts = areaDiscounts?.map { it.toAreaDiscount() },
    coupon = couponDiscount?.let { CouponUi(it.couponId.toString(), it.discountLabel, OpenMode.MANUAL) },
    nearestEndDate = nearestEndDate,
)

/**
 * The unit price is converted here and again inside toPrice, so the offer and its PriceUi each
 * hold their own converted unit price.
 */
fun AppPdpCarouselOffer.toOffer() = BestOfferUi(
    id = id,
    type = type,
    isAvailable = isAvailable,
    sellerId = sellerId,
    deliveryChannel = deliveryChannel,
    hasStockAvailable = hasStockAvailable,
    packagingUnitPrice = packagingUnitPrice?.toUnitPrice(),
    marketPlaceName = marketPlaceName,
    price = toPrice(),
    maxQuantityInCart = maxQuantityInCart,
    discounts = discounts?.map { it.toFlapDiscount() },
    areaDiscountsContainer = areaDiscountsContainer?.toAreaDiscounts(),
    expiryDate = expiryDate,
    isOnDemandManufacturing = isOnDemandManufacturing,
)

/**
 * Builds one tile's state. The packaging labels, cart action and wishlist operation are worked out
 * first because several fields below depend on them.
 */
fun AppPdpCarouselProduct.toProduct(param: ProductStateParam): BffProductState {
    // Copies the packagings into a mutable list so the unit price label can be inserted without
    // changing the source list.
    val packagingUnitLabel = packagings.toMutableList()
    // The unit price label goes right after the first packaging label
    bestOffer.packagingUnitPrice?.takeIf { it.price != null }?.let {
        // An empty list gets the label at index 0. Otherwise it goes at index 1, so ["1 kg", "x6"]
        // becomes ["1 kg", unitPriceLabel, "x6"].
        packagingUnitLabel.add(
            minOf(1, packagingUnitLabel.size),
            it.formatUnitPrice(),
        )
    }
    // Any cart action type not listed here, including null, hides the cart button.
    val action = when (cartActionType) {
        AppPdpCarouselCartAction.ADD_TO_CART -> ProductAction.AddToCart
        AppPdpCarouselCartAction.OPEN_OFFER_SELECTOR -> ProductAction.OpenPririVan
        AppPdpCarouselCartAction.OPEN_STORE_LOCATOR -> ProductAction.OpenStoreLocator
        AppPdpCarouselCartAction.DISABLE -> ProductAction.Disable
        else -> ProductAction.Hide
    }
    // Close-to-expiry offers never get a wishlist operation. For other offers,
    // showDeleteWishlistIcon takes priority over userIsConnected, and an anonymous user gets null.
    val availability: QuantityOperation? = when (bestOffer.type) {
        "CLOSE_TO_EXPIRY_DATE" -> null
        else -> when {
            param.showDeleteWishlistIcon -> QuantityOperation.Remove
            param.userIsConnected -> QuantityOperation.Add
            else -> null
        }
    }
    // The image flag is true when the product is in stock, or when the action sends the user to
    // the offer selector or store locator. An out-of-stock product with AddToCart therefore gets
    // false.
    val canSee = action is ProductAction.OpenPririVan || action is ProductAction.OpenStoreLocator ||
            bestOffer.hasStockAvailable
    return BffProductState(
        id = id,
        name = name,
        brand = brand,
        imageState = imageUrl?.let { ImageState(it, canSee) },
        origin = origin,
        headerFlap = headerFlap?.toFlap(),
        rating = rating?.let { ProductRatingState(it.totalReviewCount ?: 0, it.overallRating?.toFloat() ?: 0f, it.totalReviewCount ?: 0) },
        marketPlaceName = bestOffer.marketPlaceName,
        isSponsored = param.isSponsored,
        icons = icons.map { it.url },
        unitValues = (variations?.mapNotNull { it.toVariation() }.orEmpty()).let { variations ->
            buildList {
                // Variation labels always come before the packaging and unit price labels in
                // unitValues.
                addAll(variations)
                // Packaging strings are wrapped as plain text, so they are shown exactly as
                // received.
                packagingUnitLabel
                    .map { TextResource.Plain(it) }
                    .let { addAll(it) }
            }
        },
        bestOffer = bestOffer.toOffer(),
        priceUi = bestOffer.toPrice(),
        bffShortDiscountFlapState = bestOffer.discounts
            ?.mapNotNull { it.toDiscountBadge() },
        areaFlapState = bestOffer.toAvailability(
            isSubstitutable = isSubstitutable,
            notSold = param.displayNotSellLayout
        ),
        promisesState = promises.toPromises(
            activeContexts = param.activeContexts,
            fromPDP = false,
        ),
        behaviorCart = BehaviorCartUI(
            productId = id,
            offerId = bestOffer.id,
            threshold = bestOffer.areaDiscountsContainer?.areaDiscounts?.firstOrNull()?.quantityThreshold ?: 1,
            maxStockQuantity = bestOffer.maxQuantityInCart ?: 0,
            actionCart = action,
            _quantityProducer = { productId, offerId -> param.quantityProducer(productId, offerId.orEmpty()) },
        ),
        wishlistState = availability,
        tracking = tracking.toTracking(),
        expireLabel = bestOffer.expiryDate
            ?.let { it.toLocalDateTime(TimeZone.currentSystemDefault()).date.toJavaLocalDate() }
            ?.let {
                // The expiry instant is converted to a date in the device's default time zone, and
                // the days until that date serve as both the plural quantity and the format
                // argument.
                TextResource.PluralFormatted(
                    id = PluralRes.CLOSE_TO_EXPIRE_LABEL,
                    quantity = it.daysUntil(),
                    argsParams = *arrayOf(it.daysUntil())
                )
            },
        repairabilityIndexPictoUrl = repairabilityIndex,
        energyClassPictoUrl = energyClass,
        isNotSold = false,
        isGrocery = promises.any { it.type == AppPdpPromiseOfferType.GROCERY },
    )
}

/**
 * Missing id, label or text color become empty strings so ProductFlapState always gets non-null
 * text. The last positional argument is passed as 0.
 */
fun AppPdpCarouselFlap.toFlap() = ProductFlapState(
    id = id ?: "",
    label = label ?: "",
    textColor = textColor ?: "",
    description = description,
    url = url,
    0,
)

/**
 * Returns null when the formatted value is null or blank, when the discount type is neither
 * LOYALTY nor RAW_DISCOUNT, or when no label branch matches (the label is Empty). A chip is
 * produced only when there is a label to show.
 */
fun AppPdpCarouselDiscountsMarkup.toDiscount() = formatDiscountValue()
    .takeUnless(String?::isNullOrBlank)
    ?.let { label ->
        val formattedQuantityThreshold = (quantityThreshold / 100f).formatCurrency()
        // formattedQuantityThreshold applies the same divide-by-100 currency formatting to the
        // threshold, but the QUANTITY branches pass the raw quantityThreshold instead.
        when (discountType) {
            AppPdpCarouselDiscountType.LOYALTY -> ActionChip.Loyalty(
                label = when (triggerType) {
                    AppPdpCarouselTriggerType.VALUE -> TextResource.Formatted(
                        id = StringRes.LOYALTY_SHORT_LABEL_AMOUNT,
                        argsParams = *arrayOf(
                            label,
                            formattedQuantityThreshold
                        )
                    )
                    AppPdpCarouselTriggerType.QUANTITY -> TextResource.Formatted(
                        id = StringRes.LOYALTY_SHORT_LABEL_QUANTITY,
                        argsParams = *arrayOf(
                            label,
                            quantityThreshold
                        )
                    )
                    else -> TextResource.Empty
                },
                actionConfig = toLinkAction(),
            )
            AppPdpCarouselDiscountType.RAW_DISCOUNT -> ActionChip.Promo(
                label = when (triggerType) {
                    AppPdpCarouselTriggerType.VALUE -> TextResource.Formatted(
                        id = StringRes.PROMO_SHORT_LABEL_AMOUNT,
                        argsParams = *arrayOf(
                            label,
                            formattedQuantityThreshold
                        )
                    )
                    AppPdpCarouselTriggerType.QUANTITY -> when (valueType) {
                        AppPdpCarouselDiscountValueType.PERCENTAGE -> {
                            // Percentages of 100 or more take this branch. With whole numbers, a
                            // threshold of 1 and a value of 100 gives 1 % 100 - 100 / 100 = 0, so
                            // the FREE label is used. A threshold of 3 and a value of 100 gives 2,
                            // so the mix-and-match label gets (3, 2).
                            if (value > 99) {
                                (quantityThreshold % 100 - value / 100)
                                    .takeIf { it == 0 }
                                    ?.let { TextResource.NoArgs(StringRes.PROMO_SHORT_LABEL_FREE) }
                                    ?: TextResource.Formatted(
                                        id = StringRes.PROMO_SHORT_LABEL_MIX_MATCH,
                                        argsParams = *arrayOf(
                                            quantityThreshold,
                                            quantityThreshold % 100 - value / 100
                                        )
                                    )
                            } else {
                                // Percentages under 100 show the formatted percentage together
                                // with the required quantity.
                                TextResource.Formatted(
                                    id = StringRes.PROMO_SHORT_LABEL_QUANTITY,
                                    argsParams = *arrayOf(
                                        label,
                                        quantityThreshold
                                    )
                                )
                            }
                        }
                        // A raw amount with a quantity trigger also gets the raw quantityThreshold
                        // as its argument, not a currency string.
                        AppPdpCarouselDiscountValueType.RAW_AMOUNT -> TextResource.Formatted(
                            id = StringRes.PROMO_SHORT_LABEL_QUANTITY_AMOUNT,
                            argsParams = *arrayOf(
                                label,
                                quantityThreshold
                            )
                        )
                        else -> TextResource.Empty
                    }
                    else -> TextResource.Empty
                },
                actionConfig = toLinkAction(),
            )
            else -> null
        }?.takeUnless { it.label is TextResource.Empty }
    }

/**
 * Any discount type other than LOYALTY and RAW_DISCOUNT maps to AREA, including types that
 * toDiscount and toDiscountBadge drop.
 */
fun AppPdpCarouselDiscountType.toDiscountType() = when (this) {
    AppPdpCarouselDiscountType.LOYALTY -> DiscountKind.LOYALTY
    AppPdpCarouselDiscountType.RAW_DISCOUNT -> DiscountKind.RAW_DISCOUNT
    else -> DiscountKind.AREA
}

/**
 * No fallback branch is needed because both value types are covered, so a new backend value type
 * would fail to compile here.
 */
fun AppPdpCarouselDiscountValueType.toValueType() = when (this) {
    AppPdpCarouselDiscountValueType.PERCENTAGE -> ValueKind.PERCENTAGE
    AppPdpCarouselDiscountValueType.RAW_AMOUNT -> ValueKind.RAW_AMOUNT
}

/**
 * SHOW_OFFER collects product ids from the first trigger group only, skips null ids, and uses an
 * empty list when there are no groups or items. Other link types, including null, give Empty.
 */
fun AppPdpCarouselDiscountsMarkup.toLinkAction() = when (linkType) {
    AppPdpCarouselDiscountLinkType.SHOW_OFFER -> ActionConfig.SeeOffer(
        markupId = id,
        productIds = triggerGroups?.firstOrNull()?.items?.mapNotNull { it.productId } ?: emptyList(),
    )
    AppPdpCarouselDiscountLinkType.ADD_DISCOUNT_SHORT -> ActionConfig.AddPromo
    else -> ActionConfig.Empty
}

/**
 * Only the type and value are converted here; isPositive and endDate are copied as they are.
 */
fun AppPdpCarouselFlapDiscount.toFlapDiscount() = FlapDiscount(
    type = type.toDiscountType(),
    value = value.toDiscountValue(),
    isPositive = isPositive,
    endDate = endDate,
)

/**
 * This is a one-to-one mapping, and the numeric value is not scaled.
 */
fun AppPdpCarouselFlapDiscountValue.toDiscountValue() = when (this) {
    is AppPdpCarouselFlapDiscountValue.RawAmount -> DiscountValue.RawAmount(value = value)
    is AppPdpCarouselFlapDiscountValue.Percentage -> DiscountValue.Percentage(value = value)
}

/**
 * The price is formatted in the currency resolved from its code and followed by "/ unit".
 * toProduct only calls this when price is non-null.
 */
fun AppPdpCarouselPackagingUnitPrice.formatUnitPrice() =
    "${price?.formatCurrency(currencyFromCode(currency))} / $unit"

/**
 * Both link types are mapped directly, with no fallback branch.
 */
fun AppPdpCarouselDiscountLinkType.toLinkType() = when (this) {
    AppPdpCarouselDiscountLinkType.SHOW_OFFER -> LinkType.SHOW_OFFER
    AppPdpCarouselDiscountLinkType.ADD_DISCOUNT_SHORT -> LinkType.ADD_DISCOUNT_SHORT
}

/**
 * The branches are checked in order. A null or unavailable offer gives NotSoldState when notSold
 * is set and null otherwise. An available offer without stock gives SoonAvailableState. An offer
 * in stock gives its coupon first, then its area discounts. Passing the first branch rules out
 * null, so the later branches can read the fields directly.
 */
fun AppPdpCarouselOffer?.toAvailability(
    isSubstitutable: Boolean,
    notSold: Boolean
) = when {
    // isAvailable must be exactly true; both false and a null receiver take this branch.
    this?.isAvailable != true -> if (notSold) OfferState.NotSoldState else null
    !hasStockAvailable -> OfferState.SoonAvailableState(
        isSubstitutable = isSubstitutable
    )
    else -> areaDiscountsContainer?.let { container ->
        container.couponDiscount?.let {
            // A coupon takes priority over area discounts, so when both are present the discounts
            // are never shown.
            OfferState.CouponState(CouponUi(
                id = it.couponId.toString(),
                label = it.discountLabel,
                action = OpenMode.MANUAL,
            ))
        } ?: container.areaDiscounts
            ?.takeIf { it.isNotEmpty() }
            ?.mapNotNull { discount -> discount.toDiscount() }
            ?.let { OfferState.DiscountState(it) }
    }
}

/**
 * Unlike toDiscount, this keeps every markup and copies the raw value as a Double. Trigger groups
 * without an id are dropped.
 */
fun AppPdpCarouselDiscountsMarkup.toAreaDiscount() = MarkupUi(
    id = id,
    linkType = linkType?.toLinkType(),
    hasSiblings = hasSiblings,
    value = value.toDouble(),
    discountType = discountType.toDiscountType(),
    valueType = valueType.toValueType(),
    triggerType = triggerType?.toTriggerType(),
    quantityThreshold = quantityThreshold,
    currency = currency,
    enabled = enabled,
    triggerGroups = triggerGroups?.mapNotNull(AppPdpCarouselTriggerGroup::toTriggerGroup),
    endDate = endDate,
    upstreamSystem = upstreamSystem?.toUpstreamSystem(),
)

/**
 * When createOrNull yields no amount for the current price and currency, the whole PriceUi is
 * null. The crossed price is built the same way and can be null on its own, and from defaults to
 * false.
 */
fun AppPdpCarouselOffer.toPrice() = MonetaryAmount.createOrNull(
        price?.price,
        price?.currency
    )?.let { amount ->
    PriceUi(
        price = amount,
        unitPrice = packagingUnitPrice?.toUnitPrice(),
        from = price?.from ?: false,
        oldPrice = MonetaryAmount.createOrNull(
            price?.crossedPrice,
            price?.currency
        )
    )
}

/**
 * The nullable price, currency code and unit are passed to Pricing.fromAmount without checks.
 */
fun AppPdpCarouselPackagingUnitPrice.toUnitPrice() = Pricing.fromAmount(
    amount = price,
    currencyCode = currency,
    unitLabel = unit,
)

/**
 * The grocery context and the store's point-of-service name are looked up once and shared by the
 * branches below. Any null branch result is then replaced through the fallback at the end.
 */
fun AppPdpCarouselPromiseOffer.toPromise(
    activeContexts: List<ActiveContext>?,
    fromPDP: Boolean
): PromiseInfo? {
    // find returns the first matching context, so duplicate GROCERY entries after the first are
    // ignored.
    val groceryContext = activeContexts?.find { it.type == ActiveContextType.GROCERY }?.context
    val driveName = activeContexts?.find { it.type == ActiveContextType.STORE }?.context?.pointOfService?.name

    return when (type) {
        // This branch does not depend on the active contexts.
        AppPdpPromiseOfferType.GROCERY_NO_CONTEXT -> PromiseInfo.GroceryNoContextPromise()

        // Shipping takes priority over express, and express takes priority over point-of-service
        // type. Express without a partner type gives null.
        AppPdpPromiseOfferType.GROCERY -> {
            when {
                groceryContext == null -> null
                groceryContext.isShipping -> PromiseInfo.ShippingPromise()
                groceryContext.express -> groceryContext.partnerType?.name
                    ?.let { PromiseInfo.ExpressPartnerPromise(it) }
                else -> groceryContext.pointOfService?.let {
                    // Point-of-service types are compared as strings against the DriveTypeUi
                    // names. Any other string counts as another kind of drive.
                    when (it.type) {
                        DriveTypeUi.LOCKERS.toString() -> PromiseInfo.LockerPromise()
                        DriveTypeUi.PICKUP_POINT.toString() -> PromiseInfo.PickupPointPromise()
                        DriveTypeUi.FIRM_DRIVE.toString() -> PromiseInfo.FirmDrivePromise()
                        else -> PromiseInfo.OtherDrivePromise()
                    }
                }
            }
        }

        // deliveryValue is passed on as text, so a null value becomes the string "null".
        AppPdpPromiseOfferType.ONLINE_DAY -> PromiseInfo.OnlineDayPromise(deliveryValue.toString())

        AppPdpPromiseOfferType.ONLINE_WEEK -> PromiseInfo.OnlineWeekPromise(deliveryValue.toString())

        AppPdpPromiseOfferType.ONLINE_NO -> PromiseInfo.OnlineNoPromise()

        AppPdpPromiseOfferType.STORE_SELF -> PromiseInfo.StoreSelfPromise()

        AppPdpPromiseOfferType.STORE_PICK_UP -> PromiseInfo.StorePickUpPromise()

        // This promise is shown only outside the PDP and only when a store with a name is
        // selected; otherwise it is null.
        AppPdpPromiseOfferType.STORE_NOT_AVAILABLE -> driveName
            ?.takeIf { !fromPDP }
            ?.let { PromiseInfo.StoreNotAvailablePromise(it) }

        // STORE_NO_CONTEXT produces the same promise as STORE_PICK_UP.
        AppPdpPromiseOfferType.STORE_NO_CONTEXT -> PromiseInfo.StorePickUpPromise()
    } ?: driveName?.let { PromiseInfo.GroceryNoContextPromise() } // fallback when a store is selected
}

/**
 * An empty list yields a single GroceryNoContextPromise. A non-empty list whose promises all map
 * to null yields an empty list.
 */
fun List<AppPdpCarouselPromiseOffer>.toPromises(
    activeContexts: List<ActiveContext>?,
    fromPDP: Boolean
): List<PromiseInfo> =
    this
        .takeIf { it.isNotEmpty() }
        ?.mapNotNull { it.toPromise(activeContexts, fromPDP) }
        ?: listOf(PromiseInfo.GroceryNoContextPromise())

/**
 * A percentage of 15 becomes "15%". A raw amount is formatted without the divide-by-100 used in
 * formatDiscountValue. The casts rely on value.type matching the concrete value class.
 */
fun AppPdpCarouselFlapDiscount.toDiscountBadge() = when (value.type) {
    AppPdpCarouselFlapDiscountValueType.PERCENTAGE ->
        "${(value as AppPdpCarouselFlapDiscountValue.Percentage).value}%"
    AppPdpCarouselFlapDiscountValueType.RAW_AMOUNT ->
        (value as AppPdpCarouselFlapDiscountValue.RawAmount).value.formatCurrency()
    else -> null
}?.let { label ->
    when (type) {
        // Loyalty badges show the label unchanged.
        AppPdpCarouselDiscountType.LOYALTY -> BffShortDiscountFlapState.Loyalty(
            TextResource.Plain(label)
        )
        // Promo badges get a leading minus, so "15%" is shown as "-15%". Other discount types give
        // null, and toProduct drops them with mapNotNull.
        AppPdpCarouselDiscountType.RAW_DISCOUNT -> BffShortDiscountFlapState.Promo(
            TextResource.Plain("-$label")
        )
        else -> null
    }
}

/**
 * Only the Kamino variant produces component tracking; every other variant gives null.
 */
fun AppPdpCarouselTracking.toTracking() = when (this) {
    is AppPdpCarouselTracking.Kamino -> toComponentTracking()
    else -> null
}

/**
 * A group without an id gives null, and toAreaDiscount drops it with mapNotNull.
 */
fun AppPdpCarouselTriggerGroup.toTriggerGroup() = id?.let { id ->
    TriggerGroupUi(
        id = id,
        threshold = threshold,
        quantityThreshold = quantityThreshold,
        mixPolicy = mixPolicy,
        target = target,
        triggerType = triggerType?.toTriggerType(),
        items = items?.map(AppPdpCarouselTriggerGroupItem::toTriggerGroupItem),
    )
}

/**
 * All three fields are copied unchanged.
 */
fun AppPdpCarouselTriggerGroupItem.toTriggerGroupItem() = TriggerGroupItemUi(
    offerId = offerId,
    productId = productId,
    maxQuantity = maxQuantity,
)

/**
 * Only Color and Size variations get a label; any other variation returns null right away.
 */
fun AppPdpCarouselVariation.toVariation(): TextResource? {
    val (
        pluralMessageIds: Int,
        pluralCount: Int
    ) = when (this) {
        is AppPdpCarouselVariation.Color -> PluralRes.CONTROLLER_VARIATION_PLURAL_COLOR_LABEL to count
        is AppPdpCarouselVariation.Size -> PluralRes.CONTROLLER_VARIATION_PLURAL_SIZE_LABEL to count
        else -> return null
    }
    // A count of 1 or less gives null, so a single color or size gets no label, and toProduct
    // drops it with mapNotNull.
    return pluralCount
        .takeIf { it > 1 }
        ?.let {
            // The count is used both to pick the plural form and as the number shown in the label.
            TextResource.PluralFormatted(
                id = pluralMessageIds,
                quantity = it,
                argsParams = *arrayOf(it)
            )
        }
}

/**
 * Both upstream systems map one-to-one to a channel type, with no fallback branch.
 */
fun AppPdpCarouselUpstreamSystem.toUpstreamSystem() = when (this) {
    AppPdpCarouselUpstreamSystem.WEBLCS -> ChannelType.WEBLCS
    AppPdpCarouselUpstreamSystem.LARK -> ChannelType.LARK
}
