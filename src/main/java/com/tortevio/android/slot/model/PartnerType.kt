/*
 * Parcelable enum of two partner types, writable into an Android Parcel.
 */
package com.tortevio.android.slot.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
enum class PartnerType : Parcelable {

    DELIVEROO,
    CAGETTE;
}
