/*
 * Picks a concrete serializer for each product-list item by reading the `type` field of its JSON
 * object before any decoding happens. The type string is turned into a BasePlpItemTypeV1 constant
 * by name, and an exhaustive when maps every constant to an item serializer, so adding an enum
 * entry will not compile until it gets a branch here. A missing or unknown type ends in an
 * IllegalArgumentException rather than a default item.
 */
package fr.tortevio.mobileapps.plp.shared.v1.items

import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.json.JsonContentPolymorphicSerializer
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

public object BasePlpItemV1Serializer : JsonContentPolymorphicSerializer<BasePlpItemV1>(
    BasePlpItemV1::class,
) {
    override fun selectDeserializer(element: JsonElement): DeserializationStrategy<BasePlpItemV1> {
        // A JSON null here is itself a primitive whose content is the text null, so it passes this
        // check and then fails the enum lookup below.
        val type = element.jsonObject["type"]
            ?.jsonPrimitive?.content ?: throw IllegalArgumentException("Missing `type`")

        // runCatching turns the exception from valueOf into null, so every unmatched string
        // reaches the single throw at the end; for example "SWORD_DISPLAY" selects
        // AppPlpSwordDisplay, while "SWORD-DISPLAY" matches no constant name and throws.
        return runCatching { BasePlpItemTypeV1.valueOf(type) }
            .getOrNull()
            ?.let { role ->
                when (role) {
                    // Only this branch uses a serializer that is not nested inside BasePlpItemV1.
                    BasePlpItemTypeV1.PRODUCT -> AppPlpProductV1.serializer()
                    BasePlpItemTypeV1.HUB -> BasePlpItemV1.AppPlpHub.serializer()
                    BasePlpItemTypeV1.BREAKZONE -> BasePlpItemV1.AppPlpBreakzone.serializer()

                    BasePlpItemTypeV1.FAKE_BUTTERFLY -> BasePlpItemV1.AppPlpFakeButterfly.serializer()

                    // Types without a dedicated item are read as text
                    BasePlpItemTypeV1.BUTTERFLY -> BasePlpItemV1.AppPlpText.serializer()

                    BasePlpItemTypeV1.SPONSORED -> BasePlpItemV1.AppPlpText.serializer()

                    BasePlpItemTypeV1.VIDEO -> BasePlpItemV1.AppPlpVideo.serializer()
                    BasePlpItemTypeV1.TEXT -> BasePlpItemV1.AppPlpText.serializer()
                    BasePlpItemTypeV1.CATEGORY_LIST -> BasePlpItemV1.AppPlpCategoryList.serializer()
                    BasePlpItemTypeV1.URL -> BasePlpItemV1.AppPlpUrl.serializer()

                    BasePlpItemTypeV1.CAROUSEL -> BasePlpItemV1.AppPlpCarousel.serializer()

                    BasePlpItemTypeV1.RECOMMENDATION -> BasePlpItemV1.AppPlpRecommendation.serializer()

                    BasePlpItemTypeV1.SWORD_DISPLAY -> BasePlpItemV1.AppPlpSwordDisplay.serializer()
                    BasePlpItemTypeV1.TOTEM_DISPLAY -> BasePlpItemV1.AppPlpTotemDisplay.serializer()
                    BasePlpItemTypeV1.BILLBOARD -> BasePlpItemV1.AppPlpBillboard.serializer()
                    BasePlpItemTypeV1.BILLBOARD_DISPLAY -> BasePlpItemV1.AppPlpBillboardDisplay.serializer()
                    BasePlpItemTypeV1.MEDIA_SPONSORED -> BasePlpItemV1.AppPlpMediaSponsored.serializer()
                    BasePlpItemTypeV1.TOTEM -> BasePlpItemV1.AppPlpTotem.serializer()
                    BasePlpItemTypeV1.SWORD -> BasePlpItemV1.AppPlpSword.serializer()
                    // Every branch returns a serializer, so the elvis below fires only when the
                    // lookup above produced null.
                    BasePlpItemTypeV1.MOBILE_APP_BANNER -> BasePlpItemV1.AppPlpMobileBanner.serializer()
                }
            }
            ?: throw IllegalArgumentException("Unable to create `BasePlpItem` with type = `$type`")
    }
}
