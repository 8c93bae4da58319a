/*
 * Carries a service's title and description as one serializable value, compared by content.
 */
package fr.tortevio.mobileapps.store.shared.v0

import kotlinx.serialization.Serializable

@Serializable
data class AppCorrespondingService(
    val title: String,
    val description: String
)
