/*
 * Wraps an optional list of FeatureFormat renditions for one image. It writes a null marker, a
 * count and then each format in line, and createFromParcel reads the same sequence back. Feature
 * embeds these writes inside its own parcel layout.
 */
package com.tortevio.core.repositories.search.data.feature.group

import android.os.Parcel
import android.os.Parcelable

data class FeatureImage(
        val formats: List<FeatureFormat>?
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<FeatureImage> {
        override fun createFromParcel(parcel: Parcel): FeatureImage {
            return FeatureImage(
                    if (parcel.readInt() == 0) {
                        null
                    } else {
                        // size followed by the formats, without per-item markers
                        val size = parcel.readInt()
                        ArrayList<FeatureFormat>(size).apply {
                            repeat(size) { add(FeatureFormat.createFromParcel(parcel)) }
                        }
                    }
            )
        }

        override fun newArray(size: Int): Array<FeatureImage?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (formats == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // Writes the size before the formats so the reader knows how many records to take.
            parcel.writeInt(formats.size)
            for (format in formats) {
                format.writeToParcel(parcel, flags)
            }
        }
    }
}
