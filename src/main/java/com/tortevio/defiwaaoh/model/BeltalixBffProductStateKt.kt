/*
 * Turns a Beltalix product payload (WaoohProduct with its best offer, promises, discounts, header
 * flap and variations) into the UI state of a product tile. toBffProductState is the entry point.
 * It works out the price, cart action, wishlist operation, stock flag and text labels itself, and
 * hands the rest to the smaller mappers below for the best offer, short and long discount flaps,
 * promises and tracking. All mappers are stateless extension functions. Their only outside inputs
 * are ProductStateParam, the active contexts and the system time zone used for the expiry label.
 */
package com.tortevio.defiwaaoh.model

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
import app.plp.mapper2.removeWhitespace
import app.util.daysUntil
import app.util.formatCurrency
import com.tortevio.android.journey.model.ActiveContext
import com.tortevio.android.journey.model.ActiveContextType
import com.tortevio.android.journey.model.DriveTypeUi
import com.tortevio.core.repositories.journey.data.OfferingContext
import com.tortevio.core.TextResource
import com.tortevio.design.state.MonetaryAmount
import com.tortevio.design.state.OfferState
import com.tortevio.design.state.PriceUi
import com.tortevio.design.state.Pricing
import com.tortevio.design.state.TrackingState
import fr.tortevio.mobileapps.beltalix.shared.v0.FlapDiscountValueType
import fr.tortevio.mobileapps.beltalix.shared.v0.PromiseOfferType
import fr.tortevio.mobileapps.beltalix.shared.v0.BeltalixAction
import fr.tortevio.mobileapps.beltalix.shared.v0.BeltalixAreaDiscountsContainer
import fr.tortevio.mobileapps.beltalix.shared.v0.BeltalixDiscountLinkType
import fr.tortevio.mobileapps.beltalix.shared.v0.BeltalixDiscountType
import fr.tortevio.mobileapps.beltalix.shared.v0.BeltalixDiscountValueType
import fr.tortevio.mobileapps.beltalix.shared.v0.BeltalixFlap
import fr.tortevio.mobileapps.beltalix.shared.v0.BeltalixFlapDiscountValue
import fr.tortevio.mobileapps.beltalix.shared.v0.BeltalixProductDiscountsMarkup
import fr.tortevio.mobileapps.beltalix.shared.v0.BeltalixProductFlapDiscount
import fr.tortevio.mobileapps.beltalix.shared.v0.BeltalixProductOffer
import fr.tortevio.mobileapps.beltalix.shared.v0.BeltalixProductPackagingUnitPrice
import fr.tortevio.mobileapps.beltalix.shared.v0.BeltalixProductPromiseOffer
import fr.tortevio.mobileapps.beltalix.shared.v0.BeltalixTracking
import fr.tortevio.mobileapps.beltalix.shared.v0.BeltalixTriggerGroup
import fr.tortevio.mobileapps.beltalix.shared.v0.BeltalixTriggerGroupItem
import fr.tortevio.mobileapps.beltalix.shared.v0.BeltalixTriggerType
import fr.tortevio.mobileapps.beltalix.shared.v0.BeltalixUpstreamSystem
import fr.tortevio.mobileapps.beltalix.shared.v0.BeltalixVariation
import fr.tortevio.mobileapps.beltalix.shared.v0.WaoohProduct
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toJavaLocalDate
import kotlinx.datetime.toLocalDateTime
import app.res.DateFormatResIds
import app.res.StringRes

/**
 * Builds the whole tile state in one pass. The action computed here feeds both inStock and the
 * cart behaviour, so it must be resolved before either. bestOffer may be null, and every
 * offer-derived field then falls back to null or a default.
 */
