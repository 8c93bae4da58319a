/*
 * Builds the promotion state for an offer. It reads the unit price and picks a single discount
 * markup, preferring the first area discount over the offer's own discounts. It turns that
 * markup's value into a number for DiscountCalculator to build the banner message from. Visibility
 * and cart quantity then decide which promo state wraps that message, and null is returned when
 * the price or a known markup type is missing.
 */
package app.favorites.mapping

import app.offer.DiscountCalculator
import app.offer.OfferPromoState
import app.plp.mapper2.toDiscountKind
import app.plp.mapper2.toValueKind
import app.plp.mapper2.ValueKind
import app.product.detail.OfferUiState
import fr.tortevio.mobileapps.product.shared.v0.AppPdpDiscountsMarkup
import fr.tortevio.mobileapps.product.shared.v0.AppPdpFlapDiscount
import fr.tortevio.mobileapps.product.shared.v0.AppPdpFlapDiscountValue

/**
 * 할인 도메인 객체로 매핑
 *
 * @param quantity 수량
 * @param isVisible 가시성
 */
fun OfferUiState.toDiscountState(
    quantity: Int,
    isVisible: Boolean,
): OfferPromoState? {
    // Without a price amount there is nothing to compute a message from, so the function returns
    // null before any discount is examined.
    val price = priceUi?.price?.amount?.value ?: return null

    // The fallback also applies when the area list is empty, since firstOrNull then yields null.
    val discountsMarkup = offer.areaDiscountsContainer
        ?.areaDiscounts
        ?.firstOrNull()
        ?: offer.discounts?.firstOrNull()

    // Any other markup type, and a null markup, makes the whole function return null rather than a
    // state without a banner.
    val promoBanner = when (discountsMarkup) {
        is AppPdpDiscountsMarkup -> {
            // Raw amounts are divided by 100 while percentages pass through: a raw value of 250
            // becomes 2.5, a percentage of 20 stays 20.0.
            val value = when (discountsMarkup.valueType.toValueKind()) {
                ValueKind.PERCENTAGE -> discountsMarkup.value.toDouble()
                ValueKind.RAW_AMOUNT -> discountsMarkup.value.toDouble() / 100
            }
            DiscountCalculator.buildDiscountMessage(
                quantityInCart = quantity,
                price = price,
                value = value,
                discountType = discountsMarkup.discountType.toDiscountKind(),
                valueType = discountsMarkup.valueType.toValueKind(),
                quantityThreshold = discountsMarkup.quantityThreshold,
            )
        }
        is AppPdpFlapDiscount -> {
            // Flap discounts pass no quantity threshold, and their raw amount is used as is. Any
            // value kind other than Percentage or RawAmount becomes 0.0.
            DiscountCalculator.buildDiscountMessage(
                quantityInCart = quantity,
                price = price,
                value = when (val value = discountsMarkup.valueDiscount) {
                    is AppPdpFlapDiscountValue.Percentage -> value.value.toDouble()
                    is AppPdpFlapDiscountValue.RawAmount -> value.value
                    else -> 0.0
                },
                discountType = discountsMarkup.type.toDiscountKind(),
                valueType = discountsMarkup.valueType.toValueKind(),
            )
        }
        else -> return null
    }

    // When visible, quantity 0 gives Hide and quantity 3 gives Pending. When not visible, the
    // result is Shown for any quantity, including 0.
    return if (isVisible) {
        if (quantity == 0) OfferPromoState.Hide else OfferPromoState.OfferPromoPending(promoBanner)
    } else {
        OfferPromoState.OfferPromoShown(promoBanner)
    }
}
