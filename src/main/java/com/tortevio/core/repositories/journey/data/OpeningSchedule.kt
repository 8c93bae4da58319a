/*
 * Holds a store's opening data (an open-now flag, weekly periods and special openings) and turns
 * the weekly periods into a fixed Monday-to-Sunday list with localized day labels. getPeriodsOrder
 * calls getPeriod once per weekday, and getPeriod tags the Periods it returns with that label. The
 * type is parcelled by hand, so writeToParcel and CREATOR must handle the same fields in the same
 * order, with each nullable field preceded by a presence flag.
 */
package com.tortevio.core.repositories.journey.data

import android.content.Context
import android.os.Parcel
import android.os.Parcelable

import com.tortevio.core.R

data class OpeningSchedule(
    val openNow: Boolean? = false,
    val periods: List<Periods>? = null,
    var specials: List<SpecialOpening>? = null
) : Parcelable {

    /**
     * Matches the first period whose open day equals the key, ignoring case, so later duplicates
     * are never used; a period with a null open never matches. With no match, a placeholder built
     * from two Hours(null, null) is returned. The label is set on the found object itself, so it
     * also changes that element inside periods.
     */
    private fun getPeriod(day: String, dayTranslate: String): Periods {
        return (periods?.find { it.open?.day.equals(day, ignoreCase = true) }
            ?: Periods(Hours(null, null), Hours(null, null))).also {
            it.dayTranslate = dayTranslate
        }
    }

    /**
     * Always returns seven entries in Monday-to-Sunday order, whatever the order of periods, with
     * placeholders standing in for missing days.
     */
    fun getPeriodsOrder(context: Context): List<Periods> {
        return listOf(
            getPeriod(MONDAY, context.getString(R.string.store_mode_schedule_monday)),
            getPeriod(TUESDAY, context.getString(R.string.store_mode_schedule_tuesday)),
            getPeriod(WEDNESDAY, context.getString(R.string.store_mode_schedule_wednesday)),
            getPeriod(THURSDAY, context.getString(R.string.store_mode_schedule_thursday)),
            getPeriod(FRIDAY, context.getString(R.string.store_mode_schedule_friday)),
            getPeriod(SATURDAY, context.getString(R.string.store_mode_schedule_saturday)),
            getPeriod(SUNDAY, context.getString(R.string.store_mode_schedule_sunday))
        )
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Each field is written as an int flag, 0 for null and 1 for present, followed by its value;
     * lists also write their size before the elements. For example, openNow = true, periods = null
     * and specials empty writes 1, 1, 0, 1, 0.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (openNow == null) {
            parcel.writeInt(0) //0 = null
        } else {
            parcel.writeInt(1) //1 != null
            parcel.writeInt(if (openNow) 1 else 0) //0 = false, 1 = true
        }
        if (periods == null) {
            parcel.writeInt(0) //0 = null
        } else {
            parcel.writeInt(1) //1 != null
            parcel.writeInt(periods.size)
            periods.forEach {
                it.writeToParcel(parcel, flags)
            }
        }
        if (specials == null) {
            parcel.writeInt(0) //0 = null
        } else {
            parcel.writeInt(1) //1 != null
            parcel.writeInt(specials!!.size)
            specials?.forEach {
                it.writeToParcel(parcel, flags)
            }
        }
    }

    companion object {
        const val MONDAY = "MONDAY"
        const val TUESDAY = "TUESDAY"
        const val WEDNESDAY = "WEDNESDAY"
        const val THURSDAY = "THURSDAY"
        const val FRIDAY = "FRIDAY"
        const val SATURDAY = "SATURDAY"
        const val SUNDAY = "SUNDAY"

        @JvmField
        val CREATOR: Parcelable.Creator<OpeningSchedule> =
            object : Parcelable.Creator<OpeningSchedule> {
                override fun createFromParcel(parcel: Parcel): OpeningSchedule {
                    // Named arguments are evaluated in the order written, which keeps these reads
                    // in step with the order used by writeToParcel.
                    return OpeningSchedule(
                        openNow = if (parcel.readInt() == 0) null //0 = null
                        else parcel.readInt() != 0, //1 = true, 0 = false
                        periods = if (parcel.readInt() == 0) null //0 = null
                        else parcel.readInt().let { count -> //Size
                            ArrayList<Periods>(count).apply {
                                repeat(count) {
                                    add(Periods.CREATOR.createFromParcel(parcel))
                                }
                            }
                        },
                        specials = if (parcel.readInt() == 0) null //0 = null
                        else parcel.readInt().let { count -> //Size
                            ArrayList<SpecialOpening>(count).apply {
                                repeat(count) {
                                    add(SpecialOpening.CREATOR.createFromParcel(parcel))
                                }
                            }
                        }
                    )
                }

                override fun newArray(size: Int): Array<OpeningSchedule?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
