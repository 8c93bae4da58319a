/*
 * Lets kotlinx.serialization decode a merch component as either the mobile or the tablet banner
 * class. The class is chosen from the JSON "type" string before any other field is read, and any
 * other type throws.
 */
package fr.tortevio.mobileapps.hp.shared.v2

import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.json.JsonContentPolymorphicSerializer
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

/**
 * Picks the merch component class from its type, which is each class's TYPE.
 */
object AppHpMerchComponentV2Serializer :
    JsonContentPolymorphicSerializer<AppHpMerchComponentV2>(AppHpMerchComponentV2::class) {
    /**
     * jsonObject throws when the element is not a JSON object, before any branch is tried.
     */
    override fun selectDeserializer(element: JsonElement): DeserializationStrategy<AppHpMerchComponentV2> = when (
        val type = element.jsonObject["type"]?.jsonPrimitive?.content
    ) {
        AppHpMerchComponentV2.ComponentMobileBanner.TYPE -> AppHpMerchComponentV2.ComponentMobileBanner.serializer()
        AppHpMerchComponentV2.ComponentTabletBanner.TYPE -> AppHpMerchComponentV2.ComponentTabletBanner.serializer()
        else -> throw IllegalArgumentException("Unable to create $type")
    }
}
