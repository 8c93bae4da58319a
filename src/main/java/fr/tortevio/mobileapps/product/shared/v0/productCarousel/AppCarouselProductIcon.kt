/*
 * Serializable carousel icon data holding a title, a picto name and a URL.
 */
package fr.tortevio.mobileapps.product.shared.v0.productCarousel

import kotlinx.serialization.Serializable

@Serializable
data class AppCarouselProductIcon(val title: String, val pictoName: String, val url: String)
