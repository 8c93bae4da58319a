/*
 * Models a loyalty card that can be passed between Android components through a Parcel.
 * writeToParcel writes the fields in a fixed order, and createFromParcel reads them back in that
 * same order. Each nullable nested object (balance, owner, tokenInfo) is preceded by an int flag,
 * 0 for absent and 1 for present, which tells the reader whether to call that object's CREATOR.
 * Helper methods derive answers from the card number and the token: whether a usable token exists,
 * whether the number is masked, and whether it starts with a set prefix.
 */
package com.tortevio.core.repositories.customer.data.loyaltyCard

import android.os.Parcel
import android.os.Parcelable
import com.tortevio.core.data.Amount
import java.util.Date
import java.util.Locale

data class LoyaltyCard(
    val id: String? = null,
    var cardNumber: String,
    val balance: Amount? = null,
    val owner: Owner? = null,
    // Defaults to the current date
    var lastBalanceChangeDatetime: Date? = Date(),
    val activated: Boolean = false,
    val locked: Boolean = false,
    var tokenInfo: TokenInfo? = null
) : Parcelable{

    /**
     * True only when tokenInfo is non-null and its access token has at least one character.
     */
    fun hasToken(): Boolean {
        return tokenInfo?.accessToken.isNullOrEmpty().not()
    }

    /**
     * Whether the [cardNumber] is masked with "x" characters
     */
    fun isObscured(): Boolean {
        // Lowercasing first lets an uppercase "X" count as a mask character too, so "12XX34" is
        // obscured.
        val cardNumberLowercase = cardNumber.toLowerCase(Locale.getDefault())
        return cardNumberLowercase.contains("x")
    }

    /**
     * A plain prefix match on the raw number, so a masked number keeps this result while its first
     * three characters stay unmasked.
     */
    fun isBeltalixCard() =
        cardNumber.startsWith(BELTALIX_START_NUMBER)


    companion object {
        const val BELTALIX_START_NUMBER = "049"

        @JvmField
        val CREATOR: Parcelable.Creator<LoyaltyCard> = object : Parcelable.Creator<LoyaltyCard> {

            override fun createFromParcel(parcel: Parcel): LoyaltyCard {
                // The reads must follow writeToParcel's order exactly. A 0 flag before balance,
                // owner or tokenInfo yields null and skips that nested read. cardNumber is
                // non-null, so reading a null there throws at the !!.
                return LoyaltyCard(
                    parcel.readString(),
                    parcel.readString()!!,
                    if (parcel.readInt() == 0) null else Amount.CREATOR.createFromParcel(parcel),
                    if (parcel.readInt() == 0) null else Owner.CREATOR.createFromParcel(parcel),
                    parcel.readSerializable() as Date?,
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    if (parcel.readInt() == 0) null else TokenInfo.CREATOR.createFromParcel(parcel)
                )
            }

            override fun newArray(size: Int): Array<LoyaltyCard?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(cardNumber)
        // The 0/1 flag lets createFromParcel tell a missing balance apart from one whose fields
        // are written inline after it.
        if (balance == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            balance.writeToParcel(parcel, flags)
        }
        if (owner == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            owner.writeToParcel(parcel, flags)
        }
        parcel.writeSerializable(lastBalanceChangeDatetime)
        parcel.writeInt(if (activated) 1 else 0)
        parcel.writeInt(if (locked) 1 else 0)
        if (tokenInfo == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            tokenInfo!!.writeToParcel(parcel, flags)
        }
    }
}
