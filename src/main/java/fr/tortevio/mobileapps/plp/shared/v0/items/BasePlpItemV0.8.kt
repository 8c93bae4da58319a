package fr.tortevio.mobileapps.plp.shared.v0.items

import fr.tortevio.mobileapps.plp.shared.common.AppPlpTracking
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

// This file holds one section of BasePlpItemV0, the base of the PLP item types.
// It declares the mobile banner item and its companion, and relies on these
// members declared in the other sections:
//   abstract val id: String
//   abstract val type: BasePlpItemV0Type
//   class AppPlpAssetText
//   class AppPlpButton
@Serializable(with = BasePlpItemV0Serializer::class)
sealed class BasePlpItemV0 {

    /**
     * type defaults to MOBILE_APP_BANNER, and texts and button default to null when absent;
     * imageUrl has no default, so it must be given even when null.
     */
    @Serializable
    data class AppPlpMobileBanner(
        override val id: String,
        override val type: BasePlpItemV0Type = BasePlpItemV0Type.MOBILE_APP_BANNER,
        val tracking: AppPlpTracking.Kamino,
        val position: Int,
        val imageUrl: String?,
        val texts: List<AppPlpAssetText>? = null,
        val button: AppPlpButton? = null,
    ) : BasePlpItemV0()

    companion object {
        /**
         * Returns the same custom serializer as the class annotation, so explicit serializer()
         * calls and annotation-based lookup encode and decode alike.
         */
        fun serializer(): KSerializer<BasePlpItemV0> = BasePlpItemV0Serializer
    }
}