public fun WaoohProduct.toBffProductState(param: ProductStateParam): BffProductState {
    val price = this.bestOffer?.toPriceUi()
    // totalReviewCount fills both total and counter, and a missing count or rating becomes 0. A
    // product without a rating object gets a null rating state.
    val userRating = this.rating?.let {
        ProductRatingState(
            total = it.totalReviewCount ?: 0,
            avg = it.overallRating?.toFloat() ?: 0F,
            counter = it.totalReviewCount ?: 0
        )
    }
    // Copied into a mutable list so the unit price can be inserted without changing
    // this.packagings.
    val packagingTexts = this.packagings.toMutableList()
    this.bestOffer?.packagingUnitPrice?.toFormat()?.let {
        // Puts the formatted unit price second, or first when there are no packagings. With size 0
        // the index is 0, and with size 3 it is 1.
        packagingTexts.add(1.coerceAtMost(packagingTexts.size), it)
    }
    // Any action without its own branch becomes Hide.
    val action = when (this.actionType) {
        BeltalixAction.ADD_TO_CART -> ProductAction.AddToCart
        BeltalixAction.OPEN_OFFER_SELECTOR -> ProductAction.OpenPririVan
        BeltalixAction.OPEN_STORE_LOCATOR -> ProductAction.OpenStoreLocator
        BeltalixAction.DISABLE -> ProductAction.Disable
        // When displayShowPrice is true, SHOW_PRICE opens the store locator; otherwise it maps to
        // ShowPrice.
        BeltalixAction.SHOW_PRICE -> if (param.displayShowPrice) {
            ProductAction.OpenStoreLocator
        } else {
            ProductAction.ShowPrice
        }
        else -> ProductAction.Hide
    }
    // Stays null for CLOSE_TO_EXPIRY_DATE offers. A null bestOffer does not match that string, so
    // it still gets an operation. Remove takes precedence over Add, and a disconnected user
    // without the delete flag gets null.
    var wishlistOperationVisibility: QuantityOperation? = null
    if (this.bestOffer?.type != "CLOSE_TO_EXPIRY_DATE") {
        if (param.showDeleteWishlistIcon) {
            wishlistOperationVisibility = QuantityOperation.Remove
        } else if (param.userIsConnected) {
            wishlistOperationVisibility = QuantityOperation.Add
        }
    }
    // The offer selector and store locator actions always count as in stock. Every other action
    // needs hasStockAvailable to be true, so a null offer gives false.
    val inStock = if (action is ProductAction.OpenPririVan || action is ProductAction.OpenStoreLocator) {
        true
    } else {
        this.bestOffer?.hasStockAvailable == true
    }
    // No image URL means no image state at all, whatever the stock.
    val image = this.imageUrl?.let { ImageState(it, inStock) }
    // True when any promise is of type GROCERY; it feeds isGrocery below.
    val hasGroceryPromise = this.promises.any { it.type == PromiseOfferType.GROCERY }

    // Beyond plain copies, the cart threshold comes from the first area discount and defaults to
    // 1. maxStockQuantity defaults to 0, a null ref is passed to quantityProducer as an empty
    // string, and isNotSold is always false. The expiry label converts the expiry instant to a
    // date in the system default zone before counting days.
    return BffProductState(
        id = this.id,
        name = this.name,
        brand = this.brand,
        imageState = image,
        origin = this.origin,
        headerFlap = this.headerFlap?.let { it.toProductFlapState() },
        rating = userRating,
        marketPlaceName = this.bestOffer?.marketPlaceName,
        isSponsored = param.isSponsored,
        icons = this.icons.map { it.url },
        unitValues = buildList<TextResource> {
            // Variation messages come first, and only variations with a count above 1 produce one.
            // Packaging texts follow them.
            addAll(
                this@toBffProductState.variations?.mapNotNull { it.toUnitVariationMessage() }
                    ?.toList().orEmpty()
            )
            // Packaging strings, including any inserted unit price, are wrapped as plain text.
            addAll(packagingTexts.map { TextResource.Plain(it) })
        },
        bestOffer = this.bestOffer?.toBestOfferUi(),
        priceUi = price,
        bffShortDiscountFlapState = this.bestOffer?.discounts?.mapNotNull { it.toShortFlapDiscount() },
        areaFlapState = this.bestOffer?.toLongFlap(this.isSubstitutable, param.displayNotSellLayout),
        promisesState = this.promises.toPromisesState(
            activeContexts = param.activeContexts,
            fromPDP = false,
        ),
        behaviorCart = BehaviorCartUI(
            productId = this.id,
            offerId = this.bestOffer?.id,
            threshold = this.bestOffer?.areaDiscountsContainer?.areaDiscounts?.firstOrNull()?.quantityThreshold ?: 1,
            maxStockQuantity = this.bestOffer?.maxQuantityInCart ?: 0,
            actionCart = action,
            _quantityProducer = { id, ref -> param.quantityProducer(id, ref.orEmpty()) },
        ),
        wishlistState = wishlistOperationVisibility,
        tracking = this.tracking.toTracking(),
        expireLabel = this.bestOffer?.expiryDate
            ?.toLocalDateTime(TimeZone.currentSystemDefault())?.date?.toJavaLocalDate()
            ?.let { localDate ->
                // daysUntil() supplies both the plural quantity and the format argument.
                TextResource.PluralFormatted(
                    DateFormatResIds.expiryDays,
                    localDate.daysUntil(),
                    localDate.daysUntil(),
                )
            },
        repairabilityIndexPictoUrl = this.repairabilityIndex,
        energyClassPictoUrl = this.energyClass,
        isNotSold = false,
        isGrocery = hasGroceryPromise,
    )
}

