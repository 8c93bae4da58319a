/*
 * Picks which concrete item type decodes each element of a v0 product-listing payload by reading
 * its "type" string first. The string is resolved to a BasePlpItemV0Type constant, and a when
 * block maps that constant to the serializer of AppPlpProductV0 or of a BasePlpItemV0 nested
 * class, which then decodes the whole object.
 */
package fr.tortevio.mobileapps.plp.shared.v0.items

import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.json.JsonContentPolymorphicSerializer
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

internal object BasePlpItemV0Serializer : JsonContentPolymorphicSerializer<BasePlpItemV0>(BasePlpItemV0::class) {
    override fun selectDeserializer(element: JsonElement): DeserializationStrategy<out BasePlpItemV0> {
        // jsonObject throws if the element is not a JSON object, and jsonPrimitive throws if
        // "type" is an object or array; a JSON null type gets past the elvis, since its content is
        // the text "null", and fails the lookup below instead.
        val type: String = element.jsonObject["type"]?.jsonPrimitive?.content ?: throw IllegalArgumentException("Missing `type`")
        // valueOf matches the Kotlin constant name, case-sensitively; runCatching turns its
        // failure into null so the rethrown message names the value, e.g. "FOO" gives Unable to
        // create `BasePlpItem` with type = `FOO`.
        val _type: BasePlpItemV0Type = kotlin.runCatching { BasePlpItemV0Type.valueOf(type) }.getOrNull()
            ?: throw IllegalArgumentException("Unable to create `BasePlpItem` with type = `$type`")

        return when (_type) {
            BasePlpItemV0Type.PRODUCT -> AppPlpProductV0.serializer()
            BasePlpItemV0Type.TEXT -> BasePlpItemV0.AppPlpText.serializer()
            BasePlpItemV0Type.CATEGORY_LIST -> BasePlpItemV0.AppPlpCategoryList.serializer()
            BasePlpItemV0Type.URL -> BasePlpItemV0.AppPlpUrl.serializer()
            BasePlpItemV0Type.VIDEO -> BasePlpItemV0.AppPlpVideo.serializer()
            BasePlpItemV0Type.BREAKZONE -> BasePlpItemV0.AppPlpBreakzone.serializer()
            BasePlpItemV0Type.MEDIA_SPONSORED -> BasePlpItemV0.AppPlpMediaSponsored.serializer()
            BasePlpItemV0Type.RECOMMENDATION -> BasePlpItemV0.AppPlpRecommendation.serializer()
            BasePlpItemV0Type.CAROUSEL -> BasePlpItemV0.AppPlpCarousel.serializer()
            BasePlpItemV0Type.TABLET_APP_BANNER -> BasePlpItemV0.AppPlpTabletBanner.serializer()
            BasePlpItemV0Type.MOBILE_APP_BANNER -> BasePlpItemV0.AppPlpMobileBanner.serializer()
            BasePlpItemV0Type.BILLBOARD -> BasePlpItemV0.AppPlpBillboard.serializer()
            BasePlpItemV0Type.TOTEM -> BasePlpItemV0.AppPlpTotem.serializer()
            BasePlpItemV0Type.TOTEM_DISPLAY -> BasePlpItemV0.AppPlpTotemDisplay.serializer()
            BasePlpItemV0Type.BILLBOARD_DISPLAY -> BasePlpItemV0.AppPlpBillboardDisplay.serializer()
            BasePlpItemV0Type.SWORD -> BasePlpItemV0.AppPlpSword.serializer()
            BasePlpItemV0Type.SWORD_DISPLAY -> BasePlpItemV0.AppPlpSwordDisplay.serializer()
            BasePlpItemV0Type.FAKE_BUTTERFLY -> BasePlpItemV0.AppPlpFakeButterfly.serializer()
            BasePlpItemV0Type.HUB -> BasePlpItemV0.AppPlpHub.serializer()
            // Remaining types (e.g. SPONSORED, BUTTERFLY) fall back to text
            else -> BasePlpItemV0.AppPlpText.serializer()
        }
    }
}
