package com.tortevio.defiwaaoh.dashboard

/**
 * The coming challenges: the dashboard with its future-challenge layout, whose redirect banner
 * leads back to the current challenges.
 */
class FutureChallengeFragment : DashboardFragment() {
    override val challengeActions = super.challengeActions.copy(isFutureChallenge = true)
}
