/*
 * Holds a signed-in user's profile, read from JSON by Moshi with snake_case keys mapped onto the
 * fields, and passed between Android components as a Parcelable.
 */
package com.tortevio.core.repositories.auth.data

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class User(
    @field:Json(name = "operational_customer_number")
    val operationalCustomerNumber: String,
    val sub: String,
    @field:Json(name = "rcw_id")
    val rcwId: String,
    val name: String,
    @field:Json(name = "preferred_username")
    val preferredUsername: String,
    @field:Json(name = "given_name")
    val givenName: String,
    @field:Json(name = "family_name")
    val familyName: String,
    val email: String
) : Parcelable {

    /**
     * Writes all eight fields as strings; createFromParcel must read them back in this exact
     * order, since a Parcel has no field names.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(operationalCustomerNumber)
        parcel.writeString(sub)
        parcel.writeString(rcwId)
        parcel.writeString(name)
        parcel.writeString(preferredUsername)
        parcel.writeString(givenName)
        parcel.writeString(familyName)
        parcel.writeString(email)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<User> {
        override fun createFromParcel(parcel: Parcel): User {
            // Each read is forced non-null with !!, so a null string in the parcel makes this
            // throw.
            return User(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        /**
         * Gives a null-filled array of the requested size.
         */
        override fun newArray(size: Int): Array<User?> {
            return arrayOfNulls(size)
        }
    }
}
