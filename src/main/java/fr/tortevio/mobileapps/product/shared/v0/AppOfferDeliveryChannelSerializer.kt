/*
 * Maps AppPdpOfferDeliveryChannel to and from its value string, so the JSON carries that string
 * rather than the constant name.
 */
package fr.tortevio.mobileapps.product.shared.v0

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object AppOfferDeliveryChannelSerializer : KSerializer<AppPdpOfferDeliveryChannel> {
    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor("AppPdpOfferDeliveryChannel", PrimitiveKind.STRING)

    override fun deserialize(decoder: Decoder): AppPdpOfferDeliveryChannel {
        val value = decoder.decodeString()
        // Scans the constants in declaration order and returns the first whose value equals the
        // string exactly. A string matching none throws IllegalArgumentException rather than
        // yielding null.
        return AppPdpOfferDeliveryChannel.values().find { it.value == value } ?: throw IllegalArgumentException("$value not found in AppPdpOfferDeliveryChannel")
    }

    override fun serialize(encoder: Encoder, value: AppPdpOfferDeliveryChannel) = encoder.encodeString(value.value)
}
