/*
 * Converts backend product, offer, promise and discount models into UI state objects for product
 * listings. `mapProduct` is the entry point. It derives price, availability, promises, cart
 * behaviour, discount chips and labels by calling the other extension functions in this file.
 * Those functions in turn call smaller enum and record mappers. No state is kept between calls, so
 * each function's result depends only on its receiver and arguments. Caller context reaches the
 * mapping through `ProductStateParam`: wishlist and connection flags, sponsoring, active contexts
 * and the quantity callback.
 */
package app.mapper

import com.tortevio.android.journey.model.ActiveContext
import com.tortevio.android.journey.model.ActiveContextType
import com.tortevio.android.journey.model.DriveTypeUi
import com.tortevio.core.TextResource
import com.tortevio.design.state.MonetaryAmount
import com.tortevio.design.state.OfferState
import com.tortevio.design.state.PriceUi
import com.tortevio.design.state.TrackingState
import com.tortevio.design.state.toZenrolixPricing

import fr.tortevio.mobileapps.zenrolix.shared.v0.AppTracking
import fr.tortevio.mobileapps.zenrolix.shared.v0.discounts.AppAreaDiscountsContainer
import fr.tortevio.mobileapps.zenrolix.shared.v0.discounts.AppDiscountLinkType
import fr.tortevio.mobileapps.zenrolix.shared.v0.discounts.AppDiscountValueType
import fr.tortevio.mobileapps.zenrolix.shared.v0.discounts.AppProductDiscountsMarkup
import fr.tortevio.mobileapps.zenrolix.shared.v0.discounts.AppTriggerGroup
import fr.tortevio.mobileapps.zenrolix.shared.v0.discounts.AppTriggerGroupItem
import fr.tortevio.mobileapps.zenrolix.shared.v0.discounts.AppTriggerType
import fr.tortevio.mobileapps.zenrolix.shared.v0.discounts.AppUpstreamSystem
import fr.tortevio.mobileapps.zenrolix.shared.v0.items.AppCartAction
import fr.tortevio.mobileapps.zenrolix.shared.v0.items.AppDiscountType
import fr.tortevio.mobileapps.zenrolix.shared.v0.items.AppFlap
import fr.tortevio.mobileapps.zenrolix.shared.v0.items.AppProduct
import fr.tortevio.mobileapps.zenrolix.shared.v0.items.AppProductFlapDiscount
import fr.tortevio.mobileapps.zenrolix.shared.v0.items.AppProductOffer
import fr.tortevio.mobileapps.zenrolix.shared.v0.items.AppProductPackagingUnitPrice
import fr.tortevio.mobileapps.zenrolix.shared.v0.items.AppProductPromiseOffer
import fr.tortevio.mobileapps.zenrolix.shared.v0.items.AppVariation
import fr.tortevio.mobileapps.zenrolix.shared.v0.items.FlapDiscountValue
import fr.tortevio.mobileapps.zenrolix.shared.v0.items.FlapDiscountValueType
import fr.tortevio.mobileapps.zenrolix.shared.v0.items.PromiseOfferType

import kotlin.math.min

import kotlinx.datetime.TimeZone
import kotlinx.datetime.toJavaLocalDate
import kotlinx.datetime.toLocalDateTime

import app.res.DateFormatResIds
import app.res.StringRes

import app.offer.ActionChip
import app.offer.ActionConfig
import app.offer.AreaDiscountsUi
import app.offer.BehaviorCartUI
import app.offer.BestOfferUi
import app.offer.BffProductState
import app.offer.BffShortDiscountFlapState
import app.offer.ChannelType
import app.offer.FlapDiscount
import app.offer.DiscountValue
import app.offer.ImageState
import app.offer.LinkType
import app.offer.MarkupUi
import app.offer.ProductAction
import app.offer.ProductFlapState
import app.offer.ProductRatingState
import app.offer.ProductStateParam
import app.offer.PromiseInfo
import app.offer.QuantityOperation
import app.offer.TriggerGroupItemUi
import app.offer.TriggerGroupUi
import app.offer.TriggerType

import app.plp.mapper2.DiscountKind
import app.plp.mapper2.ValueKind
import app.plp.mapper2.currencyFromCode
import app.plp.mapper2.removeWhitespace

import app.util.daysUntil
import app.util.formatCurrency

/**
 * Builds one `BffProductState` from the product and its `bestOffer`. Most fields come from the
 * offer's own mappers. The wishlist operation and availability are decided here from `actionType`
 * and the caller flags in `param`.
 */
