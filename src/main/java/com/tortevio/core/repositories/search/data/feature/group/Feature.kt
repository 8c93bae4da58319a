/*
 * Describes one product feature: its id, label, text values, optional images and a FeatureType. A
 * Feature can sit inside a FeatureGroup and can hold FeatureImage objects, which in turn hold
 * FeatureFormat objects. It is passed through a Parcel by hand: writeToParcel and createFromParcel
 * must visit fields in the same order, with a 0/1 marker before each nullable field.
 */
package com.tortevio.core.repositories.search.data.feature.group

import android.os.Parcel
import android.os.Parcelable

data class Feature(
        val featureValues: List<String>,
        val id: String,
        val images: List<FeatureImage>?,
        val label: String,
        val type: FeatureType? = FeatureType.UNKNOWN
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<Feature> {
        override fun createFromParcel(parcel: Parcel): Feature {
            // Field order is featureValues, id, images, label, type, matching writeToParcel.
            return Feature(
                    parcel.createStringArrayList()!!,
                    parcel.readString()!!,
                    if (parcel.readInt() == 0) {
                        null
                    } else {
                        // size followed by the images, without per-item markers
                        val size = parcel.readInt()
                        ArrayList<FeatureImage>(size).apply {
                            repeat(size) { add(FeatureImage.createFromParcel(parcel)) }
                        }
                    },
                    parcel.readString()!!,
                    if (parcel.readInt() == 0) {
                        null
                    } else {
                        // Throws on a stored name that is not a FeatureType constant.
                        FeatureType.valueOf(parcel.readString()!!)
                    }
            )
        }

        override fun newArray(size: Int): Array<Feature?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeStringList(featureValues)
        parcel.writeString(id)
        if (images == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The count must come before the images because the reader sizes its loop from it;
            // each image writes its own fields in line.
            parcel.writeInt(images.size)
            for (image in images) {
                image.writeToParcel(parcel, flags)
            }
        }
        parcel.writeString(label)
        if (type == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeString(type.name)
        }
    }
}
