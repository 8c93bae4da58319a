package fr.tortevio.mobileapps.plp.shared.v1.deeplink

import kotlinx.serialization.Serializable

// Holds the Invalid deeplink and the LoyaltyCard hierarchy with its Add and Detail subtypes,
// each carrying a deeplink type.
@Serializable(with = AppPlpDeeplinkSerializer::class)
sealed class AppPlpDeeplink {
    /**
     * The default type INVALID lets callers build this with no arguments and still carry the
     * matching type.
     */
    @Serializable
    data class Invalid(override val type: AppPlpDeeplinkType = AppPlpDeeplinkType.INVALID) : AppPlpDeeplink()

    /**
     * Sealed, so a when over LoyaltyCard needs only Add and Detail branches.
     */
    @Serializable
    sealed class LoyaltyCard : AppPlpDeeplink() {
        @Serializable
        data class Add(override val type: AppPlpDeeplinkType = AppPlpDeeplinkType.LOYALTY_CARD_ADD) : LoyaltyCard()

        @Serializable
        data class Detail(override val type: AppPlpDeeplinkType = AppPlpDeeplinkType.LOYALTY_CARD_DETAIL) :
            LoyaltyCard()
    }

}
