/*
 * Function object producing the sealed serializer for LoyaltyCard, whose three subclasses are Add,
 * Detail and Preferences; the opt-in is needed because the SealedClassSerializer constructor is
 * internal serialization API.
 */
package fr.tortevio.mobileapps.deeplink.v0

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SealedClassSerializer

// Builds the polymorphic serializer for the sealed LoyaltyCard results
@OptIn(InternalSerializationApi::class)
internal object LoyaltyCardSerializerProvider: () -> KSerializer<fr.tortevio.mobileapps.deeplink.v0.AppDeeplinkResult.LoyaltyCard> {
    /**
     * Builds a new serializer on each call; none is stored on the object.
     */
    override fun invoke(): KSerializer<fr.tortevio.mobileapps.deeplink.v0.AppDeeplinkResult.LoyaltyCard> {
        // Decoding picks the subclass serializer whose serial name matches the discriminator read
        // from input, and encoding looks up the value's runtime class in the first array.
        return SealedClassSerializer<fr.tortevio.mobileapps.deeplink.v0.AppDeeplinkResult.LoyaltyCard>("fr.tortevio.mobileapps.deeplink.v0.AppDeeplinkResult.LoyaltyCard", fr.tortevio.mobileapps.deeplink.v0.AppDeeplinkResult.LoyaltyCard::class, arrayOf(fr.tortevio.mobileapps.deeplink.v0.AppDeeplinkResult.LoyaltyCard.Add::class, fr.tortevio.mobileapps.deeplink.v0.AppDeeplinkResult.LoyaltyCard.Detail::class, fr.tortevio.mobileapps.deeplink.v0.AppDeeplinkResult.LoyaltyCard.Preferences::class), arrayOf<KSerializer<out fr.tortevio.mobileapps.deeplink.v0.AppDeeplinkResult.LoyaltyCard>>(fr.tortevio.mobileapps.deeplink.v0.AppDeeplinkResult.LoyaltyCard.Add.serializer(), fr.tortevio.mobileapps.deeplink.v0.AppDeeplinkResult.LoyaltyCard.Detail.serializer(), fr.tortevio.mobileapps.deeplink.v0.AppDeeplinkResult.LoyaltyCard.Preferences.serializer()))
    }
}
