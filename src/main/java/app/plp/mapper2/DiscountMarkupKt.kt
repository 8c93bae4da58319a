package app.plp.mapper2

import app.offer.ActionChip
import app.offer.ActionConfig
import app.offer.BffProductState
import app.offer.BffShortDiscountFlapState
import app.offer.ProductAction
import app.util.formatCurrency

import com.tortevio.core.TextResource

import fr.tortevio.mobileapps.product.shared.v0.AppProductDiscountLinkType as AppPdpDiscountLinkType
import fr.tortevio.mobileapps.product.shared.v0.AppProductDiscountType as AppPdpDiscountType
import fr.tortevio.mobileapps.product.shared.v0.AppPdpDiscountsMarkup
import fr.tortevio.mobileapps.product.shared.v0.AppPdpFlapDiscount
import fr.tortevio.mobileapps.product.shared.v0.AppTriggerType as AppPdpTriggerType
import fr.tortevio.mobileapps.product.shared.v0.AppDiscountValueType as AppPdpValueType

import app.res.StringRes

/**
 * Converts a PDP discount markup to a chip.
 * Returns null when the value text is blank, the discount type is unsupported
 * or no label applies.
 */
internal fun AppPdpDiscountsMarkup.toMarkupItem(): ActionChip? {
    // Unknown value types stop here, before any label is built.
    val rawValue = getValueText() ?: return null
    if (rawValue.isBlank()) return null

    // Threshold in cents, converted to units with cents kept before formatting
    val thresholdStr = (quantityThreshold / 100.0f).formatCurrency()

    // Only LOYALTY and RAW_DISCOUNT can produce a chip; other types return null.
    val chip = when (discountType) {
        AppPdpDiscountType.LOYALTY -> {
            val label = when (triggerType) {
                // VALUE labels use the converted threshold: 1550 becomes 15.5 before formatting.
                AppPdpTriggerType.VALUE -> TextResource.Formatted(
                    StringRes.loyalty_value_threshold, rawValue, thresholdStr
                )
                // QUANTITY labels pass quantityThreshold undivided, unlike VALUE.
                AppPdpTriggerType.QUANTITY -> TextResource.Formatted(
                    StringRes.loyalty_quantity_threshold, rawValue, quantityThreshold
                )
                else -> TextResource.Empty
            }
            ActionChip.Loyalty(label, toLink())
        }
        AppPdpDiscountType.RAW_DISCOUNT -> {
            val label = when (triggerType) {
                AppPdpTriggerType.VALUE -> TextResource.Formatted(
                    StringRes.discount_value_threshold, rawValue, thresholdStr
                )
                AppPdpTriggerType.QUANTITY -> {
                    when (valueType) {
                        AppPdpValueType.PERCENTAGE -> {
                            // A percentage of 99 or less keeps the percentage wording. Higher
                            // values switch to the complex or quantity-offer wording.
                            if (value <= 99) {
                                TextResource.Formatted(
                                    StringRes.discount_percentage_quantity_threshold, rawValue, quantityThreshold
                                )
                            } else if (isComplex) {
                                TextResource.NoArgs(StringRes.discount_complex)
                            } else {
                                // With quantityThreshold 3 and value 100: (3 % 100) - (100 / 100)
                                // = 3 - 1 = 2.
                                val mx = (quantityThreshold % 100) - (value / 100)
                                TextResource.Formatted(
                                    StringRes.discount_quantity_offer, quantityThreshold, mx
                                )
                            }
                        }
                        AppPdpValueType.RAW_AMOUNT -> {
                            // For raw amounts, isComplex takes priority over the amount label.
                            if (isComplex) {
                                TextResource.NoArgs(StringRes.discount_complex)
                            } else {
                                TextResource.Formatted(
                                    StringRes.discount_amount_quantity_threshold, rawValue, quantityThreshold
                                )
                            }
                        }
                        else -> TextResource.Empty
                    }
                }
                else -> TextResource.Empty
            }
            ActionChip.Promo(label, toLink())
        }
        else -> return null
    }

    // An Empty label, from an unhandled trigger or value type, returns null instead of a chip
    // without text.
    return chip.takeIf { it.label !is TextResource.Empty }
}

/**
 * Returns the formatted discount value without whitespace, or null for an unknown value type.
 * - PERCENTAGE: the value followed by "%"
 * - RAW_AMOUNT: the value in cents, formatted as a price
 */
internal fun AppPdpDiscountsMarkup.getValueText(): String? = when (valueType) {
    // For example, 25 gives "25%".
    AppPdpValueType.PERCENTAGE -> {
        "${value}%".removeWhitespace()
    }
    // For example, 1250 cents is passed to formatCurrency as 12.5, and any spaces in the result
    // are removed.
    AppPdpValueType.RAW_AMOUNT -> {
        (value / 100.0f).formatCurrency().removeWhitespace()
    }
    else -> null
}

/**
 * Returns true when the cart action opens the offer selector or the store locator,
 * or when the best offer is available.
 */
internal fun BffProductState.isMarkupEligible(): Boolean {
    val isChooseOtherOfferAction = behaviorCart.actionCart is ProductAction.OpenPririVan
            || behaviorCart.actionCart is ProductAction.OpenStoreLocator
    // A null bestOffer counts as not available.
    return isChooseOtherOfferAction || bestOffer?.isAvailable == true
}

/**
 * Maps the link type of a PDP discount markup to an action configuration.
 */
internal fun AppPdpDiscountsMarkup.toLink(): ActionConfig = when (linkType) {
    AppPdpDiscountLinkType.SHOW_OFFER -> {
        // Product ids come only from the first trigger group. Items without a productId are
        // skipped, and a missing group gives an empty list.
        ActionConfig.SeeOffer(
            markupId = id,
            productIds = triggerGroups
                ?.firstOrNull()
                ?.items
                ?.mapNotNull {it.productId } ?: emptyList()
        )
    }
    // Other link types fall back to Empty, never null.
    AppPdpDiscountLinkType.ADD_DISCOUNT_SHORT -> ActionConfig.AddPromo
    else -> ActionConfig.Empty
}

/**
 * Removes all whitespace characters from the string.
 */
internal fun String.removeWhitespace(): String = replace(Regex("\\s"), "")

/**
 * Converts a PDP flap discount to its short discount state,
 * or null for an unsupported value or discount type.
 * - PERCENTAGE: the value followed by "%"
 * - RAW_AMOUNT: the value in cents, formatted as a price
 */
internal fun AppPdpFlapDiscount.toFlapDiscount(): BffShortDiscountFlapState? {
    // Unlike getValueText, whitespace from the formatter is kept here. An unknown value type
    // returns null before the discount type is checked.
    val formattedValue = when (valueType) {
        AppPdpValueType.PERCENTAGE -> "${value}%"
        AppPdpValueType.RAW_AMOUNT -> (value / 100.0f).formatCurrency()
        else -> return null
    }

    return when (type) {
        AppPdpDiscountType.LOYALTY -> BffShortDiscountFlapState.Loyalty(
            label = TextResource.Plain(formattedValue)
        )
        // Only promos get a leading minus: PERCENTAGE 20 shows "-20%", while loyalty shows "20%".
        AppPdpDiscountType.RAW_DISCOUNT -> BffShortDiscountFlapState.Promo(
            label = TextResource.Plain("-$formattedValue")
        )
        else -> null
    }
}
