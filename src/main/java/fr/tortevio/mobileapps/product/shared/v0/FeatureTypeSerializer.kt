/*
 * Maps FeatureTypeEnum to and from a plain string that holds the constant's name.
 */
package fr.tortevio.mobileapps.product.shared.v0

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object FeatureTypeSerializer : KSerializer<FeatureTypeEnum?> {

    /**
     * Declared as a string primitive to match the encodeString and decodeString calls below.
     */
    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor("FeatureTypeEnum", PrimitiveKind.STRING)

    // Unknown values decode to null instead of failing
    override fun deserialize(decoder: Decoder): FeatureTypeEnum? {
        val value = decoder.decodeString()
        // valueOf matches names case-sensitively, so "ALLERGENS" yields ALLERGENS while
        // "allergens" yields null.
        return runCatching { FeatureTypeEnum.valueOf(value) }.getOrNull()
    }

    override fun serialize(encoder: Encoder, value: FeatureTypeEnum?) {
        // A null value is written as an explicit null rather than skipped.
        value?.name?.let { encoder.encodeString(it) } ?: encoder.encodeNull()
    }

}
