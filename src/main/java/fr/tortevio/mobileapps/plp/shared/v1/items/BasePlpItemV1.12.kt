package fr.tortevio.mobileapps.plp.shared.v1.items

import kotlinx.serialization.Serializable
import fr.tortevio.mobileapps.plp.shared.common.AppPlpTracking

/**
 * Every subclass is serialized through BasePlpItemV1Serializer instead of the default sealed-class
 * polymorphism.
 */
@Serializable(with = BasePlpItemV1Serializer::class)
sealed class BasePlpItemV1 {
    /**
     * Each subclass defaults type to its own enum value, so callers can omit it.
     */
    @Serializable
    data class AppPlpTotemDisplay(
        override val id: String,
        override val type: BasePlpItemTypeV1 = BasePlpItemTypeV1.TOTEM_DISPLAY,
        val products: List<AppPlpProductV1>,
        val tracking: AppPlpTracking.Kamino,
        val position: Int,
        val button: AppPlpButton?,
        val imageUrl: String?,
    ) : BasePlpItemV1()

    @Serializable
    data class AppPlpUrl(
        override val id: String,
        override val type: BasePlpItemTypeV1 = BasePlpItemTypeV1.URL,
        val url: String,
    ) : BasePlpItemV1()
}
