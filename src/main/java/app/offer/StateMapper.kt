/*
 * Maps a product's first area discount to a promo state, or to null if there is none.
 */
package app.offer

fun BffProductState.toState(
    quantity: Int, 
    isVisible: Boolean, 
    price: Double
): OfferPromoState? {
    val markup = bestOffer?.areaDiscountsContainer?.areaDiscounts?.firstOrNull() ?: return null
    val promo = DiscountCalculator.buildDiscountMessage(
        quantity, price, markup.value, markup.discountType, markup.valueType, markup.quantityThreshold
    )
    // Visibility is checked first, so isVisible=false with quantity=0 still gives OfferPromoShown,
    // not Hide.
    return when {
        !isVisible -> OfferPromoState.OfferPromoShown(promo)
        quantity == 0 -> OfferPromoState.Hide
        else -> OfferPromoState.OfferPromoPending(promo)
    }
}
