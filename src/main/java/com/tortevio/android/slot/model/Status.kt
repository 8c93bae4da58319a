/*
 * Carries a status value with an optional list of reasons and writes it to a Parcel and back. Both
 * directions use one fixed order: the value string, a 0/1 flag for whether reasons is null, then
 * the count and each Reason written by its own writeToParcel.
 */
package com.tortevio.android.slot.model

import android.os.Parcel
import android.os.Parcelable

/**
 * Статус
 *
 * @param value значение статуса
 * @param reasons список причин
 */
data class Status(
    val value: String,
    val reasons: List<Reason>?
) : Parcelable {

    /**
     * @suppress
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * @suppress
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            writeString(value)
            // A leading 0 marks a null list. An empty list writes 1 and then a count of 0, so null
            // and empty stay distinct after reading.
            if (reasons == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(reasons.size)
                reasons.forEach {
                    it.writeToParcel(this, flags)
                }
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<Status> {
        override fun createFromParcel(parcel: Parcel): Status {
            val value = parcel.readString()
            val reasons: ArrayList<Reason>?
            if (parcel.readInt() == 0) {
                reasons = null
            } else {
                val count = parcel.readInt()
                reasons = ArrayList(count)
                for (i in 0 until count) {
                    reasons.add(Reason.CREATOR.createFromParcel(parcel))
                }
            }
            // Because value is non-nullable, a null string read back fails here with a
            // NullPointerException.
            return Status(value!!, reasons)
        }

        override fun newArray(size: Int): Array<Status?> = arrayOfNulls(size)
    }

}
