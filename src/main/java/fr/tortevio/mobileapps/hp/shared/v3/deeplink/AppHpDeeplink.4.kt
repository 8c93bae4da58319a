package fr.tortevio.mobileapps.hp.shared.v3.deeplink

import kotlinx.serialization.Serializable

// Declares the loyalty card deeplinks and the one-trust deeplink, each carrying a deeplink type.
@Serializable(with = AppHpDeeplinkSerializer::class)
sealed class AppHpDeeplink {

    @Serializable
    sealed class LoyaltyCard : AppHpDeeplink() {

        /**
         * Each subclass defaults its type to its own constant, so a no-argument instance such as
         * Add() always carries the matching LOYALTY_CARD_ADD value.
         */
        @Serializable
        data class Add(
            override val type: AppHpDeeplinkType = AppHpDeeplinkType.LOYALTY_CARD_ADD,
        ) : LoyaltyCard()

        @Serializable
        data class Detail(
            override val type: AppHpDeeplinkType = AppHpDeeplinkType.LOYALTY_CARD_DETAIL,
        ) : LoyaltyCard()
    }

    @Serializable
    data class OneTrust(
        override val type: AppHpDeeplinkType = AppHpDeeplinkType.ONE_TRUST,
    ) : AppHpDeeplink()

}
