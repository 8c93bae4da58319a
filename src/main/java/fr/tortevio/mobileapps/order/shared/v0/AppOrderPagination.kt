/*
 * Serializable paging state: the current page, the last page and an optional AppUrl that defaults
 * to null.
 */
package fr.tortevio.mobileapps.order.shared.v0

import kotlinx.serialization.Serializable

@Serializable
data class AppOrderPagination(
    val page: Int,
    val lastPage: Int,
    val url: AppUrl? = null,
)