/**
 * Maps each product with the same param, keeping the list order.
 */
public fun List<WaoohProduct>.toListBffProductState(
    param: ProductStateParam,
): List<BffProductState> = map { product ->
    product.toBffProductState(
        param = param,
    )
}

/**
 * The price is formatted with the currency resolved from its code, and the unit follows after " /
 * ".
 */
public fun BeltalixProductPackagingUnitPrice.toFormat(): String {

    val formatedPrice = this.price?.formatCurrency(
        currency = currencyFromCode(this.currency),
    )

    return "$formatedPrice / $unit"
}

public fun BeltalixProductPackagingUnitPrice.toPricing(): Pricing? =
    Pricing.fromAmount(this.price, this.currency, this.unit)

/**
 * Returns null unless a current price can be built from the amount and currency. The crossed price
 * becomes oldPrice in the same currency, and "from" defaults to false.
 */
public fun BeltalixProductOffer.toPriceUi(): PriceUi? {
    val currentPrice = MonetaryAmount.createOrNull(
        amount = this.price?.price,
        currencyCode = this.price?.currency,
    )
    // Without a current price no PriceUi is produced, even if a crossed price exists.
    currentPrice ?: return null

    return PriceUi(
        price = currentPrice,
        unitPrice = this.packagingUnitPrice?.toPricing(),
        from = price?.from ?: false,
        oldPrice = MonetaryAmount.createOrNull(
            amount = this.price?.crossedPrice,
            currencyCode = this.price?.currency,
        ),
    )
}

/**
 * Recomputes the price through toPriceUi, so bestOffer.price is null exactly when the tile's
 * priceUi is null. Flap discounts here are mapped without the filtering used for short flaps.
 */
public fun BeltalixProductOffer.toBestOfferUi(): BestOfferUi = BestOfferUi(
    id = this.id,
    type = this.type,
    isAvailable = this.isAvailable,
    sellerId = this.sellerId,
    deliveryChannel = this.deliveryChannel,
    hasStockAvailable = this.hasStockAvailable,
    packagingUnitPrice = this.packagingUnitPrice?.toPricing(),
    marketPlaceName = this.marketPlaceName,
    price = this.toPriceUi(),
    maxQuantityInCart = this.maxQuantityInCart,
    discounts = this.discounts?.map { it.toFlapDiscountUi() },
    areaDiscountsContainer = this.areaDiscountsContainer?.toAreaDiscountUi(),
    expiryDate = this.expiryDate,
    isOnDemandManufacturing = this.isOnDemandManufacturing,
)

// An empty promise list falls back to the grocery "no context" promise
public fun List<BeltalixProductPromiseOffer>.toPromisesState(
    activeContexts: List<ActiveContext>?,
    fromPDP: Boolean,
): List<PromiseInfo> =
    this.ifEmpty { null }?.mapNotNull { it.toPromiseState(activeContexts, fromPDP) }
        ?: listOf(PromiseInfo.GroceryNoContextPromise())

