/*
 * Models dashboard cards as a sealed hierarchy of two data classes, so a when over a card needs no
 * else branch. The shared abstract fields let code read progress, reward and selection without
 * knowing the kind, and value equality lets a card serve as a map key.
 */
package com.tortevio.defiwaaoh.model

import com.tortevio.core.route.dialog.StepUi

/**
 * A challenge of the dashboard: a Step challenge with earning levels, or a Frequency challenge
 * counting qualifying purchases.
 */
sealed class ChallengeUi {
    abstract val isAvailable: Boolean
    abstract val isSelected: Boolean
    /**
     * True only after the dashboard swaps a card in place together with isSelected; cards mapped
     * from data start false.
     */
    abstract val newSelected: Boolean
    abstract val progress: Double
    abstract val progressState: ProgressStateUi
    abstract val reward: Double
    abstract val maxReward: Double
    abstract val target: Double?
    abstract val bannerUrl: String?

    data class Step(
        override val isAvailable: Boolean,
        override val isSelected: Boolean,
        override val newSelected: Boolean,
        override val progress: Double,
        override val progressState: ProgressStateUi,
        override val reward: Double,
        override val maxReward: Double,
        override val target: Double?,
        override val bannerUrl: String?,
        val logoUrl: String?,
        val productScopeName: String,
        val productScopeDescription: String?,
        val steps: List<StepUi>
    ) : ChallengeUi()

    /**
     * Carries no steps or product scope, only the minimum amount per transaction.
     */
    data class Frequency(
        override val isAvailable: Boolean,
        override val isSelected: Boolean,
        override val newSelected: Boolean,
        override val progress: Double,
        override val progressState: ProgressStateUi,
        override val reward: Double,
        override val maxReward: Double,
        override val target: Double?,
        override val bannerUrl: String?,
        val minAmountByTransaction: Double?
    ) : ChallengeUi()
}
