/*
 * Serializable pair of PeriodInfo values marking one period's opening and closing.
 */
package fr.tortevio.mobileapps.hp.shared.common

import kotlinx.serialization.Serializable

@Serializable
data class OpeningScheduleModelPeriod(
    val open: PeriodInfo,
    val close: PeriodInfo,
)
