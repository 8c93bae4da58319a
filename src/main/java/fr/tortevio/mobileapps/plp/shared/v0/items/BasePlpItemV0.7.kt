package fr.tortevio.mobileapps.plp.shared.v0.items

import kotlinx.serialization.Serializable

/**
 * Every subclass is encoded and decoded through BasePlpItemV0Serializer, not the generated
 * sealed-class serializer.
 */
@Serializable(with = BasePlpItemV0Serializer::class)
sealed class BasePlpItemV0 {
    abstract val id: String
    /**
     * Each subclass defaults this to its own kind, so callers can omit it.
     */
    abstract val type: BasePlpItemV0Type

    @Serializable
    data class AppPlpHub(
        override val id: String,
        override val type: BasePlpItemV0Type = BasePlpItemV0Type.HUB,
        val name: String,
        val productTotalCount: Int,
        val items: List<AppPlpProductV0>,
        val catalogType: String?,
    ) : BasePlpItemV0()

    @Serializable
    data class AppPlpMediaSponsored(
        override val id: String,
        override val type: BasePlpItemV0Type = BasePlpItemV0Type.MEDIA_SPONSORED,
        val position: Int,
        val product: AppPlpProductV0,
    ) : BasePlpItemV0() {
        companion object {
            const val LIMIT_PRODUCT_PLP = 20
        }
    }
}
