/*
 * Holds the request body for a purchase call, with Moshi field names, and makes it Parcelable. The
 * token list is written as a presence flag, then a count, then each CardToken in order. The Parcel
 * constructor reads them back in that exact sequence.
 */
package com.tortevio.core.repositories.customer.myauchan.data.purchase

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import java.util.ArrayList

data class PurchaseBody(@field:Json(name = "RCW_identifier")
                        val rcwId: String,
                        @field:Json(name = "auchan_drive_token")
                        val auchanDriveToken: String = "",
                        @field:Json(name = "auchan_drive_user_identifier")
                        val auchanDriveUserIdentifier: String,
                        @field:Json(name = "loyalty_card_tokens")
                        val cardToken: List<CardToken>?) : Parcelable {
    /**
     * The first three strings must be non-null in the parcel, or !! throws.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            // A leading 0 marks a missing token list, otherwise the size follows
            if (parcel.readInt() == 0) null else ArrayList<CardToken>().apply {
                (0 until parcel.readInt()).forEach {
                    add(CardToken.CREATOR.createFromParcel(parcel))
                }
            }
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(rcwId)
        parcel.writeString(auchanDriveToken)
        parcel.writeString(auchanDriveUserIdentifier)
        // Two tokens give 1, 2, token, token; null gives just 0, while an empty list gives 1, 0
        // and reads back as an empty list rather than null.
        if (cardToken == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(cardToken.size)
            cardToken.forEach {
                it.writeToParcel(parcel, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PurchaseBody> {
        override fun createFromParcel(parcel: Parcel): PurchaseBody {
            return PurchaseBody(parcel)
        }

        override fun newArray(size: Int): Array<PurchaseBody?> {
            return arrayOfNulls(size)
        }
    }

}
