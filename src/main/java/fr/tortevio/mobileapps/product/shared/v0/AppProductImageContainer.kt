/*
 * Serializable wrapper for a list of product images; the list has no default, so decoded input
 * must contain it.
 */
package fr.tortevio.mobileapps.product.shared.v0

import kotlinx.serialization.Serializable

@Serializable
data class AppProductImageContainer(
    val productImages: List<AppProductImage>,
)
