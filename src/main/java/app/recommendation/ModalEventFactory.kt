/*
 * Builds a merch tagging event for opening the offers modal, carrying the product id as its value.
 */
package app.recommendation

import com.tortevio.core.viewmodel.BaseViewModel
import tracking.TaggingEvent
import tracking.createTaggingEventBuilder

fun BaseViewModel.openOffersModalEvent(productId: String): TaggingEvent = createTaggingEventBuilder()
    .setAction("open")
    .setCategory("merch")
    .setLabel("offers_modal")
    .setValue(productId)
    .event
