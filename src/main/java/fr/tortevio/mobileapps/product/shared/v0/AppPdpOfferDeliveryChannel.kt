/*
 * Offer delivery channels, each paired with the string it carries.
 */
package fr.tortevio.mobileapps.product.shared.v0

import kotlinx.serialization.Serializable

@Serializable(with = AppOfferDeliveryChannelSerializer::class)
enum class AppPdpOfferDeliveryChannel(val value: String) {
    SHIPPING("SHIPPING"),
    PICK_UP("PICK_UP"),
    /**
     * That string is SELF, unlike the constant name SELF_SERVICE.
     */
    SELF_SERVICE("SELF")
}
