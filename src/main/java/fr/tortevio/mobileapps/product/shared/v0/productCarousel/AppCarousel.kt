/*
 * Models the product-page carousels as a sealed family of immutable data classes, each pairing a
 * product list with a fixed type tag and a default header. Because type and header have defaults,
 * callers usually pass only the products, plus tracking for the sponsored variant. Serializing
 * through the base type goes through AppCarouselItemSerializer, while each subclass keeps its own
 * generated serializer.
 */
package fr.tortevio.mobileapps.product.shared.v0.productCarousel

import kotlinx.serialization.Serializable

@Serializable(with = AppCarouselItemSerializer::class)
sealed class AppCarousel {

    abstract val headerCarousel: AppHeaderCarousel
    /**
     * No variant gives this a default, so every construction must supply it, and an empty list is
     * accepted.
     */
    abstract val products: List<AppCarouselProduct>
    /**
     * Each subclass defaults this to its own enum constant, so the tag matches the concrete class
     * unless a caller overrides it.
     */
    abstract val type: AppCarouselType

    @Serializable
    data class AppPanoplyCarousel(
        override val type: AppCarouselType = AppCarouselType.PANOPLY,
        override val headerCarousel: AppHeaderCarousel = AppHeaderCarousel("La collection complète", "#262626", "#b5c0c4"),
        override val products: List<AppCarouselProduct>
    ) : AppCarousel()

    @Serializable
    data class AppBundleCarousel(
        override val type: AppCarouselType = AppCarouselType.BUNDLE,
        override val headerCarousel: AppHeaderCarousel = AppHeaderCarousel("D'autres packs", "#262626", "#cfd8dc"),
        override val products: List<AppCarouselProduct>
    ) : AppCarousel()

    @Serializable
    data class AppBundleVirtualCarousel(
        override val type: AppCarouselType = AppCarouselType.BUNDLE_VIRTUAL,
        override val headerCarousel: AppHeaderCarousel = AppHeaderCarousel("Existe aussi en pack", "#262626", "#ffffff"),
        override val products: List<AppCarouselProduct>
    ) : AppCarousel()

    @Serializable
    data class AppProductLotCarousel(
        override val type: AppCarouselType = AppCarouselType.PRODUCT_LOT,
        override val headerCarousel: AppHeaderCarousel = AppHeaderCarousel("Les produits de ce lot", "#262626", "#b5c0c4"),
        override val products: List<AppCarouselProduct>,
    ) : AppCarousel()

    @Serializable
    data class AppSponsoredCarousel(
        override val type: AppCarouselType = AppCarouselType.SPONSORED,
        override val headerCarousel: AppHeaderCarousel = AppHeaderCarousel("Produits Sponsorisé", "#262626", "#ffffff"),
        override val products: List<AppCarouselProduct>,
        val tracking: AppCarouselProductTracking.Criteo,
    ) : AppCarousel()

    @Serializable
    data class AppRecommendationCarousel(
        override val type: AppCarouselType = AppCarouselType.RECOMMENDATION,
        override val headerCarousel: AppHeaderCarousel = AppHeaderCarousel("Recommandés pour vous", "#262626", "#ffffff"),
        override val products: List<AppCarouselProduct>,
    ) : AppCarousel()

}
