/*
 * Carries an optional card screen and an optional user through a Parcel. writeToParcel writes a
 * flag of 0 or 1, then the screen's enum name only when the flag is 1, then the user.
 * createFromParcel must read them back in exactly that order.
 */
package com.tortevio.loyalty.router

import android.os.Parcel
import android.os.Parcelable
import com.tortevio.authentication.model.User
import app.loyalty.card.CardScreen

class LoyaltyParameter(
    val type: CardScreen? = null, val user: User? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        when (type) {
            null -> parcel.writeInt(0)
            else -> {
                parcel.writeInt(1)
                parcel.writeString(type.name)
            }
        }
        parcel.writeParcelable(user, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<LoyaltyParameter> {
        override fun createFromParcel(parcel: Parcel): LoyaltyParameter {
            // A flag of 0 means no name follows. valueOf throws if the stored name no longer
            // matches a CardScreen constant.
            return LoyaltyParameter(
                parcel.readInt().let { if (it == 0) null else CardScreen.valueOf(parcel.readString()!!) },
                parcel.readParcelable<User>(LoyaltyParameter::class.java.classLoader)
            )
        }

        override fun newArray(size: Int): Array<LoyaltyParameter?> {
            return arrayOfNulls(size)
        }
    }
}
