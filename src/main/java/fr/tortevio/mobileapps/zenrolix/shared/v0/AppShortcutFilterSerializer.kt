/*
 * Decodes AppShortcutFilter for kotlinx.serialization by comparing the JSON "type" string with
 * each subclass's simple name in upper case. This is the same label scheme the package's Moshi
 * factory builds.
 */
package fr.tortevio.mobileapps.zenrolix.shared.v0

import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.json.JsonContentPolymorphicSerializer
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

/**
 * Picks the subclass whose upper-cased simple name equals the "type" key; any other value fails decoding.
 */
object AppShortcutFilterSerializer : JsonContentPolymorphicSerializer<AppShortcutFilter>(AppShortcutFilter::class) {

    override fun selectDeserializer(element: JsonElement): DeserializationStrategy<AppShortcutFilter> {
        // contentOrNull returns null for a JSON null as well as for a missing key. Null matches no
        // branch and reaches the exception with "null" in its message.
        val type = element.jsonObject["type"]?.jsonPrimitive?.contentOrNull
        // The branch values are computed on each call, so up to thirteen names are built and
        // upper-cased in turn until one matches. The comparison is exact: "glutenfree" and
        // "GLUTEN_FREE" fail, while "GLUTENFREE" picks GlutenFree.
        return when (type) {
            // A subclass added to the sealed type also needs a branch here, since the else branch
            // would reject its label.
            AppShortcutFilter.Default::class.simpleName!!.uppercase() -> AppShortcutFilter.Default.serializer()
            // Word breaks vanish, so this subclass is matched as CLOSETOEXPIRYDATE.
            AppShortcutFilter.CloseToExpiryDate::class.simpleName!!.uppercase() -> AppShortcutFilter.CloseToExpiryDate.serializer()
            AppShortcutFilter.New::class.simpleName!!.uppercase() -> AppShortcutFilter.New.serializer()
            AppShortcutFilter.Responsability::class.simpleName!!.uppercase() -> AppShortcutFilter.Responsability.serializer()
            AppShortcutFilter.Bio::class.simpleName!!.uppercase() -> AppShortcutFilter.Bio.serializer()
            AppShortcutFilter.PickUp::class.simpleName!!.uppercase() -> AppShortcutFilter.PickUp.serializer()
            AppShortcutFilter.RedLabel::class.simpleName!!.uppercase() -> AppShortcutFilter.RedLabel.serializer()
            AppShortcutFilter.Plane::class.simpleName!!.uppercase() -> AppShortcutFilter.Plane.serializer()
            AppShortcutFilter.Beltalix::class.simpleName!!.uppercase() -> AppShortcutFilter.Beltalix.serializer()
            AppShortcutFilter.Economic::class.simpleName!!.uppercase() -> AppShortcutFilter.Economic.serializer()
            AppShortcutFilter.GlutenFree::class.simpleName!!.uppercase() -> AppShortcutFilter.GlutenFree.serializer()
            AppShortcutFilter.Shipping::class.simpleName!!.uppercase() -> AppShortcutFilter.Shipping.serializer()
            AppShortcutFilter.Discount::class.simpleName!!.uppercase() -> AppShortcutFilter.Discount.serializer()
            else -> throw IllegalArgumentException("Unable to create $type")
        }
    }
}
