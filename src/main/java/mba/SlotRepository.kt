package mba

import io.reactivex.rxjava3.core.Completable

/**
 * Keeps the delivery slot booked for the cart in step with the cart's offers.
 */
interface SlotRepository {
    /**
     * Text shown once the slot has been synchronised with the cart.
     */
    val label: String

    val isEnabled: Boolean

    fun syncOffers(offerIds: List<String>, cartId: String?, isOnDemandManufacturing: Boolean): Completable

    fun getIdentifier(): String
}
