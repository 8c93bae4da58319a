package fr.tortevio.mobileapps.plp.shared.v0

import kotlinx.serialization.Serializable

/**
 * Builds an AppActiveFilter
 * @property id the filter id.
 * @property parentId the originating filter Id.
 * @property name the filter value.
 */
@Serializable
data class AppActiveFilter(
    val id: String,
    val parentId: String,
    val name: String
)
