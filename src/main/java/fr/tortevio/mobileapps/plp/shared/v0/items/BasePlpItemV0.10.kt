package fr.tortevio.mobileapps.plp.shared.v0.items

import fr.tortevio.mobileapps.plp.shared.common.AppPlpTracking
import kotlinx.serialization.Serializable

/**
 * Decoding as BasePlpItemV0 goes through BasePlpItemV0Serializer rather than the default
 * sealed-class serializer.
 */
@Serializable(with = BasePlpItemV0Serializer::class)
sealed class BasePlpItemV0 {
    abstract val id: String
    abstract val type: BasePlpItemV0Type

    /**
     * Its type defaults to SWORD_DISPLAY, so callers need not pass it.
     */
    @Serializable
    data class AppPlpSwordDisplay(
        override val id: String,
        override val type: BasePlpItemV0Type = BasePlpItemV0Type.SWORD_DISPLAY,
        val products: List<AppPlpProductV0>,
        val tracking: AppPlpTracking.Kamino,
        val position: Int,
        val button: AppPlpButton?,
        val imageUrl: String?,
    ) : BasePlpItemV0()
}
