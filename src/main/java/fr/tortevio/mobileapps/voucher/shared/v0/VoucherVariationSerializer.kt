/*
 * Decodes a VoucherVariation from JSON by reading the element's content first, then handing it to
 * the matching concrete subtype serializer.
 */
package fr.tortevio.mobileapps.voucher.shared.v0

import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.json.JsonContentPolymorphicSerializer
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

object VoucherVariationSerializer : JsonContentPolymorphicSerializer<VoucherVariation>(VoucherVariation::class) {

    // Picks the subtype serializer from the case-insensitive "type" field.
    override fun selectDeserializer(element: JsonElement): DeserializationStrategy<VoucherVariation> {
        // A missing "type" key yields null here; a value of "color", for example, becomes "COLOR"
        // and selects Color.
        val type = element.jsonObject["type"]?.jsonPrimitive?.content?.uppercase()
        // Unknown or absent types reach the else branch, so decoding fails with
        // IllegalArgumentException.
        return when (type) {
            VoucherVariation.Color.TYPE -> VoucherVariation.Color.serializer()
            VoucherVariation.Size.TYPE -> VoucherVariation.Size.serializer()
            else -> throw IllegalArgumentException("Unable to create $type")
        }
    }
}
