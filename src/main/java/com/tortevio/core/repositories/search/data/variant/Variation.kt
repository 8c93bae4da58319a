/*
 * Pairs a variation type with its optional list of values and writes both to a Parcel. Each
 * nullable field is preceded by an int flag, 1 if present and 0 if null. The enum is stored by
 * constant name and restored with valueOf, which throws if the name is not a VariationType
 * constant.
 */
package com.tortevio.core.repositories.search.data.variant

import android.os.Parcel
import android.os.Parcelable

data class Variation(
    val type: VariationType?,
    val values: List<VariationValue>?
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Variation> {
            override fun createFromParcel(parcel: Parcel): Variation {
                // Reads the type flag and name, then the values flag, size and each
                // VariationValue, in the order writeToParcel writes them. The !! relies on a name
                // always following a flag of 1.
                return Variation(
                    type = if (parcel.readInt() == 0) null else VariationType.valueOf(parcel.readString()!!),
                    values = if (parcel.readInt() == 0) null else parcel.readInt().let { size ->
                        ArrayList<VariationValue>(size).apply {
                            repeat(size) { add(VariationValue.CREATOR.createFromParcel(parcel)) }
                        }
                    }
                )
            }

            override fun newArray(size: Int): Array<Variation?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Writes the name, not the ordinal, so reordering the enum constants does not change what
        // is read back.
        type?.let {
            parcel.writeInt(1)
            parcel.writeString(type.name)
        } ?: parcel.writeInt(0)

        values?.let {
            parcel.writeInt(1)
            parcel.writeInt(it.size)
            it.forEach {
                it.writeToParcel(parcel, flags)
            }
        } ?: parcel.writeInt(0)
    }

    override fun describeContents(): Int {
        return 0
    }
}
