/*
 * Serializable value type holding three strings: id, parentId and name.
 */
package fr.tortevio.mobileapps.plp.shared.common

import kotlinx.serialization.Serializable

@Serializable
data class AppPlpActiveFilter(
    val id: String,
    val parentId: String,
    val name: String
)
