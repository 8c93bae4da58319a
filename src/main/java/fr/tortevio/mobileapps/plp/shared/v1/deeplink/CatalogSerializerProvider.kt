/*
 * Acts as a function value whose invoke builds a fresh polymorphic serializer for the Catalog
 * deeplink family, choosing ById or List.
 */
package fr.tortevio.mobileapps.plp.shared.v1.deeplink

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SealedClassSerializer

@OptIn(InternalSerializationApi::class)
@Suppress("UNCHECKED_CAST")
internal object CatalogSerializerProvider : () -> KSerializer<Any> by {
    /**
     * The subclasses and subclassSerializers arrays pair by index, so a new Catalog subtype needs
     * an entry in both.
     */
    SealedClassSerializer(
        serialName = "fr.tortevio.mobileapps.plp.shared.v1.deeplink.AppPlpDeeplink.Catalog",
        baseClass = AppPlpDeeplink.Catalog::class,
        subclasses = arrayOf(
            AppPlpDeeplink.Catalog.ById::class,
            AppPlpDeeplink.Catalog.List::class
        ),
        subclassSerializers = arrayOf(
            AppPlpDeeplink.Catalog.ById.serializer(),
            AppPlpDeeplink.Catalog.List.serializer()
        ),
    ) as KSerializer<Any>
}
