/*
 * Holds a store's working-hours interval as two LocalTime values and writes them with Java
 * serialization, start then end. createFromParcel reads them back in that same order and casts
 * each one to LocalTime.
 */
package com.tortevio.android.store.model

import android.os.Parcel
import android.os.Parcelable

import java.time.LocalTime

/**
 * Описание расписания работы магазинов
 */
data class Schedule(
    val start: LocalTime,
    val end: LocalTime
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<Schedule> {
        override fun createFromParcel(parcel: Parcel): Schedule {
            // Arguments are evaluated left to right, so the first serialized value becomes start.
            return Schedule(parcel.readSerializable() as LocalTime, parcel.readSerializable() as LocalTime)
        }

        override fun newArray(size: Int): Array<Schedule?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            writeSerializable(start)
            writeSerializable(end)
        }
    }

}
