/*
 * Display model for a carousel with hex title and tint colors, optional background and pixel
 * padding, items, and tracking that defaults to Default().
 */
package app.home.store

import app.plp.section.CarouselItem
import fr.tortevio.mobileapps.product.shared.v0.productCarousel.AppPdpCarouselTracking

data class CarouselUi(
    val title: String,
    val titleColorHex: String,
    val backgroundTintColorHex: String? = null,
    val background: Int? = null,
    val padding: Int? = null,
    val items: List<CarouselItem>,
    val tracking: AppPdpCarouselTracking = AppPdpCarouselTracking.Default(),
)
