package app.dashboard.inject

import com.tortevio.defiwaaoh.model.ChallengeUi

/**
 * Handle clicks on the challenges registration page
 *
 * @param onAddToChallenges: click on the "Je m’inscris" banner
 * @param onDeleteChallenge: click in case of challenge cancellation
 * @param onDetailClick: click on the thumbnail image to open the illustration in a modal window
 */
data class ChallengeActionState(
    val onAddToChallenges: (ChallengeUi?, String?, Int?) -> Unit,
    val onDeleteChallenge: (ChallengeUi?, String, Int) -> Unit,
    val onDetailClick: (ChallengeUi.Step?) -> Unit,
)
