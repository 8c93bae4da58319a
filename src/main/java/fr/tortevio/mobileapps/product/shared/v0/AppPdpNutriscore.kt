/*
 * Serializable nutriscore data whose value and URL are both nullable and have no default values.
 */
package fr.tortevio.mobileapps.product.shared.v0

import kotlinx.serialization.Serializable

@Serializable
public data class AppPdpNutriscore(
    val value: String?,
    val url: String?,
)
