/*
 * Encodes channels as bare strings through their value field, and decodes unrecognised strings to
 * UNKNOWN instead of failing.
 */
package fr.tortevio.mobileapps.product.shared.v0

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object AppDeliveryChannelSerializer : KSerializer<AppDeliveryChannel> {
    /**
     * A primitive string descriptor makes each channel appear as a plain string, not an object.
     */
    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor("AppDeliveryChannel", PrimitiveKind.STRING)

    /**
     * An input such as "drive" decodes to UNKNOWN, and re-encoding it then writes "UNKNOWN", not
     * the original text.
     */
    override fun deserialize(decoder: Decoder): AppDeliveryChannel {
        val value = decoder.decodeString()
        // Exact, case-sensitive match; an unmatched string yields UNKNOWN.
        return AppDeliveryChannel.values().find { it.value == value } ?: AppDeliveryChannel.UNKNOWN
    }

    /**
     * Writes value, so SUPER_MARKET goes out as "SUPER" and decodes back to SUPER_MARKET.
     */
    override fun serialize(encoder: Encoder, value: AppDeliveryChannel) = encoder.encodeString(value.value)
}
