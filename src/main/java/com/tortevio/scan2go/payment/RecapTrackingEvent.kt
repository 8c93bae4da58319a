/*
 * Defines analytics events for the recap page as sealed subclasses that set category, action and
 * label. create() combines those with the defaulted page type and subtype into a TaggingEvent. One
 * event is a fixed navigation click; the cart impression builds its label from the cart and
 * loyalty flag it is given.
 */
package com.tortevio.scan2go.payment

import app.analytics2.DimensionsBuilder
import com.tortevio.scan2go.cart.model.Discount
import tracking.TaggingEvent
import tracking.TaggingEventFactory

sealed class RecapTrackingEvent(
    private val pageType: String = "SCANTOGO",
    private val pageSubType: String = "SCANTOGO_RECAP",
    private val category: String,
    private val action: String,
    private val label: String? = null,
    private val value: String? = null,
    private val dimensions: ((DimensionsBuilder.() -> Unit)?) = null
) : TaggingEventFactory {

    /**
     * A singleton, so every connect-card click sends the same fixed label.
     */
    object ConnectCardBeltalixClickEvent :
        RecapTrackingEvent(
            category = "navigation",
            action = "click",
            label = "connect_cardwaaoh"
        )

    /**
     * Label joins quantity, discounted total and loyalty state with underscores: 3 items totalling
     * 12.5 with a linked card give "3_12.5_BeltalixOK".
     */
    class CartImpressionEvent(cart: Discount, isLoyalty: Boolean) :
        RecapTrackingEvent(
            category = "merch",
            action = "cart_product_impression",
            label = "${cart.getQuantity()}_${cart.totalCostWithDiscount}_${if (isLoyalty) "BeltalixOK" else "BeltalixKO"}"
        )

    /**
     * Returns a fresh TaggingEvent per call; value and dimensions are null for both subclasses
     * because neither passes them.
     */
    override fun create() = TaggingEvent(pageType, pageSubType,
                                        category = category, action = action,
                                        label = label, value = value,
                                        dimensions = dimensions)
}
