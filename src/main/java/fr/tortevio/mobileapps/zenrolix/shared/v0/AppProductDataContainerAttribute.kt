/*
 * Serializable attribute record; attribute, value, unit and ranking each default to null when
 * absent.
 */
package fr.tortevio.mobileapps.zenrolix.shared.v0

import kotlinx.serialization.Serializable

@Serializable
data class AppProductDataContainerAttribute(
    val attribute: String? = null,
    val value: String? = null,
    val unit: String? = null,
    val ranking: Int? = null
)
