package fr.tortevio.mobileapps.account.shared.v0

import Vi.k_2
import Xi.d_2
import kotlinx.serialization.Serializable

/**
 * expirationDate goes through d_2 rather than k_2's default serializer.
 */
@Serializable
data class AppAccountBankCard(
    val id: String,
    val type: AppAccountBankCardType,
    val holderName: String,
    val cardName: String,
    @Serializable(d_2::class)
    val expirationDate: k_2,
    val isExpired: Boolean,
)
