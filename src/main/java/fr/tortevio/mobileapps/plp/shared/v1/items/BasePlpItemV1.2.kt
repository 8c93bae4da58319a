package fr.tortevio.mobileapps.plp.shared.v1.items

import fr.tortevio.mobileapps.plp.shared.common.AppPlpTracking
import kotlinx.serialization.Serializable

/**
 * Decoding and encoding go through BasePlpItemV1Serializer instead of the default sealed-class
 * polymorphism.
 */
@Serializable(with = BasePlpItemV1Serializer::class)
sealed class BasePlpItemV1 {

    /**
     * The type defaults to BILLBOARD_DISPLAY, so callers may omit it.
     */
    @Serializable
    data class AppPlpBillboardDisplay(
        override val id: String,
        override val type: BasePlpItemTypeV1 = BasePlpItemTypeV1.BILLBOARD_DISPLAY,
        val products: List<AppPlpProductV1>,
        val tracking: AppPlpTracking.Kamino,
        val position: Int,
        val button: AppPlpButton?,
        val imageUrl: String?,
    ) : BasePlpItemV1()
}
