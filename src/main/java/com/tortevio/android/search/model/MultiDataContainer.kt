/*
 * Groups an optional source string with an optional list of DataContainers and moves them through
 * a Parcel. writeToParcel writes the string first, then the null flag, the size and each item.
 * CREATOR reads in exactly that order; changing one side without the other would misalign every
 * later read.
 */
package com.tortevio.android.search.model

import android.os.Parcel
import android.os.Parcelable
import java.util.ArrayList

data class MultiDataContainer(
        val source: String?,
        val dataContainers: List<DataContainers>?) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(source)
        // 0 marks a null list, otherwise 1 is followed by the size and the items
        if (dataContainers == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(dataContainers.size)
            dataContainers.forEach {
                it.writeToParcel(dest, flags)
            }
        }
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MultiDataContainer> = object : Parcelable.Creator<MultiDataContainer> {
            // The source string is read before the list flag. A zero flag gives null; otherwise
            // size items are read in turn, so an empty list comes back empty, not null.
            override fun createFromParcel(source: Parcel): MultiDataContainer = MultiDataContainer(
                    source.readString(),
                    if (source.readInt() == 0) null else {
                        val size = source.readInt()
                        ArrayList<DataContainers>(size).apply {
                            for (i in 0 until size) {
                                add(DataContainers.CREATOR.createFromParcel(source))
                            }
                        }
                    }
            )

            override fun newArray(size: Int): Array<MultiDataContainer?> = arrayOfNulls(size)
        }
        /**
         * This string constant is exposed to callers and is not used within this class.
         */
        const val NUTRITIONAL_PATTERN = "data_container_nutritional"
    }
}
