/*
 * Enumerates delivery channels, each with a string code, and names a dedicated serializer for
 * them.
 */
package fr.tortevio.mobileapps.slots.shared.v0

import kotlinx.serialization.Serializable

@Serializable(with = AppSlotsDeliveryChannelSerializer::class)
enum class AppSlotsDeliveryChannel(val value: String) {
    SHIPPING("SHIPPING"),
    PICK_UP("PICK_UP"),
    /**
     * Unlike the other constants, this code is "SELF", not the constant's own name.
     */
    SELF_SERVICE("SELF"),
}
