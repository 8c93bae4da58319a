package app.offer

/**
 * Display state of the offer promo banner.
 */
sealed class OfferPromoState {
	/**
	 * Both visible states carry the banner to render. Hide is a data object, so it compares equal
	 * with ==.
	 */
	class OfferPromoShown(val offerPromoUI: PromoBanner) : OfferPromoState()
	class OfferPromoPending(val offerPromoUI: PromoBanner) : OfferPromoState()
	data object Hide : OfferPromoState()
}
