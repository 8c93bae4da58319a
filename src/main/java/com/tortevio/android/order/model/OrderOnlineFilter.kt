/*
 * Filter options for online orders: either the last N months or one whole year, each parcelable.
 * The companion builds allFilter once, listing the two month ranges first and then one entry per
 * year. toString(context) turns a filter into its display text from string resources.
 */
package com.tortevio.android.order.model

import android.content.Context
import android.os.Parcelable
import java.time.Year
import kotlinx.parcelize.Parcelize
import app.resources2.ResourceIds
import app.util.capitalizeFirst

sealed class OrderOnlineFilter(
    val months: Long? = null,
    val years: Int? = null
) : Parcelable {

    companion object {

        val allFilter: List<OrderOnlineFilter>

        init {
            val list = ArrayList<OrderOnlineFilter>()

            list.add(LastMonths(3))
            list.add(LastMonths(6))

            // One filter per year, from the current one down to the year after filterOldness
            val filterOldness = 2015
            // With a current year of Y, this adds Y down to 2016, which is Y minus 2015 entries.
            // The list is fixed when the companion initializes.
            for (year in Year.now().value downTo (filterOldness + 1)) {
                list.add(WholeYear(year))
            }

            allFilter = list
        }
    }

    @Parcelize
    data class LastMonths(val numberOfMonths: Long) : OrderOnlineFilter(
        months = numberOfMonths
    )

    @Parcelize
    data class WholeYear(val year: Int) : OrderOnlineFilter(
        years = year
    )

    /**
     * The when needs no else branch because only these two subclasses exist. The year text gets
     * its first letter capitalized, and the months text does not.
     */
    fun toString(context: Context): String {
        return when (this) {
            is LastMonths -> context.getString(ResourceIds.monthFilterText, numberOfMonths)
            is WholeYear -> context.getString(ResourceIds.yearFilterText, year).capitalizeFirst()
        }
    }
}
