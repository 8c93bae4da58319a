/*
 * Holds one measurement of a product: what kind it is, a unit code and a numeric value, each of
 * which may be null. It turns the unit code into a short label and divides a price by the value to
 * get a price per unit. It travels between Android components as a Parcelable; createFromParcel
 * must read fields in exactly the order writeToParcel writes them.
 */
package com.tortevio.core.repositories.search.data.dimension

import android.os.Parcel
import android.os.Parcelable
import java.math.RoundingMode
import java.text.DecimalFormat

data class Dimension(
        val type: DimensionType?,
        val unit: String?,
        val value: Double?
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<Dimension> {
        override fun createFromParcel(parcel: Parcel): Dimension {
            // Reads type, unit and value in the order writeToParcel wrote them; a leading 0 int
            // means the field was null.
            return Dimension(
                    if (parcel.readInt() == 0) {
                        null
                    } else {
                        // valueOf throws if the stored name no longer matches a DimensionType
                        // constant, so renaming a constant breaks reading parcels written before
                        // the rename.
                        DimensionType.valueOf(parcel.readString()!!)
                    },
                    parcel.readString(),
                    if (parcel.readInt() == 0) {
                        null
                    } else {
                        parcel.readDouble()
                    }
            )
        }

        override fun newArray(size: Int): Array<Dimension?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Maps the unit code to its display label, or null for an unknown code.
     */
    fun getUnitLabel() = mapOf("28" to "kg/m²",
            "LTR" to "l",
            "MTR" to "m",
            "KGM" to "kg",
            "GRM" to "g",
            "P1" to "%",
            "C62" to "pce"
    )[this.unit]

    /**
     * Returns null when value is null. Otherwise it divides the price by the value and rounds
     * half-up to two decimals, for example price 3.0 and value 2.0 give 1.5 and then "1.50". The
     * decimal separator follows the default locale.
     */
    fun getPriceQuantity(price: Float): String? =
        value?.let {
            DecimalFormat("0.00").apply { roundingMode = RoundingMode.HALF_UP }.format(price/it).toString()
        }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * A 0 or 1 marker goes before type and before value; unit is written as is, since writeString
     * accepts null.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (type == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeString(type.name)
        }
        parcel.writeString(unit)
        if (value == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(value)
        }
    }
}
