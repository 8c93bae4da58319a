package fr.tortevio.mobileapps.plp.shared.v1.items

import fr.tortevio.mobileapps.plp.shared.common.AppPlpTracking
import kotlinx.serialization.Serializable

// Sword display item: carries an id, type, products, tracking, position, an optional button and an optional image URL.
@Serializable(BasePlpItemV1Serializer::class)
sealed class BasePlpItemV1 {

    /**
     * The type defaults to SWORD_DISPLAY, so callers need not pass it; the sealed parent still
     * encodes and decodes through BasePlpItemV1Serializer.
     */
    @Serializable
    data class AppPlpSwordDisplay(
        override val id: String,
        override val type: BasePlpItemTypeV1 = BasePlpItemTypeV1.SWORD_DISPLAY,
        val products: List<AppPlpProductV1>,
        val tracking: AppPlpTracking.Kamino,
        val position: Int,
        val button: AppPlpButton?,
        val imageUrl: String?
    ) : BasePlpItemV1()

}
