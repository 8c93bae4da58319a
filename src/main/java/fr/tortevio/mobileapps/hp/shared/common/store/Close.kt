/*
 * A closed weekday entry: a RegularHour subtype whose serial name and default type are both
 * "CLOSE".
 */
package fr.tortevio.mobileapps.hp.shared.common.store

import java.time.DayOfWeek
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("CLOSE")
data class Close(override val day: DayOfWeek, override val type: String = "CLOSE") : RegularHour()
