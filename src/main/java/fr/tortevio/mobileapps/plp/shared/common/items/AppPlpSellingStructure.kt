/*
 * Serializable value pairing a nullable id with a nullable name, compared by both through the data
 * class equality.
 */
package fr.tortevio.mobileapps.plp.shared.common.items

import kotlinx.serialization.Serializable

@Serializable
data class AppPlpSellingStructure(
    val id: String?,
    val name: String?
)
