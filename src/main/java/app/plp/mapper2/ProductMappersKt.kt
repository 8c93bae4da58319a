/*
 * Converts the product-listing backend models (the AppPlp types) into the UI state used by the
 * listing screen. toProductModel is the entry point. It builds BffProductState from an
 * AppPlpProductV1 and a ProductStateParam, and takes price, offer, flap badges and availability
 * from the best offer through the other extensions. Discount markups take two routes:
 * toDiscountItem copies them into MarkupUi data, while toDiscountModel turns them into ActionChip
 * labels whose links come from toDiscountLink. The enum mappers without an else branch are
 * exhaustive when expressions, so a new backend constant fails compilation until it is mapped.
 */
package app.plp.mapper2

import com.tortevio.core.TextResource
import com.tortevio.design.model.toUnitVariationMessage
import com.tortevio.design.state.CouponUi
import com.tortevio.design.state.MonetaryAmount
import com.tortevio.design.state.OfferState
import com.tortevio.design.state.PriceUi
import com.tortevio.design.state.toPlpPricing
import com.tortevio.design.state.toTrackingState
import app.offer.ActionChip
import app.offer.ActionConfig
import app.offer.AreaDiscountsUi
import app.offer.BestOfferUi
import app.offer.BehaviorCartUI
import app.offer.BffProductState
import app.offer.BffShortDiscountFlapState
import app.offer.ChannelType
import app.offer.FlapDiscount
import app.offer.ImageState
import app.offer.LinkType
import app.offer.MarkupUi
import app.offer.OpenMode
import app.offer.QuantityOperation
import app.offer.toPlpPromises
import app.offer.ProductAction
import app.offer.ProductFlapState
import app.offer.ProductRatingState
import app.offer.ProductStateParam
import app.offer.TriggerGroupItemUi
import app.offer.TriggerGroupUi
import app.offer.TriggerType
import app.offer.DiscountValue
import app.util.formatCurrency
import app.util.daysUntil
import app.res.DateFormatResIds
import app.res.StringRes
import fr.tortevio.mobileapps.plp.shared.common.discounts.AppPlpAreaDiscountsContainer
import fr.tortevio.mobileapps.plp.shared.common.discounts.AppPlpCoupon
import fr.tortevio.mobileapps.plp.shared.common.discounts.AppPlpDiscountLinkType
import fr.tortevio.mobileapps.plp.shared.common.discounts.AppPlpDiscountValueType
import fr.tortevio.mobileapps.plp.shared.common.discounts.AppPlpProductDiscountsMarkup
import fr.tortevio.mobileapps.plp.shared.common.discounts.AppPlpTriggerGroup
import fr.tortevio.mobileapps.plp.shared.common.discounts.AppPlpTriggerGroupItem
import fr.tortevio.mobileapps.plp.shared.common.discounts.AppPlpTriggerType
import fr.tortevio.mobileapps.plp.shared.common.discounts.AppPlpUpstreamSystem
import fr.tortevio.mobileapps.plp.shared.common.items.AppPlpDiscountType
import fr.tortevio.mobileapps.plp.shared.common.items.AppPlpFlap
import fr.tortevio.mobileapps.plp.shared.common.items.AppPlpFlapDiscountValue
import fr.tortevio.mobileapps.plp.shared.common.items.AppPlpFlapDiscountValueType
import fr.tortevio.mobileapps.plp.shared.common.items.AppPlpProductFlapDiscount
import fr.tortevio.mobileapps.plp.shared.common.items.AppPlpProductOffer
import fr.tortevio.mobileapps.plp.shared.common.items.AppPlpProductPackagingUnitPrice
import fr.tortevio.mobileapps.plp.shared.common.items.PromiseOfferType
import fr.tortevio.mobileapps.plp.shared.v0.AppPlpAction
import fr.tortevio.mobileapps.plp.shared.v1.items.AppPlpProductV1
import java.util.Currency
import java.util.Locale
import kotlin.math.min
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toJavaLocalDate
import kotlinx.datetime.toLocalDateTime

/**
 * Maps each backend link type to the LinkType constant of the same name.
 */
