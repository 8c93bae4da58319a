/*
 * Function object whose invoke builds a SealedClassSerializer over the Catalog hierarchy, covering
 * the ById and List subclasses; each call returns a fresh serializer, since nothing is cached on
 * the object.
 */
package fr.tortevio.mobileapps.deeplink.v0

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SealedClassSerializer

// Builds the polymorphic serializer for the sealed Catalog results
@OptIn(InternalSerializationApi::class)
internal object CatalogSerializerProvider: () -> KSerializer<fr.tortevio.mobileapps.deeplink.v0.AppDeeplinkResult.Catalog> {
    override fun invoke(): KSerializer<fr.tortevio.mobileapps.deeplink.v0.AppDeeplinkResult.Catalog> {
        // Subclasses and serializers pair by position, so ById maps to ById.serializer() and List
        // to List.serializer(); a new subtype must go into both arrays in the same slot.
        return SealedClassSerializer<fr.tortevio.mobileapps.deeplink.v0.AppDeeplinkResult.Catalog>("fr.tortevio.mobileapps.deeplink.v0.AppDeeplinkResult.Catalog", fr.tortevio.mobileapps.deeplink.v0.AppDeeplinkResult.Catalog::class, arrayOf(fr.tortevio.mobileapps.deeplink.v0.AppDeeplinkResult.Catalog.ById::class, fr.tortevio.mobileapps.deeplink.v0.AppDeeplinkResult.Catalog.List::class), arrayOf<KSerializer<out fr.tortevio.mobileapps.deeplink.v0.AppDeeplinkResult.Catalog>>(fr.tortevio.mobileapps.deeplink.v0.AppDeeplinkResult.Catalog.ById.serializer(), fr.tortevio.mobileapps.deeplink.v0.AppDeeplinkResult.Catalog.List.serializer()))
    }
}
