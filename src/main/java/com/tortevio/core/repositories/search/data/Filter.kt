/*
 * Holds one search filter and its list of values, and moves it through a Parcel. The private
 * constructor mirrors writeToParcel field by field, so the order of reads and writes must stay in
 * step.
 */
package com.tortevio.core.repositories.search.data

import android.os.Parcel
import android.os.Parcelable

data class Filter(val id: String, val multiSelect: Boolean, val name: String, val operator: String?, val template: String?, val type: String, val values: List<Value>) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Filter> = object : Parcelable.Creator<Filter> {
            override fun createFromParcel(source: Parcel): Filter = Filter(source)
            override fun newArray(size: Int): Array<Filter?> = arrayOfNulls(size)
        }
    }

    /**
     * The !! reads are for id, name and type, which writeToParcel always writes from non-null
     * properties. values has no null marker: it is a count followed by that many Value entries, so
     * an empty list is written as a count of 0.
     */
    private constructor(source: Parcel) : this(
            source.readString()!!,
            source.readInt() != 0, // boolean
            source.readString()!!,
            source.readString(),
            source.readString(),
            source.readString()!!,
            List(source.readInt()) { Value.CREATOR.createFromParcel(source) }
    )

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(id)
        writeInt(if (multiSelect) 1 else 0) // boolean
        writeString(name)
        writeString(operator)
        writeString(template)
        writeString(type)
        writeInt(values.size)
        values.forEach { it.writeToParcel(this, flags) }
    }
}
