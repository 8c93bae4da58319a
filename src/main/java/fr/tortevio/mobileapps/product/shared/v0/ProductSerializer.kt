/*
 * Chooses the concrete deserializer for a BaseProduct by reading the JSON object's type field
 * before decoding, so one polymorphic entry point yields products, articles or bundles.
 */
package fr.tortevio.mobileapps.product.shared.v0

import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.json.JsonContentPolymorphicSerializer
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

object ProductSerializer : JsonContentPolymorphicSerializer<BaseProduct>(BaseProduct::class) {
    /**
     * A missing type reaches the else branch and throws; an element that is not an object fails
     * earlier at jsonObject.
     */
    override fun selectDeserializer(element: JsonElement): DeserializationStrategy<BaseProduct> = when (element.jsonObject["type"]?.jsonPrimitive?.content) {
        ProductItemType.PRODUCT_TYPE -> AppProduct.serializer()
        ProductItemType.ARTICLE_TYPE -> AppArticle.serializer()
        ProductItemType.BUNDLE_TYPE -> AppBundle.serializer()
        // VARIANT reuses AppProduct, the same as PRODUCT.
        ProductItemType.VARIANT_TYPE -> AppProduct.serializer()
        else -> throw IllegalArgumentException("Unable to create ${element.jsonObject["type"]?.jsonPrimitive?.content}")
    }
}