internal fun AppProduct.mapProduct(param: ProductStateParam): BffProductState {

    val offer = bestOffer
    val price = offer?.mapPrice()
    // A missing rating gives a null state. A rating with missing counts or score falls back to 0,
    // and both `total` and `counter` come from `totalReviewCount`.
    val rating = rating?.let {
        ProductRatingState(
            total = it.totalReviewCount ?: 0,
            avg = it.overallRating?.toFloat() ?: 0f,
            counter = it.totalReviewCount ?: 0
        )
    }

    // The unit price is inserted right after the first packaging entry
    val packagings = packagings.toMutableList().apply {
        // `min(1, size)` inserts at index 0 when there are no packagings and at index 1 otherwise.
        // For example, ["1 kg", "pack of 6"] becomes ["1 kg", unit price, "pack of 6"]. The `price
        // != null` filter keeps `formatUnitPrice` from running without a price.
        offer
            ?.packagingUnitPrice
            ?.takeIf { it.price != null }
            ?.formatUnitPrice()
            ?.let { add(min(1, size), it) }
    }

    // Any cart action not listed falls through to `Hide`, so unknown values from the backend
    // produce a hidden cart control rather than an error.
    val action = when (actionType) {
        AppCartAction.ADD_TO_CART -> ProductAction.AddToCart
        AppCartAction.SHOW_PRICE -> ProductAction.ShowPrice
        AppCartAction.OPEN_OFFER_SELECTOR -> ProductAction.OpenPririVan
        AppCartAction.OPEN_STORE_LOCATOR -> ProductAction.OpenStoreLocator
        AppCartAction.DISABLE -> ProductAction.Disable
        else -> ProductAction.Hide
    }

    // The branches are checked in order, so an offer of type "CLOSE_TO_EXPIRY_DATE" never gets a
    // wishlist operation, even when the remove icon is requested or the user is connected.
    val quantityOperation = when {
        offer?.type == "CLOSE_TO_EXPIRY_DATE" -> null
        param.showDeleteWishlistIcon -> QuantityOperation.Remove
        param.userIsConnected -> QuantityOperation.Add
        else -> null
    }

    // The two redirecting actions count as available whatever the stock is. Otherwise the offer
    // must report stock, and a missing offer counts as unavailable. The result only drives whether
    // the image is shown as enabled.
    val isAvailable = action is ProductAction.OpenPririVan
            || action is ProductAction.OpenStoreLocator
            || offer?.hasStockAvailable == true

    val image = imageUrl?.let {
        ImageState(
            url = it,
            isEnable = isAvailable
        )
    }

    val hasGroceryPromise = promises.any { it.type == PromiseOfferType.GROCERY }

    // `unitValues` lists the colour and size counts first, then the packaging texts. Variations
    // with a count of 1 or less are dropped by `mapVariation`.
    return BffProductState(
        id = id,
        name = name,
        brand = brand,
        imageState = image,
        origin = origin,
        headerFlap = headerFlap?.mapFlap(),
        rating = rating,
        marketPlaceName = bestOffer?.marketPlaceName,
        isSponsored = param.isSponsored,
        icons = icons.map { it.url },
        unitValues = variations
            ?.mapNotNull { it.mapVariation() }
            .orEmpty()
            .toList() + packagings.map { TextResource.Plain(it) },
        bestOffer = bestOffer?.mapOffer(),
        priceUi = price,
        bffShortDiscountFlapState = bestOffer?.discounts?.mapNotNull { it.mapFlapDiscountLabel() },
        areaFlapState = bestOffer?.mapAvailability(
            isSubstitutable, param.displayNotSellLayout
        ),
        promisesState = promises.mapPromiseOffers(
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
                ?.quantityThreshold
                ?: 1,
            maxStockQuantity = bestOffer?.maxQuantityInCart
                ?: 0,
            actionCart = action,
            _quantityProducer = { productId, offerId -> param.quantityProducer(productId, offerId.orEmpty()) },
        ),
        wishlistState = quantityOperation,
        tracking = tracking.mapTracking(),
        expireLabel = bestOffer?.expiryDate
            ?.toLocalDateTime(TimeZone.currentSystemDefault())
            ?.date
            ?.toJavaLocalDate()
            ?.let { date ->
                TextResource.PluralFormatted(
                    DateFormatResIds.daysUntilExpiry,
                    date.daysUntil(),
                    date.daysUntil()
                )
            },
        repairabilityIndexPictoUrl = repairabilityIndex,
        energyClassPictoUrl = energyClass,
        isNotSold = false,
        isGrocery = hasGroceryPromise
    )
}

