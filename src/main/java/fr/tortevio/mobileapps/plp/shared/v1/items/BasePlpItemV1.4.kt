package fr.tortevio.mobileapps.plp.shared.v1.items

import kotlinx.serialization.Serializable

/**
 * Decoding and encoding go through BasePlpItemV1Serializer, not the default sealed-class handling.
 */
@Serializable(with = BasePlpItemV1Serializer::class)
sealed class BasePlpItemV1 {

    /**
     * When the input has no type, it defaults to CAROUSEL.
     */
    @Serializable
    data class AppPlpCarousel(
        override val id: String,
        override val type: BasePlpItemTypeV1 = BasePlpItemTypeV1.CAROUSEL,
        val position: Int,
        val title: String?,
        val titleColor: String?,
        val subtitle: String?,
        val subtitleColor: String?,
        val backgroundColor: String?,
        val products: List<AppPlpProductV1>,
        val flowOrigin: String
    ) : BasePlpItemV1()
}
