/*
 * Serializable bundle of the current opening state, the weekly regular hours and the exceptional
 * hours.
 */
package fr.tortevio.mobileapps.hp.shared.common.store

import kotlinx.serialization.Serializable
import fr.tortevio.mobileapps.hp.shared.common.ExceptionalHour
import fr.tortevio.mobileapps.hp.shared.common.ExceptionalHourSerializer
import fr.tortevio.mobileapps.hp.shared.common.OpeningState

/**
 * Special entries are decoded by ExceptionalHourSerializer; regular entries by
 * RegularHourSerializer through RegularHour's annotation.
 */
@Serializable
data class OpeningHours(
    val currentState: OpeningState,
    val regular: List<RegularHour>,
    val special: List<@Serializable(with = ExceptionalHourSerializer::class) ExceptionalHour>
)
