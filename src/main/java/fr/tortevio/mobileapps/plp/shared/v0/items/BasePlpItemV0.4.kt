package fr.tortevio.mobileapps.plp.shared.v0.items

import kotlinx.serialization.Serializable

/**
 * Serialization goes through BasePlpItemV0Serializer rather than kotlinx's default sealed-class
 * polymorphism.
 */
@Serializable(with = BasePlpItemV0Serializer::class)
sealed class BasePlpItemV0 {
    abstract val id: String
    abstract val type: BasePlpItemV0Type

    /**
     * type defaults to CAROUSEL, so constructing a carousel never needs it passed.
     */
    @Serializable
    data class AppPlpCarousel(
        override val id: String,
        override val type: BasePlpItemV0Type = BasePlpItemV0Type.CAROUSEL,
        val position: Int,
        val title: String?,
        val titleColor: String?,
        val subtitle: String?,
        val subtitleColor: String?,
        val backgroundColor: String?,
        val products: List<AppPlpProductV0>,
        val flowOrigin: String,
    ) : BasePlpItemV0()
}
