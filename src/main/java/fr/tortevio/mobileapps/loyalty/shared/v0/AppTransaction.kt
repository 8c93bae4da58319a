package fr.tortevio.mobileapps.loyalty.shared.v0

import Vi.k_2
import Xi.d_2
import kotlinx.serialization.Serializable

/**
 * date goes through the d_2 serializer; storeName may be null.
 */
@Serializable
public data class AppTransaction(
    @Serializable(with = d_2::class)
    val date: k_2,
    val storeName: String?,
    val amount: Double,
)
