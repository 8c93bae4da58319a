/*
 * Holds a special opening or closing with an open flag and optional start and end SpecialDate
 * values. It turns that into a display string or an accessibility string, and it passes through a
 * Parcel. Both formatters use the same case order, so one yields null exactly when the other does.
 * The CREATOR reads fields in the same order that writeToParcel writes them.
 */
package com.tortevio.core.repositories.journey.data

import android.content.Context
import android.os.Parcel
import android.os.Parcelable

import com.tortevio.core.R

data class SpecialOpening(
    val open : Boolean,
    val start: SpecialDate? = null,
    val end: SpecialDate? = null
) : Parcelable {

    /**
     * The first matching case wins. For example, open=false with start set and end null gives just
     * start.dateLabel(). Otherwise both dates are required, or the result is null. The same day
     * gives one date and two times through special_opening_same_day; different days use
     * special_opening_period.
     */
    fun toString(context: Context) : String? =
        when {
            !open && start != null -> start.dateLabel()
            start == null || end == null -> null
            start.day.equals(end.day) ->  context.getString(R.string.special_opening_same_day, start.dateLabel(), start.timeLabel(), end.timeLabel())
            else -> context.getString(R.string.special_opening_period, start.dateLabel(), start.timeLabel(), end.dateLabel(), end.timeLabel())
        }

    /**
     * This mirrors toString case by case but uses accessibility labels, and only the time labels
     * need the context.
     */
    fun toStringAccessibility(context: Context) : String? =
        when {
            !open && start != null -> start.dateAccessibilityLabel()
            start == null || end == null -> null
            start.day.equals(end.day) ->  context.getString(R.string.special_opening_same_day, start.dateAccessibilityLabel(), start.timeAccessibilityLabel(context), end.timeAccessibilityLabel(context))
            else -> context.getString(R.string.special_opening_period, start.dateAccessibilityLabel(), start.timeAccessibilityLabel(context), end.dateAccessibilityLabel(), end.timeAccessibilityLabel(context))
        }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The open value is written as 1 or 0. Each date is written as a 0 flag when null, or as a 1
     * flag followed by that SpecialDate's own parcel data.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.apply {
            writeInt(if (open) 1 else 0)
            if (start == null) writeInt(0)
            else {
                writeInt(1)
                start.writeToParcel(out, flags)
            }
            if (end == null) writeInt(0)
            else {
                writeInt(1)
                end.writeToParcel(out, flags)
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SpecialOpening> = object : Parcelable.Creator<SpecialOpening> {
            // Reading mirrors writeToParcel. Any nonzero int means open. A zero flag gives null
            // and reads nothing more for that date.
            override fun createFromParcel(parcel: Parcel): SpecialOpening {
                with(parcel) {
                    return SpecialOpening(
                        open = readInt() != 0,
                        start = if (readInt() == 0) null else SpecialDate.CREATOR.createFromParcel(this),
                        end= if (readInt() == 0)  null else SpecialDate.CREATOR.createFromParcel(this)
                    )
                }
            }

            override fun newArray(size: Int): Array<SpecialOpening?> {
                return arrayOfNulls(size)
            }
        }
    }
}
