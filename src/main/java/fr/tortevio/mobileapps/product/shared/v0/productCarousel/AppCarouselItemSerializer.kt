/*
 * Chooses the AppPdpCarousel subclass to decode by reading the object's "type" key as the name of
 * an AppPdpCarouselType constant.
 */
package fr.tortevio.mobileapps.product.shared.v0.productCarousel

import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.json.JsonContentPolymorphicSerializer
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

object AppCarouselItemSerializer : JsonContentPolymorphicSerializer<AppPdpCarousel>(AppPdpCarousel::class) {

    override fun selectDeserializer(element: JsonElement): DeserializationStrategy<AppPdpCarousel> {
        val type = element.jsonObject["type"]?.jsonPrimitive?.content
        // valueOf throws on an unknown or differently cased name, and type!! throws when the key
        // is missing. runCatching turns both into null, so every bad input reaches the null
        // branch. For example, "bundle" fails while "BUNDLE" picks AppBundle. Because the when
        // covers every constant, a new enum entry will not compile until it gets a branch.
        return when (runCatching { AppPdpCarouselType.valueOf(type!!) }.getOrNull()) {
            AppPdpCarouselType.PRODUCT_LOT -> AppPdpCarousel.AppProductLot.serializer()
            AppPdpCarouselType.BUNDLE -> AppPdpCarousel.AppBundle.serializer()
            AppPdpCarouselType.BUNDLE_VIRTUAL -> AppPdpCarousel.AppBundleVirtual.serializer()
            AppPdpCarouselType.RECOMMENDATION -> AppPdpCarousel.AppRecommendation.serializer()
            AppPdpCarouselType.PANOPLY -> AppPdpCarousel.AppPanoply.serializer()
            AppPdpCarouselType.RETAIL_MEDIA_SPONSORED -> AppPdpCarousel.AppBranoTixSponsored.serializer()
            AppPdpCarouselType.RETAIL_MEDIA_DISPLAY -> AppPdpCarousel.AppBranoTixDisplay.serializer()
            AppPdpCarouselType.RETAIL_MEDIA_VIDEO -> AppPdpCarousel.AppBranoTixVideo.serializer()
            // The message keeps the raw value, printing null when the key was absent.
            null -> throw IllegalArgumentException("Unable to create `AppPdpCarousel` with type = `$type`")
        }
    }
}
