package fr.tortevio.mobileapps.order.shared.v0

import Vi.k_2
import Xi.d_2
import Yi.j_2

/**
 * The date can be null but has no default, so callers must pass it.
 */
@j_2
data class AppOrderHistory(
    val orderReference: String,
    val subOrders: List<AppOrderSubOrder>,
    @j_2(with = d_2::class)
    val date: k_2?,
)
