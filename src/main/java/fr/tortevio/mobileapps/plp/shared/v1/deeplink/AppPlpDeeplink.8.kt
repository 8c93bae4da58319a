package fr.tortevio.mobileapps.plp.shared.v1.deeplink

import kotlinx.serialization.Serializable

/**
 * All subtypes are encoded and decoded through AppPlpDeeplinkSerializer, not default sealed
 * polymorphism.
 */
@Serializable(with = AppPlpDeeplinkSerializer::class)
sealed class AppPlpDeeplink {
    @Serializable
    data class RateApp(override val type: AppPlpDeeplinkType = AppPlpDeeplinkType.RATE_APP) : AppPlpDeeplink()

    @Serializable
    data class Recipe(override val type: AppPlpDeeplinkType = AppPlpDeeplinkType.RECIPE) : AppPlpDeeplink()

    @Serializable
    data class Scan2GO(
        val budgetBoxStoreId: String,
        override val type: AppPlpDeeplinkType = AppPlpDeeplinkType.SCAN_2_GO,
    ) : AppPlpDeeplink()

    /**
     * Each subtype defaults this to its own matching constant.
     */
    abstract val type: AppPlpDeeplinkType
}
