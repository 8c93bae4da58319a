/*
 * Decodes JSON into the matching StoreSealed subtype: the object's "type" field is read and
 * upper-cased, so "drive" and "DRIVE" both match, and the chosen subtype serializer then decodes
 * the whole element.
 */
package fr.tortevio.mobileapps.hp.shared.common.store

import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.json.JsonContentPolymorphicSerializer
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

object StoreSerializer : JsonContentPolymorphicSerializer<StoreSealed>(StoreSealed::class) {
    override fun selectDeserializer(element: JsonElement): DeserializationStrategy<StoreSealed> {
        // If the "type" field is absent, type is null and falls to the else branch, which throws.
        // The jsonObject and jsonPrimitive accessors throw if the element or field has the wrong
        // JSON shape.
        val type = element.jsonObject["type"]?.jsonPrimitive?.content?.uppercase()
        // Pick the concrete store serializer from the "type" discriminator
        return when (type) {
            "LAD" -> LAD.serializer()
            "DRIVE" -> Drive.serializer()
            "LAD_EXPRESS" -> LADExpress.serializer()
            "LAD_PARTNER" -> LADPartner.serializer()
            else -> throw IllegalArgumentException("Unable to create $type")
        }
    }
}
