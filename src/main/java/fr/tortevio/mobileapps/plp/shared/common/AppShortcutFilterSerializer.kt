/*
 * Chooses the concrete AppShortcutFilter serializer for a JSON object from its type field,
 * matching it against each subtype's simple class name in upper case. For example, the subtype
 * GlutenFree is matched only by the string GLUTENFREE, with no underscore. Renaming a subtype
 * class therefore changes the type string it accepts.
 */
package fr.tortevio.mobileapps.plp.shared.common

import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.json.JsonContentPolymorphicSerializer
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

internal object AppShortcutFilterSerializer : JsonContentPolymorphicSerializer<AppShortcutFilter>(
    AppShortcutFilter::class
) {

    override fun selectDeserializer(element: JsonElement): DeserializationStrategy<AppShortcutFilter> {
        // Unlike the tracking serializer, a missing or null type is not rejected here; it stays
        // null, matches no branch and reaches the else branch.
        val type = element.jsonObject["type"]?.jsonPrimitive?.contentOrNull

        return when (type) {
            // Branches are tried from top to bottom and the first equal string wins; each case
            // recomputes the upper-cased class name on every call.
            AppShortcutFilter.Bio::class.simpleName!!.uppercase() -> {
                AppShortcutFilter.Bio.serializer()
            }

            AppShortcutFilter.Discount::class.simpleName!!.uppercase() -> {
                AppShortcutFilter.Discount.serializer()
            }

            AppShortcutFilter.Beltalix::class.simpleName!!.uppercase() -> {
                AppShortcutFilter.Beltalix.serializer()
            }

            AppShortcutFilter.GlutenFree::class.simpleName!!.uppercase() -> {
                AppShortcutFilter.GlutenFree.serializer()
            }

            AppShortcutFilter.RedLabel::class.simpleName!!.uppercase() -> {
                AppShortcutFilter.RedLabel.serializer()
            }

            AppShortcutFilter.New::class.simpleName!!.uppercase() -> {
                AppShortcutFilter.New.serializer()
            }

            AppShortcutFilter.Responsability::class.simpleName!!.uppercase() -> {
                AppShortcutFilter.Responsability.serializer()
            }

            AppShortcutFilter.PickUp::class.simpleName!!.uppercase() -> {
                AppShortcutFilter.PickUp.serializer()
            }

            AppShortcutFilter.Shipping::class.simpleName!!.uppercase() -> {
                AppShortcutFilter.Shipping.serializer()
            }

            AppShortcutFilter.Economic::class.simpleName!!.uppercase() -> {
                AppShortcutFilter.Economic.serializer()
            }

            AppShortcutFilter.Plane::class.simpleName!!.uppercase() -> {
                AppShortcutFilter.Plane.serializer()
            }

            AppShortcutFilter.CloseToExpiryDate::class.simpleName!!.uppercase() -> {
                AppShortcutFilter.CloseToExpiryDate.serializer()
            }

            // Default is matched only by the literal string DEFAULT; an unknown type never falls
            // back to it.
            AppShortcutFilter.Default::class.simpleName!!.uppercase() -> {
                AppShortcutFilter.Default.serializer()
            }

            else -> {
                // A missing type produces the message "Unable to create null".
                throw IllegalArgumentException("Unable to create $type")
            }
        }
    }
}