public fun AppPlpDiscountLinkType.toLinkType(): LinkType {
	return when (this) {
		AppPlpDiscountLinkType.ADD_DISCOUNT_SHORT -> LinkType.ADD_DISCOUNT_SHORT
		AppPlpDiscountLinkType.SHOW_OFFER -> LinkType.SHOW_OFFER
	}
}

/**
 * One-to-one mapping that keeps AREA and OTHER, although toDiscountModel and toFlapBadge produce
 * nothing for those two types.
 */
public fun AppPlpDiscountType.toDiscountType(): DiscountKind {
	return when (this) {
		AppPlpDiscountType.AREA -> DiscountKind.AREA
		AppPlpDiscountType.LOYALTY -> DiscountKind.LOYALTY
		AppPlpDiscountType.OTHER -> DiscountKind.OTHER
		AppPlpDiscountType.RAW_DISCOUNT -> DiscountKind.RAW_DISCOUNT
	}
}

public fun AppPlpDiscountValueType.toDiscountValueType(): ValueKind {
	return when (this) {
		AppPlpDiscountValueType.PERCENTAGE -> ValueKind.PERCENTAGE
		AppPlpDiscountValueType.RAW_AMOUNT -> ValueKind.RAW_AMOUNT
	}
}

/**
 * Called through a safe call everywhere in this file, because the backend trigger type may be
 * absent.
 */
public fun AppPlpTriggerType.toTriggerKind(): TriggerType {
	return when (this) {
		AppPlpTriggerType.QUANTITY -> TriggerType.QUANTITY
		AppPlpTriggerType.VALUE -> TriggerType.VALUE
	}
}

public fun AppPlpUpstreamSystem.toUpstreamSystem(): ChannelType {
	return when (this) {
		AppPlpUpstreamSystem.LARK -> ChannelType.LARK
		AppPlpUpstreamSystem.WEBLCS -> ChannelType.WEBLCS
	}
}

/**
 * The when over is checks must be exhaustive, so every backend subtype gets its DiscountValue
 * counterpart with the value carried over unchanged.
 */
public fun AppPlpFlapDiscountValue.toFlapDiscountValue(): DiscountValue {
	return when (this) {
		is AppPlpFlapDiscountValue.Percentage -> DiscountValue.Percentage(value = this.value)
		is AppPlpFlapDiscountValue.RawAmount -> DiscountValue.RawAmount(value = this.value)
	}
}

/**
 * Percentages are shown as the raw value plus a percent sign, so 15 gives 15%. Raw amounts are
 * stored in hundredths, so 250 is passed to formatCurrency as 2.5. Whitespace is removed from the
 * result, and any other value type yields null, which makes toDiscountModel drop the markup.
 */
internal fun AppPlpProductDiscountsMarkup.formatDiscountValue(): String? {
	val rawStr = when (valueType) {
		AppPlpDiscountValueType.PERCENTAGE -> "$value%"
		AppPlpDiscountValueType.RAW_AMOUNT -> (this.value / 100f).formatCurrency()
		else -> null
	}
	return rawStr?.removeWhitespace()
}

/**
 * A null code falls back to the currency of the JVM default locale. A non-null code that is not a
 * valid ISO 4217 code makes Currency.getInstance throw IllegalArgumentException.
 */
public fun currencyFromCode(currency: String?): Currency {
	val cur = currency?.let { Currency.getInstance(it) }
	return cur ?: Currency.getInstance(Locale.getDefault())
}

fun AppPlpProductFlapDiscount.toFlapDiscount(): FlapDiscount {
	return FlapDiscount(
		type = type.toDiscountType(),
		value = value.toFlapDiscountValue(),
		isPositive = isPositive,
		endDate = endDate
	)
}

/**
 * A group without an id becomes null, so toDiscountItem can drop it with mapNotNull. Every other
 * field passes through, including a null items list.
 */
fun AppPlpTriggerGroup.toTriggerGroup(): TriggerGroupUi? {
    val id = this.id ?: return null
	return TriggerGroupUi(
		id = id,
		target = this.target,
		threshold = this.threshold,
		quantityThreshold = this.quantityThreshold,
		mixPolicy = this.mixPolicy,
		triggerType = this.triggerType?.toTriggerKind(),
		items = this.items?.map { it.toTriggerGroupItem() })
}

