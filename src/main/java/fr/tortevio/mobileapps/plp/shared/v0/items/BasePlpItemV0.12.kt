package fr.tortevio.mobileapps.plp.shared.v0.items

import fr.tortevio.mobileapps.plp.shared.common.AppPlpTracking
import kotlinx.serialization.Serializable

/**
 * The sealed hierarchy is encoded and decoded through BasePlpItemV0Serializer instead of the
 * default polymorphic serializer.
 */
@Serializable(with = BasePlpItemV0Serializer::class)
sealed class BasePlpItemV0 {

    /**
     * Item for PLP
     * It's composed of a text, with an optional name, link and deep link
     */
    @Serializable
    data class AppPlpText(
        override val id: String,
        override val type: BasePlpItemV0Type = BasePlpItemV0Type.TEXT,
        val text: String,
        val name: String?,
        val link: String?,
        val deepLink: String?
    ) : BasePlpItemV0()

    /**
     * Item for PLP
     * It's composed of a selection of products
     */
    @Serializable
    data class AppPlpTotem(
        override val id: String,
        override val type: BasePlpItemV0Type = BasePlpItemV0Type.TOTEM,
        val products: List<AppPlpProductV0>,
        val tracking: AppPlpTracking.Kamino,
        val position: Int,
        val button: AppPlpButton?,
        val videoURL: String?
    ) : BasePlpItemV0() {

        /**
         * These limits are not checked when constructing a Totem, so its products list can be any
         * size unless callers enforce them.
         */
        companion object {
            /**
             * Product On Totem constraints
             */
            const val MIN_PRODUCT = 1
            const val MAX_PRODUCT = 5

            const val LIMIT_PRODUCT_PLP = 15
        }
    }

}
