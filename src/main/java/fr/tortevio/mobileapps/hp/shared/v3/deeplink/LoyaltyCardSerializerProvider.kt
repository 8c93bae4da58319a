/*
 * Gives kotlinx.serialization a polymorphic serializer that encodes and decodes LoyaltyCard
 * deeplinks as either Add or Detail, keyed by subclass serial name.
 */
package fr.tortevio.mobileapps.hp.shared.v3.deeplink

import kotlinx.serialization.KSerializer
import kotlinx.serialization.SealedClassSerializer

// Builds the serializer for the sealed LoyaltyCard deeplink hierarchy.
@OptIn(kotlinx.serialization.InternalSerializationApi::class)
internal object LoyaltyCardSerializerProvider :
        () -> KSerializer<AppHpDeeplink.LoyaltyCard> {
    /**
     * The string is the base serial name, and each call returns a new serializer instance rather
     * than a cached one.
     */
    override fun invoke(): KSerializer<AppHpDeeplink.LoyaltyCard> = SealedClassSerializer("fr.tortevio.mobileapps.hp.shared.v3.deeplink.AppHpDeeplink.LoyaltyCard", AppHpDeeplink.LoyaltyCard::class, arrayOf(AppHpDeeplink.LoyaltyCard.Add::class, AppHpDeeplink.LoyaltyCard.Detail::class), arrayOf<KSerializer<out AppHpDeeplink.LoyaltyCard>>(AppHpDeeplink.LoyaltyCard.Add.serializer(), AppHpDeeplink.LoyaltyCard.Detail.serializer()))
}