/**
 * Resolves one promise against the first GROCERY and first STORE active contexts. For GROCERY
 * promises, shipping wins over express, and express wins over drive. An express context without a
 * partner, or no grocery context at all, yields null. A null result is then replaced by the
 * grocery no-context promise only when a store context name exists.
 */
public fun BeltalixProductPromiseOffer.toPromiseState(
    activeContexts: List<ActiveContext>?,
    fromPDP: Boolean,
): PromiseInfo? {
    // Active Context for Grocery
    val activeGroceryContext: OfferingContext? = activeContexts?.firstOrNull {
        it.type == ActiveContextType.GROCERY
    }?.context
    // Active Context for Store
    val activeStoreContextName: String? = activeContexts?.firstOrNull {
        it.type == ActiveContextType.STORE
    }?.context?.pointOfService?.name

    val promise = when (this.type) {
        PromiseOfferType.GROCERY -> {
            when {
                // Grocery context is shipping
                activeGroceryContext != null && activeGroceryContext.isShipping -> {
                    PromiseInfo.ShippingPromise()
                }
                // grocerContext is express
                activeGroceryContext?.express == true -> {
                    val partner = activeGroceryContext.partnerType
                    partner?.let {
                        PromiseInfo.ExpressPartnerPromise(partnerName = partner.name)
                    }
                }
                // grocerContext is drive
                else -> activeGroceryContext?.pointOfService?.let { pointOfService ->
                    when (pointOfService.type) {
                        // Point-of-service types are plain strings, compared with the DriveTypeUi
                        // enum names. Any other string counts as a generic drive.
                        DriveTypeUi.LOCKERS.toString() -> PromiseInfo.LockerPromise()
                        DriveTypeUi.PICKUP_POINT.toString() -> PromiseInfo.PickupPointPromise()
                        DriveTypeUi.FIRM_DRIVE.toString() -> PromiseInfo.FirmDrivePromise()
                        else -> PromiseInfo.OtherDrivePromise()
                    }
                }
            }
        }

        // The delivery value is passed on as text for the day and week promises.
        PromiseOfferType.ONLINE_DAY -> PromiseInfo.OnlineDayPromise(this.deliveryValue.toString())
        PromiseOfferType.ONLINE_WEEK -> PromiseInfo.OnlineWeekPromise(this.deliveryValue.toString())
        PromiseOfferType.ONLINE_NO -> PromiseInfo.OnlineNoPromise()
        PromiseOfferType.STORE_SELF -> PromiseInfo.StoreSelfPromise()
        PromiseOfferType.STORE_PICK_UP -> PromiseInfo.StorePickUpPromise()
        // Needs an active store name. When fromPDP is true this branch yields null, which the
        // fallback below may replace.
        PromiseOfferType.STORE_NOT_AVAILABLE -> {
            activeStoreContextName?.let {
                if (fromPDP) null else activeStoreContextName
            }?.let { PromiseInfo.StoreNotAvailablePromise(storeName = it) }
        }

        // STORE_NO_CONTEXT shows the same promise as STORE_PICK_UP.
        PromiseOfferType.STORE_NO_CONTEXT -> PromiseInfo.StorePickUpPromise()
        PromiseOfferType.GROCERY_NO_CONTEXT -> PromiseInfo.GroceryNoContextPromise()
    }

    // For example, a GROCERY promise with no grocery context but an active store becomes
    // GroceryNoContextPromise, and without a store it is dropped by mapNotNull in toPromisesState.
    return promise ?: if (activeStoreContextName != null) {
        PromiseInfo.GroceryNoContextPromise()
    } else {
        null
    }
}

/**
 * The coupon is always null here; the other fields are copied or mapped one to one.
 */
public fun BeltalixAreaDiscountsContainer.toAreaDiscountUi(): AreaDiscountsUi = AreaDiscountsUi(
    areaDiscounts = this.areaDiscounts?.map { it.toMarkupUi() },
    coupon = null,
    nearestEndDate = this.nearestEndDate,
)

/**
 * value is widened to Double, and trigger groups without an id are left out.
 */
