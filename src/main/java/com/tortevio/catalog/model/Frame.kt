/*
 * Frame is a Parcelable data class for an offer's rectangle (x, y, width, height, z-index) plus
 * optional offer metadata strings and a nested RelativeFrame. writeToParcel and the private Parcel
 * constructor must walk the fields in exactly the same sequence, which is constructor declaration
 * order. Strings go straight into the parcel, while each nullable Int and the RelativeFrame is
 * preceded by an int presence flag. CREATOR is the entry point Android uses to rebuild instances.
 */
package com.tortevio.catalog.model

import android.os.Parcel
import android.os.Parcelable

data class Frame(
    val CUG: String? = null,
    val EAN: String? = null,
    val batchManagment: String? = null,
    val endsOn: String? = null,
    val freeMechanical: String? = null,
    val height: Int?,
    val offerID: String?,
    val relativeFrame: RelativeFrame?,
    val startsOn: String? = null,
    val width: Int?,
    val x: Int?,
    val y: Int?,
    val zindex: Int? = null
) : Parcelable {
    // Nullable values are written as a presence flag (0/1) followed by the value.
    private constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else RelativeFrame.CREATOR.createFromParcel(parcel),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt()
    )

    /**
     * Any field added or reordered here must be changed identically in the Parcel constructor; a
     * mismatch shifts every later read and yields wrong values rather than an error.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(CUG)
        parcel.writeString(EAN)
        parcel.writeString(batchManagment)
        parcel.writeString(endsOn)
        parcel.writeString(freeMechanical)
        // For example, height = 40 writes 1 then 40, and a null height writes only 0, so the
        // reader consumes one or two ints accordingly.
        if (height == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(height)
        }
        parcel.writeString(offerID)
        if (relativeFrame == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The nested frame is written inline rather than as a separate Parcelable, so the
            // reader must call RelativeFrame.CREATOR directly, as the constructor does.
            relativeFrame.writeToParcel(parcel, flags)
        }
        parcel.writeString(startsOn)
        if (width == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(width)
        }
        if (x == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(x)
        }
        if (y == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(y)
        }
        if (zindex == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(zindex)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Frame> {
        override fun createFromParcel(parcel: Parcel): Frame {
            return Frame(parcel)
        }

        override fun newArray(size: Int): Array<Frame?> {
            return arrayOfNulls(size)
        }
    }
}
