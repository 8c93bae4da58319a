package fr.tortevio.mobileapps.store.shared.v0

import Vi.n_2
import kotlinx.serialization.Serializable

/**
 * Hours default to null, so input may omit them; isOpen is required.
 */
@Serializable
data class AppStoreOpeningState (
    val isOpen: Boolean,
    val startHour: n_2? = null,
    val endHour: n_2? = null,
    )
