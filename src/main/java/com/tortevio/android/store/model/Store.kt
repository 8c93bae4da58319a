/*
 * Holds a store's data in parcelable form and works out whether the store is open right now.
 * computeOpeningState takes the current local time. A special schedule dated today takes priority;
 * otherwise the entry for today's weekday in the weekly schedule is used. The result is an
 * OpeningState holding either an "open until" text with the closing time or a closed text.
 * writeToParcel and Creator.createFromParcel must handle the fields in the same order. Nested
 * objects write themselves inline, and each list is preceded by its size.
 */
package com.tortevio.android.store.model

import android.os.Parcel
import android.os.Parcelable
import app.util.isTimeInRange
import com.tortevio.core.repositories.place.data.Service
import com.tortevio.android.store.model.place.Address
import com.tortevio.android.store.repository.PhysicalStoreType
import com.tortevio.core.TextResource
import resources.OpeningTextIds
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter

data class Store(
    val identification: Identification,
    val name: String,
    val type: PhysicalStoreType,
    val openingSchedule: ScheduleWeek,
    val specialSchedule: List<SpecialSchedule>,
    val address: Address,
    val phone: String?,
    val services: List<Service>,
    val fuel: List<Fuel>
): Parcelable {

    // Opening state from a special schedule matching the given date, or null when none applies
    private fun isADayExceptional(day: LocalDateTime): OpeningState? {
        // Only the first special schedule whose date equals the given date is used, so later
        // entries for the same date are ignored.
        val daySchedule = specialSchedule.find { it.date == day.toLocalDate() }
        daySchedule?.let {
            // An Open special day reports open until its closing time while the current time is
            // within its hours; outside them, and for any other kind, the day is closed.
            return when (daySchedule) {
                is SpecialSchedule.Open if day.toLocalTime().isTimeInRange(daySchedule.opening, daySchedule.closed) -> {
                    // The closing time is formatted as 24-hour "HH:mm", so 9:05 becomes "09:05"
                    // and 18:30 becomes "18:30" in the "open until" text.
                    val closedTime = daySchedule.closed.format(DateTimeFormatter.ofPattern("HH:mm"))
                    OpeningState(
                        true,
                        TextResource.Formatted(OpeningTextIds.openUntil, closedTime)
                    )
                }
                else -> {
                    OpeningState(
                        false,
                        TextResource.NoArgs(OpeningTextIds.closed)
                    )
                }
            }
        }
        // Reached only when no special schedule matches the date, which tells computeOpeningState
        // to fall back to the weekly schedule.
        return null
    }

    fun computeOpeningState(): OpeningState {
        // The time is captured once so the special-schedule check and the weekly lookup both use
        // the same instant.
        val now = LocalDateTime.now()

        val exceptionalState = isADayExceptional(now)
        // A special schedule for today wins over the weekly one even when it reports closed.
        if (exceptionalState != null) return exceptionalState
        val nowDay = now.dayOfWeek
        val nowTime = now.toLocalTime()

        // If today's weekday has no entry, day is null and the closed branch is taken.
        val day = openingSchedule.scheduleDays.find { it.dayOfWeek == nowDay }
        return if (day != null && nowTime.isTimeInRange(day.opening, day.closed)) {
            val closedTime = day.closed.format(DateTimeFormatter.ofPattern("HH:mm"))
            OpeningState(
                true,
                TextResource.Formatted(OpeningTextIds.openUntil, closedTime)
            )
        } else {
            OpeningState(
                false,
                TextResource.NoArgs(OpeningTextIds.closed)
            )
        }
    }
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Each write here must be matched by a read in the same position in createFromParcel, or
        // every later field is read from the wrong bytes.
        identification.writeToParcel(dest, flags)
        dest.writeString(name)
        type.writeToParcel(dest, flags)
        openingSchedule.writeToParcel(dest, flags)
        // The count written before each list is what the reader's repeat loop uses to know how
        // many entries follow.
        dest.writeInt(specialSchedule.size)
        for(parcelable in specialSchedule) {
            // writeParcelable also records the class, so the reader uses readParcelable with a
            // class loader. Fuel entries below are written bare and read back through
            // Fuel.CREATOR.
            dest.writeParcelable(parcelable, flags)
        }
        address.writeToParcel(dest, flags)
        dest.writeString(phone)
        dest.writeInt(services.size)
        for(parcelable in services) {
            dest.writeParcelable(parcelable, flags)
        }
        dest.writeInt(fuel.size)
        for(parcelable in fuel) {
            parcelable.writeToParcel(dest, flags)
        }
    }

    class Creator : Parcelable.Creator<Store> {

        /**
         * Suppresses the warning for the casts from lists of nullable elements to non-null lists,
         * which erasure leaves unchecked at runtime.
         */
        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(parcel: Parcel): Store = Store(
            identification = Identification.CREATOR.createFromParcel(parcel),
            name = parcel.readString()!!,
            type = PhysicalStoreType.CREATOR.createFromParcel(parcel),
            openingSchedule = ScheduleWeek.CREATOR.createFromParcel(parcel),
            specialSchedule = mutableListOf<SpecialSchedule?>().apply {
                repeat(parcel.readInt()) {
                    // readParcelable returns a nullable value, so the list is built with nullable
                    // elements and then cast.
                    add(parcel.readParcelable(Store::class.java.classLoader))
                }
            } as List<SpecialSchedule>,
            address = Address.CREATOR.createFromParcel(parcel),
            phone = parcel.readString(),
            services = mutableListOf<Service?>().apply {
                repeat(parcel.readInt()) {
                    add(parcel.readParcelable(Store::class.java.classLoader))
                }
            } as List<Service>,
            fuel = mutableListOf<Fuel>().apply {
                repeat(parcel.readInt()) {
                    add(Fuel.CREATOR.createFromParcel(parcel))
                }
            }
        )

        override fun newArray(size: Int): Array<Store?> = Array(size) { null }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Store> = Creator()
    }
}
