/*
 * Lists delivery channel kinds, each with a string value, and encodes them through a custom
 * serializer.
 */
package fr.tortevio.mobileapps.product.shared.v0

import kotlinx.serialization.Serializable

@Serializable(with = AppPdpDeliveryChannelSerializer::class)
enum class AppPdpDeliveryChannel(val value: String) {
    DRIVE("DRIVE"),
    HYPER("HYPER"),
    /**
     * The value "SUPER" differs from the constant name, as "SELF" does below.
     */
    SUPER_MARKET("SUPER"),
    PROXY("PROXY"),
    PICKUP_POINT("PICKUP_POINT"),
    EXTERNAL_PICKUP_POINT("EXTERNAL_PICKUP_POINT"),
    SHIPPING("SHIPPING"),
    SELF_SERVICE("SELF"),
    UNKNOWN("UNKNOWN")
}
