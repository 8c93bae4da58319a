/*
 * Serializable id and name; both nullable, neither given a default value.
 */
package fr.tortevio.mobileapps.product.shared.v0

import kotlinx.serialization.Serializable

@Serializable
data class AppPdpSellingStructure(
    val id: String?,
    val name: String?,
)
