/*
 * Parcelable route argument with the non-null card number to show.
 */
package com.tortevio.core.route.activity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ShowLoyaltyCardRouteParameter(val cardNumber: String) : Parcelable
