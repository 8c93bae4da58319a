package fr.tortevio.mobileapps.beltalix.shared.v0

import kotlinx.serialization.Serializable

/**
 * Corresponds to a step to reach to get a BELTALIX offer
 */
@Serializable
data class AppStep(
    /** The target amount to reach */
    val target: Double,

    /** The reward the user can earn */
    val reward: Double,
)
