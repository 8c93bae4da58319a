/*
 * Serializable carousel header holding the title text plus the title and background colors, all
 * non-null strings.
 */
package fr.tortevio.mobileapps.product.shared.v0.productCarousel

import kotlinx.serialization.Serializable

@Serializable
data class AppHeaderCarousel(
        val title: String,
        val titleColor: String,
        val backgroundColor: String
)
