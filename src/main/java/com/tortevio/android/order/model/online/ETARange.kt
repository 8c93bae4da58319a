/*
 * Holds an optional lower and upper Duration bound for an estimate and parcels both through Java
 * serialization.
 */
package com.tortevio.android.order.model.online

import android.os.Parcel
import android.os.Parcelable
import java.time.Duration

data class ETARange(val lower: Duration?, val upper: Duration?) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readSerializable() as Duration?,
        parcel.readSerializable() as Duration?
    ) {
    }

    companion object CREATOR : Parcelable.Creator<ETARange> {
        override fun createFromParcel(parcel: Parcel) = ETARange(parcel)

        override fun newArray(size: Int) = arrayOfNulls<ETARange>(size)
    }

    /**
     * Lower is written before upper to match the constructor's read order; a null bound is
     * serialized as null and read back as null, so no presence flag is needed.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeSerializable(lower)
        parcel.writeSerializable(upper)
    }

    override fun describeContents(): Int {
        return 0
    }
}
