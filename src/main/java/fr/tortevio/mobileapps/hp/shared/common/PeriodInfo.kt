/*
 * Serializable pair of day and time strings, either of which may be null.
 */
package fr.tortevio.mobileapps.hp.shared.common

import kotlinx.serialization.Serializable

@Serializable
data class PeriodInfo(
    val day: String?,
    val time: String?
)
