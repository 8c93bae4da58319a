/*
 * Serializable record that carries only one product identifier string, named productId.
 */
package fr.tortevio.mobileapps.favorites.shared.v0

import kotlinx.serialization.Serializable

@Serializable
class AppItem(
    val productId: String
)
