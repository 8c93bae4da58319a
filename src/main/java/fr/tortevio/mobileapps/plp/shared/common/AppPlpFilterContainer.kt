/*
 * Serializable holder that pairs the available and active filter lists with the result count.
 */
package fr.tortevio.mobileapps.plp.shared.common

import kotlinx.serialization.Serializable

@Serializable
data class AppPlpFilterContainer(
    val filters: List<AppPlpFilter>,
    val activeFilters: List<AppPlpActiveFilter>,
    val numberOfResult: Int
)
