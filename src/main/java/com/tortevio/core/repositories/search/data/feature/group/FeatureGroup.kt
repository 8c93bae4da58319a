/*
 * Collects Feature objects under an optional id, label and FeatureGroupType. It is a plain class,
 * not a data class, so two groups with the same contents are equal only when they are the same
 * instance. Parcelling nests Feature, FeatureImage and FeatureFormat writes inside this one, and
 * each level needs its writer and reader to stay in step.
 */
package com.tortevio.core.repositories.search.data.feature.group

import android.os.Parcel
import android.os.Parcelable

class FeatureGroup(
        val features: List<Feature>?,
        val id: String?,
        val label: String?,
        val type: FeatureGroupType? = FeatureGroupType.UNKNOWN
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<FeatureGroup> {
        override fun createFromParcel(parcel: Parcel): FeatureGroup {
            return FeatureGroup(
                    if (parcel.readInt() == 0) {
                        null
                    } else {
                        // size followed by the features, without per-item markers
                        val size = parcel.readInt()
                        ArrayList<Feature>(size).apply {
                            repeat(size) { add(Feature.createFromParcel(parcel)) }
                        }
                    },
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) {
                        null
                    } else {
                        // Throws if the stored name is not a FeatureGroupType constant; type is
                        // null only when its marker was 0.
                        FeatureGroupType.valueOf(parcel.readString()!!)
                    }
            )
        }

        override fun newArray(size: Int): Array<FeatureGroup?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (features == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // Each Feature writes itself in line after this count, and Feature.createFromParcel
            // reads them back in the same order.
            parcel.writeInt(features.size)
            for (feature in features) {
                feature.writeToParcel(parcel, flags)
            }
        }
        parcel.writeString(id)
        parcel.writeString(label)
        if (type == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeString(type.name)
        }
    }
}