/**
 * The checks run in a fixed order. A missing or unavailable offer gives `NotSoldState` only when
 * `notSold` is set, and null otherwise. Next, an offer without stock gives `SoonAvailableState`.
 * Only an available, stocked offer can reach the discount chips.
 */
fun AppProductOffer?.mapAvailability(
    isSubstitutable: Boolean,
    notSold: Boolean
): OfferState? {
    if (this == null || !isAvailable) {
        return if (notSold) OfferState.NotSoldState
        else null
    }

    if (!hasStockAvailable) {
        return OfferState.SoonAvailableState(isSubstitutable)
    }

    // A null or empty discount list yields null. A non-empty list whose entries all map to null
    // still yields a `DiscountState` with an empty list.
    return areaDiscountsContainer
        ?.areaDiscounts
        ?.takeIf { it.isNotEmpty() }
        ?.mapNotNull { it.mapDiscount() }
        ?.let(OfferState::DiscountState)
}

/**
 * An empty promise list is replaced by a single `GroceryNoContextPromise`. A non-empty list whose
 * promises all map to null gives an empty result, not the fallback.
 */
fun List<AppProductPromiseOffer>.mapPromiseOffers(
    activeContexts: List<ActiveContext>?,
    fromPDP: Boolean
): List<PromiseInfo> {
    return this
        .takeIf { it.isNotEmpty() }
        ?.mapNotNull { it.mapPromiseOffer(activeContexts, fromPDP) }
        ?: listOf(PromiseInfo.GroceryNoContextPromise())
}

fun AppProductPromiseOffer.mapPromiseOffer(
    activeContexts: List<ActiveContext>?,
    fromPDP: Boolean
): PromiseInfo? {
    // Only the first active context of each type is used. A null `activeContexts` leaves both
    // lookups null, so grocery promises map to null and the store-based fallbacks below do not
    // apply.
    val contexts = activeContexts?.find { it.type == ActiveContextType.GROCERY }?.context
    val mainStore = activeContexts?.find { it.type == ActiveContextType.STORE }?.context

    val specificPromise: PromiseInfo? = when (type) {
        PromiseOfferType.ONLINE_DAY -> PromiseInfo.OnlineDayPromise(deliveryValue.toString())
        PromiseOfferType.ONLINE_WEEK -> PromiseInfo.OnlineWeekPromise(deliveryValue.toString())
        PromiseOfferType.ONLINE_NO -> PromiseInfo.OnlineNoPromise()
        PromiseOfferType.GROCERY_NO_CONTEXT -> PromiseInfo.GroceryNoContextPromise()
        // Shipping is checked before express, so a context with both flags gives
        // `ShippingPromise`. An express context without a partner type, or a non-express context
        // without a point of service, yields null here and falls through to the fallback below.
        PromiseOfferType.GROCERY -> when {
            contexts == null -> null
            contexts.isShipping -> PromiseInfo.ShippingPromise()
            contexts.express -> contexts.partnerType?.let {
                PromiseInfo.ExpressPartnerPromise(
                    partnerName = it.name,
                )
            }
            else -> contexts.pointOfService?.let {
                // The point-of-service type is compared with the string form of each `DriveTypeUi`
                // value. Any other string, including a type not listed, gives `OtherDrivePromise`.
                when (it.type) {
                    DriveTypeUi.LOCKERS.toString() -> PromiseInfo.LockerPromise()
                    DriveTypeUi.PICKUP_POINT.toString() -> PromiseInfo.PickupPointPromise()
                    DriveTypeUi.FIRM_DRIVE.toString() -> PromiseInfo.FirmDrivePromise()
                    else -> PromiseInfo.OtherDrivePromise()
                }
            }
        }
        PromiseOfferType.STORE_SELF -> PromiseInfo.StoreSelfPromise()
        PromiseOfferType.STORE_PICK_UP-> PromiseInfo.StorePickUpPromise()
        // A store promise without context is shown the same way as an explicit store pick-up.
        PromiseOfferType.STORE_NO_CONTEXT -> PromiseInfo.StorePickUpPromise()
        // Produces a promise only when the selected store has a name and the mapping is not for
        // the product detail page. For example, with `fromPDP = true` it is always null.
        PromiseOfferType.STORE_NOT_AVAILABLE -> mainStore?.pointOfService?.name
            ?.takeIf { !fromPDP }
            ?.let(PromiseInfo::StoreNotAvailablePromise)
    }

    // A specific promise always wins. The fallback below applies only when the branch above
    // produced null.
    if (specificPromise != null) {
        return specificPromise
    }

    // Without a specific promise, a selected store still gets the no-context promise
    if (mainStore?.pointOfService?.name != null) {
        // When a store is selected, any promise left unresolved above is shown as the grocery
        // no-context promise instead of being dropped.
        return PromiseInfo.GroceryNoContextPromise()
    }

    return null
}

