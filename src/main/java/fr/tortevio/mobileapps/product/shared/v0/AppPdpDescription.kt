package fr.tortevio.mobileapps.product.shared.v0

import kotlinx.serialization.Serializable

/**
 * All information about the descriptions of the product
 */
@Serializable
data class AppPdpDescription(

    /**
     * Brand name relative to the product
     */
    val brand: String?,

    /**
     * Product commercial name
     */
    val name: String?,

    /**
     * Product commercial name, formatted
     */
    val prettyName: String?,

    /**
     * Product description
     */
    val description: String?,

    /**
     * Product short description
     */
    val shortDescription: String?,

    /**
     * Product commercial description
     */
    val commercialDescription: String?
)
