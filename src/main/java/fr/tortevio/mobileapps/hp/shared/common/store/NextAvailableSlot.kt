/*
 * Serializable pair of a slot date string and a sliding flag.
 */
package fr.tortevio.mobileapps.hp.shared.common.store

import kotlinx.serialization.Serializable

@Serializable
data class NextAvailableSlot(
        val date: String,
        val isSliding: Boolean
)
