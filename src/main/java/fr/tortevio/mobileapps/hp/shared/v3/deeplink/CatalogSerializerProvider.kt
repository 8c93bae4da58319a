/*
 * Gives kotlinx.serialization a polymorphic serializer that picks ById or List for Catalog
 * deeplinks.
 */
package fr.tortevio.mobileapps.hp.shared.v3.deeplink

import kotlinx.serialization.KSerializer
import kotlinx.serialization.SealedClassSerializer

// Builds the serializer for the sealed Catalog deeplink hierarchy.
@OptIn(kotlinx.serialization.InternalSerializationApi::class)
internal object CatalogSerializerProvider : () -> KSerializer<AppHpDeeplink.Catalog> {
    /**
     * Subclasses and their serializers pair by index, so adding one means appending to both arrays
     * in the same position.
     */
    override fun invoke(): KSerializer<AppHpDeeplink.Catalog> = SealedClassSerializer("fr.tortevio.mobileapps.hp.shared.v3.deeplink.AppHpDeeplink.Catalog", AppHpDeeplink.Catalog::class, arrayOf(AppHpDeeplink.Catalog.ById::class, AppHpDeeplink.Catalog.List::class), arrayOf<KSerializer<out AppHpDeeplink.Catalog>>(AppHpDeeplink.Catalog.ById.serializer(), AppHpDeeplink.Catalog.List.serializer()))
}