/**
 * The second constructor argument is passed positionally as null, and the raw markups become
 * `MarkupUi` entries through `mapAreaDiscount`.
 */
fun AppAreaDiscountsContainer.mapAreaDiscountsContainer() = AreaDiscountsUi(
    areaDiscounts = areaDiscounts?.map { it.mapAreaDiscount() },
    null,
    nearestEndDate = nearestEndDate
)

/**
 * The numeric discount value is widened to Double. Trigger groups without an id are dropped by
 * `mapTriggerGroup`, and optional link, upstream and trigger types stay null when absent.
 */
fun AppProductDiscountsMarkup.mapAreaDiscount() = MarkupUi(
    id = id,
    linkType = linkType?.mapDiscountLinkType(),
    upstreamSystem = upstreamSystem?.mapUpstreamSystem(),
    hasSiblings = hasSiblings,
    value = value.toDouble(),
    discountType = discountType.mapDiscountType(),
    valueType = valueType.mapDiscountValueType(),
    triggerType = triggerType?.mapTriggerType(),
    quantityThreshold = quantityThreshold,
    currency = currency,
    enabled = enabled,
    endDate = endDate,
    triggerGroups = triggerGroups?.mapNotNull { it.mapTriggerGroup() }
)

/**
 * Every discount type other than LOYALTY and RAW_DISCOUNT collapses to `DiscountKind.AREA`.
 */
fun AppDiscountType.mapDiscountType() = when (this) {
    AppDiscountType.LOYALTY -> DiscountKind.LOYALTY
    AppDiscountType.RAW_DISCOUNT -> DiscountKind.RAW_DISCOUNT
    else -> DiscountKind.AREA
}

fun AppDiscountLinkType.mapDiscountLinkType() = when (this) {
    AppDiscountLinkType.ADD_DISCOUNT_SHORT -> LinkType.ADD_DISCOUNT_SHORT
    AppDiscountLinkType.SHOW_OFFER -> LinkType.SHOW_OFFER
}

fun AppDiscountValueType.mapDiscountValueType() = when (this) {
    AppDiscountValueType.RAW_AMOUNT -> ValueKind.RAW_AMOUNT
    AppDiscountValueType.PERCENTAGE -> ValueKind.PERCENTAGE
}

fun AppTriggerType.mapTriggerType() = when (this) {
    AppTriggerType.VALUE -> TriggerType.VALUE
    AppTriggerType.QUANTITY -> TriggerType.QUANTITY
}

/**
 * The `?: return null` inside the constructor call discards the whole group when its id is
 * missing. The other fields may stay null.
 */
fun AppTriggerGroup.mapTriggerGroup(): TriggerGroupUi? {
    return TriggerGroupUi(
        id = id ?: return null,
        items = items?.map { it.mapTriggerGroupItem() },
        threshold = threshold,
        quantityThreshold = quantityThreshold,
        mixPolicy = mixPolicy,
        target = target,
        triggerType = triggerType?.mapTriggerType()
    )
}

fun AppTriggerGroupItem.mapTriggerGroupItem() = TriggerGroupItemUi(
    offerId = offerId,
    productId = productId,
    maxQuantity = maxQuantity
)

fun AppUpstreamSystem.mapUpstreamSystem() = when (this) {
    AppUpstreamSystem.LARK -> ChannelType.LARK

    AppUpstreamSystem.WEBLCS -> ChannelType.WEBLCS
}

/**
 * Copies the offer into UI form. `price` is null whenever `mapPrice` cannot build a current
 * amount, and flap discounts keep their order through `mapFlapDiscount`.
 */
