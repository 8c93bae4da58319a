/*
 * Sponsorship card data: share link, progress against maxSponsorship, state, top reward.
 */
package com.tortevio.defiwaaoh.model

data class SponsorshipChallengeUi(
    val shareCodeUrl: String,
    val progress: Int,
    val maxSponsorship: Int,
    val progressState: ProgressStateUi,
    val maxReward: Double
)
