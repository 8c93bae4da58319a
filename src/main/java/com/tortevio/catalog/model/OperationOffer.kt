/*
 * Holds one catalog offer as text fields and makes it Parcelable by hand. toOperationOffer
 * converts an AppCatalogOffer into it.
 */
package com.tortevio.catalog.model

import android.os.Parcel
import android.os.Parcelable
import fr.tortevio.mobileapps.catalog.shared.v0.AppCatalogOffer

data class OperationOffer(
    val id: String,
    val title: String?,
    val price: String?,
    val priceCrossed: String?,
    val description: String?,
    val unit: String?,
    val moneyboxAmount: String?,
    val moneyboxPercent: String?,
    val cgv: String?,
    val imageUrl: String?
) : Parcelable {
    override fun describeContents(): Int = 0

    /**
     * Writes all ten fields as strings in declaration order. createFromParcel reads them back in
     * the same order, so adding or moving a field needs both changed together.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(title)
        parcel.writeString(price)
        parcel.writeString(priceCrossed)
        parcel.writeString(description)
        parcel.writeString(unit)
        parcel.writeString(moneyboxAmount)
        parcel.writeString(moneyboxPercent)
        parcel.writeString(cgv)
        parcel.writeString(imageUrl)
    }

    companion object CREATOR : Parcelable.Creator<OperationOffer> {
        /**
         * The first string is the id and must not be null: the !! throws NullPointerException if
         * it is. The other nine may be null.
         */
        override fun createFromParcel(parcel: Parcel): OperationOffer = OperationOffer(
            parcel.readString()!!,
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString()
        )

        override fun newArray(size: Int): Array<OperationOffer?> = arrayOfNulls(size)
    }
}

/**
 * Copies text fields as they are and turns price, priceCrossed and the two moneybox values into
 * text with toString. A null stays null through the safe call.
 */
fun AppCatalogOffer.toOperationOffer() = OperationOffer(
    id = id,
    title = title,
    price = price?.toString(),
    priceCrossed = priceCrossed?.toString(),
    description = description,
    unit = unit,
    moneyboxAmount = moneyboxAmount?.toString(),
    moneyboxPercent = moneyboxPercent?.toString(),
    cgv = cgv,
    imageUrl = imageUrl
)
