/*
 * Builds DimensionsBuilder lambdas that set extra dimensions from a bundle; nothing is set until a
 * caller runs the lambda on a builder. Each value goes under its own key, and null values are
 * still stored under their key.
 */
package app.order.common

import androidx.core.os.bundleOf
import app.analytics2.DimensionsBuilder

/**
 * Custom dimensions of the order events, each value sent under its own name.
 */
object AnalyticsEvents {

    /**
     * builder points to the Builder object, so event can be called either as builder.event or
     * Builder.event.
     */
    val builder = Builder

    object Builder {
        fun event(conversion: String, deliveryCode: String?, deliveryReference: String?): DimensionsBuilder.() -> Unit = {
            setExtraDimensions(
                bundleOf("conversion" to conversion, "deliveryCode" to deliveryCode, "deliveryReference" to deliveryReference)
            )
        }
    }

    /**
     * Carries the same three keys as Builder.event, plus orderState.
     */
    fun detailsEvent(
        conversion: String,
        deliveryCode: String?,
        deliveryReference: String?,
        orderState: String
    ): DimensionsBuilder.() -> Unit = {
        setExtraDimensions(
            bundleOf(
                "conversion" to conversion,
                "deliveryCode" to deliveryCode,
                "deliveryReference" to deliveryReference,
                "orderState" to orderState
            )
        )
    }

    /**
     * channel and storeId may be null and are then stored as null under their keys.
     */
    fun reminderEvent(event: String, channel: String?, storeId: String?): DimensionsBuilder.() -> Unit = {
        setExtraDimensions(bundleOf("event" to event, "channel" to channel, "storeId" to storeId))
    }
}
