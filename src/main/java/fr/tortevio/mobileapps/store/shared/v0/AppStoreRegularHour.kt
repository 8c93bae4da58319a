/*
 * Models a weekday's regular hours as either open from a start time or closed, serialized with
 * OPEN or CLOSE as the type tag.
 */
package fr.tortevio.mobileapps.store.shared.v0

import java.time.DayOfWeek
import kotlinx.datetime.LocalTime
import kotlinx.serialization.SerialName

@kotlinx.serialization.Serializable
sealed class AppStoreRegularHour {
    abstract val day: DayOfWeek

    /**
     * endHour is nullable, so an open day may have no end time.
     */
    @kotlinx.serialization.Serializable
    @SerialName("OPEN")
    data class Open(
        override val day: DayOfWeek,
        val startHour: LocalTime,
        val endHour: LocalTime?,
    ) : AppStoreRegularHour()

    @kotlinx.serialization.Serializable
    @SerialName("CLOSE")
    data class Close(
        override val day: DayOfWeek,
    ) : AppStoreRegularHour()
}
