/*
 * Picks the AppHeaderV1 subtype for a header JSON object by matching its "type" string against the
 * upper-cased simple names of the Keyword, Category and Hub nested classes.
 */
package fr.tortevio.mobileapps.plp.shared.v1

import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.json.JsonContentPolymorphicSerializer
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

internal object AppHeaderV1Serializer : JsonContentPolymorphicSerializer<AppHeaderV1>(AppHeaderV1::class) {

    override fun selectDeserializer(element: JsonElement): DeserializationStrategy<out AppHeaderV1> {
        val type = element.jsonObject["type"]?.jsonPrimitive?.content
        return when (type) {
            // Keyword expects exactly "KEYWORD", so renaming a class changes the accepted value; a
            // missing "type" gives null, which matches no branch and throws "Unable to create
            // null".
            AppHeaderV1.Keyword::class.simpleName!!.uppercase() -> AppHeaderV1.Keyword.serializer()
            AppHeaderV1.Category::class.simpleName!!.uppercase() -> AppHeaderV1.Category.serializer()
            AppHeaderV1.Hub::class.simpleName!!.uppercase() -> AppHeaderV1.Hub.serializer()
            else -> throw IllegalArgumentException("Unable to create $type")
        }
    }

}
