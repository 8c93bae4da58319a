/*
 * Serializable weekly entry for an open day, with a start hour and an end hour that may be null.
 */
package fr.tortevio.mobileapps.hp.shared.common.store

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import java.time.DayOfWeek

@Serializable
@SerialName(Open.TYPE)
data class Open(
        override val day: DayOfWeek,
        val startHour: String,
        val endHour: String?,
        override val type: String = TYPE
) : RegularHour() {
    companion object {
        /**
         * RegularHourSerializer compares the JSON type field against this value to choose Open.
         */
        const val TYPE = "OPEN"
    }
}
