/*
 * Event that carries an offer to open on the product detail screen.
 */
package com.tortevio.catalog.detail.page

import com.tortevio.catalog.model.OperationOffer

sealed class OfferEvent {
    data class Redirect(val offer: OperationOffer) : OfferEvent()
}
