/*
 * Holds an optional measurement made of a type, a unit code and a numeric value. It maps the unit
 * code to a display label and derives a price per unit from the value. When parcelled, the enum
 * and the Double each get a 0/1 flag first, while unit relies on writeString's own null handling.
 */
package com.tortevio.android.search.model

import android.os.Parcel
import android.os.Parcelable
import java.math.RoundingMode
import java.text.DecimalFormat

data class Dimension(
    val type: DimensionType?,
    val unit: String?,
    val value: Double?,
) : Parcelable {
    /**
     * Returns null for any unit code missing from unitLabels, including a null unit.
     */
    val unitLabel: String?
        get() = unitLabels[unit]

    /**
     * Divides price by value and formats the result to two decimals with HALF_UP, using the
     * default locale's separator: price 10f and value 4.0 give 2.5, formatted as "2.50". Returns
     * null when value is null.
     */
    fun getPriceQuantity(price: Float) = value?.let {
        DecimalFormat("0.00")
            .apply { roundingMode = RoundingMode.HALF_UP }
            .format(price / value)
            .toString()
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (type == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeString(type.name)
        }
        dest.writeString(unit)
        if (value == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeDouble(value)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<Dimension> {
        override fun createFromParcel(source: Parcel): Dimension {
            val type = if (source.readInt() != 0) DimensionType.valueOf(source.readString()!!) else null
            val unit = source.readString()
            val value = if (source.readInt() != 0) source.readDouble() else null

            return Dimension(
                type = type,
                unit = unit,
                value = value,
            )
        }

        override fun newArray(size: Int): Array<Dimension?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Dimension> = Creator()

        private val unitLabels
            get() = mapOf(
                "28" to "kg/m\u00b2",
                "LTR" to "l",
                "MTR" to "m",
                "KGM" to "kg",
                "GRM" to "g",
                "P1" to "%",
                "C62" to "pce",
            )
    }
}
