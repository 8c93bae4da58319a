package fr.tortevio.mobileapps.hp.shared.v3.deeplink

import kotlinx.serialization.Serializable

// Nested deeplink subtypes of AppHpDeeplink, each carrying a type that defaults to its own kind.
// The class's other members, including abstract val type: AppHpDeeplinkType, are declared with the rest of the class.
@Serializable(with = AppHpDeeplinkSerializer::class)
sealed class AppHpDeeplink {
    /**
     * The type default can be overridden, so a Scan2GO may carry a type other than SCAN_2_GO.
     */
    @Serializable
    data class Scan2GO(
        val budgetBoxStoreId: String,
        override val type: AppHpDeeplinkType = AppHpDeeplinkType.SCAN_2_GO,
    ) : AppHpDeeplink()

    /**
     * RateApp and Recipe hold only their type.
     */
    @Serializable
    data class RateApp(override val type: AppHpDeeplinkType = AppHpDeeplinkType.RATE_APP): AppHpDeeplink()

    @Serializable
    data class Recipe(override val type: AppHpDeeplinkType = AppHpDeeplinkType.RECIPE): AppHpDeeplink()
}