fun AppProductOffer.mapOffer(): BestOfferUi {
    return BestOfferUi(
        id = id,
        type = type,
        isAvailable = isAvailable,
        sellerId = sellerId,
        deliveryChannel = deliveryChannel,
        hasStockAvailable = hasStockAvailable,
        packagingUnitPrice = packagingUnitPrice?.toZenrolixPricing(),
        marketPlaceName = marketPlaceName,
        price = mapPrice(),
        maxQuantityInCart = maxQuantityInCart,
        discounts = discounts?.map { it.mapFlapDiscount() },
        areaDiscountsContainer = areaDiscountsContainer?.mapAreaDiscountsContainer(),
        expiryDate = expiryDate,
        isOnDemandManufacturing = isOnDemandManufacturing,
    )
}

fun AppTracking.mapTracking(): TrackingState {
    return TrackingState.Default(this.offerIds)
}

/**
 * If `createOrNull` yields no amount for the current price, the early return makes the whole
 * `PriceUi` null. A missing crossed price only leaves `oldPrice` null, and a missing `from` flag
 * defaults to false.
 */
fun AppProductOffer.mapPrice(): PriceUi? {
    return PriceUi(
        price = MonetaryAmount.createOrNull(price?.price, price?.currency) ?: return null,
        unitPrice = this.packagingUnitPrice?.toZenrolixPricing(),
        oldPrice = MonetaryAmount.createOrNull(this.price?.crossedPrice, price?.currency),
        from = this.price?.from ?: false
    )
}

/**
 * Null id, label and text colour become empty strings. The last constructor argument is passed
 * positionally as 0.
 */
fun AppFlap.mapFlap(): ProductFlapState {
    return ProductFlapState(
        id = id.orEmpty(),
        label = label.orEmpty(),
        textColor = textColor.orEmpty(),
        description = description,
        url = url,
        0
    )
}

/**
 * Only colour and size variations produce text, and a count of 0 or 1 is hidden. For example, a
 * `Color` with count 3 gives the `colorCount` plural resource with 3 as both quantity and
 * argument.
 */
fun AppVariation.mapVariation(): TextResource? {
    val resId: Int
    val quantity: Int
    when (this) {
        is AppVariation.Color -> {
            resId = DateFormatResIds.colorCount
            quantity = count
        }

        is AppVariation.Size -> {
            resId = DateFormatResIds.sizeCount
            quantity = count
        }

        else -> return null
    }
    if (quantity <= 1) return null

    return TextResource.PluralFormatted(resId, quantity, quantity)
}

/**
 * Returns a chip only for loyalty and raw-discount markups whose value text is not blank and whose
 * label resolves to something other than `TextResource.Empty`. Value-triggered labels use
 * `threshold`, which is `quantityThreshold / 100` formatted as currency (1500 gives 15.0 before
 * formatting). Quantity-triggered labels use the raw `quantityThreshold`.
 */
fun AppProductDiscountsMarkup.mapDiscount(): ActionChip? {
    val valueText = mapDiscountValueText()?.takeIf { it.isNotBlank() } ?: return null
    val threshold = quantityThreshold
        .div(100f)
        .formatCurrency()

    val discount = when (discountType) {
        AppDiscountType.LOYALTY -> ActionChip.Loyalty(
            label = when (triggerType) {
                AppTriggerType.VALUE -> TextResource.Formatted(
                    StringRes.loyaltyValueThreshold,
                    valueText, threshold
                )
                AppTriggerType.QUANTITY -> TextResource.Formatted(
                    StringRes.loyaltyQuantityThreshold,
                    valueText, quantityThreshold
                )
                else -> TextResource.Empty
            },
            actionConfig = this.mapDiscountTarget()
        )
        AppDiscountType.RAW_DISCOUNT -> {
            ActionChip.Promo(
                label = when (triggerType) {
                    AppTriggerType.VALUE -> TextResource.Formatted(
                        StringRes.promoValueThreshold,
                        valueText, threshold
                    )
                    AppTriggerType.QUANTITY -> {
                        when (valueType) {
                            AppDiscountValueType.RAW_AMOUNT -> TextResource.Formatted(
                                StringRes.promoQuantityAmount,
                                valueText, quantityThreshold
                            )
                            AppDiscountValueType.PERCENTAGE -> {
                                // For percentage values above 99, the label depends on
                                // `quantityThreshold % 100 - value / 100` in integer arithmetic.
                                // For example, threshold 2 and value 200 give 2 - 2 = 0, which
                                // picks the full-discount text, while threshold 3 and value 200
                                // give 1, which is shown with the threshold.
                                if (value > 99) {
                                    val discountedAmount = quantityThreshold % 100 - value / 100
                                    if (discountedAmount == 0) {
                                        TextResource.NoArgs(
                                            StringRes.promoQuantityFullDiscount
                                        )
                                    } else {
                                        TextResource.Formatted(
                                            StringRes.promoQuantityDiscountedAmount,
                                            quantityThreshold, discountedAmount
                                        )
                                    }
                                } else {
                                    TextResource.Formatted(
                                        StringRes.promoQuantityPercentage,
                                        valueText, quantityThreshold
                                    )
                                }
                            }
                            else -> TextResource.Empty
                        }
                    }
                    else -> TextResource.Empty
                },
                actionConfig = this.mapDiscountTarget()
            )
        }
        else -> return null
    }

    // Unhandled trigger or value types leave the label as `Empty`. Such a chip is dropped here
    // rather than shown without text.
    return if (discount.label is TextResource.Empty) {
        null
    } else {
        discount
    }
}