fun AppPlpTriggerGroupItem.toTriggerGroupItem(): TriggerGroupItemUi {
	return TriggerGroupItemUi(
		offerId = this.offerId,
		productId = this.productId,
		maxQuantity = this.maxQuantity
	)
}

/**
 * The coupon is rebuilt as a CouponUi with its id turned into a string and a manual open mode, the
 * same shape that toOfferAvailability uses for CouponState.
 */
fun AppPlpAreaDiscountsContainer.toAreaDiscounts(): AreaDiscountsUi {
	return AreaDiscountsUi(
		areaDiscounts = this.areaDiscounts?.map { it. toDiscountItem() },
		coupon = this.couponDiscount?.let { coupon ->
			CouponUi(
				id = coupon.couponId.toString(),
				label = coupon.discountLabel,
				action = OpenMode.MANUAL
			)
		},
		nearestEndDate = this.nearestEndDate
	)
}

/**
 * Returns null when MonetaryAmount.createOrNull gives no amount for the price and currency, so a
 * product without a usable price gets no PriceUi. The crossed price reuses the same currency and
 * may itself be null, and a missing from flag counts as false.
 */
public fun AppPlpProductOffer.toPriceState(): PriceUi? {
	val price = MonetaryAmount.createOrNull(this.price?.price, this.price?.currency) ?: return null
	return PriceUi(
		price = price,
		oldPrice = MonetaryAmount.createOrNull(this.price?.crossedPrice, this.price?.currency),
		from = this.price?.from ?: false,
		unitPrice = this.packagingUnitPrice?.toPlpPricing()
	)
}

/**
 * Copies the offer field by field. price goes through toPriceState, so it is null exactly when
 * that function rejects the price, and the packaging unit price appears both here and inside
 * PriceUi.
 */
fun AppPlpProductOffer.toOfferModel(): BestOfferUi {
	return BestOfferUi(
		id = this.id,
		type = this.type,
		isAvailable = this.isAvailable,
		sellerId = this.sellerId,
		deliveryChannel = this.deliveryChannel,
		hasStockAvailable = this.hasStockAvailable,
		packagingUnitPrice = this.packagingUnitPrice?.toPlpPricing(),
		marketPlaceName = this.marketPlaceName,
		price = this.toPriceState(),
		maxQuantityInCart = this.maxQuantityInCart,
		discounts = this.discounts?.map { it.toFlapDiscount() },
		areaDiscountsContainer = this.areaDiscountsContainer?.toAreaDiscounts(),
		expiryDate = this.expiryDate,
		isOnDemandManufacturing = this.isOnDemandManufacturing
	)
}

/**
 * Builds text of the form price / unit, with the price formatted in the currency from
 * currencyFromCode. toProductModel only calls this after checking that price is non-null, because
 * a null price would be concatenated as the word null.
 */
public fun AppPlpProductPackagingUnitPrice.formatUnitPrice(): String {
    return this.price?.formatCurrency(currencyFromCode(this.currency)) + " / " + this.unit
}

public fun AppPlpProductDiscountsMarkup.toDiscountLink(): ActionConfig {
    // A null link type falls to the else branch and yields ActionConfig.Empty.
    return when (this.linkType) {
		// Links to the offer view with the product ids of the first trigger group only, skipping
		// items that have no product id. When there are no groups or no items, the list is empty.
		AppPlpDiscountLinkType.SHOW_OFFER -> ActionConfig.SeeOffer(
			markupId = this.id, productIds = this.triggerGroups?.firstOrNull()?.items?.mapNotNull { it.productId }
				?: emptyList()
		)
		AppPlpDiscountLinkType.ADD_DISCOUNT_SHORT -> ActionConfig.AddPromo
		else -> ActionConfig.Empty
	}
}

/**
 * Builds the chip shown for a markup, or returns null when it cannot be shown. That happens for a
 * blank formatted value, for a discount type other than LOYALTY or RAW_DISCOUNT, and for a trigger
 * or value type that leaves the label Empty.
 */
