package fr.tortevio.mobileapps.order.shared.v0

import Vi.k_2
import Xi.d_2
import kotlinx.serialization.Serializable

/**
 * date is read and written only through d_2; state may be null.
 */
@Serializable
data class AppOrderStateHistory(@Serializable(with = d_2::class) val date: k_2, val state: AppOrderState?)
