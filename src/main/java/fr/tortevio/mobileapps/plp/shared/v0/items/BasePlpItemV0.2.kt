package fr.tortevio.mobileapps.plp.shared.v0.items

import fr.tortevio.mobileapps.plp.shared.common.AppPlpTracking
import kotlinx.serialization.Serializable

/**
 * Subclasses go through BasePlpItemV0Serializer rather than the default sealed-class polymorphic
 * serializer.
 */
@Serializable(with = BasePlpItemV0Serializer::class)
sealed class BasePlpItemV0 {

    /**
     * Type defaults to BILLBOARD_DISPLAY, so constructors may omit it.
     */
    @Serializable
    data class AppPlpBillboardDisplay(
        override val id: String,
        override val type: BasePlpItemV0Type = BasePlpItemV0Type.BILLBOARD_DISPLAY,
        val products: List<AppPlpProductV0>,
        val tracking: AppPlpTracking.Kamino,
        val position: Int,
        val button: AppPlpButton?,
        val imageUrl: String?,
    ) : BasePlpItemV0()

}
