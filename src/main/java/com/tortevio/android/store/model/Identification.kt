/*
 * A UUID paired with a nullable reference string, parcelled by hand field by field.
 */
package com.tortevio.android.store.model

import android.os.Parcel
import android.os.Parcelable
import java.util.UUID

data class Identification(
    val uuid: UUID,
    val storeReferenceAuchan: String?
) : Parcelable {

    override fun describeContents(): Int = 0

    /**
     * The UUID is written as a Serializable and then the string; createFromParcel reads them back
     * in this same order, so both sides must change together.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeSerializable(uuid)
        parcel.writeString(storeReferenceAuchan)
    }

    companion object CREATOR : Parcelable.Creator<Identification> {
        override fun createFromParcel(parcel: Parcel): Identification =
            Identification(parcel.readSerializable() as UUID, parcel.readString())

        override fun newArray(size: Int): Array<Identification?> = arrayOfNulls(size)
    }
}
