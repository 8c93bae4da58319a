/*
 * Parcelable facet value that can nest child values, so a whole tree is written depth-first into
 * one parcel. The reading and writing sides must mirror each other exactly.
 */
package com.tortevio.android.search.model

import android.os.Parcel
import android.os.Parcelable

import java.util.ArrayList

data class Value(
    val id : String,
    val label: String,
    val numberOfResults: Int,
    var selected : Boolean,
    val children : List<Value>?
) : Parcelable {
    /**
     * Restores the tree recursively: after the presence flag come the child count and then each
     * full child through CREATOR. A value with two leaf children reads flag 1, size 2, then two
     * complete records. Both id and label are asserted non-null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readInt() != 0,
        when(parcel.readInt()) {
            0 -> null
            else -> {
                val size = parcel.readInt()
                ArrayList<Value>(size).apply { repeat(size) { add(CREATOR.createFromParcel(parcel)) } }
            }
        }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(label)
        parcel.writeInt(numberOfResults)
        // The Boolean is stored as an Int because the reader compares it against 0.
        parcel.writeInt(if (selected) 1 else 0)
        // Null children and empty children stay distinct. Null writes only 0, while an empty list
        // writes 1 and then size 0.
        if (children == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(children.size)
            children.forEach { it.writeToParcel(parcel, flags) }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Value> {

        override fun createFromParcel(parcel: Parcel): Value {
            return Value(parcel)
        }

        override fun newArray(size: Int): Array<Value?> {
            return arrayOfNulls(size)
        }
    }

}
