/*
 * Delivery channels, each carrying the wire string its custom serializer reads and writes.
 */
package fr.tortevio.mobileapps.product.shared.v0

import kotlinx.serialization.Serializable

@Serializable(with = AppDeliveryChannelSerializer::class)
enum class AppDeliveryChannel(val value: String) {
    DRIVE("DRIVE"),
    HYPER("HYPER"),
    /**
     * The wire string differs from the constant name here, so lookups must compare value, not
     * name.
     */
    SUPER_MARKET("SUPER"),
    PROXY("PROXY"),
    PICKUP_POINT("PICKUP_POINT"),
    EXTERNAL_PICKUP_POINT("EXTERNAL_PICKUP_POINT"),
    SHIPPING("SHIPPING"),
    SELF_SERVICE("SELF"),
    /**
     * Fallback that the serializer returns for any string it does not recognise.
     */
    UNKNOWN("UNKNOWN")
}