public fun AppPlpProductDiscountsMarkup.toDiscountModel(): ActionChip? {
    val formattedValue = this.formatDiscountValue()
    if (formattedValue.isNullOrBlank()) {
        return null
    }
    // For value triggers the threshold is read in hundredths, so 5000 is passed to formatCurrency
    // as 50.0. Quantity triggers pass the raw threshold instead.
    val amount = (quantityThreshold / 100f).formatCurrency()
    val chip: ActionChip = when (this.discountType) {
        AppPlpDiscountType.LOYALTY -> {
            val text = when (triggerType) {
                AppPlpTriggerType.VALUE -> TextResource.Formatted(StringRes.loyaltyValueRes, formattedValue, amount)
                AppPlpTriggerType.QUANTITY -> TextResource.Formatted(StringRes.loyaltyQuantityRes, formattedValue, this.quantityThreshold)
                else -> TextResource.Empty
            }
            ActionChip.Loyalty(
                label = text,
                actionConfig = this.toDiscountLink()
            )
        }
        AppPlpDiscountType.RAW_DISCOUNT -> {
            val text = when (triggerType) {
                AppPlpTriggerType.VALUE -> TextResource.Formatted(StringRes.rawValueRes, formattedValue, amount)
                AppPlpTriggerType.QUANTITY -> when (valueType) {
                    AppPlpDiscountValueType.PERCENTAGE -> {
                        // Percentages up to 99 use the fixed text with the value and the
                        // threshold. Larger values switch to the off text, or to the complex text
                        // without arguments when the markup is complex.
                        if (value <= 99) {
                            TextResource.Formatted(StringRes.percentageFixedRes, formattedValue, this.quantityThreshold)
                        }
                        else {
                            // remaining is the threshold modulo 100 minus the value divided by
                            // 100, and it is only used when the markup is not complex.
                            val remaining = quantityThreshold.rem(100) - (value / 100)
                            if (isComplex) {
                                TextResource.NoArgs(StringRes.complexRes)
                            } else {
                                TextResource.Formatted(StringRes.percentageOffRes, quantityThreshold, remaining)
                            }
                        }
                    }
                    AppPlpDiscountValueType.RAW_AMOUNT -> {
                        // A complex raw-amount markup ignores its value and threshold and shows
                        // the generic complex text.
                        if (this.isComplex) {
                            TextResource.NoArgs(StringRes.complexRes)
                        }
                        else {
                            TextResource.Formatted(StringRes.rawAmountRes, formattedValue, this.quantityThreshold)
                        }
                    }
                    else -> TextResource.Empty
                }
                else -> TextResource.Empty
            }
            ActionChip.Promo(
                label = text,
                actionConfig = this.toDiscountLink()
            )
        }
        else -> return null
    }
    // Every unmatched trigger or value type produces TextResource.Empty above, and this check
    // turns those cases into null, so callers never get a chip with no label.
    return if (chip.label is TextResource.Empty) {
        null
    }
    else {
        chip
    }
}


/**
 * Keeps the markup as data rather than text. The nullable link, trigger and upstream types map
 * through safe calls, the discount and value types are mapped directly, and trigger groups without
 * an id are dropped.
 */
public fun AppPlpProductDiscountsMarkup.toDiscountItem(): MarkupUi {
	return MarkupUi(
		id = this.id,
		linkType = this.linkType?.toLinkType(),
		hasSiblings = this.hasSiblings,
		value = this.appValue,
		discountType = this.discountType.toDiscountType(),
		valueType = this.valueType.toDiscountValueType(),
		triggerType = this.triggerType?.toTriggerKind(),
		quantityThreshold = this.quantityThreshold,
		currency = this.currency,
		enabled = this.enabled,
		triggerGroups = this.triggerGroups?.mapNotNull {
			it.toTriggerGroup()
		},
		endDate = this.endDate,
		upstreamSystem = this.upstreamSystem?.toUpstreamSystem()
	)
}

/**
 * A null id, label or text colour becomes an empty string, while description and url stay
 * nullable. Every header flap gets position 0.
 */
