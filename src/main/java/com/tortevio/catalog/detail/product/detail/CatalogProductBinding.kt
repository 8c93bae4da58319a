/*
 * Pairs an operation id with an offer. It turns the offer's numeric strings into French-locale
 * currency text for display. The object is Parcelable: writeToParcel writes the id and then the
 * offer, and CREATOR reads them back in that same order.
 */
package com.tortevio.catalog.detail.product.detail

import android.os.Parcel
import android.os.Parcelable
import com.tortevio.catalog.model.OperationOffer
import java.text.NumberFormat
import java.util.Locale

class CatalogProductBinding(
    val operationId: String,
    val offer: OperationOffer,
) : Parcelable {

    val name get() = offer.title

    /**
     * The formatter is not written to the parcel; a new one is built for each instance, including
     * those rebuilt by createFromParcel.
     */
    private val currencyFormat: NumberFormat = NumberFormat.getCurrencyInstance(Locale.FRANCE).apply {
        maximumFractionDigits = 2
        isGroupingUsed = true
    }

    /**
     * Returns null when price is null or does not parse as a Double, for example text with a comma
     * decimal separator.
     */
    fun getPrice(): String? = offer.price?.toDoubleOrNull()?.let(currencyFormat::format)

    fun getOldPrice(): String? = offer.priceCrossed?.toDoubleOrNull()?.let(currencyFormat::format)

    val imageUrl get() = offer.imageUrl ?: ""

    fun getDiscount(): String? = when {
        // The percent field takes priority over the amount. It is cut down to an integer, so
        // "12.7" becomes "12%". A parsable percent below 1, such as "0.4", gives 0 and so null,
        // and moneyboxAmount is then never checked.
        offer.moneyboxPercent?.toDoubleOrNull() != null -> (offer.moneyboxPercent?.toDouble()?.toInt() ?: 0).takeIf { it != 0 }?.let { "$it%" }
        offer.moneyboxAmount?.toDoubleOrNull() != null -> currencyFormat.format(offer.moneyboxAmount?.toDouble())
        else -> null
    }

    fun hasUnit(): Boolean {
        val unit = offer.unit
        return !(unit.isNullOrEmpty() || unit.isBlank())
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(operationId)
        out.writeParcelable(offer, flags)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<CatalogProductBinding> {
        /**
         * A null string read from the parcel makes the !! throw, so the read order must match
         * writeToParcel.
         */
        override fun createFromParcel(parcel: Parcel) = CatalogProductBinding(
            parcel.readString()!!,
            parcel.readParcelable(CatalogProductBinding::class.java.classLoader)!!
        )

        override fun newArray(size: Int): Array<CatalogProductBinding?> = arrayOfNulls(size)
    }
}
