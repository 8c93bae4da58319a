/*
 * Describes a placed frame with position, size, stacking index, several string attributes and an
 * optional nested RelativeFrame, and lets it pass through an Android Parcel. writeToParcel and the
 * creator walk the fields in one fixed order. Strings are written directly, and each nullable Int
 * is written as a 1 or 0 flag followed by its value. The nested frame is written as a flag
 * followed by its own parcel layout. A change to either side must be mirrored on the other, or
 * every later read is misaligned.
 */
package com.tortevio.core.repositories.store.data

import android.os.Parcel
import android.os.Parcelable

data class Frame(
    val CUG: String?,
    val EAN: String?,
    val batchManagment: String?,
    val endsOn: String?,
    val freeMechanical: String?,
    val height: Int?,
    val offerID: Int?,
    val relativeFrame: RelativeFrame?,
    val startsOn: String?,
    val width: Int?,
    val x: Int?,
    val y: Int?,
    val zindex: Int?
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            // writeString accepts null itself, so the string fields need no presence flag.
            writeString(CUG)
            writeString(EAN)
            writeString(batchManagment)
            writeString(endsOn)
            writeString(freeMechanical)
            // A height of 120 writes 1 then 120; a null height writes only 0, so the reader skips
            // its value read.
            if (height != null) {
                writeInt(1)
                writeInt(height)
            } else {
                writeInt(0)
            }
            if (offerID != null) {
                writeInt(1)
                writeInt(offerID)
            } else {
                writeInt(0)
            }
            if (relativeFrame != null) {
                writeInt(1)
                // The nested frame writes its fields inline into the same parcel after the flag,
                // so the reader must call RelativeFrame.CREATOR at exactly this position.
                relativeFrame.writeToParcel(this, flags)
            } else {
                writeInt(0)
            }
            // startsOn sits between relativeFrame and width rather than with the other strings,
            // and the reader keeps that same position.
            writeString(startsOn)
            if (width != null) {
                writeInt(1)
                writeInt(width)
            } else {
                writeInt(0)
            }
            if (x != null) {
                writeInt(1)
                writeInt(x)
            } else {
                writeInt(0)
            }
            if (y != null) {
                writeInt(1)
                writeInt(y)
            } else {
                writeInt(0)
            }
            if (zindex != null) {
                writeInt(1)
                writeInt(zindex)
            } else {
                writeInt(0)
            }
        }
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<Frame> = object : Parcelable.Creator<Frame> {
            override fun createFromParcel(parcel: Parcel): Frame {
                // Reads follow argument order, which mirrors writeToParcel; a 0 flag skips the
                // value read, so the stream stays aligned.
                return Frame(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    if (parcel.readInt() == 0) null else RelativeFrame.CREATOR.createFromParcel(
                        parcel
                    ),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    if (parcel.readInt() == 0) null else parcel.readInt()
                )
            }

            override fun newArray(size: Int): Array<Frame?> {
                return arrayOfNulls(size)
            }
        }
    }


}