internal fun AppPlpFlap.toFlapModel(): ProductFlapState {
	return ProductFlapState(
		id = this.id.orEmpty(),
		label = this.label.orEmpty(),
		textColor = this.textColor.orEmpty(),
		description = this.description,
		url = this.url,
		position = 0
	)
}

/**
 * Each branch casts value to the subtype named by value.type, so the type field must match the
 * actual subtype or the cast throws ClassCastException.
 */
fun AppPlpProductFlapDiscount.toFlapBadge(): BffShortDiscountFlapState? {
	val text = when (this.value.type) {
		AppPlpFlapDiscountValueType.PERCENTAGE -> "${(this.value as AppPlpFlapDiscountValue.Percentage).value}%"
		AppPlpFlapDiscountValueType.RAW_AMOUNT -> (this.value as AppPlpFlapDiscountValue.RawAmount).value.formatCurrency()
		else -> return null
	}
	// Promo badges get a leading minus, so a value of 20 percent reads -20%, while loyalty badges
	// stay unsigned. Other discount types give null, and toProductModel drops them.
	return when (this.type) {
		AppPlpDiscountType.LOYALTY -> BffShortDiscountFlapState.Loyalty(TextResource.Plain(text))
		AppPlpDiscountType.RAW_DISCOUNT -> BffShortDiscountFlapState.Promo(TextResource.Plain("-$text"))
		else -> null
	}
}

/**
 * The checks run in order and the first match wins: a missing or unavailable offer, then no stock
 * on a non-virtual offer, then a coupon, then area discounts.
 */
internal fun AppPlpProductOffer?.toOfferAvailability(
	isSubstitutable: Boolean, notSold: Boolean
): OfferState? {
	if (this == null || !this.isAvailable) {
		// toProductModel calls this through bestOffer?.let, so a product with no best offer gets a
		// null state there, not NotSoldState.
		return if (notSold) OfferState.NotSoldState else null
	}
	if (!this.hasStockAvailable && !this.isVirtual) {
		return OfferState.SoonAvailableState(isSubstitutable)
	}
	val couponDiscount = this.areaDiscountsContainer?.couponDiscount
	// A coupon takes priority, so the area discount chips are never built when one is present.
	if (couponDiscount is AppPlpCoupon) {
		return OfferState.CouponState(
			couponDiscount.let {
				CouponUi(
					id = couponDiscount.couponId.toString(),
					label = couponDiscount.discountLabel,
					action = OpenMode.MANUAL
				)
			}
		)
	}
	val discountsMarkup = this.areaDiscountsContainer?.areaDiscounts ?: emptyList()
	// An offer without area discounts gets no availability state at all.
	if (discountsMarkup.isEmpty()) {
		return null
	}
	// Markups that toDiscountModel rejects are dropped, so DiscountState can carry an empty list
	// when none of them qualify.
	return discountsMarkup.mapNotNull {
		it.toDiscountModel()
	}.let {
		OfferState.DiscountState(it)
	}
}

/**
 * Assembles the listing card state. param supplies user and screen flags, and the best offer
 * drives price, badges, availability, cart behaviour and expiry text. Without a best offer, the
 * cart threshold defaults to 1 and the maximum quantity to 0. isNotSold is always false here, and
 * isGrocery is true when any promise has the GROCERY type.
 */
