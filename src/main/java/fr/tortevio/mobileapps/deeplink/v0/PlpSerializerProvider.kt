/*
 * Supplies the sealed serializer for PLP, covering two subclasses, ByCategory and ByKeyword; any
 * PLP subtype left out of the arrays has no serializer registered here.
 */
package fr.tortevio.mobileapps.deeplink.v0

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SealedClassSerializer

// Builds the polymorphic serializer for the sealed PLP results
@OptIn(InternalSerializationApi::class)
internal object PlpSerializerProvider: () -> KSerializer<fr.tortevio.mobileapps.deeplink.v0.AppDeeplinkResult.PLP> {
    override fun invoke(): KSerializer<fr.tortevio.mobileapps.deeplink.v0.AppDeeplinkResult.PLP> {
        // The arrays are parallel: index 0 binds ByCategory and index 1 binds ByKeyword, so
        // reordering one without the other pairs a class with the wrong serializer.
        return SealedClassSerializer<fr.tortevio.mobileapps.deeplink.v0.AppDeeplinkResult.PLP>("fr.tortevio.mobileapps.deeplink.v0.AppDeeplinkResult.PLP", fr.tortevio.mobileapps.deeplink.v0.AppDeeplinkResult.PLP::class, arrayOf(fr.tortevio.mobileapps.deeplink.v0.AppDeeplinkResult.PLP.ByCategory::class, fr.tortevio.mobileapps.deeplink.v0.AppDeeplinkResult.PLP.ByKeyword::class), arrayOf<KSerializer<out fr.tortevio.mobileapps.deeplink.v0.AppDeeplinkResult.PLP>>(fr.tortevio.mobileapps.deeplink.v0.AppDeeplinkResult.PLP.ByCategory.serializer(), fr.tortevio.mobileapps.deeplink.v0.AppDeeplinkResult.PLP.ByKeyword.serializer()))
    }
}
