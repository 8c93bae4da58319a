/*
 * Chooses a concrete VoucherTracking deserializer from a JSON object's "type" field before
 * decoding, so one polymorphic type resolves to the Default, Criteo, T2S or Kamino serializer.
 */
package fr.tortevio.mobileapps.voucher.shared.v0

import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.json.JsonContentPolymorphicSerializer
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

internal object VoucherTrackingSerializer : JsonContentPolymorphicSerializer<VoucherTracking>(VoucherTracking::class) {

    /**
     * The type string goes through valueOf, which is case-sensitive: "CRITEO" matches, but
     * "criteo" fails, getOrNull turns the failure into null, and the closing throw names the
     * rejected type.
     */
    override fun selectDeserializer(element: JsonElement): DeserializationStrategy<VoucherTracking> =
        when (element.jsonObject["type"]?.jsonPrimitive?.content) {
            // Taken only when the "type" key is absent; an element that is not an object has
            // already thrown at jsonObject.
            null -> throw IllegalArgumentException("Missing `type`")
            else -> runCatching { VoucherTrackingType.valueOf(element.jsonObject["type"]!!.jsonPrimitive.content) }
                .getOrNull()
                ?.let {
                    // This when is exhaustive over the enum, so adding a constant without a branch
                    // stops compilation.
                    when (it) {
                        VoucherTrackingType.DEFAULT -> VoucherTracking.Default.serializer()
                        VoucherTrackingType.CRITEO -> VoucherTracking.Criteo.serializer()
                        VoucherTrackingType.T2S -> VoucherTracking.T2S.serializer()
                        VoucherTrackingType.KAMINO -> VoucherTracking.Kamino.serializer()
                    }
                }
                ?: throw IllegalArgumentException("Unable to create `VoucherTracking` with type = `${element.jsonObject["type"]!!.jsonPrimitive.content}`")
        }
}
