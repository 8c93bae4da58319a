/*
 * Converts AppSlotsDeliveryChannel to and from a bare JSON string holding each constant's value
 * property.
 */
package fr.tortevio.mobileapps.slots.shared.v0

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/**
 * Reads and writes a channel by its value, so SELF_SERVICE round-trips as "SELF".
 */
object AppSlotsDeliveryChannelSerializer : KSerializer<AppSlotsDeliveryChannel> {
    /**
     * The primitive STRING kind tells formats to expect a plain string, not an object.
     */
    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor("AppSlotsDeliveryChannel", PrimitiveKind.STRING)

    override fun deserialize(decoder: Decoder): AppSlotsDeliveryChannel {
        val value = decoder.decodeString()
        // Unlike the product page channel serializer, there is no fallback. A string that matches
        // no value exactly, case included, throws IllegalArgumentException naming that string.
        return AppSlotsDeliveryChannel.values().find { it.value == value }
            ?: throw IllegalArgumentException("$value not found in AppSlotsDeliveryChannel")
    }

    override fun serialize(encoder: Encoder, value: AppSlotsDeliveryChannel) = encoder.encodeString(value.value)
}
