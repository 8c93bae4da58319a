/*
 * Models the carousels shown on a product detail page as a sealed hierarchy in which each variant
 * fixes its own type tag and a default header of title, title colour and background colour, and
 * carries a list of products. The three sponsored variants also carry an optional button, and the
 * display and video variants carry an optional media URL and required tracking data. Serialization
 * of the base type goes through AppCarouselItemSerializer, while each subclass gets its own
 * generated serializer.
 */
package fr.tortevio.mobileapps.product.shared.v0.productCarousel

import kotlinx.serialization.Serializable

/**
 * The custom serializer replaces the polymorphic serializer that would otherwise be generated for
 * this sealed class.
 */
@Serializable(with = AppCarouselItemSerializer::class)
sealed class AppPdpCarousel {

    /**
     * Each subclass supplies a default matching its own kind, but callers can pass another value,
     * so nothing here ties the tag to the subclass.
     */
    abstract val type: AppPdpCarouselType
    /**
     * The header defaults are French display text with six-digit hex colour strings; when a
     * generated subclass serializer decodes input that lacks this field, the default is used.
     */
    abstract val headerCarousel: AppHeaderCarousel
    /**
     * Products is the only shared property without a default, so every variant must be given a
     * list, which may be empty.
     */
    abstract val products: List<AppPdpCarouselProduct>

    /**
     * The lot and panoply variants default to the same background colour, and the other variants
     * each default to their own.
     */
    @Serializable
    data class AppProductLot(
        override val type: AppPdpCarouselType = AppPdpCarouselType.PRODUCT_LOT,
        override val headerCarousel: AppHeaderCarousel = AppHeaderCarousel(
            title = "Les produits de ce lot",
            titleColor = "#262626",
            backgroundColor = "#b5c0c4"
        ),
        override val products: List<AppPdpCarouselProduct>
    ) : AppPdpCarousel()

    @Serializable
    data class AppBundle(
        override val type: AppPdpCarouselType = AppPdpCarouselType.BUNDLE,
        override val headerCarousel: AppHeaderCarousel = AppHeaderCarousel(
            title = "D'autres packs",
            titleColor = "#262626",
            backgroundColor = "#cfd8dc"
        ),
        override val products: List<AppPdpCarouselProduct>
    ) : AppPdpCarousel()

    @Serializable
    data class AppBundleVirtual(
        override val type: AppPdpCarouselType = AppPdpCarouselType.BUNDLE_VIRTUAL,
        override val headerCarousel: AppHeaderCarousel = AppHeaderCarousel(
            title = "Existe aussi en pack",
            titleColor = "#262626",
            backgroundColor = "#ffffff"
        ),
        override val products: List<AppPdpCarouselProduct>
    ) : AppPdpCarousel()

    @Serializable
    data class AppRecommendation(
        override val type: AppPdpCarouselType = AppPdpCarouselType.RECOMMENDATION,
        override val headerCarousel: AppHeaderCarousel = AppHeaderCarousel(
            title = "Recommandés pour vous",
            titleColor = "#262626",
            backgroundColor = "#ffffff"
        ),
        override val products: List<AppPdpCarouselProduct>
    ) : AppPdpCarousel()

    @Serializable
    data class AppPanoply(
        override val type: AppPdpCarouselType = AppPdpCarouselType.PANOPLY,
        override val headerCarousel: AppHeaderCarousel = AppHeaderCarousel(
            title = "La collection complète",
            titleColor = "#262626",
            backgroundColor = "#b5c0c4"
        ),
        override val products: List<AppPdpCarouselProduct>
    ) : AppPdpCarousel()

    /**
     * Button has no default, so constructors must pass it explicitly even when it is null.
     */
    @Serializable
    data class AppBranoTixSponsored(
        override val type: AppPdpCarouselType = AppPdpCarouselType.RETAIL_MEDIA_SPONSORED,
        override val headerCarousel: AppHeaderCarousel = AppHeaderCarousel(
            title = "Produits Sponsorisés",
            titleColor = "#262626",
            backgroundColor = "#ffffff"
        ),

        override val products: List<AppPdpCarouselProduct>,
        val button: AppPdpCarouselBranoTixButton?
    ) : AppPdpCarousel() {
        companion object {
            /**
             * These bounds are declared here but not checked in this class; products accepts a
             * list of any size.
             */
            const val MIN_PRODUCT = 1
            const val MAX_PRODUCT = 10
        }
    }

    /**
     * Unlike the sponsored variant, this one requires tracking, and imageUrl may be null.
     */
    @Serializable
    data class AppBranoTixDisplay(
        override val type: AppPdpCarouselType = AppPdpCarouselType.RETAIL_MEDIA_DISPLAY,
        override val headerCarousel: AppHeaderCarousel = AppHeaderCarousel(
            title = "Produits Sponsorisés",
            titleColor = "#262626",
            backgroundColor = "#ffffff"
        ),

        override val products: List<AppPdpCarouselProduct>,
        val imageUrl: String?,
        val tracking: AppPdpCarouselTracking.Kamino,
        val button: AppPdpCarouselBranoTixButton?
    ) : AppPdpCarousel() {
        companion object {
            const val MIN_PRODUCT = 1
            const val MAX_PRODUCT = 10
        }
    }

    /**
     * Has the same shape as the display variant, with videoUrl in place of imageUrl and the same
     * product bounds.
     */
    @Serializable
    data class AppBranoTixVideo(
        override val type: AppPdpCarouselType = AppPdpCarouselType.RETAIL_MEDIA_VIDEO,
        override val headerCarousel: AppHeaderCarousel = AppHeaderCarousel(
            title = "Produits Sponsorisés",
            titleColor = "#262626",
            backgroundColor = "#ffffff"
        ),

        override val products: List<AppPdpCarouselProduct>,
        val videoUrl: String?,
        val tracking: AppPdpCarouselTracking.Kamino,
        val button: AppPdpCarouselBranoTixButton?
    ) : AppPdpCarousel() {
        companion object {
            const val MIN_PRODUCT = 1
            const val MAX_PRODUCT = 10
        }
    }

}
