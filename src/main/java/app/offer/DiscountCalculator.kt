/*
 * Turns a promotion's settings and the cart quantity into a two-line banner. The first line says
 * how many items are missing or that the offer is unlocked. The second gives the saving or a
 * pending note.
 */
package app.offer

import app.plp.mapper2.DiscountKind
import app.plp.mapper2.ValueKind
import app.promo.PromoStrings
import app.util.formatCurrency
import com.tortevio.core.TextResource

object DiscountCalculator {
fun formatDiscountValue(
	quantityInCart: Int,
	price: Double,
	value: Double,
	valueType: ValueKind,
	quantityThreshold: Int
): String {
	// A percentage applies once per full threshold group, using integer division. For example,
	// price 2.0, value 50, threshold 3 and quantity 7 give 2.0 × 0.5 × 2 = 2.0. A fixed amount is
	// multiplied by the quantity only when the threshold is 1; otherwise it is granted once.
	val computedDiscountValue =
		if (valueType == ValueKind.PERCENTAGE)
			price * (value / 100.0) *
				(if (quantityThreshold != 1) quantityInCart / quantityThreshold else quantityInCart)
		else (if (quantityThreshold == 1) value * quantityInCart else value).toFloat()

	return computedDiscountValue.formatCurrency()
}

fun buildDiscountMessage(
	quantityInCart: Int,
	price: Double,
	value: Double,
	discountType: DiscountKind,
	valueType: ValueKind,
	quantityThreshold: Int = 1,
): PromoBanner {
	// A threshold of 0 makes this modulo throw. With threshold 3 and 7 items in the cart it leaves
	// 1, so 2 are missing. With 6 items it leaves 0, and the offer counts as unlocked.
	val quantityDiff = quantityInCart % quantityThreshold
	val numberMissingBeforePromo = quantityThreshold - quantityDiff
	val showPromoBannerOptions = quantityDiff != 0

	val firstTextResource: TextResource = if (showPromoBannerOptions) {
		TextResource.Formatted(
			PromoStrings.promoItemsMissing,
			numberMissingBeforePromo.toString()
		)
	} else {
		TextResource.NoArgs(PromoStrings.promoUnlocked)
	}

	val formattedDiscountValue = formatDiscountValue(
		quantityInCart = quantityInCart,
		price = price,
		value = value,
		valueType = valueType,
		quantityThreshold = quantityThreshold
	)

	val secondTextResource: TextResource = if (!showPromoBannerOptions) {
		if (discountType == DiscountKind.LOYALTY) {
			TextResource.Formatted(
				PromoStrings.loyaltyDiscountValue,
				formattedDiscountValue
			)
		} else {
			TextResource.Formatted(
				PromoStrings.promoDiscountValue,
				formattedDiscountValue
			)
		}
	} else {
		TextResource.NoArgs(PromoStrings.promoDiscountPending)
	}

	return when (discountType) {
		DiscountKind.LOYALTY -> PromoBanner.Loyalty(firstTextResource, secondTextResource)
		else -> PromoBanner.Promo(firstTextResource, secondTextResource)
	}
}
}
