/*
 * Enumerates offer delivery channels, each paired with the string value handled by its custom
 * serializer.
 */
package fr.tortevio.mobileapps.product.shared.v0

import kotlinx.serialization.Serializable

@Serializable(with = AppOfferDeliveryChannelSerializer::class)
enum class AppOfferDeliveryChannel(val value: String) {
    SHIPPING("SHIPPING"),
    PICK_UP("PICK_UP"),
    /**
     * Its value is "SELF", not the constant name.
     */
    SELF_SERVICE("SELF"),
}
