/*
 * Acts as a function value; each invoke builds a new serializer for the LoyaltyCard deeplink
 * family that picks Add or Detail by the encoded type name.
 */
package fr.tortevio.mobileapps.plp.shared.v1.deeplink

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SealedClassSerializer

@OptIn(InternalSerializationApi::class)
@Suppress("UNCHECKED_CAST")
internal object LoyaltyCardSerializerProvider : () -> KSerializer<Any> by {
    /**
     * The cast to KSerializer<Any> erases the LoyaltyCard type, which is why the unchecked warning
     * is suppressed.
     */
    SealedClassSerializer(
        serialName = "fr.tortevio.mobileapps.plp.shared.v1.deeplink.AppPlpDeeplink.LoyaltyCard",
        baseClass = AppPlpDeeplink.LoyaltyCard::class,
        subclasses = arrayOf(
            AppPlpDeeplink.LoyaltyCard.Add::class,
            AppPlpDeeplink.LoyaltyCard.Detail::class,
        ),
        subclassSerializers = arrayOf(
            AppPlpDeeplink.LoyaltyCard.Add.serializer(),
            AppPlpDeeplink.LoyaltyCard.Detail.serializer(),
        ),
    ) as KSerializer<Any>
}
