package fr.tortevio.mobileapps.order.shared.v0

import Yi.j_2

/**
 * Only url may be omitted; page and lastPage must be passed.
 */
@j_2
data class AppOrderPagination(
    val page: Int,
    val lastPage: Int,
    val url: AppUrl? = null,
)
