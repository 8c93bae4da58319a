/*
 * Carries an image's formats and type string through an Android Parcel and can pick the widest
 * format. writeToParcel writes a presence flag, the list size, each Format and then the type.
 * CREATOR reads these back in the same order, so the two must change together.
 */
package com.tortevio.android.search.model

import android.os.Parcel
import android.os.Parcelable
import java.util.ArrayList

data class Image(val formats: List<Format>?, val type: String?) : Parcelable {

    /**
     * Returns the format with the largest width, keeping the first one on a tie, or null when
     * formats is null or empty.
     */
    fun maxFormat() = formats?.maxByOrNull { it.width }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // 0 marks a null list, otherwise 1 is followed by the size and the items
        if (formats == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(formats.size)
            formats.forEach {
                it.writeToParcel(dest, flags)
            }
        }
        dest.writeString(type)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = object: Parcelable.Creator<Image> {
            override fun createFromParcel(source: Parcel): Image {
                // Only a flag of exactly 0 yields a null list; any other value is taken to mean a
                // size and items follow.
                return Image(if (source.readInt() == 0) null else {
                    val size = source.readInt()
                    ArrayList<Format>(size).apply {
                        for (i in 0 until size) {
                            add(Format.CREATOR.createFromParcel(source))
                        }
                    }
                },
                    source.readString())
            }

            override fun newArray(size: Int): Array<Image?> = arrayOfNulls(size)
        }
    }
}
