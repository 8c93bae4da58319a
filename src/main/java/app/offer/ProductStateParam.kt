/*
 * Bundles the inputs for building product state, including display flags and a callback that gives
 * a quantity for an id and reference.
 */
package app.offer

import com.tortevio.android.journey.model.ActiveContext

/**
 * The sponsored and show-price flags default to false, and the offer id defaults to null.
 */
data class ProductStateParam(
    val activeContexts: List<ActiveContext>?,
    val quantityProducer: (id: String, ref: String) -> Int,
    val userIsConnected: Boolean,
    val displayNotSellLayout: Boolean,
    val hideDiscountFlap: Boolean,
    val showDeleteWishlistIcon: Boolean,
    val isSponsored: Boolean = false,
    val displayShowPrice: Boolean = false,
    val offerId: String? = null
)