public fun BeltalixProductDiscountsMarkup.toMarkupUi(): MarkupUi = MarkupUi(
    id = this.id,
    linkType = this.linkType?.toLinkTypeUi(),
    hasSiblings = this.hasSiblings,
    value = this.value.toDouble(),
    discountType = this.discountType.toDiscountType(),
    valueType = this.valueType.toDiscountValueType(),
    triggerType = this.triggerType?.toAppTriggerType(),
    quantityThreshold = this.quantityThreshold,
    currency = this.currency,
    enabled = this.enabled,
    triggerGroups = this.triggerGroups?.mapNotNull {
        it.toTriggerGroup()
    },
    endDate = this.endDate,
    upstreamSystem = this.upstreamSystem?.toUpstreamSystemUi(),
)

public fun BeltalixUpstreamSystem.toUpstreamSystemUi(): ChannelType = when (this) {
    BeltalixUpstreamSystem.LARK -> ChannelType.LARK
    BeltalixUpstreamSystem.WEBLCS -> ChannelType.WEBLCS
}

public fun BeltalixTriggerType.toAppTriggerType(): TriggerType = when (this) {
    BeltalixTriggerType.VALUE -> TriggerType.VALUE
    BeltalixTriggerType.QUANTITY -> TriggerType.QUANTITY
}

public fun BeltalixDiscountType.toDiscountType(): DiscountKind = when (this) {
    BeltalixDiscountType.LOYALTY -> DiscountKind.LOYALTY
    BeltalixDiscountType.RAW_DISCOUNT -> DiscountKind.RAW_DISCOUNT
    BeltalixDiscountType.AREA -> DiscountKind.AREA
    BeltalixDiscountType.OTHER -> DiscountKind.OTHER
}

public fun BeltalixDiscountValueType.toDiscountValueType(): ValueKind = when (this) {
    BeltalixDiscountValueType.PERCENTAGE -> ValueKind.PERCENTAGE
    BeltalixDiscountValueType.RAW_AMOUNT -> ValueKind.RAW_AMOUNT
}

public fun BeltalixDiscountLinkType.toLinkTypeUi(): LinkType = when (this) {
    BeltalixDiscountLinkType.ADD_DISCOUNT_SHORT -> LinkType.ADD_DISCOUNT_SHORT
    BeltalixDiscountLinkType.SHOW_OFFER -> LinkType.SHOW_OFFER
}

/**
 * A group without an id yields null instead of a TriggerGroupUi.
 */
public fun BeltalixTriggerGroup.toTriggerGroup(): TriggerGroupUi? {
    return TriggerGroupUi(
        id = id ?: return null,
        threshold = this.threshold,
        quantityThreshold = this.quantityThreshold,
        mixPolicy = this.mixPolicy,
        target = this.target,
        triggerType = this.triggerType?.toAppTriggerType(),
        items = this.items?.map {
            it.toTriggerGroupItemUi()
        },
    )
}

public fun BeltalixTriggerGroupItem.toTriggerGroupItemUi(): TriggerGroupItemUi = TriggerGroupItemUi(
    offerId = this.offerId,
    productId = this.productId,
    maxQuantity = this.maxQuantity,
)

/**
 * The first matching case decides. An available offer with stock, or a virtual one, yields a
 * DiscountState only when it has area discounts. Without them the function returns null and does
 * not fall through to SoonAvailableState. An available offer without stock is SoonAvailable, and
 * NotSold applies only when the offer is null or unavailable.
 */
public fun BeltalixProductOffer?.toLongFlap(isSubstitutable: Boolean, notSold: Boolean): OfferState? {
    when {
        this != null && this.isAvailable && (this.hasStockAvailable || this.isVirtual) -> {
            // The chip list can still be empty if every markup is filtered out by
            // toDiscountLongFlap.
            this.areaDiscountsContainer?.areaDiscounts?.ifEmpty { null }?.let { discounts ->
                val chips = discounts.mapNotNull { it.toDiscountLongFlap() }
                return OfferState.DiscountState(chips)
            }
        }
        this != null && this.isAvailable -> {
            return OfferState.SoonAvailableState(isSubstitutable = isSubstitutable)
        }
        notSold -> {
            return OfferState.NotSoldState
        }
    }

    return null
}

