/*
 * Chooses the carousel product tracking subclass, Default, T2S or Kamino, by matching the "type"
 * key case-sensitively against AppPdpCarouselProductTrackingType names.
 */
package fr.tortevio.mobileapps.product.shared.v0.productCarousel

import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.json.JsonContentPolymorphicSerializer
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

object AppCarouselProductTrackingSerializer :
    JsonContentPolymorphicSerializer<AppPdpCarouselTracking>(AppPdpCarouselTracking::class) {

    override fun selectDeserializer(element: JsonElement): DeserializationStrategy<AppPdpCarouselTracking> {
        val type = element.jsonObject["type"]?.jsonPrimitive?.content
        // A missing key (type!!) and an unmatched name both become null through runCatching and
        // end in the exception below. The when is exhaustive over the enum, so adding a constant
        // forces a new branch here.
        return when (runCatching { AppPdpCarouselProductTrackingType.valueOf(type!!) }.getOrNull()) {
            AppPdpCarouselProductTrackingType.DEFAULT -> AppPdpCarouselTracking.Default.serializer()
            AppPdpCarouselProductTrackingType.T2S -> AppPdpCarouselTracking.T2S.serializer()
            AppPdpCarouselProductTrackingType.KAMINO -> AppPdpCarouselTracking.Kamino.serializer()
            null -> throw IllegalArgumentException("Unable to create `AppPdpCarouselTracking` with type = `$type`")
        }
    }
}
