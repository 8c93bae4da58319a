/*
 * Weekly opening hours: a week holds its days, and each day holds its day of week, its opening and
 * closing times and a list of breaks. Both types parcel by hand, and each reader must take its
 * fields in exactly the order its writer wrote them.
 */
package com.tortevio.android.store.model

import android.os.Parcel
import android.os.Parcelable
import java.time.DayOfWeek
import java.time.LocalTime

data class ScheduleWeek(
    val scheduleDays: List<ScheduleDay>
) : Parcelable {

    override fun describeContents(): Int = 0

    /**
     * The size goes first so that createFromParcel can build a list of that length; an empty week
     * writes just 0.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(scheduleDays.size)
        scheduleDays.forEach { it.writeToParcel(parcel, flags) }
    }

    companion object CREATOR : Parcelable.Creator<ScheduleWeek> {
        override fun createFromParcel(parcel: Parcel): ScheduleWeek =
            ScheduleWeek(List(parcel.readInt()) { ScheduleDay.createFromParcel(parcel) })

        override fun newArray(size: Int): Array<ScheduleWeek?> = arrayOfNulls(size)
    }
}

data class ScheduleDay(
    val dayOfWeek: DayOfWeek,
    val opening: LocalTime,
    val closed: LocalTime,
    val breaks: List<Schedule>
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeSerializable(dayOfWeek)
        parcel.writeSerializable(opening)
        parcel.writeSerializable(closed)
        // writeTypedList of this non-null list writes its size, so createTypedArrayList returns a
        // list on reading, which the !! relies on.
        parcel.writeTypedList(breaks)
    }

    companion object CREATOR : Parcelable.Creator<ScheduleDay> {
        override fun createFromParcel(parcel: Parcel): ScheduleDay = ScheduleDay(
            parcel.readSerializable() as DayOfWeek,
            parcel.readSerializable() as LocalTime,
            parcel.readSerializable() as LocalTime,
            parcel.createTypedArrayList(Schedule)!!
        )

        override fun newArray(size: Int): Array<ScheduleDay?> = arrayOfNulls(size)
    }
}