/**
 * Percentages are shown as given, so 20 becomes "20%". Raw amounts are divided by 100 before
 * currency formatting, so 250 is formatted as 2.5. All whitespace is removed from the result.
 */
public fun BeltalixProductDiscountsMarkup.getAmountLabel(): String? {
    return when (this.valueType) {
        BeltalixDiscountValueType.PERCENTAGE -> "${this.value}%"
        BeltalixDiscountValueType.RAW_AMOUNT -> (this.value / 100f).formatCurrency()
        else -> null
    }?.removeWhitespace()
}

/**
 * Builds a long-flap chip for loyalty or raw-discount markups. It returns null for a missing or
 * blank amount, for any other discount type, and for any label that ends up Empty.
 */
public fun BeltalixProductDiscountsMarkup.toDiscountLongFlap(): ActionChip? {
    val amountLabel = this.getAmountLabel().takeIf { !it.isNullOrBlank() }
            ?: return null
    // The threshold is divided by 100 and formatted as currency; only VALUE-triggered labels use
    // it. For example, 3000 becomes 30.
    val maxQuantityInString = (this.quantityThreshold / 100f).formatCurrency()

    // Loyalty markups become Loyalty chips and raw discounts become Promo chips, both with the
    // action config from toFlapActionConfigState.
    val chip = when (this.discountType) {

        BeltalixDiscountType.LOYALTY -> {
            val label = when (this.triggerType) {
                BeltalixTriggerType.VALUE -> TextResource.Formatted(
                    StringRes.loyaltyByValue,
                    amountLabel, maxQuantityInString
                )

                BeltalixTriggerType.QUANTITY -> TextResource.Formatted(
                    StringRes.loyaltyByQuantity,
                    amountLabel, this.quantityThreshold
                )

                else -> {
                    TextResource.Empty
                }
            }
            ActionChip.Loyalty(
                label = label,
                actionConfig = toFlapActionConfigState(),
            )
        }

        BeltalixDiscountType.RAW_DISCOUNT -> {

            val label = when (this.triggerType) {
                BeltalixTriggerType.VALUE -> TextResource.Formatted(
                    StringRes.rawDiscountByValue,
                    amountLabel, maxQuantityInString
                )

                BeltalixTriggerType.QUANTITY -> when (this.valueType) {
                    BeltalixDiscountValueType.PERCENTAGE -> {
                        // A percentage up to 99 uses the simple label with the amount and the
                        // threshold.
                        if (this.value <= 99) {
                            TextResource.Formatted(
                                StringRes.percentageSimple,
                                amountLabel, this.quantityThreshold
                            )
                        } else {
                            // For example, a threshold of 3 and a value of 100 give 3 - 1 = 2.
                            val quantity = this.quantityThreshold % 100 - (this.value / 100)
                            // When isComplex holds, a fixed no-argument label is used instead of
                            // the computed quantity.
                            if (isComplex) {
                                TextResource.NoArgs(
                                    StringRes.complexDiscount,
                                )
                            } else {
                                TextResource.Formatted(
                                    StringRes.percentageWithRemainder,
                                    this.quantityThreshold, quantity
                                )
                            }
                        }
                    }

                    // A raw amount on a quantity trigger also switches to the fixed label when
                    // isComplex holds.
                    BeltalixDiscountValueType.RAW_AMOUNT -> if (isComplex) {
                        TextResource.NoArgs(
                            StringRes.complexDiscount,
                        )
                    } else {
                        TextResource.Formatted(
                            StringRes.rawAmount,
                            amountLabel, this.quantityThreshold
                        )
                    }

                    else -> TextResource.Empty
                }

                else ->
                    TextResource.Empty
            }

            ActionChip.Promo(
                label = label,
                actionConfig = toFlapActionConfigState(),
            )
        }

        else -> return null
    }

    // A trigger or value type with no matching branch leaves the label Empty, so no chip is shown.
    if (chip.label is TextResource.Empty) {
        return null
    }
    return chip
}

