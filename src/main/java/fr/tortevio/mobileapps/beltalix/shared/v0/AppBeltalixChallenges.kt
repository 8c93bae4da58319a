/*
 * Serializable holder pairing an optional offer id with an optional detail text.
 */
package fr.tortevio.mobileapps.beltalix.shared.v0

import kotlinx.serialization.Serializable

@Serializable
class AppBeltalixChallenges (
    val offerId: Long?,
    val detail: String?,
)
