/*
 * Acts as a function value whose invoke builds a new polymorphic serializer for the PLP deeplink
 * family, selecting ByCategory or ByKeyword.
 */
package fr.tortevio.mobileapps.plp.shared.v1.deeplink

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SealedClassSerializer

@OptIn(InternalSerializationApi::class)
@Suppress("UNCHECKED_CAST")
internal object PlpSerializerProvider : () -> KSerializer<Any> by {
    /**
     * serialName names the base type; when decoding, the discriminator must match a subclass
     * serial name, not this one.
     */
    SealedClassSerializer(
        serialName = "fr.tortevio.mobileapps.plp.shared.v1.deeplink.AppPlpDeeplink.PLP",
        baseClass = AppPlpDeeplink.PLP::class,
        subclasses = arrayOf(
            AppPlpDeeplink.PLP.ByCategory::class,
            AppPlpDeeplink.PLP.ByKeyword::class,
        ),
        subclassSerializers = arrayOf(
            AppPlpDeeplink.PLP.ByCategory.serializer(),
            AppPlpDeeplink.PLP.ByKeyword.serializer(),
        ),
    ) as KSerializer<Any>
}
