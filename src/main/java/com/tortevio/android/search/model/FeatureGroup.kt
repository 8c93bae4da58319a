/*
 * Groups an optional list of Feature items under an optional id and label with a FeatureGroupType,
 * and writes them to a Parcel. It is a plain class, not a data class, so equals and hashCode
 * compare by reference. Each Feature is written with its own writeToParcel and read back through
 * Feature.CREATOR in the same sequence.
 */
package com.tortevio.android.search.model

import android.os.Parcel
import android.os.Parcelable

class FeatureGroup(
    val features: List<Feature>?,
    val id: String?,
    val label: String?,
    val type: FeatureGroupType = FeatureGroupType.UNKNOWN,
) : Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (features == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(features.size)
            features.forEach { it.writeToParcel(dest, flags) }
        }
        dest.writeString(id)
        dest.writeString(label)
        dest.writeString(type.name)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<FeatureGroup> {
        override fun createFromParcel(source: Parcel): FeatureGroup {
            val features = if (source.readInt() != 0) {
                val size = source.readInt()
                buildList<Feature>(size) {
                    repeat(size) {
                        add(Feature.CREATOR.createFromParcel(source))
                    }
                }
            } else null
            val id = source.readString()
            val label = source.readString()
            // A null name fails at !! and an unknown name makes valueOf throw.
            val type = FeatureGroupType.valueOf(source.readString()!!)

            return FeatureGroup(
                features = features,
                id = id,
                label = label,
                type = type,
            )
        }

        override fun newArray(size: Int): Array<FeatureGroup?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FeatureGroup> = Creator()
    }
}
