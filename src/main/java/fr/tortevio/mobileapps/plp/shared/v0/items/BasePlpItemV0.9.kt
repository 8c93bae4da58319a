package fr.tortevio.mobileapps.plp.shared.v0.items

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import fr.tortevio.mobileapps.plp.shared.common.AppPlpTracking

/**
 * Every subclass is encoded and decoded through BasePlpItemV0Serializer instead of the generated
 * sealed-class serializer.
 */
@Serializable(with = BasePlpItemV0Serializer::class)
sealed class BasePlpItemV0 {
    abstract val id: String
    /**
     * Each subclass defaults this to its own kind, but a caller can still pass a different value.
     */
    abstract val type: BasePlpItemV0Type
    companion object {
        /**
         * Lets callers obtain the custom serializer from the companion.
         */
        fun serializer(): KSerializer<BasePlpItemV0> = BasePlpItemV0Serializer
    }

    @Serializable
    data class AppPlpRecommendation(
        override val id: String,
        override val type: BasePlpItemV0Type = BasePlpItemV0Type.RECOMMENDATION,
        val title: String?,
        val products: List<AppPlpProductV0>,
        val position: Int?,
    ) : BasePlpItemV0()
    @Serializable
    data class AppPlpSword(
        override val id: String,
        override val type: BasePlpItemV0Type = BasePlpItemV0Type.SWORD,
        val products: List<AppPlpProductV0>,
        val tracking: AppPlpTracking.Kamino,
        val position: Int,
        val button: AppPlpButton?,
        val videoURL: String?,
    ) : BasePlpItemV0() {
        companion object {
            const val LIMIT_PRODUCT_PLP = 7
            const val MIN_PRODUCT = 3
            const val MAX_PRODUCT = 10
        }
    }
}
