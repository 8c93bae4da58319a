/*
 * Serializable wrapper that carries a list of AppPdpImage entries.
 */
package fr.tortevio.mobileapps.product.shared.v0

import kotlinx.serialization.Serializable

@Serializable
public data class AppPdpImageContainer(
    val productImages: List<AppPdpImage>,
)