/**
 * SHOW_OFFER carries the markup id and the product ids of the first trigger group's items,
 * skipping null ids. It gets an empty list when there is no group or no items.
 */
public fun BeltalixProductDiscountsMarkup.toFlapActionConfigState(): ActionConfig {
    return when (this.linkType) {
        BeltalixDiscountLinkType.ADD_DISCOUNT_SHORT -> {
            ActionConfig.AddPromo
        }

        BeltalixDiscountLinkType.SHOW_OFFER -> ActionConfig.SeeOffer(
            markupId = this.id,
            productIds = this.triggerGroups?.firstOrNull()?.items?.mapNotNull { it.productId }.orEmpty(),
        )

        else -> {
            ActionConfig.Empty
        }
    }
}

/**
 * Only the offer ids are carried into the tracking state.
 */
public fun BeltalixTracking.toTracking(): TrackingState = TrackingState.Default(
    offerIds = this.offerIds,
)

// region Flap Discounts
public fun BeltalixProductFlapDiscount.toShortFlapDiscount(): BffShortDiscountFlapState? {
    // The casts rely on value.type agreeing with the concrete BeltalixFlapDiscountValue subclass; a
    // mismatch throws ClassCastException instead of returning null.
    val text = when (this.value.type) {
        // Unlike getAmountLabel, the raw amount is formatted without dividing by 100.
        FlapDiscountValueType.RAW_AMOUNT -> (this.value as BeltalixFlapDiscountValue.RawAmount).value.formatCurrency()
        FlapDiscountValueType.PERCENTAGE -> "${(this.value as BeltalixFlapDiscountValue.Percentage).value}%"
        else -> return null
    }

    // Loyalty shows the bare value, promos get a leading minus, and any other type gives no short
    // flap.
    return when (this.type) {
        BeltalixDiscountType.LOYALTY -> BffShortDiscountFlapState.Loyalty(
            label = TextResource.Plain(text)
        )
        BeltalixDiscountType.RAW_DISCOUNT -> BffShortDiscountFlapState.Promo(
            label = TextResource.Plain("-$text")
        )
        else -> null
    }
}

/**
 * The discount type and value are converted, while isPositive and endDate are copied.
 */
public fun BeltalixProductFlapDiscount.toFlapDiscountUi(): FlapDiscount {
    return FlapDiscount(
        type = this.type.toDiscountType(),
        value = this.value.toFlapDiscountValueUi(),
        isPositive = this.isPositive,
        endDate = this.endDate,
    )
}

/**
 * Each subclass keeps its numeric value, only changing type.
 */
public fun BeltalixFlapDiscountValue.toFlapDiscountValueUi(): DiscountValue {
    return when (this) {
        is BeltalixFlapDiscountValue.Percentage -> DiscountValue.Percentage(
            value = this.value,
        )
        is BeltalixFlapDiscountValue.RawAmount -> DiscountValue.RawAmount(
            value = this.value,
        )
    }
}
// endregion

// region Product Header Flap
public fun BeltalixFlap.toProductFlapState(): ProductFlapState {
    // A missing id, label or colour becomes an empty string, and position is always 0.
    return ProductFlapState(
        id = this.id ?: "",
        label = this.label ?: "",
        textColor = this.textColor ?: "",
        description = this.description,
        url = this.url,
        position = 0,
    )
}
// endregion

// region Product packaging
public fun BeltalixVariation.toUnitVariationMessage(): TextResource? {

    // Colour and size variations produce a count label only when there is more than one; the count
    // is both the plural quantity and the format argument. Any other variation gives null.
    return when (this) {
        is BeltalixVariation.Color -> {
            this.takeIf { this.count > 1 }?.run {
                TextResource.PluralFormatted(
                    DateFormatResIds.colorVariationCount,
                    this.count,
                    this.count,
                )
            }
        }
        is BeltalixVariation.Size -> {
            this.takeIf { this.count > 1 }?.run {
                TextResource.PluralFormatted(
                    DateFormatResIds.sizeVariationCount,
                    this.count,
                    this.count,
                )
            }
        }
        else -> {
            null
        }
    }
}
// endregion
