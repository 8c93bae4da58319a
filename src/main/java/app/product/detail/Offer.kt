/*
 * Models one product offer as one of three seller kinds. Each kind holds the mapped UI state, the
 * delivery promise and a fixed icon, and every kind starts unselected.
 */
package app.product.detail

import androidx.annotation.DrawableRes
import designsystem.AppDrawables
import app.offer.DeliveryCost
import app.offer.EstimatedDelivery
import app.offer.PromiseInfo
import app.plp.ids.DrawableIds

/**
 * isSelected is mutable and sits outside the data subclasses' own constructors, so toggling it
 * never changes their equals or hashCode.
 */
sealed class Offer(
    open val offerUi: OfferUiState,
    open val promise: PromiseInfo,
    @DrawableRes private val offerIcon: Int,
    var isSelected: Boolean,
) {
    data class OfferStore(
        override val offerUi: OfferUiState,
        override val promise: PromiseInfo,
    ) : Offer(offerUi, promise, DrawableIds.offerStore, false)

    data class OfferOnline(
        override val offerUi: OfferUiState,
        override val promise: PromiseInfo,
        val deliveryAmount: DeliveryCost?,
        val deliveryState: EstimatedDelivery?,
    ) : Offer(offerUi, promise, AppDrawables.offerOnline, false)

    data class OfferGrocery(
        override val offerUi: OfferUiState,
        override val promise: PromiseInfo,
    ) : Offer(offerUi, promise, AppDrawables.offerGrocery, false)
}
