/*
 * Carries one data container (type, group, section, ranking and a list of attributes) across a
 * Parcel. The private constructor reads fields in exactly the order writeToParcel writes them, so
 * the two must always change together.
 */
package com.tortevio.core.repositories.search.data

import android.os.Parcel
import android.os.Parcelable

data class DataContainers(val type: String?, val group: String?, val section: String?, val ranking: Int?, val attributes: List<Attribute>?) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DataContainers> = object : Parcelable.Creator<DataContainers> {
            override fun createFromParcel(source: Parcel): DataContainers = DataContainers(source)
            override fun newArray(size: Int): Array<DataContainers?> = arrayOfNulls(size)
        }
    }

    /**
     * Kotlin evaluates these arguments left to right, which keeps the reads in step with the
     * writes. For ranking and attributes, a leading int of 0 means null; otherwise the value
     * follows, or a count followed by that many Attribute entries.
     */
    private constructor(source: Parcel) : this(
            source.readString(),
            source.readString(),
            source.readString(),
            if (source.readInt() == 0) null else source.readInt(),
            if (source.readInt() == 0) null else List(source.readInt()) { Attribute.CREATOR.createFromParcel(source) }
    )

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(type)
        writeString(group)
        writeString(section)
        if (ranking == null) writeInt(0) else {
            writeInt(1)
            writeInt(ranking)
        }
        if (attributes == null) writeInt(0)
        else {
            writeInt(1)
            writeInt(attributes.size)
            attributes.forEach { it.writeToParcel(this, flags) }
        }
    }
}
