/*
 * Serializable record of an open flag with optional start and end LocalTime values, both null
 * unless given.
 */
package fr.tortevio.mobileapps.store.shared.v0

import kotlinx.datetime.LocalTime
import kotlinx.serialization.Serializable

@Serializable
data class AppStoreOpeningState (
    val isOpen: Boolean,
    val startHour: LocalTime? = null,
    val endHour: LocalTime? = null,
    )
