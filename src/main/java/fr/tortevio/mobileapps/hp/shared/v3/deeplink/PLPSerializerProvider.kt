/*
 * Gives kotlinx.serialization a polymorphic serializer choosing between category-based and
 * keyword-based PLP deeplinks.
 */
package fr.tortevio.mobileapps.hp.shared.v3.deeplink

import kotlinx.serialization.KSerializer
import kotlinx.serialization.SealedClassSerializer

// Builds the serializer for the sealed PLP deeplink hierarchy.
@OptIn(kotlinx.serialization.InternalSerializationApi::class)
internal object PLPSerializerProvider : () -> KSerializer<AppHpDeeplink.PLP> {
    /**
     * Both arrays list ByCategory then ByKeyword, and their lengths must match, or
     * SealedClassSerializer rejects them at construction.
     */
    override fun invoke(): KSerializer<AppHpDeeplink.PLP> = SealedClassSerializer("fr.tortevio.mobileapps.hp.shared.v3.deeplink.AppHpDeeplink.PLP", AppHpDeeplink.PLP::class, arrayOf(AppHpDeeplink.PLP.ByCategory::class, AppHpDeeplink.PLP.ByKeyword::class), arrayOf<KSerializer<out AppHpDeeplink.PLP>>(AppHpDeeplink.PLP.ByCategory.serializer(), AppHpDeeplink.PLP.ByKeyword.serializer()))
}
