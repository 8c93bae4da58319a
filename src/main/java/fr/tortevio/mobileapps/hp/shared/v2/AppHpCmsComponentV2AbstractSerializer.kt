/*
 * Lets kotlinx.serialization decode a CMS component whose concrete class is known only from its
 * JSON. selectDeserializer reads the object's "typename" string and returns the matching nested
 * class's serializer, which then decodes the whole object. An absent or unknown typename throws
 * IllegalArgumentException, so one unrecognised component fails the decoding of whatever value
 * contains it.
 */
package fr.tortevio.mobileapps.hp.shared.v2

import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.json.JsonContentPolymorphicSerializer
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

/**
 * Picks the CMS component class from its typename, which is each class's TYPE.
 */
object AppHpCmsComponentV2AbstractSerializer :
    JsonContentPolymorphicSerializer<AppHpCmsComponentV2>(AppHpCmsComponentV2::class) {
    /**
     * jsonObject throws when the element is not a JSON object. jsonPrimitive throws when typename
     * is an object or an array.
     */
    override fun selectDeserializer(element: JsonElement): DeserializationStrategy<AppHpCmsComponentV2> = when (
        val typename = element.jsonObject["typename"]?.jsonPrimitive?.content
    ) {
        AppHpCmsComponentV2.MerchandisingComponent.TYPE -> AppHpCmsComponentV2.MerchandisingComponent.serializer()
        AppHpCmsComponentV2.ProductListMerchandisingComponent.TYPE -> AppHpCmsComponentV2.ProductListMerchandisingComponent.serializer()
        AppHpCmsComponentV2.FooterComponent.TYPE -> AppHpCmsComponentV2.FooterComponent.serializer()
        AppHpCmsComponentV2.ApplicationBannerComponent.TYPE -> AppHpCmsComponentV2.ApplicationBannerComponent.serializer()
        AppHpCmsComponentV2.BreadCrumbComponent.TYPE -> AppHpCmsComponentV2.BreadCrumbComponent.serializer()
        AppHpCmsComponentV2.ProductListBannerEmerchComponent.TYPE -> AppHpCmsComponentV2.ProductListBannerEmerchComponent.serializer()
        AppHpCmsComponentV2.NotificationDynamicComponent.TYPE -> AppHpCmsComponentV2.NotificationDynamicComponent.serializer()
        AppHpCmsComponentV2.BombProductComponent.ButterflyComponent.TYPE -> AppHpCmsComponentV2.BombProductComponent.ButterflyComponent.serializer()
        AppHpCmsComponentV2.BombProductComponent.NotificationProductComponent.TYPE -> AppHpCmsComponentV2.BombProductComponent.NotificationProductComponent.serializer()
        else -> throw IllegalArgumentException("Unable to create $typename")
    }
}
