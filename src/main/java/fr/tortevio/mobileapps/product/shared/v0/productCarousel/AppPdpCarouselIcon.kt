/*
 * Holds an icon's title, picto name and URL as serializable carousel data.
 */
package fr.tortevio.mobileapps.product.shared.v0.productCarousel

import kotlinx.serialization.Serializable

@Serializable
data class AppPdpCarouselIcon(
    val title: String,
    val pictoName: String,
    val url: String
)
