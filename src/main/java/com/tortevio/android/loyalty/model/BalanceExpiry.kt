/*
 * Pairs a balance amount with the date it expires; @Parcelize generates the parcel code.
 */
package com.tortevio.android.loyalty.model

import android.os.Parcelable
import com.tortevio.core.data.Amount
import kotlinx.parcelize.Parcelize
import java.time.LocalDateTime

@Parcelize
data class BalanceExpiry(
    val balance: Amount,
    val expiryDate: LocalDateTime,
) : Parcelable
