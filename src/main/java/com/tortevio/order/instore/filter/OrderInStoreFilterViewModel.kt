/*
 * Supplies the month and year choices for filtering in-store orders; the earliest year is read
 * from remote configuration and falls back to 2017.
 */
package com.tortevio.order.instore.filter

import com.tortevio.core.viewmodel.BaseViewModel
import java.time.Month
import java.time.Year
import app.remoteconfig.RemoteConfig
import app.remoteconfig.RemoteConfig.ConfigKey

class OrderInStoreFilterViewModel(remoteConfig: RemoteConfig) : BaseViewModel() {

    private val maxYear = remoteConfig.getLongValue(ConfigKey.ORDER_IN_STORE_FILTER_MAX_YEAR, 2017)

    fun getMonths(): List<Month> {
        return Month.values().toList()
    }

    // From the current year back to the configured earliest year, both included
    fun getYears(): List<Year> {
        val now = Year.now()
        // Example: a current year three after maxYear gives 0..3, so four years, newest first; a
        // maxYear later than the current year gives an empty range and no years.
        val diffDate = now.value - maxYear
        return (0..diffDate).map { now.minusYears(it) }
    }
}
