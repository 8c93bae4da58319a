/*
 * Kotlinx-serializable page window: limit and offset within total, optional url.
 */
package fr.tortevio.mobileapps.plp.shared.v0

import kotlinx.serialization.Serializable

@Serializable
data class AppPagination(
    val url: AppUrl? = null,
    val limit: Int,
    val offset: Int,
    val total: Int
)
