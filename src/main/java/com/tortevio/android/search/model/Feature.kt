/*
 * Describes one feature with its values, id, optional FeatureImage list, label and FeatureType,
 * and writes all of it to a Parcel. The reader mirrors the writer field by field. Any new field
 * must therefore go at the same position in both.
 */
package com.tortevio.android.search.model

import android.os.Parcel
import android.os.Parcelable

data class Feature(
    val featureValues: List<String>,
    val id: String,
    val images: List<FeatureImage>?,
    val label: String,
    val type: FeatureType = FeatureType.UNKNOWN,
) : Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeStringList(featureValues)
        dest.writeString(id)
        if (images == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // The size comes before the images so the reader can rebuild exactly that many through
            // FeatureImage.CREATOR.
            dest.writeInt(images.size)
            images.forEach { it.writeToParcel(dest, flags) }
        }
        dest.writeString(label)
        dest.writeString(type.name)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<Feature> {
        override fun createFromParcel(source: Parcel): Feature {
            // featureValues, id and label are required: a null read from the parcel fails at !!,
            // and an unknown type name makes valueOf throw.
            val featureValues = source.createStringArrayList()!!
            val id = source.readString()!!
            val images = if (source.readInt() != 0) {
                val size = source.readInt()
                buildList<FeatureImage>(size) {
                    repeat(size) {
                        add(FeatureImage.CREATOR.createFromParcel(source))
                    }
                }
            } else {
                null
            }
            val label = source.readString()!!
            val type = FeatureType.valueOf(source.readString()!!)

            return Feature(
                featureValues = featureValues,
                id = id,
                images = images,
                label = label,
                type = type,
            )
        }

        override fun newArray(size: Int): Array<Feature?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Feature> = Creator()
    }
}
