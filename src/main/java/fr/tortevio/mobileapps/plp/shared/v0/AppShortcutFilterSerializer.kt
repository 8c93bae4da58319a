/*
 * Reads the "type" field of a JSON object to pick which AppShortcutFilter subtype to decode. Each
 * branch compares that string with a subtype's class simple name in upper case, so the accepted
 * value is tied to the Kotlin class name. The chosen subtype's serializer then decodes the whole
 * object, and an unknown or missing type throws.
 */
package fr.tortevio.mobileapps.plp.shared.v0

import fr.tortevio.mobileapps.plp.shared.v0.AppShortcutFilter.Bio
import fr.tortevio.mobileapps.plp.shared.v0.AppShortcutFilter.CloseToExpiryDate
import fr.tortevio.mobileapps.plp.shared.v0.AppShortcutFilter.Default
import fr.tortevio.mobileapps.plp.shared.v0.AppShortcutFilter.Discount
import fr.tortevio.mobileapps.plp.shared.v0.AppShortcutFilter.Economic
import fr.tortevio.mobileapps.plp.shared.v0.AppShortcutFilter.GlutenFree
import fr.tortevio.mobileapps.plp.shared.v0.AppShortcutFilter.New
import fr.tortevio.mobileapps.plp.shared.v0.AppShortcutFilter.PickUp
import fr.tortevio.mobileapps.plp.shared.v0.AppShortcutFilter.Plane
import fr.tortevio.mobileapps.plp.shared.v0.AppShortcutFilter.RedLabel
import fr.tortevio.mobileapps.plp.shared.v0.AppShortcutFilter.Responsability
import fr.tortevio.mobileapps.plp.shared.v0.AppShortcutFilter.Shipping
import fr.tortevio.mobileapps.plp.shared.v0.AppShortcutFilter.Beltalix
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.json.JsonContentPolymorphicSerializer
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

/**
 * Bound to the AppShortcutFilter base class. It only chooses a deserializer, and each subtype
 * supplies its own serializer().
 */
internal object AppShortcutFilterSerializer : JsonContentPolymorphicSerializer<AppShortcutFilter>(
    AppShortcutFilter::class,
) {
    /**
     * Branches are tried top to bottom. For example, "GLUTENFREE" matches GlutenFree, but
     * "GLUTEN_FREE" and "GlutenFree" match nothing, because the comparison is exact. Renaming a
     * class changes the string it accepts.
     */
    override fun selectDeserializer(element: JsonElement): DeserializationStrategy<AppShortcutFilter> = when {
        // jsonObject throws if the element is not an object. A missing "type" key gives null,
        // which matches no name.
        element.jsonObject["type"]?.jsonPrimitive?.content == Bio::class.simpleName!!
            .uppercase() -> Bio.serializer()
        element.jsonObject["type"]?.jsonPrimitive?.content == Discount::class.simpleName!!
            .uppercase() -> Discount.serializer()
        element.jsonObject["type"]?.jsonPrimitive?.content == Beltalix::class.simpleName!!
            .uppercase() -> Beltalix.serializer()
        element.jsonObject["type"]?.jsonPrimitive?.content == GlutenFree::class.simpleName!!
            .uppercase() -> GlutenFree.serializer()
        element.jsonObject["type"]?.jsonPrimitive?.content == RedLabel::class.simpleName!!
            .uppercase() -> RedLabel.serializer()
        element.jsonObject["type"]?.jsonPrimitive?.content == New::class.simpleName!!
            .uppercase() -> New.serializer()
        element.jsonObject["type"]?.jsonPrimitive?.content == Responsability::class.simpleName!!
            .uppercase() -> Responsability.serializer()
        element.jsonObject["type"]?.jsonPrimitive?.content == PickUp::class.simpleName!!
            .uppercase() -> PickUp.serializer()
        element.jsonObject["type"]?.jsonPrimitive?.content == Shipping::class.simpleName!!
            .uppercase() -> Shipping.serializer()
        element.jsonObject["type"]?.jsonPrimitive?.content == Economic::class.simpleName!!
            .uppercase() -> Economic.serializer()
        element.jsonObject["type"]?.jsonPrimitive?.content == Plane::class.simpleName!!
            .uppercase() -> Plane.serializer()
        element.jsonObject["type"]?.jsonPrimitive?.content == CloseToExpiryDate::class.simpleName!!
            .uppercase() -> CloseToExpiryDate.serializer()
        // Default matches only the literal "DEFAULT" and is not a fallback. Any other value
        // reaches else and throws, with the received type (or null) in the message.
        element.jsonObject["type"]?.jsonPrimitive?.content == Default::class.simpleName!!
            .uppercase() -> Default.serializer()
        else -> throw IllegalArgumentException("Unable to create ${element.jsonObject["type"]?.jsonPrimitive?.content}")
    }
}
