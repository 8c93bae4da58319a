/*
 * Defines analytics events for the payment page as sealed subclasses. Each subclass fixes only
 * category, action and label, and create() adds the defaulted page type and subtype.
 * PaymentEndSuccessEvent is the only event, a navigation click labelled end_successfully.
 */
package com.tortevio.scan2go.payment

import app.analytics2.DimensionsBuilder
import tracking.TaggingEvent
import tracking.TaggingEventFactory

sealed class PaymentTrackingEvent(
    private val pageType: String = "SCANTOGO",
    private val pageSubType: String = "SCANTOGO_PAYMENT",
    private val category: String,
    private val action: String,
    private val label: String? = null,
    private val value: String? = null,
    private val dimensions: ((DimensionsBuilder.() -> Unit)?) = null
) : TaggingEventFactory {

    object PaymentEndSuccessEvent :
        PaymentTrackingEvent(
            category = "navigation",
            action = "click",
            label = "end_successfully"
        )

    /**
     * Builds a new TaggingEvent on each call; value and dimensions stay null here because no
     * subclass sets them.
     */
    override fun create() = TaggingEvent(pageType, pageSubType,
        category = category, action = action,
        label = label, value = value,
        dimensions = dimensions)
}
