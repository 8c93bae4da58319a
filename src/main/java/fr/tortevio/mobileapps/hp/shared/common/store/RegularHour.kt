/*
 * Sealed base for weekly hour entries; RegularHourSerializer decodes it by its type field.
 */
package fr.tortevio.mobileapps.hp.shared.common.store

import kotlinx.serialization.Serializable
import java.time.DayOfWeek

@Serializable(with = RegularHourSerializer::class)
sealed class RegularHour {
    abstract val day: DayOfWeek
    abstract val type: String
}
