/*
 * Serializable wrapper pairing a list of filters with a result count.
 */
package fr.tortevio.mobileapps.plp.shared.v0

import kotlinx.serialization.Serializable

@Serializable
data class AppFilterContainer(
    val filters: List<AppFilter>,
    val numberOfResult: Int
)
