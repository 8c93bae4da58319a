/*
 * Holds one bookable time window with its capacity counts, reservation window and zone, decides
 * whether it can be booked right now, turns it into localized labels for display and
 * accessibility, and travels between Android components as a Parcel. getNextSlotContentDescription
 * builds on toString, and createFromParcel must read fields in exactly the order writeToParcel
 * writes them.
 */
package com.tortevio.core.repositories.slot.data

import android.annotation.SuppressLint
import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import com.tortevio.core.R
import app.util.isToday
import com.tortevio.core.extension.isTodayOrTomorrow
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

data class Slot(
    val capacity: Int,
    val capacityReserved: Int,
    val capacityUsed: Int,
    val deliveryZoneId: String,
    val deliveryZoneType: String,
    val enabled: Boolean,
    val id: String,
    val rank: Int,
    val reservationClosingDate: Date,
    val reservationOpeningDate: Date,
    val rushHourFactor: Double,
    val startDate: Date,
    val endDate: Date
): Parcelable{

    /**
     * True only when free capacity remains, the current time lies within the reservation window,
     * and enabled is set; e.g. capacity 10 with 6 used and 4 reserved gives 10 > 10, so false
     * whatever the dates.
     */
    fun isAvailable(): Boolean{
        var isActive = false
        if(capacity > (capacityUsed + capacityReserved)){
            // Both bounds are inclusive, and the clock is read once for each comparison.
            if(Calendar.getInstance().time <= reservationClosingDate
                  && Calendar.getInstance().time >= reservationOpeningDate
                ) {
                isActive = enabled
            }
        }
        return isActive
    }

    @SuppressLint("SimpleDateFormat")
    fun getNextSlotContentDescription(context: Context, isDrive: Boolean): String {
        val slotHourOnlyDescription = toString(context, isDrive)
        return slotHourOnlyDescription.replace(":", context.getString(R.string.next_slot_hour_a11y),false)
            .replace("00","",false)
    }

    /**
     * Today and tomorrow get a localized label around 'HH:mm - HH:mm'; later dates return weekday,
     * day, month and start time, then ' - ' and the end time, with no label resource.
     */
    fun reserveSlotToString(context: Context): String {
        val format = SimpleDateFormat("HH:mm")
        return if (startDate.isTodayOrTomorrow()) {
            val startAndEndTimeSlot = format.format(startDate) + " - " + format.format(endDate)
            val informationInTimeSlot = context.getString(R.string.reserved_slot_tomorrow_label, startAndEndTimeSlot)
            if(startDate.isToday()) {
                context.getString(R.string.reserved_slot_today_label, startAndEndTimeSlot)
            } else {
                context.getString(R.string.reserved_slot_tomorrow_label, startAndEndTimeSlot)
            }
        } else {
            SimpleDateFormat("EEEE d MMMM HH:mm").format(startDate) + " - " + format.format(endDate)
        }
    }

    @SuppressLint("SimpleDateFormat")
    fun toString(context: Context, isDrive: Boolean): String {
        val format = SimpleDateFormat("HH:mm")
        return if (startDate.isTodayOrTomorrow()) {
            val startAndEndTimeSlot = if(isDrive) format.format(startDate) else format.format(startDate) + " - " + format.format(endDate)
            val informationInTimeSlot = context.getString(R.string.next_slot_tomorrow_label, startAndEndTimeSlot)
            if(startDate.isToday()) {
                context.getString(R.string.next_slot_today_label, startAndEndTimeSlot)
            } else {
                context.getString(R.string.next_slot_tomorrow_label, startAndEndTimeSlot)
            }
        } else {
            val dayFormat = SimpleDateFormat("EEEE d MMMM HH:mm")
            val startAndEndTimeSlot = if(isDrive) dayFormat.format(startDate) else dayFormat.format(startDate) + " - " + format.format(endDate)
            // Beyond tomorrow, both modes are wrapped in next_slot_label.
            context.getString(R.string.next_slot_label, startAndEndTimeSlot)
        }

    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Slot> = object : Parcelable.Creator<Slot> {
            // Reads values in writeToParcel's order; strings are asserted non-null, enabled is
            // rebuilt from its 1/0 int, and each Date comes back through Java serialization.
            override fun createFromParcel(source: Parcel): Slot {
                return Slot(
                    source.readInt(),
                    source.readInt(),
                    source.readInt(),
                    source.readString()!!,
                    source.readString()!!,
                    source.readInt() != 0,
                    source.readString()!!,
                    source.readInt(),
                    source.readSerializable() as Date,
                    source.readSerializable() as Date,
                    source.readDouble(),
                    source.readSerializable() as Date,
                    source.readSerializable() as Date,
                )
            }

            override fun newArray(size: Int): Array<Slot?> {
                return arrayOfNulls(size)
            }

        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * This write order is the wire format createFromParcel reads, so adding, removing or
     * reordering a write without the matching read shifts every later value.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(capacity)
        dest.writeInt(capacityReserved)
        dest.writeInt(capacityUsed)
        dest.writeString(deliveryZoneId)
        dest.writeString(deliveryZoneType)
        dest.writeInt(if (enabled) 1 else 0)
        dest.writeString(id)
        dest.writeInt(rank)
        dest.writeSerializable(reservationClosingDate)
        dest.writeSerializable(reservationOpeningDate)
        dest.writeDouble(rushHourFactor)
        dest.writeSerializable(startDate)
        dest.writeSerializable(endDate)
    }
}
