/*
 * Serializable paging values; the URL defaults to null when not provided.
 */
package fr.tortevio.mobileapps.plp.shared.common

import kotlinx.serialization.Serializable

@Serializable
public data class AppPagination(
    val url: AppUrl? = null,
    val limit: Int,
    val offset: Int,
    val total: Int,
)
