/*
 * Defines a serializable sealed challenge model whose two data-class variants override every
 * shared property declared here and add their own fields. Because the base is a sealed
 * @Serializable class, kotlinx.serialization can encode either variant polymorphically, so callers
 * decode to the base type and branch with an exhaustive when.
 */
package fr.tortevio.mobileapps.beltalix.shared.v0

import kotlinx.serialization.Serializable

/**
 * Base model for a Challenge. Challenge can be either Frequency Challenge or Step Challenge, each having additional data.
 */
@Serializable
sealed class AppBeltalixChallenge {

    abstract val offerId: Long

    abstract val isSelected: Boolean

    abstract val subType: String?

    abstract val progress: Double

    /**
     * Nullable, so a challenge can carry progress without any target, and code comparing progress
     * to target has to handle null.
     */
    abstract val target: Double?

    abstract val reward: Double

    abstract val maxReward: Double

    abstract val logoUrl: String?

    abstract val bannerUrl: String?

    abstract val progressState: ProgressState

    abstract val availability: Boolean


    /**
     * Adds only a nullable per-transaction minimum amount to the shared fields.
     */
    @Serializable
    data class Frequency(
        override val offerId: Long,
        override val isSelected: Boolean,
        override val subType: String?,
        override val progress: Double,
        override val target: Double?,
        override val reward: Double,
        override val maxReward: Double,
        override val logoUrl: String?,
        override val bannerUrl: String?,
        val minAmountByTransaction: Double?,
        override val progressState: ProgressState,
        override val availability: Boolean,
    ) : AppBeltalixChallenge(){

    }

    /**
     * Adds a list of steps, a required product scope id and name, and an optional next step; as a
     * data class, its equality compares the whole steps list.
     */
    @Serializable
    data class Step(
        override val offerId: Long,
        override val isSelected: Boolean,
        override val subType: String?,
        override val progress: Double,
        override val target: Double?,
        override val reward: Double,
        override val maxReward: Double,
        override val logoUrl: String?,
        override val bannerUrl: String?,
        val steps: List<AppStep>,
        val productScopeId: Long,
        val productScopeName: String,
        val productScopeDescription: String?,
        override val progressState: ProgressState,
        val nextStep: AppBeltalixNextStep?,
        override val availability: Boolean,
    ) : AppBeltalixChallenge(){

    }

}
