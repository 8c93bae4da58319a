/*
 * Converts an AppPdpDeliveryChannel to and from a bare JSON string holding the constant's value
 * property rather than its name. Decoding never fails on an unknown string: it falls back to
 * UNKNOWN, and encoding that fallback later writes UNKNOWN's own value.
 */
package fr.tortevio.mobileapps.product.shared.v0

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object AppPdpDeliveryChannelSerializer : KSerializer<AppPdpDeliveryChannel> {
    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor("AppPdpDeliveryChannel", PrimitiveKind.STRING)

    override fun deserialize(decoder: Decoder): AppPdpDeliveryChannel {
        val value = decoder.decodeString()
        // Exact, case-sensitive match; an unmatched string yields UNKNOWN.
        return AppPdpDeliveryChannel.values().find { it.value == value } ?: AppPdpDeliveryChannel.UNKNOWN
    }

    override fun serialize(encoder: Encoder, value: AppPdpDeliveryChannel) = encoder.encodeString(value.value)
}
