package fr.tortevio.mobileapps.deeplink.v0

import kotlinx.serialization.Serializable

/**
 * Encoding and decoding of this base type go through AppDeeplinkResultSerializer rather than the
 * built-in polymorphic handling.
 */
@Serializable(AppDeeplinkResultSerializer::class)
abstract class AppDeeplinkResult {

    /**  ---------------------------------------------- Deeplinks ----------------------------------------------  */

    @Serializable
    data class Pokistanais(
        override val type: AppDeeplinkType = AppDeeplinkType.POKISTANAIS,
    ) : AppDeeplinkResult()

    @Serializable
    data class RateApp(
        override val type: AppDeeplinkType = AppDeeplinkType.RATE_APP,
    ) : AppDeeplinkResult()

    @Serializable
    data class Recipe(
        override val type: AppDeeplinkType = AppDeeplinkType.RECIPE,
    ) : AppDeeplinkResult()
}
