/*
 * Decodes an AppHpCmsComponentV3 from JSON by reading the object's typename field first and
 * choosing the subclass serializer that then decodes the whole object. Unknown or absent typenames
 * fall back to the ApplicationBannerComponent serializer.
 */
package fr.tortevio.mobileapps.hp.shared.v3

import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.json.JsonContentPolymorphicSerializer
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

object AppHpCmsComponentV3Serializer : JsonContentPolymorphicSerializer<AppHpCmsComponentV3>(AppHpCmsComponentV3::class) {
    override fun selectDeserializer(element: JsonElement): DeserializationStrategy<AppHpCmsComponentV3> {
        // An absent typename gives null and lands in the else branch, while a non-object element
        // makes jsonObject throw IllegalArgumentException.
        val typename = element.jsonObject["typename"]?.jsonPrimitive?.content
        // The typename BreadCrumbBannerComponent maps to the BreadCrumbComponent class, so that
        // string differs from the class name.
        return when (typename) {
            // On mappe explicitement les typenames connus de chaque classe
            "ApplicationNavigationBannerComponent" -> AppHpCmsComponentV3.ApplicationNavigationBannerComponent.serializer()
            "ApplicationBannerComponent"           -> AppHpCmsComponentV3.ApplicationBannerComponent.serializer()
            "BreadCrumbBannerComponent"            -> AppHpCmsComponentV3.BreadCrumbComponent.serializer()
            "MerchComponent"                       -> AppHpCmsComponentV3.MerchComponent.serializer()
            
            // Fallback sécurisé
            else                                   -> AppHpCmsComponentV3.ApplicationBannerComponent.serializer()
        }
    }
}
