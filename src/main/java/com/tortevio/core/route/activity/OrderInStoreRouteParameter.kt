package com.tortevio.core.route.activity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Opens the in-store orders of a loyalty card when its number is given, else those of the account.
 */
@Parcelize
data class OrderInStoreRouteParameter(
    val loyaltyCardNumber: String? = null,
    val rcwId: String?
) : Parcelable
