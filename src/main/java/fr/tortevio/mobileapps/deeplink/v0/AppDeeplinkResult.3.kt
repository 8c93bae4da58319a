package fr.tortevio.mobileapps.deeplink.v0

import kotlinx.serialization.Serializable

// Subclasses each hold an AppDeeplinkType that defaults to their own kind.
@Serializable(with = AppDeeplinkResultSerializer::class)
sealed class AppDeeplinkResult {

    /**
     * The type defaults to FAVORITE but can still be set to another value at construction.
     */
    @Serializable
    data class Favorite(override val type: AppDeeplinkType = AppDeeplinkType.FAVORITE) :
        AppDeeplinkResult()

    @Serializable
    data class Homepage(override val type: AppDeeplinkType = AppDeeplinkType.HOMEPAGE) :
        AppDeeplinkResult()

    /**
     * Invalid is an ordinary variant, so an invalid result still carries a type.
     */
    @Serializable
    data class Invalid(override val type: AppDeeplinkType = AppDeeplinkType.INVALID) :
        AppDeeplinkResult()
}
