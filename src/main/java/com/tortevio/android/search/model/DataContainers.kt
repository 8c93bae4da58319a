/*
 * Carries optional values and a nullable list of Attribute items, and flattens them into an
 * Android Parcel and back. writeToParcel and Creator.createFromParcel must handle the fields in
 * the same order. A 0/1 int flag comes before each nullable number or list, so the reader knows
 * whether a value follows.
 */
package com.tortevio.android.search.model

import android.os.Parcel
import android.os.Parcelable

data class DataContainers(
    val type: String?,
    val group: String?,
    val section: String?,
    val ranking: Int?,
    val attributes: List<Attribute>?,
) : Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(type)
        dest.writeString(group)
        dest.writeString(section)
        // A nullable Int is written with a presence flag: ranking 5 writes 1 then 5, and null
        // writes only 0.
        if (ranking == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(ranking)
        }
        if (attributes == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // The size goes first so the reader knows how many Attribute entries to decode; an
            // empty list writes 1 then 0 and comes back as an empty list, not null.
            dest.writeInt(attributes.size)
            attributes.forEach { it.writeToParcel(dest, flags) }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<DataContainers> {
        override fun createFromParcel(source: Parcel): DataContainers {
            val type = source.readString()
            val group = source.readString()
            val section = source.readString()
            val ranking = if (source.readInt() != 0) source.readInt() else null
            val attributes = if (source.readInt() != 0) {
                val size = source.readInt()
                buildList<Attribute>(size) {
                    repeat(size) {
                        add(Attribute.CREATOR.createFromParcel(source))
                    }
                }
            } else {
                null
            }

            return DataContainers(type, group, section, ranking, attributes)
        }

        override fun newArray(size: Int): Array<DataContainers?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DataContainers> = Creator()
    }
}
