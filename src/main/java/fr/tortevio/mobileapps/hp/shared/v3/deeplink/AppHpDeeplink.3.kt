package fr.tortevio.mobileapps.hp.shared.v3.deeplink

import kotlinx.serialization.Serializable

// Deeplink variants Favorite, Homepage and Invalid; each serializes its type,
// which defaults to the variant's own AppHpDeeplinkType.
@Serializable(with = AppHpDeeplinkSerializer::class)
sealed class AppHpDeeplink {
    /**
     * Each variant gets its own generated serializer, while the sealed parent is handled by
     * AppHpDeeplinkSerializer instead of default polymorphic serialization.
     */
    @Serializable
    data class Favorite(
        override val type: AppHpDeeplinkType = AppHpDeeplinkType.FAVORITE,
    ) : AppHpDeeplink()

    @Serializable
    data class Homepage(
        override val type: AppHpDeeplinkType = AppHpDeeplinkType.HOMEPAGE,
    ) : AppHpDeeplink()

    @Serializable
    data class Invalid(
        override val type: AppHpDeeplinkType = AppHpDeeplinkType.INVALID,
    ) : AppHpDeeplink()
}
