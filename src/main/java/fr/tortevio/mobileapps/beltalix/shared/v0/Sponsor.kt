/*
 * Serializable sponsorship progress snapshot under serial name "Sponsor", pairing current reward
 * and pending sponsorships with their maximums; next reward, next target and URL may be null.
 */
package fr.tortevio.mobileapps.beltalix.shared.v0

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("Sponsor")
data class Sponsor(
    val progress: Double,
    val reward: Double,
    val maxReward: Double,
    val pendingSponsorship: Int,
    val maxSponsorship: Int,
    val nextReward: Double?,
    val nextTarget: Double?,
    val sponsorshipUrl: String?,
    val progressState: ProgressState,
)
