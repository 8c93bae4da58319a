/*
 * Groups a list of data containers under a nullable source string. It parcels the source first,
 * then a presence int, then a count followed by each container in turn. Unlike the other classes,
 * it has no private constructor: CREATOR reads the fields inline.
 */
package com.tortevio.core.repositories.search.data

import android.os.Parcel
import android.os.Parcelable

data class MultiDataContainer(val source: String?, val dataContainers: List<DataContainers>?) : Parcelable {

    companion object {
        const val NUTRITIONAL_PATTERN = "data_container_nutritional"

        @JvmField
        val CREATOR: Parcelable.Creator<MultiDataContainer> = object : Parcelable.Creator<MultiDataContainer> {
            override fun createFromParcel(source: Parcel): MultiDataContainer =
                    MultiDataContainer(source.readString(), if (source.readInt() == 0) null else List(source.readInt()) { DataContainers.CREATOR.createFromParcel(source) })

            override fun newArray(size: Int): Array<MultiDataContainer?> = arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(source)
        if (dataContainers == null) writeInt(0)
        else {
            writeInt(1)
            writeInt(dataContainers.size)
            dataContainers.forEach { it.writeToParcel(this, flags) }
        }
    }
}
