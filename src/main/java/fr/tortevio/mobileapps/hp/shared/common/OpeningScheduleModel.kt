/*
 * Serializable open-now flag with optional regular and special period lists, all defaulted when
 * absent.
 */
package fr.tortevio.mobileapps.hp.shared.common

import kotlinx.serialization.Serializable

@Serializable
data class OpeningScheduleModel(
    val openNow: Boolean = false,
    val periods: List<OpeningScheduleModelPeriod>? = null,
    val specials: List<OpeningScheduleModelPeriod>? = null,
)
