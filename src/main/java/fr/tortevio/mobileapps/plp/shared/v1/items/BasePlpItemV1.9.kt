package fr.tortevio.mobileapps.plp.shared.v1.items

import fr.tortevio.mobileapps.plp.shared.common.AppPlpTracking
import kotlinx.serialization.Serializable

/**
 * A custom serializer replaces the default sealed-class polymorphic handling for this hierarchy.
 */
@Serializable(with = BasePlpItemV1Serializer::class)
sealed class BasePlpItemV1 {

    abstract val id: String

    /**
     * Each subclass defaults this to its own enum constant, so callers need not pass it.
     */
    abstract val type: BasePlpItemTypeV1

    @Serializable
    data class AppPlpRecommendation(
        override val id: String,
        override val type: BasePlpItemTypeV1 = BasePlpItemTypeV1.RECOMMENDATION,

        val title: String?,
        val products: List<AppPlpProductV1>,
        val position: Int?,
    ) : BasePlpItemV1()

    @Serializable
    data class AppPlpSword(
        override val id: String,
        override val type: BasePlpItemTypeV1 = BasePlpItemTypeV1.SWORD,

        val products: List<AppPlpProductV1>,
        val tracking: AppPlpTracking.Kamino,
        val position: Int,
        val button: AppPlpButton?,
        val videoURL: String?
    ) : BasePlpItemV1() {

        /**
         * Product count bounds for a sword block; the constructor does not enforce them.
         */
        companion object {
            const val MAX_PRODUCT = 10
            const val MIN_PRODUCT = 3
            const val LIMIT_PRODUCT_PLP = 7
        }
    }

}
