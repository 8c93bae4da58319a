/*
 * Parcelable delivery channel and optional seller that Offer's flags compare against.
 */
package com.tortevio.android.search.model.bo

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class OfferContext(
    val deliveryChannel: String,
    val seller: OfferSeller?
) : Parcelable