/**
 * `SHOW_OFFER` collects the product ids from the first trigger group only, skipping items without
 * a product id. A missing trigger group gives an empty list, and a null link type gives
 * `ActionConfig.Empty`.
 */
fun AppProductDiscountsMarkup.mapDiscountTarget(): ActionConfig {
    return when (this.linkType) {
        AppDiscountLinkType.ADD_DISCOUNT_SHORT -> ActionConfig.AddPromo
        AppDiscountLinkType.SHOW_OFFER -> {
            val productIds = triggerGroups
                ?.firstOrNull()
                ?.items
                ?.mapNotNull { it.productId }
                .orEmpty()

            ActionConfig.SeeOffer(
                markupId = this.id,
                productIds = productIds
            )
        }

        else -> ActionConfig.Empty
    }
}

/**
 * The value is cast to the subtype that matches `value.type`, so the type tag and the concrete
 * class must agree or the cast throws. For example, a percentage of 10 gives "10%": loyalty shows
 * it as is, and a raw discount becomes "-10%". Other discount types give null.
 */
fun AppProductFlapDiscount.mapFlapDiscountLabel(): BffShortDiscountFlapState? {
    val discountValue = when (value.type) {
        FlapDiscountValueType.PERCENTAGE -> (value as FlapDiscountValue.Percentage).value
            .toString().plus("%")
        FlapDiscountValueType.RAW_AMOUNT -> (value as FlapDiscountValue.RawAmount).value
            .formatCurrency()
        else -> return null
    }

    return when (type) {
        AppDiscountType.LOYALTY -> BffShortDiscountFlapState.Loyalty(
            label = TextResource.Plain(discountValue)
        )
        AppDiscountType.RAW_DISCOUNT -> BffShortDiscountFlapState.Promo(
            label = TextResource.Plain("-$discountValue")
        )
        else -> null
    }
}


/**
 * Keeps the positive flag and end date unchanged while mapping the type through `mapDiscountType`
 * and the value through `mapFlapDiscountValue`.
 */
fun AppProductFlapDiscount.mapFlapDiscount(): FlapDiscount {
    return FlapDiscount(
        type = type.mapDiscountType(),
        value = value.mapFlapDiscountValue(),
        isPositive = isPositive,
        endDate = endDate
    )
}

/**
 * The `when` covers only the two subtypes, so it compiles as exhaustive only while
 * `FlapDiscountValue` has no other subtypes.
 */
fun FlapDiscountValue.mapFlapDiscountValue(): DiscountValue {
    return when (this) {
        is FlapDiscountValue.Percentage -> DiscountValue.Percentage(value = value)
        is FlapDiscountValue.RawAmount -> DiscountValue.RawAmount(value = value) }
}

/**
 * A percentage value of 15 becomes "15%". A raw amount is divided by 100 before currency
 * formatting, so 250 is formatted from 2.5. Whitespace is removed from either result, and other
 * value types give null.
 */
fun AppProductDiscountsMarkup.mapDiscountValueText(): String? {
    return when (valueType) {
        AppDiscountValueType.PERCENTAGE -> "$value%"
        AppDiscountValueType.RAW_AMOUNT -> (value / 100f)
            .formatCurrency()
        else -> null
    }
        ?.removeWhitespace()
}

/**
 * Expects a non-null price. `mapProduct` checks this before calling, and the currency code is
 * resolved through `currencyFromCode` for formatting.
 */
fun AppProductPackagingUnitPrice.formatUnitPrice(): String {
    return "${price?.formatCurrency(currencyFromCode(currency))} / $unit"
}
