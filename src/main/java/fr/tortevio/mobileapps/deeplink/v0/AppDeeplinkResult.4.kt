package fr.tortevio.mobileapps.deeplink.v0

import kotlinx.serialization.Serializable

/**
 * Uses AppDeeplinkResultSerializer instead of the generated sealed-class serializer.
 */
@Serializable(with = AppDeeplinkResultSerializer::class)
sealed class AppDeeplinkResult() {

    @Serializable
    sealed class LoyaltyCard() : AppDeeplinkResult() {

        /**
         * Each case defaults type to its matching AppDeeplinkType entry.
         */
        @Serializable
        data class Add(override val type: AppDeeplinkType = AppDeeplinkType.LOYALTY_CARD_ADD) : LoyaltyCard()

        @Serializable
        data class Detail(override val type: AppDeeplinkType = AppDeeplinkType.LOYALTY_CARD_DETAIL) : LoyaltyCard()

        @Serializable
        data class Preferences(override val type: AppDeeplinkType = AppDeeplinkType.LOYALTY_CARD_PREFERENCES) : LoyaltyCard()
    }

}
