/*
 * Groups a store's current state with its nullable regular and exceptional hour lists for
 * serialization.
 */
package fr.tortevio.mobileapps.store.shared.v0

import kotlinx.serialization.Serializable

@Serializable
data class AppStoreOpeningHours constructor(
    val currentState: AppStoreOpeningState,
    val regular: List<AppStoreRegularHour>?,
    val special: List<AppStoreExceptionalHour>?
)
