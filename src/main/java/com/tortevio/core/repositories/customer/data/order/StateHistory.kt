/*
 * StateHistory turns a state change record into a Parcel: first two dates as Serializable values,
 * then each optional state as an int flag (0 absent, 1 present). A present state's own parcel data
 * follows its flag. createFromParcel reads the same sequence and hands the parcel to FinalState or
 * InitialState's CREATOR only after a flag of 1, so writer and reader must stay in step.
 */
package com.tortevio.core.repositories.customer.data.order

import android.os.Parcel
import android.os.Parcelable

import java.util.Date

data class StateHistory(val date: Date, val effectiveDate: Date, val finalState: FinalState?, val initialState: InitialState?) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeSerializable(date)
        parcel.writeSerializable(effectiveDate)
        // The flag must come before the nested data, because the reader decides from it whether
        // any state bytes follow.
        if(finalState == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            finalState.writeToParcel(parcel, flags)
        }
        if(initialState == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            initialState.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<StateHistory> {
        override fun createFromParcel(parcel: Parcel): StateHistory {
            // Kotlin evaluates these arguments left to right, which keeps each flag read just
            // ahead of the state it guards. A value that is not a Date makes the cast throw.
            return StateHistory(
                parcel.readSerializable() as Date,
                parcel.readSerializable() as Date,
                if (parcel.readInt() == 0) null else FinalState.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else InitialState.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<StateHistory?> {
            return arrayOfNulls(size)
        }
    }
}
