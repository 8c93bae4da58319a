/*
 * Serializable holder of a nullable id and a nullable name.
 */
package fr.tortevio.mobileapps.favorites.shared.v0.product

import kotlinx.serialization.Serializable

@Serializable
data class AppFavoriteSellingStructure(
    val id: String?,
    val name: String?
)
