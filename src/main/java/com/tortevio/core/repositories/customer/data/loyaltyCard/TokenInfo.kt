/*
 * Holds a token response that Moshi maps from JSON through the snake_case names, and carries it
 * across Parcels. Every String field except jti is non-null, so createFromParcel throws if the
 * parcel holds null in one of those places. expiredDate has no @Json annotation and is mutable.
 * isExpired relies on it rather than on expiresIn.
 */
package com.tortevio.core.repositories.customer.data.loyaltyCard

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import java.util.Calendar
import java.util.Date

data class TokenInfo(
    @field:Json(name = "access_token")
    val accessToken: String,
    @field:Json(name = "token_type")
    val tokenType: String,
    @field:Json(name = "refresh_token")
    val refreshToken: String,
    @field:Json(name = "expires_in")
    val expiresIn: Long,
    @field:Json(name = "scope")
    val scope: String,
    val jti: String?,
    var expiredDate: Date?
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<TokenInfo> {
        override fun createFromParcel(parcel: Parcel): TokenInfo {
            return TokenInfo(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readLong(),
                parcel.readString()!!,
                parcel.readString(),
                parcel.readSerializable() as Date?
            )
        }

        override fun newArray(size: Int): Array<TokenInfo?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * A missing expiredDate counts as expired. Otherwise the current time is compared with it, and
     * because after() is strict, a token checked at exactly expiredDate is not yet expired.
     */
    fun isExpired(): Boolean {
        return if (expiredDate == null) {
            true
        } else {
            Calendar.getInstance().time.after(expiredDate)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order must match createFromParcel. jti and expiredDate may be null here.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(accessToken)
        parcel.writeString(tokenType)
        parcel.writeString(refreshToken)
        parcel.writeLong(expiresIn)
        parcel.writeString(scope)
        parcel.writeString(jti)
        parcel.writeSerializable(expiredDate)
    }
}