fun AppPlpProductV1.toProductModel(param: ProductStateParam): BffProductState {
	// The unit price label goes right after the first packaging label.
	val packagings = this.packagings.toMutableList()
	this.bestOffer?.packagingUnitPrice?.takeIf { it.price != null }?.formatUnitPrice()?.let {
		// min keeps the index in range: an empty list gets the label at position 0, and [A, B]
		// becomes [A, label, B].
		packagings.add(min(1, packagings.size), it)
	}
	// Action types that are not listed hide the action.
	val actionState = when (this.actionType) {
		AppPlpAction.ADD_TO_CART -> ProductAction.AddToCart
		// When displayShowPrice is set, a SHOW_PRICE product opens the store locator instead of
		// showing its price.
		AppPlpAction.SHOW_PRICE -> if (param.displayShowPrice) ProductAction.OpenStoreLocator else ProductAction.ShowPrice
		AppPlpAction.OPEN_OFFER_SELECTOR -> ProductAction.OpenPririVan
		AppPlpAction.OPEN_STORE_LOCATOR -> ProductAction.OpenStoreLocator
		AppPlpAction.DISABLE -> ProductAction.Disable
		else -> ProductAction.Hide
	}
	// Offers close to their expiry date never get a wishlist operation.
	val wishlistState = if (this.bestOffer?.type != "CLOSE_TO_EXPIRY_DATE") {
		when {
			// The wishlist remove flag wins when both flags are set.
			param.showDeleteWishlistIcon -> QuantityOperation.Remove
			param.userIsConnected -> QuantityOperation.Add
			else -> null
		}
	} else {
		null
	}
	return BffProductState(
		id = id,
		name = name,
		brand = brand,
        imageState = this.imageUrl?.let {
            // The flag passed with the image is true for the offer selector and store locator
            // actions, or when the best offer has stock.
            ImageState(it, actionState is ProductAction.OpenPririVan || actionState is ProductAction.OpenStoreLocator || this.bestOffer?.hasStockAvailable == true)
        },
		origin = this.origin,
		headerFlap = this.headerFlap?.toFlapModel(),
		rating = this.rating?.let {
			// total and counter both come from totalReviewCount. A missing count or rating becomes
			// 0.
			ProductRatingState(
				total = it.totalReviewCount ?: 0,
				avg = it.overallRating?.toFloat() ?: 0f,
				counter = it.totalReviewCount ?: 0
			)
		},
		isSponsored = param.isSponsored,
		icons = this.icons.map { it.url },
        unitValues = buildList<TextResource> {
			// Variation messages come first and the packaging labels, including the inserted unit
			// price, follow. Variations that toUnitVariationMessage maps to null are skipped.
			this@toProductModel.variations?.let { variations ->
				this@buildList.addAll(
                    variations.mapNotNull { toUnitVariationMessage(it) }.toList()
				)
			}
            this.addAll(packagings.map { TextResource.Plain(it) })
		},
		marketPlaceName = this.bestOffer?.marketPlaceName,
		priceUi = this.bestOffer?.toPriceState(),
        bffShortDiscountFlapState = this.bestOffer?.discounts?.mapNotNull { it.toFlapBadge() }?.let { ArrayList(it) },
		areaFlapState = this.bestOffer?.let {
			// This is only reached when a best offer exists, and displayNotSellLayout decides
			// whether an unavailable offer shows the not-sold state.
			it.toOfferAvailability(
				isSubstitutable = this.isSubstitutable,
				notSold = param.displayNotSellLayout
			)
		},
		promisesState = promises.toPlpPromises(param.activeContexts, false),
		behaviorCart = BehaviorCartUI(
			productId = this.id,
			offerId = this.bestOffer?.id,
			threshold = this.bestOffer?.areaDiscountsContainer?.areaDiscounts
                ?.firstOrNull()?.quantityThreshold ?: 1,
			maxStockQuantity = this.bestOffer?.maxQuantityInCart ?: 0,
			actionCart = actionState,
			_quantityProducer = { id, ref -> param.quantityProducer(id, ref.orEmpty()) }
		),
		wishlistState = wishlistState,
		tracking = this@toProductModel.tracking.toTrackingState(),
        bestOffer = this.bestOffer?.toOfferModel(),
		expireLabel = this.bestOffer?.expiryDate
			?.toLocalDateTime(TimeZone.currentSystemDefault())?.date?.toJavaLocalDate()
            ?.let {
                // The expiry instant is reduced to a date in the system time zone, and daysUntil()
                // supplies both the plural quantity and the formatted argument.
                TextResource.PluralFormatted(
					DateFormatResIds.expiryDateResId,
					it.daysUntil(),
					it.daysUntil()
				)
			},
		repairabilityIndexPictoUrl = this.repairabilityIndex,
		energyClassPictoUrl = this.energyClass,
		isNotSold = false,
		isGrocery = this.promises.any { it.type == PromiseOfferType.GROCERY }
	)
}
