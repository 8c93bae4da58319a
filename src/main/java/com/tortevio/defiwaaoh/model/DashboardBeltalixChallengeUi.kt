/*
 * Groups into one model what a dashboard needs to show a challenge campaign: amount earned,
 * remaining and awaiting durations, help links, challenge counts, and the selected and unselected
 * challenges.
 */
package com.tortevio.defiwaaoh.model

import kotlinx.datetime.DateTimePeriod

/**
 * The two var flags and the MutableList of unselected challenges can change after construction,
 * and copy() reuses that same list, so edits made through one instance show in its copies.
 */
data class DashboardBeltalixChallengeUi(
    val untieNotsId: String,
    val campaignId: Int,
    val amountEarnedBeltalixChallenge: Double,
    val challengeRemainingDuration: DateTimePeriod,
    val challengeAwaitingDuration: DateTimePeriod,
    val canAddChallenge: Boolean,
    val moreInformationsUrl: String,
    val faqUrl: String,
    val historyUrl: String,
    val maxChallengesCount: Int,
    val selectedChallengesCount: Int,
    val finishedChallengesCount: Int,
    val challengesSelected: List<ChallengeUi>,
    val challengesNotSelected: MutableList<ChallengeUi>,
    val challengeSponsorship: SponsorshipChallengeUi?,
    val isMaxChallengeBannerVisible: Boolean,
    val lastBeltalixChallengeUpdate: String,
    var showAddChallengeBottomSheet: Boolean,
    var showInfoBannerChallengeNotStarted: Boolean,
)
