/*
 * Records one state change, with two timestamps and optional final and initial states, and carries
 * it through Android Parcels. Both LocalDateTime values go through Java serialization. Each
 * optional state is then written as a 0/1 presence int, followed by that state's own parcel data
 * when present. The Creator reads the same sequence back in the same order.
 */
package com.tortevio.android.order.model.online

import android.os.Parcel
import android.os.Parcelable
import java.time.LocalDateTime

/**
 * Objet représentatif d'un changement d'état.
 *
 * @property date Date de l'entrée.
 * @property effectiveDate Date effective du changement.
 * @property finalState État final.
 * @property initialState État initial.
 */
data class StateHistory(
        val date: LocalDateTime,
        val effectiveDate: LocalDateTime,
        val finalState: FinalState?,
        val initialState: InitialState?
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<StateHistory> = Creator()
    }

    class Creator : Parcelable.Creator<StateHistory> {
        /**
         * Casting to the non-null LocalDateTime type throws if the parcel holds null or another
         * type at that position. The date is read before effectiveDate, as in writeToParcel.
         */
        override fun createFromParcel(parcel: Parcel): StateHistory = StateHistory(
                parcel.readSerializable() as LocalDateTime,
                parcel.readSerializable() as LocalDateTime,
                parcel.readInt().let { if(it == 0) null else FinalState.CREATOR.createFromParcel(parcel) },
                parcel.readInt().let { if(it == 0) null else InitialState.CREATOR.createFromParcel(parcel) }
        )

        override fun newArray(size: Int): Array<StateHistory?> = arrayOfNulls(size)
    }

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.apply {
            writeSerializable(date)
            writeSerializable(effectiveDate)
            // finalState is written before initialState, and createFromParcel reads them in that
            // order. A 0 marker means no further data is written for that state.
            if(finalState == null) {
                writeInt(0)
            } else {
                writeInt(1)
                finalState.writeToParcel(this, flags)
            }
            if(initialState == null) {
                writeInt(0)
            } else {
                writeInt(1)
                initialState.writeToParcel(this, flags)
            }
        }
    }
}
